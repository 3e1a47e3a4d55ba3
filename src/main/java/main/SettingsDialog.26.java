package main;

import javafx.stage.Modality;

/**
 * Settings form that saves its field values through settingsFile and can export the rows currently
 * shown to a text file, one label or value per line.
 */
public abstract class SettingsDialog extends BaseForm {

    /**
     * Object used to handle decimal formatting.
     */
    protected NumberTextUtils.DecimalStrings formatter = new NumberTextUtils.DecimalStrings();

    /**
     * Writes the settings shown in the form to the given file.
     * @param inFilePath the path of the file to write
     */
    private void saveSettings(String inFilePath) {
        try {
            settingsFile.resetFile(inFilePath);
            settingsFile.setFilePath(settingsTitleLabel.getText());
            settingsFile.setFilePath(firstSpinnerLabel.getText());
            // useGroupedDecimals picks grouped or localized formatting for each number, so every
            // number in one save uses the same style.
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(firstSpinner.getEditor().getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(firstSpinner.getEditor().getText()));
            }
            settingsFile.setFilePath(secondSpinnerLabel.getText());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(secondSpinner.getEditor().getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(secondSpinner.getEditor().getText()));
            }
            settingsFile.setFilePath(firstValueLabel.getText());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(firstValueField.getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(firstValueField.getText()));
            }
            settingsFile.setFilePath((String) firstValueOptionBox.getSelectionModel().getSelectedItem());
            settingsFile.setFilePath((String) firstValueExtraOptionBox.getSelectionModel().getSelectedItem());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(secondValueField.getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(secondValueField.getText()));
            }
            settingsFile.setFilePath((String) secondValueOptionBox.getSelectionModel().getSelectedItem());
            settingsFile.setFilePath(thirdValueLabel.getText());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(thirdValueField.getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(thirdValueField.getText()));
            }
            settingsFile.setFilePath((String) thirdValueOptionBox.getSelectionModel().getSelectedItem());
            settingsFile.setFilePath(fourthValueLabel.getText());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(fourthValueField.getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(fourthValueField.getText()));
            }
            settingsFile.setFilePath((String) fourthValueOptionBox.getSelectionModel().getSelectedItem());
            settingsFile.setFilePath(sectionLabel.getText());
            settingsFile.setFilePath(fifthValueLabel.getText());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(fifthValueField.getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(fifthValueField.getText()));
            }
            settingsFile.setFilePath((String) fifthValueOptionBox.getSelectionModel().getSelectedItem());
            settingsFile.setFilePath(sixthValueLabel.getText());
            if (useGroupedDecimals) {
                settingsFile.setFilePath(formatter.groupedDecimal(sixthValueField.getText()));
            } else {
                settingsFile.setFilePath(formatter.localizedDecimal(sixthValueField.getText()));
            }
            settingsFile.setFilePath((String) sixthValueOptionBox.getSelectionModel().getSelectedItem());
            // Extra settings and color come after all label and value strings, so they follow the
            // fixed sequence above.
            settingsFile.writeExtraSettings(firstExtraSetting, secondExtraSetting);
            // The color channels are cast to int, which drops any fraction (127.9 becomes 127).
            // java.awt.Color rejects channels outside 0 to 255 with an IllegalArgumentException,
            // which the catch below reports as a save error.
            settingsFile.writeColor(new java.awt.Color(
                    (int) colorRed,
                    (int) colorGreen,
                    (int) colorBlue
            ));
            // Nothing after this line runs if an earlier step throws.
            settingsFile.writeFile();
        } catch (Exception ex) {
            // Any failure in the steps above ends up here. The message shows the target path on
            // its own line.
            showMessageDialog(
                    null,
                    Modality.APPLICATION_MODAL,
                  errorTitle,
                    saveErrorMessage + System.lineSeparator() + inFilePath
            );
        }
    }

    /**
     * Writes the visible settings to the given file.
     *
     * @param outFilePath the destination file path
     */
    private void exportSettings(String outFilePath) {
        TextFiles.TextFileManager myTFH = new TextFiles.TextFileManager();
        try {
            myTFH.resetFile(outFilePath);
            myTFH.setFilePath(outFilePath);
            // Layout is the title, the type label, then the selected type, each on its own line.
            myTFH.appendLine(exportTitleLabel.getText());
            myTFH.appendLine(exportTypeLabel.getText());
            myTFH.appendLine((String) exportTypeBox.getSelectionModel().getSelectedItem());
            // Optional rows are only written while they are shown
            if (firstOptionalLabel.isVisible()) {
                myTFH.appendLine(firstOptionalLabel.getText());
                if (useGroupedDecimals) {
                    myTFH.appendLine(formatter.groupedDecimal(firstOptionalField.getText()));
                } else {
                    myTFH.appendLine(formatter.localizedDecimal(firstOptionalField.getText()));
                }
            }
            if (secondOptionalLabel.isVisible()) {
                myTFH.appendLine(secondOptionalLabel.getText());
                if (useGroupedDecimals) {
                    myTFH.appendLine(formatter.groupedDecimal(secondOptionalField.getText()));
                } else {
                    myTFH.appendLine(formatter.localizedDecimal(secondOptionalField.getText()));
                }
            }
            if (thirdOptionalLabel.isVisible()) {
                myTFH.appendLine(thirdOptionalLabel.getText());
                if (useGroupedDecimals) {
                    myTFH.appendLine(formatter.groupedDecimal(thirdOptionalSpinner.getEditor().getText()));
                } else {
                    myTFH.appendLine(formatter.localizedDecimal(thirdOptionalSpinner.getEditor().getText()));
                }
            }
            if (fourthOptionalLabel.isVisible()) {
                myTFH.appendLine(fourthOptionalLabel.getText());
                if (useGroupedDecimals) {
                    myTFH.appendLine(formatter.groupedDecimal(fourthOptionalSpinner.getEditor().getText()));
                } else {
                    myTFH.appendLine(formatter.localizedDecimal(fourthOptionalSpinner.getEditor().getText()));
                }
            }
            if (fifthOptionalLabel.isVisible()) {
                myTFH.appendLine(fifthOptionalLabel.getText());
                // This row holds a choice box, so its selection is written as is, without decimal
                // formatting.
                myTFH.appendLine((String) fifthOptionalBox.getSelectionModel().getSelectedItem());
            }
            if (sixthOptionalLabel.isVisible()) {
                myTFH.appendLine(sixthOptionalLabel.getText());
                if (useGroupedDecimals) {
                    myTFH.appendLine(formatter.groupedDecimal(sixthOptionalField.getText()));
                } else {
                    myTFH.appendLine(formatter.localizedDecimal(sixthOptionalField.getText()));
                }
            }
            if (seventhOptionalLabel.isVisible()) {
                myTFH.appendLine(seventhOptionalLabel.getText());
                if (useGroupedDecimals) {
                    myTFH.appendLine(formatter.groupedDecimal(seventhOptionalSpinner.getEditor().getText()));
                } else {
                    myTFH.appendLine(formatter.localizedDecimal(seventhOptionalSpinner.getEditor().getText()));
                }
            }
            // The last row is always written, whatever is visible.
            myTFH.appendLine(lastValueLabel.getText());
            if (useGroupedDecimals) {
                myTFH.appendLine(formatter.groupedDecimal(lastValueField.getText()));
            } else {
                myTFH.appendLine(formatter.localizedDecimal(lastValueField.getText()));
            }
        } catch (Exception ex) {
            // Export failures use the same title and message as save failures, with the
            // destination path added.
            showMessageDialog(
                    null,
                    Modality.APPLICATION_MODAL,
                errorTitle,
                    saveErrorMessage + System.lineSeparator() + outFilePath
            );
        }
        // Runs after the try block and after the catch, so the writers are closed whether the
        // export succeeded or its failure was reported.
        myTFH.closeWriters();
    }
}
