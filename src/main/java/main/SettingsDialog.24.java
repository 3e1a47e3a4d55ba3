package main;
import javafx.stage.Modality;

/**
 * Abstract dialog that writes its form values out through a file manager, either as saved settings
 * or as an export to a chosen path.
 */
public abstract class SettingsDialog extends LocalizedForm {
	/**
	 * One shared formatter converts numeric field text before it is written, using the showGrid
	 * branches below.
	 */
	protected Utils.DecimalStrings formatter = new Utils.DecimalStrings();

	/**
	 * Any exception in the body, including one from the Color constructor, ends the save early and
	 * shows the error dialog with the path. The flush is then skipped.
	 */
	private void saveSettings(String nameFilePath) {
		try {
			fileManager.resetFile(nameFilePath);
			fileManager.setFilePath(nameField.getText());
			fileManager.setFilePath(ownerField.getText());
			// Every decimal field follows this pattern: groupedDecimal when showGrid is set,
			// localizedDecimal otherwise. Keep both branches in step when adding a field.
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(spinner1.getEditor().getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(spinner1.getEditor().getText()));
			}
			fileManager.setFilePath(textField1.getText());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(spinner2.getEditor().getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(spinner2.getEditor().getText()));
			}
			fileManager.setFilePath(textField2.getText());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(textField3.getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(textField3.getText()));
			}
			fileManager.setFilePath(combo1.getSelectionModel().getSelectedItem());
			fileManager.setFilePath(combo2.getSelectionModel().getSelectedItem());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(textField4.getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(textField4.getText()));
			}
			fileManager.setFilePath(combo3.getSelectionModel().getSelectedItem());
			fileManager.setFilePath(textField5.getText());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(textField6.getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(textField6.getText()));
			}
			fileManager.setFilePath(combo4.getSelectionModel().getSelectedItem());
			fileManager.setFilePath(textField7.getText());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(textField8.getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(textField8.getText()));
			}
			fileManager.setFilePath(combo5.getSelectionModel().getSelectedItem());
			fileManager.setFilePath(textField9.getText());
			fileManager.setFilePath(textField10.getText());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(textField11.getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(textField11.getText()));
			}
			fileManager.setFilePath(combo6.getSelectionModel().getSelectedItem());
			fileManager.setFilePath(textField12.getText());
			if(showGrid) {
				fileManager.setFilePath(formatter.groupedDecimal(textField13.getText())); 
			} else {
				fileManager.setFilePath(formatter.localizedDecimal(textField13.getText()));
			}
			fileManager.setFilePath(combo7.getSelectionModel().getSelectedItem());
			fileManager.appendFileContents(keyLabel, keyValue);
			// java.awt.Color needs each component in 0 to 255 after the int cast. For example,
			// 255.9 becomes 255, while 256 or -1 throws IllegalArgumentException, which the catch
			// turns into the error dialog.
			fileManager.setColor(new java.awt.Color((int)textRed, (int)textGreen, (int)textBlue));
			fileManager.flush();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage + System.lineSeparator() + nameFilePath);
		}
	}

	/**
	 * Writes the second set of fields with one appendLine call each, in the order below, so
	 * reordering the calls reorders the output.
	 */
	private void exportSettings(String exportFilePath) {
		// A fresh manager for each export leaves the fileManager used by saveSettings untouched.
		IoUtils.TextFileManager fileManager2 = new IoUtils.TextFileManager();
		try {
			fileManager2.resetFile(exportFilePath);
			fileManager2.setFilePath(exportFilePath);
			fileManager2.appendLine(textField14.getText());
			fileManager2.appendLine(textField15.getText());
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(spinner3.getEditor().getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(spinner3.getEditor().getText()));
			}
			fileManager2.appendLine(textField16.getText());
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(spinner4.getEditor().getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(spinner4.getEditor().getText()));
			}
			fileManager2.appendLine(textField17.getText());
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(textField18.getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(textField18.getText()));
			}
			fileManager2.appendLine(combo8.getSelectionModel().getSelectedItem());
			fileManager2.appendLine(combo9.getSelectionModel().getSelectedItem());
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(textField19.getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(textField19.getText()));
			}
			fileManager2.appendLine(combo10.getSelectionModel().getSelectedItem());
			fileManager2.appendLine(textField20.getText());
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(textField21.getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(textField21.getText()));
			}
			fileManager2.appendLine(combo11.getSelectionModel().getSelectedItem());
			fileManager2.appendLine(textField22.getText());		
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(textField23.getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(textField23.getText()));
			}
			fileManager2.appendLine(combo12.getSelectionModel().getSelectedItem());
			fileManager2.appendLine(textField24.getText());	
			fileManager2.appendLine(textField25.getText());
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(textField26.getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(textField26.getText()));
			}
			fileManager2.appendLine(combo13.getSelectionModel().getSelectedItem());	
			fileManager2.appendLine(textField27.getText());	
			if(showGrid) {
				fileManager2.appendLine(formatter.groupedDecimal(textField28.getText())); 
			} else {
				fileManager2.appendLine(formatter.localizedDecimal(textField28.getText()));
			}
			fileManager2.appendLine(combo14.getSelectionModel().getSelectedItem());
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage + System.lineSeparator() + exportFilePath);
		}
		// This sits outside the try so the writers are closed whether or not writing failed.
		fileManager2.closeWriters();
	}

}
