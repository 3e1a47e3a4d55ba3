package main;
import javafx.stage.Modality;

/**
 * Abstract dialog base that writes the form through two writers. exportProfile and
 * exportBackupProfile make the same calls in the same order on different writers, so a change to
 * one should be copied to the other.
 */
public abstract class SettingsDialog extends DialogBase {

	/**
	 * Object used to format decimals as displayable local strings
	 */
	protected Utilities.DecimalStrings formatter = new Utilities.DecimalStrings();

	/**
	 * Writes the current form values through the profile writer.
	 *
	 * @param string target of the export, also shown in the error message
	 */
	private void exportProfile(String string) {

		try {
			
			// The target is passed before any form value, so the writer has it before the values
			// arrive.
			profileWriter.exportToFile(string);

			// Write form values.

			profileWriter.fillFormFromSettings(nameField.getText());
			profileWriter.fillFormFromSettings(descriptionField.getText());
			profileWriter.fillFormFromSettings((String) profileChoice.getSelectionModel().getSelectedItem());
			// A hidden field and its value are skipped entirely, so the number of values written
			// depends on which fields are visible. The order of these blocks sets the order of the
			// written values.
			if (primaryField.isVisible()) {
				profileWriter.fillFormFromSettings(primaryField.getText());

				// The same flag picks grouped or plain localized formatting for every numeric
				// value in this export.
				if (groupingEnabled)
					profileWriter.fillFormFromSettings(formatter.groupedDecimal(primaryValueField.getText()));
				else
					profileWriter.fillFormFromSettings(formatter.localizedDecimal(primaryValueField.getText()));
			}
			if (secondaryField.isVisible()) {
				profileWriter.fillFormFromSettings(secondaryField.getText());

				if (groupingEnabled)
					profileWriter.fillFormFromSettings(formatter.groupedDecimal(secondaryValueField.getText()));
				else
					profileWriter.fillFormFromSettings(formatter.localizedDecimal(secondaryValueField.getText()));
			}
			if (tertiaryField.isVisible()) {
				profileWriter.fillFormFromSettings(tertiaryField.getText());
		
				if (groupingEnabled)
					profileWriter.fillFormFromSettings(formatter.groupedDecimal(tertiaryChoice.getEditor().getText()));
				else
					profileWriter.fillFormFromSettings(formatter.localizedDecimal(tertiaryChoice.getEditor().getText()));
			}
			if (quaternaryField.isVisible()) {
				profileWriter.fillFormFromSettings(quaternaryField.getText());

				if (groupingEnabled)
					profileWriter.fillFormFromSettings(formatter.groupedDecimal(quaternaryChoice.getEditor().getText()));
				else
					profileWriter.fillFormFromSettings(formatter.localizedDecimal(quaternaryChoice.getEditor().getText()));
			}
			if (categoryField.isVisible()) {
				profileWriter.fillFormFromSettings(categoryField.getText());
				// The selection model returns null when nothing is selected, and the cast lets
				// that null through to the writer.
				profileWriter.fillFormFromSettings((String) categoryChoice.getSelectionModel().getSelectedItem());
			}
			if (quinaryField.isVisible()) {
				profileWriter.fillFormFromSettings(quinaryField.getText());

				if (groupingEnabled)
					profileWriter.fillFormFromSettings(formatter.groupedDecimal(quinaryValueField.getText()));
				else
					profileWriter.fillFormFromSettings(formatter.localizedDecimal(quinaryValueField.getText()));
			}
			if (senaryField.isVisible()) {
				profileWriter.fillFormFromSettings(senaryField.getText());

				if (groupingEnabled)
					profileWriter.fillFormFromSettings(formatter.groupedDecimal(senaryChoice.getEditor().getText()));
				else
					profileWriter.fillFormFromSettings(formatter.localizedDecimal(senaryChoice.getEditor().getText()));
			}
			// Notes are written whether or not their field is visible.
			profileWriter.fillFormFromSettings(notesField.getText());

			if (groupingEnabled)
				profileWriter.fillFormFromSettings(formatter.groupedDecimal(notesValueField.getText()));
			else
				profileWriter.fillFormFromSettings(formatter.localizedDecimal(notesValueField.getText()));
			
			profileWriter.fillFormFromSettings(defaultFont, zoomPercent);
			// The casts drop any fraction, so 127.9 becomes 127. java.awt.Color rejects components
			// outside 0 to 255 with an IllegalArgumentException, which lands in the catch below.
			profileWriter.fillFormFromSettings(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			profileWriter.exportToFile(
					new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
			
			// Write profile settings.
			
			profileWriter.exportToFile();
			
		} catch (final Exception e) {
			
			// Any failure in the sequence ends up here, and the calls already made are not undone.
			// The message is the prefix, a line break, then the target, for example "prefix", a
			// line break, "target".
			showMessageDialog(
					null, 
					Modality.APPLICATION_MODAL,
					errorTitle,
					errorPrefix
							+ System.lineSeparator()
							+ string);
		};
	}

	/**
	 * Writes the current form values through the backup writer.
	 *
	 * @param string target of the export, also shown in the error message
	 */
	private void exportBackupProfile(String string) {

		try {
			
			// Mirrors exportProfile on the backup writer. The target again goes first.
			backupWriter.exportToFile(string);

			// Write form values.

			backupWriter.fillFormFromSettings(nameField.getText());
			backupWriter.fillFormFromSettings(descriptionField.getText());
			backupWriter.fillFormFromSettings((String) profileChoice.getSelectionModel().getSelectedItem());
			if (primaryField.isVisible()) {
				backupWriter.fillFormFromSettings(primaryField.getText());

				if (groupingEnabled)
					backupWriter.fillFormFromSettings(formatter.groupedDecimal(primaryValueField.getText()));
				else
					backupWriter.fillFormFromSettings(formatter.localizedDecimal(primaryValueField.getText()));
			}
			if (secondaryField.isVisible()) {
				backupWriter.fillFormFromSettings(secondaryField.getText());

				if (groupingEnabled)
					backupWriter.fillFormFromSettings(formatter.groupedDecimal(secondaryValueField.getText()));
				else
					backupWriter.fillFormFromSettings(formatter.localizedDecimal(secondaryValueField.getText()));
			}
			if (tertiaryField.isVisible()) {
				backupWriter.fillFormFromSettings(tertiaryField.getText());
		
				if (groupingEnabled)
					backupWriter.fillFormFromSettings(formatter.groupedDecimal(tertiaryChoice.getEditor().getText()));
				else
					backupWriter.fillFormFromSettings(formatter.localizedDecimal(tertiaryChoice.getEditor().getText()));
			}
			if (quaternaryField.isVisible()) {
				backupWriter.fillFormFromSettings(quaternaryField.getText());

				if (groupingEnabled)
					backupWriter.fillFormFromSettings(formatter.groupedDecimal(quaternaryChoice.getEditor().getText()));
				else
					backupWriter.fillFormFromSettings(formatter.localizedDecimal(quaternaryChoice.getEditor().getText()));
			}
			if (categoryField.isVisible()) {
				backupWriter.fillFormFromSettings(categoryField.getText());
				backupWriter.fillFormFromSettings((String) categoryChoice.getSelectionModel().getSelectedItem());
			}
			if (quinaryField.isVisible()) {
				backupWriter.fillFormFromSettings(quinaryField.getText());

				if (groupingEnabled)
					backupWriter.fillFormFromSettings(formatter.groupedDecimal(quinaryValueField.getText()));
				else
					backupWriter.fillFormFromSettings(formatter.localizedDecimal(quinaryValueField.getText()));
			}
			if (senaryField.isVisible()) {
				backupWriter.fillFormFromSettings(senaryField.getText());

				if (groupingEnabled)
					backupWriter.fillFormFromSettings(formatter.groupedDecimal(senaryChoice.getEditor().getText()));
				else
					backupWriter.fillFormFromSettings(formatter.localizedDecimal(senaryChoice.getEditor().getText()));
			}
			backupWriter.fillFormFromSettings(notesField.getText());

			if (groupingEnabled)
				backupWriter.fillFormFromSettings(formatter.groupedDecimal(notesValueField.getText()));
			else
				backupWriter.fillFormFromSettings(formatter.localizedDecimal(notesValueField.getText()));
			
			backupWriter.fillFormFromSettings(defaultFont, zoomPercent);
			backupWriter.fillFormFromSettings(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			// A background component outside 0 to 255 fails here and shows the same error dialog.
			backupWriter.exportToFile(
					new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));

			// Write profile settings.
			
			backupWriter.exportToFile();

		} catch (final Exception e) {
			
			showMessageDialog(
					null, 
					Modality.APPLICATION_MODAL,
					errorTitle,
					errorPrefix
							+ System.lineSeparator()
							+ string);
		};
	}
}
