package main;

import java.awt.Color;
import javafx.stage.Modality;

/**
 * Base dialog that saves the form's fields as a line-per-field text record, either to a new file
 * or through the shared settings writer.
 */
public abstract class SettingsDialog extends BaseForm {
  protected Formatting.DecimalStrings formatter = new Formatting.DecimalStrings();

  /**
   * Writes the fields in a fixed order that updateRecord repeats; a field added, removed or moved
   * in one method but not the other makes the two outputs differ line by line.
   */
  private void addRecord(String recordName) {
    FileStore.TextFileManager textFile = new FileStore.TextFileManager();
    try {
      textFile.resetFile(recordName);
      textFile.setFilePath(recordName);
      textFile.appendLine(nameField.getText());
      textFile.appendLine(titleField.getText());
      // A selected item that is not a String throws ClassCastException here, which the catch below
      // reports like any write error.
      textFile.appendLine((String) typeCombo.getSelectionModel().getSelectedItem());
      textFile.appendLine(codeField.getText());
      // Only the numeric fields go through the formatter, grouped or localized per useGrouping;
      // free-text fields are written as typed.
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(amountField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(amountField.getText()));
      }
      textFile.appendLine(dateField.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(startField.getText()));
        textFile.appendLine(formatter.groupedDecimal(rateCombo.getEditor().getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(startField.getText()));
        textFile.appendLine(formatter.localizedDecimal(rateCombo.getEditor().getText()));
      }
      textFile.appendLine((String) periodCombo.getSelectionModel().getSelectedItem());
      textFile.appendLine(noteField.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(valueField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(valueField.getText()));
      }
      textFile.appendLine((String) unitCombo.getSelectionModel().getSelectedItem());
      textFile.appendLine(labelField.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(secondValueField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(secondValueField.getText()));
      }
      textFile.appendLine((String) categoryCombo.getSelectionModel().getSelectedItem());
      textFile.appendLine(limitField.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(limitValueField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(limitValueField.getText()));
      }
      textFile.appendLine((String) frequencyCombo.getSelectionModel().getSelectedItem());
      textFile.appendLine(countField.getText());
      if (useGrouping) {
        textFile.appendLine(formatter.groupedDecimal(countValueField.getText()));
      } else {
        textFile.appendLine(formatter.localizedDecimal(countValueField.getText()));
      }
    } catch (Exception e) {
      // Any failure stops writing at that field, so the file can hold only the lines written
      // before it.
      showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessagePrefix
          + System.lineSeparator() + recordName);
    }
    // Outside the try, so writers are closed whether or not a field failed.
    textFile.closeWriters();
  }

  private void updateRecord(String recordName) {
    try {
      settingsWriter.resetFile(recordName);
      settingsWriter.appendLine(nameField.getText());
      settingsWriter.appendLine(titleField.getText());
      settingsWriter.appendLine((String) typeCombo.getSelectionModel().getSelectedItem());
      settingsWriter.appendLine(codeField.getText());
      if (useGrouping) {
        settingsWriter.appendLine(formatter.groupedDecimal(amountField.getText()));
      } else {
        settingsWriter.appendLine(formatter.localizedDecimal(amountField.getText()));
      }
      settingsWriter.appendLine(dateField.getText());
      if (useGrouping) {
        settingsWriter.appendLine(formatter.groupedDecimal(startField.getText()));
        settingsWriter.appendLine(formatter.groupedDecimal(rateCombo.getEditor().getText()));
      } else {
        settingsWriter.appendLine(formatter.localizedDecimal(startField.getText()));
        settingsWriter.appendLine(formatter.localizedDecimal(rateCombo.getEditor().getText()));
      }
      settingsWriter.appendLine((String) periodCombo.getSelectionModel().getSelectedItem());
      settingsWriter.appendLine(noteField.getText());
      if (useGrouping) {
        settingsWriter.appendLine(formatter.groupedDecimal(valueField.getText()));
      } else {
        settingsWriter.appendLine(formatter.localizedDecimal(valueField.getText()));
      }
      settingsWriter.appendLine((String) unitCombo.getSelectionModel().getSelectedItem());
      settingsWriter.appendLine(labelField.getText());
      if (useGrouping) {
        settingsWriter.appendLine(formatter.groupedDecimal(secondValueField.getText()));
      } else {
        settingsWriter.appendLine(formatter.localizedDecimal(secondValueField.getText()));
      }
      settingsWriter.appendLine((String) categoryCombo.getSelectionModel().getSelectedItem());
      settingsWriter.appendLine(limitField.getText());
      if (useGrouping) {
        settingsWriter.appendLine(formatter.groupedDecimal(limitValueField.getText()));
      } else {
        settingsWriter.appendLine(formatter.localizedDecimal(limitValueField.getText()));
      }
      settingsWriter.appendLine((String) frequencyCombo.getSelectionModel().getSelectedItem());
      settingsWriter.appendLine(countField.getText());
      if (useGrouping) {
        settingsWriter.appendLine(formatter.groupedDecimal(countValueField.getText()));
      } else {
        settingsWriter.appendLine(formatter.localizedDecimal(countValueField.getText()));
      }
      // Unlike addRecord, no writers are closed here, and apply is reached only if every step
      // above succeeded.
      settingsWriter.setFontAndZoom(defaultFont, zoomPercent);
      // The casts truncate toward zero, so 12.9 becomes 12; a channel outside 0 to 255 makes Color
      // throw, which skips apply.
      settingsWriter.setTextColor(new Color((int) textRed, (int) textGreen, (int) textBlue));
      settingsWriter
          .setBackgroundColor(new Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
      settingsWriter.apply();
    } catch (Exception e) {
      showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessagePrefix
          + System.lineSeparator() + recordName);
    }
  }
}
