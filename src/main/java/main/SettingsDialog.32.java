package main;
import javafx.stage.Modality;

/**
 * The SettingsDialog class is an extension of
 * BaseForm for displaying the
 * settings dialog.
 */
public abstract class SettingsDialog extends BaseForm {
    /**
     * Holds the formatted value of the current
     * choice while a report is exported.
     */
    String colorStyle;

    /**
     * Formats decimal strings before they are written.
     */
    protected Formats.DecimalStrings formatter = new Formats.DecimalStrings();

    /**
     * Writes the basic settings to a text file.
     * 
     * @param f Specifies the full file path.
     */
    private void saveSettings(String f) {
        // The lines below form a positional format with one value per line in this fixed order.
        // Inserting, dropping or reordering a line shifts every value after it.
        try {
            // Signal the text file manager to create the text file.
            textFileManager.resetFile(f);

            // Signal the text file manager to write
            // the input values to the text file.
            textFileManager.appendLine(this.titleInput.getText());
            textFileManager.appendLine(this.subtitleInput.getText());

            // The grid setting decides how each rate value is formatted: grouped when it is on,
            // localized when it is off. Other fields are written exactly as typed.
            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.rateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.rateInput.getText()));
            }

            textFileManager.appendLine(this.yearsInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.principalInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.principalInput.getText()));
            }

            textFileManager.appendLine(this.paymentInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.paymentRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.paymentRateInput.getText()));
            }

            // This writes the selected item, not editor text. With no selection, the line holds
            // whatever the selection model returns.
            textFileManager.appendLine(this.periodCombo.getSelectionModel().getSelectedItem());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.principalRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.principalRateInput.getText()));
            }

            textFileManager.appendLine(this.compoundCombo.getSelectionModel().getSelectedItem());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.paymentNoteInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.paymentNoteInput.getText()));
            }

            textFileManager.appendLine(this.feeInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.feeRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.feeRateInput.getText()));
            }

            textFileManager.appendLine(this.taxInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.taxRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.taxRateInput.getText()));
            }

            textFileManager.appendLine(this.insuranceInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.insuranceRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.insuranceRateInput.getText()));
            }

            textFileManager.appendLine(this.inflationInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.inflationRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.inflationRateInput.getText()));
            }

            textFileManager.appendLine(this.discountInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.discountRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.discountRateInput.getText()));
            }

            textFileManager.appendLine(this.balloonInput.getText());

            if (this.showGrid) {
                textFileManager.appendLine(formatter.groupedDecimal(this.balloonRateInput.getText()));
            } else {
                textFileManager.appendLine(formatter.localizedDecimal(this.balloonRateInput.getText()));
            }

            // Font and colours are passed to the manager after the text lines and before save, so
            // save writes all of them together.
            textFileManager.setFont(defaultFont, zoomPercent);
            // The casts truncate toward zero, so 254.9 becomes 254. A component outside 0 to 255,
            // such as 256, makes the Color constructor throw, and the catch below handles it.
            textFileManager.setTextColor(new java.awt.Color((int) (textRed), (int) (textGreen),
                    (int) (textBlue)));
            textFileManager.setBackgroundColor(new java.awt.Color((int) (backgroundRed),
                    (int) (backgroundGreen), (int) (backgroundBlue)));

            // Signal the text file manager to save the file.
            textFileManager.save();
        } catch (Exception e) {
            // Any failure in this block ends here, and save is then never called. The message
            // appends the path on a new line so the failing file is named.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle,
                    errorPrefix + System.lineSeparator() + f);
        }
    }

    /**
     * Export textual data in this form to a text
     * file specified by its full file path.
     * 
     * @param filePath The full file path to the text
     *                     file.
     */
    private void exportReport(String filePath) {
        // Declare an instance of the text file
        // manager.
        FileTools.TextFileManager reportWriter = new FileTools.TextFileManager();

        // Unlike saveSettings, this method uses its own writer, so an export does not disturb the
        // shared settings manager.
        try {
            // Signal the text file manager to create
            // the text file.
            reportWriter.resetFile(filePath);

            // Set the path of the text file.
            reportWriter.setFilePath(filePath);

            // Signal the text file manager to write
            // the input values to the text file.
            reportWriter.appendLine(this.nameInput.getText());
            reportWriter.appendLine(this.dateInput.getText());

            if (this.showGrid) {
                reportWriter.appendLine(formatter.groupedDecimal(this.amountInput.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.amountInput.getText()));
            }

            reportWriter.appendLine(this.categoryCombo.getSelectionModel().getSelectedItem());

            if (this.showGrid) {
                reportWriter.appendLine(formatter.groupedDecimal(this.categoryRateInput.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.categoryRateInput.getText()));
            }

            reportWriter.appendLine(this.noteInput.getText());

            if (this.showGrid) {
                reportWriter.appendLine(formatter.groupedDecimal(this.noteRateInput.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.noteRateInput.getText()));
            }

            reportWriter.appendLine(this.reasonInput.getText());

            if (this.showGrid) {
                // For this combo the typed editor text is used instead of the selected item, so
                // values not in the list are still exported.
                reportWriter.appendLine(formatter.groupedDecimal(this.reasonCombo.getEditor().getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.reasonCombo.getEditor().getText()));
            }

            reportWriter.appendLine(this.reasonRateInput.getText());

            if (this.showGrid) {
                reportWriter.appendLine(formatter.groupedDecimal(this.sourceCombo.getEditor().getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.sourceCombo.getEditor().getText()));
            }

            reportWriter.appendLine(this.sourceInput.getText());

            if (this.showGrid) {
                reportWriter.appendLine(formatter.groupedDecimal(this.sourceRateInput.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.sourceRateInput.getText()));
            }

            reportWriter.appendLine(this.extraInput.getText());

            if (this.showGrid) {
                reportWriter.appendLine(formatter.groupedDecimal(this.extraRateInput.getText()));
            } else {
                reportWriter.appendLine(formatter.localizedDecimal(this.extraRateInput.getText()));
            }

            // Signal the text file manager to write
            // the numbered choices to the text file.
            reportWriter.appendLine("");

            // Each choice takes two lines: a 1-based header and then its formatted label. For
            // index 0 the header is the first prefix followed by "1: ". Every header uses the
            // first prefix. With no choices, only the blank separator line is written.
            for (int i = 0; i < choiceLabels.length; i++) {
                reportWriter.appendLine(choicePrefixes[0] + (i + 1) + ": ");
                // The field is overwritten on each pass, so after the loop it holds the last
                // choice's formatted text.
                colorStyle = String.valueOf(choiceLabels[i]);

                if (this.showGrid) {
                    this.colorStyle = formatter.groupedDecimal(this.colorStyle);
                } else {
                    this.colorStyle = formatter.localizedDecimal(this.colorStyle);
                }

                reportWriter.appendLine(this.colorStyle);
            }
        } catch (Exception e) {
            // The message names the path, and execution continues to the close call below.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle,
                    errorPrefix + System.lineSeparator() + filePath);
        }

        // Signal the text file manager to close
        // its writers.
        reportWriter.closeWriters();
    }
}
