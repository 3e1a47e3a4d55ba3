package main;

import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

public abstract class SettingsDialog extends BaseForm {

    String colorStyle;
    private int savedValue2;

    protected ListView resultList2;

    /**
     * Copies the selection of resultList2 into resultList, registers each item with
     * calculatorHelper, then repopulates resultList2 while keeping the value of the spinner that
     * belongs to the selected mode. Any exception, including a list item that is not a String and
     * fails the cast, ends in the error dialog below.
     */
    final void applyListSelection() {
        try {
            applySelectedMode();
            // resultList is cleared first so it holds only the current selection, not items from
            // earlier calls.
            resultList.clear();

            // The selection is read here, before resultList2 is repopulated further down.
            resultList.addAll(resultList2.getSelectionModel().getSelectedItems());
            for (int i = 0; i < resultList.size(); i++) {
                // Items are added with a "*" prefix; removeButtonEntry removes entries with the
                // same prefix, so both must stay in step.
                calculatorHelper.addEntry("*" + (String) resultList.get(i), "*");
            }

            // Repopulating the list resets the active spinner, so its value is kept and restored
            switch (modeSelector.getSelectionModel().getSelectedIndex()) {
                case 0:
                    savedValue2 = (int) spinner0.getValue();
                    populateList(resultList2);
                    spinner0.getValueFactory().setValue(savedValue2);
                    break;

                case 1:
                    savedValue2 = (int) spinner1.getValue();
                    populateList(resultList2);
                    spinner1.getValueFactory().setValue(savedValue2);
                    break;

                case 2:
                    savedValue2 = (int) spinner2.getValue();
                    populateList(resultList2);
                    spinner2.getValueFactory().setValue(savedValue2);
                    break;

                case 3:
                    savedValue2 = (int) spinner3.getValue();
                    populateList(resultList2);
                    spinner3.getValueFactory().setValue(savedValue2);
                    break;

                case 4:
                    savedValue2 = (int) spinner4.getValue();
                    populateList(resultList2);
                    spinner4.getValueFactory().setValue(savedValue2);
                    break;

                case 5:
                    savedValue2 = (int) spinner5.getValue();
                    populateList(resultList2);
                    spinner5.getValueFactory().setValue(savedValue2);
                    break;

                case 6:
                    savedValue2 = (int) spinner6.getValue();
                    populateList(resultList2);
                    spinner6.getValueFactory().setValue(savedValue2);
                    break;

                case 7:
                    savedValue2 = (int) spinner7.getValue();
                    populateList(resultList2);
                    spinner7.getValueFactory().setValue(savedValue2);
                    break;

                case 8:
                    savedValue2 = (int) spinner8.getValue();
                    populateList(resultList2);
                    spinner8.getValueFactory().setValue(savedValue2);
                    break;

                case 9:
                    savedValue2 = (int) spinner9.getValue();
                    populateList(resultList2);
                    spinner9.getValueFactory().setValue(savedValue2);
                    break;

                case 10:
                    savedValue2 = (int) spinner10.getValue();
                    populateList(resultList2);
                    spinner10.getValueFactory().setValue(savedValue2);
                    break;
                // getSelectedIndex returns -1 when no mode is selected; that and any index above
                // 10 leave resultList2 without repopulation.
                default:
                    break;
            }
        } catch (Exception e) {
            // No owner window is given, so the dialog blocks the whole application without being
            // tied to this form.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + calculatorHelper.errorMessage());
        }
    }

    /**
     * Shows the button's text read-only. The parameter named owner is the modality, not an owner
     * window; the stage itself is created without an owner.
     */
    private void showButtonTextDialog(Modality owner, Button outputBtn) {
        Stage dialogStage = new Stage();
        dialogStage.initOwner(null);
        dialogStage.initModality(owner);
        // The path has no URL scheme, so JavaFX looks the image up on the classpath; a missing
        // resource throws at this point.
        Image image = new Image("/Photos/del.png");
        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();
        BorderPane pane2 = new BorderPane();
        Label label3 = new Label(deleteMessage);
        label3.setWrapText(true);

        TextArea buttonTitle = new TextArea();
        buttonTitle.setPrefRowCount(10);
        buttonTitle.setPrefColumnCount(20);
        buttonTitle.setWrapText(true);
        buttonTitle.setEditable(false);
        buttonTitle.setText(outputBtn.getText());

        Button copy = new Button(copyText);
        Button cancel = new Button(cancelText);

        GridPane buttonBoxRemove = buildButtonBar(copy, cancel);

        pane2.setTop(label3);
        pane2.setCenter(buttonTitle);
        pane2.setBottom(buttonBoxRemove);
        pane2.setPadding(new Insets(colorStep));
        label3.setMaxWidth(Double.MAX_VALUE);
        copy.setMaxWidth(Double.MAX_VALUE);
        cancel.setMaxWidth(Double.MAX_VALUE);
        label3.setFocusTraversable(true);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));

        Scene scene = new Scene(pane, sceneWidth, sceneHeight);
        dialogStage.setScene(scene);
        dialogStage.setTitle(windowTitle);
        applyStylesheet(scene);
        // The explicit stage size replaces the size the scene was created with.
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        // Accelerators are bound to this scene, so Escape and Enter act only while this dialog has
        // focus.
        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseModalTask(dialogStage));
        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new CloseAndResetTask(this, outputBtn, dialogStage));

        copy.setOnAction(event -> copyAndClose(outputBtn, dialogStage, event));
        cancel.setOnAction((ActionEvent event) -> {
            closeButtonText(dialogStage, event);
        });
    }

    private void removeButtonEntry(Button outputBtn) {
        try {
            applySelectedMode();
            calculatorHelper.removeEntry("*" + outputBtn.getText(), "*");
            // The text is cleared only after removeEntry returns; if it throws, the button keeps
            // its text and the error dialog is shown instead.
            outputBtn.setText("");
        } catch (Exception e) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + calculatorHelper.errorMessage());
        }
    }

    /**
     * Shows the entries one per line in a read-only text area. Elements are cast to String, so a
     * non-String element throws ClassCastException in the loop, and it is not caught here.
     */
    private void showListDialog(Modality owner, ArrayList shortList) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(null);
        dialogStage.initModality(owner);

        Image image = new Image("/Photos/dollar.png");

        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();
        BorderPane pane2 = new BorderPane();
        Label label = new Label(listMessage);

        TextArea textArea = new TextArea();
        textArea.setPrefRowCount(10);
        textArea.setPrefColumnCount(20);
        textArea.setWrapText(true);
        textArea.setEditable(false);

        // colorStyle is a field, so it is reset on each call; otherwise text from an earlier call
        // would stay in front.
        colorStyle = "";
        for (String shortList1 : (ArrayList<String>) shortList) {
            colorStyle += shortList1;
            // Every entry, including the last, is followed by a line separator. For example, ["a",
            // "b"] gives "a", separator, "b", separator; an empty list gives an empty text area.
            colorStyle += System.lineSeparator();
        }
        textArea.setText(colorStyle);

        Button ok = new Button(okText);
        pane2.setTop(label);
        pane2.setCenter(textArea);
        pane2.setBottom(ok);
        pane2.setPadding(new Insets(colorStep));
        label.setMaxWidth(Double.MAX_VALUE);
        ok.setMaxWidth(Double.MAX_VALUE);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));

        Scene scene = new Scene(pane, sceneWidth, sceneHeight);
        dialogStage.setScene(scene);

        dialogStage.setTitle(listTitle);
        applyStylesheet(scene);
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseWindowTask2(dialogStage));

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new HideStageTask(dialogStage));
        ok.setOnAction(event -> closeList(dialogStage, event));
    }

    /**
     * Builds and shows a message dialog and returns at once, without waiting for it to close.
     * owner may be null, as in the error paths above, leaving the dialog without an owner window.
     */
    protected final void showMessageDialog(Window owner, Modality modality, String title, String message) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(owner);
        dialogStage.initModality(modality);

        Image image = new Image("/Photos/dollar.png");
        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();

        BorderPane pane2 = new BorderPane();

        Label label = new Label(message);
        label.setWrapText(true);

        Button ok = new Button(okText);
        pane2.setCenter(label);
        pane2.setBottom(ok);
        pane2.setPadding(new Insets(colorStep));
        label.setMaxWidth(Double.MAX_VALUE);
        ok.setMaxWidth(Double.MAX_VALUE);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));

        Scene scene = new Scene(pane, sceneWidth, sceneHeight);
        dialogStage.setScene(scene);

        dialogStage.setTitle(title);
        applyStylesheet(scene);
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseStageTask2(dialogStage));

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new ExitStageTask(dialogStage));
        ok.setOnAction(event -> closeMessage(dialogStage, event));
    }

    /**
     * Asks for a file name. OK and Enter go to separate handlers, and both receive the typed field
     * and the button. The second button closes through cancelSave.
     */
    private void showSaveDialog(Modality owner, Button outputBtn) {

        Stage dialogStage = new Stage();
        dialogStage.initOwner(null);
        dialogStage.initModality(owner);

        Image image = new Image("/Photos/save.png");
        dialogStage.getIcons().setAll(image);

        BorderPane pane = new BorderPane();
        BorderPane pane2 = new BorderPane();
        Label label1 = new Label(saveMessage);
        label1.setWrapText(true);

        TextField filename = new TextField();

        Button ok = new Button(okText);
        Button search = new Button(searchText);
        GridPane buttonBoxSave = buildButtonBar(ok, search);

        pane2.setTop(label1);
        pane2.setCenter(filename);
        pane2.setBottom(buttonBoxSave);
        pane2.setPadding(new Insets(colorStep));
        label1.setMaxWidth(Double.MAX_VALUE);
        filename.setMaxWidth(Double.MAX_VALUE);
        ok.setMaxWidth(Double.MAX_VALUE);
        search.setMaxWidth(Double.MAX_VALUE);

        ScrollPane scrollPane = new ScrollPane(pane2);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);

        pane.setCenter(new BorderPane(scrollPane));
        Scene scene = new Scene(pane, sceneWidth, sceneHeight);
        dialogStage.setScene(scene);

        dialogStage.setTitle(saveTitle);
        applyStylesheet(scene);
        dialogStage.setWidth(6 * widthUnit);
        dialogStage.setHeight(6 * heightUnit);
        dialogStage.show();

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ESCAPE), new CloseStageTask3(dialogStage));

        scene.getAccelerators().put(new KeyCodeCombination(KeyCode.ENTER), new RefreshFieldsTask(this, dialogStage, outputBtn, filename));
        ok.setOnAction(event -> confirmSave(dialogStage, outputBtn, filename, event));
        search.setOnAction(event -> cancelSave(dialogStage, event));
    }
}
