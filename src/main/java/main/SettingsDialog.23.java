package main;
import javafx.stage.Modality;

/**
 * Abstract form that stores the values entered in its controls into the
 * cache and buffer profiles.
 */
public abstract class SettingsDialog extends BaseForm {

	/**
	 * Both save methods use this one formatter, and subclasses can reach it because it is
	 * protected.
	 */
	protected Formatting.DecimalStrings formatter = new Formatting.DecimalStrings();

	// Writes all form values into the cache profile under the given name and saves it.
	private void saveCacheSettings(String name) {
		try {
			// Each addValue appends at the next position, so the call order below fixes where
			// every value lands: 24 values in all, from the name field through the seventh combo.
			cacheProfile.setName(name);
			
			cacheProfile.addValue(nameField.getText());
			cacheProfile.addValue(descriptionField.getText());
			
            if(showGrid)
         		cacheProfile.addValue(formatter.
         				groupedDecimal(firstSpinner.getEditor().getText()));
            else
         		cacheProfile.addValue(formatter.
         				localizedDecimal(firstSpinner.getEditor().getText()));
            
			cacheProfile.addValue(secondField.getText());
			
            // Reading the editor text rather than the spinner value stores what was typed, even if
            // the spinner has not committed it yet.
            if(showGrid)
            	cacheProfile.addValue(formatter.
     					groupedDecimal(secondSpinner.getEditor().getText()));
            else
            	cacheProfile.addValue(formatter.
     					localizedDecimal(secondSpinner.getEditor().getText()));
			
			cacheProfile.addValue(thirdField.getText());
			
             if(showGrid)
        		cacheProfile.addValue(formatter.
        				groupedDecimal(fourthField.getText()));
             else
        		cacheProfile.addValue(formatter.
        				localizedDecimal(fourthField.getText()));
             
			// With no selection getSelectedItem returns null, and that null is stored as the
			// value; a non-String item fails the cast and ends in the catch block.
			cacheProfile.addValue((String) firstCombo.getSelectionModel().getSelectedItem());
        	cacheProfile.addValue((String) secondCombo.getSelectionModel().getSelectedItem());
		            	
            if(showGrid)
            	cacheProfile.addValue(formatter.
            			groupedDecimal(fifthField.getText()));
            else
            	cacheProfile.addValue(formatter.
            			localizedDecimal(fifthField.getText()));
            
        	cacheProfile.addValue((String) thirdCombo.getSelectionModel().getSelectedItem());
            
			cacheProfile.addValue(sixthField.getText());
            
        	if(showGrid)
             	cacheProfile.addValue(formatter.
             			groupedDecimal(seventhField.getText()));
        	else
             	cacheProfile.addValue(formatter.
             			localizedDecimal(seventhField.getText()));
        	
        	cacheProfile.addValue((String) fourthCombo.getSelectionModel().getSelectedItem());
        	
			cacheProfile.addValue(eighthField.getText());
            
        	if(showGrid)
             	cacheProfile.addValue(formatter.
             			groupedDecimal(ninthField.getText()));
        	else
             	cacheProfile.addValue(formatter.
             			localizedDecimal(ninthField.getText()));
        	
        	cacheProfile.addValue((String) fifthCombo.getSelectionModel().getSelectedItem());
        	
			cacheProfile.addValue(tenthField.getText());
			cacheProfile.addValue(eleventhField.getText());
				
        	if(showGrid)
             	cacheProfile.addValue(formatter.
             			groupedDecimal(twelfthField.getText()));
        	else
             	cacheProfile.addValue(formatter.
             			localizedDecimal(twelfthField.getText()));
            
        	cacheProfile.addValue((String) sixthCombo.getSelectionModel().getSelectedItem());
        	
			cacheProfile.addValue(thirteenthField.getText());
            
        	if(showGrid)
             	cacheProfile.addValue(formatter.
             			groupedDecimal(fourteenthField.getText()));
        	else
             	cacheProfile.addValue(formatter.
             			localizedDecimal(fourteenthField.getText()));
        	
        	cacheProfile.addValue((String) seventhCombo.getSelectionModel().getSelectedItem());
            
			cacheProfile.setFont(defaultFont, zoomPercent);
            
			// The int casts drop any fraction, so 127.9 becomes 127; a channel outside 0 to 255
			// makes the Color constructor throw, and save is then never reached.
			cacheProfile.setTextColor(new java.awt.Color((int) textRed, 
									  (int) textGreen, (int) textBlue));
		            
			cacheProfile.setBackgroundColor(new java.awt.Color((int) backgroundRed, 
									  (int) backgroundGreen, (int) backgroundBlue));
			// Saving comes last, so the profile is written only after all values, the font and
			// both colours are set.
			cacheProfile.save();
		} catch (Exception e) {
			// Any failure, whether from the formatter, a cast, a colour or save itself, shows this
			// one modal error with the profile name on a new line. Values appended before the
			// failure stay in the profile object.
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle,
					saveErrorMessage + System.lineSeparator() + name);
		}
	}
	
	// Writes all form values into the buffer profile under the given name and saves it.
	private void saveBufferSettings(String name) {
		try {
			// Mirrors saveCacheSettings value for value, so the two sequences must change together
			// when a control is added, removed or moved.
			bufferProfile.setName(name);
			
			bufferProfile.addValue(nameField.getText());
			bufferProfile.addValue(descriptionField.getText());
			
            if(showGrid)
         		bufferProfile.addValue(formatter.
         				groupedDecimal(firstSpinner.getEditor().getText()));
            else
         		bufferProfile.addValue(formatter.
         				localizedDecimal(firstSpinner.getEditor().getText()));
            
			bufferProfile.addValue(secondField.getText());
			
            if(showGrid)
            	bufferProfile.addValue(formatter.
     					groupedDecimal(secondSpinner.getEditor().getText()));
            else
            	bufferProfile.addValue(formatter.
     					localizedDecimal(secondSpinner.getEditor().getText()));
			
			bufferProfile.addValue(thirdField.getText());
			
             if(showGrid)
            	 bufferProfile.addValue(formatter.
        				groupedDecimal(fourthField.getText()));
             else
            	 bufferProfile.addValue(formatter.
        				localizedDecimal(fourthField.getText()));
             
             bufferProfile.addValue((String) firstCombo.getSelectionModel().getSelectedItem());
        	bufferProfile.addValue((String) secondCombo.getSelectionModel().getSelectedItem());
		            	
            if(showGrid)
            	bufferProfile.addValue(formatter.
            			groupedDecimal(fifthField.getText()));
            else
            	bufferProfile.addValue(formatter.
            			localizedDecimal(fifthField.getText()));
            
            bufferProfile.addValue((String) thirdCombo.getSelectionModel().getSelectedItem());
            
            bufferProfile.addValue(sixthField.getText());
            
        	if(showGrid)
            	bufferProfile.addValue(formatter.
             			groupedDecimal(seventhField.getText()));
        	else
            	bufferProfile.addValue(formatter.
             			localizedDecimal(seventhField.getText()));
        	
            bufferProfile.addValue((String) fourthCombo.getSelectionModel().getSelectedItem());
        	
            bufferProfile.addValue(eighthField.getText());
            
        	if(showGrid)
            	bufferProfile.addValue(formatter.
             			groupedDecimal(ninthField.getText()));
        	else
            	bufferProfile.addValue(formatter.
             			localizedDecimal(ninthField.getText()));
        	
            bufferProfile.addValue((String) fifthCombo.getSelectionModel().getSelectedItem());
        	
            bufferProfile.addValue(tenthField.getText());
            bufferProfile.addValue(eleventhField.getText());
				
        	if(showGrid)
            	bufferProfile.addValue(formatter.
             			groupedDecimal(twelfthField.getText()));
        	else
            	bufferProfile.addValue(formatter.
             			localizedDecimal(twelfthField.getText()));
            
        	bufferProfile.addValue((String) sixthCombo.getSelectionModel().getSelectedItem());
            
        	bufferProfile.addValue(thirteenthField.getText());
            
        	if(showGrid)
            	bufferProfile.addValue(formatter.
             			groupedDecimal(fourteenthField.getText()));
        	else
            	bufferProfile.addValue(formatter.
             			localizedDecimal(fourteenthField.getText()));
        	
        	bufferProfile.addValue((String) seventhCombo.getSelectionModel().getSelectedItem());
            
        	bufferProfile.setFont(defaultFont, zoomPercent);
            
        	bufferProfile.setTextColor(new java.awt.Color((int) textRed, 
					  (int) textGreen, (int) textBlue));
        
        	bufferProfile.setBackgroundColor(new java.awt.Color((int) backgroundRed, 
					  (int) backgroundGreen, (int) backgroundBlue));
        	bufferProfile.save();
		} catch (Exception e) {
			showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle,
					saveErrorMessage + System.lineSeparator() + name);
		}
	}
}
