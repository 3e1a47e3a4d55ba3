package main;
import app.format.DecimalStrings;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Abstract dialog base for searching, editing and deleting dictionary entries. Tab indices 0 to 10
 * of the paginator pick one of eleven dictionaries, and that mapping is repeated in
 * searchDictionary, switchDictionary and saveEdit, so all three switches must keep the same order.
 */
@SuppressWarnings("unchecked")
public abstract class SettingsDialog extends LocalizedForm {

    private boolean loaded = false;
    /**
     * matchCase and searchByPrefix keep the options of the last search so that saveEdit can rerun
     * the same query and map a visible row back to its stored index.
     */
    private boolean matchCase = false;
    private boolean searchByPrefix = false;
    String pattern;
    protected DecimalStrings decimalStrings = new DecimalStrings();
    private Label totalPagesLabel = new Label();
    protected ListView resultsView;
    
    /**
     * Runs the search on the dictionary of the current tab, fills the list with the first page and
     * resets that tab's spinner to page 1.
     */
    private void searchDictionary(Stage view, TextField inputField, CheckBox prefixCheckBox, CheckBox matchBox) {
        try {
            switchDictionary();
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

            if (prefixCheckBox.isSelected()) {
                searchByPrefix = true;
                selectedIndices = sharedHelper.findMatchingIndices(query, matchCase);

            } else {
                searchByPrefix = false;
                selectedIndices = sharedHelper.findContainingIndices(query, matchCase);
            }
            // Rounds up so a partial last page counts, e.g. 23 results with a pageSize of 10 give
            // 3 pages.
            pagesCount = (int) Math.ceil((double) selectedIndices.size() / pageSize);

            // No results would give 0 pages, so the count never drops below 1.
            if (pagesCount == 0) {
                pagesCount = 1;
            }
            totalPagesLabel.setText("/ " + String.valueOf(pagesCount));

            // Only the first page is loaded here; genData receives all indices for the other
            // pages.
            for (int i = 0; i < pageSize && i < selectedIndices.size(); i++) {
                // Drops the leading "*" marker so the list shows the bare entry.
                resultsView.getItems().add(sharedHelper.getEntry(((Integer) selectedIndices.get(i)).intValue()).substring(1));
            }
            switch (paginator.getSelectionModel().getSelectedIndex()) {
                case 0:
                    genData(selectedIndices, bankSpinner);
                    bankSpinner.getValueFactory().setValue(1);
                    break;
                case 1:
                    genData(selectedIndices, bourseSpinner);
                    bourseSpinner.getValueFactory().setValue(1);
                    break;
                case 2:
                    genData(selectedIndices, buyAndSellSpinner);
                    buyAndSellSpinner.getValueFactory().setValue(1);
                    break;
                case 3:
                    genData(selectedIndices, commoditySpinner);
                    commoditySpinner.getValueFactory().setValue(1);
                    break;
                case 4:
                    genData(selectedIndices, dividingMoneySpinner);
                    dividingMoneySpinner.getValueFactory().setValue(1);
                    break;
                case 5:
                    genData(selectedIndices, inflationSpinner);
                    inflationSpinner.getValueFactory().setValue(1);
                    break;
                case 6:
                    genData(selectedIndices, interestSpinner);
                    interestSpinner.getValueFactory().setValue(1);
                    break;
                case 7:
                    genData(selectedIndices, internetSpinner);
                    internetSpinner.getValueFactory().setValue(1);
                    break;
                case 8:
                    genData(selectedIndices, loanSpinner);
                    loanSpinner.getValueFactory().setValue(1);
                    break;
                case 9:
                    genData(selectedIndices, extraSpinner);
                    extraSpinner.getValueFactory().setValue(1);
                    break;
                case 10:
                    genData(selectedIndices, extraSpinner2);
                    extraSpinner2.getValueFactory().setValue(1);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Any failure during the search is reported together with the helper's last error.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage + System.lineSeparator() + sharedHelper.getLastError());
        }
        // Runs whether the search succeeded or failed, so the search window always closes.
        view.close();
    }
    
    // selects the database that belongs to the selected dictionary
    private void switchDictionary() {
        switch (paginator.getSelectionModel().getSelectedIndex()) {
            case 0:
                sharedHelper.selectDatabase(bankDbName);
                break;
            case 1:
                sharedHelper.selectDatabase(bourseDbName);
                break;
            case 2:
                sharedHelper.selectDatabase(buyAndSellDbName);
                break;
            case 3:
                sharedHelper.selectDatabase(commodityDbName);
                break;
            case 4:
                sharedHelper.selectDatabase(dividingMoneyDbName);
                break;
            case 5:
                sharedHelper.selectDatabase(inflationDbName);
                break;
            case 6:
                sharedHelper.selectDatabase(interestDbName);
                break;
            case 7:
                sharedHelper.selectDatabase(internetDbName);
                break;
            case 8:
                sharedHelper.selectDatabase(loanDbName);
                break;
            case 9:
                sharedHelper.selectDatabase(extraDbName);
                break;
            case 10:
                sharedHelper.selectDatabase(extraDbName2);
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
        Image i = new Image("/Photos/edit.png");
        dialogStage.getIcons().setAll(i);
        final BorderPane mainPane = new BorderPane();
        final BorderPane inhMainPane = new BorderPane();
        Label explainLabel = new Label(exportLabelText);
        explainLabel.setWrapText(true);
        TextField inputField = new TextField();
        Button saveButton = new Button(saveButtonText);
        Button cancelButton = new Button(cancelButtonText);
        GridPane controls = createButtonGrid(saveButton, cancelButton);
        inhMainPane.setTop(explainLabel);
        inhMainPane.setCenter(inputField);
        inhMainPane.setBottom(controls);
        inhMainPane.setPadding(new Insets(colorStep));
        explainLabel.setMaxWidth(Double.MAX_VALUE);
        inputField.setMaxWidth(Double.MAX_VALUE);
        saveButton.setMaxWidth(Double.MAX_VALUE);
        cancelButton.setMaxWidth(Double.MAX_VALUE);
        ScrollPane scrollPane = new ScrollPane(inhMainPane);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);
        mainPane.setCenter(new BorderPane(scrollPane));
        Scene dialogScene = new Scene(mainPane, sceneWidth, sceneHeight);
        dialogStage.setScene(dialogScene);
        dialogStage.setTitle(lang);

        applyStyle(dialogScene);

        dialogStage.setWidth(colorStepAlt * 6);
        dialogStage.setHeight(colorOffset * 6);

        dialogStage.show();
        // Escape and Enter shortcuts are added to the scene after it is shown.
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new DialogCloseTask(dialogStage));
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new ValidateAndCloseTask(this, inputField, dialogStage));
        inputField.setText((String) list.getSelectionModel().getSelectedItem());

        saveButton.setOnAction(e -> saveEditAndClose(inputField, dialogStage, e));

        cancelButton.setOnAction(k -> closeEditDialog(dialogStage, k));

    }
    
    /**
     * Writes the edited text over the stored entry behind the selected row; empty input only shows
     * a message.
     */
    private void saveEdit(TextField inputField) {
        if (inputField.getText().equals("")) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, emptyFieldMessage, emptyFieldTitle);
        } else {
            switchDictionary();
            // Rebuilt with the marker so it matches stored entries in the repeated search.
            pattern = "*" + (String) resultsView.getSelectionModel().getSelectedItem();
            int pageNumber = 1;

            switch (paginator.getSelectionModel().getSelectedIndex()) {
                case 0:
                    // Integer.valueOf throws NumberFormatException if the formatted editor text is
                    // not an integer; it is not caught in this method.
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(bankSpinner.getEditor().getText()));
                    break;
                case 1:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(bourseSpinner.getEditor().getText()));
                    break;
                case 2:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(buyAndSellSpinner.getEditor().getText()));
                    break;
                case 3:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(commoditySpinner.getEditor().getText()));
                    break;
                case 4:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(dividingMoneySpinner.getEditor().getText()));
                    break;
                case 5:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(inflationSpinner.getEditor().getText()));
                    break;
                case 6:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(interestSpinner.getEditor().getText()));
                    break;
                case 7:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(internetSpinner.getEditor().getText()));
                    break;
                case 8:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(loanSpinner.getEditor().getText()));
                    break;
                case 9:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(extraSpinner.getEditor().getText()));
                    break;
                case 10:
                    pageNumber = Integer.valueOf(decimalStrings.formatDecimal(extraSpinner2.getEditor().getText()));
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
            if (loaded) {
                if (searchByPrefix) {
                    index = (Integer) sharedHelper.findMatchingIndicesInRange(pattern, matchCase, pageNumber, pageNumber + 1).get(0);
                } else {
                    index = (Integer) sharedHelper.findContainingIndicesInRange(pattern, matchCase, pageNumber, pageNumber + 1).get(0);
                }
            } else {
                index = (Integer) sharedHelper.findIndicesInRange("*", pageNumber, pageNumber + 1).get(0);
            }
            // The lookup's database is closed and the same dictionary is selected again before the
            // update is written.
            sharedHelper.closeDatabase();
            switchDictionary();
            // The "*" marker is added back so the stored form matches the other entries.
            sharedHelper.updateEntry("*" + inputField.getText(), index);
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
        Image i = new Image("/Photos/del.png");
        dialogStage.getIcons().setAll(i);
        final BorderPane mainPane = new BorderPane();
        final BorderPane inhMainPane = new BorderPane();
        Label explainLabel = new Label(deleteLabelText);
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
        Button deleteButton = new Button(deleteButtonText);
        Button closeButton = new Button(closeButtonText);
        GridPane controls = createButtonGrid(deleteButton, closeButton);
        inhMainPane.setTop(explainLabel);
        inhMainPane.setCenter(reviewArea);
        inhMainPane.setBottom(controls);
        inhMainPane.setPadding(new Insets(colorStep));
        explainLabel.setMaxWidth(Double.MAX_VALUE);
        deleteButton.setMaxWidth(Double.MAX_VALUE);
        closeButton.setMaxWidth(Double.MAX_VALUE);
        explainLabel.setFocusTraversable(true);
        ScrollPane scrollPane = new ScrollPane(inhMainPane);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);
        mainPane.setCenter(new BorderPane(scrollPane));
        Scene dialogScene = new Scene(mainPane, sceneWidth, sceneHeight);
        dialogStage.setScene(dialogScene);
        dialogStage.setTitle(deleteDialogTitle);

        applyStyle(dialogScene);
        dialogStage.setWidth(colorStepAlt * 6);
        dialogStage.setHeight(colorOffset * 6);

        dialogStage.show();
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseWindowTask(dialogStage));
        // Enter runs ExportAndCloseTask; Escape closes the dialog without deleting.
        dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new ExportAndCloseTask(this, dialogStage));

        deleteButton.setOnAction(e -> {
            confirmDelete(dialogStage, e);
        });

        closeButton.setOnAction(k -> closeDeleteDialog(dialogStage, k));

    }

}
