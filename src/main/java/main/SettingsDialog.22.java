package main;

import javafx.stage.Modality;

/**
 * Numeric text is written through the formatter below, so the same value can appear in two textual
 * forms depending on useGrouping at the time of writing.
 */
public abstract class SettingsDialog extends BaseForm {
    protected Formats.DecimalStrings formatter = new Formats.DecimalStrings();

    // Writes the form's current values through settingsWriter to the given path.
    // Numeric values are written grouped or localized depending on useGrouping.
    private void saveSettings2(String s) {
        try {

            settingsWriter.open(s);
            settingsWriter.writeLine(nameField.getText());
            settingsWriter.writeLine(descriptionField.getText());
            settingsWriter.writeLine((String) typeCombo.getSelectionModel().getSelectedItem());

            // The line layout depends on which labels are visible. A visible parameter adds its
            // label line and then its value line, and a hidden one adds nothing. The file length
            // therefore varies with the form's state.
            if (firstParamLabel.isVisible()) {
                settingsWriter.writeLine(firstParamLabel.getText());
                if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(firstParamField.getText()));
                else settingsWriter.writeLine(formatter.localizedDecimal(firstParamField.getText()));
            }
            if (secondParamLabel.isVisible()) {
                settingsWriter.writeLine(secondParamLabel.getText());
                if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(secondParamField.getText()));
                else settingsWriter.writeLine(formatter.localizedDecimal(secondParamField.getText()));
                
            }            
            if (thirdParamLabel.isVisible()) {
                settingsWriter.writeLine(thirdParamLabel.getText());
                // Spinners are read through their editor text, so the value typed is what gets
                // saved, even if the spinner has not committed it yet.
                if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(thirdParamSpinner.getEditor().getText()));
                else settingsWriter.writeLine(formatter.localizedDecimal(thirdParamSpinner.getEditor().getText()));
                // The third parameter is the only one in this method that also writes a unit line
                // after its value.
                settingsWriter.writeLine((String) thirdParamUnitCombo.getSelectionModel().getSelectedItem());
            }
            if (fourthParamLabel.isVisible()) {
                settingsWriter.writeLine(fourthParamLabel.getText());
                if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(fourthParamSpinner.getEditor().getText()));
                else settingsWriter.writeLine(formatter.localizedDecimal(fourthParamSpinner.getEditor().getText()));
            }
            if (fifthParamLabel.isVisible()) {
                settingsWriter.writeLine(fifthParamLabel.getText());
                settingsWriter.writeLine((String) fifthParamCombo.getSelectionModel().getSelectedItem());
            }
            if (sixthParamLabel.isVisible()) {
                settingsWriter.writeLine(sixthParamLabel.getText());
                if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(sixthParamField.getText()));
                else settingsWriter.writeLine(formatter.localizedDecimal(sixthParamField.getText()));
            }            
            // The mode line carries no label. Its value line follows only when the spinner is
            // visible too.
            if (modeCombo.isVisible()) {
                settingsWriter.writeLine((String) modeCombo.getSelectionModel().getSelectedItem());
                if (modeValueSpinner.isVisible()) {
                    if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(modeValueSpinner.getEditor().getText()));
                    else settingsWriter.writeLine(formatter.localizedDecimal(modeValueSpinner.getEditor().getText()));
                }
            }
            
            // The final parameter is written on every save, regardless of visibility.
            settingsWriter.writeLine(finalParamLabel.getText());
            if (useGrouping) settingsWriter.writeLine(formatter.groupedDecimal(finalParamField.getText()));
            else settingsWriter.writeLine(formatter.localizedDecimal(finalParamField.getText()));
            settingsWriter.writeStyle(drawStyle, drawOption);
            // The components are truncated to int, so 200.7 becomes 200. Each must then lie in
            // 0–255, or the Color constructor throws and the error dialog is shown.
            settingsWriter.writeColor(new java.awt.Color((int) colorRed, (int) colorGreen, (int) colorBlue));

            settingsWriter.close();
        } catch (Exception e) {
            // Any failure, including a formatting error, ends up here. The path is appended on its
            // own line.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, fileErrorMessage + System.lineSeparator() + s);
        }
    }

    // Writes the export section's values line by line to the given path.
    private void exportSettings3(String s) {
        // Unlike saving, the export layout is fixed at 24 lines whatever is visible.
        FileIo.TextFileManager fileManager = new FileIo.TextFileManager();
        try {
            // The file is reset before the path is set and before any line is appended.
            fileManager.resetFile(s);
            fileManager.setFilePath(s);
            fileManager.appendLine(exportTitleField.getText());
            fileManager.appendLine(exportFirstLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportFirstSpinner.getEditor().getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportFirstSpinner.getEditor().getText()));
            
            fileManager.appendLine(exportSecondLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportSecondSpinner.getEditor().getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportSecondSpinner.getEditor().getText()));
            fileManager.appendLine(exportThirdLabel.getText());
            
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportThirdField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportThirdField.getText()));
            
            
            fileManager.appendLine((String) exportThirdUnitCombo.getSelectionModel().getSelectedItem());
            fileManager.appendLine((String) exportThirdModeCombo.getSelectionModel().getSelectedItem());
            
            // The fourth value has no label line before it, unlike the values around it.
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportFourthField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportFourthField.getText()));
            
            
            
            fileManager.appendLine((String) exportFourthCombo.getSelectionModel().getSelectedItem());

            fileManager.appendLine(exportFifthLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportFifthField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportFifthField.getText()));
            
            
            fileManager.appendLine((String) exportFifthCombo.getSelectionModel().getSelectedItem());

            fileManager.appendLine(exportSixthLabel.getText());
            
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportSixthField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportSixthField.getText()));

            fileManager.appendLine((String) exportSixthCombo.getSelectionModel().getSelectedItem());
            // The seventh entry is plain text with no label and no numeric formatting.
            fileManager.appendLine(exportSeventhText.getText());
            fileManager.appendLine(exportEighthLabel.getText());
            
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportEighthField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportEighthField.getText()));

            fileManager.appendLine((String) exportEighthCombo.getSelectionModel().getSelectedItem());
            fileManager.appendLine(exportNinthLabel.getText());
            if (useGrouping) fileManager.appendLine(formatter.groupedDecimal(exportNinthField.getText()));
            else fileManager.appendLine(formatter.localizedDecimal(exportNinthField.getText()));

            fileManager.appendLine((String) exportNinthCombo.getSelectionModel().getSelectedItem());

        } catch (Exception e) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, fileErrorMessage + System.lineSeparator() + s);
        }

        // This runs after the try/catch, so the writers are closed after success and after a
        // caught failure alike.
        fileManager.closeWriters();
    }

}
