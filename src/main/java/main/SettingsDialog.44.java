package main;

import finance.calc.LoanSchedule;
import app.format.DecimalStrings;
import java.util.ArrayList;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.control.Button;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * The settings dialog.
 */
public abstract class SettingsDialog extends BaseDialog {

    /** Style string applied to the preview controls. */
    String colorStyle;

    /** Helper for parsing and formatting numbers. */
    protected DecimalStrings formatter = new DecimalStrings();
    /** Calculator used for balance lookups. */
    private LoanSchedule calculator = new LoanSchedule();

    /**
     * Applies the current text and background color picks to the
     * preview pane and label.
     *
     * @param event unused
     */
    private void onApplyColors(ActionEvent event) {
        // Color channels run from 0.0 to 1.0, so multiplying by 255 gives the 0 to 255 scale, for
        // example 0.5 becomes 127.5, without rounding.
        this.textRed = ((Color) this.textPicker.getValue()).getRed() * 255.0;
        this.textGreen = ((Color) this.textPicker.getValue()).getGreen() * 255.0;
        this.textBlue = ((Color) this.textPicker.getValue()).getBlue() * 255.0;
        this.backgroundRed = ((Color) this.backgroundPicker.getValue()).getRed() * 255.0;
        this.backgroundGreen = ((Color) this.backgroundPicker.getValue()).getGreen() * 255.0;
        this.rate = ((Color) this.backgroundPicker.getValue()).getBlue() * 255.0;

        // This assignment starts the style over, so earlier picks never build up. The background
        // part is appended next.
        this.colorStyle = "-fx-text-fill: "
                + toCssColor(this.textPicker.getValue()) + ";";
        this.colorStyle += "-fx-background-color: "
                + toCssColor(this.backgroundPicker.getValue()) + ";";

        // The pane and the label get the same style string.
        this.previewPane.setStyle(this.colorStyle);
        this.previewLabel.setStyle(this.colorStyle);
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
     * Closes the dialog.
     *
     * @param stage the dialog window to close
     * @param event unused
     */
    private static void closeWindow(Stage stage, ActionEvent event) {
        stage.close();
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
     * either the profile names or the default names.
     *
     * @param stage the dialog window for the file dialog
     * @param event unused
     */
    private void onExportRecords(Stage stage, ActionEvent event) {
        // The selection is read before the file dialog opens. Index 0 exports the profile names,
        // and any other index, including no selection, exports the default names.
        int selected = this.choiceBox.getSelectionModel().getSelectedIndex();
        ArrayList<String> descriptions = new ArrayList<>();
        descriptions.add(this.fileTypeLabel);
        ArrayList<String> extensions = new ArrayList<>();
        extensions.add("*.txt");
        String path = chooseSaveFile(stage, this.nameField.getText(),
                "New", descriptions, extensions);
        // A null path skips the export entirely, and nothing is written.
        if (path != null) {
            try {
                this.storage.setCurrentFile(path);
                this.storage.loadFile(path);
                if (selected == 0) {
                    for (String n : (ArrayList<String>) this.profileNames) {
                        this.storage.addEntry(n);
                    }
                } else {
                    for (String n : (ArrayList<String>) this.defaultNames) {
                        this.storage.addEntry(n);
                    }
                }
            } catch (Exception e) {
                // One message covers failures in setting, loading or adding. Entries added before
                // the failure are not removed here.
                showMessageDialog(null,
                        javafx.stage.Modality.APPLICATION_MODAL,
                        this.errorTitle,
                        this.errorMessage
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
    private void onImportFile(Stage stage, ActionEvent event) {
        try {
            String path = chooseOpenFile(stage, this.pathField.getText(),
                    this.fileTypeLabel, "*.txt");
            // Both a null and an empty path count as no choice.
            if (path != null && !path.equals("")) {
                loadSettingsFile(path);
                this.autoLoadBox.setSelected(true);
                this.filePathField.setText(path);
                refreshSelection();
                updateFormFields();
                populateChoices();
            }
        } catch (Exception e) {
            // Unlike the export error, this message shows the storage's last error instead of the
            // path.
            showMessageDialog(null, javafx.stage.Modality.APPLICATION_MODAL,
                    this.errorTitle,
                    this.errorMessage
                    + System.lineSeparator()
                    + this.storage.lastError());
        }
    }

    /**
     * Selects the default option button.
     *
     * @param event unused
     */
    private void onSelectDefaultOption(ActionEvent event) {
        this.defaultOptionButton.setSelected(true);
    }

    /**
     * Refreshes the dialog and closes it.
     *
     * @param stage the dialog window to close
     * @param event unused
     */
    private void onCloseAndRefresh(Stage stage, ActionEvent event) {
        t();
        stage.close();
    }

    /**
     * Submits the input of the given stage.
     *
     * @param stage the dialog window
     * @param event unused
     */
    private void onSubmit(Stage stage, ActionEvent event) {
        submitInput(stage);
    }

    /**
     * Refreshes the dialog when its window is closed.
     *
     * @param event unused
     */
    private void onWindowClose(WindowEvent event) {
        // Closing the window itself runs t() just as onCloseAndRefresh does, so both ways of
        // closing act alike.
        t();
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
                    this.intervalBox.getEditor().getText())
                    || (DecimalStrings.compareNumbers(
                            this.intervalBox.getEditor().getText(),
                            String.valueOf(this.calculator.getPeriodCount())) > 0)) {
                return;
            }
            try {
                String intervalText = this.intervalBox.getEditor().getText();
                String step = this.formatter.integerPart(intervalText);
                // The integer part is checked against the period count again before
                // Integer.valueOf parses it.
                if (DecimalStrings.compareNumbers(step,
                        String.valueOf(this.calculator.getPeriodCount())) > 0) {
                    return;
                }
                this.balanceField.setText(
                        String.valueOf(this.calculator.getBalance(
                                Integer.valueOf(step))));
                // The grouping flag picks between grouped and localized formatting, and the chosen
                // result replaces the text set just above.
                if (this.useGrouping) {
                    this.balanceField.setText(
                            this.formatter.groupedDecimal(
                                    String.valueOf(this.calculator.getBalance(
                                            Integer.valueOf(step)))));
                } else {
                    this.balanceField.setText(
                            this.formatter.localizedDecimal(
                                    String.valueOf(this.calculator.getBalance(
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
     * Opens the dialog belonging to the clicked button.
     *
     * @param button the button that was clicked
     * @param event  unused
     */
    private void onOpenDialog(Button button, ActionEvent event) {
        openSelectedDialog(button);
    }

    /**
     * Opens the selected window.
     *
     * @param event unused
     */
    private void onOpenWindow(ActionEvent event) {
        openSelectedWindow();
    }

    /**
     * Initializes the choice items.
     *
     * @param event unused
     */
    private void onInitChoices(ActionEvent event) {
        initChoiceItems();
    }
}
