package main;
import javafx.stage.Modality;

public abstract class SettingsDialog extends LocalizedForm {

	// Decimal formatting
	protected Utilities.DecimalStrings formatter = new Utilities.DecimalStrings();

	/**
	 * Writes the visible record fields and the text appearance to the given file.
	 * 将可见的记录字段和文字外观写入指定文件。
	 */
	private void saveRecord3(String fileName) {
		// Hidden fields are skipped along with their values, so the number of lines and their
		// positions depend on which fields were visible. A reader of this file has to know the
		// same visibility to match values to labels.
		try {
			recordWriter.resetFile(fileName);

			// Basic record fields
			recordWriter.appendLine(nameField.getText());
			recordWriter.appendLine(codeField.getText());
			// The selection model returns null when nothing is selected.
			recordWriter.appendLine((String) categoryBox.getSelectionModel().getSelectedItem());
			if (detailField.isVisible()) {
				recordWriter.appendLine(detailField.getText());
				// Each visible field writes a label line followed by its value line. The flag
				// picks grouped or plain localized formatting for every numeric value in the file.
				if (useGrouping)
					recordWriter.appendLine(formatter.groupedDecimal(detailInput.getText()));
				else
					recordWriter.appendLine(formatter.localizedDecimal(detailInput.getText()));
			}
			if (noteField.isVisible()) {
				recordWriter.appendLine(noteField.getText());
				if (useGrouping)
					recordWriter.appendLine(formatter.groupedDecimal(noteInput.getText()));
				else
					recordWriter.appendLine(formatter.localizedDecimal(noteInput.getText()));
			}
			if (rateField.isVisible()) {
				recordWriter.appendLine(rateField.getText());
				if (useGrouping)
					recordWriter.appendLine(formatter.groupedDecimal(rateBox.getEditor().getText()));
				else
					recordWriter.appendLine(formatter.localizedDecimal(rateBox.getEditor().getText()));
			}
			if (amountField.isVisible()) {
				recordWriter.appendLine(amountField.getText());
				if (useGrouping)
					recordWriter.appendLine(formatter.groupedDecimal(amountBox.getEditor().getText()));
				else
					recordWriter.appendLine(formatter.localizedDecimal(amountBox.getEditor().getText()));
			}
			if (periodField.isVisible()) {
				recordWriter.appendLine(periodField.getText());
				recordWriter.appendLine((String) periodBox.getSelectionModel().getSelectedItem());
			}
			if (taxField.isVisible()) {
				recordWriter.appendLine(taxField.getText());
				if (useGrouping)
					recordWriter.appendLine(formatter.groupedDecimal(taxValueField.getText()));
				else
					recordWriter.appendLine(formatter.localizedDecimal(taxValueField.getText()));
			}
			if (feeField.isVisible()) {
				recordWriter.appendLine(feeField.getText());
				if (useGrouping)
					recordWriter.appendLine(formatter.groupedDecimal(feeBox.getEditor().getText()));
				else
					recordWriter.appendLine(formatter.localizedDecimal(feeBox.getEditor().getText()));
			}

			// Title value and appearance
			recordWriter.appendLine(titleField.getText());
			if (useGrouping)
				recordWriter.appendLine(formatter.groupedDecimal(titleValueField.getText()));
			else
				recordWriter.appendLine(formatter.localizedDecimal(titleValueField.getText()));
			recordWriter.setFont(fontName, fontSize);
			// The int Color constructor rejects any component outside 0–255, and the catch below
			// reports that as a write error. The cast truncates, so 200.9 becomes 200.
			recordWriter.setTextColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));

			recordWriter.save();
		} catch (Exception e) {
			// Any exception, whether from formatting, color or writing, stops the remaining
			// writes. The dialog puts the file name on its own line.
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + fileName);
		}
	}

	/**
	 * Writes the record fields to the given text file.
	 * 将记录字段写入指定文本文件。
	 */
	private void fillRecord(String fileName) {
		// A fresh manager per call means no writer state is shared with the other save methods.
		FileSupport.TextFileManager writerFile = new FileSupport.TextFileManager();
		try {
			writerFile.resetFile(fileName);
			writerFile.setFilePath(fileName);
			// Unlike the visibility-dependent save, this always writes the same eleven lines in a
			// fixed order.
			writerFile.appendLine(firstField.getText());
			writerFile.appendLine(secondField.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(thirdField.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(thirdField.getText()));
			writerFile.appendLine((String) typeBox.getSelectionModel().getSelectedItem());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(detailValueInput.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(detailValueInput.getText()));
			writerFile.appendLine(noteTitleField.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(noteValueInput.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(noteValueInput.getText()));
			writerFile.appendLine(fourthField.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(rateInput.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(rateInput.getText()));
			writerFile.appendLine(fifthField.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(amountInput.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(amountInput.getText()));
			writerFile.appendLine(sixthField.getText());
			if (useGrouping)
				writerFile.appendLine(formatter.groupedDecimal(periodInput.getText()));
			else
				writerFile.appendLine(formatter.localizedDecimal(periodInput.getText()));
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + fileName);
		}
		// Placed after the catch, so the writers are closed whether or not an exception was
		// reported.
		writerFile.closeWriters();
	}

	/**
	 * Writes the record fields with text and background appearance to the given file.
	 * 将记录字段以及文字和背景外观写入指定文件。
	 */
	private void saveExtendedRecord(String fileName) {
		try {
			extendedWriter.resetFile(fileName);

			// Basic record fields
			extendedWriter.appendLine(firstField.getText());
			extendedWriter.appendLine(secondField.getText());
			if (useGrouping)
				extendedWriter.appendLine(formatter.groupedDecimal(thirdField.getText()));
			else
				extendedWriter.appendLine(formatter.localizedDecimal(thirdField.getText()));
			extendedWriter.appendLine((String) typeBox.getSelectionModel().getSelectedItem());
			if (useGrouping)
				extendedWriter.appendLine(formatter.groupedDecimal(detailValueInput.getText()));
			else
				extendedWriter.appendLine(formatter.localizedDecimal(detailValueInput.getText()));
			extendedWriter.appendLine(noteTitleField.getText());
			if (useGrouping)
				extendedWriter.appendLine(formatter.groupedDecimal(noteValueInput.getText()));
			else
				extendedWriter.appendLine(formatter.localizedDecimal(noteValueInput.getText()));
			extendedWriter.appendLine(fourthField.getText());
			if (useGrouping)
				extendedWriter.appendLine(formatter.groupedDecimal(rateInput.getText()));
			else
				extendedWriter.appendLine(formatter.localizedDecimal(rateInput.getText()));
			extendedWriter.appendLine(fifthField.getText());
			if (useGrouping)
				extendedWriter.appendLine(formatter.groupedDecimal(amountInput.getText()));
			else
				extendedWriter.appendLine(formatter.localizedDecimal(amountInput.getText()));
			extendedWriter.appendLine(sixthField.getText());
			if (useGrouping)
				extendedWriter.appendLine(formatter.groupedDecimal(periodInput.getText()));
			else
				extendedWriter.appendLine(formatter.localizedDecimal(periodInput.getText()));

			// Text and background appearance
			extendedWriter.setFont(fontName, fontSize);
			extendedWriter.setTextColor(
					new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
			// Both colors are subject to the same 0–255 limit per component.
			extendedWriter.setBackgroundColor(
					new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));

			extendedWriter.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + fileName);
		}
	}

}
