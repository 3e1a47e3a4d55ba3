package main;
import java.util.ArrayList;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Base for the selection window and the per-category save dialog. Categories are indexed 0 to 10
 * in categoryList, and each has its own spinner, option button and enabled flag.
 */
public abstract class SettingsDialog extends BaseForm {

    /**
     * Reassigned on every call to showSelectionWindow. The shortcuts and the click handler read
     * this field, so they work on the list of the latest window.
     */
    protected ListView resultList2;
    /**
     * One label is shared by every window this class opens. A JavaFX node has a single parent, so
     * adding it to a new button box removes it from the previous window. The shared toolbar
     * buttons and spinners move the same way.
     */
    private Label pageCountLabel = new Label();
    
    /**
     * Opens a maximized window listing the records of the selected category, with the toolbar,
     * the page spinner of that category and the keyboard shortcuts.
     */
    private void showSelectionWindow(Modality mod, String title, Button clicked) {
        final Stage selectionWindow = new Stage();
        // There is no owner window, so the stage stands alone in the window hierarchy.
        selectionWindow.initOwner(null);
        selectionWindow.initModality(mod);
        final BorderPane mainPane = new BorderPane();

        BorderPane resultPane = new BorderPane();

        resultList2 = new ListView();
        resultList2.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        resultPane.setCenter(resultList2);
        Button okButton = new Button(okText);
        Button cancelButton = new Button(cancelText);
        Label buttonSpace = new Label();
        okButton.setMaxWidth(Double.MAX_VALUE);
        cancelButton.setMaxWidth(Double.MAX_VALUE);
        // Keeps Tab focus off the toolbar, which stays reachable through the shortcuts below.
        searchButton.setFocusTraversable(false);
        editButton.setFocusTraversable(false);
        deleteButton.setFocusTraversable(false);
        addButton.setFocusTraversable(false);
        selectButton.setFocusTraversable(false);      
        homeButton.setFocusTraversable(false);
        buttonSpace.setFocusTraversable(false);

        searchButton.setTooltip(new Tooltip(searchTip));
        editButton.setTooltip(new Tooltip(lang));
        deleteButton.setTooltip(new Tooltip(deleteTip));
        addButton.setTooltip(new Tooltip(addTip));
        selectButton.setTooltip(new Tooltip(selectTip));
        homeButton.setTooltip(new Tooltip(homeTip));

        // These ids are the hooks the stylesheet uses to style each button.
        searchButton.setId("search_button");
        editButton.setId("edit_button");
        deleteButton.setId("del_button");
        addButton.setId("add_button");
        selectButton.setId("select_button");
        homeButton.setId("home_button");
        buttonSpace.setText(selectionHint);
        buttonSpace.setMaxHeight(Double.MAX_VALUE);
        pageCountLabel.setMaxHeight(Double.MAX_VALUE);

        // The constructor argument is the spacing between children.
        HBox buttonBox = new HBox(next50step);
        buttonBox.setAlignment(Pos.CENTER);
        buttonBox.setMaxWidth(Double.MAX_VALUE);
        buttonBox.getChildren().add(searchButton);
        buttonBox.getChildren().add(editButton);
        buttonBox.getChildren().add(deleteButton);
        buttonBox.getChildren().add(addButton);
        buttonBox.getChildren().add(selectButton);
        buttonBox.getChildren().add(homeButton);
        buttonBox.getChildren().add(buttonSpace);
        // This is -1 when no category is selected. Then no spinner is added, no focus listener is
        // attached, and only indexes 0 to 10 get one.
        int selectedCategory = categoryList.getSelectionModel().getSelectedIndex();
        
        // The spinner goes between the hint and the page count label, so the row reads as the
        // page, then "/ max".
        switch(selectedCategory) {
            case 0: buttonBox.getChildren().add(spinner0); break;
            case 1: buttonBox.getChildren().add(spinner1); break;
            case 2: buttonBox.getChildren().add(spinner2); break;
            case 3: buttonBox.getChildren().add(spinner3); break;
            case 4: buttonBox.getChildren().add(spinner4); break;
            case 5: buttonBox.getChildren().add(spinner5); break;
            case 6: buttonBox.getChildren().add(spinner6); break;
            case 7: buttonBox.getChildren().add(spinner7); break;
            case 8: buttonBox.getChildren().add(spinner8); break;
            case 9: buttonBox.getChildren().add(spinner9); break;
            case 10: buttonBox.getChildren().add(spinner10); break;
        }
        buttonBox.getChildren().add(pageCountLabel);

        mainPane.setTop(buttonBox);

        mainPane.setCenter(resultPane);
        mainPane.setBottom(buildToolbar(okButton, cancelButton));

        // The content stretches to fill the viewport. Scroll bars appear only when the window is
        // smaller than the content.
        ScrollPane pane = new ScrollPane(mainPane);
        pane.setFitToWidth(true);
        pane.setFitToHeight(true);

        // This is the initial size only, because the window is maximized before it is shown.
        Scene scene = new Scene(pane, longerSideHint, shorterSideHint);
        selectionWindow.setScene(scene);
        Image icon = new Image("/Photos/database.png");
        selectionWindow.getIcons().setAll(icon);
        selectionWindow.setTitle(optionButton0.getTooltip().getText());
        applyStylesheet(scene);
        selectionWindow.setMaximized(true);

        populateList(resultList2);
        
        // Limits the spinner of the same category as above to the range 1 to spinnerMax.
        switch(selectedCategory) {
            case 0: addSpinnerFocusListener(spinner0, 1, spinnerMax); break;
            case 1: addSpinnerFocusListener(spinner1, 1, spinnerMax); break;
            case 2: addSpinnerFocusListener(spinner2, 1, spinnerMax); break;
            case 3: addSpinnerFocusListener(spinner3, 1, spinnerMax); break;
            case 4: addSpinnerFocusListener(spinner4, 1, spinnerMax); break;
            case 5: addSpinnerFocusListener(spinner5, 1, spinnerMax); break;
            case 6: addSpinnerFocusListener(spinner6, 1, spinnerMax); break;
            case 7: addSpinnerFocusListener(spinner7, 1, spinnerMax); break;
            case 8: addSpinnerFocusListener(spinner8, 1, spinnerMax); break;
            case 9: addSpinnerFocusListener(spinner9, 1, spinnerMax); break;
            case 10: addSpinnerFocusListener(spinner10, 1, spinnerMax); break;
        }
        
        populateList(resultList2);
        
        // The total is read only after the list has been populated.
        pageCountLabel.setText("/ " + spinnerMax);
        
        // For example, a longer side of 1600 gives a step of 200, and a shorter side of 700 gives
        // an offset of 50.
        colorStepAlt = longerSide / 8;
        colorOffset = shorterSide / 14;
        
        // The icon is scaled to exactly imageWidth by imageHeight. The aspect ratio is not
        // preserved, and no smoothing is applied.
        Image searchIcon = new Image("/Photos/search.png", imageWidth, imageHeight, false, false);
        ImageView searchIconView = new ImageView(searchIcon);
        searchButton.setGraphic(searchIconView);
        
        // Handlers attached after show() still apply, since they run only when events arrive.
        selectionWindow.show();
        
        // Handlers are set on shared button fields, so opening another window replaces them. The
        // buttons then act on the most recently opened window.
        searchButton.setOnAction(e -> {
            searchItems(selectionWindow, title, e);
        } );
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.F, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                           searchInWindow(selectionWindow);
                        }
        });
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.E, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            editInWindow(selectionWindow);
                        }
        });
        editButton.setOnAction(e -> {
            editItem(selectionWindow, title, e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            // Shortcuts have no ActionEvent and pass null. The handlers they call
                            // must accept a null event.
                            deleteItem(selectionWindow, null);
                        }
        });
        deleteButton.setOnAction(e -> {
            deleteItem(selectionWindow, e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.S, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            addItem(selectionWindow, null);
                        }
        });
        addButton.setOnAction(e -> {
            addItem(selectionWindow, e);
        } );
        
        // Select-all works because the list allows multiple selection.
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.A, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            resultList2.getSelectionModel().selectAll();
                        }
        });
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.C, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            // getSelectedItems is a live list that follows the selection. Copying
                            // it keeps what was selected when Ctrl+C was pressed.
                            copiedList = new ArrayList<>(resultList2.getSelectionModel().getSelectedItems());
                        }
        });
        
        selectButton.setOnAction(e -> {
            toggleSelection(e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.H, KeyCombination.CONTROL_DOWN),
                    new Runnable() {
                        @Override public void run() {
                            goHome(null);
                        }
        });
        
        homeButton.setOnAction(e -> {
            goHome(e);
        } );
        
        // Enter and Escape need no modifier, so a plain key press confirms or cancels.
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.ENTER),
                    new Runnable() {
                        @Override public void run() {
                            confirmAndClose(clicked, selectionWindow, null);
                        }
        });
        
        okButton.setOnAction(e -> {
            confirmAndClose(clicked, selectionWindow, e);
        } );
        
        scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.ESCAPE),
                    new Runnable() {
                        @Override public void run() {
                            closeOnCancel(selectionWindow, null);
                        }
        });

        cancelButton.setOnAction(e -> {
            closeOnCancel(selectionWindow, e);
        } );
        
        resultList2.setOnMouseClicked(new ClickedEditOrSelect(clicked, selectionWindow));
    }
    
    /**
     * Opens the save dialog of the selected category when its option is enabled,
     * otherwise shows a message dialog.
     */
    public final void openSelectedWindow() {
        // Runs before any dialog opens, even when no category is selected.
        helper.prepare(dataFolder);
        
        // For -1 or any index above 10, no dialog and no message are shown.
        int selectedCategory = categoryList.getSelectionModel().getSelectedIndex();

        switch(selectedCategory) {
            case 0: 
                // A disabled category shows a modal message without an owner instead of the save
                // dialog.
                if (optionEnabled0)
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton0);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 1:
                if (optionEnabled1)
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton1);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 2: 
                if (optionEnabled2) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton2);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 3: 
                if (optionEnabled3) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton3);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 4: 
                if (optionEnabled4) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton4);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 5: 
                if (optionEnabled5) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton5);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 6: 
                if (optionEnabled6) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton6);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 7: 
                if (optionEnabled7) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton7);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 8: 
                if (optionEnabled8) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton8);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 9: 
                if (optionEnabled9) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton9);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
            case 10: 
                if (optionEnabled10) 
                    showSaveDialog(Modality.APPLICATION_MODAL, optionButton10);
                else
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                break;
        }
    }
}
