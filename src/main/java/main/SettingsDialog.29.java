package main;
import javafx.stage.Modality;

/**
 * Base for dialogs that save their settings as records. In each save method the order of the write
 * calls sets the column order of the record, so keep the order the same wherever the record is
 * read back. The showGrid flag picks grouped or localized formatting for the numeric fields.
 */
public abstract class SettingsDialog extends LocalizedForm {

    /** Number formatting helper. */
    protected Helpers.DecimalStrings formatter = new Helpers.DecimalStrings();

    /** Collects the settings data in a record. */
    private void saveBackupRecord(String path) {
        try {
            tableWriter.startRecord(path);
            tableWriter.writeValue(nameField.getText());
            tableWriter.writeValue(codeField.getText());

            // Number format depends on the showGrid flag.
            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(inputField1.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(inputField1.getText()));

            // When nothing is selected the selected item is null, and casting null to String does
            // not throw, so null reaches writeValue.
            tableWriter.writeValue((String) sectionBox.getSelectionModel().getSelectedItem());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(inputField2.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(inputField2.getText()));

            tableWriter.writeValue(inputField3.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(inputField4.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(inputField4.getText()));

            tableWriter.writeValue(inputField5.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(inputField6.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(inputField6.getText()));

            tableWriter.writeValue(inputField7.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(inputField8.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(inputField8.getText()));

            tableWriter.writeValue(inputField9.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(inputField10.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(inputField10.getText()));

            // Remaining settings:
            tableWriter.writeValue(defaultFont, zoomPercent);
            // java.awt.Color needs each component in 0..255 or it throws IllegalArgumentException,
            // which the catch below reports. The (int) cast truncates, so 127.9 becomes 127.
            tableWriter.writeValue(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            // Reached only when every earlier write succeeded. On an exception the record is not
            // finished.
            tableWriter.finishRecord();
        }
        catch (Exception e) {
            // The message shows the error prefix, then the path on its own line using the platform
            // separator. The exception itself is not shown.
            showMessageDialog(null,
                              Modality.APPLICATION_MODAL,
                              errorTitle,
                              errorPrefix + System.lineSeparator() + path);
        }
    }

    /** Writes the table fields and its rows as a record. */
    private void saveTable(String path) {
        try {
            tableWriter.startRecord(path);
            tableWriter.writeValue(tableNameField.getText());
            tableWriter.writeValue(tableCodeField.getText());

            // Number format depends on the showGrid flag.
            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(tableField1.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(tableField1.getText()));

            tableWriter.writeValue(tableField2.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(tableField3.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(tableField3.getText()));

            tableWriter.writeValue(tableField4.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(tableField5.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(tableField5.getText()));

            tableWriter.writeValue(tableField6.getText());

            if (showGrid) tableWriter.writeValue(formatter.groupedDecimal(tableField7.getText()));
            else tableWriter.writeValue(formatter.localizedDecimal(tableField7.getText()));

            // Table items:
            for (int i = 0; i < rowNumbers.length; i++) {
                // Each row writes 11 values: label, index, tableField8, four numbers with three
                // separators between them, and a closing blank. rowValuesA, B and C must be at
                // least as long as rowNumbers, or the index exception ends up in the catch.
                tableWriter.writeValue(tableLabelField.getText());
                // The index is 1-based, so i = 0 is written as "1".
                tableWriter.writeValue(String.valueOf(i + 1));
                tableWriter.writeValue(tableField8.getText());
                
                if (showGrid) {
                    // Each number is turned into text with String.valueOf and then formatted, so a
                    // value of 2.5 is formatted from "2.5".
                    tableWriter.writeValue(formatter.groupedDecimal(String.valueOf(rowNumbers[i])));
                    tableWriter.writeValue(rowSeparator1.getText());
                    tableWriter.writeValue(formatter.groupedDecimal(String.valueOf(rowValuesA[i])));
                    tableWriter.writeValue(rowSeparator2.getText());
                    tableWriter.writeValue(formatter.groupedDecimal(String.valueOf(rowValuesB[i])));
                    tableWriter.writeValue(rowSeparator3.getText());
                    tableWriter.writeValue(formatter.groupedDecimal(String.valueOf(rowValuesC[i])));
                }
                else {
                    tableWriter.writeValue(formatter.localizedDecimal(String.valueOf(rowNumbers[i])));
                    tableWriter.writeValue(rowSeparator1.getText());
                    tableWriter.writeValue(formatter.localizedDecimal(String.valueOf(rowValuesA[i])));
                    tableWriter.writeValue(rowSeparator2.getText());
                    tableWriter.writeValue(formatter.localizedDecimal(String.valueOf(rowValuesB[i])));
                    tableWriter.writeValue(rowSeparator3.getText());
                    tableWriter.writeValue(formatter.localizedDecimal(String.valueOf(rowValuesC[i])));
                }
                
                // The blank value ends each row group, so every row has the same width.
                tableWriter.writeValue("");
            }
            
            // Remaining settings:
            tableWriter.writeValue(defaultFont, zoomPercent);
            tableWriter.writeValue(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            tableWriter.finishRecord();
        }
        catch (Exception e) {
            showMessageDialog(null,
                              Modality.APPLICATION_MODAL,
                              errorTitle,
                              errorPrefix + System.lineSeparator() + path);
        }
    }

    /** Collects the settings data in a record, including the background color. */
    private void saveRecord(String path) {
        try {
            // Writes the same columns, in the same order, as saveBackupRecord, but to recordWriter
            // instead of tableWriter.
            recordWriter.startRecord(path);
            recordWriter.writeValue(nameField.getText());
            recordWriter.writeValue(codeField.getText());

            // Number format depends on the showGrid flag.
            if (showGrid) recordWriter.writeValue(formatter.groupedDecimal(inputField1.getText()));
            else recordWriter.writeValue(formatter.localizedDecimal(inputField1.getText()));

            recordWriter.writeValue((String) sectionBox.getSelectionModel().getSelectedItem());

            if (showGrid) recordWriter.writeValue(formatter.groupedDecimal(inputField2.getText()));
            else recordWriter.writeValue(formatter.localizedDecimal(inputField2.getText()));

            recordWriter.writeValue(inputField3.getText());

            if (showGrid) recordWriter.writeValue(formatter.groupedDecimal(inputField4.getText()));
            else recordWriter.writeValue(formatter.localizedDecimal(inputField4.getText()));

            recordWriter.writeValue(inputField5.getText());

            if (showGrid) recordWriter.writeValue(formatter.groupedDecimal(inputField6.getText()));
            else recordWriter.writeValue(formatter.localizedDecimal(inputField6.getText()));

            recordWriter.writeValue(inputField7.getText());

            if (showGrid) recordWriter.writeValue(formatter.groupedDecimal(inputField8.getText()));
            else recordWriter.writeValue(formatter.localizedDecimal(inputField8.getText()));

            recordWriter.writeValue(inputField9.getText());

            if (showGrid) recordWriter.writeValue(formatter.groupedDecimal(inputField10.getText()));
            else recordWriter.writeValue(formatter.localizedDecimal(inputField10.getText()));

            // Remaining settings:
            recordWriter.writeValue(defaultFont, zoomPercent);
            recordWriter.writeValue(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
            // The background color is written only in this record and comes after the text color.
            recordWriter.writeBackgroundColor(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, (int)backgroundBlue));
            recordWriter.finishRecord();
        }
        catch (Exception e) {
            showMessageDialog(null,
                              Modality.APPLICATION_MODAL,
                              errorTitle,
                              errorPrefix + System.lineSeparator() + path);
        }
    }

}
