package main;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

public abstract class SettingsDialog extends BaseForm {

    /**
     * Saves one named entry for the mode selected in modeSpinner. It writes the record, refreshes
     * that mode's view, shows the name on the button and closes the stage.
     */
    private void saveEntry(Stage stage, Button button, TextField textField) {

        // Only an exactly empty name is refused. A name made only of spaces passes and is written
        // after the '*' marker.
        if (textField.getText().equals("")) {
            // No owner window is given. The application-modal dialog blocks input to every window
            // of the application until it is dismissed.
            showMessageDialog(null, Modality.APPLICATION_MODAL, emptyFieldTitle, emptyFieldMessage);
            // Returning here means nothing is written, no view is refreshed and the dialog stays
            // open.
            return;
        }

        try {
            // This call sits inside the try, so a failure here shows the error dialog before any
            // value of the record is written.
            applySelectedMode();
            String text = textField.getText();
            // Each record starts with the entry name marked by '*', followed by the values of the selected mode
            switch (modeSpinner.getSelectionModel().getSelectedIndex()) {
                // Mode 0 is the only mode that writes no database name through writeField before
                // the marked entry name. Every other case starts with its own DbName.
                case 0:
                    // The order of the write calls is the record layout. Inserting, dropping or
                    // reordering a call shifts the position of every later value in that mode's
                    // record.
                    recordWriter.write("*" + text);
                    recordWriter.write(generalField1.getText());
                    // A choice is stored as its selected index, so an empty selection is written
                    // as "-1" rather than being rejected.
                    recordWriter.write(String.valueOf(generalChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(generalField2.getText());
                    recordWriter.write(generalField3.getText());
                    // The editor's current text is written as typed, the same as a plain text
                    // field.
                    recordWriter.write(generalInput1.getEditor().getText());
                    recordWriter.write(generalInput2.getEditor().getText());
                    // The check box is stored as the digit "1" or "0" at this position of the mode
                    // 0 record.
                    if (saveCheckBox.isSelected()) {
                        recordWriter.write("1");
                    } else {
                        recordWriter.write("0");
                    }
                    recordWriter.write(generalField4.getText());
                    recordWriter.write(generalField5.getText());
                    break;
                case 1:
                    // The mode's database name goes through writeField, not write, and always
                    // comes before the '*' entry name.
                    recordWriter.writeField(bourseDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(bourseField1.getText());
                    recordWriter.write(bourseField2.getText());
                    recordWriter.write(bourseField3.getText());
                    recordWriter.write(String.valueOf(bourseChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(bourseField4.getText());
                    recordWriter.write(String.valueOf(bourseChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(bourseField5.getText());
                    recordWriter.write(bourseField6.getText());
                    recordWriter.write(bourseField7.getText());
                    recordWriter.write(bourseField8.getText());
                    recordWriter.write(bourseField9.getText());
                    recordWriter.write(bourseField10.getText());
                    recordWriter.write(bourseField11.getText());
                    recordWriter.write(bourseField12.getText());
                    break;
                case 2:
                    recordWriter.writeField(buyAndSellDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(buyAndSellField1.getText());
                    recordWriter.write(buyAndSellField2.getText());
                    recordWriter.write(buyAndSellField3.getText());
                    recordWriter.write(String.valueOf(buyAndSellChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(buyAndSellField4.getText());
                    recordWriter.write(String.valueOf(buyAndSellChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(buyAndSellField5.getText());
                    recordWriter.write(buyAndSellField6.getText());
                    recordWriter.write(buyAndSellField7.getText());
                    recordWriter.write(buyAndSellField8.getText());
                    recordWriter.write(buyAndSellField9.getText());
                    recordWriter.write(buyAndSellField10.getText());
                    recordWriter.write(buyAndSellField11.getText());
                    break;
                case 3:
                    recordWriter.writeField(commodityDbName);
                    recordWriter.write("*" + text);
                    // Choices and text fields alternate in this mode. Each choice index and the
                    // field after it keep their fixed slots.
                    recordWriter.write(String.valueOf(commodityChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(commodityField1.getText());
                    recordWriter.write(commodityField2.getText());
                    recordWriter.write(commodityInput1.getEditor().getText());
                    recordWriter.write(String.valueOf(commodityChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(commodityField3.getText());
                    recordWriter.write(String.valueOf(commodityChoice3.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(commodityField4.getText());
                    recordWriter.write(String.valueOf(commodityChoice4.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(commodityField5.getText());
                    recordWriter.write(String.valueOf(commodityChoice5.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(commodityField6.getText());
                    break;
                case 4:
                    recordWriter.writeField(dividingMoneyDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(dividingMoneyField1.getText());
                    recordWriter.write(dividingMoneyField2.getText());
                    recordWriter.write(dividingMoneyField3.getText());
                    recordWriter.write(dividingMoneyField4.getText());
                    recordWriter.write(dividingMoneyInput1.getEditor().getText());
                    recordWriter.write(dividingMoneyField5.getText());
                    recordWriter.write(dividingMoneyField6.getText());
                    recordWriter.write(dividingMoneyField7.getText());
                    recordWriter.write(dividingMoneyField8.getText());
                    break;
                case 5:
                    recordWriter.writeField(inflationDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(inflationField1.getText());
                    recordWriter.write(String.valueOf(inflationChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(inflationField2.getText());
                    recordWriter.write(inflationInput1.getEditor().getText());
                    recordWriter.write(inflationField3.getText());
                    break;
                case 6:
                    recordWriter.writeField(interestDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(String.valueOf(interestChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(interestField1.getText());
                    recordWriter.write(interestField2.getText());
                    recordWriter.write(interestInput1.getEditor().getText());
                    recordWriter.write(String.valueOf(interestChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(interestInput2.getEditor().getText());
                    recordWriter.write(String.valueOf(interestChoice3.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(interestField3.getText());
                    recordWriter.write(String.valueOf(interestChoice4.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(interestInput3.getEditor().getText());
                    recordWriter.write(interestField4.getText());
                    break;
                case 7:
                    recordWriter.writeField(internetDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(internetInput1.getEditor().getText());
                    recordWriter.write(internetInput2.getEditor().getText());
                    recordWriter.write(internetField1.getText());
                    recordWriter.write(String.valueOf(internetChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(String.valueOf(internetChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(internetField2.getText());
                    recordWriter.write(String.valueOf(internetChoice3.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(internetField3.getText());
                    recordWriter.write(String.valueOf(internetChoice4.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(internetField4.getText());
                    recordWriter.write(String.valueOf(internetChoice5.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(internetField5.getText());
                    recordWriter.write(String.valueOf(internetChoice6.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(internetField6.getText());
                    recordWriter.write(String.valueOf(internetChoice7.getSelectionModel().getSelectedIndex()));
                    break;
                case 8:
                    recordWriter.writeField(loanDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(String.valueOf(loanChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(loanField1.getText());
                    recordWriter.write(loanField2.getText());
                    recordWriter.write(loanInput1.getEditor().getText());
                    recordWriter.write(loanInput2.getEditor().getText());
                    recordWriter.write(String.valueOf(loanChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(loanField3.getText());
                    recordWriter.write(loanInput3.getEditor().getText());
                    recordWriter.write(loanField4.getText());
                    break;
                case 9:
                    recordWriter.writeField(ninthDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(ninthInput1.getEditor().getText());
                    recordWriter.write(ninthInput2.getEditor().getText());
                    recordWriter.write(ninthField1.getText());
                    recordWriter.write(String.valueOf(ninthChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(String.valueOf(ninthChoice2.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(ninthField2.getText());
                    recordWriter.write(String.valueOf(ninthChoice3.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(ninthField3.getText());
                    recordWriter.write(String.valueOf(ninthChoice4.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(ninthField4.getText());
                    recordWriter.write(String.valueOf(ninthChoice5.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(ninthField5.getText());
                    recordWriter.write(String.valueOf(ninthChoice6.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(ninthField6.getText());
                    recordWriter.write(String.valueOf(ninthChoice7.getSelectionModel().getSelectedIndex()));
                    break;
                case 10:
                    recordWriter.writeField(tenthDbName);
                    recordWriter.write("*" + text);
                    recordWriter.write(tenthField1.getText());
                    recordWriter.write(String.valueOf(tenthChoice1.getSelectionModel().getSelectedIndex()));
                    recordWriter.write(tenthField2.getText());
                    recordWriter.write(tenthField3.getText());
                    recordWriter.write(tenthField4.getText());
                    recordWriter.write(tenthField5.getText());
                    recordWriter.write(tenthField6.getText());
                    break;
                // An index outside 0 to 10, including -1 when nothing is selected, writes nothing
                // here, yet the code below still renames the button and closes the stage as if the
                // save had succeeded.
                default:
                    break;
            }

            // Refresh the view that belongs to the selected mode
            switch (modeSpinner.getSelectionModel().getSelectedIndex()) {
                case 0:
                    refreshView(generalView);
                    break;
                case 1:
                    refreshView(bourseView);
                    break;
                case 2:
                    refreshView(buyAndSellView);
                    break;
                case 3:
                    refreshView(commodityView);
                    break;
                case 4:
                    refreshView(dividingMoneyView);
                    break;
                case 5:
                    refreshView(inflationView);
                    break;
                case 6:
                    refreshView(interestView);
                    break;
                case 7:
                    refreshView(internetView);
                    break;
                case 8:
                    refreshView(loanView);
                    break;
                case 9:
                    refreshView(ninthView);
                    break;
                case 10:
                    refreshView(tenthView);
                    break;
                default:
                    break;
            }
            // The button takes the entry name only after every write and the refresh have returned
            // without an exception.
            button.setText(text);
            // The stage is closed only on the success path. A failure leaves it open.
            stage.close();
        } catch (Exception ex) {
            // recordWriter.describe() is appended on a new line so the dialog shows the writer's
            // own account of the failure.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix
                    + System.lineSeparator() + recordWriter.describe());
        }
    }

}
