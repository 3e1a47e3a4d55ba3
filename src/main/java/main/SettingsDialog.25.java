package main;
import javafx.stage.Modality;

/**
 * Settings dialog.
 *
 */
abstract public class SettingsDialog extends BaseForm {

    /**
     * One shared formatter converts the eight decimal fields to grouped or localized text before
     * they are written.
     */
    protected Formats.DecimalStrings formatter = new Formats.DecimalStrings();

    /**
     * Write profile.
     * 
     * @param name - config name
     */
    private void saveProfile(String name) {
        // The form values are written first, then the font and both colors, and save comes last,
        // so nothing is saved if an earlier step throws.
        try {
            // The order of the addValue calls fixes the position of each value in the saved
            // profile, so inserting or moving one shifts everything after it. saveCopy writes the
            // same sequence and must stay in step.
            profileWriter.setName(name);
            profileWriter.addValue(nameField.getText());
            profileWriter.addValue(descriptionField.getText());
            // decimal inputs are written in grouped or localized form, depending on the setting
            if (grouped) {
                // The editor text is read instead of the box value, so text that has been typed
                // but not yet committed is saved too.
                profileWriter.addValue(formatter.groupedDecimal(intervalBox.getEditor().getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(intervalBox.getEditor().getText()));
            }
            // Plain text fields are written exactly as typed, without decimal formatting.
            profileWriter.addValue(widthField.getText());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(heightBox.getEditor().getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(heightBox.getEditor().getText()));
            }
            profileWriter.addValue(depthField.getText());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(scaleField.getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(scaleField.getText()));
            }
            // getSelectedItem returns null when nothing is selected, so an empty selection is
            // passed on as null.
            profileWriter.addValue((String) unitBox.getSelectionModel().getSelectedItem());
            profileWriter.addValue((String) modeBox.getSelectionModel().getSelectedItem());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(marginField.getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(marginField.getText()));
            }
            profileWriter.addValue((String) paperBox.getSelectionModel().getSelectedItem());
            profileWriter.addValue(marginTopField.getText());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(offsetField.getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(offsetField.getText()));
            }
            profileWriter.addValue((String) orientationBox.getSelectionModel().getSelectedItem());
            profileWriter.addValue(spacingField.getText());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(gapField.getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(gapField.getText()));
            }
            profileWriter.addValue((String) colorBox.getSelectionModel().getSelectedItem());
            profileWriter.addValue(labelField.getText());
            profileWriter.addValue(titleField.getText());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(noteField.getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(noteField.getText()));
            }
            profileWriter.addValue((String) fontBox.getSelectionModel().getSelectedItem());
            profileWriter.addValue(sizeField.getText());
            if (grouped) {
                profileWriter.addValue(formatter.groupedDecimal(weightField.getText()));
            }
            else {
                profileWriter.addValue(formatter.localizedDecimal(weightField.getText()));
            }
            profileWriter.addValue((String) styleBox.getSelectionModel().getSelectedItem());
            profileWriter.addFont(defaultFont, fontFamily);
            // java.awt.Color rejects any component outside 0 to 255 with an
            // IllegalArgumentException, which falls into the catch below. The casts truncate, so
            // 255.9 becomes 255 while 256.0 fails.
            profileWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
            profileWriter.setBackgroundColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
            profileWriter.save();
        }
        catch (Exception e) {
            // Every failure, including one from save, ends up here and is not rethrown. The dialog
            // shows the config name on its own line.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage + System.lineSeparator() + name);
        }
    }

    /**
     * Write copy.
     * 
     * @param name - config name
     */
    private void saveCopy(String name) {
        try {
            // The values go in the same order as in saveProfile. A field added to one method must
            // be added at the same position in the other.
            copyWriter.setName(name);
            copyWriter.addValue(nameField.getText());
            copyWriter.addValue(descriptionField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(intervalBox.getEditor().getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(intervalBox.getEditor().getText()));
            }
            copyWriter.addValue(widthField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(heightBox.getEditor().getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(heightBox.getEditor().getText()));
            }
            copyWriter.addValue(depthField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(scaleField.getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(scaleField.getText()));
            }
            copyWriter.addValue((String) unitBox.getSelectionModel().getSelectedItem());
            copyWriter.addValue((String) modeBox.getSelectionModel().getSelectedItem());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(marginField.getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(marginField.getText()));
            }
            copyWriter.addValue((String) paperBox.getSelectionModel().getSelectedItem());
            copyWriter.addValue(marginTopField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(offsetField.getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(offsetField.getText()));
            }
            copyWriter.addValue((String) orientationBox.getSelectionModel().getSelectedItem());
            copyWriter.addValue(spacingField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(gapField.getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(gapField.getText()));
            }
            copyWriter.addValue((String) colorBox.getSelectionModel().getSelectedItem());
            copyWriter.addValue(labelField.getText());
            copyWriter.addValue(titleField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(noteField.getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(noteField.getText()));
            }
            copyWriter.addValue((String) fontBox.getSelectionModel().getSelectedItem());
            copyWriter.addValue(sizeField.getText());
            if (grouped) {
                copyWriter.addValue(formatter.groupedDecimal(weightField.getText()));
            }
            else {
                copyWriter.addValue(formatter.localizedDecimal(weightField.getText()));
            }
            copyWriter.addValue((String) styleBox.getSelectionModel().getSelectedItem());
            copyWriter.addFont(defaultFont, fontFamily);
            // Like saveProfile, this throws if any color component falls outside 0 to 255, and
            // then save is never reached.
            copyWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
            copyWriter.setBackgroundColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
            copyWriter.save();
        }
        catch (Exception e) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage + System.lineSeparator() + name);
        }
    }
}
