package main;
import javafx.stage.Modality;

/**
 * Base dialog that writes the current form values to settings, record and theme files, passing
 * every numeric value through the shared formatter.
 */
public abstract class SettingsDialog extends LocalizedForm 
{
        
    protected Utils.DecimalStrings formatter = new Utils.DecimalStrings();

    /**
     * The row count comes from amounts.length, but rates, terms and fees are read with the same
     * index, so each must be at least as long as amounts. A shorter one throws inside the try and
     * ends in the error dialog.
     */
    private void saveSettings(String settingsPath)
    {
        try
        {
            settingsFile.resetFile(settingsPath);
            settingsFile.setFilePath(nameField.getText());
            settingsFile.setFilePath(typeField.getText());
            // showGrid picks grouped or localized form, and each numeric value in this method is
            // checked against the same flag.
            if(showGrid)
                settingsFile.setFilePath(formatter.groupedDecimal(amountField.getText()));
            else
                settingsFile.setFilePath(formatter.localizedDecimal(amountField.getText()));
            settingsFile.setFilePath(noteField.getText());
            if(showGrid)
                settingsFile.setFilePath(formatter.groupedDecimal(rateField.getText()));
            else
                settingsFile.setFilePath(formatter.localizedDecimal(rateField.getText()));
            settingsFile.setFilePath(termField.getText());
            if(showGrid)
                settingsFile.setFilePath(formatter.groupedDecimal(feeField.getText()));
            else
                settingsFile.setFilePath(formatter.localizedDecimal(feeField.getText()));
            settingsFile.setFilePath(labelField.getText());
            if(showGrid)
                settingsFile.setFilePath(formatter.groupedDecimal(limitField.getText()));
            else
                settingsFile.setFilePath(formatter.localizedDecimal(limitField.getText()));
            // one block of lines per row, numbered from 1 and followed by an empty line
            for(int i = 0; i < amounts.length; i++)
            {
                settingsFile.setFilePath(rowNameField.getText());
                settingsFile.setFilePath(String.valueOf(i+1));
                settingsFile.setFilePath(rowTypeField.getText());
                if(showGrid)
                {
                    settingsFile.setFilePath(formatter.groupedDecimal(String.valueOf(amounts[i])));
                    settingsFile.setFilePath(rowNoteField.getText());
                    settingsFile.setFilePath(formatter.groupedDecimal(String.valueOf(rates[i])));
                    settingsFile.setFilePath(rowTermField.getText());
                    settingsFile.setFilePath(formatter.groupedDecimal(String.valueOf(terms[i])));
                    settingsFile.setFilePath(rowFeeField.getText());
                    settingsFile.setFilePath(formatter.groupedDecimal(String.valueOf(fees[i])));
                }
                else
                {
                    settingsFile.setFilePath(formatter.localizedDecimal(String.valueOf(amounts[i])));
                    settingsFile.setFilePath(rowNoteField.getText());
                    settingsFile.setFilePath(formatter.localizedDecimal(String.valueOf(rates[i])));
                    settingsFile.setFilePath(rowTermField.getText());
                    settingsFile.setFilePath(formatter.localizedDecimal(String.valueOf(terms[i])));
                    settingsFile.setFilePath(rowFeeField.getText());
                    settingsFile.setFilePath(formatter.localizedDecimal(String.valueOf(fees[i])));
                }
                settingsFile.setFilePath("");
            }
            settingsFile.appendFileContents(zoomLabel, zoomPercent);
            // The color components are truncated to int, so 254.9 becomes 254. java.awt.Color
            // throws IllegalArgumentException for a component outside 0 to 255, and that is caught
            // below.
            settingsFile.appendColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            settingsFile.setBackgroundColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, (int)backgroundBlue));
            settingsFile.flush();
        }
        catch(Exception ex)
        {
            // Any exception from the steps above ends here: the message is shown with the target
            // path on its own line, and nothing is rethrown.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage
            + 
            System.lineSeparator() + settingsPath);
        }
    }

    /**
     * Uses its own file manager for each call instead of a shared field.
     */
    private void saveRecord(String recordPath)
    {
        FileAccess.TextFileManager file = new FileAccess.TextFileManager();
        try
        {
            file.resetFile(recordPath);
            file.setFilePath(recordPath);
            file.appendLine(recordNameField.getText());
            file.appendLine(recordKindField.getText());
            if(showGrid)
                file.appendLine(formatter.groupedDecimal(recordAmountField.getText()));
            else
                file.appendLine(formatter.localizedDecimal(recordAmountField.getText()));
            file.appendLine(categoryBox.getSelectionModel().getSelectedItem());
            if(showGrid)
                file.appendLine(formatter.groupedDecimal(recordRateField.getText()));
            else
                file.appendLine(formatter.localizedDecimal(recordRateField.getText()));
            file.appendLine(recordTermField.getText());
            if(showGrid)
                file.appendLine(formatter.groupedDecimal(periodBox.getEditor().getText()));
            else
                file.appendLine(formatter.localizedDecimal(periodBox.getEditor().getText()));
            file.appendLine(recordFeeField.getText());
            if(showGrid)
                file.appendLine(formatter.groupedDecimal(recordLimitField.getText()));
            else
                file.appendLine(formatter.localizedDecimal(recordLimitField.getText()));
        }
        catch(Exception ex)
        {
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage
            + 
            System.lineSeparator() + recordPath);
        }
        // Placed after the catch so the writers are also closed after a failure has been reported.
        file.closeWriters();
    }

    /**
     * Writes the same record fields in the same order and formatting as saveRecord, then adds the
     * zoom setting and the text and background colors.
     */
    private void saveTheme(String themePath)
    {
        try
        {
            themeFile.resetFile(themePath);
            themeFile.setFilePath(recordNameField.getText());
            themeFile.setFilePath(recordKindField.getText());
            if(showGrid)
                themeFile.setFilePath(formatter.groupedDecimal(recordAmountField.getText()));
            else
                themeFile.setFilePath(formatter.localizedDecimal(recordAmountField.getText()));
            themeFile.setFilePath(categoryBox.getSelectionModel().getSelectedItem());
            if(showGrid)
                themeFile.setFilePath(formatter.groupedDecimal(recordRateField.getText()));
            else
                themeFile.setFilePath(formatter.localizedDecimal(recordRateField.getText()));
            themeFile.setFilePath(recordTermField.getText());
            if(showGrid)
                themeFile.setFilePath(formatter.groupedDecimal(periodBox.getEditor().getText()));
            else
                themeFile.setFilePath(formatter.localizedDecimal(periodBox.getEditor().getText()));
            themeFile.setFilePath(recordFeeField.getText());
            if(showGrid)
                themeFile.setFilePath(formatter.groupedDecimal(recordLimitField.getText()));
            else
                themeFile.setFilePath(formatter.localizedDecimal(recordLimitField.getText()));
            themeFile.appendFileContents(zoomLabel, zoomPercent);
            themeFile.appendColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            themeFile.setBackgroundColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, (int)backgroundBlue));
            themeFile.flush();
        }
        catch(Exception ex)
        {
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage
            + 
            System.lineSeparator() + themePath);
        }
    }

}
