package main;
import javafx.stage.Modality;

/**
 * Writes the form's field values, font and colours through settingsWriter or initialWriter, one
 * value per call.
 */
public abstract class SettingsDialog extends LocalizedForm {

    protected Encoding.DecimalStrings formatter = new Encoding.DecimalStrings();

    /**
     * Values reach the writer without keys, so the call order is the layout of what is written.
     * Keep it identical to init(), which writes the same sequence but no background colour.
     */
    private void saveSettings(String fileName) {
        try {
            // exportToFile runs first, so every later call targets fileName. If a later step
            // throws, save() is skipped and only the error dialog follows.
            settingsWriter.exportToFile(fileName);
            settingsWriter.removeGrouping(nameField.getText());
            settingsWriter.removeGrouping(descriptionField.getText());
            // getSelectedItem returns null when nothing is selected, and the cast passes that null
            // on unchanged.
            settingsWriter.removeGrouping((String) typeCombo.getSelectionModel()
                    .getSelectedItem());
            settingsWriter.removeGrouping(minField.getText());
            // the flag selects which of the two number formats is written
            if (showGrid) {
                settingsWriter.removeGrouping(formatter.zoomPercent(minValueField
                        .getText()));
            } else {
                settingsWriter.removeGrouping(formatter.localizedDecimal(minValueField
                        .getText()));
            }
            settingsWriter.removeGrouping(maxField.getText());
            if (showGrid) {
                settingsWriter.removeGrouping(formatter.zoomPercent(maxValueField
                        .getText()));
                // Only the max row writes a third value, the step taken from the spinner's editor
                // text. The same flag as the other numbers chooses its format.
                settingsWriter.removeGrouping(formatter.zoomPercent(stepSpinner.getEditor()
                        .getText()));
            } else {
                settingsWriter.removeGrouping(formatter.localizedDecimal(maxValueField
                        .getText()));
                settingsWriter.removeGrouping(formatter.localizedDecimal(stepSpinner.getEditor()
                        .getText()));
            }
            settingsWriter.removeGrouping((String) unitCombo.getSelectionModel()
                    .getSelectedItem());
            settingsWriter.removeGrouping(precisionField.getText());
            if (showGrid) {
                settingsWriter.removeGrouping(formatter.zoomPercent(
                        precisionValueField.getText()));
            } else {
                settingsWriter.removeGrouping(formatter.localizedDecimal(
                        precisionValueField.getText()));
            }
            settingsWriter.removeGrouping((String) scaleCombo.getSelectionModel()
                    .getSelectedItem());
            settingsWriter.removeGrouping(offsetField.getText());
            if (showGrid) {
                settingsWriter.removeGrouping(formatter.zoomPercent(
                        offsetValueField.getText()));
            } else {
                settingsWriter.removeGrouping(formatter.localizedDecimal(
                        offsetValueField.getText()));
            }
            settingsWriter.removeGrouping((String) modeCombo.getSelectionModel()
                    .getSelectedItem());
            settingsWriter.removeGrouping(limitField.getText());
            if (showGrid) {
                settingsWriter.removeGrouping(formatter.zoomPercent(limitValueField.getText()));
            } else {
                settingsWriter.removeGrouping(formatter.localizedDecimal(limitValueField.getText()));
            }
            settingsWriter.removeGrouping((String) formatCombo.getSelectionModel()
                    .getSelectedItem());
            settingsWriter.removeGrouping(labelField.getText());
            if (showGrid) {
                settingsWriter.removeGrouping(formatter.zoomPercent(labelValueField.getText()));
            } else {
                settingsWriter.removeGrouping(formatter.localizedDecimal(labelValueField.getText()));
            }
            settingsWriter.writeFont(defaultFont, defaultFontSize);
            // Color rejects components outside 0–255 with IllegalArgumentException, which the
            // catch turns into the error dialog. The casts drop any fractional part, so 127.9
            // gives 127.
            settingsWriter.writeTextColor(new java.awt.Color((int) textRed,
                    (int) textGreen, (int) textBlue));
            settingsWriter.setColors(new java.awt.Color(
                    (int) backgroundRed, (int) backgroundGreen,
                    (int) backgroundBlue));
            settingsWriter.save();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL,
                    errorTitle, errorPrefix + System.lineSeparator()
                            + fileName);
        }
    }

    /**
     * Same sequence as saveSettings but through initialWriter and without setColors, so no
     * background colour is written here.
     */
    private void init(String fileName) {
        try {
            initialWriter.exportToFile(fileName);
            initialWriter.removeGrouping(nameField.getText());
            initialWriter.removeGrouping(descriptionField.getText());
            initialWriter.removeGrouping((String) typeCombo.getSelectionModel()
                    .getSelectedItem());
            initialWriter.removeGrouping(minField.getText());
            if (showGrid) {
                initialWriter.removeGrouping(formatter.zoomPercent(minValueField
                        .getText()));
            } else {
                initialWriter.removeGrouping(formatter.localizedDecimal(minValueField
                        .getText()));
            }
            initialWriter.removeGrouping(maxField.getText());
            if (showGrid) {
                initialWriter.removeGrouping(formatter.zoomPercent(maxValueField
                        .getText()));
                initialWriter.removeGrouping(formatter.zoomPercent(stepSpinner.getEditor()
                        .getText()));
            } else {
                initialWriter.removeGrouping(formatter.localizedDecimal(maxValueField
                        .getText()));
                initialWriter.removeGrouping(formatter.localizedDecimal(stepSpinner.getEditor()
                        .getText()));
            }
            initialWriter.removeGrouping((String) unitCombo.getSelectionModel()
                    .getSelectedItem());
            initialWriter.removeGrouping(precisionField.getText());
            if (showGrid) {
                initialWriter.removeGrouping(formatter.zoomPercent(
                        precisionValueField.getText()));
            } else {
                initialWriter.removeGrouping(formatter.localizedDecimal(
                        precisionValueField.getText()));
            }
            initialWriter.removeGrouping((String) scaleCombo.getSelectionModel()
                    .getSelectedItem());
            initialWriter.removeGrouping(offsetField.getText());
            if (showGrid) {
                initialWriter.removeGrouping(formatter.zoomPercent(
                        offsetValueField.getText()));
            } else {
                initialWriter.removeGrouping(formatter.localizedDecimal(
                        offsetValueField.getText()));
            }
            initialWriter.removeGrouping((String) modeCombo.getSelectionModel()
                    .getSelectedItem());
            initialWriter.removeGrouping(limitField.getText());
            if (showGrid) {
                initialWriter.removeGrouping(formatter.zoomPercent(limitValueField.getText()));
            } else {
                initialWriter.removeGrouping(formatter.localizedDecimal(limitValueField.getText()));
            }
            initialWriter.removeGrouping((String) formatCombo.getSelectionModel()
                    .getSelectedItem());
            initialWriter.removeGrouping(labelField.getText());
            if (showGrid) {
                initialWriter.removeGrouping(formatter.zoomPercent(labelValueField.getText()));
            } else {
                initialWriter.removeGrouping(formatter.localizedDecimal(labelValueField.getText()));
            }
            initialWriter.writeFont(defaultFont, defaultFontSize);
            initialWriter.writeTextColor(new java.awt.Color((int) textRed,
                    (int) textGreen, (int) textBlue));
            // Reached only if every call above succeeded; otherwise nothing is saved through
            // initialWriter.
            initialWriter.save();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL,
                    errorTitle, errorPrefix + System.lineSeparator()
                            + fileName);
        }
    }
}
