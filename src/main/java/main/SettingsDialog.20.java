package main;
import javafx.stage.Modality;

/**
 * Base for settings dialogs that save their fields as text, one value per line.
 */
public abstract class SettingsDialog extends LocalizedForm {
	protected Utilities.DecimalStrings formatter = new Utilities.DecimalStrings();

	/**
	 * Writes the form to s in a fixed order: first, second, third, choice, fourth, fifth, spinner,
	 * sixth, seventh, then font, text color and background. Anything reading the file back depends
	 * on this order.
	 */
	private void submitPrimary(String s) {
			try {
				primaryWriter.resetFile(s);

				primaryWriter.appendLine(firstField.getText());
				primaryWriter.appendLine(secondField.getText());
				// Numeric fields go through the formatter, grouped or localized per useGrouping,
				// while text fields are written as typed.
				if (useGrouping) {
					primaryWriter.appendLine(formatter.groupedDecimal(thirdField.getText()));
				} else {
					primaryWriter.appendLine(formatter.localizedDecimal(thirdField.getText()));
				}
				primaryWriter.appendLine(choice.getSelectionModel().getSelectedItem());
				if (useGrouping) {
					primaryWriter.appendLine(formatter.groupedDecimal(fourthField.getText()));
				} else {
					primaryWriter.appendLine(formatter.localizedDecimal(fourthField.getText()));
				}
				primaryWriter.appendLine(fifthField.getText());
				if (useGrouping) {
					primaryWriter.appendLine(formatter.groupedDecimal(spinner.getEditor().getText()));
				} else {
					primaryWriter.appendLine(formatter.localizedDecimal(spinner.getEditor().getText()));
				}
				primaryWriter.appendLine(sixthField.getText());
				if (useGrouping) {
					primaryWriter.appendLine(formatter.groupedDecimal(seventhField.getText()));
				} else {
					primaryWriter.appendLine(formatter.localizedDecimal(seventhField.getText()));
				}

				primaryWriter.appendFileContents(fontFamily, fontSize);
				// Channels are cast to int, and java.awt.Color throws IllegalArgumentException
				// outside 0 to 255, which lands in the catch below.
				primaryWriter.appendColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
				primaryWriter.applyBackground(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
				primaryWriter.flush();
			} catch (Exception e) {
				// Any failure shows a modal error with the path on its own line, and nothing is
				// rethrown.
				showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + s);
			}
	}

	/**
	 * Same layout as submitPrimary, but it ends after the text color with no background.
	 */
	private void submitSecondary(String s) {
		try {
			secondaryWriter.resetFile(s);

			secondaryWriter.appendLine(firstField.getText());
			secondaryWriter.appendLine(secondField.getText());
			if (useGrouping) {
				secondaryWriter.appendLine(formatter.groupedDecimal(thirdField.getText()));
			} else {
				secondaryWriter.appendLine(formatter.localizedDecimal(thirdField.getText()));
			}
			secondaryWriter.appendLine(choice.getSelectionModel().getSelectedItem());
			if (useGrouping) {
				secondaryWriter.appendLine(formatter.groupedDecimal(fourthField.getText()));
			} else {
				secondaryWriter.appendLine(formatter.localizedDecimal(fourthField.getText()));
			}
			secondaryWriter.appendLine(fifthField.getText());
			if (useGrouping) {
				secondaryWriter.appendLine(formatter.groupedDecimal(spinner.getEditor().getText()));
			} else {
				secondaryWriter.appendLine(formatter.localizedDecimal(spinner.getEditor().getText()));
			}
			secondaryWriter.appendLine(sixthField.getText());
			if (useGrouping) {
				secondaryWriter.appendLine(formatter.groupedDecimal(seventhField.getText()));
			} else {
				secondaryWriter.appendLine(formatter.localizedDecimal(seventhField.getText()));
			}
			secondaryWriter.appendFileContents(fontFamily, fontSize);
			secondaryWriter.appendColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			secondaryWriter.flush();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + s);
		}
	}

	/**
	 * Unlike the other two, the number of lines here depends on which controls are visible, so
	 * each optional section shifts every line after it.
	 */
	private void saveRecord2(String s) {
		Storage.TextFileManager fileManager = new Storage.TextFileManager();
		try {
			fileManager.resetFile(s);
			fileManager.setFilePath(s);
			fileManager.appendLine(nameField.getText());
			fileManager.appendLine(valueField.getText());
			fileManager.appendLine(typeChoice.getSelectionModel().getSelectedItem());
			// Optional sections are written only while their controls are shown.
			if (ratioField.isVisible()) {
				fileManager.appendLine(ratioField.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(ratioText.getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(ratioText.getText()));
				}
			}
			if (minField.isVisible()) {
				fileManager.appendLine(minField.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(minText.getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(minText.getText()));
				}
			}
			if (stepSpinner.isVisible()) {
				fileManager.appendLine(stepSpinner.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(stepEditorSpinner.getEditor().getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(stepEditorSpinner.getEditor().getText()));
				}
				fileManager.appendLine(unitChoice.getSelectionModel().getSelectedItem());
			}
			if (precisionField.isVisible()) {
				fileManager.appendLine(precisionField.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(precisionSpinner.getEditor().getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(precisionSpinner.getEditor().getText()));
				}
			}
			if (modeField.isVisible()) {
				fileManager.appendLine(modeField.getText());
				fileManager.appendLine(modeChoice.getSelectionModel().getSelectedItem());
			}
			if (limitField.isVisible()) {
				fileManager.appendLine(limitField.getText());
				if (useGrouping) {
					fileManager.appendLine(formatter.groupedDecimal(limitText.getText()));
				} else {
					fileManager.appendLine(formatter.localizedDecimal(limitText.getText()));
				}
			}
			if (presetChoice.isVisible()) {
				fileManager.appendLine(presetChoice.getSelectionModel().getSelectedItem());
				// The preset value is written only when both the choice and its spinner are shown.
				if (presetSpinner.isVisible()) {
					if (useGrouping) {
						fileManager.appendLine(formatter.groupedDecimal(presetSpinner.getEditor().getText()));
					} else {
						fileManager.appendLine(formatter.localizedDecimal(presetSpinner.getEditor().getText()));
					}
				}
			}
			fileManager.appendLine(noteField.getText());
			if (useGrouping) {
				fileManager.appendLine(formatter.groupedDecimal(noteText.getText()));
			} else {
				fileManager.appendLine(formatter.localizedDecimal(noteText.getText()));
			}
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + s);
		}
		// Runs after the catch, so the writers are closed whether or not writing succeeded.
		fileManager.closeWriters();
	}
}
