package main;
import java.util.ArrayList;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.control.ListView;
import javafx.scene.control.Spinner;
import javafx.scene.input.KeyEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * Dialog logic shared by the settings record writer and five paging spinners that all page through
 * historyList.
 */
public abstract class SettingsDialog extends BaseForm {

    String colorStyle;
    protected Formats.DecimalStrings formatter = new Formats.DecimalStrings();
    protected ListView resultList2;

    /**
     * Writes the form as one record in a fixed field order. Numeric fields use groupedDecimal when
     * showGrid is set and localizedDecimal otherwise, so a reader must keep the same order and
     * format.
     */
    private void saveSettings6(String name) {
            try {
                writer.startRecord(name);
                writer.addValue(nameField.getText());
                writer.addValue(rateField.getText());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(periodCombo.getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(periodCombo.getText()));
                }
                writer.addValue((String) unitCombo.getSelectionModel().getSelectedItem());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(amountField.getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(amountField.getText()));
                }
                writer.addValue(noteField.getText());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(termField.getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(termField.getText()));
                }
                writer.addValue(feeField.getText());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(intervalCombo.getEditor().getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(intervalCombo.getEditor().getText()));
                }
                writer.addValue(taxField.getText());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(commentField.getEditor().getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(commentField.getEditor().getText()));
                }
                writer.addValue(extraField.getText());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(codeField.getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(codeField.getText()));
                }
                writer.addValue(codeAltField.getText());
                if (showGrid) {
                    writer.addValue(formatter.groupedDecimal(altValueField.getText()));
                } else {
                    writer.addValue(formatter.localizedDecimal(altValueField.getText()));
                }
                // The empty value separates the fixed fields from the item list.
                writer.addValue("");
                for (int i = 0; i < items.length; i++) {
                    // The parentheses make i + 1 an addition before it is joined to the prefix, so
                    // labels count from 1.
                    writer.addValue(String.valueOf(prefixes[0]+(i + 1) + ": "));
                    colorStyle = String.valueOf(items[i]);
                    if (showGrid) {
                        colorStyle = formatter.groupedDecimal(colorStyle);
                    } else {
                        colorStyle = formatter.localizedDecimal(colorStyle);
                    }
                    writer.addValue(colorStyle);
                }
                // Font and colors are applied after all values are written.
                writer.setFont(defaultFont, zoomPercent);
                // java.awt.Color rejects components outside 0 to 255, and that failure lands in
                // the catch below.
                writer.setForegroundColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
                writer.setColor(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
                writer.finish();
            } catch (Exception e) {
                // Every failure, including bad numbers or colors, ends here: the user sees the
                // error with the record name, and nothing is rethrown.
                showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorMessage + System.lineSeparator() + name);
            }
    }

    

    // Shows the page of entries selected by the spinner.
    private void fillListItems(ArrayList list, Spinner spinner) {
        // k is one past the last index of the chosen page. With pageSize 10, page 3 shows indices
        // 20 to 29.
        int k = Integer.valueOf(formatter.formatDecimal(spinner.getEditor().getText())) * pageSize;
        // Clears the whole list before the page is rebuilt.
        resultList2.getItems().removeAll(resultList2.getItems());
        try {
            for (int i = k - pageSize; i < k; i++) {
                // substring(1) drops the first character of each formatted number.
                resultList2.getItems().add(numberFormat.format((Integer) list.get(i)).substring(1));
            }
        } catch (Exception e) {
            // the last page may hold fewer entries
        }
    }

    // Keeps the spinner's value between 1 and maxValue and re-formats its text.
    private void normalizeSpinnerValue(Spinner spinner) {
        colorStyle = spinner.getEditor().getText();
        colorStyle = formatter.formatInteger(colorStyle);
        // Only a non-zero integer is clamped and pushed into the value factory. Any other text is
        // only re-formatted, and the value stays as it was.
        if (Formats.DecimalStrings.isNonZeroInteger(colorStyle)) {
            // Comparing as strings clamps numbers too large for an int before Integer.valueOf
            // parses them.
            if (Formats.DecimalStrings.compareNumbers(colorStyle, "1") < 0) {
                colorStyle = "1";
            } else if (Formats.DecimalStrings.compareNumbers(colorStyle, String.valueOf(maxValue)) > 0) {
                colorStyle = String.valueOf(maxValue);
            }
            spinner.getValueFactory().setValue(Integer.valueOf(colorStyle));
            // Uses the same grouped or localized display rule as saveSettings6.
            if (showGrid) {
                spinner.getEditor().setText(formatter.groupedDecimal(colorStyle));
            } else {
                spinner.getEditor().setText(formatter.localizedDecimal(colorStyle));
            }
        } else {
            if (showGrid) {
                spinner.getEditor().setText(formatter.groupedDecimal(formatter.formatInteger(spinner.getEditor().getText())));
            } else {
                spinner.getEditor().setText(formatter.localizedDecimal(formatter.formatInteger(spinner.getEditor().getText())));
            }
        }
    }

    /**
     * The info alert is shown before the stage closes.
     */
    private void closeAndInform(Stage stage, ActionEvent e){
        showInfoAlert();
        stage.close();
    }
    
    /**
     * The event is not consumed, so the window still closes after the alert.
     */
    private void onWindowClose(WindowEvent event){
        showInfoAlert();
    }

    /**
     * Order matters: clamp the text, show that page, then set the value from the normalized text.
     */
    private void spinnerOneChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(spinnerOne);
        fillListItems(historyList, spinnerOne);
        spinnerOne.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerOne.getEditor().getText())));
    }

    /**
     * Only an editable spinner is normalized here, and the list is not refilled on this path.
     */
    private void spinnerOneAction(ActionEvent event) {
        if (spinnerOne.isEditable()) {
            normalizeSpinnerValue(spinnerOne);
            spinnerOne.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerOne.getEditor().getText())));
        }
    }

    private void spinnerOneKey(KeyEvent event) {
        normalizeSpinnerValue(spinnerOne);
        fillListItems(historyList, spinnerOne);
        spinnerOne.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerOne.getEditor().getText())));
    }

    /**
     * Same steps as spinnerOneChanged, for spinnerTwo.
     */
    private void spinnerTwoChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(spinnerTwo);
        fillListItems(historyList, spinnerTwo);
        spinnerTwo.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerTwo.getEditor().getText())));
    }

    /**
     * Same as spinnerOneAction, for spinnerTwo.
     */
    private void spinnerTwoAction(ActionEvent event) {
        if (spinnerTwo.isEditable()) {
            normalizeSpinnerValue(spinnerTwo);
            spinnerTwo.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerTwo.getEditor().getText())));
        }
    }

    private void spinnerTwoKey(KeyEvent event) {
        normalizeSpinnerValue(spinnerTwo);
        fillListItems(historyList, spinnerTwo);
        spinnerTwo.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerTwo.getEditor().getText())));
    }

    /**
     * Same steps as spinnerOneChanged, for spinnerThree.
     */
    private void spinnerThreeChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(spinnerThree);
        fillListItems(historyList, spinnerThree);
        spinnerThree.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerThree.getEditor().getText())));
    }

    private void spinnerThreeAction(ActionEvent event) {
        if (spinnerThree.isEditable()) {
            normalizeSpinnerValue(spinnerThree);
            spinnerThree.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerThree.getEditor().getText())));
        }
    }

    private void spinnerThreeKey(KeyEvent event) {
        normalizeSpinnerValue(spinnerThree);
        fillListItems(historyList, spinnerThree);
        spinnerThree.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerThree.getEditor().getText())));
    }

    /**
     * Same steps as spinnerOneChanged, for spinnerFour.
     */
    private void spinnerFourChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(spinnerFour);
        fillListItems(historyList, spinnerFour);
        spinnerFour.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerFour.getEditor().getText())));
    }

    private void spinnerFourAction(ActionEvent event) {
        if (spinnerFour.isEditable()) {
            normalizeSpinnerValue(spinnerFour);
            spinnerFour.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerFour.getEditor().getText())));
        }
    }

    private void spinnerFourKey(KeyEvent event) {
        normalizeSpinnerValue(spinnerFour);
        fillListItems(historyList, spinnerFour);
        spinnerFour.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerFour.getEditor().getText())));
    }

    /**
     * Same steps as spinnerOneChanged, for spinnerFive.
     */
    private void spinnerFiveChanged(ObservableValue observable, String oldValue, String newValue) {
        normalizeSpinnerValue(spinnerFive);
        fillListItems(historyList, spinnerFive);
        spinnerFive.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerFive.getEditor().getText())));
    }

    private void spinnerFiveAction(ActionEvent event) {
        if (spinnerFive.isEditable()) {
            normalizeSpinnerValue(spinnerFive);
            spinnerFive.getValueFactory().setValue(Integer.valueOf(formatter.formatDecimal(spinnerFive.getEditor().getText())));
        }
    }

}
