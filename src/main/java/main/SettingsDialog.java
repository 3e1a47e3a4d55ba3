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

/**
 * Abstract form that builds the toolbar with its Ctrl shortcuts and opens per-choice dialogs based
 * on choiceList's selected index.
 */
public abstract class SettingsDialog extends LocalizedForm {

	private boolean pendingReload = false;
	private boolean caseSensitive = false;
	private boolean pendingFilter = false;

	private String currentValue;
	private String firstValue;
	private String secondValue;
	private String thirdValue;
	private ArrayList errorMessages = new ArrayList();

	String colorStyle;

    private int savedValue2;
	
	protected NumberTextUtils.NumericTextComparator formatter = new NumberTextUtils.NumericTextComparator();

	private LoanSchedule calculator = new LoanSchedule();

	private InterestCalculator formRecord = new InterestCalculator();

	private ReturnCalculator resultModel = new ReturnCalculator();

	private UnitConverter calculation = new UnitConverter();

	private ShareAllocator clickCounter = new ShareAllocator();

	private InterestCalculator3 entryBuilder = new InterestCalculator3();

	private InterestCalculator2 recordBuilder = new InterestCalculator2();
	private RangeStatsCalculator pageDraft = new RangeStatsCalculator();

	private FinanceCalculator slotConfig = new FinanceCalculator();

	private AverageCalculator entryDraft = new AverageCalculator();

	private CompoundInterest itemConfig = new CompoundInterest();

	private  Label pageCountLabel = new Label();

	protected ListView resultList2;

	protected final BorderPane buildToolbar(Button dataListButton, Button deleteButton, Button addButton) {
      // Sizes derive from the window sides, e.g. longerSide 800 gives 800 / 8 = 100 and
      // shorterSide 420 gives 420 / 14 = 30.
      buttonWidth = this.longerSide / 8;
      colorOffset = this.shorterSide / 14;
      BorderPane pane = new BorderPane();
      // 1.7976931348623157E308 is Double.MAX_VALUE, so the button may grow to whatever width the
      // enclosing BorderPane region offers instead of stopping at its preferred size.
      deleteButton.setMaxWidth(1.7976931348623157E308D);
      addButton.setMaxWidth(1.7976931348623157E308D);
      dataListButton.setMaxWidth(1.7976931348623157E308D);
      dataListButton.setMaxHeight(1.7976931348623157E308D);
      // Text is cleared, so the button shows no label of its own.
      dataListButton.setText("");
      // These ids are the selectors stylesheets use to style each button.
      deleteButton.setId("del_button");
      addButton.setId("add_button");
      dataListButton.setId("data_list_button");
      // Delete sits left, add right and the data list button in the center, where its unbounded
      // max width and height let it take all remaining space.
      BorderPane buttonBar;
      (buttonBar = new BorderPane()).setLeft(deleteButton);
      buttonBar.setCenter(dataListButton);
      buttonBar.setRight(addButton);
      pane.setTop(buttonBar);
      // Keyboard shortcuts: Ctrl+D, Ctrl+S and Ctrl+Space
      scene.getAccelerators().put(new KeyCodeCombination(KeyCode.D, new KeyCombination.Modifier[]{KeyCodeCombination.CONTROL_DOWN}), new OuterUpdateTask(this));
      deleteButton.setOnAction((event) -> {
         this.onDeleteAction(event);
      });
      scene.getAccelerators().put(new KeyCodeCombination(KeyCode.S, new KeyCombination.Modifier[]{KeyCodeCombination.CONTROL_DOWN}), new ResetTask(this));
      addButton.setOnAction((event) -> {
         this.onAddAction(event);
      });
      scene.getAccelerators().put(new KeyCodeCombination(KeyCode.SPACE, new KeyCombination.Modifier[]{KeyCodeCombination.CONTROL_DOWN}), new ButtonActionTask(this, dataListButton));
      dataListButton.setOnAction((event) -> {
         this.onDataListAction(dataListButton, event);
      });
      return pane;
   }

	private void openSelectedDialog(Button button) {
		try {
			int i = choiceList.getSelectionModel().getSelectedIndex();
			// The selected index picks the database name passed to the dialog. No selection (-1)
			// or an index above 10 falls to default and opens nothing.
			switch (i) {
				case 0:
					showDataListDialog(Modality.APPLICATION_MODAL, bankDbName, button);
					break;
				case 1:
					showDataListDialog(Modality.APPLICATION_MODAL, bourseDbName, button);
					break;
				case 2:
					showDataListDialog(Modality.APPLICATION_MODAL, buyAndSellDbName, button);
					break;
				case 3:
					showDataListDialog(Modality.APPLICATION_MODAL, commodityDbName, button);
					break;
				case 4:
					showDataListDialog(Modality.APPLICATION_MODAL, dividingMoneyDbName, button);
					break;
				case 5:
					showDataListDialog(Modality.APPLICATION_MODAL, inflationDbName, button);
					break;
				case 6:
					showDataListDialog(Modality.APPLICATION_MODAL, interestDbName, button);
					break;
				case 7:
					showDataListDialog(Modality.APPLICATION_MODAL, internetDbName, button);
					break;
				case 8:
					showDataListDialog(Modality.APPLICATION_MODAL, loanDbName, button);
					break;
				case 9:
					showDataListDialog(Modality.APPLICATION_MODAL, X, button);
					break;
				case 10:
					showDataListDialog(Modality.APPLICATION_MODAL, Y, button);
					break;
				default:
					break;
			}

		} catch (Exception ex) {

		}
	}

	 // Shows the selected entry's text, or a message when the entry is empty
	 private void initChoiceItems() {
        // Index N shows the text of actionButtonN. No selection (-1) matches no case and does
        // nothing.
        switch(choiceList.getSelectionModel().getSelectedIndex()) {
        case 0:
           if (!actionButton0.getText().equals("") && !actionButton0.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton0);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 1:
           if (!actionButton1.getText().equals("") && !actionButton1.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton1);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 2:
           if (!actionButton2.getText().equals("") && !actionButton2.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton2);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 3:
           if (!actionButton3.getText().equals("") && !actionButton3.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton3);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 4:
           if (!actionButton4.getText().equals("") && !actionButton4.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton4);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 5:
           if (!actionButton5.getText().equals("") && !actionButton5.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton5);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 6:
           if (!actionButton6.getText().equals("") && !actionButton6.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton6);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 7:
           if (!actionButton7.getText().equals("") && !actionButton7.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton7);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 8:
           if (!actionButton8.getText().equals("") && !actionButton8.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton8);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        case 9:
           if (!actionButton9.getText().equals("") && !actionButton9.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton9);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
           break;
        // Last case, so leaving out break here changes nothing.
        case 10:
           if (!actionButton10.getText().equals("") && !actionButton10.getText().equals((Object)null)) {
              showButtonTextDialog(Modality.APPLICATION_MODAL, actionButton10);
           } else {
              showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
           }
        }

     }

	/**
	 * Builds a grid with no padding whose single column takes 100 percent of the width, so each
	 * child added to column 0 spans the full row.
	 */
	protected static GridPane createGridPane() {
		GridPane pane;

		(pane = new GridPane()).setPadding(new Insets(0, 0, 0, 0));
		pane.setAlignment(Pos.TOP_CENTER);
		ColumnConstraints constraints; (constraints = new ColumnConstraints()).setPercentWidth(100.0D);
		pane.getColumnConstraints().addAll(new ColumnConstraints[]{constraints});
		// Double.MAX_VALUE again, letting the grid fill its parent in both directions.
		pane.setMaxWidth(1.7976931348623157E308D);
		pane.setMaxHeight(1.7976931348623157E308D);
		return pane;
	}

}
