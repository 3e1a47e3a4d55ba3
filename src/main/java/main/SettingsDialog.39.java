package main;
import java.util.ArrayList;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

public abstract class SettingsDialog extends LocalizedForm
{

    private String currentValue;
    private ArrayList errorMessages = new ArrayList();

    protected Formats.DecimalStrings formatter = new Formats.DecimalStrings();

    private Calculations.ShareAllocator clickCounter = new Calculations.ShareAllocator();


    /**
     * Reacts to edits in the spinner's text and does nothing until spinnerReady is set. A typed
     * positive integer is reformatted, grouped when showGrid is set and localized otherwise, and
     * then stored as the spinner value.
     */
    private void onSpinnerEdited(ObservableValue observable, String oldValue, String newValue)
    {
        try
        {
            if (spinnerReady)
            {
                if (Formats.DecimalStrings.isPositiveInteger(spinner.getEditor().getText()))
                {
                    if (showGrid)
                        spinner.getEditor().setText(formatter.groupedDecimal(spinner.getEditor().getText()));
                    else
                        spinner.getEditor().setText(formatter.localizedDecimal(spinner.getEditor().getText()));
                    spinner.getValueFactory().setValue(formatter.formatDecimal(spinner.getEditor().getText()));

                    // Only values from 1 to the allocator's count select a row. Any other value is
                    // set back to the count: with a count of 3, typing 5 shows row 3.
                    if (Formats.DecimalStrings.isPositiveInteger(spinner.getEditor().getText()) && Formats.DecimalStrings.compareNumbers(spinner.getEditor().getText(), String.valueOf(clickCounter.getCount())) <= 0)
                    {
                        // spinner values are 1-based, the arrays are 0-based
                        int index = ((Integer) spinner.getValueFactory().getValue()).intValue() - 1;

                        // All four fields use the same formatting rule as the spinner text, so the
                        // display stays consistent.
                        currentValue = String.valueOf(firstValues[index]);
                        if (showGrid)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        firstField.setText(currentValue);

                        currentValue = String.valueOf(secondValues[index]);
                        if (showGrid)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        secondField.setText(currentValue);

                        currentValue = String.valueOf(thirdValues[index]);
                        if (showGrid)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        thirdField.setText(currentValue);

                        currentValue = String.valueOf(fourthValues[index]);
                        if (showGrid)
                            currentValue = formatter.groupedDecimal(currentValue);
                        else
                            currentValue = formatter.localizedDecimal(currentValue);
                        fourthField.setText(currentValue);
                    }
                    else
                        spinner.getValueFactory().setValue(clickCounter.getCount());
                }
            }
        }
        catch (Exception e)
        {

        }
    }


    private void onSubmitClicked(ActionEvent e)
    {
        // Cleared on each submit, so the list only shows problems found in this attempt.
        errorMessages.clear();
        // An invalid value adds its name and its text as a pair. The method returns before the
        // current allocator is replaced.
        if (!(Formats.DecimalStrings.isPositiveDecimal(valueField.getText())))
        {
            errorMessages.add(nameField.getText());
            errorMessages.add(valueField.getText());
        }
       if(errorMessages.size()> 0)
       {
           showListDialog(Modality.APPLICATION_MODAL, errorMessages);
           return;
       }

       // A fresh allocator per submit keeps earlier amounts from carrying over. The grouping
       // separators are removed and the decimal point is normalized before the total is parsed.
       clickCounter = new Calculations.ShareAllocator();
       currentValue = Formats.DecimalStrings.removeGrouping(valueField.getText());
       currentValue = Formats.DecimalStrings.normalizeDecimalPoint(currentValue);
       clickCounter.setTotal(currentValue);
       clickCounter.setScale3(decimalPlaces);
       clickCounter.setRoundingMode(roundingMode);
       clickCounter.clearAmounts();

       messageField.setText("");
       // The counter restarts at 1 for each new dialog.
       count = 1;
       counterLabel.setText("");
       inputField.setText("");
       inputField.setMaxWidth(Double.MAX_VALUE);
       counterLabel.setText(counterPrefix + " " + count);
       Stage dialogStage = new Stage();
       // With no owner and application modality, every other window of the application is blocked
       // while this one is open.
       dialogStage.initOwner(null);
       dialogStage.initModality(Modality.APPLICATION_MODAL);
       Image titleImage = new Image("/Photos/dollar.png");
       dialogStage.getIcons().setAll(new Image[]{titleImage});
       BorderPane dialogPane= new BorderPane();
       GridPane gridPane = createGridPane();
       addNodesRow(gridPane, gap, 0, new Node[]{counterLabel});
       addNodesRow(gridPane, gap, 1, new Node[]{valueLabel});
       addNodesRow(gridPane, gap, 2, new Node[]{inputField});
       addNodesRow(gridPane, gap, 3, new Node[]{nextButton});
       addNodesRow(gridPane, gap, 4, new Node[]{resultField});
       addNodesRow(gridPane, gap, 5, new Node[]{closeButton});
       ScrollPane scrollPane = new ScrollPane(gridPane);
       scrollPane.setFitToWidth(true);
       scrollPane.setFitToHeight(true);
       dialogPane.setCenter(new BorderPane(scrollPane));
       Scene dialogScene = new Scene(dialogPane, sceneWidth, sceneHeight);
       dialogStage.setScene(dialogScene);
       dialogStage.setTitle(dialogTitle);
       applyStylesheet(dialogScene);
       dialogStage.setMaximized(true);
       dialogStage.show();
       dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new SaveAndCloseTask(this, dialogStage));
       dialogScene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new ShowStageTask(this, dialogStage));
       // The handlers capture this dialogStage, so each submit's buttons close their own window.
       nextButton.setOnAction(ae -> onNextClicked(dialogStage, ae));
       closeButton.setOnAction(ae -> onCloseClicked(dialogStage, ae));
       dialogStage.setOnCloseRequest(ae -> onWindowClosing(ae));
    }

}
