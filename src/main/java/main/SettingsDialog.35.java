package main;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * Holds the event handlers for this dialog family. Each one passes a control event to a helper
 * inherited from BaseForm, and where the interaction ends it closes the stage after that helper
 * returns.
 */
public abstract class SettingsDialog extends BaseForm {

    protected NumberTextUtils.DecimalStrings formatter = new NumberTextUtils.DecimalStrings();
    /**
     * The list that every select, delete, edit and populate handler below works on; it must be set
     * before any of them fire.
     */
    protected ListView resultList2;

    // Spinner handlers: normalise the typed text, then commit it as the spinner's value
    private void onSpinnerFirstKey(final KeyEvent keyEvent) {
        // Normalising comes first so that the editor text read below is the cleaned text, not the
        // raw keystrokes.
        this.normalizeSpinnerValue(spinnerFirst);
        // The item list is refilled from the spinner before the value is committed, so the list
        // follows the editor text at every keystroke.
        this.fillListItems(itemList, spinnerFirst);
        spinnerFirst.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerFirst.getEditor().getText())));
    }
    private void onSpinnerSecondChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(spinnerSecond);
        this.fillListItems(itemList, spinnerSecond);
        spinnerSecond.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerSecond.getEditor().getText())));
    }
    /**
     * Unlike the key and text-change handlers, the action handlers act only while the spinner is
     * editable, and they never refill the item list.
     */
    private void onSpinnerSecondAction(final ActionEvent actionEvent) {
        if (spinnerSecond.isEditable()) {
            this.normalizeSpinnerValue(spinnerSecond);
            spinnerSecond.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
               spinnerSecond.getEditor().getText())));
        }
    }
    private void onSpinnerSecondKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(spinnerSecond);
        this.fillListItems(itemList, spinnerSecond);
        spinnerSecond.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerSecond.getEditor().getText())));
    }
    private void onSpinnerThirdChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(spinnerThird);
        this.fillListItems(itemList, spinnerThird);
        spinnerThird.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           spinnerThird.getEditor().getText())));
    }
    private void onSpinnerThirdAction(final ActionEvent actionEvent) {
        if (spinnerThird.isEditable()) {
            this.normalizeSpinnerValue(spinnerThird);
            spinnerThird.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                spinnerThird.getEditor().getText())));
        }
    }
    private void onSpinnerThirdKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(spinnerThird);
        this.fillListItems(itemList, spinnerThird);
        spinnerThird.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           spinnerThird.getEditor().getText())));
    }
    private void onSpinnerFourthChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(spinnerFourth);
        this.fillListItems(itemList, spinnerFourth);
        spinnerFourth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           spinnerFourth.getEditor().getText())));
    }
    private void onSpinnerFourthAction(final ActionEvent actionEvent) {
        if (spinnerFourth.isEditable()) {
            this.normalizeSpinnerValue(spinnerFourth);
            spinnerFourth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
               spinnerFourth.getEditor().getText())));
        }
    }
    private void onSpinnerFourthKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(spinnerFourth);
        this.fillListItems(itemList, spinnerFourth);
        spinnerFourth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
           spinnerFourth.getEditor().getText())));
    }
    private void onSpinnerFifthChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(spinnerFifth);
        this.fillListItems(itemList, spinnerFifth);
        spinnerFifth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerFifth.getEditor().getText())));
    }
    private void onSpinnerFifthAction(final ActionEvent actionEvent) {
        if (spinnerFifth.isEditable()) {
            this.normalizeSpinnerValue(spinnerFifth);
            spinnerFifth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                spinnerFifth.getEditor().getText())));
        }
    }
    private void onSpinnerFifthKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(spinnerFifth);
        this.fillListItems(itemList, spinnerFifth);
        spinnerFifth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerFifth.getEditor().getText())));
    }
    private void onSpinnerSixthChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(spinnerSixth);
        this.fillListItems(itemList, spinnerSixth);
        spinnerSixth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerSixth.getEditor().getText())));
    }
    private void onSpinnerSixthAction(final ActionEvent actionEvent) {
        if (spinnerSixth.isEditable()) {
            this.normalizeSpinnerValue(spinnerSixth);
            spinnerSixth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                spinnerSixth.getEditor().getText())));
        }
    }
    private void onSpinnerSixthKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(spinnerSixth);
        this.fillListItems(itemList, spinnerSixth);
        spinnerSixth.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerSixth.getEditor().getText())));
    }
    private void onSpinnerSeventhChanged(
        final ObservableValue<? extends String> observableValue, final String oldValue,
        final String newValue) {

        this.normalizeSpinnerValue(spinnerSeventh);
        this.fillListItems(itemList, spinnerSeventh);
        spinnerSeventh.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerSeventh.getEditor().getText())));
    }
    private void onSpinnerSeventhAction(final ActionEvent actionEvent) {
        if (spinnerSeventh.isEditable()) {
            this.normalizeSpinnerValue(spinnerSeventh);
            spinnerSeventh.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
                spinnerSeventh.getEditor().getText())));
        }
    }
    private void onSpinnerSeventhKey(final KeyEvent keyEvent) {
        this.normalizeSpinnerValue(spinnerSeventh);
        this.fillListItems(itemList, spinnerSeventh);
        spinnerSeventh.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(
            spinnerSeventh.getEditor().getText())));
    }
    private static void closeWindow(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void applySelectionAndClose(
        final Button button, final Stage stage, final ActionEvent actionEvent) {

        // The selection is applied before the stage closes; the other apply and remove handlers
        // below keep the same order.
        this.applySelection(resultList2, button);
        stage.close();
    }
    private void populateListAction(final ActionEvent actionEvent) {
        this.populateList(resultList2);
    }
    // Clears the selection when every item is selected, otherwise selects all items
    private void toggleSelectAll(final ActionEvent actionEvent) {
        // An empty list has zero items and zero selected items, so it counts as fully selected and
        // takes the clear branch.
        if (resultList2.getItems().size()
            == resultList2.getSelectionModel().getSelectedItems().size()) {

            resultList2.getSelectionModel().clearSelection();
        }
        else {
            resultList2.getSelectionModel().selectAll();
        }
    }
    private void closeAndOpenSelectedWindow(final Stage stage, final ActionEvent actionEvent) {
        // The current stage closes before the next window opens, so the two are never shown
        // together by this handler.
        stage.close();
        this.openSelectedWindow();
    }
    private void deleteSelectedOrWarn(final Stage stage, final ActionEvent actionEvent) {
        // The delete dialog is application-modal, so it blocks input to every window of the
        // application until it closes. With nothing selected, only a message is shown and nothing
        // is deleted.
        if (resultList2.getSelectionModel().getSelectedItems().size() > 0) {
            this.showDeleteDialog(stage, Modality.APPLICATION_MODAL, resultList2);
        }
        else {
            this.showMessageDialog(stage, Modality.APPLICATION_MODAL, NO_SELECTION_TITLE,
                NO_SELECTION_TEXT);
        }
    }
    private void editSelectedOrWarn(
        final Stage stage, final String className, final ActionEvent actionEvent) {

        if (resultList2.getSelectionModel().getSelectedItems().size() > 0) {
            // Editing needs exactly one selected item. A multi-selection gets its own message but
            // reuses the no-selection title.
            if (resultList2.getSelectionModel().getSelectedItems().size() == 1) {
                this.showEditDialog(stage, Modality.APPLICATION_MODAL, resultList2);
            }
            else {
                this.showMessageDialog(stage, Modality.APPLICATION_MODAL, NO_SELECTION_TITLE,
                    MULTI_SELECTION_MESSAGE);
            }
        }
        else {
            this.showMessageDialog(stage, Modality.APPLICATION_MODAL, NO_SELECTION_TITLE,
                NO_SELECTION_TEXT);
        }
    }
    private void openSearchDialog(
        final Stage stage, final String className, final ActionEvent actionEvent) {

        this.showSearchDialog(stage, Modality.APPLICATION_MODAL);
    }
    private static void closeDialog(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void saveEntryAction(
        final Stage stage, final Button button, final TextField textField,
        final ActionEvent actionEvent) {

        this.saveEntry(stage, button, textField);
    }
    private static void closeSettings(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private static void closeHelp(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private static void closeSearch(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void removeButtonAndClose(
        final Button button, final Stage stage, final ActionEvent actionEvent) {

        this.removeButtonEntry(button);
        stage.close();
    }
    private static void closeEditor(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void applyListAndClose(final Stage stage, final ActionEvent actionEvent) {
        this.applyListSelection();
        stage.close();
    }
    private static void closePanel(final Stage stage, final ActionEvent actionEvent) {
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
            // separator, then detailsHelper's description.
            this.showMessageDialog(null, Modality.APPLICATION_MODAL, ERROR_TITLE,
                ERROR_PREFIX + System.lineSeparator() + detailsHelper.describe());
        }
    }
    private static void closeForm(final Stage stage, final ActionEvent actionEvent) {
        stage.close();
    }
    private void runSearchAction(
        final Stage stage, final TextField textField, final CheckBox checkBox,
        final CheckBox checkBox1, final ActionEvent actionEvent) {

        this.runSearch(stage, textField, checkBox, checkBox1);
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
        this.handleSubmit(stage);
    }
    private void showInfoAndClose(final Stage stage, final ActionEvent actionEvent) {
        this.showInfo();
        stage.close();
    }
    /**
     * Runs showInfo from a window event, matching showInfoAndClose, which runs it before closing
     * from a button.
     */
    private void showInfoOnClose(final WindowEvent windowEvent) {
        this.showInfo();
    }
}
