package main;
import javafx.stage.Modality;

/**
 * Base for dialogs whose field contents can be exported line by line as a report; subclasses
 * supply the fields, colours and writers.
 */
public abstract class SettingsDialog extends LocalizedForm {
	String colorStyle;
	/**
	 * Its format depends on showGrid: groupedDecimal when set, localizedDecimal otherwise.
	 */
	protected NumberTextUtils.DecimalStrings formatter = 
			new NumberTextUtils.DecimalStrings();
	/**
	 * Writes the fields in a fixed order, one per line. exportExtendedReport writes the same
	 * order, so change both together.
	 */
	private void exportReport2(String path) {
		try {
			reportWriter.open(path);
			reportWriter.writeLine(titleField.getText());
			reportWriter.writeLine(subtitleField.getText());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(valueField.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(valueField.getText()));
			}
			// Any selected item that is not a String throws ClassCastException here, and the catch
			// below reports it as a failed export.
			reportWriter.writeLine((String) choiceBox.getSelectionModel()
					.getSelectedItem());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(secondValueField.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(secondValueField.getText()));
			}
			reportWriter.writeLine(thirdField.getText());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(fourthField.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(fourthField.getText()));
			}
			reportWriter.writeLine(fifthField.getText());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(spinner.getEditor()
					.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(spinner.getEditor()
					.getText()));
			}
			reportWriter.writeLine(sixthField.getText());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(comboInput.getEditor()
				.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(comboInput.getEditor()
				.getText()));
			}
			reportWriter.writeLine(seventhField.getText());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(eighthField.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(eighthField.getText()));
			}
			reportWriter.writeLine(ninthField.getText());
			if (showGrid) {
				reportWriter.writeLine(formatter.groupedDecimal(tenthField.getText()));
			} else {
				reportWriter.writeLine(formatter.localizedDecimal(tenthField.getText()));
			}
			// The blank line separates the fixed fields from the numbered values.
			reportWriter.writeLine("");
			for (int i = 0; i < values.length; i++) {
				// Labels count from 1, so values[0] is written under labelPrefixes[0] + "1: ",
				// with its value on the next line.
				reportWriter.writeLine(String.valueOf(labelPrefixes[0] + (i + 1) + 
					": "));
				// colorStyle is a field, so after the loop it keeps the last formatted value.
				colorStyle = String.valueOf(values[i]);
				if (showGrid) {
					colorStyle = formatter.groupedDecimal(colorStyle);
				} else {
					colorStyle = formatter.localizedDecimal(colorStyle);
				}
				reportWriter.writeLine(colorStyle);
			}
			reportWriter.setFont(defaultFont, zoomPercent);
			// java.awt.Color rejects components outside 0 to 255 with IllegalArgumentException,
			// which ends up in the catch.
			reportWriter.setForeground(new java.awt.Color((int)textRed, (int)textGreen, 
				(int)textBlue));
			// Font and colour are set after the content and before save, which runs last.
			reportWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix +
				System.lineSeparator() + path);
		}
	}
	private void exportExtendedReport(String path) {
		try {
			extendedReportWriter.open(path);
			extendedReportWriter.writeLine(titleField.getText());
			extendedReportWriter.writeLine(subtitleField.getText());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(valueField.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(valueField.getText()));
			}
			extendedReportWriter.writeLine((String) choiceBox.getSelectionModel()
					.getSelectedItem());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(secondValueField.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(secondValueField.getText()));
			}
			extendedReportWriter.writeLine(thirdField.getText());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(fourthField.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(fourthField.getText()));
			}
			extendedReportWriter.writeLine(fifthField.getText());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(spinner.getEditor()
					.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(spinner.getEditor()
					.getText()));
			}
			extendedReportWriter.writeLine(sixthField.getText());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(comboInput.getEditor()
				.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(comboInput.getEditor()
				.getText()));
			}
			extendedReportWriter.writeLine(seventhField.getText());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(eighthField.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(eighthField.getText()));
			}
			extendedReportWriter.writeLine(ninthField.getText());
			if (showGrid) {
				extendedReportWriter.writeLine(formatter.groupedDecimal(tenthField.getText()));
			} else {
				extendedReportWriter.writeLine(formatter.localizedDecimal(tenthField.getText()));
			}
			extendedReportWriter.writeLine("");
			for (int i = 0; i < values.length; i++) {
				extendedReportWriter.writeLine(String.valueOf(labelPrefixes[0] + (i + 1) + 
					": "));
				colorStyle = String.valueOf(values[i]);
				if (showGrid) {
					colorStyle = formatter.groupedDecimal(colorStyle);
				} else {
					colorStyle = formatter.localizedDecimal(colorStyle);
				}
				extendedReportWriter.writeLine(colorStyle);
			}
			extendedReportWriter.setFont(defaultFont, zoomPercent);
			extendedReportWriter.setForeground(new java.awt.Color((int)textRed, (int)textGreen, 
				(int)textBlue));
			// Only the extended report sets a background colour.
			extendedReportWriter.setBackground(new java.awt.Color((int)backgroundRed, (int)backgroundGreen, 
				(int)backgroundBlue));
			extendedReportWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix +
				System.lineSeparator() + path);
		}
	}
}
