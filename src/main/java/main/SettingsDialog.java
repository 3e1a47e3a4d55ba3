package main;

import java.util.ArrayList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import finance.calc.LoanSchedule;
import finance.calc.InterestCalculator;
import finance.calc.ReturnCalculator;
import finance.calc.UnitConverter;
import finance.calc.ShareAllocator;
import finance.calc.InterestCalculator3;
import finance.calc.InterestCalculator2;
import finance.calc.RangeStatsCalculator;
import finance.calc.FinanceCalculator;
import finance.calc.AverageCalculator;
import finance.calc.CompoundInterest;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.ToggleGroup;
import java.math.BigDecimal;
import javafx.scene.control.Spinner;
import javafx.stage.Stage;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.stage.Window;
import java.math.RoundingMode;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TextField;
import javafx.stage.WindowEvent;
import app.format.DecimalStrings;
import app.format.IntSpinnerBuilder;
import app.model.AppPaths;
import app.model.ExcelWriter;
import app.model.HtmlWriter;
import app.model.TextFileManager;
import app.model.WordWriter;
import javafx.collections.ObservableList;
import javafx.scene.control.TextArea;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.input.KeyEvent;
import java.io.File;
import java.io.UnsupportedEncodingException;
import javafx.scene.control.Hyperlink;
import javafx.stage.FileChooser;
import javafx.stage.FileChooser.ExtensionFilter;
import javafx.beans.value.ObservableValue;

/**
 * Abstract form that builds the toolbar with its Ctrl shortcuts and opens per-tab dialogs based
 * on tabPane's selected index.
 */
public abstract class SettingsDialog extends LocalizedForm {

	private boolean showingSearchResults = false;

	private String currentValue;
	private String amountText;
	private String commissionText;
	private String dayText;
	private ArrayList errorMessages = new ArrayList();

	String scratchText;

    private int savedPage;
	
	protected DecimalStrings formatter = new DecimalStrings();

	private LoanSchedule bankCalculator = new LoanSchedule();

	private InterestCalculator bourseCalculator = new InterestCalculator();

	private ReturnCalculator buyAndSellCalculator = new ReturnCalculator();

	private UnitConverter commodityCalculator = new UnitConverter();

	private ShareAllocator dividingMoneyCalculator = new ShareAllocator();

	private InterestCalculator3 inflationCalculator = new InterestCalculator3();

	private InterestCalculator2 interestCalculator = new InterestCalculator2();
	private RangeStatsCalculator internetCalculator = new RangeStatsCalculator();

	private FinanceCalculator loanCalculator = new FinanceCalculator();

	private AverageCalculator phoneCalculator = new AverageCalculator();

	private CompoundInterest taxCalculator = new CompoundInterest();

	private  Label pageCountLabel = new Label();

	protected ListView resultsView;

	protected final BorderPane buildToolbar(Button dataListButton, Button deleteButton, Button addButton) {
      // Sizes derive from the window sides, e.g. longerSide 800 gives 800 / 8 = 100 and
      // shorterSide 420 gives 420 / 14 = 30.
      widthUnit = this.longerSide / 8;
      heightUnit = this.shorterSide / 14;
      BorderPane pane = new BorderPane();
      // With Double.MAX_VALUE the button may grow to whatever width the enclosing BorderPane
      // region offers instead of stopping at its preferred size.
      deleteButton.setMaxWidth(Double.MAX_VALUE);
      addButton.setMaxWidth(Double.MAX_VALUE);
      dataListButton.setMaxWidth(Double.MAX_VALUE);
      dataListButton.setMaxHeight(Double.MAX_VALUE);
      // Text is cleared, so the button shows no label of its own.
      dataListButton.setText("");
      // These ids are the selectors stylesheets use to style each button.
      deleteButton.setId("del_button");
      addButton.setId("add_button");
      dataListButton.setId("data_list_button");
      // Delete sits left, add right and the data list button in the center, where its unbounded
      // max width and height let it take all remaining space.
      BorderPane buttonBar = new BorderPane();
      buttonBar.setLeft(deleteButton);
      buttonBar.setCenter(dataListButton);
      buttonBar.setRight(addButton);
      pane.setTop(buttonBar);
      // Keyboard shortcuts: Ctrl+D, Ctrl+S and Ctrl+Space
      rootScene.getAccelerators().put(new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN), new OpenDeleteEntryDialogTask(this));
      deleteButton.setOnAction((event) -> {
         this.onDeleteClicked(event);
      });
      rootScene.getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.CONTROL_DOWN), new OpenSaveDialogTask(this));
      addButton.setOnAction((event) -> {
         this.onSaveClicked(event);
      });
      rootScene.getAccelerators().put(new KeyCodeCombination(KeyCode.SPACE, KeyCombination.CONTROL_DOWN), new OpenDatabaseListTask(this, dataListButton));
      dataListButton.setOnAction((event) -> {
         this.onDatabaseListClicked(dataListButton, event);
      });
      return pane;
   }

	void openDatabaseList(Button button) {
		try {
			int i = tabPane.getSelectionModel().getSelectedIndex();
			// The selected index picks the database name and the tab's own title button passed to
			// the dialog (Ctrl+Space passes the last tab's button). No selection (-1) or an index
			// above 10 falls to default and opens nothing.
			switch (i) {
				case 0:
					showDatabaseWindow(Modality.APPLICATION_MODAL, bankDbName, databaseButton);
					break;
				case 1:
					showDatabaseWindow(Modality.APPLICATION_MODAL, bourseDbName, databaseButton2);
					break;
				case 2:
					showDatabaseWindow(Modality.APPLICATION_MODAL, buyAndSellDbName, databaseButton3);
					break;
				case 3:
					showDatabaseWindow(Modality.APPLICATION_MODAL, commodityDbName, databaseButton4);
					break;
				case 4:
					showDatabaseWindow(Modality.APPLICATION_MODAL, dividingMoneyDbName, databaseButton5);
					break;
				case 5:
					showDatabaseWindow(Modality.APPLICATION_MODAL, inflationDbName, databaseButton6);
					break;
				case 6:
					showDatabaseWindow(Modality.APPLICATION_MODAL, interestDbName, databaseButton7);
					break;
				case 7:
					showDatabaseWindow(Modality.APPLICATION_MODAL, internetDbName, databaseButton8);
					break;
				case 8:
					showDatabaseWindow(Modality.APPLICATION_MODAL, loanDbName, databaseButton9);
					break;
				case 9:
					showDatabaseWindow(Modality.APPLICATION_MODAL, phoneDbName, databaseButton10);
					break;
				case 10:
					showDatabaseWindow(Modality.APPLICATION_MODAL, taxDbName, databaseButton11);
					break;
				default:
					break;
			}

		} catch (Exception ex) {

		}
	}

	 // Shows the selected entry's text, or a message when the entry is empty
	 void confirmDeleteLoadedEntry() {
        // Index N shows the text of databaseButtonN. No selection (-1) matches no case and does
        // nothing.
        switch(tabPane.getSelectionModel().getSelectedIndex()) {
        case 0:
           if (!databaseButton.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 1:
           if (!databaseButton2.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton2);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 2:
           if (!databaseButton3.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton3);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 3:
           if (!databaseButton4.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton4);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 4:
           if (!databaseButton5.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton5);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 5:
           if (!databaseButton6.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton6);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 6:
           if (!databaseButton7.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton7);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 7:
           if (!databaseButton8.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton8);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 8:
           if (!databaseButton9.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton9);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        case 9:
           if (!databaseButton10.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton10);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
           break;
        // Last case, so leaving out break here changes nothing.
        case 10:
           if (!databaseButton11.getText().equals("")) {
              showDeleteEntryDialog(Modality.APPLICATION_MODAL, databaseButton11);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, noItemSelectedMessage);
           }
        }

     }

	/**
	 * Builds a grid with no padding whose single column takes 100 percent of the width, so each
	 * child added to column 0 spans the full row.
	 */
	protected static GridPane createGridPane() {
		GridPane pane = new GridPane();

		pane.setPadding(new Insets(0, 0, 0, 0));
		pane.setAlignment(Pos.TOP_CENTER);
		ColumnConstraints constraints = new ColumnConstraints();
		constraints.setPercentWidth(100.0D);
		pane.getColumnConstraints().addAll(constraints);
		// Double.MAX_VALUE again, letting the grid fill its parent in both directions.
		pane.setMaxWidth(Double.MAX_VALUE);
		pane.setMaxHeight(Double.MAX_VALUE);
		return pane;
	}


    // Takes the selected Colors and Font size items to their stylesheet (the inverse of
    // selectMatchingItems), saves their indexes in the layout file and applies the stylesheet.
    final void applySelectedStylesheet() {
        RadioMenuItem[] colorItems = {blackItem, blueItem, brownItem, greenItem, orangeItem, violetItem, whiteItem};
        RadioMenuItem[] sizeItems = {zoom100Item, zoom125Item, zoom150Item, zoom175Item, zoom200Item, zoom225Item, zoom250Item};
        int color = 3, size = 3;
        for (int i = 0; i < colorItems.length; i++) {
            if (colorItems[i].isSelected()) {
                color = i;
            }
            if (sizeItems[i].isSelected()) {
                size = i;
            }
        }
        stylesheetName = colorNames[color] + cssFileNames[size];
        try {
            appPaths.createDirectory(dataFolder);
            textFileManager.resetFile(layoutFileName);
            textFileManager.appendLine(String.valueOf(color));
            textFileManager.appendLine(String.valueOf(size));
            textFileManager.closeWriters();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + layoutFileName);
        }
        applyZoomFromStylesheet();
        applyStylesheet(rootScene);
    }


/**
 * Builds the menu bar and keeps the form's lists, rows and interval spinner in step with the
 * current combo-box selections.
 */

    // ── Menu Bar ────────────────────────────────────────────────────────
    protected final void buildMenuBar() {
        fileMenu = new Menu();
        newItem = new MenuItem();
        newItem.setAccelerator(new KeyCodeCombination(KeyCode.N, KeyCombination.CONTROL_DOWN));
        fileMenu.getItems().add(newItem);
        saveAsItem = new MenuItem();
        fileMenu.getItems().add(saveAsItem);
        saveAsItem.setAccelerator(new KeyCodeCombination(KeyCode.A, KeyCombination.CONTROL_DOWN));
        exitItem = new MenuItem();
        exitItem.setAccelerator(new KeyCodeCombination(KeyCode.X, KeyCombination.ALT_DOWN));
        fileMenu.getItems().add(exitItem);
        toolsMenu = new Menu();
        settingsItem = new MenuItem();
        settingsItem.setAccelerator(new KeyCodeCombination(KeyCode.F5));
        toolsMenu.getItems().add(settingsItem);
        colorsMenu = new Menu();
        // One group per set, so choosing one colour deselects the previous one.
        ToggleGroup colorGroup = new ToggleGroup();
        blackItem.setToggleGroup(colorGroup);
        blueItem.setToggleGroup(colorGroup);
        brownItem.setToggleGroup(colorGroup);
        greenItem.setToggleGroup(colorGroup);
        orangeItem.setToggleGroup(colorGroup);
        violetItem.setToggleGroup(colorGroup);
        whiteItem.setToggleGroup(colorGroup);
        // These colour items go into colorsMenu, which sits under Tools.
        colorsMenu.getItems().add(blackItem);
        colorsMenu.getItems().add(blueItem);
        colorsMenu.getItems().add(brownItem);
        colorsMenu.getItems().add(greenItem);
        colorsMenu.getItems().add(orangeItem);
        colorsMenu.getItems().add(violetItem);
        colorsMenu.getItems().add(whiteItem);
        // Colour shortcuts use Shift with digits 1 to 7 and zoom shortcuts use Ctrl with the same
        // digits, so the two sets do not collide.
        blackItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT1, KeyCombination.SHIFT_DOWN));
        blueItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT2, KeyCombination.SHIFT_DOWN));
        brownItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT3, KeyCombination.SHIFT_DOWN));
        greenItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT4, KeyCombination.SHIFT_DOWN));
        orangeItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT5, KeyCombination.SHIFT_DOWN));
        violetItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT6, KeyCombination.SHIFT_DOWN));
        whiteItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT7, KeyCombination.SHIFT_DOWN));
        toolsMenu.getItems().add(colorsMenu);
        ToggleGroup zoomGroup = new ToggleGroup();
        zoom100Item.setToggleGroup(zoomGroup);
        zoom125Item.setToggleGroup(zoomGroup);
        zoom150Item.setToggleGroup(zoomGroup);
        zoom175Item.setToggleGroup(zoomGroup);
        zoom200Item.setToggleGroup(zoomGroup);
        zoom225Item.setToggleGroup(zoomGroup);
        zoom250Item.setToggleGroup(zoomGroup);
        // fontSizeMenu carries the zoom items and is nested under Tools; only File, Tools and Help
        // sit on the bar itself.
        fontSizeMenu = new Menu();
        fontSizeMenu.getItems().add(zoom100Item);
        fontSizeMenu.getItems().add(zoom125Item);
        fontSizeMenu.getItems().add(zoom150Item);
        fontSizeMenu.getItems().add(zoom175Item);
        fontSizeMenu.getItems().add(zoom200Item);
        fontSizeMenu.getItems().add(zoom225Item);
        fontSizeMenu.getItems().add(zoom250Item);
        toolsMenu.getItems().add(fontSizeMenu);
        zoom100Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT1, KeyCombination.CONTROL_DOWN));
        zoom125Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT2, KeyCombination.CONTROL_DOWN));
        zoom150Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT3, KeyCombination.CONTROL_DOWN));
        zoom175Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT4, KeyCombination.CONTROL_DOWN));
        zoom200Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT5, KeyCombination.CONTROL_DOWN));
        zoom225Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT6, KeyCombination.CONTROL_DOWN));
        zoom250Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT7, KeyCombination.CONTROL_DOWN));
        helpMenu = new Menu();
        viewHelpItem = new MenuItem();
        viewHelpItem.setAccelerator(new KeyCodeCombination(KeyCode.F1));
        helpMenu.getItems().add(viewHelpItem);
        aboutItem = new MenuItem();
        aboutItem.setAccelerator(new KeyCodeCombination(KeyCode.F12));
        helpMenu.getItems().add(aboutItem);

        menuBar = new MenuBar();
        menuBar.getMenus().addAll(
                fileMenu,
                toolsMenu,
                helpMenu
        );
    }

    protected final void fillListsForSelection() {
        // An index outside 0 to 5, including -1 for no selection, matches no case and leaves both
        // lists as they were.
        switch (categoryBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                // Clearing before refilling keeps the items from being duplicated when the same
                // category is chosen again. Both lists always get the same items.
                fromUnitBox.getItems().removeAll(fromUnitBox.getItems());
                toUnitBox.getItems().removeAll(toUnitBox.getItems());
                for (int i=0; i < densityUnits.length; i++) {
                    fromUnitBox.getItems().add(densityUnits[i]);
                    toUnitBox.getItems().add(densityUnits[i]);
                }
                fromUnitBox.getSelectionModel().select(0);
                toUnitBox.getSelectionModel().select(0);
                break;
            case 1:
                fromUnitBox.getItems().removeAll(fromUnitBox.getItems());
                toUnitBox.getItems().removeAll(toUnitBox.getItems());
                for (int i=0; i < energyUnits.length; i++) {
                    fromUnitBox.getItems().add(energyUnits[i]);
                    toUnitBox.getItems().add(energyUnits[i]);
                }
                fromUnitBox.getSelectionModel().select(0);
                toUnitBox.getSelectionModel().select(0);
                break;
            case 2:
                fromUnitBox.getItems().removeAll(fromUnitBox.getItems());
                toUnitBox.getItems().removeAll(toUnitBox.getItems());
                for (int i=0; i < lengthUnits.length; i++) {
                    fromUnitBox.getItems().add(lengthUnits[i]);
                    toUnitBox.getItems().add(lengthUnits[i]);
                }
                fromUnitBox.getSelectionModel().select(0);
                toUnitBox.getSelectionModel().select(0);
                break;
            case 3:
                fromUnitBox.getItems().removeAll(fromUnitBox.getItems());
                toUnitBox.getItems().removeAll(toUnitBox.getItems());
                for (int i=0; i < massUnits.length; i++) {
                    fromUnitBox.getItems().add(massUnits[i]);
                    toUnitBox.getItems().add(massUnits[i]);
                }
                fromUnitBox.getSelectionModel().select(0);
                toUnitBox.getSelectionModel().select(0);
                break;
            case 4:
                fromUnitBox.getItems().removeAll(fromUnitBox.getItems());
                toUnitBox.getItems().removeAll(toUnitBox.getItems());
                for (int i=0; i < powerUnits.length; i++) {
                    fromUnitBox.getItems().add(powerUnits[i]);
                    toUnitBox.getItems().add(powerUnits[i]);
                }
                fromUnitBox.getSelectionModel().select(0);
                toUnitBox.getSelectionModel().select(0);
                break;
            case 5:
                fromUnitBox.getItems().removeAll(fromUnitBox.getItems());
                toUnitBox.getItems().removeAll(toUnitBox.getItems());
                for (int i=0; i < volumeUnits.length; i++) {
                    fromUnitBox.getItems().add(volumeUnits[i]);
                    toUnitBox.getItems().add(volumeUnits[i]);
                }
                fromUnitBox.getSelectionModel().select(0);
                toUnitBox.getSelectionModel().select(0);
                break;

        }
    }

    /**
     * Every row is made visible first, so each case only has to hide what its mode does not use.
     */
    protected final void updateVisibilityForSelection() {
        // The selected item must be a String or this cast throws.
        interestResultLabel.setText((String) calculationTypeBox.getSelectionModel().getSelectedItem());
        interestInitialAmountLabel.setVisible(true);
        interestFinalAmountLabel.setVisible(true);
        timePeriodsLabel.setVisible(true);
        periodsPerYearLabel.setVisible(true);
        interestRateLabel.setVisible(true);
        interestInitialAmountField.setVisible(true);
        interestFinalAmountField.setVisible(true);
        timePeriodsSpinner.setVisible(true);
        timePeriodUnitBox.setVisible(true);
        periodsPerYearSpinner.setVisible(true);
        interestRateField.setVisible(true);
        switch (calculationTypeBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                interestRateLabel.setVisible(false);
                interestRateField.setVisible(false);
                // Modes 0 to 2 return here and keep the interval spinner visible.
                return;
            case 1:
                interestFinalAmountLabel.setVisible(false);
                interestFinalAmountField.setVisible(false);
                return;
            case 2:
                interestInitialAmountLabel.setVisible(false);
                interestInitialAmountField.setVisible(false);
                return;
            case 3:
                timePeriodsLabel.setVisible(false);
                periodsPerYearLabel.setVisible(false);
                timePeriodsSpinner.setVisible(false);
                timePeriodUnitBox.setVisible(false);
                // Mode 3 falls through to hide the spinner as well.
                break;
            default:
                break;
        }
        // Reached for index 3 and for any other or missing selection
        periodsPerYearSpinner.setVisible(false);
    }

    protected final void applyIntervalPreset() {
        // periodsPerYearTexts needs at least four entries for these cases.
        switch (timePeriodUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                periodsPerYearLabel.setText(periodsPerYearTexts[0]);
                periodsPerYearSpinner.getValueFactory().setValue(365);
                // The editor text is set too because setValue fires no change when the value
                // already matches. Without it, uncommitted text typed in the editor would stay on
                // screen.
                periodsPerYearSpinner.getEditor().setText("365");
                // This shows the spinner even where updateVisibilityForSelection hid it, so call
                // order decides the final state.
                periodsPerYearSpinner.setVisible(true);
                break;
            case 1:
                periodsPerYearLabel.setText(periodsPerYearTexts[1]);
                periodsPerYearSpinner.getValueFactory().setValue(52);
                periodsPerYearSpinner.getEditor().setText("52");
                periodsPerYearSpinner.setVisible(true);
                break;
            case 2:
                periodsPerYearLabel.setText(periodsPerYearTexts[2]);
                periodsPerYearSpinner.getValueFactory().setValue(12);
                periodsPerYearSpinner.getEditor().setText("12");
                periodsPerYearSpinner.setVisible(true);
                break;
            case 3:
                periodsPerYearLabel.setText(periodsPerYearTexts[3]);
                periodsPerYearSpinner.getValueFactory().setValue(4);
                periodsPerYearSpinner.getEditor().setText("4");
                periodsPerYearSpinner.setVisible(true);
                break;
            // With no preset selected, the label is blanked and the spinner hidden.
            default:
                periodsPerYearLabel.setText("");
                periodsPerYearSpinner.setVisible(false);
                break;
        }
    }

    /**
     * Every Loan row is made visible first, so each case only has to hide the inputs that
     * FinanceCalculator.calculate does not read for the selected calculation and type of interest.
     */
    protected final void updateLoanRowsForSelection() {
        int interestType = loanInterestTypeBox.getSelectionModel().getSelectedIndex();
        loanResultLabel.setText((String) loanCalculationTypeBox.getSelectionModel().getSelectedItem());
        if (interestType >= 0) {
            paymentsPerYearLabel.setText(paymentsPerYearTexts[interestType]);
        }
        loanAmountLabel.setVisible(true);
        loanAmountField.setVisible(true);
        paymentAmountLabel.setVisible(true);
        paymentAmountField.setVisible(true);
        numberOfYearsLabel.setVisible(true);
        numberOfYearsSpinner.setVisible(true);
        paymentsMadeLabel.setVisible(true);
        paymentsMadeSpinner.setVisible(true);
        loanRateLabel.setVisible(true);
        loanRateField.setVisible(true);
        paymentsPerYearLabel.setVisible(true);
        paymentsPerYearSpinner.setVisible(true);
        switch (loanCalculationTypeBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                loanRateLabel.setVisible(false);
                loanRateField.setVisible(false);
                break;
            case 1:
                loanAmountLabel.setVisible(false);
                loanAmountField.setVisible(false);
                break;
            case 2:
                if (interestType == 1) {
                    paymentAmountLabel.setVisible(false);
                    paymentAmountField.setVisible(false);
                } else {
                    numberOfYearsLabel.setVisible(false);
                    numberOfYearsSpinner.setVisible(false);
                }
                // Only the remaining balance reads the number of payments made.
                return;
            case 3:
                if (interestType == 1) {
                    paymentsPerYearLabel.setVisible(false);
                    paymentsPerYearSpinner.setVisible(false);
                } else {
                    numberOfYearsLabel.setVisible(false);
                    numberOfYearsSpinner.setVisible(false);
                }
                break;
            case 4:
                paymentAmountLabel.setVisible(false);
                paymentAmountField.setVisible(false);
                break;
            default:
                break;
        }
        paymentsMadeLabel.setVisible(false);
        paymentsMadeSpinner.setVisible(false);
    }

    // The second Internet and Phone result is the amount that was not entered: the remained one
    // for a consumed input, the consumed one for a remained input.
    protected final void updateRemainedVolumeLabel() {
        if (usedVolumeChoice.getSelectionModel().getSelectedIndex() >= 0) {
            remainedVolumeLabel.setText(usedVolumeTexts[1 - usedVolumeChoice.getSelectionModel().getSelectedIndex()]);
        }
    }

    protected final void updateRemainedTimeLabel() {
        if (usedTimeChoice.getSelectionModel().getSelectedIndex() >= 0) {
            remainedTimeLabel.setText(usedTimeTexts[1 - usedTimeChoice.getSelectionModel().getSelectedIndex()]);
        }
    }

    protected final void updateOptionVisibility() {
        // Only indexes 0 and 1 are handled; any other index, including no selection, leaves both
        // rows unchanged.
        switch (interestTypeBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                compoundingTypeBox.setVisible(true);
                compoundingPeriodsSpinner.setVisible(true);
                break;
            case 1:
                compoundingTypeBox.setVisible(false);
                compoundingPeriodsSpinner.setVisible(false);
                break;
        }
    }


/**
 * Each label updater follows one pattern: read the value as text, pass it through groupedDecimal
 * when useGrouping is set or localizedDecimal otherwise, then set the label.
 */


    /**
     * calculate() must run first because the getters below read its results; reordering would show
     * the previous calculation.
     */
    protected final void refreshBankResults() {
        bankCalculator.calculate();
        currentValue = bankCalculator.getInterest();

        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        monthInterestField.setText(currentValue);

        currentValue = bankCalculator.getFinalAmount();

        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        monthFinalField.setText(currentValue);

        balances = bankCalculator.getBalances();
    }

    void updateDividingMoneyResults() {
        // allocate() runs before any getter so every value shown comes from the same allocation.
        dividingMoneyCalculator.allocate();

        currentValue = dividingMoneyCalculator.getRemainderBetweenGroups();
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        totalRemainedGroupsField.setText(currentValue);

        currentValue = dividingMoneyCalculator.getRemainderBetweenPersons();
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        totalRemainedPersonsField.setText(currentValue);

        currentValue = dividingMoneyCalculator.getTotalRemainder();
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        totalRemainedField.setText(currentValue);

        persons = dividingMoneyCalculator.getPersons();
        personAmounts = dividingMoneyCalculator.getPersonAmounts();
        allocated = dividingMoneyCalculator.getAllocated();
        groupRemainders = dividingMoneyCalculator.getGroupRemainders();

        // only the first entry of each result array is shown
        currentValue = String.valueOf(persons[0]);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        numberOfPersonsField.setText(currentValue);

        currentValue = String.valueOf(personAmounts[0]);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        personAmountField.setText(currentValue);

        currentValue = String.valueOf(allocated[0]);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        allPersonsAmountField.setText(currentValue);

        currentValue = String.valueOf(groupRemainders[0]);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        dividingRemainedField.setText(currentValue);
    }

    void updateExcessVolumeField() {
        // With no selection the index is -1, no case matches, and valueInUnit keeps whatever value
        // it last held.
        switch (excessVolumeUnitChoice.getSelectionModel().getSelectedIndex()) {
            // Index 0 shows internetExcessDays unchanged, while indexes 1 to 4 use internetExcessVolume divided
            // by 1024 zero, one, two or three times.
            case 0: valueInUnit = internetExcessDays; break;
            case 1: valueInUnit = internetExcessVolume; break;
            // Dividing at scale 200 leaves the setScale below as the only visible rounding; e.g.
            // 1536 / 1024 = 1.5, shown as 1.50 with decimalPlaces 2.
            case 2: valueInUnit = internetExcessVolume.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 3: valueInUnit = internetExcessVolume.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 4: valueInUnit = internetExcessVolume.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        valueInUnit = valueInUnit.stripTrailingZeros();
        // setScale fixes the digit count, so whole numbers are padded: 2 becomes 2.00 with
        // decimalPlaces 2.
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);
        // String.valueOf uses BigDecimal.toString, which switches to exponent form such as 1E-7
        // for small values once decimalPlaces is 7 or more.
        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        excessVolumeField.setText(currentValue);
    }

    private void updateRemainedVolumeField() {
        // This and the two updaters below repeat the excess-volume steps: index 0 is the amount
        // as is, and each further index divides by another 1024.
        switch (remainedVolumeUnitChoice.getSelectionModel().getSelectedIndex()) {
            case 0: valueInUnit = internetRemainedVolume; break;
            case 1: valueInUnit = internetRemainedVolume.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 2: valueInUnit = internetRemainedVolume.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 3: valueInUnit = internetRemainedVolume.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        valueInUnit = valueInUnit.stripTrailingZeros();
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        remainedVolumeField.setText(currentValue);
    }

    private void updateCurrentSituationField() {
        switch (currentSituationUnitChoice.getSelectionModel().getSelectedIndex()) {
            case 0: valueInUnit = internetCurrentUsage; break;
            case 1: valueInUnit = internetCurrentUsage.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 2: valueInUnit = internetCurrentUsage.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 3: valueInUnit = internetCurrentUsage.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        valueInUnit = valueInUnit.stripTrailingZeros();
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        currentSituationField.setText(currentValue);
    }

    private void updateNormalSituationField() {
        switch (normalSituationUnitChoice.getSelectionModel().getSelectedIndex()) {
            case 0: valueInUnit = internetNormalUsage; break;
            case 1: valueInUnit = internetNormalUsage.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 2: valueInUnit = internetNormalUsage.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 3: valueInUnit = internetNormalUsage.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        valueInUnit =valueInUnit.stripTrailingZeros();
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        normalSituationField.setText(currentValue);
    }

    private void updateExcessTimeField() {
        switch (excessTimeUnitChoice.getSelectionModel().getSelectedIndex()) {
            // Index 0 shows phoneExcessDays as is, and indexes 2 and 3 turn phoneExcessTime into minutes and
            // hours; e.g. 5400 seconds shows as 90 minutes or 1.5 hours.
            case 0: valueInUnit = phoneExcessDays; break;
            case 1: valueInUnit = phoneExcessTime; break;
            case 2: valueInUnit = phoneExcessTime.divide(new BigDecimal("60"), 200, roundingMode); break;
            case 3: valueInUnit = phoneExcessTime.divide(new BigDecimal("3600"), 200, roundingMode); break;
        }
        valueInUnit = valueInUnit.stripTrailingZeros();
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        excessTimeField.setText(currentValue);
    }

/**
 * Phone unit displays, and the Bank operations window's Next, which checks the entered values,
 * applies them to the LoanSchedule and shows amounts grouped or localized by useGrouping.
 */




    /**
     * Converts phoneRemainedTime by the selected unit. Index 0 keeps it, index 1 divides by 60 and index
     * 2 by 3600, e.g. 7200 at index 2 gives 2.
     */
    private void updateRemainedTimeField() {
        switch (remainedTimeUnitChoice.getSelectionModel().getSelectedIndex()) {
            case 0:
                valueInUnit = phoneRemainedTime;
                break;
            case 1:
                // The 200-digit scale keeps the quotient exact enough before it is rounded to
                // decimalPlaces.
                valueInUnit = phoneRemainedTime.divide(new BigDecimal("60"), 200, roundingMode);
                break;
            case 2:
                valueInUnit = phoneRemainedTime.divide(new BigDecimal("3600"), 200, roundingMode);
                break;
        }

        valueInUnit = valueInUnit.stripTrailingZeros();
        // setScale fixes the digit count shown, so 2 with decimalPlaces 2 displays as 2.00 before
        // formatting.
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);

        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        
        remainedTimeField.setText(currentValue);
    }

    private void updatePhoneCurrentSituationField() {
        switch (phoneCurrentSituationUnitChoice.getSelectionModel().getSelectedIndex()) {
            case 0:
                valueInUnit = phoneCurrentUsage;
                break;
            case 1:
                valueInUnit = phoneCurrentUsage.divide(new BigDecimal("60"), 200, roundingMode);
                break;
            case 2:
                valueInUnit = phoneCurrentUsage.divide(new BigDecimal("3600"), 200, roundingMode);
                break;
        }

        valueInUnit = valueInUnit.stripTrailingZeros();
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);

        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        
        phoneCurrentSituationField.setText(currentValue);
    }

    private void updatePhoneNormalSituationField() {
        switch (phoneNormalSituationUnitChoice.getSelectionModel().getSelectedIndex()) {
            case 0:
                valueInUnit = phoneNormalUsage;
                break;
            case 1:
                valueInUnit = phoneNormalUsage.divide(new BigDecimal("60"), 200, roundingMode);
                break;
            case 2:
                valueInUnit = phoneNormalUsage.divide(new BigDecimal("3600"), 200, roundingMode);
                break;
        }

        valueInUnit = valueInUnit.stripTrailingZeros();
        valueInUnit = valueInUnit.setScale(decimalPlaces, roundingMode);

        currentValue = String.valueOf(valueInUnit);
        if (useGrouping)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        
        phoneNormalSituationField.setText(currentValue);
    }

    private void addSpinnerFocusListener(Spinner spinner, int min, int max) {
        spinner.focusedProperty().addListener(new SpinnerRangeListener(this, spinner, min, max));
    }

    void submitBankOperation(Stage callerStage) {
        // collects pairs of field title and offending input
        errorMessages.clear();

        if (!depositOption.isSelected() && !withdrawOption.isSelected()) {
            errorMessages.add(operationTypeLabel.getText());
            errorMessages.add("");
        }

        if (!DecimalStrings.isPositiveDecimal(quantityField.getText())) {
            errorMessages.add(quantityLabel.getText());
            errorMessages.add(quantityField.getText());
        }

        if (!DecimalStrings.isNonZeroDecimal(commissionField.getText())) {
            errorMessages.add(commissionTypeBox.getSelectionModel().getSelectedItem());
            errorMessages.add(commissionField.getText());
        }

        if (!DecimalStrings.isPositiveInteger(operationDaySpinner.getEditor().getText())) {
            errorMessages.add(operationDayLabel.getText());
            errorMessages.add(operationDaySpinner.getEditor().getText());
        }

        // The limit check adds the third field only if it is not already listed, so one bad value
        // is not reported twice.
        if (DecimalStrings.compareNumbers(operationDaySpinner.getEditor().getText(), daysInMonthSpinner.getEditor().getText()) > 0
                && !errorMessages.contains(operationDayLabel.getText())) {
            errorMessages.add(operationDayLabel.getText());
            errorMessages.add(operationDaySpinner.getEditor().getText());
        }

        // Any collected error shows the list and skips every calculation below.
        if (errorMessages.size() > 0)
            showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
        else {
            if (depositOption.isSelected()) {

                bankCalculator.setCommissionUnit(commissionTypeBox.getSelectionModel().getSelectedIndex());
                // Grouping is removed and the decimal point normalized before parsing, because new
                // BigDecimal(String) accepts neither grouping separators nor a localized point.
                amountText = DecimalStrings.removeGrouping(quantityField.getText());
                amountText = DecimalStrings.normalizeDecimalPoint(amountText);
                commissionText = DecimalStrings.removeGrouping(commissionField.getText());
                commissionText = DecimalStrings.normalizeDecimalPoint(commissionText);
                dayText = DecimalStrings.removeGrouping(operationDaySpinner.getEditor().getText());
                dayText = DecimalStrings.normalizeDecimalPoint(dayText);
                bankCalculator.deposit(new BigDecimal(amountText), new BigDecimal(commissionText), Integer.parseInt(dayText));

                // depositCount cannot be incremented past Integer.MAX_VALUE without wrapping
                // negative, so at that point the displays are refreshed and the dialog closes
                // instead.
                if (depositCount >= Integer.MAX_VALUE) {
                    refreshBankResults();
                    callerStage.close();
                } else {
                    depositCount++;
                    countLabel.setText(operationNumberTexts[0] + " " + depositCount);
                    // Clearing the amount readies the field for the next entry while the dialog
                    // stays open.
                    quantityField.setText("");
                }
            }
            // Both boxes may be selected, so deposit runs first and then withdraw
            // on the same inputs.
            if (withdrawOption.isSelected()) {
                // When both boxes are selected, the deposit branch may already have emptied
                // quantityField before this comparison.
                if (DecimalStrings.compareNumbers(balanceField.getText(), quantityField.getText()) < 0) {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, withdrawErrorTitle, withdrawErrorMessage);
                } else {
                    bankCalculator.setCommissionUnit(commissionTypeBox.getSelectionModel().getSelectedIndex());
                    amountText = DecimalStrings.removeGrouping(quantityField.getText());
                    amountText = DecimalStrings.normalizeDecimalPoint(amountText);
                    commissionText = DecimalStrings.removeGrouping(commissionField.getText());
                    commissionText = DecimalStrings.normalizeDecimalPoint(commissionText);
                    dayText = DecimalStrings.removeGrouping(operationDaySpinner.getEditor().getText());
                    dayText = DecimalStrings.normalizeDecimalPoint(dayText);
                    bankCalculator.withdraw(new BigDecimal(amountText), new BigDecimal(commissionText), Integer.parseInt(dayText));

                    // Same guard as the deposit branch: at Integer.MAX_VALUE the count is not
                    // incremented, and the dialog closes after refreshing.
                    if (withdrawCount >= Integer.MAX_VALUE) {
                        refreshBankResults();
                        callerStage.close();
                    } else {
                        withdrawCount++;
                        countLabel.setText(operationNumberTexts[1] + " " + withdrawCount);
                        quantityField.setText("");
                    }
                }
            }
            
            if (depositOption.isSelected() || withdrawOption.isSelected()) {
                // amountText is reused here to hold the formatted count from operationDaySpinner, which
                // selects the balance to show.
                amountText = formatter.formatInteger(operationDaySpinner.getEditor().getText());
                
                if (useGrouping)
                    balanceField.setText(formatter.groupedDecimal(String.valueOf(bankCalculator.getBalance(Integer.parseInt(amountText)))));
                else
                    balanceField.setText(formatter.localizedDecimal(String.valueOf(bankCalculator.getBalance(Integer.parseInt(amountText)))));
            }
        }
    }



   /**
    * Builds and shows the settings window owned by the given window, fills every control from the
    * stored settings, and wires handlers only after the stage is shown.
    */
   protected final void openSettingsWindow(final Window window, final Modality modality) {
      final Stage stage = new Stage();
      stage.initOwner(window);
      stage.initModality(modality);


      final Image icon = new Image("/Photos/settings.png");
      stage.getIcons().setAll(icon);


      final BorderPane page = new BorderPane();


      final GridPane optionsPane = createGridPane();


      // Clearing first keeps entries from piling up when the window is opened again with the same
      // combo box.
      languageBox.getItems().removeAll(languageBox.getItems());
      languageBox.getItems().addAll("English", "فارسی");


      filePathField.setEditable(false);


      // "0" and "1" are indices into languageBox; any other value is a custom language entry shown
      // in filePathField. The check keeps Integer.valueOf from receiving non-numeric text.
      if (!language.equals("0") && !language.equals("1")) {
         languageBox.getSelectionModel().select(0);
         filePathField.setText(language);
         englishRadio.setSelected(false);
         customRadio.setSelected(true);
      } else {
         languageBox.getSelectionModel().select(Integer.valueOf(language));
         filePathField.setText("");
         englishRadio.setSelected(true);
         customRadio.setSelected(false);
      }


      saveAsButton.setText(saveAsItem.getText());
      englishRadio.setText(officialLanguageText);
      customRadio.setText(translatedLanguageText);
      openButton.setText(selectFileText);
      sampleLabel.setText(outputContextText);
      backgroundSampleLabel.setText(outputBackgroundText);
      pageSizeLabel.setText(itemsPerPageText);


      textColorPicker = new ColorPicker();
      backgroundColorPicker = new ColorPicker();


      // The casts truncate, so 12.9 becomes 12. Color.rgb throws for a component outside 0–255,
      // which falls back to black here.
      try {
         textColorPicker.setValue(Color.rgb(
            (int) textRed,
            (int) textGreen,
            (int) textBlue));
      } catch (final Exception ex) {
         textColorPicker.setValue(Color.BLACK);
      }


      try {
         backgroundColorPicker.setValue(Color.rgb(
            (int) backgroundRed,
            (int) backgroundGreen,
            (int) backgroundBlue));
      } catch (final Exception ex) {
         backgroundColorPicker.setValue(Color.WHITE);
      }


      textColorPicker.setMaxWidth(Double.MAX_VALUE);
      backgroundColorPicker.setMaxWidth(Double.MAX_VALUE);
      textColorPicker.setMaxHeight(Double.MAX_VALUE);
      backgroundColorPicker.setMaxHeight(Double.MAX_VALUE);


      // The style is taken from the picker, so it reflects the black or white fallback, not the
      // raw fields.
      final String textColorSample = colorToRgbString(textColorPicker.getValue());

      // One combined style goes to both sample labels, so each previews the text color on the
      // background color.
      scratchText = "-fx-text-fill: " + textColorSample + ";";


      final String backgroundColorSample = colorToRgbString(backgroundColorPicker.getValue());
      scratchText = scratchText + "-fx-background-color: " + backgroundColorSample + ";";

      sampleLabel.setStyle(scratchText);
      backgroundSampleLabel.setStyle(scratchText);


      digitGroupingBox.setText(digitGroupingText);
      digitGroupingBox.setSelected(true);


      roundingTypeLabel.setText(roundingTypeText);
      // Only the first five roundingModes are shown, so the array needs at least five entries or
      // the loop throws.
      roundingModeBox.getItems().removeAll(roundingModeBox.getItems());
      for (int i = 0; i < 5; ++i) {
         roundingModeBox.getItems().add(roundingModes[i]);
      }
      // This is the default; roundingModeIndex replaces it further down.
      roundingModeBox.getSelectionModel().select(2);


      decimalsLabel.setText(digitsAfterPointText);

      okButton.setText(okText);
      defaultButton.setText(defaultText);
      cancelButton.setText(cancelText);


      final GridPane languageRow = createNodeGrid(languageBox, saveAsButton);


      // The third argument is the grid row, so rows 0–9 set the top-to-bottom order.
      addNodesRow(optionsPane, gap, 0, englishRadio, languageRow);
      addNodesRow(optionsPane, gap, 1, customRadio, openButton);
      addNodesRow(optionsPane, gap, 2, filePathField);
      addNodesRow(optionsPane, gap, 3, sampleLabel, textColorPicker);
      addNodesRow(optionsPane, gap, 4, backgroundSampleLabel, backgroundColorPicker);
      addNodesRow(optionsPane, gap, 5, roundingTypeLabel, roundingModeBox);
      addNodesRow(optionsPane, gap, 6, decimalsLabel, decimalsSpinner);
      addNodesRow(optionsPane, gap, 7, digitGroupingBox);
      addNodesRow(optionsPane, gap, 8, pageSizeLabel);
      addNodesRow(optionsPane, gap, 9, pageSizeSpinner);


      page.setCenter(optionsPane);


      page.setBottom(createNodeGrid(new Node[] {
         okButton, defaultButton, cancelButton
      }));


      // Fit-to-size stretches the page to the viewport, so scrolling appears only when the content
      // is larger.
      final ScrollPane scrollPane = new ScrollPane(page);
      scrollPane.setFitToWidth(true);
      scrollPane.setFitToHeight(true);


      // Stored values are applied again after layout and overwrite the defaults set above.
      if (language.equals("0") || language.equals("1")) {
         languageBox.getSelectionModel().select(Integer.valueOf(language));
      } else {
         languageBox.getSelectionModel().select(0);
         customRadio.setSelected(true);
         filePathField.setText(language);
      }


      textColorPicker.setValue(Color.rgb((int) textRed, (int) textGreen, (int) textBlue));
      backgroundColorPicker.setValue(Color.rgb((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
      // OK saves the *Default colours, so they start as the shown ones, not a pick left by Cancel.
      onApplyColors(null);

      roundingModeBox.getSelectionModel().select(roundingModeIndex);

      decimalsSpinner.getValueFactory().setValue(decimalPlaces);
      digitGroupingBox.setSelected(useGrouping);
      pageSizeSpinner.getValueFactory().setValue(pageSize);


      final BorderPane boundsPane = new BorderPane(scrollPane);


      final Scene scene = new Scene(boundsPane, widthHint, heightHint);
      stage.setScene(scene);
      stage.setTitle(settingsTitle);
      applyStylesheet(scene);


      // While maximized, widthHint and heightHint only take effect once the window is
      // restored.
      stage.setMaximized(true);
      stage.show();


      // The group makes the two radios exclusive; it is attached after their initial states are
      // set.
      final ToggleGroup languageGroup = new ToggleGroup();
      englishRadio.setToggleGroup(languageGroup);
      customRadio.setToggleGroup(languageGroup);


      languageBox.setOnAction(this::onOfficialLanguageChosen);
      openButton.setOnAction(event -> onOpenLanguageFile(stage, event));
      saveAsButton.setOnAction(event -> onSaveLanguageFile(stage, event));


      scene.getAccelerators().put(
         new KeyCodeCombination(KeyCode.ESCAPE),
         new CloseSettingsOnEscapeTask(stage));


      scene.getAccelerators().put(
         new KeyCodeCombination(KeyCode.ENTER),
         new ApplySettingsAndCloseTask(this, stage));


      okButton.setOnAction(event -> onApplyAndClose(stage, event));
      cancelButton.setOnAction(event -> closeWindow(stage, event));


      scene.getAccelerators().put(
         new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN),
         new ResetSettingsTask(this));


      defaultButton.setOnAction(this::onResetDefaults);


      textColorPicker.setOnAction(this::onApplyColors);
      backgroundColorPicker.setOnAction(this::onColorsChanged);
   }

/**
 * Settings dialog: applies the form's values to the active settings and restores the form to its
 * defaults.
 */


    /**
     * Writes each setting through textFileManager inside one try block, so the first failure shows
     * the error dialog and skips every later value. The spinner, preview and label steps after it
     * run whether or not saving succeeded.
     */
    final void applySettings() {

        // Validate the data folder before attempting to write settings.
        this.appPaths.createDirectory(this.dataFolder);

        // With an invalid folder nothing is written, but the refresh steps below still run.
        if (!this.appPaths.isSucceeded()) {
            this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + this.configFileName);
        } else {
            try {
                this.textFileManager.resetFile(this.configFileName);

                // When checked, the selected index is written and kept in language (-1 if
                // nothing is selected). Otherwise the raw field text is written.
                if (this.englishRadio.isSelected()) {
                    this.textFileManager.appendLine(String.valueOf(this.languageBox.getSelectionModel().getSelectedIndex()));
                    this.language = String.valueOf(this.languageBox.getSelectionModel().getSelectedIndex());
                } else {
                    this.textFileManager.appendLine(this.filePathField.getText());
                }

                // Copy the pending color components into the active settings.
                this.textRed = this.textRedDefault;
                this.textGreen = this.textGreenDefault;
                this.textBlue = this.textBlueDefault;
                this.backgroundRed = this.backgroundRedDefault;
                this.backgroundGreen = this.backgroundGreenDefault;
                // The background blue default is held in rate, which resetToDefaults sets to
                // 255.0.
                this.backgroundBlue = this.backgroundBlueDefault;

                // Doubles are written in Java's own form, so 255.0 is passed as "255.0", not
                // "255".
                this.textFileManager.appendLine(String.valueOf(this.textRed));
                this.textFileManager.appendLine(String.valueOf(this.textGreen));
                this.textFileManager.appendLine(String.valueOf(this.textBlue));
                this.textFileManager.appendLine(String.valueOf(this.backgroundRed));
                this.textFileManager.appendLine(String.valueOf(this.backgroundGreen));
                this.textFileManager.appendLine(String.valueOf(this.backgroundBlue));

                // Read the selected rounding mode and select the matching rounding strategy.
                this.roundingModeIndex = this.roundingModeBox.getSelectionModel().getSelectedIndex();

                // The case order must match the entries of roundingModeBox. Index 2 is also the
                // entry resetToDefaults selects.
                switch (this.roundingModeIndex) {
                    case 0:
                        this.roundingMode = RoundingMode.CEILING;
                        break;
                    case 1:
                        this.roundingMode = RoundingMode.UP;
                        break;
                    case 2:
                        this.roundingMode = RoundingMode.HALF_EVEN;
                        break;
                    case 3:
                        this.roundingMode = RoundingMode.DOWN;
                        break;
                    case 4:
                        this.roundingMode = RoundingMode.FLOOR;
                        break;
                    // Covers -1 when nothing is selected. The corrected index 2 is what gets
                    // written below.
                    default:
                        // Fall back to the default rounding mode when the selection is out of range.
                        this.roundingModeIndex = 2;
                        this.roundingMode = RoundingMode.HALF_EVEN;
                        break;
                }

                this.textFileManager.appendLine(String.valueOf(this.roundingModeIndex));

                // Read the number of decimal places from the spinner's text field, falling back to the default when invalid.
                try {
                    // Text that is not a plain integer, such as "2.5" or an empty field, throws
                    // and falls back to the default.
                    this.decimalPlaces = Integer.valueOf(this.decimalsSpinner.getEditor().getText());
                } catch (Exception pe) {
                    this.decimalPlaces = this.defaultDecimals;
                }

                // Only 0 to 50 inclusive is kept, so "51" or "-1" becomes defaultDecimals.
                if (this.decimalPlaces < 0 || this.decimalPlaces > 50) {
                    this.decimalPlaces = this.defaultDecimals;
                }

                this.textFileManager.appendLine(String.valueOf(this.decimalPlaces));

                // Read grid visibility setting.
                if (!this.digitGroupingBox.isSelected()) {
                    this.useGrouping = false;
                    // The grid flag is written as "0" or "1" rather than as a boolean word.
                    this.textFileManager.appendLine("0");
                } else {
                    this.useGrouping = true;
                    this.textFileManager.appendLine("1");
                }

                // Read the result formatting limit from the spinner's text field, falling back to the default when invalid.
                try {
                    // The editor text passes through formatDecimal before parsing; any exception
                    // from either step falls back to K.
                    this.pageSize = Integer.valueOf(this.formatter.formatDecimal(this.pageSizeSpinner.getEditor().getText()));
                } catch (Exception pe) {
                    this.pageSize = this.defaultPageSize;
                }

                // Only 10 to 1000 inclusive is kept; a value such as 5 or 1001 is replaced by K.
                if (this.pageSize < 10 || this.pageSize > 1000) {
                    this.pageSize = this.defaultPageSize;
                }

                this.textFileManager.appendLine(String.valueOf(this.pageSize));

            } catch (Exception ex) {
                // Show an error message with the configuration file path if saving the settings fails.
                this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + this.configFileName);
            }
        }

        // Configure the spinner list matching the selected entry.
        switch (this.tabPane.getSelectionModel().getSelectedIndex()) {
            case 0:
                this.configureSpinnerList(this.bankSpinnerBuilder);
                break;
            case 1:
                this.configureSpinnerList(this.bourseSpinnerBuilder);
                break;
            case 2:
                this.configureSpinnerList(this.buyAndSellSpinnerBuilder);
                break;
            case 3:
                this.configureSpinnerList(this.commoditySpinnerBuilder);
                break;
            case 4:
                this.configureSpinnerList(this.dividingMoneySpinnerBuilder);
                break;
            case 5:
                this.configureSpinnerList(this.inflationSpinnerBuilder);
                break;
            case 6:
                this.configureSpinnerList(this.interestSpinnerBuilder);
                break;
            case 7:
                this.configureSpinnerList(this.internetSpinnerBuilder);
                break;
            case 8:
                this.configureSpinnerList(this.loanSpinnerBuilder);
                break;
            case 9:
                this.configureSpinnerList(this.phoneSpinnerBuilder);
                break;
            case 10:
                this.configureSpinnerList(this.taxSpinnerBuilder);
                break;
        }

        this.configureSpinnerRanges();
        this.loadActiveStrings();

        // Exceptions here are swallowed so that populateChoices and the factory rebuild below
        // still run.
        try {
            this.applyTexts();
        } catch (Exception ex) {

            // Label update errors are ignored.
        }

        this.populateChoices();

        // Recreate the spinner value factories.
        this.bankSpinner = null;
        this.bourseSpinner = null;
        this.buyAndSellSpinner = null;
        this.commoditySpinner = null;
        this.dividingMoneySpinner = null;
        this.inflationSpinner = null;
        this.interestSpinner = null;
        this.internetSpinner = null;
        this.loanSpinner = null;
        this.phoneSpinner = null;
        this.taxSpinner = null;

        // All eleven spinners are rebuilt with the same arguments.
        this.bankSpinner = this.bankSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.bourseSpinner = this.bourseSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.buyAndSellSpinner = this.buyAndSellSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.commoditySpinner = this.commoditySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.dividingMoneySpinner = this.dividingMoneySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.inflationSpinner = this.inflationSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.interestSpinner = this.interestSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.internetSpinner = this.internetSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.loanSpinner = this.loanSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.phoneSpinner = this.phoneSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
        this.taxSpinner = this.taxSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
    }


    final void resetToDefaults() {
        // Reset the editable settings to their default values.
        this.englishRadio.setSelected(true);
        this.languageBox.getSelectionModel().select(0);
        this.filePathField.setText("");
        this.textColorPicker.setValue(Color.rgb(0, 0, 0));
        this.backgroundColorPicker.setValue(Color.rgb(255, 255, 255));
        // Text fill comes first and background second; the same combined style goes to both sample
        // nodes.
        this.scratchText = "-fx-text-fill: " + this.colorToRgbString(this.textColorPicker.getValue()) + ";";
        this.scratchText = this.scratchText + "-fx-background-color: " + this.colorToRgbString(this.backgroundColorPicker.getValue()) + ";";

        this.sampleLabel.setStyle(this.scratchText);
        this.backgroundSampleLabel.setStyle(this.scratchText);

        // Defaults use the 0 to 255 scale of the pickers above: black text, white background.
        this.textRedDefault = 0.0;
        this.textGreenDefault = 0.0;
        this.textBlueDefault = 0.0;

        this.backgroundRedDefault = 255.0;
        this.backgroundGreenDefault = 255.0;
        this.backgroundBlueDefault = 255.0;
        
        // Restore the rounding mode, decimal places, grid and digit limit defaults.
        this.roundingModeBox.getSelectionModel().select(2);
        this.decimalsSpinner.getValueFactory().setValue(this.defaultDecimals);
        this.digitGroupingBox.setSelected(true);
        this.pageSizeSpinner.getValueFactory().setValue(this.defaultPageSize);
    }

/**
 * Relabels the combo boxes after a language change. The label arrays and combos are inherited,
 * and populateChoices pairs each array with its combo.
 */

    /**
     * Relabels items already in each combo instead of adding new ones, so every combo must hold at
     * least as many items as its label array, or set throws IndexOutOfBoundsException. Items past
     * the array's length keep their old text.
     */
    protected final void populateChoices() {
        for (int i = 0; i < rateTypeTexts.length; i++) {
            rateUnitBox.getItems().set(i, rateTypeTexts[i]);
        }
        // Each combo's selection is reset to its default index after relabeling, so any earlier
        // user choice is dropped every time this runs.
        rateUnitBox.getSelectionModel().select(0);
        for (int i = 0; i < buyCommissionTexts.length; i++) {
            buyCommissionBox.getItems().set(i, buyCommissionTexts[i]);
        }
        buyCommissionBox.getSelectionModel().select(0);
        for (int i = 0; i < sellCommissionTexts.length; i++) {
            sellCommissionBox.getItems().set(i, sellCommissionTexts[i]);
        }
        sellCommissionBox.getSelectionModel().select(0);
        for (int i = 0; i < buySellBuyCommissionTexts.length; i++) {
            buySellBuyCommissionBox.getItems().set(i, buySellBuyCommissionTexts[i]);
        }
        buySellBuyCommissionBox.getSelectionModel().select(0);
        for (int i = 0; i < buySellSellCommissionTexts.length; i++) {
            buySellSellCommissionBox.getItems().set(i, buySellSellCommissionTexts[i]);
        }
        buySellSellCommissionBox.getSelectionModel().select(0);
        for (int i = 0; i < categoryItems.length; i++) {
            categoryBox.getItems().set(i, categoryItems[i]);
        }
        categoryBox.getSelectionModel().select(0);
        for (int i = 0; i < densityUnits.length; i++) {
            // The a and b combos take the same labels and show the same options, but each keeps
            // its own selection.
            fromUnitBox.getItems().set(i, densityUnits[i]);
            toUnitBox.getItems().set(i, densityUnits[i]);
        }
        fromUnitBox.getSelectionModel().select(0);
        toUnitBox.getSelectionModel().select(0);
        for (int i = 0; i < concentrationUnits.length; i++) {
            referenceQualityUnitBox.getItems().set(i, concentrationUnits[i]);
            yourQualityUnitBox.getItems().set(i, concentrationUnits[i]);
        }
        referenceQualityUnitBox.getSelectionModel().select(0);
        yourQualityUnitBox.getSelectionModel().select(0);
        for (int i = 0; i < inflationRateTexts.length; i++) {
            inflationRateBox.getItems().set(i, inflationRateTexts[i]);
        }
        inflationRateBox.getSelectionModel().select(0);
        for (int i = 0; i < calculationTypes.length; i++) {
            calculationTypeBox.getItems().set(i, calculationTypes[i]);
        }
        calculationTypeBox.getSelectionModel().select(0);
        for (int i = 0; i < periodNames.length; i++) {
            timePeriodUnitBox.getItems().set(i, periodNames[i]);
        }
        timePeriodUnitBox.getSelectionModel().select(0);
        for (int i = 0; i < interestTypes.length; i++) {
            interestTypeBox.getItems().set(i, interestTypes[i]);
        }
        interestTypeBox.getSelectionModel().select(0);
        for (int i = 0; i < compoundingTypes.length; i++) {
            compoundingTypeBox.getItems().set(i, compoundingTypes[i]);
        }
        compoundingTypeBox.getSelectionModel().select(0);
        for (int i = 0; i < usedVolumeTexts.length; i++) {
            usedVolumeChoice.getItems().set(i, usedVolumeTexts[i]);
        }
        usedVolumeChoice.getSelectionModel().select(0);
        for (int i = 0; i < dataUnits.length; i++) {
            totalVolumeUnitChoice.getItems().set(i, dataUnits[i]);
        }
        // Unlike most combos, this one and several below start at index 1 or 2. Reordering their
        // label arrays changes which option is selected by default, and such a combo needs at
        // least three items for index 2 to be selectable.
        totalVolumeUnitChoice.getSelectionModel().select(2);
        for (int i = 0; i < consumedVolumeUnits.length; i++) {
            usedVolumeUnitChoice.getItems().set(i, consumedVolumeUnits[i]);
        }
        usedVolumeUnitChoice.getSelectionModel().select(2);
        for (int i = 0; i < internetDayUnits.length; i++) {
            excessVolumeUnitChoice.getItems().set(i, internetDayUnits[i]);
        }
        excessVolumeUnitChoice.getSelectionModel().select(0);
        for (int i = 0; i < remainedVolumeUnits.length; i++) {
            remainedVolumeUnitChoice.getItems().set(i, remainedVolumeUnits[i]);
        }
        remainedVolumeUnitChoice.getSelectionModel().select(2);
        for (int i = 0; i < currentSituationVolumeUnits.length; i++) {
            currentSituationUnitChoice.getItems().set(i, currentSituationVolumeUnits[i]);
        }
        currentSituationUnitChoice.getSelectionModel().select(1);
        for (int i = 0; i < normalSituationVolumeUnits.length; i++) {
            normalSituationUnitChoice.getItems().set(i, normalSituationVolumeUnits[i]);
        }
        normalSituationUnitChoice.getSelectionModel().select(1);
        for (int i = 0; i < loanCalculationTypes.length; i++) {
            loanCalculationTypeBox.getItems().set(i, loanCalculationTypes[i]);
        }
        loanCalculationTypeBox.getSelectionModel().select(0);
        for (int i = 0; i < loanInterestTypes.length; i++) {
            loanInterestTypeBox.getItems().set(i, loanInterestTypes[i]);
        }
        loanInterestTypeBox.getSelectionModel().select(0);
        for (int i = 0; i < usedTimeTexts.length; i++) {
            usedTimeChoice.getItems().set(i, usedTimeTexts[i]);
        }
        usedTimeChoice.getSelectionModel().select(0);
        for (int i = 0; i < timeUnits.length; i++) {
            totalTimeUnitChoice.getItems().set(i, timeUnits[i]);
        }
        totalTimeUnitChoice.getSelectionModel().select(2);
        for (int i = 0; i < consumedTimeUnits.length; i++) {
            usedTimeUnitChoice.getItems().set(i, consumedTimeUnits[i]);
        }
        usedTimeUnitChoice.getSelectionModel().select(2);
        for (int i = 0; i < phoneDayUnits.length; i++) {
            excessTimeUnitChoice.getItems().set(i, phoneDayUnits[i]);
        }
        excessTimeUnitChoice.getSelectionModel().select(0);
        for (int i = 0; i < remainedTimeUnits.length; i++) {
            remainedTimeUnitChoice.getItems().set(i, remainedTimeUnits[i]);
        }
        remainedTimeUnitChoice.getSelectionModel().select(2);
        for (int i = 0; i < currentSituationTimeUnits.length; i++) {
            phoneCurrentSituationUnitChoice.getItems().set(i, currentSituationTimeUnits[i]);
        }
        phoneCurrentSituationUnitChoice.getSelectionModel().select(1);
        for (int i = 0; i < normalSituationTimeUnits.length; i++) {
            phoneNormalSituationUnitChoice.getItems().set(i, normalSituationTimeUnits[i]);
        }
        phoneNormalSituationUnitChoice.getSelectionModel().select(1);
        for (int i = 0; i < taxRateTexts.length; i++) {
            rateChoice.getItems().set(i, taxRateTexts[i]);
        }
        rateChoice.getSelectionModel().select(0);
    }

    private void configureSpinnerList(IntSpinnerBuilder builder) {
        populateList(resultsView);
        Spinner spinner = builder.create(1, 1, Integer.MAX_VALUE);
        populateList(resultsView);
        addSpinnerFocusListener(spinner, 1, pageCount);
    }


    /**
     * Configures the value ranges of all spinners on the tabs.
     * Sets specific minimum and maximum values for each numeric input field
     * according to the expected value range for each setting, and registers
     * the focus, text, action and selection listeners of the form's controls.
     */
    protected final void configureSpinnerRanges() {
        // Call this only once per form. A second call adds every focus, text and selection
        // listener again as new instances, so each would fire twice, while the setOnAction
        // handlers would just be replaced.
        addSpinnerFocusListener(operationDaySpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(bankSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(bourseSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(buyAndSellSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(commoditySpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(dividingMoneySpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(inflationSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(interestSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(internetSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(loanSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(phoneSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(taxSpinner, 1, Integer.MAX_VALUE);
        // Most spinners accept 1 to Integer.MAX_VALUE. The next three have narrower bounds (0 to
        // 50, 10 to 1000, 1 to 10000), and decimalsSpinner is one of the few that allows 0.
        addSpinnerFocusListener(decimalsSpinner, 0, 50);
        addSpinnerFocusListener(pageSizeSpinner, 10, 1000);
        addSpinnerFocusListener(daysInMonthSpinner, 1, 10000);
        addSpinnerFocusListener(daysInYearSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(referenceNumberSpinner, 1, Integer.MAX_VALUE);
        // groupNumberSpinner and paymentsMadeSpinner start at 0 instead of 1, so zero is a valid value for
        // them.
        addSpinnerFocusListener(groupNumberSpinner, 0, Integer.MAX_VALUE);

        addSpinnerFocusListener(numberOfPeriodsSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(timePeriodsSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(periodsPerYearSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(compoundingPeriodsSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(totalDaysSpinner, 1, Integer.MAX_VALUE);


        addSpinnerFocusListener(todaySpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(phoneTotalDaysSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(phoneTodaySpinner, 1, Integer.MAX_VALUE);

        addSpinnerFocusListener(numberOfYearsSpinner, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(paymentsMadeSpinner, 0, Integer.MAX_VALUE);
        addSpinnerFocusListener(paymentsPerYearSpinner, 1, Integer.MAX_VALUE);



        amountField.focusedProperty().addListener(new BankAmountFocusFormatter(this));
        rateField.focusedProperty().addListener(new BankRateFocusFormatter(this));
        minimumBalanceField.focusedProperty().addListener(new BankMinimumBalanceFocusFormatter(this));
        quantityField.focusedProperty().addListener(new OperationQuantityFocusFormatter(this));
        commissionField.focusedProperty().addListener(new OperationCommissionFocusFormatter(this));

        // This runs on every change to the text, including ones made in code, not only when focus
        // leaves the field like the listeners below.
        balanceField.textProperty().addListener((obs, oldVal, newVal) -> onBalanceTextChanged(obs, oldVal, newVal));
        principalField.focusedProperty().addListener(new BourseAmountFocusFormatter(this));
        buyPriceField.focusedProperty().addListener(new BourseBuyPriceFocusFormatter(this));
        sellPriceField.focusedProperty().addListener(new BourseSellPriceFocusFormatter(this));
        buyCommissionValueField.focusedProperty().addListener(new BourseBuyCommissionFocusFormatter(this));
        sellCommissionValueField.focusedProperty().addListener(new BourseSellCommissionFocusFormatter(this));
        buySellNumberOfItemsField.focusedProperty().addListener(new BuySellNumberOfItemsFocusFormatter(this));
        buySellBuyPriceField.focusedProperty().addListener(new BuySellBuyPriceFocusFormatter(this));
        buySellSellPriceField.focusedProperty().addListener(new BuySellSellPriceFocusFormatter(this));
        buySellBuyCommissionValueField.focusedProperty().addListener(new BuySellBuyCommissionFocusFormatter(this));
        buySellSellCommissionValueField.focusedProperty().addListener(new BuySellSellCommissionFocusFormatter(this));
        currencyPriceField.focusedProperty().addListener(new CommodityUnitPriceFocusFormatter(this));
        referencePriceField.focusedProperty().addListener(new CommodityReferencePriceFocusFormatter(this));
        referenceQualityField.focusedProperty().addListener(new CommodityReferenceQualityFocusFormatter(this));
        yourQuantityField.focusedProperty().addListener(new CommodityQuantityFocusFormatter(this));
        yourQualityField.focusedProperty().addListener(new CommodityQualityFocusFormatter(this));
        dividingAmountField.focusedProperty().addListener(new DividingAmountFocusFormatter(this));
        groupPersonsField.focusedProperty().addListener(new GroupPersonsFocusFormatter(this));
        inflationAmountField.focusedProperty().addListener(new InflationAmountFocusFormatter(this));
        inflationRateField.focusedProperty().addListener(new InflationRateFocusFormatter(this));
        interestInitialAmountField.focusedProperty().addListener(new InterestInitialAmountFocusFormatter(this));
        interestFinalAmountField.focusedProperty().addListener(new InterestFinalAmountFocusFormatter(this));
        interestRateField.focusedProperty().addListener(new InterestRateFocusFormatter(this));
        totalVolumeField.focusedProperty().addListener(new InternetTotalVolumeFocusFormatter(this));
        usedVolumeField.focusedProperty().addListener(new InternetUsedVolumeFocusFormatter(this));
        loanAmountField.focusedProperty().addListener(new LoanAmountFocusFormatter(this));
        paymentAmountField.focusedProperty().addListener(new LoanPaymentAmountFocusFormatter(this));
        loanRateField.focusedProperty().addListener(new LoanRateFocusFormatter(this));
        // interestInitialAmountField, interestFinalAmountField and interestRateField already got a listener above; these add a
        // second one each, so every focus change on those fields runs both listeners.
        interestInitialAmountField.focusedProperty().addListener(new InterestInitialAmountFocusFormatter2(this));
        interestFinalAmountField.focusedProperty().addListener(new InterestFinalAmountFocusFormatter2(this));
        interestRateField.focusedProperty().addListener(new InterestRateFocusFormatter2(this));
        totalTimeField.focusedProperty().addListener(new PhoneTotalTimeFocusFormatter(this));
        usedTimeField.focusedProperty().addListener(new PhoneUsedTimeFocusFormatter(this));
        taxAmountField.focusedProperty().addListener(new TaxAmountFocusFormatter(this));
        taxRateField.focusedProperty().addListener(new TaxRateFocusFormatter(this));
        taxNumberOfItemsField.focusedProperty().addListener(new TaxNumberOfItemsFocusFormatter(this));
        ownershipField.focusedProperty().addListener(new TaxOwnershipFocusFormatter(this));

        monthCalculateButton.setOnAction(this::onBankCalculate);
        bourseCalculateButton.setOnAction(this::onBourseCalculate);
        buySellCalculateButton.setOnAction(this::onBuyAndSellCalculate);
        commodityCalculateButton.setOnAction(this::onCommodityCalculate);
        dividingCalculateButton.setOnAction(this::onDividingMoneyCalculate);

        // This listens to the editor's raw text, so onGroupSpinnerEdited runs on every
        // keystroke or programmatic text change, not only when the 0 to Integer.MAX_VALUE range
        // from the focus listener is applied.
        groupNumberSpinner.getEditor().textProperty().addListener(
                (observable, oldValue, newValue) -> onGroupSpinnerEdited(observable, oldValue, newValue)
        );

        // inflationCalculateButton gets an action handler rather than a focus listener, so onInflationCalculate
        // runs on that field's action event.
        inflationCalculateButton.setOnAction(this::onInflationCalculate);
        interestCalculateButton.setOnAction(this::onInterestCalculate);
        internetCalculateButton.setOnAction(this::onInternetCalculate);

        // Selector listeneri (osvjezavaju prikaz samo dok je zastavica postavljena)
        excessVolumeUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (internetResultReady) updateExcessVolumeField(); });
        remainedVolumeUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (internetResultReady) updateRemainedVolumeField(); });
        currentSituationUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (internetResultReady) updateCurrentSituationField(); });
        normalSituationUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (internetResultReady) updateNormalSituationField(); });


        loanCalculateButton.setOnAction(this::onLoanCalculate);

        // excessTimeUnitChoice to phoneNormalSituationUnitChoice are gated by phoneResultReady, separately from internetResultReady for excessVolumeUnitChoice
        // to normalSituationUnitChoice. A selection made while the flag is false does not refresh the display.
        excessTimeUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (phoneResultReady) updateExcessTimeField(); });
        remainedTimeUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (phoneResultReady) updateRemainedTimeField(); });
        phoneCurrentSituationUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (phoneResultReady) updatePhoneCurrentSituationField(); });
        phoneNormalSituationUnitChoice.getSelectionModel().selectedItemProperty().addListener(o -> { if (phoneResultReady) updatePhoneNormalSituationField(); });

        phoneCalculateButton.setOnAction(this::onPhoneCalculate);

        taxCalculateButton.setOnAction(this::onTaxCalculate);
    }


/**
 * Builds the about and search dialogs on the shared controls and labels of LocalizedForm, and validates
 * and counts numeric entries.
 */

	protected final void showAboutDialog(Modality modality) {
		Stage dialogStage = new Stage();
		// A null owner leaves the dialog without a parent window, so it is tied to no other stage.
		dialogStage.initOwner(null);
		dialogStage.initModality(modality);

   		Image icon = new Image("/Photos/about.png");
   		dialogStage.getIcons().setAll(icon);

		BorderPane mainPane = new BorderPane();

		GridPane mainGrid = createGridPane();

		licenseButton.setText("License");

		licenseButton.setOnAction(new OpenLicenseHandler(this));

bloggerButton.setText("Blogger");

		bloggerButton.setOnAction(new OpenBloggerHandler(this));

diasporaButton.setText("Diaspora");

   		diasporaButton.setOnAction(new OpenDiasporaHandler(this));

		facebookButton.setText("Facebook");

   		facebookButton.setOnAction(new OpenFacebookProfileHandler(this));


		googlePlusButton.setText("Google+");

   		googlePlusButton.setOnAction(new OpenGooglePlusHandler(this));

linkedinButton.setText("Linkedin");

   		linkedinButton.setOnAction(new OpenLinkedInHandler(this));

mediumButton.setText("Medium");

   		mediumButton.setOnAction(new OpenMediumHandler(this));

redditButton.setText("Reddit");

   		redditButton.setOnAction(new OpenRedditHandler(this));

tumblrButton.setText("Tumblr");

   		tumblrButton.setOnAction(new OpenTumblrHandler(this));

twitterButton.setText("Twitter");

   		twitterButton.setOnAction(new OpenTwitterHandler(this));

wordpressButton.setText("Wordpress");

wordpressButton.setOnAction(new OpenWordpressHandler(this));

aboutLabel.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255,255,255,1);");

licenseButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255,255,255,1);");

authorLabel.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255,255,255,1);");

bloggerButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(247,143,56,1);");

diasporaButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(255, 255, 0,1);");

facebookButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(59,89,153,1);");

googlePlusButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(217,72,51,1);");

linkedinButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(0,123,182,1);");

mediumButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(0,0,0,1);");

redditButton.setStyle("-fx-text-fill: rgb(0,0,0,1.0);-fx-background-color:rgba(192, 192, 192,1);");

tumblrButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(52,70,94,1);");

twitterButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(41,168,226,1);");

wordpressButton.setStyle("-fx-text-fill: rgb(255.0,255.0,255.0,1.0);-fx-background-color:rgba(29,139,189,1);");

// An unbounded maximum size lets each grid cell stretch its control to fill the cell.
aboutLabel.setMaxWidth(Double.MAX_VALUE);
licenseButton.setMaxWidth(Double.MAX_VALUE);
authorLabel.setMaxWidth(Double.MAX_VALUE);
bloggerButton.setMaxWidth(Double.MAX_VALUE);
diasporaButton.setMaxWidth(Double.MAX_VALUE);
facebookButton.setMaxWidth(Double.MAX_VALUE);
googlePlusButton.setMaxWidth(Double.MAX_VALUE);
linkedinButton.setMaxWidth(Double.MAX_VALUE);
mediumButton.setMaxWidth(Double.MAX_VALUE);
redditButton.setMaxWidth(Double.MAX_VALUE);
tumblrButton.setMaxWidth(Double.MAX_VALUE);
twitterButton.setMaxWidth(Double.MAX_VALUE);
wordpressButton.setMaxWidth(Double.MAX_VALUE);


aboutLabel.setMaxHeight(Double.MAX_VALUE);
licenseButton.setMaxHeight(Double.MAX_VALUE);
authorLabel.setMaxHeight(Double.MAX_VALUE);
bloggerButton.setMaxHeight(Double.MAX_VALUE);
diasporaButton.setMaxHeight(Double.MAX_VALUE);
facebookButton.setMaxHeight(Double.MAX_VALUE);
googlePlusButton.setMaxHeight(Double.MAX_VALUE);
linkedinButton.setMaxHeight(Double.MAX_VALUE);
mediumButton.setMaxHeight(Double.MAX_VALUE);
redditButton.setMaxHeight(Double.MAX_VALUE);
tumblrButton.setMaxHeight(Double.MAX_VALUE);
twitterButton.setMaxHeight(Double.MAX_VALUE);
wordpressButton.setMaxHeight(Double.MAX_VALUE);

authorLabel.setAlignment(Pos.CENTER);
authorLabel.setContentDisplay(ContentDisplay.CENTER);

		addNodesRow(mainGrid, 0, 0, aboutLabel, licenseButton);
		addNodesRow(mainGrid, 0, 1, authorLabel);
		addNodesRow(mainGrid, 0, 2, bloggerButton, diasporaButton);
		addNodesRow(mainGrid, 0, 3, facebookButton, googlePlusButton);
		addNodesRow(mainGrid, 0, 4, linkedinButton, mediumButton);
		addNodesRow(mainGrid, 0, 5, redditButton, tumblrButton);
		addNodesRow(mainGrid, 0, 6, twitterButton, wordpressButton);

		mainPane.setCenter(mainGrid);

// Tab traversal skips these buttons. aboutLabel and closeButton are not in this list.
licenseButton.setFocusTraversable(false);
bloggerButton.setFocusTraversable(false);
diasporaButton.setFocusTraversable(false);
facebookButton.setFocusTraversable(false);
googlePlusButton.setFocusTraversable(false);
linkedinButton.setFocusTraversable(false);
mediumButton.setFocusTraversable(false);
redditButton.setFocusTraversable(false);
tumblrButton.setFocusTraversable(false);
twitterButton.setFocusTraversable(false);
wordpressButton.setFocusTraversable(false);

   		closeButton.setText(okText);

		mainPane.setBottom(createNodeGrid(closeButton));

		// Fitting both ways stretches the content to the viewport; scrollbars appear only when the
		// window is smaller than the content.
		ScrollPane scrollPane = new ScrollPane(mainPane);
		scrollPane.setFitToWidth(true);
		scrollPane.setFitToHeight(true);

		BorderPane borderPane = new BorderPane(scrollPane);

		Scene scene = new Scene(borderPane, widthHint, heightHint);
		dialogStage.setScene(scene);
		dialogStage.setTitle("About Financial Calculator");

		applyStylesheet(scene);
		// The dialog opens maximized; widthHint and heightHint only size the scene it is
		// built with.
		dialogStage.setMaximized(true);

		closeButton.setDefaultButton(true);

		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE),
			new CloseAboutOnEscapeTask(dialogStage));

		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER),
			new CloseAboutOnEnterTask(dialogStage));

		// show() returns without blocking, so the close handlers attached below are in place
		// before the user can act.
		dialogStage.show();

		dialogStage.setOnCloseRequest((WindowEvent event) -> {
			this.showUpdateAlertOnClose(event);
		});

		closeButton.setOnAction((actionEvent) -> {
			this.showUpdateAlertAndClose(dialogStage, actionEvent);
		});
	}

	final void resetEditor() {
		// Runs only when something has been counted. Editor text and value factory are both set to
		// 1 so the visible text and the committed spinner value agree.
		if (dividingMoneyCalculator.getGroupCount() > 0) {
			updateDividingMoneyResults();
			groupNumberSpinner.getEditor().setText("1");
			groupNumberSpinner.getValueFactory().setValue(1);
		}
	}

	void submitDividingAmount(Stage dialogStage) {
		      	// Reads the raw field text and cleans it with the locale-aware formatter; the
		      	// check and the stored person count both use the cleaned value.
		      	scratchText = groupPersonsField.getText();
		      	scratchText = formatter.localizedCleanDecimal(scratchText);

		      	// Zero or invalid input: show the caption and the entered text instead
		      	if (scratchText.equals("0")
		      		|| !DecimalStrings.isPositiveInteger(scratchText)) {
		      		// The list is cleared first so the dialog shows only the caption and the raw
		      		// text of this submission, not earlier errors.
		      		errorMessages.clear();
		      		errorMessages.add(groupPersonsLabel.getText());
		      		errorMessages.add(groupPersonsField.getText());

		      		showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
		      		return;
		      	}
		      	// The group's person count is recorded before the limit check, so the entry made once
		      	// groupNumber has reached 10_000 is still added before the panel resets and the
		      	// dialog closes.
		      	dividingMoneyCalculator.addGroup(scratchText);
		        dividingResultReady = true;

		        // Once the limit is reached the panel is reset and the dialog closes
		        if (groupNumber >= 10_000) {
		        	updateDividingMoneyResults();
          	    	groupNumberSpinner.getEditor().setText("1");
					groupNumberSpinner.getValueFactory().setValue(1);
		        	dialogStage.close();
		        	return;
		        } else {
		        	// groupNumber only rises for accepted entries; rejected input returns early
		        	// and leaves both the count and the field text unchanged.
		        	groupNumber++;
			        counterLabel.setText(groupNumberText + " " + groupNumber);
			        groupPersonsField.setText("");
		        }
	}

	protected final void showSearchDialog(Window parentWindow, Modality modality) {
		Stage dialogStage = new Stage();
		dialogStage.initOwner(parentWindow);
		dialogStage.initModality(modality);

   		Image photo = new Image("/Photos/search.png");
   		dialogStage.getIcons().setAll(photo);

		BorderPane mainPane = new BorderPane();

BorderPane secondaryPane = new BorderPane();

CheckBox prefixBox = new CheckBox(searchOnlyText);
CheckBox caseSensitiveBox = new CheckBox(caseSensitiveText);
// Wrapping lets long option labels break across lines in narrow windows.
prefixBox.setWrapText(true);
caseSensitiveBox.setWrapText(true);


// optionsGrid holds the two check boxes; buttonGrid below holds the apply and cancel buttons.
GridPane optionsGrid = createNodeGrid(prefixBox, caseSensitiveBox);
TextField searchField = new TextField();

Button applyButton = new Button(okText);
Button cancelButton = new Button(cancelText);

GridPane buttonGrid = createNodeGrid(applyButton, cancelButton);

secondaryPane.setTop(optionsGrid);
secondaryPane.setCenter(searchField);
secondaryPane.setBottom(buttonGrid);
secondaryPane.setPadding(new Insets(gap));

prefixBox.setMaxWidth(Double.MAX_VALUE);
caseSensitiveBox.setMaxWidth(Double.MAX_VALUE);
searchField.setMaxWidth(Double.MAX_VALUE);
applyButton.setMaxWidth(Double.MAX_VALUE);
cancelButton.setMaxWidth(Double.MAX_VALUE);

		ScrollPane scrollPane = new ScrollPane(secondaryPane);
		scrollPane.setFitToWidth(true);
		scrollPane.setFitToHeight(true);

		mainPane.setCenter(new BorderPane(scrollPane));
		Scene scene = new Scene(mainPane, widthHint, heightHint);

		dialogStage.setScene(scene);
		dialogStage.setTitle(searchText);

		applyStylesheet(scene);
		// Fixed width and height replace the widthHint by heightHint size given to the
		// scene.
		dialogStage.setWidth(6 * widthUnit);
		dialogStage.setHeight(6 * heightUnit);
		dialogStage.show();

		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE),
			new CloseSearchOnEscapeTask(dialogStage));

		// Enter sends the same field and check boxes as the apply button, so both paths submit
		// identical input.
		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER),
			new RunSearchTask(this, dialogStage, searchField, prefixBox, caseSensitiveBox));

		applyButton.setOnAction((actionEvent) -> {
			this.runSearchAction(dialogStage, searchField, prefixBox, caseSensitiveBox, actionEvent);
		});

		cancelButton.setOnAction((actionEvent) -> {
			closeSearchDialog(dialogStage, actionEvent);
		});
	}

/**
 * Database list: searching, editing and deleting entries. Tab indices 0 to 10 of tabPane pick
 * one of eleven databases, and that mapping is repeated in
 * runSearch, selectTabDatabase and saveEdit, so all three switches must keep the same order.
 */

    /**
     * matchCase and searchByPrefix keep the options of the last search so that saveEdit can rerun
     * the same query and map a visible row back to its stored index.
     */
    private boolean matchCase = false;
    private boolean searchByPrefix = false;
    String pattern;
    
    /**
     * Runs the search on the database of the current tab, fills the list with the first page and
     * resets that tab's spinner to page 1.
     */
    void runSearch(Stage searchStage, TextField inputField, CheckBox prefixCheckBox, CheckBox matchBox) {
        try {
            selectTabDatabase();
            // Clears the previous results before the new ones are added.
            resultsView.getItems().removeAll(resultsView.getItems());
            // stored entries carry a leading "*" marker
            String query = "*" + inputField.getText();
            if (!matchBox.isSelected()) {
                matchCase = false;
                // Lowercased only when case is ignored; the "*" prefix is unaffected.
                query = query.toLowerCase();

            } else {
                matchCase = true;
            }
            // The list now shows this search's results; saveEdit and findRecordId repeat the query.
            showingSearchResults = true;
            pattern = query;

            if (prefixCheckBox.isSelected()) {
                searchByPrefix = true;
                entryLines = new ArrayList(textFileManager.findLines(query, matchCase));

            } else {
                searchByPrefix = false;
                entryLines = new ArrayList(textFileManager.findContainingLines(query, matchCase));
            }
            // Rounds up so a partial last page counts, e.g. 23 results with a pageSize of 10 give
            // 3 pages.
            pageCount = (int) Math.ceil((double) entryLines.size() / pageSize);

            // No results would give 0 pages, so the count never drops below 1.
            if (pageCount == 0) {
                pageCount = 1;
            }
            pageCountLabel.setText("/ " + String.valueOf(pageCount));

            // Only the first page is loaded here; fillListItems receives all indices for the other
            // pages.
            for (int i = 0; i < pageSize && i < entryLines.size(); i++) {
                // Drops the leading "*" marker so the list shows the bare entry.
                resultsView.getItems().add(textFileManager.getLine(((Integer) entryLines.get(i)).intValue()).substring(1));
            }
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    fillListItems(entryLines, bankSpinner);
                    bankSpinner.getValueFactory().setValue(1);
                    break;
                case 1:
                    fillListItems(entryLines, bourseSpinner);
                    bourseSpinner.getValueFactory().setValue(1);
                    break;
                case 2:
                    fillListItems(entryLines, buyAndSellSpinner);
                    buyAndSellSpinner.getValueFactory().setValue(1);
                    break;
                case 3:
                    fillListItems(entryLines, commoditySpinner);
                    commoditySpinner.getValueFactory().setValue(1);
                    break;
                case 4:
                    fillListItems(entryLines, dividingMoneySpinner);
                    dividingMoneySpinner.getValueFactory().setValue(1);
                    break;
                case 5:
                    fillListItems(entryLines, inflationSpinner);
                    inflationSpinner.getValueFactory().setValue(1);
                    break;
                case 6:
                    fillListItems(entryLines, interestSpinner);
                    interestSpinner.getValueFactory().setValue(1);
                    break;
                case 7:
                    fillListItems(entryLines, internetSpinner);
                    internetSpinner.getValueFactory().setValue(1);
                    break;
                case 8:
                    fillListItems(entryLines, loanSpinner);
                    loanSpinner.getValueFactory().setValue(1);
                    break;
                case 9:
                    fillListItems(entryLines, phoneSpinner);
                    phoneSpinner.getValueFactory().setValue(1);
                    break;
                case 10:
                    fillListItems(entryLines, taxSpinner);
                    taxSpinner.getValueFactory().setValue(1);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Any failure during the search is reported together with the helper's last error.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + textFileManager.getFilePath());
        }
        // Runs whether the search succeeded or failed, so the search window always closes.
        searchStage.close();
    }
    
    // selects the database that belongs to the selected tab
    private void selectTabDatabase() {
        switch (tabPane.getSelectionModel().getSelectedIndex()) {
            case 0:
                textFileManager.setFilePath(bankDbName);
                break;
            case 1:
                textFileManager.setFilePath(bourseDbName);
                break;
            case 2:
                textFileManager.setFilePath(buyAndSellDbName);
                break;
            case 3:
                textFileManager.setFilePath(commodityDbName);
                break;
            case 4:
                textFileManager.setFilePath(dividingMoneyDbName);
                break;
            case 5:
                textFileManager.setFilePath(inflationDbName);
                break;
            case 6:
                textFileManager.setFilePath(interestDbName);
                break;
            case 7:
                textFileManager.setFilePath(internetDbName);
                break;
            case 8:
                textFileManager.setFilePath(loanDbName);
                break;
            case 9:
                textFileManager.setFilePath(phoneDbName);
                break;
            case 10:
                textFileManager.setFilePath(taxDbName);
                break;
            default:
                break;
        }
    }
    
    /**
     * Opens an edit dialog prefilled with the list's selected item; Save and Enter both go through
     * validation before closing.
     */
    protected final void showEditDialog(Window owner, Modality modality, ListView list) {
        Stage dialogStage = new Stage();
        dialogStage.initOwner(owner);
        dialogStage.initModality(modality);
        Image icon = new Image("/Photos/edit.png");
        dialogStage.getIcons().setAll(icon);
        final BorderPane mainPane = new BorderPane();
        final BorderPane contentPane = new BorderPane();
        Label explainLabel = new Label(enterNewNameMessage);
        explainLabel.setWrapText(true);
        TextField inputField = new TextField();
        Button saveButton = new Button(okText);
        Button cancelButton = new Button(cancelText);
        GridPane controls = createNodeGrid(saveButton, cancelButton);
        contentPane.setTop(explainLabel);
        contentPane.setCenter(inputField);
        contentPane.setBottom(controls);
        contentPane.setPadding(new Insets(gap));
        explainLabel.setMaxWidth(Double.MAX_VALUE);
        inputField.setMaxWidth(Double.MAX_VALUE);
        saveButton.setMaxWidth(Double.MAX_VALUE);
        cancelButton.setMaxWidth(Double.MAX_VALUE);
        ScrollPane scrollPane = new ScrollPane(contentPane);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);
        mainPane.setCenter(new BorderPane(scrollPane));
        Scene dialogScene = new Scene(mainPane, widthHint, heightHint);
        dialogStage.setScene(dialogScene);
        dialogStage.setTitle(editText);

        applyStylesheet(dialogScene);

        dialogStage.setWidth(widthUnit * 6);
        dialogStage.setHeight(heightUnit * 6);

        dialogStage.show();
        // Escape and Enter shortcuts are added to the scene after it is shown.
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseEditOnEscapeTask(dialogStage));
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new SaveEditAndCloseTask(this, inputField, dialogStage));
        inputField.setText((String) list.getSelectionModel().getSelectedItem());

        saveButton.setOnAction(e -> saveEditOrWarn(inputField, dialogStage, e));

        cancelButton.setOnAction(k -> closeEditDialog(dialogStage, k));

    }
    
    /**
     * Writes the edited text over the stored entry behind the selected row; empty input only shows
     * a message.
     */
    void saveEdit(TextField inputField) {
        if (inputField.getText().equals("")) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, emptyNameTitle, emptyNameMessage);
        } else {
            selectTabDatabase();
            int pageNumber = 1;

            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    // Integer.valueOf throws NumberFormatException if the formatted editor text is
                    // not an integer; it is not caught in this method.
                    pageNumber = Integer.valueOf(formatter.formatDecimal(bankSpinner.getEditor().getText()));
                    break;
                case 1:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(bourseSpinner.getEditor().getText()));
                    break;
                case 2:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(buyAndSellSpinner.getEditor().getText()));
                    break;
                case 3:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(commoditySpinner.getEditor().getText()));
                    break;
                case 4:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(dividingMoneySpinner.getEditor().getText()));
                    break;
                case 5:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(inflationSpinner.getEditor().getText()));
                    break;
                case 6:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(interestSpinner.getEditor().getText()));
                    break;
                case 7:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(internetSpinner.getEditor().getText()));
                    break;
                case 8:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(loanSpinner.getEditor().getText()));
                    break;
                case 9:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(phoneSpinner.getEditor().getText()));
                    break;
                case 10:
                    pageNumber = Integer.valueOf(formatter.formatDecimal(taxSpinner.getEditor().getText()));
                    break;
                default:
                    break;
            }
            // position of the selected row within all results
            pageNumber = ((pageNumber - 1) * pageSize + resultsView.getSelectionModel().getSelectedIndex());
            // pageNumber now holds the zero-based offset of the selected row among all results,
            // e.g. spinner page 3, pageSize 10 and selected row 4 give 24.
            int index;
            // The one-element range [offset, offset + 1) returns the stored index of that row.
            // When loaded, the same prefix or containing search is repeated; otherwise every "*"
            // entry is counted. get(0) throws IndexOutOfBoundsException if the range comes back
            // empty.
            if (showingSearchResults) {
                if (searchByPrefix) {
                    index = (Integer) textFileManager.findLinesInRange(pattern, matchCase, pageNumber, pageNumber + 1).get(0);
                } else {
                    index = (Integer) textFileManager.findContainingLinesInRange(pattern, matchCase, pageNumber, pageNumber + 1).get(0);
                }
            } else {
                index = (Integer) textFileManager.findLinesStartingWithInRange("*", pageNumber, pageNumber + 1).get(0);
            }
            // The lookup's database is closed and the same database is selected again before the
            // update is written.
            textFileManager.closeWriters();
            selectTabDatabase();
            // The "*" marker is added back so the stored form matches the other entries.
            textFileManager.replaceLine("*" + inputField.getText(), index);
            int i = resultsView.getSelectionModel().getSelectedIndex();
            // Changes only the visible row in place; the search is not run again.
            resultsView.getItems().set(i, inputField.getText());
        }
    }
    
    /**
     * Opens a dialog that lists the selected entries, one per line, in a read-only area before
     * deletion.
     */
    protected final void showDeleteDialog(Window owner, Modality modality, ListView wordsList) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(owner);
        dialogStage.initModality(modality);
        Image icon = new Image("/Photos/del.png");
        dialogStage.getIcons().setAll(icon);
        final BorderPane mainPane = new BorderPane();
        final BorderPane contentPane = new BorderPane();
        Label explainLabel = new Label(deleteConfirmMessage);
        explainLabel.setWrapText(true);
        TextArea reviewArea = new TextArea();
        reviewArea.setPrefRowCount(10);
        reviewArea.setPrefColumnCount(20);
        reviewArea.setWrapText(true);
        reviewArea.setEditable(false);
        String lines = "";
        ObservableList<String> selectedItems = wordsList.getSelectionModel().getSelectedItems();
        // Each item is followed by a line separator, so the text ends with one.
        for (String string : selectedItems) {
            lines = lines + string + System.lineSeparator();
        }
        reviewArea.setText(lines);
        Button deleteButton = new Button(yesText);
        Button closeButton = new Button(noText);
        GridPane controls = createNodeGrid(deleteButton, closeButton);
        contentPane.setTop(explainLabel);
        contentPane.setCenter(reviewArea);
        contentPane.setBottom(controls);
        contentPane.setPadding(new Insets(gap));
        explainLabel.setMaxWidth(Double.MAX_VALUE);
        deleteButton.setMaxWidth(Double.MAX_VALUE);
        closeButton.setMaxWidth(Double.MAX_VALUE);
        explainLabel.setFocusTraversable(true);
        ScrollPane scrollPane = new ScrollPane(contentPane);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);
        mainPane.setCenter(new BorderPane(scrollPane));
        Scene dialogScene = new Scene(mainPane, widthHint, heightHint);
        dialogStage.setScene(dialogScene);
        dialogStage.setTitle(deleteText);

        applyStylesheet(dialogScene);
        dialogStage.setWidth(widthUnit * 6);
        dialogStage.setHeight(heightUnit * 6);

        dialogStage.show();
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseDeleteOnEscapeTask(dialogStage));
        // Enter runs DeleteSelectedAndCloseTask; Escape closes the dialog without deleting.
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new DeleteSelectedAndCloseTask(this, dialogStage));

        deleteButton.setOnAction(e -> {
            deleteSelectedAndClose(dialogStage, e);
        });

        closeButton.setOnAction(k -> closeDeleteDialog(dialogStage, k));

    }





    /**
     * Copies the selection of resultsView into selectedEntries, deletes each item through
     * textFileManager, then repopulates resultsView while keeping the value of the spinner that
     * belongs to the selected mode. Any exception, including a list item that is not a String and
     * fails the cast, ends in the error dialog below.
     */
    final void deleteSelectedEntries() {
        try {
            selectTabDatabase();
            // selectedEntries is cleared first so it holds only the current selection, not items from
            // earlier calls.
            selectedEntries.clear();

            // The selection is read here, before resultsView is repopulated further down.
            selectedEntries.addAll(resultsView.getSelectionModel().getSelectedItems());
            for (int i = 0; i < selectedEntries.size(); i++) {
                // Items are added with a "*" prefix; deleteLoadedEntry removes entries with the
                // same prefix, so both must stay in step.
                textFileManager.deleteBlockByLine("*" + (String) selectedEntries.get(i), "*");
            }

            // Repopulating the list resets the active spinner, so its value is kept and restored
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    savedPage = (int) bankSpinner.getValue();
                    populateList(resultsView);
                    bankSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 1:
                    savedPage = (int) bourseSpinner.getValue();
                    populateList(resultsView);
                    bourseSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 2:
                    savedPage = (int) buyAndSellSpinner.getValue();
                    populateList(resultsView);
                    buyAndSellSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 3:
                    savedPage = (int) commoditySpinner.getValue();
                    populateList(resultsView);
                    commoditySpinner.getValueFactory().setValue(savedPage);
                    break;

                case 4:
                    savedPage = (int) dividingMoneySpinner.getValue();
                    populateList(resultsView);
                    dividingMoneySpinner.getValueFactory().setValue(savedPage);
                    break;

                case 5:
                    savedPage = (int) inflationSpinner.getValue();
                    populateList(resultsView);
                    inflationSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 6:
                    savedPage = (int) interestSpinner.getValue();
                    populateList(resultsView);
                    interestSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 7:
                    savedPage = (int) internetSpinner.getValue();
                    populateList(resultsView);
                    internetSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 8:
                    savedPage = (int) loanSpinner.getValue();
                    populateList(resultsView);
                    loanSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 9:
                    savedPage = (int) phoneSpinner.getValue();
                    populateList(resultsView);
                    phoneSpinner.getValueFactory().setValue(savedPage);
                    break;

                case 10:
                    savedPage = (int) taxSpinner.getValue();
                    populateList(resultsView);
                    taxSpinner.getValueFactory().setValue(savedPage);
                    break;
                // getSelectedIndex returns -1 when no mode is selected; that and any index above
                // 10 leave resultsView without repopulation.
                default:
                    break;
            }
        } catch (Exception e) {
            // No owner window is given, so the dialog blocks the whole application without being
            // tied to this form.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + textFileManager.getFilePath());
        }
    }

    /**
     * Asks whether to delete the entry named by the button's text, shown read-only. The stage is
     * created without an owner.
     */
    private void showDeleteEntryDialog(Modality modality, Button outputBtn) {
        Stage dialogStage = new Stage();
        dialogStage.initOwner(null);
        dialogStage.initModality(modality);
        // The path has no URL scheme, so JavaFX looks the image up on the classpath; a missing
        // resource throws at this point.
        Image image = new Image("/Photos/del.png");
        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();
        BorderPane pane2 = new BorderPane();
        Label confirmLabel = new Label(deleteConfirmMessage);
        confirmLabel.setWrapText(true);

        TextArea entryNameArea = new TextArea();
        entryNameArea.setPrefRowCount(10);
        entryNameArea.setPrefColumnCount(20);
        entryNameArea.setWrapText(true);
        entryNameArea.setEditable(false);
        entryNameArea.setText(outputBtn.getText());

        Button yesButton = new Button(yesText);
        Button noButton = new Button(noText);

        GridPane buttonBoxRemove = createNodeGrid(yesButton, noButton);

        pane2.setTop(confirmLabel);
        pane2.setCenter(entryNameArea);
        pane2.setBottom(buttonBoxRemove);
        pane2.setPadding(new Insets(gap));
        confirmLabel.setMaxWidth(Double.MAX_VALUE);
        yesButton.setMaxWidth(Double.MAX_VALUE);
        noButton.setMaxWidth(Double.MAX_VALUE);
        confirmLabel.setFocusTraversable(true);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));

        Scene scene = new Scene(pane, widthHint, heightHint);
        dialogStage.setScene(scene);
        dialogStage.setTitle(deleteText);
        applyStylesheet(scene);
        // The explicit stage size replaces the size the scene was created with.
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        // Accelerators are bound to this scene, so Escape and Enter act only while this dialog has
        // focus.
        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseDeleteEntryOnEscapeTask(dialogStage));
        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new DeleteEntryAndCloseTask(this, outputBtn, dialogStage));

        yesButton.setOnAction(event -> deleteEntryAndClose(outputBtn, dialogStage, event));
        noButton.setOnAction((ActionEvent event) -> {
            closeDeleteEntryDialog(dialogStage, event);
        });
    }

    void deleteLoadedEntry(Button outputBtn) {
        try {
            selectTabDatabase();
            textFileManager.deleteBlockByLine("*" + outputBtn.getText(), "*");
            // The text is cleared only after deleteBlockByLine returns; if it throws, the button
            // keeps its text and the error dialog is shown instead.
            outputBtn.setText("");
        } catch (Exception e) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + textFileManager.getFilePath());
        }
    }

    /**
     * Shows the entries one per line in a read-only text area. Elements are cast to String, so a
     * non-String element throws ClassCastException in the loop, and it is not caught here.
     */
    private void showErrorListDialog(Modality modality, ArrayList errorLines) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(null);
        dialogStage.initModality(modality);

        Image image = new Image("/Photos/dollar.png");

        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();
        BorderPane pane2 = new BorderPane();
        Label label = new Label(inputErrorMessage);

        TextArea textArea = new TextArea();
        textArea.setPrefRowCount(10);
        textArea.setPrefColumnCount(20);
        textArea.setWrapText(true);
        textArea.setEditable(false);

        // scratchText is a field, so it is reset on each call; otherwise text from an earlier call
        // would stay in front.
        scratchText = "";
        for (String errorLine : (ArrayList<String>) errorLines) {
            scratchText += errorLine;
            // Every entry, including the last, is followed by a line separator. For example, ["a",
            // "b"] gives "a", separator, "b", separator; an empty list gives an empty text area.
            scratchText += System.lineSeparator();
        }
        textArea.setText(scratchText);

        Button ok = new Button(okText);
        pane2.setTop(label);
        pane2.setCenter(textArea);
        pane2.setBottom(ok);
        pane2.setPadding(new Insets(gap));
        label.setMaxWidth(Double.MAX_VALUE);
        ok.setMaxWidth(Double.MAX_VALUE);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));

        Scene scene = new Scene(pane, widthHint, heightHint);
        dialogStage.setScene(scene);

        dialogStage.setTitle(inputErrorTitle);
        applyStylesheet(scene);
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseListOnEscapeTask(dialogStage));

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new CloseListOnEnterTask(dialogStage));
        ok.setOnAction(event -> closeErrorList(dialogStage, event));
    }

    /**
     * Builds and shows a message dialog and returns at once, without waiting for it to close.
     * owner may be null, as in the error paths above, leaving the dialog without an owner window.
     */
    protected final void showMessageDialog(Window owner, Modality modality, String title, String message) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(owner);
        dialogStage.initModality(modality);

        Image image = new Image("/Photos/dollar.png");
        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();

        BorderPane pane2 = new BorderPane();

        Label label = new Label(message);
        label.setWrapText(true);

        Button ok = new Button(okText);
        pane2.setCenter(label);
        pane2.setBottom(ok);
        pane2.setPadding(new Insets(gap));
        label.setMaxWidth(Double.MAX_VALUE);
        ok.setMaxWidth(Double.MAX_VALUE);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));

        Scene scene = new Scene(pane, widthHint, heightHint);
        dialogStage.setScene(scene);

        dialogStage.setTitle(title);
        applyStylesheet(scene);
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseMessageOnEscapeTask(dialogStage));

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new CloseMessageOnEnterTask(dialogStage));
        ok.setOnAction(event -> closeMessageDialog(dialogStage, event));
    }

    /**
     * Asks for a file name. OK and Enter go to separate handlers, and both receive the typed field
     * and the button. The second button closes through closeSaveDialog.
     */
    private void showSaveDialog(Modality modality, Button outputBtn) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(null);
        dialogStage.initModality(modality);

        Image image = new Image("/Photos/save.png");
        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();
        BorderPane pane2 = new BorderPane();
        Label enterNameLabel = new Label(enterNameMessage);
        enterNameLabel.setWrapText(true);

        TextField nameField = new TextField();

        Button ok = new Button(okText);
        Button cancel = new Button(cancelText);
        GridPane buttonBoxSave = createNodeGrid(ok, cancel);

        pane2.setTop(enterNameLabel);
        pane2.setCenter(nameField);
        pane2.setBottom(buttonBoxSave);
        pane2.setPadding(new Insets(gap));
        enterNameLabel.setMaxWidth(Double.MAX_VALUE);
        nameField.setMaxWidth(Double.MAX_VALUE);
        ok.setMaxWidth(Double.MAX_VALUE);
        cancel.setMaxWidth(Double.MAX_VALUE);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));
        Scene scene = new Scene(pane, widthHint, heightHint);
        dialogStage.setScene(scene);

        dialogStage.setTitle(saveText);
        applyStylesheet(scene);
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseSaveOnEscapeTask(dialogStage));

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new SaveEntryTask(this, dialogStage, outputBtn, nameField));
        ok.setOnAction(event -> saveEntryAction(dialogStage, outputBtn, nameField, event));
        cancel.setOnAction(event -> closeSaveDialog(dialogStage, event));
    }


    /**
     * Saves one named entry for the mode selected in tabPane. It writes the record, refreshes
     * that mode's view, shows the name on the button and closes the stage.
     */
    void saveEntry(Stage stage, Button button, TextField textField) {

        // Only an exactly empty name is refused. A name made only of spaces passes and is written
        // after the '*' marker.
        if (textField.getText().equals("")) {
            // No owner window is given. The application-modal dialog blocks input to every window
            // of the application until it is dismissed.
            showMessageDialog(null, Modality.APPLICATION_MODAL, emptyNameTitle, emptyNameMessage);
            // Returning here means nothing is written, no view is refreshed and the dialog stays
            // open.
            return;
        }

        try {
            // This call sits inside the try, so a failure here shows the error dialog before any
            // value of the record is written.
            selectTabDatabase();
            String text = textField.getText();
            // Each record starts with the entry name marked by '*', followed by the values of the selected mode
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                // Mode 0 is the only mode that writes no database name through setFilePath before
                // the marked entry name. Every other case starts with its own DbName.
                case 0:
                    // The order of the write calls is the record layout. Inserting, dropping or
                    // reordering a call shifts the position of every later value in that mode's
                    // record.
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(amountField.getText());
                    // A choice is stored as its selected index, so an empty selection is written
                    // as "-1" rather than being rejected.
                    textFileManager.appendLine(String.valueOf(rateUnitBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(rateField.getText());
                    textFileManager.appendLine(minimumBalanceField.getText());
                    // The editor's current text is written as typed, the same as a plain text
                    // field.
                    textFileManager.appendLine(daysInMonthSpinner.getEditor().getText());
                    textFileManager.appendLine(daysInYearSpinner.getEditor().getText());
                    // The check box is stored as the digit "1" or "0" at this position of the mode
                    // 0 record.
                    if (operationsCheckBox.isSelected()) {
                        textFileManager.appendLine("1");
                    } else {
                        textFileManager.appendLine("0");
                    }
                    textFileManager.appendLine(monthInterestField.getText());
                    textFileManager.appendLine(monthFinalField.getText());
                    break;
                case 1:
                    // The mode's database name goes through setFilePath, not appendLine, and
                    // always comes before the '*' entry name.
                    textFileManager.setFilePath(bourseDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(principalField.getText());
                    textFileManager.appendLine(buyPriceField.getText());
                    textFileManager.appendLine(sellPriceField.getText());
                    textFileManager.appendLine(String.valueOf(buyCommissionBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(buyCommissionValueField.getText());
                    textFileManager.appendLine(String.valueOf(sellCommissionBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(sellCommissionValueField.getText());
                    textFileManager.appendLine(numberOfItemsField.getText());
                    textFileManager.appendLine(resultDollarField.getText());
                    textFileManager.appendLine(resultPercentField.getText());
                    textFileManager.appendLine(buyCommissionField.getText());
                    textFileManager.appendLine(sellCommissionField.getText());
                    textFileManager.appendLine(remainedAmountField.getText());
                    textFileManager.appendLine(bourseFinalField.getText());
                    break;
                case 2:
                    textFileManager.setFilePath(buyAndSellDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(buySellNumberOfItemsField.getText());
                    textFileManager.appendLine(buySellBuyPriceField.getText());
                    textFileManager.appendLine(buySellSellPriceField.getText());
                    textFileManager.appendLine(String.valueOf(buySellBuyCommissionBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(buySellBuyCommissionValueField.getText());
                    textFileManager.appendLine(String.valueOf(buySellSellCommissionBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(buySellSellCommissionValueField.getText());
                    textFileManager.appendLine(buySellResultDollarField.getText());
                    textFileManager.appendLine(buySellResultPercentField.getText());
                    textFileManager.appendLine(buySellBuyCommissionField.getText());
                    textFileManager.appendLine(buySellSellCommissionField.getText());
                    textFileManager.appendLine(buySellAmountField.getText());
                    textFileManager.appendLine(buySellRemainedField.getText());
                    break;
                case 3:
                    textFileManager.setFilePath(commodityDbName);
                    textFileManager.appendLine("*" + text);
                    // Choices and text fields alternate in this mode. Each choice index and the
                    // field after it keep their fixed slots.
                    textFileManager.appendLine(String.valueOf(categoryBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(currencyPriceField.getText());
                    textFileManager.appendLine(referencePriceField.getText());
                    textFileManager.appendLine(referenceNumberSpinner.getEditor().getText());
                    textFileManager.appendLine(String.valueOf(fromUnitBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(referenceQualityField.getText());
                    textFileManager.appendLine(String.valueOf(referenceQualityUnitBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(yourQuantityField.getText());
                    textFileManager.appendLine(String.valueOf(toUnitBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(yourQualityField.getText());
                    textFileManager.appendLine(String.valueOf(yourQualityUnitBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(totalValueField.getText());
                    break;
                case 4:
                    textFileManager.setFilePath(dividingMoneyDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(dividingAmountField.getText());
                    textFileManager.appendLine(totalRemainedGroupsField.getText());
                    textFileManager.appendLine(totalRemainedPersonsField.getText());
                    textFileManager.appendLine(totalRemainedField.getText());
                    textFileManager.appendLine(groupNumberSpinner.getEditor().getText());
                    textFileManager.appendLine(numberOfPersonsField.getText());
                    textFileManager.appendLine(personAmountField.getText());
                    textFileManager.appendLine(allPersonsAmountField.getText());
                    textFileManager.appendLine(dividingRemainedField.getText());
                    break;
                case 5:
                    textFileManager.setFilePath(inflationDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(inflationAmountField.getText());
                    textFileManager.appendLine(String.valueOf(inflationRateBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(inflationRateField.getText());
                    textFileManager.appendLine(numberOfPeriodsSpinner.getEditor().getText());
                    textFileManager.appendLine(inflationFinalField.getText());
                    break;
                case 6:
                    textFileManager.setFilePath(interestDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(String.valueOf(calculationTypeBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(interestInitialAmountField.getText());
                    textFileManager.appendLine(interestFinalAmountField.getText());
                    textFileManager.appendLine(timePeriodsSpinner.getEditor().getText());
                    textFileManager.appendLine(String.valueOf(timePeriodUnitBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(periodsPerYearSpinner.getEditor().getText());
                    textFileManager.appendLine(String.valueOf(interestTypeBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(interestRateField.getText());
                    textFileManager.appendLine(String.valueOf(compoundingTypeBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(compoundingPeriodsSpinner.getEditor().getText());
                    textFileManager.appendLine(interestResultField.getText());
                    break;
                case 7:
                    textFileManager.setFilePath(internetDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(totalDaysSpinner.getEditor().getText());
                    textFileManager.appendLine(todaySpinner.getEditor().getText());
                    textFileManager.appendLine(totalVolumeField.getText());
                    textFileManager.appendLine(String.valueOf(totalVolumeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(String.valueOf(usedVolumeChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(usedVolumeField.getText());
                    textFileManager.appendLine(String.valueOf(usedVolumeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(excessVolumeField.getText());
                    textFileManager.appendLine(String.valueOf(excessVolumeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(remainedVolumeField.getText());
                    textFileManager.appendLine(String.valueOf(remainedVolumeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(currentSituationField.getText());
                    textFileManager.appendLine(String.valueOf(currentSituationUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(normalSituationField.getText());
                    textFileManager.appendLine(String.valueOf(normalSituationUnitChoice.getSelectionModel().getSelectedIndex()));
                    break;
                case 8:
                    textFileManager.setFilePath(loanDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(String.valueOf(loanCalculationTypeBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(loanAmountField.getText());
                    textFileManager.appendLine(paymentAmountField.getText());
                    textFileManager.appendLine(numberOfYearsSpinner.getEditor().getText());
                    textFileManager.appendLine(paymentsMadeSpinner.getEditor().getText());
                    textFileManager.appendLine(String.valueOf(loanInterestTypeBox.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(loanRateField.getText());
                    textFileManager.appendLine(paymentsPerYearSpinner.getEditor().getText());
                    textFileManager.appendLine(loanResultField.getText());
                    break;
                case 9:
                    textFileManager.setFilePath(phoneDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(phoneTotalDaysSpinner.getEditor().getText());
                    textFileManager.appendLine(phoneTodaySpinner.getEditor().getText());
                    textFileManager.appendLine(totalTimeField.getText());
                    textFileManager.appendLine(String.valueOf(totalTimeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(String.valueOf(usedTimeChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(usedTimeField.getText());
                    textFileManager.appendLine(String.valueOf(usedTimeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(excessTimeField.getText());
                    textFileManager.appendLine(String.valueOf(excessTimeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(remainedTimeField.getText());
                    textFileManager.appendLine(String.valueOf(remainedTimeUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(phoneCurrentSituationField.getText());
                    textFileManager.appendLine(String.valueOf(phoneCurrentSituationUnitChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(phoneNormalSituationField.getText());
                    textFileManager.appendLine(String.valueOf(phoneNormalSituationUnitChoice.getSelectionModel().getSelectedIndex()));
                    break;
                case 10:
                    textFileManager.setFilePath(taxDbName);
                    textFileManager.appendLine("*" + text);
                    textFileManager.appendLine(taxAmountField.getText());
                    textFileManager.appendLine(String.valueOf(rateChoice.getSelectionModel().getSelectedIndex()));
                    textFileManager.appendLine(taxRateField.getText());
                    textFileManager.appendLine(taxNumberOfItemsField.getText());
                    textFileManager.appendLine(ownershipField.getText());
                    textFileManager.appendLine(taxQuantityField.getText());
                    textFileManager.appendLine(taxFinalValueField.getText());
                    break;
                // An index outside 0 to 10, including -1 when nothing is selected, writes nothing
                // here, yet the code below still renames the button and closes the stage as if the
                // save had succeeded.
                default:
                    break;
            }

            // Refresh the view that belongs to the selected mode
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    populateList(resultsView);
                    break;
                case 1:
                    populateList(resultsView);
                    break;
                case 2:
                    populateList(resultsView);
                    break;
                case 3:
                    populateList(resultsView);
                    break;
                case 4:
                    populateList(resultsView);
                    break;
                case 5:
                    populateList(resultsView);
                    break;
                case 6:
                    populateList(resultsView);
                    break;
                case 7:
                    populateList(resultsView);
                    break;
                case 8:
                    populateList(resultsView);
                    break;
                case 9:
                    populateList(resultsView);
                    break;
                case 10:
                    populateList(resultsView);
                    break;
                default:
                    break;
            }
            // The button takes the entry name only after every write and the refresh have returned
            // without an exception.
            button.setText(text);
            // The stage is closed only on the success path. A failure leaves it open.
            stage.close();
        } catch (Exception ex) {
            // textFileManager.getFilePath() is appended on a new line so the dialog names the
            // file.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage
                    + System.lineSeparator() + textFileManager.getFilePath());
        }
    }


/**
 * The database window and the per-tab save dialog. Tabs are indexed 0 to 10 in tabPane, and each
 * has its own page spinner, title button and result-ready flag.
 */

    /**
     * Opens a maximized window listing the records of the selected category, with the toolbar,
     * the page spinner of that category and the keyboard shortcuts.
     */
    private void showDatabaseWindow(Modality modality, String databaseName, Button clicked) {
        final Stage selectionWindow = new Stage();
        // There is no owner window, so the stage stands alone in the window hierarchy.
        selectionWindow.initOwner(null);
        selectionWindow.initModality(modality);
        final BorderPane mainPane = new BorderPane();

        BorderPane resultPane = new BorderPane();

        resultsView = new ListView();
        resultsView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        resultPane.setCenter(resultsView);
        Button okButton = new Button(okText);
        Button cancelButton = new Button(cancelText);
        Label buttonSpace = new Label();
        okButton.setMaxWidth(Double.MAX_VALUE);
        cancelButton.setMaxWidth(Double.MAX_VALUE);
        // Keeps Tab focus off the toolbar, which stays reachable through the shortcuts below.
        searchButton.setFocusTraversable(false);
        editButton.setFocusTraversable(false);
        deleteButton.setFocusTraversable(false);
        saveButton.setFocusTraversable(false);
        selectAllButton.setFocusTraversable(false);      
        mainPageButton.setFocusTraversable(false);
        buttonSpace.setFocusTraversable(false);

        searchButton.setTooltip(new Tooltip(searchText));
        editButton.setTooltip(new Tooltip(editText));
        deleteButton.setTooltip(new Tooltip(deleteText));
        saveButton.setTooltip(new Tooltip(saveText));
        selectAllButton.setTooltip(new Tooltip(selectAllText));
        mainPageButton.setTooltip(new Tooltip(mainPageText));

        // These ids are the hooks the stylesheet uses to style each button.
        searchButton.setId("search_button");
        editButton.setId("edit_button");
        deleteButton.setId("del_button");
        saveButton.setId("add_button");
        selectAllButton.setId("select_button");
        mainPageButton.setId("home_button");
        buttonSpace.setText(pageNumberText);
        buttonSpace.setMaxHeight(Double.MAX_VALUE);
        pageCountLabel.setMaxHeight(Double.MAX_VALUE);

        // The constructor argument is the spacing between children.
        HBox buttonBox = new HBox(gap);
        buttonBox.setAlignment(Pos.CENTER);
        buttonBox.setMaxWidth(Double.MAX_VALUE);
        buttonBox.getChildren().add(searchButton);
        buttonBox.getChildren().add(editButton);
        buttonBox.getChildren().add(deleteButton);
        buttonBox.getChildren().add(saveButton);
        buttonBox.getChildren().add(selectAllButton);
        buttonBox.getChildren().add(mainPageButton);
        buttonBox.getChildren().add(buttonSpace);
        // This is -1 when no category is selected. Then no spinner is added, no focus listener is
        // attached, and only indexes 0 to 10 get one.
        int selectedCategory = tabPane.getSelectionModel().getSelectedIndex();
        
        // The spinner goes between the hint and the page count label, so the row reads as the
        // page, then "/ max".
        switch(selectedCategory) {
            case 0: buttonBox.getChildren().add(bankSpinner); break;
            case 1: buttonBox.getChildren().add(bourseSpinner); break;
            case 2: buttonBox.getChildren().add(buyAndSellSpinner); break;
            case 3: buttonBox.getChildren().add(commoditySpinner); break;
            case 4: buttonBox.getChildren().add(dividingMoneySpinner); break;
            case 5: buttonBox.getChildren().add(inflationSpinner); break;
            case 6: buttonBox.getChildren().add(interestSpinner); break;
            case 7: buttonBox.getChildren().add(internetSpinner); break;
            case 8: buttonBox.getChildren().add(loanSpinner); break;
            case 9: buttonBox.getChildren().add(phoneSpinner); break;
            case 10: buttonBox.getChildren().add(taxSpinner); break;
        }
        buttonBox.getChildren().add(pageCountLabel);

        mainPane.setTop(buttonBox);

        mainPane.setCenter(resultPane);
        mainPane.setBottom(createNodeGrid(okButton, cancelButton));

        // The content stretches to fill the viewport. Scroll bars appear only when the window is
        // smaller than the content.
        ScrollPane pane = new ScrollPane(mainPane);
        pane.setFitToWidth(true);
        pane.setFitToHeight(true);

        // This is the initial size only, because the window is maximized before it is shown.
        Scene scene = new Scene(pane, widthHint, heightHint);
        selectionWindow.setScene(scene);
        Image icon = new Image("/Photos/database.png");
        selectionWindow.getIcons().setAll(icon);
        selectionWindow.setTitle(databaseButton.getTooltip().getText());
        applyStylesheet(scene);
        selectionWindow.setMaximized(true);

        populateList(resultsView);
        
        // Limits the spinner of the same category as above to the range 1 to pageCount.
        switch(selectedCategory) {
            case 0: addSpinnerFocusListener(bankSpinner, 1, pageCount); break;
            case 1: addSpinnerFocusListener(bourseSpinner, 1, pageCount); break;
            case 2: addSpinnerFocusListener(buyAndSellSpinner, 1, pageCount); break;
            case 3: addSpinnerFocusListener(commoditySpinner, 1, pageCount); break;
            case 4: addSpinnerFocusListener(dividingMoneySpinner, 1, pageCount); break;
            case 5: addSpinnerFocusListener(inflationSpinner, 1, pageCount); break;
            case 6: addSpinnerFocusListener(interestSpinner, 1, pageCount); break;
            case 7: addSpinnerFocusListener(internetSpinner, 1, pageCount); break;
            case 8: addSpinnerFocusListener(loanSpinner, 1, pageCount); break;
            case 9: addSpinnerFocusListener(phoneSpinner, 1, pageCount); break;
            case 10: addSpinnerFocusListener(taxSpinner, 1, pageCount); break;
        }
        
        populateList(resultsView);
        
        // The total is read only after the list has been populated.
        pageCountLabel.setText("/ " + pageCount);
        
        // For example, a longer side of 1600 gives a step of 200, and a shorter side of 700 gives
        // an offset of 50.
        widthUnit = longerSide / 8;
        heightUnit = shorterSide / 14;
        
        // The icon is scaled to exactly iconWidth by iconHeight. The aspect ratio is not
        // preserved, and no smoothing is applied.
        Image searchIcon = new Image("/Photos/search.png", iconWidth, iconHeight, false, false);
        ImageView searchIconView = new ImageView(searchIcon);
        searchButton.setGraphic(searchIconView);
        
        // Handlers attached after show() still apply, since they run only when events arrive.
        selectionWindow.show();
        
        // Handlers are set on shared button fields, so opening another window replaces them. The
        // buttons then act on the most recently opened window.
        searchButton.setOnAction(e -> {
            openSearchDialog(selectionWindow, databaseName, e);
        } );
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.F, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                           openSearchDialog(selectionWindow, databaseName, null);
                        }
        });
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.E, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            editSelectedOrWarn(selectionWindow, databaseName, null);
                        }
        });
        editButton.setOnAction(e -> {
            editSelectedOrWarn(selectionWindow, databaseName, e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            // Shortcuts have no ActionEvent and pass null. The handlers they call
                            // must accept a null event.
                            deleteSelectedOrWarn(selectionWindow, null);
                        }
        });
        deleteButton.setOnAction(e -> {
            deleteSelectedOrWarn(selectionWindow, e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.S, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            closeAndOpenSaveDialog(selectionWindow, null);
                        }
        });
        saveButton.setOnAction(e -> {
            closeAndOpenSaveDialog(selectionWindow, e);
        } );
        
        // Select-all works because the list allows multiple selection.
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.A, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            resultsView.getSelectionModel().selectAll();
                        }
        });
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.C, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            // getSelectedItems is a live list that follows the selection. Copying
                            // it keeps what was selected when Ctrl+C was pressed.
                            selectedEntries = new ArrayList<>(resultsView.getSelectionModel().getSelectedItems());
                        }
        });
        
        selectAllButton.setOnAction(e -> {
            toggleSelectAll(e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.H, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            populateListAction(null);
                        }
        });
        
        mainPageButton.setOnAction(e -> {
            populateListAction(e);
        } );
        
        // Enter and Escape need no modifier, so a plain key press confirms or cancels.
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.ENTER),
                    new Runnable() {
                        @Override public void run() {
                            loadSelectedAndClose(clicked, selectionWindow, null);
                        }
        });
        
        okButton.setOnAction(e -> {
            loadSelectedAndClose(clicked, selectionWindow, e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.ESCAPE),
                    new Runnable() {
                        @Override public void run() {
                            closeWindow(selectionWindow, null);
                        }
        });

        cancelButton.setOnAction(e -> {
            closeWindow(selectionWindow, e);
        } );
        
        resultsView.setOnMouseClicked(new DoubleClickHandler(this, clicked, selectionWindow));
    }
    
    /**
     * Opens the save dialog of the selected category when its option is enabled,
     * otherwise shows a message dialog.
     */
    public final void openSaveDialogOrWarn() {
        // Runs before any dialog opens, even when no category is selected.
        appPaths.createDirectory(dataFolder);
        
        // For -1 or any index above 10, no dialog and no message are shown.
        int selectedCategory = tabPane.getSelectionModel().getSelectedIndex();

        switch(selectedCategory) {
            case 0: 
                // A disabled category shows a modal message without an owner instead of the save
                // dialog.
                if (bankResultReady)
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 1:
                if (bourseResultReady)
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton2);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 2: 
                if (buySellResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton3);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 3: 
                if (commodityResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton4);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 4: 
                if (dividingResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton5);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 5: 
                if (inflationResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton6);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 6: 
                if (interestResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton7);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 7: 
                if (internetResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton8);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 8: 
                if (loanResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton9);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 9: 
                if (phoneResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton10);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
            case 10: 
                if (taxResultReady) 
                    showSaveDialog(Modality.APPLICATION_MODAL, databaseButton11);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                break;
        }
    }


    // apply the single selected list entry to the current mode and show it on the button.
    void loadSelectedEntry(ListView listview, Button button) {
        // Acts only when exactly one entry is selected; with none, or with several, the button is
        // cleared below instead.
        if ((listview.getSelectionModel().getSelectedItems().size()) == 1) {
            // The mode index picks which of the eleven page spinners supplies the number. An index
            // outside 0..10, such as -1 when no mode is selected, hits the default and fills
            // nothing, but the button text below is still set.
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    // The entry text gets a leading "*" because populateList strips the first
                    // character of each stored entry for display. The spinner's editor text goes
                    // through cleanDecimal rather than the spinner value, so a typed but
                    // uncommitted number is the one used.
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(bankSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 1:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(bourseSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 2:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(buyAndSellSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 3:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(commoditySpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 4:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(dividingMoneySpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 5:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(inflationSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 6:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(interestSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 7:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(internetSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 8:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(loanSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 9:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(phoneSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 10:
                    fillFormFromRecord("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(taxSpinner.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                default:
                    break;
            }
            // Set for any valid single selection, even when the mode index matched no case above.
            button.setText((String) (listview.getSelectionModel().getSelectedItem()));
            // Clears only the flag that belongs to the current mode; the flags of the other modes
            // are left as they were.
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    bankResultReady = false;
                    break;
                case 1:
                    bourseResultReady = false;
                    break;
                case 2:
                    buySellResultReady = false;
                    break;
                case 3:
                    commodityResultReady = false;
                    break;
                case 4:
                    dividingResultReady = false;
                    break;
                case 5:
                    inflationResultReady = false;
                    break;
                case 6:
                    interestResultReady = false;
                    break;
                case 7:
                    internetResultReady = false;
                    break;
                case 8:
                    loanResultReady = false;
                    break;
                case 9:
                    phoneResultReady = false;
                    break;
                case 10:
                    taxResultReady = false;
                    break;
                default:
                    break;
            }
        } else {
            // An empty button signals that no single entry is applied.
            button.setText("");
        }
    }

    // fill the top window, the listview, with up to a page size # of entries (pageSize).
    void populateList(ListView listview) {
        try {
            // All three state flags start false on every reload, whatever the previous page left
            // behind.
            matchCase = false;
            showingSearchResults = false;
            searchByPrefix = false;

            // Clears every row first, so the fill check further down always finds an empty list.
            listview.getItems().removeAll(listview.getItems());

            selectTabDatabase();
            // The history holds Integer positions, not text; each is resolved through getLine when
            // the rows are filled. It is a copy, as the helper reuses its list on the next lookup.
            entryLines = new ArrayList(textFileManager.findLinesStartingWith("*"));

            // Rounds up so a partial last page still counts. For example, 23 entries with pageSize
            // 10 gives 3 pages, and 20 entries gives 2.
            pageCount = (int) ((Math.ceil(entryLines.size() / (double) pageSize)));
            // An empty history would give 0 pages; it is shown as 1 so the label never reads "/
            // 0".
            if (pageCount == 0)
                pageCount = 1;

            // Only the spinner of the current mode is reset to page 1; the other spinners keep
            // their values.
            switch (tabPane.getSelectionModel().getSelectedIndex()) {
                case 0:
                    bankSpinner.getValueFactory().setValue(1);
                    break;
                case 1:
                    bourseSpinner.getValueFactory().setValue(1);
                    break;
                case 2:
                    buyAndSellSpinner.getValueFactory().setValue(1);
                    break;
                case 3:
                    commoditySpinner.getValueFactory().setValue(1);
                    break;
                case 4:
                    dividingMoneySpinner.getValueFactory().setValue(1);
                    break;
                case 5:
                    inflationSpinner.getValueFactory().setValue(1);
                    break;
                case 6:
                    interestSpinner.getValueFactory().setValue(1);
                    break;
                case 7:
                    internetSpinner.getValueFactory().setValue(1);
                    break;
                case 8:
                    loanSpinner.getValueFactory().setValue(1);
                    break;
                case 9:
                    phoneSpinner.getValueFactory().setValue(1);
                    break;
                case 10:
                    taxSpinner.getValueFactory().setValue(1);
                    break;
                default:
                    break;
            }
            // Shows the total next to the spinner, for example "/ 3".
            pageCountLabel.setText("/ " + String.valueOf(pageCount));

            // Fills the first page only, the history positions 0 to pageSize-1. substring(1) drops
            // the leading character of each stored entry.
            if (listview.getItems().size() == 0)
                for (int i = 0; i < pageSize; i++)
                    listview.getItems().add((textFileManager.getLine(((Integer) entryLines.get(i)).intValue())).substring(1));
        } catch (Exception e) {
        }
        // This registration sits outside the try, so the spinners get their handlers even when
        // loading the list throws. Each spinner 0..10 gets the same four hooks: a filter on every
        // key event, the editor's Enter action, a text-change listener and its own focus listener.
        bankSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onBankSpinnerKey(event);
        });
        bankSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onBankSpinnerAction(event);
        });
        bankSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onBankSpinnerChanged(observable, oldValue, newValue);
        });
        // The focus listeners are separate classes per spinner and receive this dialog, so each
        // one can reach the dialog's state when focus changes.
        bankSpinner.focusedProperty().addListener(new BankPageSpinnerListener(this));
        bourseSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onBourseSpinnerKey(event);
        });
        bourseSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onBourseSpinnerAction(event);
        });
        bourseSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onBourseSpinnerChanged(observable, oldValue, newValue);
        });
        bourseSpinner.focusedProperty().addListener(new BoursePageSpinnerListener(this));
        buyAndSellSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onBuyAndSellSpinnerKey(event);
        });
        buyAndSellSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onBuyAndSellSpinnerAction(event);
        });
        buyAndSellSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onBuyAndSellSpinnerChanged(observable, oldValue, newValue);
        });
        buyAndSellSpinner.focusedProperty().addListener(new BuySellPageSpinnerListener(this));
        commoditySpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onCommoditySpinnerKey(event);
        });
        commoditySpinner.getEditor().setOnAction((ActionEvent event) -> {
            onCommoditySpinnerAction(event);
        });
        commoditySpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onCommoditySpinnerChanged(observable, oldValue, newValue);
        });
        commoditySpinner.focusedProperty().addListener(new CommodityPageSpinnerListener(this));
        dividingMoneySpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onDividingMoneySpinnerKey(event);
        });
        dividingMoneySpinner.getEditor().setOnAction((ActionEvent event) -> {
            onDividingMoneySpinnerAction(event);
        });
        dividingMoneySpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onDividingMoneySpinnerChanged(observable, oldValue, newValue);
        });
        dividingMoneySpinner.focusedProperty().addListener(new DividingPageSpinnerListener(this));
        inflationSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onInflationSpinnerKey(event);
        });
        inflationSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onInflationSpinnerAction(event);
        });
        inflationSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onInflationSpinnerChanged(observable, oldValue, newValue);
        });
        inflationSpinner.focusedProperty().addListener(new InflationPageSpinnerListener(this));
        interestSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onInterestSpinnerKey(event);
        });
        interestSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onInterestSpinnerAction(event);
        });
        interestSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onInterestSpinnerChanged(observable, oldValue, newValue);
        });
        interestSpinner.focusedProperty().addListener(new InterestPageSpinnerListener(this));
        internetSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onInternetSpinnerKey(event);
        });
        internetSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onInternetSpinnerAction(event);
        });
        internetSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onInternetSpinnerChanged(observable, oldValue, newValue);
        });
        internetSpinner.focusedProperty().addListener(new InternetPageSpinnerListener(this));
        loanSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onLoanSpinnerKey(event);
        });
        loanSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onLoanSpinnerAction(event);
        });
        loanSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onLoanSpinnerChanged(observable, oldValue, newValue);
        });
        loanSpinner.focusedProperty().addListener(new LoanPageSpinnerListener(this));
        phoneSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onPhoneSpinnerKey(event);
        });
        phoneSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onPhoneSpinnerAction(event);
        });
        phoneSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onPhoneSpinnerChanged(observable, oldValue, newValue);
        });
        phoneSpinner.focusedProperty().addListener(new PhonePageSpinnerListener(this));
        taxSpinner.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onTaxSpinnerKey(event);
        });
        taxSpinner.getEditor().setOnAction((ActionEvent event) -> {
            onTaxSpinnerAction(event);
        });
        taxSpinner.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onTaxSpinnerChanged(observable, oldValue, newValue);
        });
        taxSpinner.focusedProperty().addListener(new TaxPageSpinnerListener(this));
    }

/**
 * Loading a stored entry: the selected tab's fields are filled from a flat sequence of stored
 * values, read one after another through textFileManager.
 */

	// Fills the fields of the selected tab from consecutive stored values, starting after the offset for that tab.
	private void fillFormFromRecord(String name, String page, int offset) {
		
		// Anything not caught inside a tab, including a failure while reading the tab selection,
		// is swallowed here, so this method never throws to its caller.
		try {
			// The selected tab decides which run of values is read. An index of -1 (nothing
			// selected) or above 10 matches no case, so the form is left as it was.
			switch (tabPane.getSelectionModel().getSelectedIndex()) {
			// Each tab has its own try. A failure partway leaves this tab's earlier fields filled
			// and its later fields unchanged, and the catch gives no sign of it.
			case 0: {
				
				//Bank tab
				
				try {
					
					// Each tab's values sit in one consecutive run. findRecordId gives the
					// slot just before that run, so the pre-increment in the first read lands on
					// the run's first value. With an offset of 40, the nine Bank reads take
					// slots 41 to 49.
					int index = findRecordId(name, page, offset);
					
					// The order of these reads is the storage layout. Inserting, removing or
					// swapping a field moves every later field onto its neighbour's value, so any
					// change here has to match the order the values were stored in.
					amountField.setText( textFileManager.getLine(++index) );	
					
					// This parse has no fallback of its own, unlike the guarded combo selections.
					// A value that is not an integer throws, the Bank catch ends the load
					// here, and every field below keeps whatever it held before. parseInt gives the
					// int index; an Integer object would pick select(item) and clear the choice.
					rateUnitBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					
					
					rateField.setText( textFileManager.getLine(++index) );
					minimumBalanceField.setText( textFileManager.getLine(++index) );
					
					// Editable combos take the raw text through their editor. The stored value is
					// shown as it is and is neither parsed nor required to match an item in the
					// list.
					daysInMonthSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					daysInYearSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					// Only the exact string "1" ticks the box. "true", " 1", an empty value or
					// anything else clears it. A null value would throw on equals and leave the
					// remaining Bank fields unfilled.
					if( textFileManager.getLine(++index).equals("1")) {
						operationsCheckBox.setSelected(true);
					}else {
						operationsCheckBox.setSelected(false);
					}
				
					monthInterestField.setText( textFileManager.getLine(++index) );
				
					monthFinalField.setText( textFileManager.getLine(++index) );
					
								
								
				}catch(Exception exxe) {}
				
				
				
			}break;
			
			case 1: {
				
				//Bourse tab
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					
					
					principalField.setText( textFileManager.getLine(++index) );
					

					buyPriceField.setText( textFileManager.getLine(++index) );
				
					sellPriceField.setText( textFileManager.getLine(++index) );
				
					// getLine(++index) runs before Integer.parseInt, so the slot is used up even
					// when parsing fails. Falling back to the first item therefore keeps the reads
					// that follow on their own slots.
					try {
					buyCommissionBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						buyCommissionBox.getSelectionModel().select(0);
					}
				
					buyCommissionValueField.setText( textFileManager.getLine(++index) );  
								
				
					try {
					sellCommissionBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						sellCommissionBox.getSelectionModel().select(0);
					}
					
					
					sellCommissionValueField.setText( textFileManager.getLine(++index) );
					
					numberOfItemsField.setText( textFileManager.getLine(++index) );
					
					resultDollarField.setText( textFileManager.getLine(++index) );
					
					resultPercentField.setText( textFileManager.getLine(++index) );
					buyCommissionField.setText( textFileManager.getLine(++index) );
					sellCommissionField.setText( textFileManager.getLine(++index) );
					remainedAmountField.setText( textFileManager.getLine(++index) );
					// This is the fourteenth Bourse read, so the Bourse run covers slots
					// offset+1 to offset+14.
					bourseFinalField.setText( textFileManager.getLine(++index) );
					
					
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 2: {
				
				//Buy and sell tab
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					
					
					buySellNumberOfItemsField.setText( textFileManager.getLine(++index) );
					

					buySellBuyPriceField.setText( textFileManager.getLine(++index) );

					buySellSellPriceField.setText( textFileManager.getLine(++index) );
				
					try {
					// As with the other guarded selections, a value that is not an integer selects
					// the first item instead, and the next field still reads the following slot.
					buySellBuyCommissionBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						buySellBuyCommissionBox.getSelectionModel().select(0);
					}

					buySellBuyCommissionValueField.setText( textFileManager.getLine(++index) );
					
					try {
					buySellSellCommissionBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						buySellSellCommissionBox.getSelectionModel().select(0);
					}


					buySellSellCommissionValueField.setText( textFileManager.getLine(++index) );
					buySellResultDollarField.setText( textFileManager.getLine(++index) );
					buySellResultPercentField.setText( textFileManager.getLine(++index) );
					buySellBuyCommissionField.setText( textFileManager.getLine(++index) );
					buySellSellCommissionField.setText( textFileManager.getLine(++index) );
					
					buySellAmountField.setText( textFileManager.getLine(++index) );
					buySellRemainedField.setText( textFileManager.getLine(++index) );
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 3: {
				
				//Commodity tab
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					

					
					try {
					categoryBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						categoryBox.getSelectionModel().select(0);
					}
					
					
					currencyPriceField.setText( textFileManager.getLine(++index) );
					referencePriceField.setText( textFileManager.getLine(++index) );   
					
					// This count goes into the editor as text, not through select(int). No integer
					// parsing happens and no fallback to the first item applies.
					referenceNumberSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					try {
						fromUnitBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						fromUnitBox.getSelectionModel().select(0);
					}
					
					referenceQualityField.setText( textFileManager.getLine(++index) );        
					
					try {
						referenceQualityUnitBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						referenceQualityUnitBox.getSelectionModel().select(0);
					}

					yourQuantityField.setText( textFileManager.getLine(++index) );  
					
					try {
						toUnitBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						toUnitBox.getSelectionModel().select(0);
					}
					
					yourQualityField.setText( textFileManager.getLine(++index) );
					
					try {
						yourQualityUnitBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						yourQualityUnitBox.getSelectionModel().select(0);
					}
					
					totalValueField.setText( textFileManager.getLine(++index) );
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 4: {
				// Cleared first, so the group spinner below does not show a row of the last calculation
				// over the loaded value.
				dividingResultReady = false;
				
				//Dividing money tab
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					

					
					dividingAmountField.setText( textFileManager.getLine(++index) );
					totalRemainedGroupsField.setText( textFileManager.getLine(++index) );
					totalRemainedPersonsField.setText( textFileManager.getLine(++index) );   
					totalRemainedField.setText( textFileManager.getLine(++index) ); 
					
					groupNumberSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					
					numberOfPersonsField.setText( textFileManager.getLine(++index) );
					
					personAmountField.setText( textFileManager.getLine(++index) );
					
					allPersonsAmountField.setText( textFileManager.getLine(++index) );
					dividingRemainedField.setText( textFileManager.getLine(++index) );
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 5: {
				
				//Inflation tab
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					

					
					inflationAmountField.setText( textFileManager.getLine(++index) );
					
					try {
					inflationRateBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						inflationRateBox.getSelectionModel().select(0);
					}
					
					inflationRateField.setText( textFileManager.getLine(++index) );
					
					numberOfPeriodsSpinner.getEditor().setText( textFileManager.getLine(++index) );

					inflationFinalField.setText( textFileManager.getLine(++index) );   
								
				
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 6: {
				
				//Interest tab
				
				try {
					
					int index = findRecordId(name, page, offset);

					try {
					calculationTypeBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						calculationTypeBox.getSelectionModel().select(0);
					}
					
					interestInitialAmountField.setText( textFileManager.getLine(++index) );

					interestFinalAmountField.setText( textFileManager.getLine(++index) );
					
					timePeriodsSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					try {
					timePeriodUnitBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						timePeriodUnitBox.getSelectionModel().select(0);
					}

					periodsPerYearSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					try {
					interestTypeBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						interestTypeBox.getSelectionModel().select(0);
					}
					
					interestRateField.setText( textFileManager.getLine(++index) );
					
					try {
					compoundingTypeBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						compoundingTypeBox.getSelectionModel().select(0);
					}
					
					compoundingPeriodsSpinner.getEditor().setText( textFileManager.getLine(++index) );
					interestResultField.setText( textFileManager.getLine(++index) );
					
					
				}catch(Exception exxe) {}
				
			}break;
			
			case 7: {
				// Cleared first, so the unit choices below do not convert the last calculation over
				// the loaded results.
				internetResultReady = false;
				
				//Internet tab
				
				try {
					
					int index = findRecordId(name, page, offset);

					totalDaysSpinner.getEditor().setText( textFileManager.getLine(++index) );
					todaySpinner.getEditor().setText( textFileManager.getLine(++index) );				
					totalVolumeField.setText( textFileManager.getLine(++index) );
					try {
					totalVolumeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						totalVolumeUnitChoice.getSelectionModel().select(0);
					}
					try {
					usedVolumeChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						usedVolumeChoice.getSelectionModel().select(0);
					}

					usedVolumeField.setText( textFileManager.getLine(++index) );
					try {
					usedVolumeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						usedVolumeUnitChoice.getSelectionModel().select(0);
					}
					excessVolumeField.setText( textFileManager.getLine(++index) );
					excessVolumeLabel.setText(volumeDifferenceTexts[excessVolumeField.getText().startsWith("-") ? 1 : 0]);
					try {
					excessVolumeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						excessVolumeUnitChoice.getSelectionModel().select(0);
					}
					remainedVolumeField.setText( textFileManager.getLine(++index) );
					try {
					remainedVolumeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						remainedVolumeUnitChoice.getSelectionModel().select(0);
					}
					currentSituationField.setText( textFileManager.getLine(++index) );
					try {
					currentSituationUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						currentSituationUnitChoice.getSelectionModel().select(0);
					}
					normalSituationField.setText( textFileManager.getLine(++index) );
					try {
					normalSituationUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						normalSituationUnitChoice.getSelectionModel().select(0);
					}
					
				}catch(Exception exxe) {}
				
			}break;
			
			case 8: {
				
				//Loan tab
				
				try {
					
					int index = findRecordId(name, page, offset);

					
					try {
					loanCalculationTypeBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						loanCalculationTypeBox.getSelectionModel().select(0);
					}
					loanAmountField.setText( textFileManager.getLine(++index) );
					paymentAmountField.setText( textFileManager.getLine(++index) );				
					
					numberOfYearsSpinner.getEditor().setText( textFileManager.getLine(++index) );
					paymentsMadeSpinner.getEditor().setText( textFileManager.getLine(++index) );
					
					try {
					loanInterestTypeBox.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						loanInterestTypeBox.getSelectionModel().select(0);
					}

					loanRateField.setText( textFileManager.getLine(++index) );
					paymentsPerYearSpinner.getEditor().setText( textFileManager.getLine(++index) );
					loanResultField.setText( textFileManager.getLine(++index) );
					
					
						
				}catch(Exception exxe) {}
				
			}break;
			
			case 9: {
				// Cleared first, so the unit choices below do not convert the last calculation over
				// the loaded results.
				phoneResultReady = false;
				
				//Phone tab
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					phoneTotalDaysSpinner.getEditor().setText( textFileManager.getLine(++index) );
					phoneTodaySpinner.getEditor().setText( textFileManager.getLine(++index) );
					totalTimeField.setText( textFileManager.getLine(++index) );	
					
										
					try {
					totalTimeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						totalTimeUnitChoice.getSelectionModel().select(0);
					}
					

					try {
					usedTimeChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						usedTimeChoice.getSelectionModel().select(0);
					}
					
					
					
					usedTimeField.setText( textFileManager.getLine(++index) );
					try {
					usedTimeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						usedTimeUnitChoice.getSelectionModel().select(0);
					}
					excessTimeField.setText( textFileManager.getLine(++index) );
					excessTimeLabel.setText(timeDifferenceTexts[excessTimeField.getText().startsWith("-") ? 1 : 0]);
					try {
					excessTimeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						excessTimeUnitChoice.getSelectionModel().select(0);
					}
					remainedTimeField.setText( textFileManager.getLine(++index) );
					try {
					remainedTimeUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						remainedTimeUnitChoice.getSelectionModel().select(0);
					}
					phoneCurrentSituationField.setText( textFileManager.getLine(++index) );
					try {
					phoneCurrentSituationUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						phoneCurrentSituationUnitChoice.getSelectionModel().select(0);
					}
					phoneNormalSituationField.setText( textFileManager.getLine(++index) );
					try {
					phoneNormalSituationUnitChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						phoneNormalSituationUnitChoice.getSelectionModel().select(0);
					}
					
					
					
				}catch(Exception exxe) {}
				
			}break;
			
			// The Tax fields are read the same consecutive way. A title type that fails to parse
			// falls back to the first item without shifting the five text fields after it.
			case 10: {
				
				try {
					
					int index = findRecordId(name, page, offset);
					
					taxAmountField.setText( textFileManager.getLine(++index) );
					try {
					rateChoice.getSelectionModel().select(Integer.parseInt( textFileManager.getLine(++index) ));
					}catch(Exception ee) {
						rateChoice.getSelectionModel().select(0);
					}
					taxRateField.setText( textFileManager.getLine(++index) );
					taxNumberOfItemsField.setText( textFileManager.getLine(++index) );
					ownershipField.setText( textFileManager.getLine(++index) );
					taxQuantityField.setText( textFileManager.getLine(++index) );
					taxFinalValueField.setText( textFileManager.getLine(++index) );
					
				}catch(Exception exxe) {}
				
			}break;
		
		}
		
		
		}
			catch ( Exception exxe ) {
				
				
				
			}
		
	}
    
    

/**
 * Shared dialog helpers: file choosers for opening and saving, record lookup by page, and the help
 * window.
 */


	// Looks up the record id at the given offset of the given page, either among the records matching the last search or among all records.
	private int findRecordId(final String name, final String page, final int offset) {
		// This runs before showingSearchResults is read, so the branch below sees the mode currently
		// selected.
		selectTabDatabase();
		// Pages count from 1, so page "3" with offset 2 gives index 2 * pageSize + 2. A page string that
		// is not a whole number throws NumberFormatException.
		int recordId = offset, index = (Integer.valueOf(page) - 1) * pageSize + recordId;
		// Each query asks for the one-row range [index, index + 1), and get(0) takes that row. An
		// index past the last record leaves nothing to read at 0.
		if (showingSearchResults)
			recordId = (Integer) (searchByPrefix ? textFileManager.findLinesInRange(pattern, matchCase, index, index + 1)
					: textFileManager.findContainingLinesInRange(pattern, matchCase, index, index + 1)).get(0);
		else
			recordId = (Integer) textFileManager.findLinesStartingWithInRange("*", index, index + 1).get(0);
		return recordId;
	}

	// Only the first extension is used as filter and as default suffix.
	private static String chooseFileToOpen(final Stage owner,
			final String title, final String description, final String... extensions) {
		FileChooser chooser = new FileChooser();
		// At least one extension is required; an empty varargs array throws
		// ArrayIndexOutOfBoundsException here.
		String extension = extensions[0];
		chooser.getExtensionFilters().add(new ExtensionFilter(description,
				extension));
		try {
			// If the application directory cannot be resolved because of an encoding error, the
			// chooser starts in the user's home directory instead.
			chooser.setInitialDirectory(new File(AppPaths.getAppDirectory()));
		} catch (UnsupportedEncodingException e) {
			chooser.setInitialDirectory(new File(System.getProperty("user.home")));
		}
		chooser.setTitle(title);
		File file = chooser.showOpenDialog(owner);
		// Null means the dialog was cancelled, and no path is built.
		if (file == null)
			return null;
		else {
			String absolutePath = file.getAbsolutePath();
			// substring(1) drops the leading '*' of a pattern such as "*.txt", leaving ".txt". So
			// "notes" becomes "notes.txt" and "notes.txt" stays as it is.
			if (absolutePath.endsWith(extensions[0].substring(1)))
				return absolutePath;
			return (absolutePath + extensions[0].substring(1));
		}
	}

	/**
	 * The descriptions list is read by the same index as extensions, so it needs at least as many
	 * entries. Each extension is expected in "*.ext" form. Returns null on cancel or when a
	 * directory is chosen.
	 */
	private String chooseFileToSave(final Stage owner, final String title,
			final String initialFileName, final ArrayList descriptions,
			final ArrayList extensions) {
		FileChooser chooser = new FileChooser();
		for (int i = 0; i < extensions.size(); i++) {
			chooser.getExtensionFilters().add(new ExtensionFilter(
					(String) descriptions.get(i), (String) extensions
							.get(i)));
		}
		try {
			chooser.setInitialDirectory(new File(AppPaths.getAppDirectory()));
		} catch (UnsupportedEncodingException e) {
			chooser.setInitialDirectory(new File(System.getProperty("user.home")));
		}
		chooser.setTitle(title);
		chooser.setInitialFileName(initialFileName);
		File file = chooser.showSaveDialog(owner);
		if ((file != null)
				&& (!file.isDirectory())) {
			String absolutePath = file.getAbsolutePath();
			// A path that already ends with any listed extension is returned unchanged. Otherwise
			// the first extension is used as the default.
			for (String extension : (ArrayList<String>) extensions)
				if (absolutePath.endsWith(extension.substring(1)))
					return absolutePath;
			// This only runs when a suffix is being appended. Any exception is ignored, and the
			// extended path is returned whether or not preparation succeeded.
			try {
				textFileManager
						.resetFile(absolutePath
								+ ((String) extensions.get(0)).substring(1));
			} catch (Exception e) {
			}
			return (absolutePath + ((String) extensions.get(0)).substring(1));
		} else
			return null;
	}

	/**
	 * Opens the help window with a support link at the top, fixed help text in the middle and a
	 * close button at the bottom. Each call creates a new stage.
	 */
	protected final void showHelpWindow(final Modality modality) {
		Hyperlink supportLink = new Hyperlink();
		supportLink.setText("Support page: www.facebook.com/example.support.page");
		supportLink.setFocusTraversable(false);
		supportLink.setOnAction(new OpenSupportPageHandler(this));
		TextArea helpArea = new TextArea();
		helpArea.setPrefRowCount(10);
		helpArea.setPrefColumnCount(20);
		helpArea.setWrapText(true);
		helpArea.setText(
				"It is a simple program, but this program uses the most accurate methods for financial calculations.\r\n"
						+ "By this program, you could have a variety of financial calculations more accurate than normal programs.\r\n"
						+ "This program shows large numbers rather than in exponential form.\r\n"
						+ "However, still there are some limits; for example, very large numbers (more than 200 digits) cannot be accept as a data input.\r\n"
						+ "This program can translate to any language. However, \"View Help\" and \"About this program\" will be in English.\r\n"
						+ "\"About this program\" helps you to know about producer and new programs by blogs or social media.\r\n"
						+ "\"View Help\" helps you to have general idea about this program. However, for more information about this program, go to support page on Facebook.\r\n"
						+ "This program has two official languages (English and Persian) which you could use them for creating translation language file.\r\n"
						+ "Go to Settings and select one of the official languages, and click \"Save as...\" button to save the official language. Then, simply create a text file like the official language and set that file as a translated language. Translated file must have enough lines; otherwise, the program will not be translate and will be in English.\r\n"
						+ "This program is designed to be easy to understand and suitable for any user. This program detects the resolution of screen and you do not need to worry about your small or large display.\r\n"
						+ "You also can change font size and colors of this program.\r\n"
						+ "This program uses default font of your system. However, since fonts are not compatible to all languages, if your language is not displayed correctly, change default font of your system.\r\n"
						+ "You could save the result of the calculation into the text file or save it into the database of the program, which is on top of each section.\r\n"
						+ "You could change text color of output file. However, some output files will remain in their normal colors.\r\n"
						+ "If you click database, you could see list of items, which added to the database. Every new item will be add to end of the database and you could set same name to items too. Although that is not recommended!\r\n"
						+ "Try to keep your database as small as possible to have fast loading.\r\n"
						+ "This program uses two types of commission or rate. One of them is in percent (%) and other one is in quantity ($). In quantity, always a fixed amount is the quantity of commission or rate but in percent type, it depends on your amount.\r\n"
						+ "This program has 11 parts for 11 different financial calculations.\r\n"
						+ "Bank:\r\n"
						+ "In this section, interest will be calculate for a month in the year.\r\n"
						+ "Interest will be calculate after all deposit and withdraw operations during the month.\r\n"
						+ "If your amount in any time becomes less than minimum limit, no interest will be consider.\r\n"
						+ "If you save the result of the calculation into the text file, you will see the amount of each day too.\r\n"
						+ "Bourse:\r\n"
						+ "This section is simulation of buying and selling shares in stock market.\r\n"
						+ "In this section, you could calculate how many shares you could buy by your amount. You also see how much your profit it is.\r\n"
						+ "Buy and sell:\r\n"
						+ "In this section, you could calculate something like bourse section, but here you determine how many items you want to buy and sell. In this section, you will find out how much money you need to buy those items, but in bourse section, you do not know how many items (shares) you could buy. You could use these two sections for knowing how many items you could buy or how much money you need to buy them.\r\n"
						+ "Commodity:\r\n"
						+ "In this section, you will find out your commodity value with help of global commodity price.\r\n"
						+ "If the reference price currency is different from your currency, you should know the price of that reference currency, but "
						+ "if your currency is the same as the reference currency, you only need to set the reference currency value to one (1)"
						+ " which shows your currency is equal to the reference currency.\r\n"
						+ "For example, if you want to found out value of your gold coin, choose \"Mass\" from type of commodity, set the reference currency "
						+ "price, and then set the price of reference Gold that is in base of one ounce for 24 Karat gold. However, if you want you "
						+ "could use other types of quality units (percent and per thousand) too. Then you could give your gold coin weight and "
						+ "quality of that to the program and calculate your gold coin value.\r\n"
						+ "Dividing money:\r\n"
						+ "This section helps you to divide the money between members of a group or multiple groups.\r\n"
						+ "Usually there is only one group and you only want to determine the money of each person.\r\n"
						+ "Inflation:\r\n"
						+ "In this section, you could calculate the value of money in future. Value of the money in each period "
						+ "will be change depends on the inflation rate.\r\n"
						+ "This section is also helpful for calculating the future amount of salaries, which usually increases each year. "
						+ "For increasing the value of money, you should set a negative inflation rate.\r\n"
						+ "Interest:\r\n"
						+ "In this section, you could calculate any interest calculation types by any kind of calendars. You only have "
						+ "to specify the number of periods per year. These periods could be days, weeks, or any other type of time. "
						+ "All calculations will be possible similarly.\r\n"
						+ "For example, if you want to calculate the interest biweekly, set the number of weeks to 26 and then you could "
						+ "consider each week as two weeks, if your calendar has 52 weeks per year.\r\n"
						+ "Internet:\r\n"
						+ "In this section, you could calculate your shortage or excess of consumption of your Internet bandwidth. You also could "
						+ "see this information in other units of Internet bandwidth you want.\r\n"
						+ "Loan:\r\n"
						+ "In this section, you could calculate any necessary information about the loan. However, some calculations in this section "
						+ "cannot be possible, because there are not essential formulas to calculating them. For example, in calculating interest "
						+ "rate, this program use the Newton method, which is the most accurate method, but sometimes this method cannot calculate "
						+ "the result. In such cases, program uses an approximate method (David Cantrell\u2019s method).\r\n"
						+ "Phone:\r\n"
						+ "In this section, you could calculate your shortage or excess of consumption of your phone time. You also could see this "
						+ "information in other units of time you want.\r\n"
						+ "Tax:\r\n"
						+ "In all previous sections, tax never considered, but if you should pay tax in any financial affairs, you could calculate "
						+ "quantity of tax and final value of your property in this section.\r\n"
						+ "Tax depends on your ownership, which usually is 100%, "
						+ "but if you do not own whole property, you could change it to something else. For example, if you own a property, but your "
						+ "ownership on that property is 50%, you only need to pay 50% of tax.");
		// Read-only, but it can still be selected and scrolled.
		helpArea.setEditable(false);
		Stage stage = new Stage();
		stage.initOwner(null);
		stage.initModality(modality);
		Image icon = new Image("/Photos/help.png");
		stage.getIcons().setAll(icon);
		BorderPane pane = new BorderPane();
		Button closeButton = new Button(okText);
		closeButton.setMaxWidth(Double.MAX_VALUE);
		// The link is kept out of focus traversal (see above), so Tab moves only between the text
		// area and the close button.
		helpArea.setFocusTraversable(true);
		pane.setTop(supportLink);
		pane.setCenter(helpArea);
		pane.setBottom(closeButton);
		ScrollPane scrollPane = new ScrollPane(pane);
		scrollPane.setFitToWidth(true);
		scrollPane.setFitToHeight(true);
		// The hint sizes only set the initial scene; the stage is maximized below.
		Scene scene = new Scene(scrollPane, widthHint,
				heightHint);
		stage.setScene(scene);
		// The window title is the help menu item's text, while the body text below is fixed.
		stage.setTitle(viewHelpItem.getText());
		applyStylesheet(scene);
		stage.setMaximized(true);
		stage.show();
		scene.getAccelerators().put(
				new KeyCodeCombination(KeyCode.ESCAPE),
				new CloseHelpOnEscapeTask(stage));
		// The text area is read-only, so Enter, like Escape, closes the window even while the text
		// has focus.
		scene.getAccelerators().put(
				new KeyCodeCombination(KeyCode.ENTER),
				new CloseHelpOnEnterTask(stage));
		stage
				.setOnCloseRequest((final WindowEvent event) -> onWindowClose(event));
		closeButton
				.setOnAction((final ActionEvent event) -> closeAndInform(
						stage, event));
	}

/**
 * Exports the on-screen reports to .doc, .html, .xls or plain-text files. The report comes from
 * tabPane and the file format from the chosen file's name.
 */

    private void showExportDialog(Stage parentStage) {
        // savedFormats and savedExtensions are parallel lists. Entry i of one describes entry i of
        // the other, so both must be extended or reordered together. For example, index 2 pairs
        // spreadsheetText with "*.xls".
        ArrayList<String> savedFormats = new ArrayList<String>();
        savedFormats.add(documentText);
        savedFormats.add(htmlText);
        savedFormats.add(spreadsheetText);
        savedFormats.add(plainTextText);
        ArrayList<String> savedExtensions = new ArrayList<String>();
        savedExtensions.add("*.doc");
        savedExtensions.add("*.html");
        savedExtensions.add("*.xls");
        savedExtensions.add("*.txt");
        // The export button's own caption is passed as the dialog title.
        String selectedFile = this.chooseFileToSave(parentStage, this.saveAsItem.getText(), "New", savedFormats, savedExtensions);
        // A null result means no file was chosen. The method returns before the writers are
        // replaced, so the previous writer instances stay as they were.
        if (selectedFile == null) {
            return;
        }
        // New writer objects are created for each export, so nothing added to the previous
        // instances ends up in this file.
        this.htmlWriter = new HtmlWriter();
        this.excelWriter = new ExcelWriter();
        this.wordWriter = new WordWriter();
        // applyZoomFromStylesheet sets the zoomPercent that the exports below pass with the font.
        this.applyZoomFromStylesheet();
        
        // the selected report decides the content, the file extension decides the writer
        switch (this.tabPane.getSelectionModel().getSelectedIndex()) {
            // The first report delegates every format to helper methods.
            case 0: {
                // Matching uses the case-sensitive String.endsWith. "report.html" takes the HTML
                // branch, while "report.HTML" or "report.csv" falls through to plain text. The
                // same rule applies in every case below.
                if (selectedFile.endsWith(".doc")) {
                    this.exportBankReportDoc(selectedFile);
                }
                else if (selectedFile.endsWith(".html")) {
                    this.exportBankReportHtml(selectedFile);
                }
                else if (selectedFile.endsWith(".xls")) {
                    this.exportBankReportXls(selectedFile);
                }
                else {
                    this.exportBankReportTxt(selectedFile);
                }
                break;
            }
            // The second report is written inline as a title followed by twelve label/value pairs.
            // Rows four and five take their label from a choice box instead of a fixed label.
            case 1: {
                // Each format branch ends with break. Only one format is written per call, and the
                // later endsWith checks are skipped.
                if (selectedFile.endsWith(".doc")) {
                    try {
                        // The order of the addLine calls is the order of the output. The title
                        // comes first, then label, value, label, value and so on.
                        this.wordWriter.setFilePath(selectedFile);
                        this.wordWriter.addLine(this.databaseButton2.getText());
                        this.wordWriter.addLine(this.principalLabel.getText());
                        // useGrouping picks the separator for each value as it is written.
                        // Only the value fields are converted, never the labels or the title.
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.principalField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.principalField.getText()));
                        }
                        this.wordWriter.addLine(this.buyPriceLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buyPriceField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buyPriceField.getText()));
                        }
                        this.wordWriter.addLine(this.sellPriceLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.sellPriceField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.sellPriceField.getText()));
                        }
                        // getSelectedItem returns null when nothing is selected in the choice box,
                        // and that null is what addLine receives as this row's label. The cast
                        // does not convert anything. An item that is not a String throws
                        // ClassCastException, which the catch below reports as a save error.
                        this.wordWriter.addLine((String)this.buyCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buyCommissionValueField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buyCommissionValueField.getText()));
                        }
                        this.wordWriter.addLine((String)this.sellCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.sellCommissionValueField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.sellCommissionValueField.getText()));
                        }
                        this.wordWriter.addLine(this.numberOfItemsLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.numberOfItemsField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.numberOfItemsField.getText()));
                        }
                        this.wordWriter.addLine(this.resultDollarLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.resultDollarField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.resultDollarField.getText()));
                        }
                        this.wordWriter.addLine(this.resultPercentLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.resultPercentField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.resultPercentField.getText()));
                        }
                        this.wordWriter.addLine(this.buyCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buyCommissionField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buyCommissionField.getText()));
                        }
                        this.wordWriter.addLine(this.sellCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.sellCommissionField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.sellCommissionField.getText()));
                        }
                        this.wordWriter.addLine(this.remainedAmountLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.remainedAmountField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.remainedAmountField.getText()));
                        }
                        this.wordWriter.addLine(this.bourseFinalLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.bourseFinalField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.bourseFinalField.getText()));
                        }
                        // Font and text colour are set only after all text has been added and just
                        // before save. The .doc output never receives a background colour, unlike
                        // .html and .xls.
                        this.wordWriter.setFont(this.defaultFont, this.zoomPercent);
                        // The int cast truncates each component toward zero, so 200.9 becomes 200.
                        // java.awt.Color rejects components outside 0..255 with
                        // IllegalArgumentException. The catch below reports that as a save error,
                        // and save is then never reached.
                        this.wordWriter.setColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        // save is the last step. Any exception thrown before it leaves this branch
                        // without save being called.
                        this.wordWriter.save();
                    }
                    catch (Exception ex) {
                        // Any exception in the block ends here, including one from the formatter
                        // or from a cast. The user sees localDiskErrorTitle and
                        // localDiskErrorMessage with the file path on its own line. The message
                        // has no owner window, and the method then continues to break.
                        this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // The HTML branch writes the same sequence as the .doc branch. It also sets a
                // background colour before save.
                if (selectedFile.endsWith(".html")) {
                    try {
                        this.htmlWriter.setFilePath(selectedFile);
                        this.htmlWriter.addLine(this.databaseButton2.getText());
                        this.htmlWriter.addLine(this.principalLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.principalField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.principalField.getText()));
                        }
                        this.htmlWriter.addLine(this.buyPriceLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buyPriceField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buyPriceField.getText()));
                        }
                        this.htmlWriter.addLine(this.sellPriceLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.sellPriceField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.sellPriceField.getText()));
                        }
                        this.htmlWriter.addLine((String)this.buyCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buyCommissionValueField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buyCommissionValueField.getText()));
                        }
                        this.htmlWriter.addLine((String)this.sellCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.sellCommissionValueField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.sellCommissionValueField.getText()));
                        }
                        this.htmlWriter.addLine(this.numberOfItemsLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.numberOfItemsField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.numberOfItemsField.getText()));
                        }
                        this.htmlWriter.addLine(this.resultDollarLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.resultDollarField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.resultDollarField.getText()));
                        }
                        this.htmlWriter.addLine(this.resultPercentLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.resultPercentField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.resultPercentField.getText()));
                        }
                        this.htmlWriter.addLine(this.buyCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buyCommissionField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buyCommissionField.getText()));
                        }
                        this.htmlWriter.addLine(this.sellCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.sellCommissionField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.sellCommissionField.getText()));
                        }
                        this.htmlWriter.addLine(this.remainedAmountLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.remainedAmountField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.remainedAmountField.getText()));
                        }
                        this.htmlWriter.addLine(this.bourseFinalLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.bourseFinalField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.bourseFinalField.getText()));
                        }
                        this.htmlWriter.setFont(this.defaultFont, this.zoomPercent);
                        this.htmlWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        // Only the .html and .xls writers receive the background colour. The same
                        // truncation and 0..255 rule applies as for the text colour.
                        this.htmlWriter.setBackgroundColor(new java.awt.Color((int)this.backgroundRed, (int)this.backgroundGreen, (int)this.backgroundBlue));
                        this.htmlWriter.write();
                    }
                    catch (Exception ex) {
                        this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // The .xls branch writes the same sequence as .html, including the background
                // colour.
                if (selectedFile.endsWith(".xls")) {
                    try {
                        this.excelWriter.setFilePath(selectedFile);
                        this.excelWriter.addLine(this.databaseButton2.getText());
                        this.excelWriter.addLine(this.principalLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.principalField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.principalField.getText()));
                        }
                        this.excelWriter.addLine(this.buyPriceLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.buyPriceField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.buyPriceField.getText()));
                        }
                        this.excelWriter.addLine(this.sellPriceLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.sellPriceField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.sellPriceField.getText()));
                        }
                        this.excelWriter.addLine((String)this.buyCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.buyCommissionValueField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.buyCommissionValueField.getText()));
                        }
                        this.excelWriter.addLine((String)this.sellCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.sellCommissionValueField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.sellCommissionValueField.getText()));
                        }
                        this.excelWriter.addLine(this.numberOfItemsLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.numberOfItemsField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.numberOfItemsField.getText()));
                        }
                        this.excelWriter.addLine(this.resultDollarLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.resultDollarField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.resultDollarField.getText()));
                        }
                        this.excelWriter.addLine(this.resultPercentLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.resultPercentField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.resultPercentField.getText()));
                        }
                        this.excelWriter.addLine(this.buyCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.buyCommissionField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.buyCommissionField.getText()));
                        }
                        this.excelWriter.addLine(this.sellCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.sellCommissionField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.sellCommissionField.getText()));
                        }
                        this.excelWriter.addLine(this.remainedAmountLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.remainedAmountField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.remainedAmountField.getText()));
                        }
                        this.excelWriter.addLine(this.bourseFinalLabel.getText());
                        if (this.useGrouping) {
                            this.excelWriter.addLine(this.formatter.groupedDecimal(this.bourseFinalField.getText()));
                        }
                        else {
                            this.excelWriter.addLine(this.formatter.localizedDecimal(this.bourseFinalField.getText()));
                        }
                        this.excelWriter.setFont(this.defaultFont, this.zoomPercent);
                        this.excelWriter.setFontColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        this.excelWriter.setFillColor(new java.awt.Color((int)this.backgroundRed, (int)this.backgroundGreen, (int)this.backgroundBlue));
                        this.excelWriter.save();
                    }
                    catch (Exception ex) {
                        this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // For plain text there is no font, no colour and no save call. Each appendLine call
                // produces one line: the title, then a label, then its value, and so on. textFile
                // is declared inside the case braces, so case 2 can declare its own textFile under
                // the same name.
                TextFileManager textFile = new TextFileManager();
                try {
                    // resetFile is called before setFilePath, both on the chosen path.
                    textFile.resetFile(selectedFile);
                    textFile.setFilePath(selectedFile);
                    textFile.appendLine(this.databaseButton2.getText());
                    textFile.appendLine(this.principalLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.principalField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.principalField.getText()));
                    }
                    textFile.appendLine(this.buyPriceLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buyPriceField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buyPriceField.getText()));
                    }
                    textFile.appendLine(this.sellPriceLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.sellPriceField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.sellPriceField.getText()));
                    }
                    // As in the other formats, a missing selection hands null to appendLine for
                    // this row's label.
                    textFile.appendLine((String)this.buyCommissionBox.getSelectionModel().getSelectedItem());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buyCommissionValueField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buyCommissionValueField.getText()));
                    }
                    textFile.appendLine((String)this.sellCommissionBox.getSelectionModel().getSelectedItem());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.sellCommissionValueField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.sellCommissionValueField.getText()));
                    }
                    textFile.appendLine(this.numberOfItemsLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.numberOfItemsField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.numberOfItemsField.getText()));
                    }
                    textFile.appendLine(this.resultDollarLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.resultDollarField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.resultDollarField.getText()));
                    }
                    textFile.appendLine(this.resultPercentLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.resultPercentField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.resultPercentField.getText()));
                    }
                    textFile.appendLine(this.buyCommissionLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buyCommissionField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buyCommissionField.getText()));
                    }
                    textFile.appendLine(this.sellCommissionLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.sellCommissionField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.sellCommissionField.getText()));
                    }
                    textFile.appendLine(this.remainedAmountLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.remainedAmountField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.remainedAmountField.getText()));
                    }
                    textFile.appendLine(this.bourseFinalLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.bourseFinalField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.bourseFinalField.getText()));
                    }
                }
                catch (Exception ex) {
                    this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                }
                // close sits outside the try, so it runs after both a complete write and a
                // reported failure. An exception thrown by close itself is not caught here and
                // leaves this method.
                textFile.closeWriters();
                break;
            }
            // The third report has eleven label/value pairs, one fewer than the second report.
            // Rows four and five are again labelled from choice boxes. Its .doc, .html and text
            // branches follow the same order and rules as the second report.
            case 2: {
                if (selectedFile.endsWith(".doc")) {
                    try {
                        this.wordWriter.setFilePath(selectedFile);
                        this.wordWriter.addLine(this.databaseButton3.getText());
                        this.wordWriter.addLine(this.buySellNumberOfItemsLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellNumberOfItemsField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellNumberOfItemsField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellBuyPriceLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellBuyPriceField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellBuyPriceField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellSellPriceLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellSellPriceField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellSellPriceField.getText()));
                        }
                        this.wordWriter.addLine((String)this.buySellBuyCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellBuyCommissionValueField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellBuyCommissionValueField.getText()));
                        }
                        this.wordWriter.addLine((String)this.buySellSellCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellSellCommissionValueField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellSellCommissionValueField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellResultDollarLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellResultDollarField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellResultDollarField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellResultPercentLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellResultPercentField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellResultPercentField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellBuyCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellBuyCommissionField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellBuyCommissionField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellSellCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellSellCommissionField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellSellCommissionField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellAmountLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellAmountField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellAmountField.getText()));
                        }
                        this.wordWriter.addLine(this.buySellRemainedLabel.getText());
                        if (this.useGrouping) {
                            this.wordWriter.addLine(this.formatter.groupedDecimal(this.buySellRemainedField.getText()));
                        }
                        else {
                            this.wordWriter.addLine(this.formatter.localizedDecimal(this.buySellRemainedField.getText()));
                        }
                        // As for the second report, font and text colour come after the text. The
                        // .doc output gets no background colour.
                        this.wordWriter.setFont(this.defaultFont, this.zoomPercent);
                        this.wordWriter.setColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        this.wordWriter.save();
                    }
                    catch (Exception ex) {
                        this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    try {
                        this.htmlWriter.setFilePath(selectedFile);
                        this.htmlWriter.addLine(this.databaseButton3.getText());
                        this.htmlWriter.addLine(this.buySellNumberOfItemsLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellNumberOfItemsField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellNumberOfItemsField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellBuyPriceLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellBuyPriceField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellBuyPriceField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellSellPriceLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellSellPriceField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellSellPriceField.getText()));
                        }
                        this.htmlWriter.addLine((String)this.buySellBuyCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellBuyCommissionValueField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellBuyCommissionValueField.getText()));
                        }
                        this.htmlWriter.addLine((String)this.buySellSellCommissionBox.getSelectionModel().getSelectedItem());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellSellCommissionValueField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellSellCommissionValueField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellResultDollarLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellResultDollarField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellResultDollarField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellResultPercentLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellResultPercentField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellResultPercentField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellBuyCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellBuyCommissionField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellBuyCommissionField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellSellCommissionLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellSellCommissionField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellSellCommissionField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellAmountLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellAmountField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellAmountField.getText()));
                        }
                        this.htmlWriter.addLine(this.buySellRemainedLabel.getText());
                        if (this.useGrouping) {
                            this.htmlWriter.addLine(this.formatter.groupedDecimal(this.buySellRemainedField.getText()));
                        }
                        else {
                            this.htmlWriter.addLine(this.formatter.localizedDecimal(this.buySellRemainedField.getText()));
                        }
                        // The .html output of the third report receives font, text colour and
                        // background colour before save.
                        this.htmlWriter.setFont(this.defaultFont, this.zoomPercent);
                        this.htmlWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        this.htmlWriter.setBackgroundColor(new java.awt.Color((int)this.backgroundRed, (int)this.backgroundGreen, (int)this.backgroundBlue));
                        this.htmlWriter.write();
                    }
                    catch (Exception ex) {
                        this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // For .xls, the third report is delegated to a helper method, unlike its inline
                // .doc, .html and text branches. Any error message for this format comes from that
                // method, not from this one.
                if (selectedFile.endsWith(".xls")) {
                    this.exportBuyAndSellReportXls(selectedFile);
                    break;
                }
                // This textFile is scoped to the case 2 block, separate from the one in case 1.
                TextFileManager textFile = new TextFileManager();
                try {
                    textFile.resetFile(selectedFile);
                    textFile.setFilePath(selectedFile);
                    textFile.appendLine(this.databaseButton3.getText());
                    textFile.appendLine(this.buySellNumberOfItemsLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellNumberOfItemsField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellNumberOfItemsField.getText()));
                    }
                    textFile.appendLine(this.buySellBuyPriceLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellBuyPriceField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellBuyPriceField.getText()));
                    }
                    textFile.appendLine(this.buySellSellPriceLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellSellPriceField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellSellPriceField.getText()));
                    }
                    textFile.appendLine((String)this.buySellBuyCommissionBox.getSelectionModel().getSelectedItem());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellBuyCommissionValueField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellBuyCommissionValueField.getText()));
                    }
                    textFile.appendLine((String)this.buySellSellCommissionBox.getSelectionModel().getSelectedItem());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellSellCommissionValueField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellSellCommissionValueField.getText()));
                    }
                    textFile.appendLine(this.buySellResultDollarLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellResultDollarField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellResultDollarField.getText()));
                    }
                    textFile.appendLine(this.buySellResultPercentLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellResultPercentField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellResultPercentField.getText()));
                    }
                    textFile.appendLine(this.buySellBuyCommissionLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellBuyCommissionField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellBuyCommissionField.getText()));
                    }
                    textFile.appendLine(this.buySellSellCommissionLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellSellCommissionField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellSellCommissionField.getText()));
                    }
                    textFile.appendLine(this.buySellAmountLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellAmountField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellAmountField.getText()));
                    }
                    textFile.appendLine(this.buySellRemainedLabel.getText());
                    if (this.useGrouping) {
                        textFile.appendLine(this.formatter.groupedDecimal(this.buySellRemainedField.getText()));
                    }
                    else {
                        textFile.appendLine(this.formatter.localizedDecimal(this.buySellRemainedField.getText()));
                    }
                }
                catch (Exception ex) {
                    this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.localDiskErrorTitle, this.localDiskErrorMessage + System.lineSeparator() + selectedFile);
                }
                // As in case 1, close runs whether or not the write failed, and its own exceptions
                // are not caught.
                textFile.closeWriters();
                break;
            }
            // Reports four to eleven hand every format to helper methods. This method shows no
            // message for them, so any error reporting belongs to those methods.
            case 3: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportCommodityReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportCommodityReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportCommodityReportXls(selectedFile);
                    break;
                }
                this.exportCommodityReportTxt(selectedFile);
                break;
            }
            case 4: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportDividingMoneyReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportDividingMoneyReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportDividingMoneyReportXls(selectedFile);
                    break;
                }
                this.exportDividingMoneyReportTxt(selectedFile);
                break;
            }
            case 5: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportInflationReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportInflationReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportInflationReportXls(selectedFile);
                    break;
                }
                this.exportInflationReportTxt(selectedFile);
                break;
            }
            case 6: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportInterestReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportInterestReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportInterestReportXls(selectedFile);
                    break;
                }
                this.exportInterestReportTxt(selectedFile);
                break;
            }
            case 7: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportInternetReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportInternetReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportInternetReportXls(selectedFile);
                    break;
                }
                this.exportInternetReportTxt(selectedFile);
                break;
            }
            case 8: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportLoanReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportLoanReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportLoanReportXls(selectedFile);
                    break;
                }
                this.exportLoanReportTxt(selectedFile);
                break;
            }
            case 9: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportPhoneReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportPhoneReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportPhoneReportXls(selectedFile);
                    break;
                }
                this.exportPhoneReportTxt(selectedFile);
                break;
            }
            case 10: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportTaxReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportTaxReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportTaxReportXls(selectedFile);
                    break;
                }
                // The last case needs no break because control leaves the switch here anyway. A
                // case added after this one would need a break added here first.
                this.exportTaxReportTxt(selectedFile);
            }
        }
    }



    // Opens the export dialog for the selected tab if it has a result, otherwise warns.
    protected final void openExportDialogOrWarn(Stage owner) {
        // An index of -1 (nothing selected) or anything above 10 falls to default and does
        // nothing, with no warning shown. Each tab is gated only by its own result-ready flag.
        switch (tabPane.getSelectionModel().getSelectedIndex()) {
            case 0 -> {
                if (bankResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 1 -> {
                if (bourseResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 2 -> {
                if (buySellResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 3 -> {
                if (commodityResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 4 -> {
                if (dividingResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 5 -> {
                if (inflationResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 6 -> {
                if (interestResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 7 -> {
                if (internetResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 8 -> {
                if (loanResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 9 -> {
                if (phoneResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            case 10 -> {
                if (taxResultReady) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, resultErrorTitle, resultErrorMessage);
                }
            }
            default -> {
            }
        }
    }

    private void exportDividingMoneyReportTxt(String filePath) {
        TextFileManager writer = new TextFileManager();
        try {
            // The file is reset before its path is set on the writer, and the appends below depend
            // on that order.
            writer.resetFile(filePath);
            writer.setFilePath(filePath);
            writer.appendLine(databaseButton5.getText());
            writer.appendLine(dividingAmountLabel.getText());
            // Only fields A, C, E and G go through the formatter. B, D and F are written exactly
            // as typed.
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(dividingAmountField.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(dividingAmountField.getText()));
            }
            writer.appendLine(totalRemainedGroupsLabel.getText());
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(totalRemainedGroupsField.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(totalRemainedGroupsField.getText()));
            }
            writer.appendLine(totalRemainedPersonsLabel.getText());
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(totalRemainedPersonsField.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(totalRemainedPersonsField.getText()));
            }
            writer.appendLine(totalRemainedLabel.getText());
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(totalRemainedField.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(totalRemainedField.getText()));
            }
            // Arrays personAmounts, allocated and groupRemainders must be at least as long as
            // persons. Otherwise indexing throws, the catch below shows the error dialog, and the
            // file keeps only the rows written before the failure.
            for (int i = 0; i < persons.length; i++) {
                writer.appendLine(groupNumberLabel.getText());
                // Row numbers start at 1 in the file, so index 0 is written as "1".
                writer.appendLine(String.valueOf(i + 1));
                writer.appendLine(numberOfPersonsLabel.getText());
                if (useGrouping) {
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(persons[i])));
                    writer.appendLine(personAmountLabel.getText());
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(personAmounts[i])));
                    writer.appendLine(allPersonsAmountLabel.getText());
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(allocated[i])));
                    writer.appendLine(dividingRemainedLabel.getText());
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(groupRemainders[i])));
                } else {
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(persons[i])));
                    writer.appendLine(personAmountLabel.getText());
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(personAmounts[i])));
                    writer.appendLine(allPersonsAmountLabel.getText());
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(allocated[i])));
                    writer.appendLine(dividingRemainedLabel.getText());
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(groupRemainders[i])));
                }
                writer.appendLine("");
            }
        } catch (Exception ex) {
            // The failing path goes on its own line under the prefix, so the user can see which
            // file was affected.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
        }
        // This sits outside the try, so the writers are closed both after a full write and after a
        // caught failure.
        writer.closeWriters();
    }

    private void exportDividingMoneyReportXls(String filePath) {
        try {
            // The header and row layout below matches exportDividingMoneyReportTxt line for line. A change
            // to one should be made to the other so both outputs keep the same shape.
            excelWriter.setFilePath(filePath);
            excelWriter.addLine(databaseButton5.getText());
            excelWriter.addLine(dividingAmountLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(dividingAmountField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(dividingAmountField.getText()));
            }
            excelWriter.addLine(totalRemainedGroupsLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(totalRemainedGroupsField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(totalRemainedGroupsField.getText()));
            }
            excelWriter.addLine(totalRemainedPersonsLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(totalRemainedPersonsField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(totalRemainedPersonsField.getText()));
            }
            excelWriter.addLine(totalRemainedLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(totalRemainedField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(totalRemainedField.getText()));
            }
            for (int i = 0; i < persons.length; i++) {
                excelWriter.addLine(groupNumberLabel.getText());
                excelWriter.addLine(String.valueOf(i + 1));
                excelWriter.addLine(numberOfPersonsLabel.getText());
                if (useGrouping) {
                    excelWriter.addLine(formatter.groupedDecimal(String.valueOf(persons[i])));
                    excelWriter.addLine(personAmountLabel.getText());
                    excelWriter.addLine(formatter.groupedDecimal(String.valueOf(personAmounts[i])));
                    excelWriter.addLine(allPersonsAmountLabel.getText());
                    excelWriter.addLine(formatter.groupedDecimal(String.valueOf(allocated[i])));
                    excelWriter.addLine(dividingRemainedLabel.getText());
                    excelWriter.addLine(formatter.groupedDecimal(String.valueOf(groupRemainders[i])));
                } else {
                    excelWriter.addLine(formatter.localizedDecimal(String.valueOf(persons[i])));
                    excelWriter.addLine(personAmountLabel.getText());
                    excelWriter.addLine(formatter.localizedDecimal(String.valueOf(personAmounts[i])));
                    excelWriter.addLine(allPersonsAmountLabel.getText());
                    excelWriter.addLine(formatter.localizedDecimal(String.valueOf(allocated[i])));
                    excelWriter.addLine(dividingRemainedLabel.getText());
                    excelWriter.addLine(formatter.localizedDecimal(String.valueOf(groupRemainders[i])));
                }
                excelWriter.addLine("");
            }
            // The text field, text colour and background are written only after all rows, so they
            // follow the data in the report.
            excelWriter.setFont(defaultFont, zoomPercent);
            // The (int) casts drop any fractional part, so 200.9 becomes 200. java.awt.Color
            // rejects components outside 0 to 255 with IllegalArgumentException, which the catch
            // reports as a write error.
            excelWriter.setFontColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
            excelWriter.setFillColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
            // save is reached only when every earlier step succeeded. After a caught
            // exception it is not called.
            excelWriter.save();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }

        

    /**
     * The row count comes from amounts.length, but rates, terms and fees are read with the same
     * index, so each must be at least as long as amounts. A shorter one throws inside the try and
     * ends in the error dialog.
     */
    private void exportDividingMoneyReportHtml(String filePath)
    {
        try
        {
            htmlWriter.setFilePath(filePath);
            htmlWriter.addLine(databaseButton5.getText());
            htmlWriter.addLine(dividingAmountLabel.getText());
            // useGrouping picks grouped or localized form, and each numeric value in this method is
            // checked against the same flag.
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(dividingAmountField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(dividingAmountField.getText()));
            htmlWriter.addLine(totalRemainedGroupsLabel.getText());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(totalRemainedGroupsField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(totalRemainedGroupsField.getText()));
            htmlWriter.addLine(totalRemainedPersonsLabel.getText());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(totalRemainedPersonsField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(totalRemainedPersonsField.getText()));
            htmlWriter.addLine(totalRemainedLabel.getText());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(totalRemainedField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(totalRemainedField.getText()));
            // one block of lines per row, numbered from 1 and followed by an empty line
            for(int i = 0; i < persons.length; i++)
            {
                htmlWriter.addLine(groupNumberLabel.getText());
                htmlWriter.addLine(String.valueOf(i+1));
                htmlWriter.addLine(numberOfPersonsLabel.getText());
                if(useGrouping)
                {
                    htmlWriter.addLine(formatter.groupedDecimal(String.valueOf(persons[i])));
                    htmlWriter.addLine(personAmountLabel.getText());
                    htmlWriter.addLine(formatter.groupedDecimal(String.valueOf(personAmounts[i])));
                    htmlWriter.addLine(allPersonsAmountLabel.getText());
                    htmlWriter.addLine(formatter.groupedDecimal(String.valueOf(allocated[i])));
                    htmlWriter.addLine(dividingRemainedLabel.getText());
                    htmlWriter.addLine(formatter.groupedDecimal(String.valueOf(groupRemainders[i])));
                }
                else
                {
                    htmlWriter.addLine(formatter.localizedDecimal(String.valueOf(persons[i])));
                    htmlWriter.addLine(personAmountLabel.getText());
                    htmlWriter.addLine(formatter.localizedDecimal(String.valueOf(personAmounts[i])));
                    htmlWriter.addLine(allPersonsAmountLabel.getText());
                    htmlWriter.addLine(formatter.localizedDecimal(String.valueOf(allocated[i])));
                    htmlWriter.addLine(dividingRemainedLabel.getText());
                    htmlWriter.addLine(formatter.localizedDecimal(String.valueOf(groupRemainders[i])));
                }
                htmlWriter.addLine("");
            }
            htmlWriter.setFont(defaultFont, zoomPercent);
            // The color components are truncated to int, so 254.9 becomes 254. java.awt.Color
            // throws IllegalArgumentException for a component outside 0 to 255, and that is caught
            // below.
            htmlWriter.setTextColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            htmlWriter.setBackgroundColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, (int)backgroundBlue));
            htmlWriter.write();
        }
        catch(Exception ex)
        {
            // Any exception from the steps above ends here: the message is shown with the target
            // path on its own line, and nothing is rethrown.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage
            + 
            System.lineSeparator() + filePath);
        }
    }

    /**
     * Uses its own file manager for each call instead of a shared field.
     */
    private void exportInflationReportTxt(String filePath)
    {
        TextFileManager file = new TextFileManager();
        try
        {
            file.resetFile(filePath);
            file.setFilePath(filePath);
            file.appendLine(databaseButton6.getText());
            file.appendLine(inflationAmountLabel.getText());
            if(useGrouping)
                file.appendLine(formatter.groupedDecimal(inflationAmountField.getText()));
            else
                file.appendLine(formatter.localizedDecimal(inflationAmountField.getText()));
            file.appendLine((String) inflationRateBox.getSelectionModel().getSelectedItem());
            if(useGrouping)
                file.appendLine(formatter.groupedDecimal(inflationRateField.getText()));
            else
                file.appendLine(formatter.localizedDecimal(inflationRateField.getText()));
            file.appendLine(numberOfPeriodsLabel.getText());
            if(useGrouping)
                file.appendLine(formatter.groupedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
            else
                file.appendLine(formatter.localizedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
            file.appendLine(inflationFinalLabel.getText());
            if(useGrouping)
                file.appendLine(formatter.groupedDecimal(inflationFinalField.getText()));
            else
                file.appendLine(formatter.localizedDecimal(inflationFinalField.getText()));
        }
        catch(Exception ex)
        {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage
            + 
            System.lineSeparator() + filePath);
        }
        // Placed after the catch so the writers are also closed after a failure has been reported.
        file.closeWriters();
    }

    /**
     * Writes the same record fields in the same order and formatting as exportInflationReportTxt, then
     * adds the zoom setting and the text and background colors.
     */
    private void exportInflationReportHtml(String filePath)
    {
        try
        {
            htmlWriter.setFilePath(filePath);
            htmlWriter.addLine(databaseButton6.getText());
            htmlWriter.addLine(inflationAmountLabel.getText());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(inflationAmountField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(inflationAmountField.getText()));
            htmlWriter.addLine((String) inflationRateBox.getSelectionModel().getSelectedItem());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(inflationRateField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(inflationRateField.getText()));
            htmlWriter.addLine(numberOfPeriodsLabel.getText());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
            htmlWriter.addLine(inflationFinalLabel.getText());
            if(useGrouping)
                htmlWriter.addLine(formatter.groupedDecimal(inflationFinalField.getText()));
            else
                htmlWriter.addLine(formatter.localizedDecimal(inflationFinalField.getText()));
            htmlWriter.setFont(defaultFont, zoomPercent);
            htmlWriter.setTextColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            htmlWriter.setBackgroundColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, (int)backgroundBlue));
            htmlWriter.write();
        }
        catch(Exception ex)
        {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage
            + 
            System.lineSeparator() + filePath);
        }
    }



	/**
	 * Writes the form to filePath in a fixed order: first, second, third, choice, fourth, fifth, spinner,
	 * sixth, seventh, then font, text color and background. Anything reading the file back depends
	 * on this order.
	 */
	private void exportInflationReportXls(String filePath) {
			try {
				excelWriter.setFilePath(filePath);

				excelWriter.addLine(databaseButton6.getText());
				excelWriter.addLine(inflationAmountLabel.getText());
				// Numeric fields go through the formatter, grouped or localized per useGrouping,
				// while text fields are written as typed.
				if (useGrouping) {
					excelWriter.addLine(formatter.groupedDecimal(inflationAmountField.getText()));
				} else {
					excelWriter.addLine(formatter.localizedDecimal(inflationAmountField.getText()));
				}
				excelWriter.addLine((String) inflationRateBox.getSelectionModel().getSelectedItem());
				if (useGrouping) {
					excelWriter.addLine(formatter.groupedDecimal(inflationRateField.getText()));
				} else {
					excelWriter.addLine(formatter.localizedDecimal(inflationRateField.getText()));
				}
				excelWriter.addLine(numberOfPeriodsLabel.getText());
				if (useGrouping) {
					excelWriter.addLine(formatter.groupedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
				} else {
					excelWriter.addLine(formatter.localizedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
				}
				excelWriter.addLine(inflationFinalLabel.getText());
				if (useGrouping) {
					excelWriter.addLine(formatter.groupedDecimal(inflationFinalField.getText()));
				} else {
					excelWriter.addLine(formatter.localizedDecimal(inflationFinalField.getText()));
				}

				excelWriter.setFont(defaultFont, zoomPercent);
				// Channels are cast to int, and java.awt.Color throws IllegalArgumentException
				// outside 0 to 255, which lands in the catch below.
				excelWriter.setFontColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
				excelWriter.setFillColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
				excelWriter.save();
			} catch (Exception e) {
				// Any failure shows a modal error with the path on its own line, and nothing is
				// rethrown.
				showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
			}
	}

	/**
	 * Same layout as exportInflationReportXls, but it ends after the text color with no background.
	 */
	private void exportInflationReportDoc(String filePath) {
		try {
			wordWriter.setFilePath(filePath);

			wordWriter.addLine(databaseButton6.getText());
			wordWriter.addLine(inflationAmountLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(inflationAmountField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(inflationAmountField.getText()));
			}
			wordWriter.addLine((String) inflationRateBox.getSelectionModel().getSelectedItem());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(inflationRateField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(inflationRateField.getText()));
			}
			wordWriter.addLine(numberOfPeriodsLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(numberOfPeriodsSpinner.getEditor().getText()));
			}
			wordWriter.addLine(inflationFinalLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(inflationFinalField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(inflationFinalField.getText()));
			}
			wordWriter.setFont(defaultFont, zoomPercent);
			wordWriter.setColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			wordWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}

	/**
	 * Unlike the other two, the number of lines here depends on which controls are visible, so
	 * each optional section shifts every line after it.
	 */
	private void exportInterestReportTxt(String filePath) {
		TextFileManager fileManager = new TextFileManager();
		try {
			fileManager.resetFile(filePath);
			fileManager.setFilePath(filePath);
			fileManager.appendLine(databaseButton7.getText());
			fileManager.appendLine(calculationTypeLabel.getText());
			fileManager.appendLine((String) calculationTypeBox.getSelectionModel().getSelectedItem());
			// Optional sections are written only while their controls are shown.
			if (interestInitialAmountLabel.isVisible()) {
				fileManager.appendLine(interestInitialAmountLabel.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(interestInitialAmountField.getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(interestInitialAmountField.getText()));
				}
			}
			if (interestFinalAmountLabel.isVisible()) {
				fileManager.appendLine(interestFinalAmountLabel.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(interestFinalAmountField.getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(interestFinalAmountField.getText()));
				}
			}
			if (timePeriodsLabel.isVisible()) {
				fileManager.appendLine(timePeriodsLabel.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(timePeriodsSpinner.getEditor().getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(timePeriodsSpinner.getEditor().getText()));
				}
				fileManager.appendLine((String) timePeriodUnitBox.getSelectionModel().getSelectedItem());
			}
			if (periodsPerYearLabel.isVisible()) {
				fileManager.appendLine(periodsPerYearLabel.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(periodsPerYearSpinner.getEditor().getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(periodsPerYearSpinner.getEditor().getText()));
				}
			}
			if (interestTypeLabel.isVisible()) {
				fileManager.appendLine(interestTypeLabel.getText());
				fileManager.appendLine((String) interestTypeBox.getSelectionModel().getSelectedItem());
			}
			if (interestRateLabel.isVisible()) {
				fileManager.appendLine(interestRateLabel.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(interestRateField.getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(interestRateField.getText()));
				}
			}
			if (compoundingTypeBox.isVisible()) {
				fileManager.appendLine((String) compoundingTypeBox.getSelectionModel().getSelectedItem());
				// The preset value is written only when both the choice and its spinner are shown.
				if (compoundingPeriodsSpinner.isVisible()) {
					if (useGrouping) {
						fileManager.appendLine(formatter.groupedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
					} else {
						fileManager.appendLine(formatter.localizedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
					}
				}
			}
			fileManager.appendLine(interestResultLabel.getText());
			if (useGrouping) {
				fileManager.appendLine(formatter.groupedDecimal(interestResultField.getText()));
			} else {
				fileManager.appendLine(formatter.localizedDecimal(interestResultField.getText()));
			}
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
		// Runs after the catch, so the writers are closed whether or not writing succeeded.
		fileManager.closeWriters();
	}




	/**
	 * Writes one value per line in a fixed order. Optional sections are written only when their
	 * control is visible, so a reader must apply the same visibility to tell which line is which.
	 * Any failure, including a cast or color error, ends in an error dialog naming the file.
	 */
	private void exportInterestReportHtml(String filePath) {
		try {
			htmlWriter.setFilePath(filePath);
			htmlWriter.addLine(databaseButton7.getText());
			htmlWriter.addLine(calculationTypeLabel.getText());
			htmlWriter.addLine((String) calculationTypeBox.getSelectionModel().getSelectedItem());
			// Each numeric value follows its label. useGrouping picks grouped digits over the plain
			// localized form, and a reader has to parse whichever form was written.
			if (interestInitialAmountLabel.isVisible()) {
				htmlWriter.addLine(interestInitialAmountLabel.getText());
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(interestInitialAmountField.getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(interestInitialAmountField.getText()));
			}
			if (interestFinalAmountLabel.isVisible()) {
				htmlWriter.addLine(interestFinalAmountLabel.getText());
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(interestFinalAmountField.getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(interestFinalAmountField.getText()));
			}
			// This section writes three lines: the label, the spinner value, then the choice.
			if (timePeriodsLabel.isVisible()) {
				htmlWriter.addLine(timePeriodsLabel.getText());
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(timePeriodsSpinner.getEditor().getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(timePeriodsSpinner.getEditor().getText()));
				htmlWriter.addLine((String) timePeriodUnitBox.getSelectionModel().getSelectedItem());
			}
			if (periodsPerYearLabel.isVisible()) {
				htmlWriter.addLine(periodsPerYearLabel.getText());
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(periodsPerYearSpinner.getEditor().getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(periodsPerYearSpinner.getEditor().getText()));
			}
			if (interestTypeLabel.isVisible()) {
				htmlWriter.addLine(interestTypeLabel.getText());
				htmlWriter.addLine((String) interestTypeBox.getSelectionModel().getSelectedItem());
			}
			if (interestRateLabel.isVisible()) {
				htmlWriter.addLine(interestRateLabel.getText());
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(interestRateField.getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(interestRateField.getText()));
			}
			if (compoundingTypeBox.isVisible()) {
				htmlWriter.addLine((String) compoundingTypeBox.getSelectionModel().getSelectedItem());
				// The seventh choice is written alone when its spinner is hidden, so this section
				// takes one or two lines.
				if (compoundingPeriodsSpinner.isVisible()) {
					if (useGrouping)
						htmlWriter.addLine(formatter.groupedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
					else
						htmlWriter.addLine(formatter.localizedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
				}
			}
			// The final label and value are always written, before the zoom and colors.
			htmlWriter.addLine(interestResultLabel.getText());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(interestResultField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(interestResultField.getText()));
			htmlWriter.setFont(defaultFont, zoomPercent);
			// java.awt.Color needs each component in 0..255. The casts truncate, so 200.7 becomes
			// 200, while 256 or -1 throws and is reported by the catch below.
			htmlWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			htmlWriter.setBackgroundColor(new java.awt.Color((int) backgroundRed,
					(int) backgroundGreen, (int) backgroundBlue));
			htmlWriter.write();
		} catch (Exception e) {
			// The file name goes on its own line under the error prefix.
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
					localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}



	/**
	 * Writes exactly the same sequence as exportInterestReportHtml, only to excelWriter, so the two
	 * must be changed together.
	 */
	private void exportInterestReportXls(String filePath) {
		try {
			excelWriter.setFilePath(filePath);
			excelWriter.addLine(databaseButton7.getText());
			excelWriter.addLine(calculationTypeLabel.getText());
			excelWriter.addLine((String) calculationTypeBox.getSelectionModel().getSelectedItem());
			if (interestInitialAmountLabel.isVisible()) {
				excelWriter.addLine(interestInitialAmountLabel.getText());
				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(interestInitialAmountField.getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(interestInitialAmountField.getText()));
			}
			if (interestFinalAmountLabel.isVisible()) {
				excelWriter.addLine(interestFinalAmountLabel.getText());
				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(interestFinalAmountField.getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(interestFinalAmountField.getText()));
			}
			if (timePeriodsLabel.isVisible()) {
				excelWriter.addLine(timePeriodsLabel.getText());
				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(timePeriodsSpinner.getEditor().getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(timePeriodsSpinner.getEditor().getText()));
				excelWriter.addLine((String) timePeriodUnitBox.getSelectionModel().getSelectedItem());
			}
			if (periodsPerYearLabel.isVisible()) {
				excelWriter.addLine(periodsPerYearLabel.getText());
				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(periodsPerYearSpinner.getEditor().getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(periodsPerYearSpinner.getEditor().getText()));
			}
			if (interestTypeLabel.isVisible()) {
				excelWriter.addLine(interestTypeLabel.getText());
				excelWriter.addLine((String) interestTypeBox.getSelectionModel().getSelectedItem());
			}
			if (interestRateLabel.isVisible()) {
				excelWriter.addLine(interestRateLabel.getText());
				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(interestRateField.getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(interestRateField.getText()));
			}
			if (compoundingTypeBox.isVisible()) {
				excelWriter.addLine((String) compoundingTypeBox.getSelectionModel().getSelectedItem());
				if (compoundingPeriodsSpinner.isVisible()) {
					if (useGrouping)
						excelWriter.addLine(formatter.groupedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
					else
						excelWriter.addLine(formatter.localizedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
				}
			}
			excelWriter.addLine(interestResultLabel.getText());
			if (useGrouping)
				excelWriter.addLine(formatter.groupedDecimal(interestResultField.getText()));
			else
				excelWriter.addLine(formatter.localizedDecimal(interestResultField.getText()));
			excelWriter.setFont(defaultFont, zoomPercent);
			excelWriter.setFontColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			excelWriter.setFillColor(new java.awt.Color((int) backgroundRed,
					(int) backgroundGreen, (int) backgroundBlue));
			excelWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
					localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}

/**
 * Numeric text is written through the formatter below, so the same value can appear in two textual
 * forms depending on useGrouping at the time of writing.
 */

    // Writes the form's current values through wordWriter to the given path.
    // Numeric values are written grouped or localized depending on useGrouping.
    private void exportInterestReportDoc(String filePath) {
        try {

            wordWriter.setFilePath(filePath);
            wordWriter.addLine(databaseButton7.getText());
            wordWriter.addLine(calculationTypeLabel.getText());
            wordWriter.addLine((String) calculationTypeBox.getSelectionModel().getSelectedItem());

            // The line layout depends on which labels are visible. A visible parameter adds its
            // label line and then its value line, and a hidden one adds nothing. The file length
            // therefore varies with the form's state.
            if (interestInitialAmountLabel.isVisible()) {
                wordWriter.addLine(interestInitialAmountLabel.getText());
                if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(interestInitialAmountField.getText()));
                else wordWriter.addLine(formatter.localizedDecimal(interestInitialAmountField.getText()));
            }
            if (interestFinalAmountLabel.isVisible()) {
                wordWriter.addLine(interestFinalAmountLabel.getText());
                if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(interestFinalAmountField.getText()));
                else wordWriter.addLine(formatter.localizedDecimal(interestFinalAmountField.getText()));
                
            }            
            if (timePeriodsLabel.isVisible()) {
                wordWriter.addLine(timePeriodsLabel.getText());
                // Spinners are read through their editor text, so the value typed is what gets
                // saved, even if the spinner has not committed it yet.
                if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(timePeriodsSpinner.getEditor().getText()));
                else wordWriter.addLine(formatter.localizedDecimal(timePeriodsSpinner.getEditor().getText()));
                // The third parameter is the only one in this method that also writes a unit line
                // after its value.
                wordWriter.addLine((String) timePeriodUnitBox.getSelectionModel().getSelectedItem());
            }
            if (periodsPerYearLabel.isVisible()) {
                wordWriter.addLine(periodsPerYearLabel.getText());
                if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(periodsPerYearSpinner.getEditor().getText()));
                else wordWriter.addLine(formatter.localizedDecimal(periodsPerYearSpinner.getEditor().getText()));
            }
            if (interestTypeLabel.isVisible()) {
                wordWriter.addLine(interestTypeLabel.getText());
                wordWriter.addLine((String) interestTypeBox.getSelectionModel().getSelectedItem());
            }
            if (interestRateLabel.isVisible()) {
                wordWriter.addLine(interestRateLabel.getText());
                if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(interestRateField.getText()));
                else wordWriter.addLine(formatter.localizedDecimal(interestRateField.getText()));
            }            
            // The mode line carries no label. Its value line follows only when the spinner is
            // visible too.
            if (compoundingTypeBox.isVisible()) {
                wordWriter.addLine((String) compoundingTypeBox.getSelectionModel().getSelectedItem());
                if (compoundingPeriodsSpinner.isVisible()) {
                    if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
                    else wordWriter.addLine(formatter.localizedDecimal(compoundingPeriodsSpinner.getEditor().getText()));
                }
            }
            
            // The final parameter is written on every save, regardless of visibility.
            wordWriter.addLine(interestResultLabel.getText());
            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(interestResultField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(interestResultField.getText()));
            wordWriter.setFont(defaultFont, zoomPercent);
            // The components are truncated to int, so 200.7 becomes 200. Each must then lie in
            // 0–255, or the Color constructor throws and the error dialog is shown.
            wordWriter.setColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));

            wordWriter.save();
        } catch (Exception e) {
            // Any failure, including a formatting error, ends up here. The path is appended on its
            // own line.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }

    // Writes the export section's values line by line to the given path.
    private void exportInternetReportTxt(String filePath) {
        // Unlike saving, the export layout is fixed at 24 lines whatever is visible.
        TextFileManager fileManager = new TextFileManager();
        try {
            // The file is reset before the path is set and before any line is appended.
            fileManager.resetFile(filePath);
            fileManager.setFilePath(filePath);
            fileManager.appendLine(databaseButton8.getText());
            fileManager.appendLine(totalDaysLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(totalDaysSpinner.getEditor().getText()));
            else fileManager.appendLine(formatter.localizedDecimal(totalDaysSpinner.getEditor().getText()));
            
            fileManager.appendLine(todayLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(todaySpinner.getEditor().getText()));
            else fileManager.appendLine(formatter.localizedDecimal(todaySpinner.getEditor().getText()));
            fileManager.appendLine(totalVolumeLabel.getText());
            
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(totalVolumeField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(totalVolumeField.getText()));
            
            
            fileManager.appendLine((String) totalVolumeUnitChoice.getSelectionModel().getSelectedItem());
            fileManager.appendLine((String) usedVolumeChoice.getSelectionModel().getSelectedItem());
            
            // The fourth value has no label line before it, unlike the values around it.
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(usedVolumeField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(usedVolumeField.getText()));
            
            
            
            fileManager.appendLine((String) usedVolumeUnitChoice.getSelectionModel().getSelectedItem());

            fileManager.appendLine(excessVolumeLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(excessVolumeField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(excessVolumeField.getText()));
            
            
            fileManager.appendLine((String) excessVolumeUnitChoice.getSelectionModel().getSelectedItem());

            fileManager.appendLine(remainedVolumeLabel.getText());
            
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(remainedVolumeField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(remainedVolumeField.getText()));

            fileManager.appendLine((String) remainedVolumeUnitChoice.getSelectionModel().getSelectedItem());
            // The seventh entry is plain text with no label and no numeric formatting.
            fileManager.appendLine(averageUsageLabel.getText());
            fileManager.appendLine(currentSituationLabel.getText());
            
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(currentSituationField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(currentSituationField.getText()));

            fileManager.appendLine((String) currentSituationUnitChoice.getSelectionModel().getSelectedItem());
            fileManager.appendLine(normalSituationLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(normalSituationField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(normalSituationField.getText()));

            fileManager.appendLine((String) normalSituationUnitChoice.getSelectionModel().getSelectedItem());

        } catch (Exception e) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
        }

        // This runs after the try/catch, so the writers are closed after success and after a
        // caught failure alike.
        fileManager.closeWriters();
    }



	// Writes all form values into the HTML file of the given name and saves it.
	private void exportInternetReportHtml(String filePath) {
		try {
			// Each addLine appends at the next position, so the call order below fixes where
			// every value lands: 24 values in all, from the name field through the seventh combo.
			htmlWriter.setFilePath(filePath);
			
			htmlWriter.addLine(databaseButton8.getText());
			htmlWriter.addLine(totalDaysLabel.getText());
			
            if(useGrouping)
         		htmlWriter.addLine(formatter.
         				groupedDecimal(totalDaysSpinner.getEditor().getText()));
            else
         		htmlWriter.addLine(formatter.
         				localizedDecimal(totalDaysSpinner.getEditor().getText()));
            
			htmlWriter.addLine(todayLabel.getText());
			
            // Reading the editor text rather than the spinner value stores what was typed, even if
            // the spinner has not committed it yet.
            if(useGrouping)
            	htmlWriter.addLine(formatter.
     					groupedDecimal(todaySpinner.getEditor().getText()));
            else
            	htmlWriter.addLine(formatter.
     					localizedDecimal(todaySpinner.getEditor().getText()));
			
			htmlWriter.addLine(totalVolumeLabel.getText());
			
             if(useGrouping)
        		htmlWriter.addLine(formatter.
        				groupedDecimal(totalVolumeField.getText()));
             else
        		htmlWriter.addLine(formatter.
        				localizedDecimal(totalVolumeField.getText()));
             
			// With no selection getSelectedItem returns null, and that null is stored as the
			// value; a non-String item fails the cast and ends in the catch block.
			htmlWriter.addLine((String) totalVolumeUnitChoice.getSelectionModel().getSelectedItem());
        	htmlWriter.addLine((String) usedVolumeChoice.getSelectionModel().getSelectedItem());
		            	
            if(useGrouping)
            	htmlWriter.addLine(formatter.
            			groupedDecimal(usedVolumeField.getText()));
            else
            	htmlWriter.addLine(formatter.
            			localizedDecimal(usedVolumeField.getText()));
            
        	htmlWriter.addLine((String) usedVolumeUnitChoice.getSelectionModel().getSelectedItem());
            
			htmlWriter.addLine(excessVolumeLabel.getText());
            
        	if(useGrouping)
             	htmlWriter.addLine(formatter.
             			groupedDecimal(excessVolumeField.getText()));
        	else
             	htmlWriter.addLine(formatter.
             			localizedDecimal(excessVolumeField.getText()));
        	
        	htmlWriter.addLine((String) excessVolumeUnitChoice.getSelectionModel().getSelectedItem());
        	
			htmlWriter.addLine(remainedVolumeLabel.getText());
            
        	if(useGrouping)
             	htmlWriter.addLine(formatter.
             			groupedDecimal(remainedVolumeField.getText()));
        	else
             	htmlWriter.addLine(formatter.
             			localizedDecimal(remainedVolumeField.getText()));
        	
        	htmlWriter.addLine((String) remainedVolumeUnitChoice.getSelectionModel().getSelectedItem());
        	
			htmlWriter.addLine(averageUsageLabel.getText());
			htmlWriter.addLine(currentSituationLabel.getText());
				
        	if(useGrouping)
             	htmlWriter.addLine(formatter.
             			groupedDecimal(currentSituationField.getText()));
        	else
             	htmlWriter.addLine(formatter.
             			localizedDecimal(currentSituationField.getText()));
            
        	htmlWriter.addLine((String) currentSituationUnitChoice.getSelectionModel().getSelectedItem());
        	
			htmlWriter.addLine(normalSituationLabel.getText());
            
        	if(useGrouping)
             	htmlWriter.addLine(formatter.
             			groupedDecimal(normalSituationField.getText()));
        	else
             	htmlWriter.addLine(formatter.
             			localizedDecimal(normalSituationField.getText()));
        	
        	htmlWriter.addLine((String) normalSituationUnitChoice.getSelectionModel().getSelectedItem());
            
			htmlWriter.setFont(defaultFont, zoomPercent);
            
			// The int casts drop any fraction, so 127.9 becomes 127; a channel outside 0 to 255
			// makes the Color constructor throw, and save is then never reached.
			htmlWriter.setTextColor(new java.awt.Color((int) textRed, 
									  (int) textGreen, (int) textBlue));
		            
			htmlWriter.setBackgroundColor(new java.awt.Color((int) backgroundRed, 
									  (int) backgroundGreen, (int) backgroundBlue));
			// Saving comes last, so the profile is written only after all values, the font and
			// both colours are set.
			htmlWriter.write();
		} catch (Exception e) {
			// Any failure, whether from the formatter, a cast, a colour or save itself, shows this
			// one modal error with the file path on a new line. Values appended before the
			// failure stay in the profile object.
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
					localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}
	
	// Writes all form values into the .xls file of the given name and saves it.
	private void exportInternetReportXls(String filePath) {
		try {
			// Mirrors exportInternetReportHtml value for value, so the two sequences must change
			// together when a control is added, removed or moved.
			excelWriter.setFilePath(filePath);
			
			excelWriter.addLine(databaseButton8.getText());
			excelWriter.addLine(totalDaysLabel.getText());
			
            if(useGrouping)
         		excelWriter.addLine(formatter.
         				groupedDecimal(totalDaysSpinner.getEditor().getText()));
            else
         		excelWriter.addLine(formatter.
         				localizedDecimal(totalDaysSpinner.getEditor().getText()));
            
			excelWriter.addLine(todayLabel.getText());
			
            if(useGrouping)
            	excelWriter.addLine(formatter.
     					groupedDecimal(todaySpinner.getEditor().getText()));
            else
            	excelWriter.addLine(formatter.
     					localizedDecimal(todaySpinner.getEditor().getText()));
			
			excelWriter.addLine(totalVolumeLabel.getText());
			
             if(useGrouping)
            	 excelWriter.addLine(formatter.
        				groupedDecimal(totalVolumeField.getText()));
             else
            	 excelWriter.addLine(formatter.
        				localizedDecimal(totalVolumeField.getText()));
             
             excelWriter.addLine((String) totalVolumeUnitChoice.getSelectionModel().getSelectedItem());
        	excelWriter.addLine((String) usedVolumeChoice.getSelectionModel().getSelectedItem());
		            	
            if(useGrouping)
            	excelWriter.addLine(formatter.
            			groupedDecimal(usedVolumeField.getText()));
            else
            	excelWriter.addLine(formatter.
            			localizedDecimal(usedVolumeField.getText()));
            
            excelWriter.addLine((String) usedVolumeUnitChoice.getSelectionModel().getSelectedItem());
            
            excelWriter.addLine(excessVolumeLabel.getText());
            
        	if(useGrouping)
            	excelWriter.addLine(formatter.
             			groupedDecimal(excessVolumeField.getText()));
        	else
            	excelWriter.addLine(formatter.
             			localizedDecimal(excessVolumeField.getText()));
        	
            excelWriter.addLine((String) excessVolumeUnitChoice.getSelectionModel().getSelectedItem());
        	
            excelWriter.addLine(remainedVolumeLabel.getText());
            
        	if(useGrouping)
            	excelWriter.addLine(formatter.
             			groupedDecimal(remainedVolumeField.getText()));
        	else
            	excelWriter.addLine(formatter.
             			localizedDecimal(remainedVolumeField.getText()));
        	
            excelWriter.addLine((String) remainedVolumeUnitChoice.getSelectionModel().getSelectedItem());
        	
            excelWriter.addLine(averageUsageLabel.getText());
            excelWriter.addLine(currentSituationLabel.getText());
				
        	if(useGrouping)
            	excelWriter.addLine(formatter.
             			groupedDecimal(currentSituationField.getText()));
        	else
            	excelWriter.addLine(formatter.
             			localizedDecimal(currentSituationField.getText()));
            
        	excelWriter.addLine((String) currentSituationUnitChoice.getSelectionModel().getSelectedItem());
            
        	excelWriter.addLine(normalSituationLabel.getText());
            
        	if(useGrouping)
            	excelWriter.addLine(formatter.
             			groupedDecimal(normalSituationField.getText()));
        	else
            	excelWriter.addLine(formatter.
             			localizedDecimal(normalSituationField.getText()));
        	
        	excelWriter.addLine((String) normalSituationUnitChoice.getSelectionModel().getSelectedItem());
            
        	excelWriter.setFont(defaultFont, zoomPercent);
            
        	excelWriter.setFontColor(new java.awt.Color((int) textRed, 
					  (int) textGreen, (int) textBlue));
        
        	excelWriter.setFillColor(new java.awt.Color((int) backgroundRed, 
					  (int) backgroundGreen, (int) backgroundBlue));
        	excelWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
					localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}


	/**
	 * Any exception in the body, including one from the Color constructor, ends the save early and
	 * shows the error dialog with the path. The flush is then skipped.
	 */
	private void exportInternetReportDoc(String filePath) {
		try {
			wordWriter.setFilePath(filePath);
			wordWriter.addLine(databaseButton8.getText());
			wordWriter.addLine(totalDaysLabel.getText());
			// Every decimal field follows this pattern: groupedDecimal when useGrouping is set,
			// localizedDecimal otherwise. Keep both branches in step when adding a field.
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(totalDaysSpinner.getEditor().getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(totalDaysSpinner.getEditor().getText()));
			}
			wordWriter.addLine(todayLabel.getText());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(todaySpinner.getEditor().getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(todaySpinner.getEditor().getText()));
			}
			wordWriter.addLine(totalVolumeLabel.getText());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(totalVolumeField.getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(totalVolumeField.getText()));
			}
			wordWriter.addLine((String) totalVolumeUnitChoice.getSelectionModel().getSelectedItem());
			wordWriter.addLine((String) usedVolumeChoice.getSelectionModel().getSelectedItem());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(usedVolumeField.getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(usedVolumeField.getText()));
			}
			wordWriter.addLine((String) usedVolumeUnitChoice.getSelectionModel().getSelectedItem());
			wordWriter.addLine(excessVolumeLabel.getText());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(excessVolumeField.getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(excessVolumeField.getText()));
			}
			wordWriter.addLine((String) excessVolumeUnitChoice.getSelectionModel().getSelectedItem());
			wordWriter.addLine(remainedVolumeLabel.getText());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(remainedVolumeField.getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(remainedVolumeField.getText()));
			}
			wordWriter.addLine((String) remainedVolumeUnitChoice.getSelectionModel().getSelectedItem());
			wordWriter.addLine(averageUsageLabel.getText());
			wordWriter.addLine(currentSituationLabel.getText());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(currentSituationField.getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(currentSituationField.getText()));
			}
			wordWriter.addLine((String) currentSituationUnitChoice.getSelectionModel().getSelectedItem());
			wordWriter.addLine(normalSituationLabel.getText());
			if(useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(normalSituationField.getText())); 
			} else {
				wordWriter.addLine(formatter.localizedDecimal(normalSituationField.getText()));
			}
			wordWriter.addLine((String) normalSituationUnitChoice.getSelectionModel().getSelectedItem());
			wordWriter.setFont(defaultFont, zoomPercent);
			// java.awt.Color needs each component in 0 to 255 after the int cast. For example,
			// 255.9 becomes 255, while 256 or -1 throws IllegalArgumentException, which the catch
			// turns into the error dialog.
			wordWriter.setColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
			wordWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}

	/**
	 * Writes the second set of fields with one appendLine call each, in the order below, so
	 * reordering the calls reorders the output.
	 */
	private void exportPhoneReportTxt(String filePath) {
		// A fresh manager for each export leaves the wordWriter used by exportInternetReportDoc
		// untouched.
		TextFileManager reportWriter = new TextFileManager();
		try {
			reportWriter.resetFile(filePath);
			reportWriter.setFilePath(filePath);
			reportWriter.appendLine(databaseButton10.getText());
			reportWriter.appendLine(phoneTotalDaysLabel.getText());
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(phoneTotalDaysSpinner.getEditor().getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
			}
			reportWriter.appendLine(phoneTodayLabel.getText());
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(phoneTodaySpinner.getEditor().getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(phoneTodaySpinner.getEditor().getText()));
			}
			reportWriter.appendLine(totalTimeLabel.getText());
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(totalTimeField.getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(totalTimeField.getText()));
			}
			reportWriter.appendLine((String) totalTimeUnitChoice.getSelectionModel().getSelectedItem());
			reportWriter.appendLine((String) usedTimeChoice.getSelectionModel().getSelectedItem());
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(usedTimeField.getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(usedTimeField.getText()));
			}
			reportWriter.appendLine((String) usedTimeUnitChoice.getSelectionModel().getSelectedItem());
			reportWriter.appendLine(excessTimeLabel.getText());
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(excessTimeField.getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(excessTimeField.getText()));
			}
			reportWriter.appendLine((String) excessTimeUnitChoice.getSelectionModel().getSelectedItem());
			reportWriter.appendLine(remainedTimeLabel.getText());		
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(remainedTimeField.getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(remainedTimeField.getText()));
			}
			reportWriter.appendLine((String) remainedTimeUnitChoice.getSelectionModel().getSelectedItem());
			reportWriter.appendLine(phoneAverageUsageLabel.getText());	
			reportWriter.appendLine(phoneCurrentSituationLabel.getText());
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(phoneCurrentSituationField.getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(phoneCurrentSituationField.getText()));
			}
			reportWriter.appendLine((String) phoneCurrentSituationUnitChoice.getSelectionModel().getSelectedItem());	
			reportWriter.appendLine(phoneNormalSituationLabel.getText());	
			if(useGrouping) {
				reportWriter.appendLine(formatter.groupedDecimal(phoneNormalSituationField.getText())); 
			} else {
				reportWriter.appendLine(formatter.localizedDecimal(phoneNormalSituationField.getText()));
			}
			reportWriter.appendLine((String) phoneNormalSituationUnitChoice.getSelectionModel().getSelectedItem());
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
		// This sits outside the try so the writers are closed whether or not writing failed.
		reportWriter.closeWriters();
	}



    /**
     * Writes the Phone report as HTML.
     * 
     * @param filePath the path of the file to write
     */
    private void exportPhoneReportHtml(String filePath) {
        // The form values are written first, then the font and both colors, and save comes last,
        // so nothing is saved if an earlier step throws.
        try {
            // The order of the addLine calls fixes the position of each value in the saved
            // profile, so inserting or moving one shifts everything after it. exportPhoneReportXls
            // writes the same sequence and must stay in step.
            htmlWriter.setFilePath(filePath);
            htmlWriter.addLine(databaseButton10.getText());
            htmlWriter.addLine(phoneTotalDaysLabel.getText());
            // decimal inputs are written in grouped or localized form, depending on the setting
            if (useGrouping) {
                // The editor text is read instead of the box value, so text that has been typed
                // but not yet committed is saved too.
                htmlWriter.addLine(formatter.groupedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
            }
            // Plain text fields are written exactly as typed, without decimal formatting.
            htmlWriter.addLine(phoneTodayLabel.getText());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(phoneTodaySpinner.getEditor().getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(phoneTodaySpinner.getEditor().getText()));
            }
            htmlWriter.addLine(totalTimeLabel.getText());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(totalTimeField.getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(totalTimeField.getText()));
            }
            // getSelectedItem returns null when nothing is selected, so an empty selection is
            // passed on as null.
            htmlWriter.addLine((String) totalTimeUnitChoice.getSelectionModel().getSelectedItem());
            htmlWriter.addLine((String) usedTimeChoice.getSelectionModel().getSelectedItem());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(usedTimeField.getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(usedTimeField.getText()));
            }
            htmlWriter.addLine((String) usedTimeUnitChoice.getSelectionModel().getSelectedItem());
            htmlWriter.addLine(excessTimeLabel.getText());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(excessTimeField.getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(excessTimeField.getText()));
            }
            htmlWriter.addLine((String) excessTimeUnitChoice.getSelectionModel().getSelectedItem());
            htmlWriter.addLine(remainedTimeLabel.getText());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(remainedTimeField.getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(remainedTimeField.getText()));
            }
            htmlWriter.addLine((String) remainedTimeUnitChoice.getSelectionModel().getSelectedItem());
            htmlWriter.addLine(phoneAverageUsageLabel.getText());
            htmlWriter.addLine(phoneCurrentSituationLabel.getText());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(phoneCurrentSituationField.getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(phoneCurrentSituationField.getText()));
            }
            htmlWriter.addLine((String) phoneCurrentSituationUnitChoice.getSelectionModel().getSelectedItem());
            htmlWriter.addLine(phoneNormalSituationLabel.getText());
            if (useGrouping) {
                htmlWriter.addLine(formatter.groupedDecimal(phoneNormalSituationField.getText()));
            }
            else {
                htmlWriter.addLine(formatter.localizedDecimal(phoneNormalSituationField.getText()));
            }
            htmlWriter.addLine((String) phoneNormalSituationUnitChoice.getSelectionModel().getSelectedItem());
            htmlWriter.setFont(defaultFont, zoomPercent);
            // java.awt.Color rejects any component outside 0 to 255 with an
            // IllegalArgumentException, which falls into the catch below. The casts truncate, so
            // 255.9 becomes 255 while 256.0 fails.
            htmlWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
            htmlWriter.setBackgroundColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
            htmlWriter.write();
        }
        catch (Exception e) {
            // Every failure, including one from save, ends up here and is not rethrown. The dialog
            // shows the file path on its own line.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }

    /**
     * Writes the Phone report as .xls.
     * 
     * @param filePath the path of the file to write
     */
    private void exportPhoneReportXls(String filePath) {
        try {
            // The values go in the same order as in exportPhoneReportHtml. A field added to one
            // method must be added at the same position in the other.
            excelWriter.setFilePath(filePath);
            excelWriter.addLine(databaseButton10.getText());
            excelWriter.addLine(phoneTotalDaysLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
            }
            excelWriter.addLine(phoneTodayLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(phoneTodaySpinner.getEditor().getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(phoneTodaySpinner.getEditor().getText()));
            }
            excelWriter.addLine(totalTimeLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(totalTimeField.getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(totalTimeField.getText()));
            }
            excelWriter.addLine((String) totalTimeUnitChoice.getSelectionModel().getSelectedItem());
            excelWriter.addLine((String) usedTimeChoice.getSelectionModel().getSelectedItem());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(usedTimeField.getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(usedTimeField.getText()));
            }
            excelWriter.addLine((String) usedTimeUnitChoice.getSelectionModel().getSelectedItem());
            excelWriter.addLine(excessTimeLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(excessTimeField.getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(excessTimeField.getText()));
            }
            excelWriter.addLine((String) excessTimeUnitChoice.getSelectionModel().getSelectedItem());
            excelWriter.addLine(remainedTimeLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(remainedTimeField.getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(remainedTimeField.getText()));
            }
            excelWriter.addLine((String) remainedTimeUnitChoice.getSelectionModel().getSelectedItem());
            excelWriter.addLine(phoneAverageUsageLabel.getText());
            excelWriter.addLine(phoneCurrentSituationLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(phoneCurrentSituationField.getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(phoneCurrentSituationField.getText()));
            }
            excelWriter.addLine((String) phoneCurrentSituationUnitChoice.getSelectionModel().getSelectedItem());
            excelWriter.addLine(phoneNormalSituationLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(phoneNormalSituationField.getText()));
            }
            else {
                excelWriter.addLine(formatter.localizedDecimal(phoneNormalSituationField.getText()));
            }
            excelWriter.addLine((String) phoneNormalSituationUnitChoice.getSelectionModel().getSelectedItem());
            excelWriter.setFont(defaultFont, zoomPercent);
            // Like exportPhoneReportHtml, this throws if any color component falls outside 0 to
            // 255, and then save is never reached.
            excelWriter.setFontColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
            excelWriter.setFillColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
            excelWriter.save();
        }
        catch (Exception e) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }


    /**
     * Writes the settings shown in the form to the given file.
     * @param filePath the path of the file to write
     */
    private void exportPhoneReportDoc(String filePath) {
        try {
            wordWriter.setFilePath(filePath);
            wordWriter.addLine(databaseButton10.getText());
            wordWriter.addLine(phoneTotalDaysLabel.getText());
            // useGrouping picks grouped or localized formatting for each number, so every
            // number in one save uses the same style.
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(phoneTotalDaysSpinner.getEditor().getText()));
            }
            wordWriter.addLine(phoneTodayLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(phoneTodaySpinner.getEditor().getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(phoneTodaySpinner.getEditor().getText()));
            }
            wordWriter.addLine(totalTimeLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(totalTimeField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(totalTimeField.getText()));
            }
            wordWriter.addLine((String) totalTimeUnitChoice.getSelectionModel().getSelectedItem());
            wordWriter.addLine((String) usedTimeChoice.getSelectionModel().getSelectedItem());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(usedTimeField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(usedTimeField.getText()));
            }
            wordWriter.addLine((String) usedTimeUnitChoice.getSelectionModel().getSelectedItem());
            wordWriter.addLine(excessTimeLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(excessTimeField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(excessTimeField.getText()));
            }
            wordWriter.addLine((String) excessTimeUnitChoice.getSelectionModel().getSelectedItem());
            wordWriter.addLine(remainedTimeLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(remainedTimeField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(remainedTimeField.getText()));
            }
            wordWriter.addLine((String) remainedTimeUnitChoice.getSelectionModel().getSelectedItem());
            wordWriter.addLine(phoneAverageUsageLabel.getText());
            wordWriter.addLine(phoneCurrentSituationLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(phoneCurrentSituationField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(phoneCurrentSituationField.getText()));
            }
            wordWriter.addLine((String) phoneCurrentSituationUnitChoice.getSelectionModel().getSelectedItem());
            wordWriter.addLine(phoneNormalSituationLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(phoneNormalSituationField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(phoneNormalSituationField.getText()));
            }
            wordWriter.addLine((String) phoneNormalSituationUnitChoice.getSelectionModel().getSelectedItem());
            // Extra settings and color come after all label and value strings, so they follow the
            // fixed sequence above.
            wordWriter.setFont(defaultFont, zoomPercent);
            // The color channels are cast to int, which drops any fraction (127.9 becomes 127).
            // java.awt.Color rejects channels outside 0 to 255 with an IllegalArgumentException,
            // which the catch below reports as a save error.
            wordWriter.setColor(new java.awt.Color(
                    (int) textRed,
                    (int) textGreen,
                    (int) textBlue
            ));
            // Nothing after this line runs if an earlier step throws.
            wordWriter.save();
        } catch (Exception ex) {
            // Any failure in the steps above ends up here. The message shows the target path on
            // its own line.
            showMessageDialog(
                    null,
                    Modality.APPLICATION_MODAL,
                  localDiskErrorTitle,
                    localDiskErrorMessage + System.lineSeparator() + filePath
            );
        }
    }

    /**
     * Writes the visible settings to the given file.
     *
     * @param filePath the destination file path
     */
    private void exportLoanReportTxt(String filePath) {
        TextFileManager reportWriter = new TextFileManager();
        try {
            reportWriter.resetFile(filePath);
            reportWriter.setFilePath(filePath);
            // Layout is the title, the type label, then the selected type, each on its own line.
            reportWriter.appendLine(databaseButton9.getText());
            reportWriter.appendLine(loanCalculationTypeLabel.getText());
            reportWriter.appendLine((String) loanCalculationTypeBox.getSelectionModel().getSelectedItem());
            // Optional rows are only written while they are shown
            if (loanAmountLabel.isVisible()) {
                reportWriter.appendLine(loanAmountLabel.getText());
                if (useGrouping) {
                    reportWriter.appendLine(formatter.groupedDecimal(loanAmountField.getText()));
                } else {
                    reportWriter.appendLine(formatter.localizedDecimal(loanAmountField.getText()));
                }
            }
            if (paymentAmountLabel.isVisible()) {
                reportWriter.appendLine(paymentAmountLabel.getText());
                if (useGrouping) {
                    reportWriter.appendLine(formatter.groupedDecimal(paymentAmountField.getText()));
                } else {
                    reportWriter.appendLine(formatter.localizedDecimal(paymentAmountField.getText()));
                }
            }
            if (numberOfYearsLabel.isVisible()) {
                reportWriter.appendLine(numberOfYearsLabel.getText());
                if (useGrouping) {
                    reportWriter.appendLine(formatter.groupedDecimal(numberOfYearsSpinner.getEditor().getText()));
                } else {
                    reportWriter.appendLine(formatter.localizedDecimal(numberOfYearsSpinner.getEditor().getText()));
                }
            }
            if (paymentsMadeLabel.isVisible()) {
                reportWriter.appendLine(paymentsMadeLabel.getText());
                if (useGrouping) {
                    reportWriter.appendLine(formatter.groupedDecimal(paymentsMadeSpinner.getEditor().getText()));
                } else {
                    reportWriter.appendLine(formatter.localizedDecimal(paymentsMadeSpinner.getEditor().getText()));
                }
            }
            if (loanInterestTypeLabel.isVisible()) {
                reportWriter.appendLine(loanInterestTypeLabel.getText());
                // This row holds a choice box, so its selection is written as is, without decimal
                // formatting.
                reportWriter.appendLine((String) loanInterestTypeBox.getSelectionModel().getSelectedItem());
            }
            if (loanRateLabel.isVisible()) {
                reportWriter.appendLine(loanRateLabel.getText());
                if (useGrouping) {
                    reportWriter.appendLine(formatter.groupedDecimal(loanRateField.getText()));
                } else {
                    reportWriter.appendLine(formatter.localizedDecimal(loanRateField.getText()));
                }
            }
            if (paymentsPerYearLabel.isVisible()) {
                reportWriter.appendLine(paymentsPerYearLabel.getText());
                if (useGrouping) {
                    reportWriter.appendLine(formatter.groupedDecimal(paymentsPerYearSpinner.getEditor().getText()));
                } else {
                    reportWriter.appendLine(formatter.localizedDecimal(paymentsPerYearSpinner.getEditor().getText()));
                }
            }
            // The last row is always written, whatever is visible.
            reportWriter.appendLine(loanResultLabel.getText());
            if (useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(loanResultField.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(loanResultField.getText()));
            }
        } catch (Exception ex) {
            // Export failures use the same title and message as save failures, with the
            // destination path added.
            showMessageDialog(
                    null,
                    Modality.APPLICATION_MODAL,
                localDiskErrorTitle,
                    localDiskErrorMessage + System.lineSeparator() + filePath
            );
        }
        // Runs after the try block and after the catch, so the writers are closed whether the
        // export succeeded or its failure was reported.
        reportWriter.closeWriters();
    }

/**
 * exportLoanReportHtml and
 * exportLoanReportXls make the same calls in the same order on different writers, so a change to
 * one should be copied to the other.
 */

	/**
	 * Writes the current form values through htmlWriter.
	 *
	 * @param filePath target of the export, also shown in the error message
	 */
	private void exportLoanReportHtml(String filePath) {

		try {
			
			// The target is passed before any form value, so the writer has it before the values
			// arrive.
			htmlWriter.setFilePath(filePath);

			// Write form values.

			htmlWriter.addLine(databaseButton9.getText());
			htmlWriter.addLine(loanCalculationTypeLabel.getText());
			htmlWriter.addLine((String) loanCalculationTypeBox.getSelectionModel().getSelectedItem());
			// A hidden field and its value are skipped entirely, so the number of values written
			// depends on which fields are visible. The order of these blocks sets the order of the
			// written values.
			if (loanAmountLabel.isVisible()) {
				htmlWriter.addLine(loanAmountLabel.getText());

				// The same flag picks grouped or plain localized formatting for every numeric
				// value in this export.
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(loanAmountField.getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(loanAmountField.getText()));
			}
			if (paymentAmountLabel.isVisible()) {
				htmlWriter.addLine(paymentAmountLabel.getText());

				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(paymentAmountField.getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(paymentAmountField.getText()));
			}
			if (numberOfYearsLabel.isVisible()) {
				htmlWriter.addLine(numberOfYearsLabel.getText());
		
				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(numberOfYearsSpinner.getEditor().getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(numberOfYearsSpinner.getEditor().getText()));
			}
			if (paymentsMadeLabel.isVisible()) {
				htmlWriter.addLine(paymentsMadeLabel.getText());

				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(paymentsMadeSpinner.getEditor().getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(paymentsMadeSpinner.getEditor().getText()));
			}
			if (loanInterestTypeLabel.isVisible()) {
				htmlWriter.addLine(loanInterestTypeLabel.getText());
				// The selection model returns null when nothing is selected, and the cast lets
				// that null through to the writer.
				htmlWriter.addLine((String) loanInterestTypeBox.getSelectionModel().getSelectedItem());
			}
			if (loanRateLabel.isVisible()) {
				htmlWriter.addLine(loanRateLabel.getText());

				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(loanRateField.getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(loanRateField.getText()));
			}
			if (paymentsPerYearLabel.isVisible()) {
				htmlWriter.addLine(paymentsPerYearLabel.getText());

				if (useGrouping)
					htmlWriter.addLine(formatter.groupedDecimal(paymentsPerYearSpinner.getEditor().getText()));
				else
					htmlWriter.addLine(formatter.localizedDecimal(paymentsPerYearSpinner.getEditor().getText()));
			}
			// Notes are written whether or not their field is visible.
			htmlWriter.addLine(loanResultLabel.getText());

			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(loanResultField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(loanResultField.getText()));
			
			htmlWriter.setFont(defaultFont, zoomPercent);
			// The casts drop any fraction, so 127.9 becomes 127. java.awt.Color rejects components
			// outside 0 to 255 with an IllegalArgumentException, which lands in the catch below.
			htmlWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			htmlWriter.setBackgroundColor(
					new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
			
			// Write profile settings.
			
			htmlWriter.write();
			
		} catch (final Exception e) {
			
			// Any failure in the sequence ends up here, and the calls already made are not undone.
			// The message is the prefix, a line break, then the target, for example "prefix", a
			// line break, "target".
			showMessageDialog(
					null, 
					Modality.APPLICATION_MODAL,
					localDiskErrorTitle,
					localDiskErrorMessage
							+ System.lineSeparator()
							+ filePath);
		};
	}

	/**
	 * Writes the current form values through excelWriter.
	 *
	 * @param filePath target of the export, also shown in the error message
	 */
	private void exportLoanReportXls(String filePath) {

		try {
			
			// Mirrors exportLoanReportHtml on excelWriter. The target again goes first.
			excelWriter.setFilePath(filePath);

			// Write form values.

			excelWriter.addLine(databaseButton9.getText());
			excelWriter.addLine(loanCalculationTypeLabel.getText());
			excelWriter.addLine((String) loanCalculationTypeBox.getSelectionModel().getSelectedItem());
			if (loanAmountLabel.isVisible()) {
				excelWriter.addLine(loanAmountLabel.getText());

				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(loanAmountField.getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(loanAmountField.getText()));
			}
			if (paymentAmountLabel.isVisible()) {
				excelWriter.addLine(paymentAmountLabel.getText());

				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(paymentAmountField.getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(paymentAmountField.getText()));
			}
			if (numberOfYearsLabel.isVisible()) {
				excelWriter.addLine(numberOfYearsLabel.getText());
		
				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(numberOfYearsSpinner.getEditor().getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(numberOfYearsSpinner.getEditor().getText()));
			}
			if (paymentsMadeLabel.isVisible()) {
				excelWriter.addLine(paymentsMadeLabel.getText());

				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(paymentsMadeSpinner.getEditor().getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(paymentsMadeSpinner.getEditor().getText()));
			}
			if (loanInterestTypeLabel.isVisible()) {
				excelWriter.addLine(loanInterestTypeLabel.getText());
				excelWriter.addLine((String) loanInterestTypeBox.getSelectionModel().getSelectedItem());
			}
			if (loanRateLabel.isVisible()) {
				excelWriter.addLine(loanRateLabel.getText());

				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(loanRateField.getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(loanRateField.getText()));
			}
			if (paymentsPerYearLabel.isVisible()) {
				excelWriter.addLine(paymentsPerYearLabel.getText());

				if (useGrouping)
					excelWriter.addLine(formatter.groupedDecimal(paymentsPerYearSpinner.getEditor().getText()));
				else
					excelWriter.addLine(formatter.localizedDecimal(paymentsPerYearSpinner.getEditor().getText()));
			}
			excelWriter.addLine(loanResultLabel.getText());

			if (useGrouping)
				excelWriter.addLine(formatter.groupedDecimal(loanResultField.getText()));
			else
				excelWriter.addLine(formatter.localizedDecimal(loanResultField.getText()));
			
			excelWriter.setFont(defaultFont, zoomPercent);
			excelWriter.setFontColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			// A background component outside 0 to 255 fails here and shows the same error dialog.
			excelWriter.setFillColor(
					new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));

			// Write profile settings.
			
			excelWriter.save();

		} catch (final Exception e) {
			
			showMessageDialog(
					null, 
					Modality.APPLICATION_MODAL,
					localDiskErrorTitle,
					localDiskErrorMessage
							+ System.lineSeparator()
							+ filePath);
		};
	}


	/**
	 * Writes the visible record fields and the text appearance to the given file.
	 */
	private void exportLoanReportDoc(String filePath) {
		// Hidden fields are skipped along with their values, so the number of lines and their
		// positions depend on which fields were visible. A reader of this file has to know the
		// same visibility to match values to labels.
		try {
			wordWriter.setFilePath(filePath);

			// Basic record fields
			wordWriter.addLine(databaseButton9.getText());
			wordWriter.addLine(loanCalculationTypeLabel.getText());
			// The selection model returns null when nothing is selected.
			wordWriter.addLine((String) loanCalculationTypeBox.getSelectionModel().getSelectedItem());
			if (loanAmountLabel.isVisible()) {
				wordWriter.addLine(loanAmountLabel.getText());
				// Each visible field writes a label line followed by its value line. The flag
				// picks grouped or plain localized formatting for every numeric value in the file.
				if (useGrouping)
					wordWriter.addLine(formatter.groupedDecimal(loanAmountField.getText()));
				else
					wordWriter.addLine(formatter.localizedDecimal(loanAmountField.getText()));
			}
			if (paymentAmountLabel.isVisible()) {
				wordWriter.addLine(paymentAmountLabel.getText());
				if (useGrouping)
					wordWriter.addLine(formatter.groupedDecimal(paymentAmountField.getText()));
				else
					wordWriter.addLine(formatter.localizedDecimal(paymentAmountField.getText()));
			}
			if (numberOfYearsLabel.isVisible()) {
				wordWriter.addLine(numberOfYearsLabel.getText());
				if (useGrouping)
					wordWriter.addLine(formatter.groupedDecimal(numberOfYearsSpinner.getEditor().getText()));
				else
					wordWriter.addLine(formatter.localizedDecimal(numberOfYearsSpinner.getEditor().getText()));
			}
			if (paymentsMadeLabel.isVisible()) {
				wordWriter.addLine(paymentsMadeLabel.getText());
				if (useGrouping)
					wordWriter.addLine(formatter.groupedDecimal(paymentsMadeSpinner.getEditor().getText()));
				else
					wordWriter.addLine(formatter.localizedDecimal(paymentsMadeSpinner.getEditor().getText()));
			}
			if (loanInterestTypeLabel.isVisible()) {
				wordWriter.addLine(loanInterestTypeLabel.getText());
				wordWriter.addLine((String) loanInterestTypeBox.getSelectionModel().getSelectedItem());
			}
			if (loanRateLabel.isVisible()) {
				wordWriter.addLine(loanRateLabel.getText());
				if (useGrouping)
					wordWriter.addLine(formatter.groupedDecimal(loanRateField.getText()));
				else
					wordWriter.addLine(formatter.localizedDecimal(loanRateField.getText()));
			}
			if (paymentsPerYearLabel.isVisible()) {
				wordWriter.addLine(paymentsPerYearLabel.getText());
				if (useGrouping)
					wordWriter.addLine(formatter.groupedDecimal(paymentsPerYearSpinner.getEditor().getText()));
				else
					wordWriter.addLine(formatter.localizedDecimal(paymentsPerYearSpinner.getEditor().getText()));
			}

			// Title value and appearance
			wordWriter.addLine(loanResultLabel.getText());
			if (useGrouping)
				wordWriter.addLine(formatter.groupedDecimal(loanResultField.getText()));
			else
				wordWriter.addLine(formatter.localizedDecimal(loanResultField.getText()));
			wordWriter.setFont(defaultFont, zoomPercent);
			// The int Color constructor rejects any component outside 0–255, and the catch below
			// reports that as a write error. The cast truncates, so 200.9 becomes 200.
			wordWriter.setColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));

			wordWriter.save();
		} catch (Exception e) {
			// Any exception, whether from formatting, color or writing, stops the remaining
			// writes. The dialog puts the file name on its own line.
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}

	/**
	 * Writes the record fields to the given text file.
	 */
	private void exportTaxReportTxt(String filePath) {
		// A fresh manager per call means no writer state is shared with the other save methods.
		TextFileManager writerFile = new TextFileManager();
		try {
			writerFile.resetFile(filePath);
			writerFile.setFilePath(filePath);
			// Unlike the visibility-dependent save, this always writes the same eleven lines in a
			// fixed order.
			writerFile.appendLine(databaseButton11.getText());
			writerFile.appendLine(taxAmountLabel.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(taxAmountField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(taxAmountField.getText()));
			writerFile.appendLine((String) rateChoice.getSelectionModel().getSelectedItem());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(taxRateField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(taxRateField.getText()));
			writerFile.appendLine(taxNumberOfItemsLabel.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(taxNumberOfItemsField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(taxNumberOfItemsField.getText()));
			writerFile.appendLine(ownershipLabel.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(ownershipField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(ownershipField.getText()));
			writerFile.appendLine(taxQuantityLabel.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(taxQuantityField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(taxQuantityField.getText()));
			writerFile.appendLine(taxFinalValueLabel.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(taxFinalValueField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(taxFinalValueField.getText()));
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
		// Placed after the catch, so the writers are closed whether or not an exception was
		// reported.
		writerFile.closeWriters();
	}

	/**
	 * Writes the record fields with text and background appearance to the given file.
	 */
	private void exportTaxReportHtml(String filePath) {
		try {
			htmlWriter.setFilePath(filePath);

			// Basic record fields
			htmlWriter.addLine(databaseButton11.getText());
			htmlWriter.addLine(taxAmountLabel.getText());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(taxAmountField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(taxAmountField.getText()));
			htmlWriter.addLine((String) rateChoice.getSelectionModel().getSelectedItem());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(taxRateField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(taxRateField.getText()));
			htmlWriter.addLine(taxNumberOfItemsLabel.getText());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(taxNumberOfItemsField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(taxNumberOfItemsField.getText()));
			htmlWriter.addLine(ownershipLabel.getText());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(ownershipField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(ownershipField.getText()));
			htmlWriter.addLine(taxQuantityLabel.getText());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(taxQuantityField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(taxQuantityField.getText()));
			htmlWriter.addLine(taxFinalValueLabel.getText());
			if (useGrouping)
				htmlWriter.addLine(formatter.groupedDecimal(taxFinalValueField.getText()));
			else
				htmlWriter.addLine(formatter.localizedDecimal(taxFinalValueField.getText()));

			// Text and background appearance
			htmlWriter.setFont(defaultFont, zoomPercent);
			htmlWriter.setTextColor(
					new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			// Both colors are subject to the same 0–255 limit per component.
			htmlWriter.setBackgroundColor(
					new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));

			htmlWriter.write();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
		}
	}



    /** Writes the Tax report as a Word document. */
    private void exportTaxReportDoc(String filePath) {
        try {
            wordWriter.setFilePath(filePath);
            wordWriter.addLine(databaseButton11.getText());
            wordWriter.addLine(taxAmountLabel.getText());

            // Number format depends on the useGrouping flag.
            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(taxAmountField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(taxAmountField.getText()));

            // When nothing is selected the selected item is null, and casting null to String does
            // not throw, so null reaches addLine.
            wordWriter.addLine((String) rateChoice.getSelectionModel().getSelectedItem());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(taxRateField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(taxRateField.getText()));

            wordWriter.addLine(taxNumberOfItemsLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(taxNumberOfItemsField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(taxNumberOfItemsField.getText()));

            wordWriter.addLine(ownershipLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(ownershipField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(ownershipField.getText()));

            wordWriter.addLine(taxQuantityLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(taxQuantityField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(taxQuantityField.getText()));

            wordWriter.addLine(taxFinalValueLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(taxFinalValueField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(taxFinalValueField.getText()));

            // Remaining settings:
            wordWriter.setFont(defaultFont, zoomPercent);
            // java.awt.Color needs each component in 0..255 or it throws IllegalArgumentException,
            // which the catch below reports. The (int) cast truncates, so 127.9 becomes 127.
            wordWriter.setColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            // Reached only when every earlier write succeeded. On an exception the record is not
            // finished.
            wordWriter.save();
        }
        catch (Exception e) {
            // The message shows the error prefix, then the path on its own line using the platform
            // separator. The exception itself is not shown.
            showMessageDialog(null,
                              Modality.APPLICATION_MODAL,
                              localDiskErrorTitle,
                              localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }

    /** Writes the table fields and its rows as a record. */
    private void exportDividingMoneyReportDoc(String filePath) {
        try {
            wordWriter.setFilePath(filePath);
            wordWriter.addLine(databaseButton5.getText());
            wordWriter.addLine(dividingAmountLabel.getText());

            // Number format depends on the useGrouping flag.
            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(dividingAmountField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(dividingAmountField.getText()));

            wordWriter.addLine(totalRemainedGroupsLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(totalRemainedGroupsField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(totalRemainedGroupsField.getText()));

            wordWriter.addLine(totalRemainedPersonsLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(totalRemainedPersonsField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(totalRemainedPersonsField.getText()));

            wordWriter.addLine(totalRemainedLabel.getText());

            if (useGrouping) wordWriter.addLine(formatter.groupedDecimal(totalRemainedField.getText()));
            else wordWriter.addLine(formatter.localizedDecimal(totalRemainedField.getText()));

            // Table items:
            for (int i = 0; i < persons.length; i++) {
                // Each row writes 11 values: label, index, numberOfPersonsLabel, four numbers with three
                // separators between them, and a closing blank. personAmounts, allocated and groupRemainders must be at
                // least as long as persons, or the index exception ends up in the catch.
                wordWriter.addLine(groupNumberLabel.getText());
                // The index is 1-based, so i = 0 is written as "1".
                wordWriter.addLine(String.valueOf(i + 1));
                wordWriter.addLine(numberOfPersonsLabel.getText());
                
                if (useGrouping) {
                    // Each number is turned into text with String.valueOf and then formatted, so a
                    // value of 2.5 is formatted from "2.5".
                    wordWriter.addLine(formatter.groupedDecimal(String.valueOf(persons[i])));
                    wordWriter.addLine(personAmountLabel.getText());
                    wordWriter.addLine(formatter.groupedDecimal(String.valueOf(personAmounts[i])));
                    wordWriter.addLine(allPersonsAmountLabel.getText());
                    wordWriter.addLine(formatter.groupedDecimal(String.valueOf(allocated[i])));
                    wordWriter.addLine(dividingRemainedLabel.getText());
                    wordWriter.addLine(formatter.groupedDecimal(String.valueOf(groupRemainders[i])));
                }
                else {
                    wordWriter.addLine(formatter.localizedDecimal(String.valueOf(persons[i])));
                    wordWriter.addLine(personAmountLabel.getText());
                    wordWriter.addLine(formatter.localizedDecimal(String.valueOf(personAmounts[i])));
                    wordWriter.addLine(allPersonsAmountLabel.getText());
                    wordWriter.addLine(formatter.localizedDecimal(String.valueOf(allocated[i])));
                    wordWriter.addLine(dividingRemainedLabel.getText());
                    wordWriter.addLine(formatter.localizedDecimal(String.valueOf(groupRemainders[i])));
                }
                
                // The blank value ends each row group, so every row has the same width.
                wordWriter.addLine("");
            }
            
            // Remaining settings:
            wordWriter.setFont(defaultFont, zoomPercent);
            wordWriter.setColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            wordWriter.save();
        }
        catch (Exception e) {
            showMessageDialog(null,
                              Modality.APPLICATION_MODAL,
                              localDiskErrorTitle,
                              localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }

    /** Writes the Tax report as .xls, including the background color. */
    private void exportTaxReportXls(String filePath) {
        try {
            // Writes the same columns, in the same order, as exportTaxReportDoc, but to
            // excelWriter instead of wordWriter.
            excelWriter.setFilePath(filePath);
            excelWriter.addLine(databaseButton11.getText());
            excelWriter.addLine(taxAmountLabel.getText());

            // Number format depends on the useGrouping flag.
            if (useGrouping) excelWriter.addLine(formatter.groupedDecimal(taxAmountField.getText()));
            else excelWriter.addLine(formatter.localizedDecimal(taxAmountField.getText()));

            excelWriter.addLine((String) rateChoice.getSelectionModel().getSelectedItem());

            if (useGrouping) excelWriter.addLine(formatter.groupedDecimal(taxRateField.getText()));
            else excelWriter.addLine(formatter.localizedDecimal(taxRateField.getText()));

            excelWriter.addLine(taxNumberOfItemsLabel.getText());

            if (useGrouping) excelWriter.addLine(formatter.groupedDecimal(taxNumberOfItemsField.getText()));
            else excelWriter.addLine(formatter.localizedDecimal(taxNumberOfItemsField.getText()));

            excelWriter.addLine(ownershipLabel.getText());

            if (useGrouping) excelWriter.addLine(formatter.groupedDecimal(ownershipField.getText()));
            else excelWriter.addLine(formatter.localizedDecimal(ownershipField.getText()));

            excelWriter.addLine(taxQuantityLabel.getText());

            if (useGrouping) excelWriter.addLine(formatter.groupedDecimal(taxQuantityField.getText()));
            else excelWriter.addLine(formatter.localizedDecimal(taxQuantityField.getText()));

            excelWriter.addLine(taxFinalValueLabel.getText());

            if (useGrouping) excelWriter.addLine(formatter.groupedDecimal(taxFinalValueField.getText()));
            else excelWriter.addLine(formatter.localizedDecimal(taxFinalValueField.getText()));

            // Remaining settings:
            excelWriter.setFont(defaultFont, zoomPercent);
            excelWriter.setFontColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            // The background color is written only in this record and comes after the text color.
            excelWriter.setFillColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, (int)backgroundBlue));
            excelWriter.save();
        }
        catch (Exception e) {
            showMessageDialog(null,
                              Modality.APPLICATION_MODAL,
                              localDiskErrorTitle,
                              localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }



  /**
   * Writes the fields in a fixed order that exportCommodityReportHtml repeats; a field added, removed
   * or moved in one method but not the other makes the two outputs differ line by line.
   */
  private void exportCommodityReportTxt(String filePath) {
    TextFileManager textFile = new TextFileManager();
    try {
      textFile.resetFile(filePath);
      textFile.setFilePath(filePath);
      textFile.appendLine(databaseButton4.getText());
      textFile.appendLine(typeLabel.getText());
      // A selected item that is not a String throws ClassCastException here, which the catch below
      // reports like any write error.
      textFile.appendLine((String) categoryBox.getSelectionModel().getSelectedItem());
      textFile.appendLine(referencePriceLabel.getText());
      // Only the numeric fields go through the formatter, grouped or localized per useGrouping;
      // free-text fields are written as typed.
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(currencyPriceField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(currencyPriceField.getText()));
      }
      textFile.appendLine(referenceLabel.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(referencePriceField.getText()));
        textFile.appendLine(formatter.groupedDecimal(referenceNumberSpinner.getEditor().getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(referencePriceField.getText()));
        textFile.appendLine(formatter.localizedDecimal(referenceNumberSpinner.getEditor().getText()));
      }
      textFile.appendLine((String) fromUnitBox.getSelectionModel().getSelectedItem());
      textFile.appendLine(referenceQualityLabel.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(referenceQualityField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(referenceQualityField.getText()));
      }
      textFile.appendLine((String) referenceQualityUnitBox.getSelectionModel().getSelectedItem());
      textFile.appendLine(yourLabel.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(yourQuantityField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(yourQuantityField.getText()));
      }
      textFile.appendLine((String) toUnitBox.getSelectionModel().getSelectedItem());
      textFile.appendLine(yourQualityLabel.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(yourQualityField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(yourQualityField.getText()));
      }
      textFile.appendLine((String) yourQualityUnitBox.getSelectionModel().getSelectedItem());
      textFile.appendLine(totalValueLabel.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(totalValueField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(totalValueField.getText()));
      }
    } catch (Exception e) {
      // Any failure stops writing at that field, so the file can hold only the lines written
      // before it.
      showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage
          + System.lineSeparator() + filePath);
    }
    // Outside the try, so writers are closed whether or not a field failed.
    textFile.closeWriters();
  }

  private void exportCommodityReportHtml(String filePath) {
    try {
      htmlWriter.setFilePath(filePath);
      htmlWriter.addLine(databaseButton4.getText());
      htmlWriter.addLine(typeLabel.getText());
      htmlWriter.addLine((String) categoryBox.getSelectionModel().getSelectedItem());
      htmlWriter.addLine(referencePriceLabel.getText());
      if (useGrouping) {
        htmlWriter.addLine(formatter.groupedDecimal(currencyPriceField.getText()));
      } else {
        htmlWriter.addLine(formatter.localizedDecimal(currencyPriceField.getText()));
      }
      htmlWriter.addLine(referenceLabel.getText());
      if (useGrouping) {
        htmlWriter.addLine(formatter.groupedDecimal(referencePriceField.getText()));
        htmlWriter.addLine(formatter.groupedDecimal(referenceNumberSpinner.getEditor().getText()));
      } else {
        htmlWriter.addLine(formatter.localizedDecimal(referencePriceField.getText()));
        htmlWriter.addLine(formatter.localizedDecimal(referenceNumberSpinner.getEditor().getText()));
      }
      htmlWriter.addLine((String) fromUnitBox.getSelectionModel().getSelectedItem());
      htmlWriter.addLine(referenceQualityLabel.getText());
      if (useGrouping) {
        htmlWriter.addLine(formatter.groupedDecimal(referenceQualityField.getText()));
      } else {
        htmlWriter.addLine(formatter.localizedDecimal(referenceQualityField.getText()));
      }
      htmlWriter.addLine((String) referenceQualityUnitBox.getSelectionModel().getSelectedItem());
      htmlWriter.addLine(yourLabel.getText());
      if (useGrouping) {
        htmlWriter.addLine(formatter.groupedDecimal(yourQuantityField.getText()));
      } else {
        htmlWriter.addLine(formatter.localizedDecimal(yourQuantityField.getText()));
      }
      htmlWriter.addLine((String) toUnitBox.getSelectionModel().getSelectedItem());
      htmlWriter.addLine(yourQualityLabel.getText());
      if (useGrouping) {
        htmlWriter.addLine(formatter.groupedDecimal(yourQualityField.getText()));
      } else {
        htmlWriter.addLine(formatter.localizedDecimal(yourQualityField.getText()));
      }
      htmlWriter.addLine((String) yourQualityUnitBox.getSelectionModel().getSelectedItem());
      htmlWriter.addLine(totalValueLabel.getText());
      if (useGrouping) {
        htmlWriter.addLine(formatter.groupedDecimal(totalValueField.getText()));
      } else {
        htmlWriter.addLine(formatter.localizedDecimal(totalValueField.getText()));
      }
      // Unlike exportCommodityReportTxt, no writers are closed here, and write is reached only if
      // every step above succeeded.
      htmlWriter.setFont(defaultFont, zoomPercent);
      // The casts truncate toward zero, so 12.9 becomes 12; a channel outside 0 to 255 makes Color
      // throw, which skips write.
      htmlWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
      htmlWriter
          .setBackgroundColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
      htmlWriter.write();
    } catch (Exception e) {
      showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage
          + System.lineSeparator() + filePath);
    }
  }

/**
 * Writes the form's field values, font and colours through excelWriter or wordWriter, one
 * value per call.
 */


    /**
     * Values reach the writer without keys, so the call order is the layout of what is written.
     * Keep it identical to exportCommodityReportDoc(), which writes the same sequence but no background colour.
     */
    private void exportCommodityReportXls(String filePath) {
        try {
            // setFilePath runs first, so every later call targets fileName. If a later step
            // throws, save() is skipped and only the error dialog follows.
            excelWriter.setFilePath(filePath);
            excelWriter.addLine(databaseButton4.getText());
            excelWriter.addLine(typeLabel.getText());
            // getSelectedItem returns null when nothing is selected, and the cast passes that null
            // on unchanged.
            excelWriter.addLine((String) categoryBox.getSelectionModel()
                    .getSelectedItem());
            excelWriter.addLine(referencePriceLabel.getText());
            // the flag selects which of the two number formats is written
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(currencyPriceField
                        .getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(currencyPriceField
                        .getText()));
            }
            excelWriter.addLine(referenceLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(referencePriceField
                        .getText()));
                // Only the max row writes a third value, the step taken from the spinner's editor
                // text. The same flag as the other numbers chooses its format.
                excelWriter.addLine(formatter.groupedDecimal(referenceNumberSpinner.getEditor()
                        .getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(referencePriceField
                        .getText()));
                excelWriter.addLine(formatter.localizedDecimal(referenceNumberSpinner.getEditor()
                        .getText()));
            }
            excelWriter.addLine((String) fromUnitBox.getSelectionModel()
                    .getSelectedItem());
            excelWriter.addLine(referenceQualityLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(
                        referenceQualityField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(
                        referenceQualityField.getText()));
            }
            excelWriter.addLine((String) referenceQualityUnitBox.getSelectionModel()
                    .getSelectedItem());
            excelWriter.addLine(yourLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(
                        yourQuantityField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(
                        yourQuantityField.getText()));
            }
            excelWriter.addLine((String) toUnitBox.getSelectionModel()
                    .getSelectedItem());
            excelWriter.addLine(yourQualityLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(yourQualityField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(yourQualityField.getText()));
            }
            excelWriter.addLine((String) yourQualityUnitBox.getSelectionModel()
                    .getSelectedItem());
            excelWriter.addLine(totalValueLabel.getText());
            if (useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(totalValueField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(totalValueField.getText()));
            }
            excelWriter.setFont(defaultFont, zoomPercent);
            // Color rejects components outside 0–255 with IllegalArgumentException, which the
            // catch turns into the error dialog. The casts drop any fractional part, so 127.9
            // gives 127.
            excelWriter.setFontColor(new java.awt.Color((int) textRed,
                    (int) textGreen, (int) textBlue));
            excelWriter.setFillColor(new java.awt.Color(
                    (int) backgroundRed, (int) backgroundGreen,
                    (int) backgroundBlue));
            excelWriter.save();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL,
                    localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator()
                            + filePath);
        }
    }

    /**
     * Same sequence as exportCommodityReportXls but through wordWriter and without setFillColor, so
     * no background colour is written here.
     */
    private void exportCommodityReportDoc(String filePath) {
        try {
            wordWriter.setFilePath(filePath);
            wordWriter.addLine(databaseButton4.getText());
            wordWriter.addLine(typeLabel.getText());
            wordWriter.addLine((String) categoryBox.getSelectionModel()
                    .getSelectedItem());
            wordWriter.addLine(referencePriceLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(currencyPriceField
                        .getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(currencyPriceField
                        .getText()));
            }
            wordWriter.addLine(referenceLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(referencePriceField
                        .getText()));
                wordWriter.addLine(formatter.groupedDecimal(referenceNumberSpinner.getEditor()
                        .getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(referencePriceField
                        .getText()));
                wordWriter.addLine(formatter.localizedDecimal(referenceNumberSpinner.getEditor()
                        .getText()));
            }
            wordWriter.addLine((String) fromUnitBox.getSelectionModel()
                    .getSelectedItem());
            wordWriter.addLine(referenceQualityLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(
                        referenceQualityField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(
                        referenceQualityField.getText()));
            }
            wordWriter.addLine((String) referenceQualityUnitBox.getSelectionModel()
                    .getSelectedItem());
            wordWriter.addLine(yourLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(
                        yourQuantityField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(
                        yourQuantityField.getText()));
            }
            wordWriter.addLine((String) toUnitBox.getSelectionModel()
                    .getSelectedItem());
            wordWriter.addLine(yourQualityLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(yourQualityField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(yourQualityField.getText()));
            }
            wordWriter.addLine((String) yourQualityUnitBox.getSelectionModel()
                    .getSelectedItem());
            wordWriter.addLine(totalValueLabel.getText());
            if (useGrouping) {
                wordWriter.addLine(formatter.groupedDecimal(totalValueField.getText()));
            } else {
                wordWriter.addLine(formatter.localizedDecimal(totalValueField.getText()));
            }
            wordWriter.setFont(defaultFont, zoomPercent);
            wordWriter.setColor(new java.awt.Color((int) textRed,
                    (int) textGreen, (int) textBlue));
            // Reached only if every call above succeeded; otherwise nothing is saved through
            // wordWriter.
            wordWriter.save();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL,
                    localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator()
                            + filePath);
        }
    }


    /**
     * Writes the Buy and sell report as .xls.
     * 
     * @param filePath Specifies the full file path.
     */
    private void exportBuyAndSellReportXls(String filePath) {
        // The lines below form a positional format with one value per line in this fixed order.
        // Inserting, dropping or reordering a line shifts every value after it.
        try {
            // Signal the text file manager to create the text file.
            excelWriter.setFilePath(filePath);

            // Signal the text file manager to write
            // the input values to the text file.
            excelWriter.addLine(this.databaseButton3.getText());
            excelWriter.addLine(this.buySellNumberOfItemsLabel.getText());

            // The grid setting decides how each rate value is formatted: grouped when it is on,
            // localized when it is off. Other fields are written exactly as typed.
            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellNumberOfItemsField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellNumberOfItemsField.getText()));
            }

            excelWriter.addLine(this.buySellBuyPriceLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellBuyPriceField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellBuyPriceField.getText()));
            }

            excelWriter.addLine(this.buySellSellPriceLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellSellPriceField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellSellPriceField.getText()));
            }

            // This writes the selected item, not editor text. With no selection, the line holds
            // whatever the selection model returns.
            excelWriter.addLine((String) this.buySellBuyCommissionBox.getSelectionModel().getSelectedItem());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellBuyCommissionValueField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellBuyCommissionValueField.getText()));
            }

            excelWriter.addLine((String) this.buySellSellCommissionBox.getSelectionModel().getSelectedItem());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellSellCommissionValueField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellSellCommissionValueField.getText()));
            }

            excelWriter.addLine(this.buySellResultDollarLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellResultDollarField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellResultDollarField.getText()));
            }

            excelWriter.addLine(this.buySellResultPercentLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellResultPercentField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellResultPercentField.getText()));
            }

            excelWriter.addLine(this.buySellBuyCommissionLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellBuyCommissionField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellBuyCommissionField.getText()));
            }

            excelWriter.addLine(this.buySellSellCommissionLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellSellCommissionField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellSellCommissionField.getText()));
            }

            excelWriter.addLine(this.buySellAmountLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellAmountField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellAmountField.getText()));
            }

            excelWriter.addLine(this.buySellRemainedLabel.getText());

            if (this.useGrouping) {
                excelWriter.addLine(formatter.groupedDecimal(this.buySellRemainedField.getText()));
            } else {
                excelWriter.addLine(formatter.localizedDecimal(this.buySellRemainedField.getText()));
            }

            // Font and colours are passed to the manager after the text lines and before save, so
            // save writes all of them together.
            excelWriter.setFont(defaultFont, zoomPercent);
            // The casts truncate toward zero, so 254.9 becomes 254. A component outside 0 to 255,
            // such as 256, makes the Color constructor throw, and the catch below handles it.
            excelWriter.setFontColor(new java.awt.Color((int) (textRed), (int) (textGreen),
                    (int) (textBlue)));
            excelWriter.setFillColor(new java.awt.Color((int) (backgroundRed),
                    (int) (backgroundGreen), (int) (backgroundBlue)));

            // Signal the text file manager to save the file.
            excelWriter.save();
        } catch (Exception e) {
            // Any failure in this block ends here, and save is then never called. The message
            // appends the path on a new line so the failing file is named.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
                    localDiskErrorMessage + System.lineSeparator() + filePath);
        }
    }

    /**
     * Export textual data in this form to a text
     * file specified by its full file path.
     * 
     * @param filePath The full file path to the text
     *                     file.
     */
    private void exportBankReportTxt(String filePath) {
        // Declare an instance of the text file
        // manager.
        TextFileManager reportWriter = new TextFileManager();

        // Unlike exportBuyAndSellReportXls, this method uses its own writer, so an export does not
        // disturb the shared excelWriter.
        try {
            // Signal the text file manager to create
            // the text file.
            reportWriter.resetFile(filePath);

            // Set the path of the text file.
            reportWriter.setFilePath(filePath);

            // Signal the text file manager to write
            // the input values to the text file.
            reportWriter.appendLine(this.databaseButton.getText());
            reportWriter.appendLine(this.bankAmountLabel.getText());

            if (this.useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(this.amountField.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.amountField.getText()));
            }

            reportWriter.appendLine((String) this.rateUnitBox.getSelectionModel().getSelectedItem());

            if (this.useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(this.rateField.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.rateField.getText()));
            }

            reportWriter.appendLine(this.minimumBalanceLabel.getText());

            if (this.useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(this.minimumBalanceField.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.minimumBalanceField.getText()));
            }

            reportWriter.appendLine(this.daysInMonthLabel.getText());

            if (this.useGrouping) {
                // For this combo the typed editor text is used instead of the selected item, so
                // values not in the list are still exported.
                reportWriter.appendLine(formatter.groupedDecimal(this.daysInMonthSpinner.getEditor().getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.daysInMonthSpinner.getEditor().getText()));
            }

            reportWriter.appendLine(this.daysInYearLabel.getText());

            if (this.useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(this.daysInYearSpinner.getEditor().getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.daysInYearSpinner.getEditor().getText()));
            }

            reportWriter.appendLine(this.monthInterestLabel.getText());

            if (this.useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(this.monthInterestField.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.monthInterestField.getText()));
            }

            reportWriter.appendLine(this.monthFinalLabel.getText());

            if (this.useGrouping) {
                reportWriter.appendLine(formatter.groupedDecimal(this.monthFinalField.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.monthFinalField.getText()));
            }

            // Signal the text file manager to write
            // the numbered choices to the text file.
            reportWriter.appendLine("");

            // Each choice takes two lines: a 1-based header and then its formatted label. For
            // index 0 the header is the first prefix followed by "1: ". Every header uses the
            // first prefix. With no choices, only the blank separator line is written.
            for (int i = 0; i < balances.length; i++) {
                reportWriter.appendLine(periodNames[0] + (i + 1) + ": ");
                // The field is overwritten on each pass, so after the loop it holds the last
                // choice's formatted text.
                scratchText = String.valueOf(balances[i]);

                if (this.useGrouping) {
                    this.scratchText = formatter.groupedDecimal(this.scratchText);
                } else {
                    this.scratchText = formatter.localizedDecimal(this.scratchText);
                }

                reportWriter.appendLine(this.scratchText);
            }
        } catch (Exception e) {
            // The message names the path, and execution continues to the close call below.
            showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
                    localDiskErrorMessage + System.lineSeparator() + filePath);
        }

        // Signal the text file manager to close
        // its writers.
        reportWriter.closeWriters();
    }

	/**
	 * Writes the fields in a fixed order, one per line. exportBankReportXls writes the same
	 * order, so change both together.
	 */
	private void exportBankReportDoc(String filePath) {
		try {
			wordWriter.setFilePath(filePath);
			wordWriter.addLine(databaseButton.getText());
			wordWriter.addLine(bankAmountLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(amountField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(amountField.getText()));
			}
			// Any selected item that is not a String throws ClassCastException here, and the catch
			// below reports it as a failed export.
			wordWriter.addLine((String) rateUnitBox.getSelectionModel()
					.getSelectedItem());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(rateField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(rateField.getText()));
			}
			wordWriter.addLine(minimumBalanceLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(minimumBalanceField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(minimumBalanceField.getText()));
			}
			wordWriter.addLine(daysInMonthLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(daysInMonthSpinner.getEditor()
					.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(daysInMonthSpinner.getEditor()
					.getText()));
			}
			wordWriter.addLine(daysInYearLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(daysInYearSpinner.getEditor()
				.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(daysInYearSpinner.getEditor()
				.getText()));
			}
			wordWriter.addLine(monthInterestLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(monthInterestField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(monthInterestField.getText()));
			}
			wordWriter.addLine(monthFinalLabel.getText());
			if (useGrouping) {
				wordWriter.addLine(formatter.groupedDecimal(monthFinalField.getText()));
			} else {
				wordWriter.addLine(formatter.localizedDecimal(monthFinalField.getText()));
			}
			// The blank line separates the fixed fields from the numbered values.
			wordWriter.addLine("");
			for (int i = 0; i < balances.length; i++) {
				// Labels count from 1, so balances[0] is written under periodNames[0] + "1: ",
				// with its value on the next line.
				wordWriter.addLine(String.valueOf(periodNames[0] + (i + 1) + 
					": "));
				// scratchText is a field, so after the loop it keeps the last formatted value.
				scratchText = String.valueOf(balances[i]);
				if (useGrouping) {
					scratchText = formatter.groupedDecimal(scratchText);
				} else {
					scratchText = formatter.localizedDecimal(scratchText);
				}
				wordWriter.addLine(scratchText);
			}
			wordWriter.setFont(defaultFont, zoomPercent);
			// java.awt.Color rejects components outside 0 to 255 with IllegalArgumentException,
			// which ends up in the catch.
			wordWriter.setColor(new java.awt.Color((int)textRed, (int)textGreen, 
				(int)textBlue));
			// Font and colour are set after the content and before save, which runs last.
			wordWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage +
				System.lineSeparator() + filePath);
		}
	}
	private void exportBankReportXls(String filePath) {
		try {
			excelWriter.setFilePath(filePath);
			excelWriter.addLine(databaseButton.getText());
			excelWriter.addLine(bankAmountLabel.getText());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(amountField.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(amountField.getText()));
			}
			excelWriter.addLine((String) rateUnitBox.getSelectionModel()
					.getSelectedItem());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(rateField.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(rateField.getText()));
			}
			excelWriter.addLine(minimumBalanceLabel.getText());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(minimumBalanceField.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(minimumBalanceField.getText()));
			}
			excelWriter.addLine(daysInMonthLabel.getText());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(daysInMonthSpinner.getEditor()
					.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(daysInMonthSpinner.getEditor()
					.getText()));
			}
			excelWriter.addLine(daysInYearLabel.getText());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(daysInYearSpinner.getEditor()
				.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(daysInYearSpinner.getEditor()
				.getText()));
			}
			excelWriter.addLine(monthInterestLabel.getText());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(monthInterestField.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(monthInterestField.getText()));
			}
			excelWriter.addLine(monthFinalLabel.getText());
			if (useGrouping) {
				excelWriter.addLine(formatter.groupedDecimal(monthFinalField.getText()));
			} else {
				excelWriter.addLine(formatter.localizedDecimal(monthFinalField.getText()));
			}
			excelWriter.addLine("");
			for (int i = 0; i < balances.length; i++) {
				excelWriter.addLine(String.valueOf(periodNames[0] + (i + 1) + 
					": "));
				scratchText = String.valueOf(balances[i]);
				if (useGrouping) {
					scratchText = formatter.groupedDecimal(scratchText);
				} else {
					scratchText = formatter.localizedDecimal(scratchText);
				}
				excelWriter.addLine(scratchText);
			}
			excelWriter.setFont(defaultFont, zoomPercent);
			excelWriter.setFontColor(new java.awt.Color((int)textRed, (int)textGreen, 
				(int)textBlue));
			// Only the extended report sets a background colour.
			excelWriter.setFillColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, 
				(int)backgroundBlue));
			excelWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage +
				System.lineSeparator() + filePath);
		}
	}



    /**
     * Writes the form as one record in a fixed field order. Numeric fields use groupedDecimal when
     * useGrouping is set and localizedDecimal otherwise, so a reader must keep the same order and
     * format.
     */
    private void exportBankReportHtml(String filePath) {
            try {
                htmlWriter.setFilePath(filePath);
                htmlWriter.addLine(databaseButton.getText());
                htmlWriter.addLine(bankAmountLabel.getText());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(amountField.getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(amountField.getText()));
                }
                htmlWriter.addLine((String) rateUnitBox.getSelectionModel().getSelectedItem());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(rateField.getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(rateField.getText()));
                }
                htmlWriter.addLine(minimumBalanceLabel.getText());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(minimumBalanceField.getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(minimumBalanceField.getText()));
                }
                htmlWriter.addLine(daysInMonthLabel.getText());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(daysInMonthSpinner.getEditor().getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(daysInMonthSpinner.getEditor().getText()));
                }
                htmlWriter.addLine(daysInYearLabel.getText());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(daysInYearSpinner.getEditor().getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(daysInYearSpinner.getEditor().getText()));
                }
                htmlWriter.addLine(monthInterestLabel.getText());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(monthInterestField.getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(monthInterestField.getText()));
                }
                htmlWriter.addLine(monthFinalLabel.getText());
                if (useGrouping) {
                    htmlWriter.addLine(formatter.groupedDecimal(monthFinalField.getText()));
                } else {
                    htmlWriter.addLine(formatter.localizedDecimal(monthFinalField.getText()));
                }
                // The empty value separates the fixed fields from the item list.
                htmlWriter.addLine("");
                for (int i = 0; i < balances.length; i++) {
                    // The parentheses make i + 1 an addition before it is joined to the prefix, so
                    // labels count from 1.
                    htmlWriter.addLine(String.valueOf(periodNames[0]+(i + 1) + ": "));
                    scratchText = String.valueOf(balances[i]);
                    if (useGrouping) {
                        scratchText = formatter.groupedDecimal(scratchText);
                    } else {
                        scratchText = formatter.localizedDecimal(scratchText);
                    }
                    htmlWriter.addLine(scratchText);
                }
                // Font and colors are applied after all values are written.
                htmlWriter.setFont(defaultFont, zoomPercent);
                // java.awt.Color rejects components outside 0 to 255, and that failure lands in
                // the catch below.
                htmlWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
                htmlWriter.setBackgroundColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
                htmlWriter.write();
            } catch (Exception e) {
                // Every failure, including bad numbers or colors, ends here: the user sees the
                // error with the record name, and nothing is rethrown.
                showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle, localDiskErrorMessage + System.lineSeparator() + filePath);
            }
    }

    

    // Shows the page of entries selected by the spinner.
    private void fillListItems(ArrayList list, Spinner spinner) {
        // k is one past the last index of the chosen page. With pageSize 10, page 3 shows indices
        // 20 to 29.
        int k = Integer.valueOf(formatter.formatDecimal(spinner.getEditor().getText())) * pageSize;
        // Clears the whole list before the page is rebuilt.
        resultsView.getItems().removeAll(resultsView.getItems());
        try {
            for (int i = k - pageSize; i < k; i++) {
                // substring(1) drops the first character of each formatted number.
                resultsView.getItems().add(textFileManager.getLine((Integer) list.get(i)).substring(1));
            }
        } catch (Exception e) {
            // the last page may hold fewer entries
        }
    }

    // Keeps the spinner's value between 1 and pageCount and re-formats its text.
    void normalizeSpinnerValue(Spinner spinner) {
        scratchText = spinner.getEditor().getText();
        scratchText = formatter.formatInteger(scratchText);
        // Only a non-zero integer is clamped and pushed into the value factory. Any other text is
        // only re-formatted, and the value stays as it was.
        if (DecimalStrings.isNonZeroInteger(scratchText)) {
            // Comparing as strings clamps numbers too large for an int before Integer.valueOf
            // parses them.
            if (DecimalStrings.compareNumbers(scratchText, "1") < 0) {
                scratchText = "1";
            } else if (DecimalStrings.compareNumbers(scratchText, String.valueOf(pageCount)) > 0) {
                scratchText = String.valueOf(pageCount);
            }
            spinner.getValueFactory().setValue(Integer.valueOf(scratchText));
            // Uses the same grouped or localized display rule as exportBankReportHtml.
            if (useGrouping) {
                spinner.getEditor().setText(formatter.groupedDecimal(scratchText));
            } else {
                spinner.getEditor().setText(formatter.localizedDecimal(scratchText));
            }
        } else {
            if (useGrouping) {
                spinner.getEditor().setText(formatter.groupedDecimal(formatter.formatInteger(spinner.getEditor().getText())));
            } else {
                spinner.getEditor().setText(formatter.localizedDecimal(formatter.formatInteger(spinner.getEditor().getText())));
            }
        }
    }

    /**
     * The info alert is shown before the stage closes.
     */
    void closeAndInform(Stage stage, ActionEvent e){
        showUpdateAlert();
        stage.close();
    }
    
    /**
     * The event is not consumed, so the window still closes after the alert.
     */
    private void onWindowClose(WindowEvent event){
        showUpdateAlert();
    }

    /**
     * Order matters: clamp the text, show that page, then set the value from the normalized text.
     */
    private void onTaxSpinnerChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(taxSpinner);
        fillListItems(entryLines, taxSpinner);
        taxSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(taxSpinner.getEditor().getText())));
    }

    /**
     * Only an editable spinner is normalized here, and the list is not refilled on this path.
     */
    private void onTaxSpinnerAction(ActionEvent event) {
        if (taxSpinner.isEditable()) {
            normalizeSpinnerValue(taxSpinner);
            taxSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(taxSpinner.getEditor().getText())));
        }
    }

    private void onTaxSpinnerKey(KeyEvent event) {
        normalizeSpinnerValue(taxSpinner);
        fillListItems(entryLines, taxSpinner);
        taxSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(taxSpinner.getEditor().getText())));
    }

    /**
     * Same steps as onTaxSpinnerChanged, for phoneSpinner.
     */
    private void onPhoneSpinnerChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(phoneSpinner);
        fillListItems(entryLines, phoneSpinner);
        phoneSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(phoneSpinner.getEditor().getText())));
    }

    /**
     * Same as onTaxSpinnerAction, for phoneSpinner.
     */
    private void onPhoneSpinnerAction(ActionEvent event) {
        if (phoneSpinner.isEditable()) {
            normalizeSpinnerValue(phoneSpinner);
            phoneSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(phoneSpinner.getEditor().getText())));
        }
    }

    private void onPhoneSpinnerKey(KeyEvent event) {
        normalizeSpinnerValue(phoneSpinner);
        fillListItems(entryLines, phoneSpinner);
        phoneSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(phoneSpinner.getEditor().getText())));
    }

    /**
     * Same steps as onTaxSpinnerChanged, for loanSpinner.
     */
    private void onLoanSpinnerChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(loanSpinner);
        fillListItems(entryLines, loanSpinner);
        loanSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(loanSpinner.getEditor().getText())));
    }

    private void onLoanSpinnerAction(ActionEvent event) {
        if (loanSpinner.isEditable()) {
            normalizeSpinnerValue(loanSpinner);
            loanSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(loanSpinner.getEditor().getText())));
        }
    }

    private void onLoanSpinnerKey(KeyEvent event) {
        normalizeSpinnerValue(loanSpinner);
        fillListItems(entryLines, loanSpinner);
        loanSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(loanSpinner.getEditor().getText())));
    }

    /**
     * Same steps as onTaxSpinnerChanged, for internetSpinner.
     */
    private void onInternetSpinnerChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(internetSpinner);
        fillListItems(entryLines, internetSpinner);
        internetSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(internetSpinner.getEditor().getText())));
    }

    private void onInternetSpinnerAction(ActionEvent event) {
        if (internetSpinner.isEditable()) {
            normalizeSpinnerValue(internetSpinner);
            internetSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(internetSpinner.getEditor().getText())));
        }
    }

    private void onInternetSpinnerKey(KeyEvent event) {
        normalizeSpinnerValue(internetSpinner);
        fillListItems(entryLines, internetSpinner);
        internetSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(internetSpinner.getEditor().getText())));
    }

    /**
     * Same steps as onTaxSpinnerChanged, for interestSpinner.
     */
    private void onInterestSpinnerChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(interestSpinner);
        fillListItems(entryLines, interestSpinner);
        interestSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(interestSpinner.getEditor().getText())));
    }

    private void onInterestSpinnerAction(ActionEvent event) {
        if (interestSpinner.isEditable()) {
            normalizeSpinnerValue(interestSpinner);
            interestSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(interestSpinner.getEditor().getText())));
        }
    }


/**
 * Event handlers of the dialogs above. Each one passes a control event to a helper, and where the
 * interaction ends it closes the stage after that helper returns.
 */

    // Spinner handlers: normalise the typed text, then commit it as the spinner's value
    private void onInterestSpinnerKey(final KeyEvent keyEvent) {
        // Normalising comes first so that the editor text read below is the cleaned text, not the
        // raw keystrokes.
        this.normalizeSpinnerValue(interestSpinner);
        // The item list is refilled from the spinner before the value is committed, so the list
        // follows the editor text at every keystroke.
        this.fillListItems(entryLines, interestSpinner);
        interestSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            interestSpinner.getEditor().getText())));
    }
    private void onInflationSpinnerChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(inflationSpinner);
        this.fillListItems(entryLines, inflationSpinner);
        inflationSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            inflationSpinner.getEditor().getText())));
    }
    /**
     * Unlike the key and text-change handlers, the action handlers act only while the spinner is
     * editable, and they never refill the item list.
     */
    private void onInflationSpinnerAction(final ActionEvent actionEvent) {
        if (inflationSpinner.isEditable()) {
            this.normalizeSpinnerValue(inflationSpinner);
            inflationSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
               inflationSpinner.getEditor().getText())));
        }
    }
    private void onInflationSpinnerKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(inflationSpinner);
        this.fillListItems(entryLines, inflationSpinner);
        inflationSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            inflationSpinner.getEditor().getText())));
    }
    private void onDividingMoneySpinnerChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(dividingMoneySpinner);
        this.fillListItems(entryLines, dividingMoneySpinner);
        dividingMoneySpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           dividingMoneySpinner.getEditor().getText())));
    }
    private void onDividingMoneySpinnerAction(final ActionEvent actionEvent) {
        if (dividingMoneySpinner.isEditable()) {
            this.normalizeSpinnerValue(dividingMoneySpinner);
            dividingMoneySpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                dividingMoneySpinner.getEditor().getText())));
        }
    }
    private void onDividingMoneySpinnerKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(dividingMoneySpinner);
        this.fillListItems(entryLines, dividingMoneySpinner);
        dividingMoneySpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           dividingMoneySpinner.getEditor().getText())));
    }
    private void onCommoditySpinnerChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(commoditySpinner);
        this.fillListItems(entryLines, commoditySpinner);
        commoditySpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           commoditySpinner.getEditor().getText())));
    }
    private void onCommoditySpinnerAction(final ActionEvent actionEvent) {
        if (commoditySpinner.isEditable()) {
            this.normalizeSpinnerValue(commoditySpinner);
            commoditySpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
               commoditySpinner.getEditor().getText())));
        }
    }
    private void onCommoditySpinnerKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(commoditySpinner);
        this.fillListItems(entryLines, commoditySpinner);
        commoditySpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           commoditySpinner.getEditor().getText())));
    }
    private void onBuyAndSellSpinnerChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(buyAndSellSpinner);
        this.fillListItems(entryLines, buyAndSellSpinner);
        buyAndSellSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            buyAndSellSpinner.getEditor().getText())));
    }
    private void onBuyAndSellSpinnerAction(final ActionEvent actionEvent) {
        if (buyAndSellSpinner.isEditable()) {
            this.normalizeSpinnerValue(buyAndSellSpinner);
            buyAndSellSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                buyAndSellSpinner.getEditor().getText())));
        }
    }
    private void onBuyAndSellSpinnerKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(buyAndSellSpinner);
        this.fillListItems(entryLines, buyAndSellSpinner);
        buyAndSellSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            buyAndSellSpinner.getEditor().getText())));
    }
    private void onBourseSpinnerChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(bourseSpinner);
        this.fillListItems(entryLines, bourseSpinner);
        bourseSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            bourseSpinner.getEditor().getText())));
    }
    private void onBourseSpinnerAction(final ActionEvent actionEvent) {
        if (bourseSpinner.isEditable()) {
            this.normalizeSpinnerValue(bourseSpinner);
            bourseSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                bourseSpinner.getEditor().getText())));
        }
    }
    private void onBourseSpinnerKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(bourseSpinner);
        this.fillListItems(entryLines, bourseSpinner);
        bourseSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            bourseSpinner.getEditor().getText())));
    }
    private void onBankSpinnerChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(bankSpinner);
        this.fillListItems(entryLines, bankSpinner);
        bankSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            bankSpinner.getEditor().getText())));
    }
    private void onBankSpinnerAction(final ActionEvent actionEvent) {
        if (bankSpinner.isEditable()) {
            this.normalizeSpinnerValue(bankSpinner);
            bankSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                bankSpinner.getEditor().getText())));
        }
    }
    private void onBankSpinnerKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(bankSpinner);
        this.fillListItems(entryLines, bankSpinner);
        bankSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            bankSpinner.getEditor().getText())));
    }
    private static void closeWindow(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void loadSelectedAndClose(
        final Button button, final Stage stage, final ActionEvent actionEvent) {

        // The selection is applied before the stage closes; the other apply and remove handlers
        // below keep the same order.
        this.loadSelectedEntry(resultsView, button);
        stage.close();
    }
    private void populateListAction(final ActionEvent actionEvent) {
        this.populateList(resultsView);
    }
    // Clears the selection when every item is selected, otherwise selects all items
    private void toggleSelectAll(final ActionEvent actionEvent) {
        // An empty list has zero items and zero selected items, so it counts as fully selected and
        // takes the clear branch.
        if (resultsView.getItems().size()
            == resultsView.getSelectionModel().getSelectedItems().size()) {

            resultsView.getSelectionModel().clearSelection();
        }
        else {
            resultsView.getSelectionModel().selectAll();
        }
    }
    private void closeAndOpenSaveDialog(final Stage stage, final ActionEvent actionEvent) {
        // The current stage closes before the next window opens, so the two are never shown
        // together by this handler.
        stage.close();
        this.openSaveDialogOrWarn();
    }
    private void deleteSelectedOrWarn(final Stage stage, final ActionEvent actionEvent) {
        // The delete dialog is application-modal, so it blocks input to every window of the
        // application until it closes. With nothing selected, only a message is shown and nothing
        // is deleted.
        if (resultsView.getSelectionModel().getSelectedItems().size() > 0) {
            this.showDeleteDialog(stage, Modality.APPLICATION_MODAL, resultsView);
        }
        else {
            this.showMessageDialog(stage, Modality.APPLICATION_MODAL, errorTitle,
                noItemSelectedMessage);
        }
    }
    private void editSelectedOrWarn(
        final Stage stage, final String databaseName, final ActionEvent actionEvent) {

        if (resultsView.getSelectionModel().getSelectedItems().size() > 0) {
            // Editing needs exactly one selected item. A multi-selection gets its own message but
            // reuses the no-selection title.
            if (resultsView.getSelectionModel().getSelectedItems().size() == 1) {
                this.showEditDialog(stage, Modality.APPLICATION_MODAL, resultsView);
            }
            else {
                this.showMessageDialog(stage, Modality.APPLICATION_MODAL, errorTitle,
                    selectOneItemMessage);
            }
        }
        else {
            this.showMessageDialog(stage, Modality.APPLICATION_MODAL, errorTitle,
                noItemSelectedMessage);
        }
    }
    private void openSearchDialog(
        final Stage stage, final String databaseName, final ActionEvent actionEvent) {

        this.showSearchDialog(stage, Modality.APPLICATION_MODAL);
    }
    private static void closeSaveDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void saveEntryAction(
        final Stage stage, final Button button, final TextField textField,
        final ActionEvent actionEvent) {

        this.saveEntry(stage, button, textField);
    }
    private static void closeMessageDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private static void closeErrorList(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private static void closeDeleteEntryDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void deleteEntryAndClose(
        final Button button, final Stage stage, final ActionEvent actionEvent) {

        this.deleteLoadedEntry(button);
        stage.close();
    }
    private static void closeDeleteDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void deleteSelectedAndClose(final Stage stage, final ActionEvent actionEvent) {
        this.deleteSelectedEntries();
        stage.close();
    }
    private static void closeEditDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void saveEditOrWarn(
        final TextField textField, final Stage stage, final ActionEvent actionEvent) {

        try {
            // close runs only when saveEdit returns normally. On any exception the window stays
            // open with its text, so the entry can be corrected and saved again.
            this.saveEdit(textField);
            stage.close();
        }
        catch (Exception e) {
            // The error dialog has no owner stage. Its text is the prefix, the platform line
            // separator, then textFileManager's file path.
            this.showMessageDialog(null, Modality.APPLICATION_MODAL, localDiskErrorTitle,
                localDiskErrorMessage + System.lineSeparator() + textFileManager.getFilePath());
        }
    }
    private static void closeSearchDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void runSearchAction(
        final Stage stage, final TextField searchField, final CheckBox prefixBox,
        final CheckBox caseSensitiveBox, final ActionEvent actionEvent) {

        this.runSearch(stage, searchField, prefixBox, caseSensitiveBox);
    }
    /**
     * Runs the same reset as resetEditorAndClose, but from a window event rather than a button, so
     * the editor is reset on either path.
     */
    private void resetEditorOnClose(final WindowEvent windowEvent) {
        this.resetEditor();
    }
    private void resetEditorAndClose(final Stage stage, final ActionEvent actionEvent) {
        this.resetEditor();
        stage.close();
    }
    private void submitAction(final Stage stage, final ActionEvent actionEvent) {
        this.submitDividingAmount(stage);
    }
    private void showUpdateAlertAndClose(final Stage stage, final ActionEvent actionEvent) {
        this.showUpdateAlert();
        stage.close();
    }
    /**
     * Runs showUpdateAlert from a window event, matching showUpdateAlertAndClose, which runs it before
     * closing from a button.
     */
    private void showUpdateAlertOnClose(final WindowEvent windowEvent) {
        this.showUpdateAlert();
    }



    /**
     * Runs the Tax calculation (compound interest)
     * @param ae Event attributes
     */
    private void onTaxCalculate(ActionEvent ae) {
        errorMessages.clear();
        // Each failed check adds a pair, the field's caption then its raw text, and the dialog
        // lists every pair at once.
        if (!DecimalStrings.isPositiveDecimal(taxAmountField.getText())) {
            errorMessages.add(taxAmountLabel.getText());
            errorMessages.add(taxAmountField.getText());
        }
        // The rate only has to be non-zero, unlike the other inputs, which must be positive.
        if (!DecimalStrings.isNonZeroDecimal(taxRateField.getText())) {
            // The rate has no separate caption, so the selected compounding choice serves as its
            // name in the error list.
            errorMessages.add(rateChoice.getSelectionModel().getSelectedItem());
            errorMessages.add(taxRateField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(taxNumberOfItemsField.getText())) {
            errorMessages.add(taxNumberOfItemsLabel.getText());
            errorMessages.add(taxNumberOfItemsField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(ownershipField.getText())) {
            errorMessages.add(ownershipLabel.getText());
            errorMessages.add(ownershipField.getText());
        }
        // Any invalid input stops the whole calculation and leaves the previous results on screen.
        if (errorMessages.size() > 0) {
            this.showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            // A fresh calculator per run keeps no inputs or results from an earlier calculation.
            taxCalculator = new CompoundInterest();
            this.taxResultReady = true;
            // Grouping is stripped before the decimal point is normalized, so the point produced
            // by normalizing is not removed as a separator; each input passes both steps before
            // reaching the calculator.
            currentValue = DecimalStrings.removeGrouping(taxAmountField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            taxCalculator.setPrincipal(currentValue);
            taxCalculator.setRateMode(rateChoice.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(taxRateField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            taxCalculator.setRate(currentValue);
            currentValue = DecimalStrings.removeGrouping(taxNumberOfItemsField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            taxCalculator.setItems(currentValue);
            currentValue = DecimalStrings.removeGrouping(ownershipField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            taxCalculator.setOwnership(currentValue);
            // Scale and rounding come from the form settings and must be set before calculate().
            taxCalculator.setScale(this.decimalPlaces);
            taxCalculator.setRoundingMode(this.roundingMode);
            taxCalculator.calculate();
            taxCalculator.normalize();
            currentValue = taxCalculator.getTax();
            // The same grouping choice is applied to the tax and the final value, so both labels match the
            // form setting.
            if (this.useGrouping) {
                currentValue = formatter.groupedDecimal(currentValue);
            } else {
                currentValue = formatter.localizedDecimal(currentValue);
            }
            taxQuantityField.setText(currentValue);
            currentValue = taxCalculator.getFinalValue();
            if (this.useGrouping) {
                currentValue = formatter.groupedDecimal(currentValue);
            } else {
                currentValue = formatter.localizedDecimal(currentValue);
            }
            taxFinalValueField.setText(currentValue);
        }
    }

    /**
     * Runs the Loan calculation
     * @param ae Event attributes
     */
    private void onLoanCalculate(ActionEvent ae) {
        errorMessages.clear();
        // Only inputs whose caption is visible are checked; hidden fields are skipped.
        if (loanAmountLabel.isVisible()) {
            if (!DecimalStrings.isPositiveDecimal(loanAmountField.getText())) {
                errorMessages.add(loanAmountLabel.getText());
                errorMessages.add(loanAmountField.getText());
            }
        }
        if (paymentAmountLabel.isVisible()) {
            if (!DecimalStrings.isPositiveDecimal(paymentAmountField.getText())) {
                errorMessages.add(paymentAmountLabel.getText());
                errorMessages.add(paymentAmountField.getText());
            }
        }
        if (numberOfYearsLabel.isVisible()) {
            // Whole numbers are required for counts, since they are converted with Integer.valueOf
            // below.
            if (!DecimalStrings.isPositiveInteger(numberOfYearsSpinner.getEditor().getText())) {
                errorMessages.add(numberOfYearsLabel.getText());
                errorMessages.add(numberOfYearsSpinner.getEditor().getText());
            } else {
                // Integer.valueOf fails above 2147483647 (Integer.MAX_VALUE), so larger whole
                // numbers are rejected here rather than converted later.
                if (DecimalStrings.compareNumbers(numberOfYearsSpinner.getEditor().getText(), "2147483647") > 0) {
                    errorMessages.add(numberOfYearsLabel.getText());
                    errorMessages.add(numberOfYearsSpinner.getEditor().getText());
                }
            }
        }
        if (paymentsMadeLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(paymentsMadeSpinner.getEditor().getText())) {
                errorMessages.add(paymentsMadeLabel.getText());
                errorMessages.add(paymentsMadeSpinner.getEditor().getText());
            } else {
                if (DecimalStrings.compareNumbers(paymentsMadeSpinner.getEditor().getText(), "2147483647") > 0) {
                    errorMessages.add(paymentsMadeLabel.getText());
                    errorMessages.add(paymentsMadeSpinner.getEditor().getText());
                }
            }
        }
        if (loanRateLabel.isVisible()) {
            if (!DecimalStrings.isNonZeroDecimal(loanRateField.getText())) {
                errorMessages.add(loanRateLabel.getText());
                errorMessages.add(loanRateField.getText());
            }
        }
        if (paymentsPerYearLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(paymentsPerYearSpinner.getEditor().getText())) {
                errorMessages.add(paymentsPerYearLabel.getText());
                errorMessages.add(paymentsPerYearSpinner.getEditor().getText());
            } else {
                if (DecimalStrings.compareNumbers(paymentsPerYearSpinner.getEditor().getText(), "2147483647") > 0) {
                    errorMessages.add(paymentsPerYearLabel.getText());
                    errorMessages.add(paymentsPerYearSpinner.getEditor().getText());
                }
            }
        }
        if (errorMessages.size() > 0) {
            this.showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            // A new calculator per run, with the calculation type set first, as in the compound
            // case.
            loanCalculator = new FinanceCalculator();
            this.loanResultReady = true;
            loanCalculator.setCalculationType(loanCalculationTypeBox.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(loanAmountField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            loanCalculator.setPrincipal(currentValue);
            currentValue = DecimalStrings.removeGrouping(paymentAmountField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            loanCalculator.setPayment(currentValue);
            currentValue = DecimalStrings.removeGrouping(numberOfYearsSpinner.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            // A hidden count was not checked above and the calculation does not read it, so it
            // is left at the calculator's default.
            if (numberOfYearsLabel.isVisible())
                loanCalculator.setTermYears(Integer.valueOf(currentValue));
            currentValue = DecimalStrings.removeGrouping(paymentsMadeSpinner.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            if (paymentsMadeLabel.isVisible())
                loanCalculator.setNumberOfPeriods(Integer.valueOf(currentValue));
            loanCalculator.setInterestType(loanInterestTypeBox.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(loanRateField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            loanCalculator.setRate(currentValue);
            currentValue = DecimalStrings.removeGrouping(paymentsPerYearSpinner.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            if (paymentsPerYearLabel.isVisible())
                loanCalculator.setPaymentsPerYear(Integer.valueOf(currentValue));
            loanCalculator.setScale(this.decimalPlaces);
            loanCalculator.setRoundingMode(this.roundingMode);
            loanCalculator.calculate();
            // The error text is handed over after calculate() and before formatResult(), so
            // getResult() may return it instead of a number.
            loanCalculator.setErrorMessage(this.cannotCalculateMessage);
            loanCalculator.formatResult();
            currentValue = loanCalculator.getResult();
            // Only a real result is formatted; otherwise the text from getResult() is shown
            // unchanged.
            if (loanCalculator.hasResult()) {
                if (this.useGrouping) {
                    currentValue = formatter.groupedDecimal(currentValue);
                } else {
                    currentValue = formatter.localizedDecimal(currentValue);
                }
            }
            loanResultField.setText(currentValue);
        }
    }

	/**
	 * Validates the four entry fields and records each bad one as a label/text pair. Only when
	 * nothing fails does it build a fresh calculator, compute, and refresh the displays.
	 */
	private void onPhoneCalculate(ActionEvent event) {
		// Cleared first so pairs from an earlier click never reach the dialog.
		errorMessages.clear();
		// values above Integer.MAX_VALUE are rejected
		if (!DecimalStrings.isPositiveInteger(phoneTotalDaysSpinner.getEditor().getText())) {
			errorMessages.add(phoneTotalDaysLabel.getText());
			errorMessages.add(phoneTotalDaysSpinner.getEditor().getText());
		} else if (DecimalStrings.compareNumbers(phoneTotalDaysSpinner.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(phoneTotalDaysLabel.getText());
			errorMessages.add(phoneTotalDaysSpinner.getEditor().getText());
		}
		if (!DecimalStrings.isPositiveInteger(phoneTodaySpinner.getEditor().getText())) {
			errorMessages.add(phoneTodayLabel.getText());
			errorMessages.add(phoneTodaySpinner.getEditor().getText());
		} else if (DecimalStrings.compareNumbers(phoneTodaySpinner.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(phoneTodayLabel.getText());
			errorMessages.add(phoneTodaySpinner.getEditor().getText());
		}
		//check if both good, then see if they are in right order
		// if not error, then in correct order
		if (!errorMessages.contains(phoneTotalDaysLabel.getText()) &&
				!errorMessages.contains(phoneTodayLabel.getText())) {
			// The first value must not be smaller than the second. For example, 10 then 25 is
			// rejected, while 25 then 10 or 25 then 25 pass. Both pairs are listed because either
			// field may be the one at fault.
			if (DecimalStrings.compareNumbers(phoneTotalDaysSpinner.getEditor().getText(),
					phoneTodaySpinner.getEditor().getText()) < 0) {
				errorMessages.add(phoneTotalDaysLabel.getText());
				errorMessages.add(phoneTotalDaysSpinner.getEditor().getText());
				errorMessages.add(phoneTodayLabel.getText());
				errorMessages.add(phoneTodaySpinner.getEditor().getText());
			}
		}

		if (!DecimalStrings.isPositiveDecimal(totalTimeField.getText())) {
			errorMessages.add(totalTimeLabel.getText());
			errorMessages.add(totalTimeField.getText());
		}

		if (!DecimalStrings.isPositiveDecimal(usedTimeField.getText())) {
			// This field has no label of its own, so the choice box's current item names it in the
			// dialog.
			errorMessages.add(usedTimeChoice.getSelectionModel().getSelectedItem());
			errorMessages.add(usedTimeField.getText());
		}

		if (errorMessages.size() > 0) {
			showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
		} else {
			// A new calculator on each run keeps no values from a prior run. phoneResultReady is set
			// only on this success path.
			phoneCalculator = new AverageCalculator();
			phoneResultReady = true;
			// Grouping is stripped before parsing, and the earlier check against 2147483647 keeps
			// Integer.valueOf within int range.
			currentValue = DecimalStrings.removeGrouping(phoneTotalDaysSpinner.getEditor().getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			phoneCalculator.setTotalDays(Integer.valueOf(currentValue));
			currentValue = DecimalStrings.removeGrouping(phoneTodaySpinner.getEditor().getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			phoneCalculator.setToday(Integer.valueOf(currentValue));
			currentValue = DecimalStrings.removeGrouping(totalTimeField.getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			phoneCalculator.setTotal(currentValue);
			phoneCalculator.setTotalUnit(totalTimeUnitChoice.getSelectionModel().getSelectedIndex());
			phoneCalculator.setReversed(usedTimeChoice.getSelectionModel().getSelectedIndex());
			currentValue = DecimalStrings.removeGrouping(usedTimeField.getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			phoneCalculator.setPart(currentValue);
			phoneCalculator.setPartUnit(usedTimeUnitChoice.getSelectionModel().getSelectedIndex());
			phoneCalculator.setScale(decimalPlaces);
			phoneCalculator.setRoundingMode(roundingMode);
			// Units are converted only after every value, unit, scale and rounding mode is set,
			// and before calculate.
			phoneCalculator.convertUnits();
			phoneCalculator.calculate();
			phoneExcessDays = phoneCalculator.getExcessDays();
			phoneExcessTime = phoneCalculator.getExcess();
			phoneRemainedTime = phoneCalculator.getDifference();
			phoneCurrentUsage = phoneCalculator.getRemainingPerDay();
			phoneNormalUsage = phoneCalculator.getNormalPerDay();
			// A result below 0 is a shortage.
			excessTimeLabel.setText(timeDifferenceTexts[phoneExcessTime.signum() < 0 ? 1 : 0]);

			// Displays refresh only after all five results have been copied out.
			updateExcessTimeField();
			updateRemainedTimeField();
			updatePhoneCurrentSituationField();
			updatePhoneNormalSituationField();
		}
	}

	/**
	 * Same checks and flow as onPhoneCalculate; the second integer feeds setToday and the fourth
	 * field feeds setPart.
	 */
	private void onInternetCalculate(ActionEvent event) {
		errorMessages.clear();
		// values above Integer.MAX_VALUE are rejected
		if (!DecimalStrings.isPositiveInteger(totalDaysSpinner.getEditor().getText())) {
			errorMessages.add(totalDaysLabel.getText());
			errorMessages.add(totalDaysSpinner.getEditor().getText());
		} else if (DecimalStrings.compareNumbers(totalDaysSpinner.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(totalDaysLabel.getText());
			errorMessages.add(totalDaysSpinner.getEditor().getText());
		}
		if (!DecimalStrings.isPositiveInteger(todaySpinner.getEditor().getText())) {
			errorMessages.add(todayLabel.getText());
			errorMessages.add(todaySpinner.getEditor().getText());
		} else if (DecimalStrings.compareNumbers(todaySpinner.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(todayLabel.getText());
			errorMessages.add(todaySpinner.getEditor().getText());
		}
		//check if both good, then see if they are in right order
		//if not error, then in correct order
		if (!errorMessages.contains(totalDaysLabel.getText()) &&
				!errorMessages.contains(todayLabel.getText())) {
			if (DecimalStrings.compareNumbers(totalDaysSpinner.getEditor().getText(),
					todaySpinner.getEditor().getText()) < 0) {
				errorMessages.add(totalDaysLabel.getText());
				errorMessages.add(totalDaysSpinner.getEditor().getText());
				errorMessages.add(todayLabel.getText());
				errorMessages.add(todaySpinner.getEditor().getText());
			}
		}

		if (!DecimalStrings.isPositiveDecimal(totalVolumeField.getText())) {
			errorMessages.add(totalVolumeLabel.getText());
			errorMessages.add(totalVolumeField.getText());
		}

		if (!DecimalStrings.isPositiveDecimal(usedVolumeField.getText())) {
			errorMessages.add(usedVolumeChoice.getSelectionModel().getSelectedItem());
			errorMessages.add(usedVolumeField.getText());
		}

		if (errorMessages.size() > 0) {
			showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
		} else {
			// Replaced on each run as above. internetResultReady is set only when every check passes.
			internetCalculator = new RangeStatsCalculator();
			internetResultReady = true;
			currentValue = DecimalStrings.removeGrouping(totalDaysSpinner.getEditor().getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			internetCalculator.setTotalDays(Integer.valueOf(currentValue));
			currentValue = DecimalStrings.removeGrouping(todaySpinner.getEditor().getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			internetCalculator.setToday(Integer.valueOf(currentValue));
			currentValue = DecimalStrings.removeGrouping(totalVolumeField.getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			internetCalculator.setTotal(currentValue);
			internetCalculator.setTotalUnit(totalVolumeUnitChoice.getSelectionModel().getSelectedIndex());
			internetCalculator.setReverse(usedVolumeChoice.getSelectionModel().getSelectedIndex());
			currentValue = DecimalStrings.removeGrouping(usedVolumeField.getText());
			currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
			internetCalculator.setPart(currentValue);
			internetCalculator.setPartUnit(usedVolumeUnitChoice.getSelectionModel().getSelectedIndex());
			internetCalculator.setScale(decimalPlaces);
			internetCalculator.setRoundingMode(roundingMode);
			internetCalculator.applyUnits();
			internetCalculator.compute();
			internetExcessDays = internetCalculator.getExcessDays();
			internetExcessVolume = internetCalculator.getExcess();
			internetRemainedVolume = internetCalculator.getDifference();
			internetCurrentUsage = internetCalculator.getRemainingPerDay();
			internetNormalUsage = internetCalculator.getNormalPerDay();
			excessVolumeLabel.setText(volumeDifferenceTexts[internetExcessVolume.signum() < 0 ? 1 : 0]);

			updateExcessVolumeField();
			updateRemainedVolumeField();
			updateCurrentSituationField();
			updateNormalSituationField();

		}
	}


/**
 * Calculate handlers of the Interest and Inflation tabs.
 */

    /** Handles the <i>Calculate</i> button clicked event for the first
     set of inputs, the Interest tab. */
    private void onInterestCalculate(ActionEvent event) {
        // Verify the data of the visible inputs.
        errorMessages.clear();

        // Only visible inputs are checked, so a hidden field's text never blocks the calculation.
        if (interestInitialAmountLabel.isVisible()
            && !DecimalStrings.isPositiveDecimal(interestInitialAmountField.getText())) {
            // Entries go in as pairs, the label first and then the rejected text, so the dialog
            // receives alternating label and value items.
            errorMessages.add(interestInitialAmountLabel.getText());
            errorMessages.add(interestInitialAmountField.getText());
        }

        if (interestFinalAmountLabel.isVisible()
            && !DecimalStrings.isPositiveDecimal(interestFinalAmountField.getText())) {
            errorMessages.add(interestFinalAmountLabel.getText());
            errorMessages.add(interestFinalAmountField.getText());
        }

        if (timePeriodsLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(timePeriodsSpinner.getEditor().getText())) {
                errorMessages.add(timePeriodsLabel.getText());
                errorMessages.add(timePeriodsSpinner.getEditor().getText());
            } else {
               // Checking against Integer.MAX_VALUE only after isPositiveInteger has passed means
               // that Integer.valueOf further down cannot overflow. For example, "2147483648" is
               // rejected here rather than throwing later.
               if (DecimalStrings.compareNumbers(timePeriodsSpinner.getEditor().
                                                 getText(), String.valueOf(
                   Integer.MAX_VALUE)) > 0) {
                  errorMessages.add(timePeriodsLabel.getText());
                  errorMessages.add(timePeriodsSpinner.getEditor().getText());
               }
            }
        }

        if (periodsPerYearLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(periodsPerYearSpinner.getEditor().getText())) {
                errorMessages.add(periodsPerYearLabel.getText());
                errorMessages.add(periodsPerYearSpinner.getEditor().getText());
            } else {
               if (DecimalStrings.compareNumbers(periodsPerYearSpinner.getEditor().getText(),
                                                 String.valueOf(Integer.MAX_VALUE)) > 0) {
                  errorMessages.add(periodsPerYearLabel.getText());
                  errorMessages.add(periodsPerYearSpinner.getEditor().getText());
               }
            }
        }

        // The rate only has to be non-zero, a different check from the positive decimal required
        // for the amounts.
        if (interestRateLabel.isVisible()
            && !DecimalStrings.isNonZeroDecimal(interestRateField.getText())) {
            errorMessages.add(interestRateLabel.getText());
            errorMessages.add(interestRateField.getText());
        }

        if (compoundingTypeBox.isVisible()) {
           if (!DecimalStrings.isPositiveInteger(compoundingPeriodsSpinner.getEditor().getText())) {
               // The selected item of compoundingTypeBox stands in for a label in the error list.
               errorMessages.add(compoundingTypeBox.getSelectionModel().getSelectedItem());
               errorMessages.add(compoundingPeriodsSpinner.getEditor().getText());
           } else {
              if (DecimalStrings.compareNumbers(compoundingPeriodsSpinner.getEditor().getText(),
                                                String.valueOf(Integer.MAX_VALUE)) > 0) {
                 errorMessages.add(compoundingTypeBox.getSelectionModel().getSelectedItem());
                 errorMessages.add(compoundingPeriodsSpinner.getEditor().getText());
              }
           }
       }

        // On any error only the dialog is shown. The calculator, interestResultReady and interestResultField stay
        // as they were.
        if (errorMessages.size() > 0) {
            showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            //Execute the calculation.
            interestCalculator = new InterestCalculator2();
            interestResultReady = true;
            // Take the data from the inputs and assign them to the main InterestCalculator2
            // object one at a time.
            interestCalculator.setMode(calculationTypeBox.getSelectionModel().getSelectedIndex());
            // Grouping is stripped and the decimal point normalized before any value reaches the
            // calculator. Integer.valueOf could not parse grouped text such as "1,000".
            currentValue = DecimalStrings.removeGrouping(interestInitialAmountField.
                                                         getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
                currentValue);
            interestCalculator.setPrincipal(currentValue);
            currentValue = DecimalStrings.removeGrouping(interestFinalAmountField.
                                                         getText());
            currentValue = DecimalStrings.
                normalizeDecimalPoint(
                    currentValue);
            interestCalculator.setPayment(currentValue);
            currentValue = DecimalStrings.removeGrouping(timePeriodsSpinner.
                getEditor().getText());
            currentValue = DecimalStrings.
               normalizeDecimalPoint(
                    currentValue);
            // Hidden counts were not checked above and the calculation does not read them, so
            // they are left at the calculator's defaults.
            if (timePeriodsLabel.isVisible())
                interestCalculator.setTimePeriods(Integer.parseInt(currentValue));

            // Indexes 4 and 5 set the periods per year to 2 and 1 without reading periodsPerYearSpinner. Every
            // other index parses periodsPerYearSpinner when periodsPerYearLabel is visible.
            switch (timePeriodUnitBox.getSelectionModel().getSelectedIndex()) {
                   case 4: interestCalculator.setPeriodsPerYear(2);
                            break;
                   case 5: interestCalculator.setPeriodsPerYear(1);
                            break;
                   default:
                            currentValue = DecimalStrings.removeGrouping(periodsPerYearSpinner.
                                      getEditor().getText());
                            currentValue = DecimalStrings.
                                                normalizeDecimalPoint(
                                                   currentValue);
                            if (periodsPerYearLabel.isVisible())
                                interestCalculator.setPeriodsPerYear(Integer.valueOf(
                                    currentValue));
                            break;
            }

            interestCalculator.setInterestType(interestTypeBox.getSelectionModel().
                                  getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(interestRateField.
                    getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
                currentValue);
            interestCalculator.setRate(currentValue);
            interestCalculator.setContinuous(compoundingTypeBox.
                                        getSelectionModel().
                                        getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(compoundingPeriodsSpinner.
               getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
               currentValue);
            if (compoundingTypeBox.isVisible())
                interestCalculator.setCompoundingsPerYear(Integer.valueOf(
                   currentValue));
            interestCalculator.setScale(decimalPlaces);
            interestCalculator.setRoundingMode(roundingMode);
            // normalizeRates runs after every input and the scale and rounding have been set, and
            // before calculate.
            interestCalculator.normalizeRates();
            interestCalculator.setUnavailableMessage(cannotCalculateMessage);
            interestCalculator.calculate();
            // The result is shown in the record result field
            currentValue = interestCalculator.getResult();

            // When no result is available, the text from getResult is shown as returned, without
            // number formatting.
            if (interestCalculator.isResultAvailable()) {
               // useGrouping selects grouped output; otherwise the localized decimal form is used.
               if (useGrouping) {
                   currentValue = formatter.groupedDecimal(
                        currentValue);
               } else {
                   currentValue = formatter.localizedDecimal(
                        currentValue);
                }
            }
              interestResultField.setText(currentValue);
       }
    }

    /** Handles the <i>Calculate</i> button clicked event for the second
     set of inputs, the Inflation tab. */
    private void onInflationCalculate(ActionEvent event) {
        // Verify the data.
        errorMessages.clear();

        // The second set of inputs is always validated, regardless of visibility.
        if (!DecimalStrings.isPositiveDecimal(inflationAmountField.getText())) {
            errorMessages.add(inflationAmountLabel.getText());
            errorMessages.add(inflationAmountField.getText());
        }

        if (!DecimalStrings.isNonZeroDecimal(inflationRateField.getText())) {
            // The selected period item labels the error for the time field.
            errorMessages.add(inflationRateBox.getSelectionModel().
                              getSelectedItem());
            errorMessages.add(inflationRateField.getText());
        }

        if (!DecimalStrings.isPositiveInteger(numberOfPeriodsSpinner.getEditor().
                                                getText())) {
            errorMessages.add(numberOfPeriodsLabel.getText());
            errorMessages.add(numberOfPeriodsSpinner.getEditor().getText());
        } else {
           // The same overflow guard protects the Integer.valueOf call on the entry count below.
           if (DecimalStrings.compareNumbers(numberOfPeriodsSpinner.getEditor().
                                             getText(), String.valueOf(
               Integer.MAX_VALUE)) > 0) {
              errorMessages.add(numberOfPeriodsLabel.getText());
              errorMessages.add(numberOfPeriodsSpinner.getEditor().getText());
           }

        }

        // With errors present, inflationCalculator, inflationResultReady and inflationFinalField are left unchanged.
        if (errorMessages.size() > 0) {
            showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            // Execute the calculation.
            inflationCalculator = new InterestCalculator3();
            inflationResultReady = true; 
            // Each value is stripped of grouping, then its decimal point is normalized, as in the
            // first set of inputs.
            currentValue = DecimalStrings.removeGrouping(inflationAmountField.
                getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
               currentValue);
            inflationCalculator.setPrincipal(currentValue);
            inflationCalculator.setRateMode(
               inflationRateBox.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(inflationRateField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
               currentValue);
            inflationCalculator.setRate(currentValue);
            currentValue = DecimalStrings.removeGrouping(numberOfPeriodsSpinner.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
                currentValue);
            inflationCalculator.setPeriods(Integer.valueOf(
                currentValue));
            inflationCalculator.setScale(decimalPlaces);
            inflationCalculator.setRoundingMode(roundingMode);
            // In this path the result message is set and normalize is called after calculate,
            // before the result text is read.
            inflationCalculator.calculate();
            inflationCalculator.setResultMessage(cannotCalculateMessage);
            inflationCalculator.normalize();
            currentValue = inflationCalculator.getResultText();

            // Text from getResultText is formatted only when a result is available, and is
            // otherwise shown unchanged.
            if (inflationCalculator.isAvailable()) {
               if (useGrouping) {
                   currentValue = formatter.groupedDecimal(
                        currentValue);
               } else {
                  currentValue = formatter.localizedDecimal(
                         currentValue);
               }
            }
              inflationFinalField.setText(currentValue);
        }
    }






    /**
     * Reacts to edits in the spinner's text and does nothing until dividingResultReady is set. A typed
     * positive integer is reformatted, grouped when useGrouping is set and localized otherwise, and
     * then stored as the spinner value.
     */
    private void onGroupSpinnerEdited(ObservableValue observable, String oldValue, String newValue)
    {
        try
        {
            if (dividingResultReady)
            {
                if (DecimalStrings.isPositiveInteger(groupNumberSpinner.getEditor().getText()))
                {
                    if (useGrouping)
                        groupNumberSpinner.getEditor().setText(formatter.groupedDecimal(groupNumberSpinner.getEditor().getText()));
                    else
                        groupNumberSpinner.getEditor().setText(formatter.localizedDecimal(groupNumberSpinner.getEditor().getText()));
                    groupNumberSpinner.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(groupNumberSpinner.getEditor().getText())));

                    // Only values from 1 to the allocator's count select a row. Any other value is
                    // set back to the count: with a count of 3, typing 5 shows row 3.
                    if (DecimalStrings.isPositiveInteger(groupNumberSpinner.getEditor().getText()) && DecimalStrings.compareNumbers(groupNumberSpinner.getEditor().getText(), String.valueOf(dividingMoneyCalculator.getGroupCount())) <= 0)
                    {
                        // spinner values are 1-based, the arrays are 0-based
                        int index = ((Integer) groupNumberSpinner.getValueFactory().getValue()).intValue() - 1;

                        // All four fields use the same formatting rule as the spinner text, so the
                        // display stays consistent.
                        currentValue = String.valueOf(persons[index]);
                        if (useGrouping)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        numberOfPersonsField.setText(currentValue);

                        currentValue = String.valueOf(personAmounts[index]);
                        if (useGrouping)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        personAmountField.setText(currentValue);

                        currentValue = String.valueOf(allocated[index]);
                        if (useGrouping)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        allPersonsAmountField.setText(currentValue);

                        currentValue = String.valueOf(groupRemainders[index]);
                        if (useGrouping)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        dividingRemainedField.setText(currentValue);
                    }
                    else
                        groupNumberSpinner.getValueFactory().setValue(dividingMoneyCalculator.getGroupCount());
                }
            }
        }
        catch (Exception e)
        {

        }
    }


    private void onDividingMoneyCalculate(ActionEvent e)
    {
        // Cleared on each submit, so the list only shows problems found in this attempt.
        errorMessages.clear();
        // An invalid value adds its name and its text as a pair. The method returns before the
        // current allocator is replaced.
        if (!(DecimalStrings.isPositiveDecimal(dividingAmountField.getText())))
        {
            errorMessages.add(dividingAmountLabel.getText());
            errorMessages.add(dividingAmountField.getText());
        }
       if(errorMessages.size()> 0)
       {
           showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
           return;
       }

       // A fresh allocator per submit keeps earlier groups from carrying over. The grouping
       // separators are removed and the decimal point is normalized before the total is parsed.
       dividingMoneyCalculator = new ShareAllocator();
       currentValue = DecimalStrings.removeGrouping(dividingAmountField.getText());
       currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
       dividingMoneyCalculator.setTotal(currentValue);
       dividingMoneyCalculator.setScale(decimalPlaces);
       dividingMoneyCalculator.setRoundingMode(roundingMode);
       dividingMoneyCalculator.clearGroups();

       groupResultLabel.setText("");
       // The counter restarts at 1 for each new dialog.
       groupNumber = 1;
       counterLabel.setText("");
       groupPersonsField.setText("");
       groupPersonsField.setMaxWidth(Double.MAX_VALUE);
       counterLabel.setText(groupNumberText + " " + groupNumber);
       Stage dialogStage = new Stage();
       // With no owner and application modality, every other window of the application is blocked
       // while this one is open.
       dialogStage.initOwner(null);
       dialogStage.initModality(Modality.APPLICATION_MODAL);
       Image titleImage = new Image("/Photos/dollar.png");
       dialogStage.getIcons().setAll(titleImage);
       BorderPane dialogPane= new BorderPane();
       GridPane gridPane = createGridPane();
       addNodesRow(gridPane, gap, 0, counterLabel);
       addNodesRow(gridPane, gap, 1, groupPersonsLabel);
       addNodesRow(gridPane, gap, 2, groupPersonsField);
       addNodesRow(gridPane, gap, 3, groupNextButton);
       addNodesRow(gridPane, gap, 4, groupResultLabel);
       addNodesRow(gridPane, gap, 5, groupsExitButton);
       ScrollPane scrollPane = new ScrollPane(gridPane);
       scrollPane.setFitToWidth(true);
       scrollPane.setFitToHeight(true);
       dialogPane.setCenter(new BorderPane(scrollPane));
       Scene dialogScene = new Scene(dialogPane, widthHint, heightHint);
       dialogStage.setScene(dialogScene);
       dialogStage.setTitle(groupsTitle);
       applyStylesheet(dialogScene);
       dialogStage.setMaximized(true);
       dialogStage.show();
       dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new RefreshDividingResultAndCloseTask(this, dialogStage));
       dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new SubmitGroupTask(this, dialogStage));
       // The handlers capture this dialogStage, so each submit's buttons close their own window.
       groupNextButton.setOnAction(ae -> submitAction(dialogStage, ae));
       groupsExitButton.setOnAction(ae -> resetEditorAndClose(dialogStage, ae));
       dialogStage.setOnCloseRequest(ae -> resetEditorOnClose(ae));
    }


/**
 * Commodity: reads the numeric fields and selections into a UnitConverter and shows its result.
 */


    /**
     * Validates the input fields and, if they are valid, computes the result.
     *
     * @param event The action event triggering this handler call
     */
    private void onCommodityCalculate(ActionEvent event) {
        // Validate text field data
        errorMessages.clear();
        if (!DecimalStrings.isPositiveDecimal(currencyPriceField.getText())) {
            errorMessages.add(referencePriceLabel.getText());
            errorMessages.add(currencyPriceField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(referencePriceField.getText())) {
            errorMessages.add(referenceLabel.getText());
            errorMessages.add(referencePriceField.getText());
        }
        if (!DecimalStrings.isPositiveInteger(referenceNumberSpinner.getEditor().getText())) {
            errorMessages.add(referenceLabel.getText());
            errorMessages.add(referenceNumberSpinner.getEditor().getText());
        }
        if (!DecimalStrings.isPositiveDecimal(referenceQualityField.getText())) {
            errorMessages.add(referenceQualityLabel.getText());
            errorMessages.add(referenceQualityField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(yourQuantityField.getText())) {
            errorMessages.add(yourLabel.getText());
            errorMessages.add(yourQuantityField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(yourQualityField.getText())) {
            errorMessages.add(yourQualityLabel.getText());
            errorMessages.add(yourQualityField.getText());
        }
        // Any failed check shows the list and returns before commodityResultReady, the calculation or the
        // result label are touched, so the previous result stays on screen.
        if (errorMessages.size() > 0) {
            showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
            return;
        }

        // Transfer form controls to data members
        commodityCalculator = new UnitConverter();
        commodityResultReady = true;
        commodityCalculator.setCategory(categoryBox.getSelectionModel().getSelectedIndex());
        currentValue = currencyPriceField.getText();
        // BigDecimal only accepts plain digits with '.' as the decimal point, so grouping
        // separators and a localized point are converted first.
        currentValue = DecimalStrings.removeGrouping(currentValue);
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            commodityCalculator.currencyPrice = new BigDecimal(currentValue);
        } catch (Exception e) {
            commodityCalculator.currencyPrice = new BigDecimal("0");
        }
        currentValue = referencePriceField.getText();
        currentValue = DecimalStrings.removeGrouping(currentValue);
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            commodityCalculator.referencePrice = new BigDecimal(currentValue);
        } catch (Exception e) {
            commodityCalculator.referencePrice = new BigDecimal("0");
        }
        currentValue = referenceNumberSpinner.getEditor().getText();
        currentValue = DecimalStrings.removeGrouping(currentValue);
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        // This parse sits outside the try, so it relies on the isPositiveInteger check above
        // having rejected anything Integer.valueOf cannot read.
        int intValue = Integer.valueOf(currentValue);
        try {
            commodityCalculator.referenceNumber = new BigDecimal(intValue);
        } catch (Exception e) {
            commodityCalculator.referenceNumber = new BigDecimal("0");
        }
        commodityCalculator.setFromUnit(fromUnitBox.getSelectionModel().getSelectedIndex());
        currentValue = referenceQualityField.getText();
        currentValue = DecimalStrings.removeGrouping(currentValue);
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            commodityCalculator.referenceQuality = new BigDecimal(currentValue);
        } catch (Exception e) {
            commodityCalculator.referenceQuality = new BigDecimal("0");
        }
        commodityCalculator.setReferenceQualityUnit(referenceQualityUnitBox.getSelectionModel().getSelectedIndex());
        currentValue = yourQuantityField.getText();
        currentValue = DecimalStrings.removeGrouping(currentValue);
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            commodityCalculator.quantity = new BigDecimal(currentValue);
        } catch (Exception e) {
            commodityCalculator.quantity = new BigDecimal("0");
        }
        commodityCalculator.setToUnit(toUnitBox.getSelectionModel().getSelectedIndex());
        currentValue = yourQualityField.getText();
        currentValue = DecimalStrings.removeGrouping(currentValue);
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            commodityCalculator.quality = new BigDecimal(currentValue);
        } catch (Exception e) {
            commodityCalculator.quality = new BigDecimal("0");
        }
        commodityCalculator.setQualityUnit(yourQualityUnitBox.getSelectionModel().getSelectedIndex());
        commodityCalculator.setScale(decimalPlaces);
        commodityCalculator.setRoundingMode(roundingMode);
        commodityCalculator.computeFactor();

        // Perform calculation and transfer the result to the result label
        commodityCalculator.setUnavailableText(cannotCalculateMessage);
        commodityCalculator.computeResult();
        currentValue = commodityCalculator.getResult();
        // When no result is available, getResult carries the unavailable text, which is shown as
        // is instead of being passed to the number formatter.
        if (commodityCalculator.isResultAvailable()) {
            if (useGrouping) {
                currentValue = formatter.groupedDecimal(currentValue);
            } else {
                currentValue = formatter.localizedDecimal(currentValue);
            }
        }
        totalValueField.setText(currentValue);
    }


/**
 * Buy and sell: validates the five inputs, builds a ReturnCalculator from them and writes its six
 * results to the output fields.
 */


    private void onBuyAndSellCalculate(ActionEvent event) {
        // Cleared first so messages from an earlier click do not pile up.
        errorMessages.clear();
        if (!DecimalStrings.isPositiveInteger(buySellNumberOfItemsField.getText())) {
            errorMessages.add(buySellNumberOfItemsLabel.getText());
            errorMessages.add(buySellNumberOfItemsField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(buySellBuyPriceField.getText())) {
            errorMessages.add(buySellBuyPriceLabel.getText());
            errorMessages.add(buySellBuyPriceField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(buySellSellPriceField.getText())) {
            errorMessages.add(buySellSellPriceLabel.getText());
            errorMessages.add(buySellSellPriceField.getText());
        }
        // Surcharge and interest use the non-zero check, not the positive one, and their caption
        // is the selected mode item rather than a label.
        if (!DecimalStrings.isNonZeroDecimal(buySellBuyCommissionValueField.getText())) {
            errorMessages.add(buySellBuyCommissionBox.getSelectionModel().getSelectedItem());
            errorMessages.add(buySellBuyCommissionValueField.getText());
        }
        if (!DecimalStrings.isNonZeroDecimal(buySellSellCommissionValueField.getText())) {
            errorMessages.add(buySellSellCommissionBox.getSelectionModel().getSelectedItem());
            errorMessages.add(buySellSellCommissionValueField.getText());
        }
        // On any failure the method returns before the model is replaced, so earlier results and
        // buySellResultReady stay as they were.
        if (errorMessages.size() > 0) {
            showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
            return;
        }

        // A fresh model per run, so no value carries over from the last calculation.
        buyAndSellCalculator = new ReturnCalculator();
        buySellResultReady = true;

        // Unparsable input falls back to zero
        currentValue = DecimalStrings.removeGrouping(buySellNumberOfItemsField.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            buyAndSellCalculator.items = new BigDecimal(currentValue);
        } catch (Exception e) {
            buyAndSellCalculator.items = new BigDecimal("0");
        }

        // Like the number of items, each input has its grouping removed and its decimal point normalized
        // before parsing.
        currentValue = DecimalStrings.removeGrouping(buySellBuyPriceField.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            buyAndSellCalculator.buyPrice = new BigDecimal(currentValue);
        } catch (Exception e) {
            buyAndSellCalculator.buyPrice = new BigDecimal("0");
        }

        currentValue = DecimalStrings.removeGrouping(buySellSellPriceField.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            buyAndSellCalculator.sellPrice = new BigDecimal(currentValue);
        } catch (Exception e) {
            buyAndSellCalculator.sellPrice = new BigDecimal("0");
        }

        // The index is passed, not the text, so reordering the items changes the mode; with
        // nothing selected JavaFX gives -1.
        buyAndSellCalculator.setBuyCommissionMode(buySellBuyCommissionBox.getSelectionModel().getSelectedIndex());

        currentValue = DecimalStrings.removeGrouping(buySellBuyCommissionValueField.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            buyAndSellCalculator.buyCommission = new BigDecimal(currentValue);
        } catch (Exception e) {
            buyAndSellCalculator.buyCommission = new BigDecimal("0");
        }

        buyAndSellCalculator.setSellCommissionMode(buySellSellCommissionBox.getSelectionModel().getSelectedIndex());

        currentValue = DecimalStrings.removeGrouping(buySellSellCommissionValueField.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            buyAndSellCalculator.sellCommission = new BigDecimal(currentValue);
        } catch (Exception e) {
            buyAndSellCalculator.sellCommission = new BigDecimal("0");
        }

        // Scale and rounding are set before calculate() so they apply to its results.
        buyAndSellCalculator.setScale(decimalPlaces);
        buyAndSellCalculator.setRoundingMode(roundingMode);

        buyAndSellCalculator.calculate();
        buyAndSellCalculator.normalize();

        // useGrouping picks grouped or plain localized formatting for all six outputs.
        currentValue = buyAndSellCalculator.profit.toString();
        if (useGrouping) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        buySellResultDollarField.setText(currentValue);

        currentValue = buyAndSellCalculator.profitPercent.toString();
        if (useGrouping) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        buySellResultPercentField.setText(currentValue);

        currentValue = buyAndSellCalculator.buyFee.toString();
        if (useGrouping) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        buySellBuyCommissionField.setText(currentValue);

        currentValue = buyAndSellCalculator.sellFee.toString();
        if (useGrouping) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        buySellSellCommissionField.setText(currentValue);

        currentValue = buyAndSellCalculator.buyCost.toString();
        if (useGrouping) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        buySellAmountField.setText(currentValue);

        currentValue = buyAndSellCalculator.finalAmount.toString();
        if (useGrouping) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        buySellRemainedField.setText(currentValue);
    }


// Validate inputs and calculate results
// -------------------------------------
	
	
	/**
	 * Every field is checked before anything is computed. If any check fails, the method returns,
	 * leaving the calculator, bourseResultReady and the result labels as they were.
	 */
	private void onBourseCalculate(ActionEvent event)
	{
		// Check input fields
		errorMessages.clear();
		if (!DecimalStrings.isPositiveDecimal(principalField.getText())) {
			errorMessages.add(principalLabel.getText());
			errorMessages.add(principalField.getText());
		}
		if (!DecimalStrings.isPositiveDecimal(buyPriceField.getText())) {
			errorMessages.add(buyPriceLabel.getText());
			errorMessages.add(buyPriceField.getText());
		}
		if (!DecimalStrings.isPositiveDecimal(sellPriceField.getText())) {
			errorMessages.add(sellPriceLabel.getText());
			errorMessages.add(sellPriceField.getText());
		}
		
		// Check selections
		if (!DecimalStrings.isNonZeroDecimal(buyCommissionValueField.getText())) {
			// For selection rows, the caption entry is the combo box's selected item, not a label.
			errorMessages.add(buyCommissionBox.getSelectionModel().getSelectedItem());
			errorMessages.add(buyCommissionValueField.getText());
		}
		if (!DecimalStrings.isNonZeroDecimal(sellCommissionValueField.getText())) {
			errorMessages.add(sellCommissionBox.getSelectionModel().getSelectedItem());
			errorMessages.add(sellCommissionValueField.getText());
		}
		
		// Alert for invalid inputs
		if (errorMessages.size() > 0) {
			showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
			return;
		}
		
		// Calculate results
		// -----------------
		// Get inputs and convert to canonical decimal string
		bourseCalculator = new InterestCalculator();  // Clear calculator
		// This is reached only after all five checks pass.
		bourseResultReady = true;
		// Principal
		currentValue = DecimalStrings.removeGrouping(principalField.getText());
		// Grouping separators are stripped first, then the decimal point is normalized, giving the
		// canonical string the calculator is fed.
		currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
		bourseCalculator.setPrincipal(currentValue);
		// Buy price
		currentValue = DecimalStrings.removeGrouping(buyPriceField.getText());
		currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
		bourseCalculator.setBuyPrice(currentValue);
		// Sell price
		currentValue = DecimalStrings.removeGrouping(sellPriceField.getText());
		currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
		bourseCalculator.setSellPrice(currentValue);
		// Buy commission type and value
		bourseCalculator.setBuyCommissionMode(buyCommissionBox.getSelectionModel().getSelectedIndex());
		currentValue = DecimalStrings.removeGrouping(buyCommissionValueField.getText());
		currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
		bourseCalculator.setBuyCommission(currentValue);
		// Sell commission type
		bourseCalculator.setSellCommissionMode(sellCommissionBox.getSelectionModel().getSelectedIndex());
		// Sell commission value
		currentValue = DecimalStrings.removeGrouping(sellCommissionValueField.getText());
		currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
		bourseCalculator.setSellCommission(currentValue);
		// Rounding
		bourseCalculator.setScale(decimalPlaces);
		bourseCalculator.setRoundingMode(roundingMode);
		// Calculate return
		bourseCalculator.computeFee();
		bourseCalculator.computeReturns();
		
		// Display result
		// --------------
		// Number of items
		currentValue = bourseCalculator.getItems();
		// Each result is shown either with digit grouping or as a plain localized decimal,
		// depending on useGrouping.
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		numberOfItemsField.setText(currentValue);
		// Remained amount
		currentValue = bourseCalculator.getRemained();
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		remainedAmountField.setText(currentValue);
		// Result in percent
		currentValue = bourseCalculator.getProfitPercent();
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		resultPercentField.setText(currentValue);
		// Buy commission
		currentValue = bourseCalculator.getBuyFee();
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		buyCommissionField.setText(currentValue);
		// Sell commission
		currentValue = bourseCalculator.getSellFee();
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		sellCommissionField.setText(currentValue);
		// Result in dollars
		currentValue = bourseCalculator.getProfit();
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		resultDollarField.setText(currentValue);
		// Final amount
		currentValue = bourseCalculator.getFinalAmount();
		if (useGrouping) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		bourseFinalField.setText(currentValue);
	}



  /**
   * Checks the inputs and computes the Bank schedule.
   */
  private void onBankCalculate(ActionEvent action) {
    // Clear the error list
    errorMessages.clear();
    // Check amountField
    if (!DecimalStrings.isPositiveDecimal(amountField.getText())){
      // Each failing check adds two entries, a caption and then the entered text, so the list
      // holds caption and value pairs in order.
      errorMessages.add(bankAmountLabel.getText());
      errorMessages.add(amountField.getText());
    }
    // Check rateField
    if (!DecimalStrings.isNonZeroDecimal(rateField.getText())) {
      errorMessages.add(rateUnitBox.getSelectionModel().getSelectedItem());
      errorMessages.add(rateField.getText());
    }
	
    // Check minimumBalanceField
    if (!DecimalStrings.isNonZeroDecimal(minimumBalanceField.getText())) {
      errorMessages.add(minimumBalanceLabel.getText());
      errorMessages.add(minimumBalanceField.getText());
    }
  	
    // Check daysInMonthSpinner
    if (!DecimalStrings.isPositiveInteger(daysInMonthSpinner.getEditor().getText())) {
      errorMessages.add(daysInMonthLabel.getText());
      errorMessages.add(daysInMonthSpinner.getEditor().getText());
    } else if (DecimalStrings.compareNumbers(
      daysInMonthSpinner.getEditor().getText(), "10000") > 0) {
      // The 10000 limit is checked only after the text passes the positive integer test, so
      // compareNumbers receives integer text.
      errorMessages.add(daysInMonthLabel.getText());
      errorMessages.add(daysInMonthSpinner.getEditor().getText());
    }
    
    // Check daysInYearSpinner
    if (!DecimalStrings.isPositiveInteger(
      daysInYearSpinner.getEditor().getText())) {
      errorMessages.add(daysInYearLabel.getText());
      errorMessages.add(daysInYearSpinner.getEditor().getText());
    } else if (DecimalStrings.compareNumbers(
      daysInYearSpinner.getEditor().getText(), "2147483647") > 0) {
      // 2147483647 is the largest int, so Integer.valueOf further down cannot overflow once this
      // passes.
      errorMessages.add(daysInYearLabel.getText());
      errorMessages.add(daysInYearSpinner.getEditor().getText());
    }

    // Compare daysInMonthSpinner with daysInYearSpinner
    if ((!errorMessages.contains(daysInMonthLabel.getText())) &&
      (!errorMessages.contains(daysInYearLabel.getText())) &&
      (DecimalStrings.compareNumbers(
        daysInMonthSpinner.getEditor().getText(), 
        daysInYearSpinner.getEditor().getText()) > 0)) {
      
      // This runs only when neither spinner check already added its caption, so both texts are
      // valid integers here. It reports all four entries together.
      errorMessages.add(daysInMonthLabel.getText());
      errorMessages.add(daysInMonthSpinner.getEditor().getText());
      errorMessages.add(daysInYearLabel.getText());
      errorMessages.add(daysInYearSpinner.getEditor().getText());
    }
    // Any entry stops here, before the calculator is replaced, so a rejected submit leaves the
    // previous calculation in place.
    if (errorMessages.size() > 0) {
      showErrorListDialog(Modality.APPLICATION_MODAL, errorMessages);
      return;
    }
    
    // Each accepted submit uses a fresh LoanSchedule, so no earlier values carry over.
    bankCalculator = new LoanSchedule();
    
    // Set the result-ready flag
    bankResultReady = true;
    // Remove grouping and normalize the decimal point
    currentValue = DecimalStrings.removeGrouping(amountField.getText());
    // Grouping is removed before the decimal point is normalized. The setters receive plain
    // decimal text.
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    // Set the LoanSchedule's inputs
    bankCalculator.setInitialBalance(currentValue);
    
    // Set the rate unit
    bankCalculator.setRateUnit(rateUnitBox.getSelectionModel().getSelectedIndex());

    // Remove grouping and normalize the decimal point
    currentValue = DecimalStrings.removeGrouping(rateField.getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    bankCalculator.setRate(currentValue);

    // Remove grouping and normalize the decimal point
    currentValue = DecimalStrings.removeGrouping(minimumBalanceField.getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    bankCalculator.setScale(decimalPlaces);
    bankCalculator.setRoundingMode(roundingMode);
    bankCalculator.setMinimumBalance(currentValue);

    // Remove grouping and normalize the decimal point
    currentValue = DecimalStrings.removeGrouping(
      daysInMonthSpinner.getEditor().getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    // This text passed the positive integer check and is at most 10000.
    bankCalculator.setPeriodCount(Integer.valueOf(currentValue));

    // Remove grouping and normalize the decimal point
    currentValue = DecimalStrings.removeGrouping(
      daysInYearSpinner.getEditor().getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    // This text passed the positive integer check and is at most 2147483647.
    bankCalculator.setPeriodsPerYear(Integer.parseInt(currentValue));
    // This runs after every setter, including scale and rounding mode, so the balances reflect all
    // of them.
    bankCalculator.fillBalances();
    
    // When selected, a result window opens and the method returns without calling refreshBankResults.
    if (operationsCheckBox.isSelected()) {
      // Reset what the result window shows
      operationResultLabel.setText("");
      depositCount = 1;
      withdrawCount = 1;
      depositOption.setSelected(false);
      withdrawOption.setSelected(false);
      quantityField.setText("");
      commissionField.setText("");
      // The selector range is 1 to getPeriodCount, which matches depositCount and withdrawCount
      // being reset to 1.
      operationDaySpinner = operationDaySpinnerBuilder.create(1, 1,
        bankCalculator.getPeriodCount());
      addSpinnerFocusListener(operationDaySpinner, 1,
        bankCalculator.getPeriodCount());
      operationDaySpinner.setMaxWidth(Double.MAX_VALUE);
      balanceField.setText("");
      balanceField.setEditable(false);
      countLabel.setText("");
      // The items are cleared before the two modes are added, so repeated submits do not duplicate
      // entries.
      commissionTypeBox.getItems().removeAll(commissionTypeBox.getItems());
      commissionTypeBox.getItems().addAll(commissionTypeTexts[0], commissionTypeTexts[1]);
      commissionTypeBox.getSelectionModel().select(0);

      // Build the result window
      Stage stage = new Stage();
      // With no owner and APPLICATION_MODAL, every window of the application is blocked until this
      // one closes.
      stage.initOwner(null);
      stage.initModality(Modality.APPLICATION_MODAL);
      Image image = new Image("/Photos/dollar.png");
      stage.getIcons().setAll(image);
      BorderPane pane = new BorderPane();
      GridPane grid = createGridPane();
      addNodesRow(grid, gap, 0, operationTypeLabel);
      addNodesRow(grid, gap, 1,
        depositOption, withdrawOption);
      addNodesRow(grid, gap, 2, countLabel);
      addNodesRow(grid, gap, 3,
        quantityLabel, quantityField);
      addNodesRow(grid, gap, 4,
        commissionTypeBox, commissionField);
      addNodesRow(grid, gap, 5,
        operationDayLabel, operationDaySpinner);
      addNodesRow(grid, gap, 6, dayAmountLabel);
      addNodesRow(grid, gap, 7, balanceField);
      addNodesRow(grid, gap, 8, operationsNextButton);
      addNodesRow(grid, gap, 9, operationResultLabel);
      addNodesRow(grid, gap, 10, operationsExitButton);
      ScrollPane scrollPane = new ScrollPane(grid);
      scrollPane.setFitToWidth(true);
      scrollPane.setFitToHeight(true);
      pane.setCenter(new BorderPane(scrollPane));
      operationsNextButton.setText(nextText);
      Scene scene = new Scene(pane, widthHint, heightHint);
      stage.setScene(scene);
      stage.setTitle(operationTitle);
      applyStylesheet(scene);
      stage.setMaximized(true);
      // This uses the same useGrouping switch as onBalanceTextChanged.
      if (useGrouping) {
        balanceField.setText(formatter.groupedDecimal(
          String.valueOf(bankCalculator.getBalance(1))));
      } else {
        balanceField.setText(formatter.localizedDecimal(
          String.valueOf(bankCalculator.getBalance(1))));
      }
      stage.show();

      // Register the event handlers
      operationDaySpinner.getEditor().textProperty().addListener(
        (observable, oldText, newText) ->
          onIntervalChanged(observable, oldText, newText));
      stage.setOnCloseRequest(event -> onResultCloseRequest(event));
      ToggleGroup group = new ToggleGroup();
      depositOption.setToggleGroup(group);
      withdrawOption.setToggleGroup(group);
      group.selectedToggleProperty().addListener(
        new OperationTypeListener(this, group));
      scene.getAccelerators().put(
        new KeyCodeCombination(KeyCode.ESCAPE),
        new RefreshBankResultAndCloseTask(this, stage));
      scene.getAccelerators().put(
        new KeyCodeCombination(KeyCode.ENTER),
        new SubmitOperationTask(this, stage));
      // setOnAction replaces any earlier handler, so both buttons always act on the newest result
      // stage.
      operationsNextButton.setOnAction(event -> onSubmit(stage, event));
      operationsExitButton.setOnAction(event -> onCloseAndRefresh(stage, event));
      return;
    }
    refreshBankResults();
  }

  /**
   * Reformats the shown balance to the current number format.
   *
   * @param value the observed property
   * @param oldValue the previous value
   * @param newValue the current value
   */
  private void onBalanceTextChanged(
    ObservableValue value, String oldValue, String newValue) {

    // This reformats the text already shown, so the formatter receives previously formatted
    // output.
    if (useGrouping) {
      balanceField.setText(
        formatter.groupedDecimal(balanceField.getText()));
    } else {
      balanceField.setText(
        formatter.localizedDecimal(balanceField.getText()));
    }
  }

  /**
   * Called when a colour is picked; applies the chosen colours.
   *
   * @param action the event
   */
  private void onColorsChanged(ActionEvent action) {
    // Color components range from 0.0 to 1.0. Scaling gives 0 to 255 without rounding, so 0.5
    // becomes 127.5.
    textRedDefault = textColorPicker.getValue().getRed() * 255;
    textGreenDefault = textColorPicker.getValue().getGreen() * 255;
    textBlueDefault = textColorPicker.getValue().getBlue() * 255;
    backgroundRedDefault = 
      backgroundColorPicker.getValue().getRed() * 255;
    backgroundGreenDefault =
      backgroundColorPicker.getValue().getGreen() * 255;
    backgroundBlueDefault = 
      backgroundColorPicker.getValue().getBlue() * 255;
    // The style is rebuilt on each click, and setStyle replaces the whole inline style of both
    // nodes.
    scratchText = "-fx-text-fill: " + 
      colorToRgbString(textColorPicker.getValue()) + ";";
    scratchText = scratchText + "-fx-background-color: " + 
      colorToRgbString(backgroundColorPicker.getValue()) + ";"; 
    sampleLabel.setStyle(scratchText);
    backgroundSampleLabel.setStyle(scratchText);
  }

/**
 * Handlers of the settings dialog, the Bank operations window and the tab toolbar.
 */

    /**
     * Applies the current text and background color picks to the
     * preview pane and label.
     *
     * @param event unused
     */
    private void onApplyColors(ActionEvent event) {
        // Color channels run from 0.0 to 1.0, so multiplying by 255 gives the 0 to 255 scale, for
        // example 0.5 becomes 127.5, without rounding.
        this.textRedDefault = this.textColorPicker.getValue().getRed() * 255.0;
        this.textGreenDefault = this.textColorPicker.getValue().getGreen() * 255.0;
        this.textBlueDefault = this.textColorPicker.getValue().getBlue() * 255.0;
        this.backgroundRedDefault = this.backgroundColorPicker.getValue().getRed() * 255.0;
        this.backgroundGreenDefault = this.backgroundColorPicker.getValue().getGreen() * 255.0;
        this.backgroundBlueDefault = this.backgroundColorPicker.getValue().getBlue() * 255.0;

        // This assignment starts the style over, so earlier picks never build up. The background
        // part is appended next.
        this.scratchText = "-fx-text-fill: "
                + colorToRgbString(this.textColorPicker.getValue()) + ";";
        this.scratchText += "-fx-background-color: "
                + colorToRgbString(this.backgroundColorPicker.getValue()) + ";";

        // The pane and the label get the same style string.
        this.sampleLabel.setStyle(this.scratchText);
        this.backgroundSampleLabel.setStyle(this.scratchText);
    }

    /**
     * Restores the default settings.
     *
     * @param event unused
     */
    private void onResetDefaults(ActionEvent event) {
        resetToDefaults();
    }

    /**
     * Applies current settings then closes the dialog.
     *
     * @param stage the dialog window to close
     * @param event unused
     */
    private void onApplyAndClose(Stage stage, ActionEvent event) {
        // Settings are applied before the window closes.
        applySettings();
        stage.close();
    }

    /**
     * Creates a new file at a user-selected location and fills it with
     * either the English texts or the translated texts.
     *
     * @param stage the dialog window for the file dialog
     * @param event unused
     */
    private void onSaveLanguageFile(Stage stage, ActionEvent event) {
        // The selection is read before the file dialog opens. Index 0 exports the English texts,
        // and any other index, including no selection, exports the translated texts.
        int selected = this.languageBox.getSelectionModel().getSelectedIndex();
        ArrayList<String> descriptions = new ArrayList<>();
        descriptions.add(this.plainTextText);
        ArrayList<String> extensions = new ArrayList<>();
        extensions.add("*.txt");
        String path = chooseFileToSave(stage, this.saveAsButton.getText(),
                "New", descriptions, extensions);
        // A null path skips the export entirely, and nothing is written.
        if (path != null) {
            try {
                this.textFileManager.resetFile(path);
                this.textFileManager.setFilePath(path);
                if (selected == 0) {
                    for (String n : (ArrayList<String>) this.englishStrings) {
                        this.textFileManager.appendLine(n);
                    }
                } else {
                    for (String n : (ArrayList<String>) this.persianStrings) {
                        this.textFileManager.appendLine(n);
                    }
                }
            } catch (Exception e) {
                // One message covers failures in setting, loading or adding. Entries added before
                // the failure are not removed here.
                showMessageDialog(null,
                        javafx.stage.Modality.APPLICATION_MODAL,
                        this.localDiskErrorTitle,
                        this.localDiskErrorMessage
                        + System.lineSeparator() + path);
            }
        }
    }

    /**
     * Opens a file picker and loads the chosen file.
     *
     * @param stage the dialog stage
     * @param event unused
     */
    private void onOpenLanguageFile(Stage stage, ActionEvent event) {
        try {
            String path = chooseFileToOpen(stage, this.openButton.getText(),
                    this.plainTextText, "*.txt");
            // Both a null and an empty path count as no choice.
            if (path != null && !path.equals("")) {
                loadLanguage(path);
                this.customRadio.setSelected(true);
                this.filePathField.setText(path);
                loadActiveStrings();
                applyTexts();
                populateChoices();
            }
        } catch (Exception e) {
            // Unlike the export error, this message shows the storage's last error instead of the
            // path.
            showMessageDialog(null, javafx.stage.Modality.APPLICATION_MODAL,
                    this.localDiskErrorTitle,
                    this.localDiskErrorMessage
                    + System.lineSeparator()
                    + this.textFileManager.getFilePath());
        }
    }

    /**
     * Choosing a language in languageBox selects the Official language button.
     *
     * @param event unused
     */
    private void onOfficialLanguageChosen(ActionEvent event) {
        this.englishRadio.setSelected(true);
    }

    /**
     * Refreshes the dialog and closes it.
     *
     * @param stage the dialog window to close
     * @param event unused
     */
    private void onCloseAndRefresh(Stage stage, ActionEvent event) {
        refreshBankResults();
        stage.close();
    }

    /**
     * Submits the input of the given stage.
     *
     * @param stage the dialog window
     * @param event unused
     */
    private void onSubmit(Stage stage, ActionEvent event) {
        submitBankOperation(stage);
    }

    /**
     * Refreshes the dialog when its window is closed.
     *
     * @param event unused
     */
    private void onResultCloseRequest(WindowEvent event) {
        // Closing the window itself runs refreshBankResults() just as onCloseAndRefresh does, so both ways of
        // closing act alike.
        refreshBankResults();
    }

    /**
     * Listens for period-number input and updates the balance
     * field with the corresponding balance if valid.
     *
     * @param obs       the observable value of the editor text
     * @param oldValue  previous text
     * @param newValue  new text entered
     */
    private void onIntervalChanged(ObservableValue<? extends String> obs,
            String oldValue, String newValue) {
        try {
            // Input that is not a positive integer, or that lies past the last period (for example
            // 13 when the schedule has 12 periods), is ignored and the balance field keeps its
            // current text.
            if (!DecimalStrings.isPositiveInteger(
                    this.operationDaySpinner.getEditor().getText())
                    || (DecimalStrings.compareNumbers(
                            this.operationDaySpinner.getEditor().getText(),
                            String.valueOf(this.bankCalculator.getPeriodCount())) > 0)) {
                return;
            }
            try {
                String intervalText = this.operationDaySpinner.getEditor().getText();
                String step = this.formatter.integerPart(intervalText);
                // The integer part is checked against the period count again before
                // Integer.valueOf parses it.
                if (DecimalStrings.compareNumbers(step,
                        String.valueOf(this.bankCalculator.getPeriodCount())) > 0) {
                    return;
                }
                this.balanceField.setText(
                        String.valueOf(this.bankCalculator.getBalance(
                                Integer.valueOf(step))));
                // The grouping flag picks between grouped and localized formatting, and the chosen
                // result replaces the text set just above.
                if (this.useGrouping) {
                    this.balanceField.setText(
                            this.formatter.groupedDecimal(
                                    String.valueOf(this.bankCalculator.getBalance(
                                            Integer.valueOf(step)))));
                } else {
                    this.balanceField.setText(
                            this.formatter.localizedDecimal(
                                    String.valueOf(this.bankCalculator.getBalance(
                                            Integer.valueOf(step)))));
                }
            } catch (Exception e) {
                // Any failure during lookup or formatting ends the update quietly, and the field
                // keeps whatever text it last received.
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Opens the database list of the selected tab.
     *
     * @param button the button that was clicked
     * @param event  unused
     */
    private void onDatabaseListClicked(Button button, ActionEvent event) {
        openDatabaseList(button);
    }

    /**
     * Opens the save dialog of the selected tab, or warns that there is no result.
     *
     * @param event unused
     */
    private void onSaveClicked(ActionEvent event) {
        openSaveDialogOrWarn();
    }

    /**
     * Asks to delete the entry loaded in the selected tab.
     *
     * @param event unused
     */
    private void onDeleteClicked(ActionEvent event) {
        confirmDeleteLoadedEntry();
    }
}
