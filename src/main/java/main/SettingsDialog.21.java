package main;
import javafx.stage.Modality;

public abstract class SettingsDialog extends LocalizedForm {
	protected TextFormats.DecimalStrings formatter = new TextFormats.DecimalStrings();



	/**
	 * Writes one value per line in a fixed order. Optional sections are written only when their
	 * control is visible, so a reader must apply the same visibility to tell which line is which.
	 * Any failure, including a cast or color error, ends in an error dialog naming the file.
	 */
	private void saveFirstProfile(String filename) {
		try {
			firstProfile.open(filename);
			firstProfile.writeLine(title.getText());
			firstProfile.writeLine(subtitle.getText());
			firstProfile.writeLine((String) primaryChoice.getSelectionModel().getSelectedItem());
			// Each numeric value follows its label. showGrid picks grouped digits over the plain
			// localized form, and a reader has to parse whichever form was written.
			if (labelOneField.isVisible()) {
				firstProfile.writeLine(labelOneField.getText());
				if (showGrid)
					firstProfile.writeLine(formatter.groupedDecimal(valueOneField.getText()));
				else
					firstProfile.writeLine(formatter.localizedDecimal(valueOneField.getText()));
			}
			if (labelTwoField.isVisible()) {
				firstProfile.writeLine(labelTwoField.getText());
				if (showGrid)
					firstProfile.writeLine(formatter.groupedDecimal(valueTwoField.getText()));
				else
					firstProfile.writeLine(formatter.localizedDecimal(valueTwoField.getText()));
			}
			// This section writes three lines: the label, the spinner value, then the choice.
			if (comboThree.isVisible()) {
				firstProfile.writeLine(comboThree.getText());
				if (showGrid)
					firstProfile.writeLine(formatter.groupedDecimal(spinnerThree.getEditor().getText()));
				else
					firstProfile.writeLine(formatter.localizedDecimal(spinnerThree.getEditor().getText()));
				firstProfile.writeLine((String) choiceThree.getSelectionModel().getSelectedItem());
			}
			if (labelFour.isVisible()) {
				firstProfile.writeLine(labelFour.getText());
				if (showGrid)
					firstProfile.writeLine(formatter.groupedDecimal(spinnerFour.getEditor().getText()));
				else
					firstProfile.writeLine(formatter.localizedDecimal(spinnerFour.getEditor().getText()));
			}
			if (labelFive.isVisible()) {
				firstProfile.writeLine(labelFive.getText());
				firstProfile.writeLine((String) choiceFive.getSelectionModel().getSelectedItem());
			}
			if (labelSix.isVisible()) {
				firstProfile.writeLine(labelSix.getText());
				if (showGrid)
					firstProfile.writeLine(formatter.groupedDecimal(valueSix.getText()));
				else
					firstProfile.writeLine(formatter.localizedDecimal(valueSix.getText()));
			}
			if (choiceSeven.isVisible()) {
				firstProfile.writeLine((String) choiceSeven.getSelectionModel().getSelectedItem());
				// The seventh choice is written alone when its spinner is hidden, so this section
				// takes one or two lines.
				if (spinnerSeven.isVisible()) {
					if (showGrid)
						firstProfile.writeLine(formatter.groupedDecimal(spinnerSeven.getEditor().getText()));
					else
						firstProfile.writeLine(formatter.localizedDecimal(spinnerSeven.getEditor().getText()));
				}
			}
			// The final label and value are always written, before the zoom and colors.
			firstProfile.writeLine(finalLabel.getText());
			if (showGrid)
				firstProfile.writeLine(formatter.groupedDecimal(finalValue.getText()));
			else
				firstProfile.writeLine(formatter.localizedDecimal(finalValue.getText()));
			firstProfile.writeZoom(zoomPercent, scaleMode);
			// java.awt.Color needs each component in 0..255. The casts truncate, so 200.7 becomes
			// 200, while 256 or -1 throws and is reported by the catch below.
			firstProfile.writeTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			firstProfile.writeBackgroundColor(new java.awt.Color((int) backgroundRed,
					(int) backgroundGreen, (int) backgroundBlue));
			firstProfile.close();
		} catch (Exception e) {
			// The file name goes on its own line under the error prefix.
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle,
					errorPrefix + System.lineSeparator() + filename);
		}
	}



	/**
	 * Writes exactly the same sequence as saveFirstProfile, only to secondProfile, so the two must
	 * be changed together.
	 */
	private void saveSecondProfile(String filename) {
		try {
			secondProfile.open(filename);
			secondProfile.writeLine(title.getText());
			secondProfile.writeLine(subtitle.getText());
			secondProfile.writeLine((String) primaryChoice.getSelectionModel().getSelectedItem());
			if (labelOneField.isVisible()) {
				secondProfile.writeLine(labelOneField.getText());
				if (showGrid)
					secondProfile.writeLine(formatter.groupedDecimal(valueOneField.getText()));
				else
					secondProfile.writeLine(formatter.localizedDecimal(valueOneField.getText()));
			}
			if (labelTwoField.isVisible()) {
				secondProfile.writeLine(labelTwoField.getText());
				if (showGrid)
					secondProfile.writeLine(formatter.groupedDecimal(valueTwoField.getText()));
				else
					secondProfile.writeLine(formatter.localizedDecimal(valueTwoField.getText()));
			}
			if (comboThree.isVisible()) {
				secondProfile.writeLine(comboThree.getText());
				if (showGrid)
					secondProfile.writeLine(formatter.groupedDecimal(spinnerThree.getEditor().getText()));
				else
					secondProfile.writeLine(formatter.localizedDecimal(spinnerThree.getEditor().getText()));
				secondProfile.writeLine((String) choiceThree.getSelectionModel().getSelectedItem());
			}
			if (labelFour.isVisible()) {
				secondProfile.writeLine(labelFour.getText());
				if (showGrid)
					secondProfile.writeLine(formatter.groupedDecimal(spinnerFour.getEditor().getText()));
				else
					secondProfile.writeLine(formatter.localizedDecimal(spinnerFour.getEditor().getText()));
			}
			if (labelFive.isVisible()) {
				secondProfile.writeLine(labelFive.getText());
				secondProfile.writeLine((String) choiceFive.getSelectionModel().getSelectedItem());
			}
			if (labelSix.isVisible()) {
				secondProfile.writeLine(labelSix.getText());
				if (showGrid)
					secondProfile.writeLine(formatter.groupedDecimal(valueSix.getText()));
				else
					secondProfile.writeLine(formatter.localizedDecimal(valueSix.getText()));
			}
			if (choiceSeven.isVisible()) {
				secondProfile.writeLine((String) choiceSeven.getSelectionModel().getSelectedItem());
				if (spinnerSeven.isVisible()) {
					if (showGrid)
						secondProfile.writeLine(formatter.groupedDecimal(spinnerSeven.getEditor().getText()));
					else
						secondProfile.writeLine(formatter.localizedDecimal(spinnerSeven.getEditor().getText()));
				}
			}
			secondProfile.writeLine(finalLabel.getText());
			if (showGrid)
				secondProfile.writeLine(formatter.groupedDecimal(finalValue.getText()));
			else
				secondProfile.writeLine(formatter.localizedDecimal(finalValue.getText()));
			secondProfile.writeZoom(zoomPercent, scaleMode);
			secondProfile.writeTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			secondProfile.writeBackgroundColor(new java.awt.Color((int) backgroundRed,
					(int) backgroundGreen, (int) backgroundBlue));
			secondProfile.close();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle,
					errorPrefix + System.lineSeparator() + filename);
		}
	}
}
