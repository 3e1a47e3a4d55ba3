package main;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;

/**
 * Builds the menu bar and keeps the form's lists, rows and interval spinner in step with the
 * current combo-box selections.
 */
public abstract class SettingsDialog extends LocalizedForm {

    // ── Menu Bar ────────────────────────────────────────────────────────
    protected final void buildMenuBar() {
        fileMenu = new Menu();
        newItem = new MenuItem();
        newItem.setAccelerator(new KeyCodeCombination(KeyCode.N, KeyCombination.CONTROL_DOWN));
        fileMenu.getItems().add(newItem);
        saveAsItem = new MenuItem();
        fileMenu.getItems().add(saveAsItem);
        saveAsItem.setAccelerator(new KeyCodeCombination(KeyCode.A, KeyCombination.CONTROL_DOWN));
        exitItem = new MenuItem();
        exitItem.setAccelerator(new KeyCodeCombination(KeyCode.X, KeyCombination.ALT_DOWN));
        fileMenu.getItems().add(exitItem);
        toolsMenu = new Menu();
        refreshItem = new MenuItem();
        refreshItem.setAccelerator(new KeyCodeCombination(KeyCode.F5));
        toolsMenu.getItems().add(refreshItem);
        zoomMenu = new Menu();
        // One group per set, so choosing one colour deselects the previous one.
        ToggleGroup colorGroup = new ToggleGroup();
        blackItem.setToggleGroup(colorGroup);
        blueItem.setToggleGroup(colorGroup);
        brownItem.setToggleGroup(colorGroup);
        greenItem.setToggleGroup(colorGroup);
        orangeItem.setToggleGroup(colorGroup);
        violetItem.setToggleGroup(colorGroup);
        whiteItem.setToggleGroup(colorGroup);
        // These colour items go into zoomMenu, which sits under Tools.
        zoomMenu.getItems().add(blackItem);
        zoomMenu.getItems().add(blueItem);
        zoomMenu.getItems().add(brownItem);
        zoomMenu.getItems().add(greenItem);
        zoomMenu.getItems().add(orangeItem);
        zoomMenu.getItems().add(violetItem);
        zoomMenu.getItems().add(whiteItem);
        // Colour shortcuts use Shift with digits 1 to 7 and zoom shortcuts use Ctrl with the same
        // digits, so the two sets do not collide.
        blackItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT1, KeyCombination.SHIFT_DOWN));
        blueItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT2, KeyCombination.SHIFT_DOWN));
        brownItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT3, KeyCombination.SHIFT_DOWN));
        greenItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT4, KeyCombination.SHIFT_DOWN));
        orangeItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT5, KeyCombination.SHIFT_DOWN));
        violetItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT6, KeyCombination.SHIFT_DOWN));
        whiteItem.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT7, KeyCombination.SHIFT_DOWN));
        toolsMenu.getItems().add(zoomMenu);
        ToggleGroup zoomGroup = new ToggleGroup();
        zoom100Item.setToggleGroup(zoomGroup);
        zoom125Item.setToggleGroup(zoomGroup);
        zoom150Item.setToggleGroup(zoomGroup);
        zoom175Item.setToggleGroup(zoomGroup);
        zoom200Item.setToggleGroup(zoomGroup);
        zoom225Item.setToggleGroup(zoomGroup);
        zoom250Item.setToggleGroup(zoomGroup);
        // helpMenu carries the zoom items and is nested under Tools; only File, Tools and Support
        // sit on the bar itself.
        helpMenu = new Menu();
        helpMenu.getItems().add(zoom100Item);
        helpMenu.getItems().add(zoom125Item);
        helpMenu.getItems().add(zoom150Item);
        helpMenu.getItems().add(zoom175Item);
        helpMenu.getItems().add(zoom200Item);
        helpMenu.getItems().add(zoom225Item);
        helpMenu.getItems().add(zoom250Item);
        toolsMenu.getItems().add(helpMenu);
        zoom100Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT1, KeyCombination.CONTROL_DOWN));
        zoom125Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT2, KeyCombination.CONTROL_DOWN));
        zoom150Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT3, KeyCombination.CONTROL_DOWN));
        zoom175Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT4, KeyCombination.CONTROL_DOWN));
        zoom200Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT5, KeyCombination.CONTROL_DOWN));
        zoom225Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT6, KeyCombination.CONTROL_DOWN));
        zoom250Item.setAccelerator(new KeyCodeCombination(KeyCode.DIGIT7, KeyCombination.CONTROL_DOWN));
        supportMenu = new Menu();
        helpItem = new MenuItem();
        helpItem.setAccelerator(new KeyCodeCombination(KeyCode.F1));
        supportMenu.getItems().add(helpItem);
        f12Item = new MenuItem();
        f12Item.setAccelerator(new KeyCodeCombination(KeyCode.F12));
        supportMenu.getItems().add(f12Item);

        menuBar = new MenuBar();
        menuBar.getMenus().addAll(
                fileMenu,
                toolsMenu,
                supportMenu
        );
    }

    protected final void fillListsForSelection() {
        // An index outside 0 to 5, including -1 for no selection, matches no case and leaves both
        // lists as they were.
        switch (categoryBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                // Clearing before refilling keeps the items from being duplicated when the same
                // category is chosen again. Both lists always get the same items.
                sourceList.getItems().removeAll(sourceList.getItems());
                targetList.getItems().removeAll(targetList.getItems());
                for (int i=0; i < dataItemsA.length; i++) {
                    sourceList.getItems().add(dataItemsA[i]);
                    targetList.getItems().add(dataItemsA[i]);
                }
                sourceList.getSelectionModel().select(0);
                targetList.getSelectionModel().select(0);
                break;
            case 1:
                sourceList.getItems().removeAll(sourceList.getItems());
                targetList.getItems().removeAll(targetList.getItems());
                for (int i=0; i < dataItemsB.length; i++) {
                    sourceList.getItems().add(dataItemsB[i]);
                    targetList.getItems().add(dataItemsB[i]);
                }
                sourceList.getSelectionModel().select(0);
                targetList.getSelectionModel().select(0);
                break;
            case 2:
                sourceList.getItems().removeAll(sourceList.getItems());
                targetList.getItems().removeAll(targetList.getItems());
                for (int i=0; i < dataItemsC.length; i++) {
                    sourceList.getItems().add(dataItemsC[i]);
                    targetList.getItems().add(dataItemsC[i]);
                }
                sourceList.getSelectionModel().select(0);
                targetList.getSelectionModel().select(0);
                break;
            case 3:
                sourceList.getItems().removeAll(sourceList.getItems());
                targetList.getItems().removeAll(targetList.getItems());
                for (int i=0; i < dataItemsD.length; i++) {
                    sourceList.getItems().add(dataItemsD[i]);
                    targetList.getItems().add(dataItemsD[i]);
                }
                sourceList.getSelectionModel().select(0);
                targetList.getSelectionModel().select(0);
                break;
            case 4:
                sourceList.getItems().removeAll(sourceList.getItems());
                targetList.getItems().removeAll(targetList.getItems());
                for (int i=0; i < dataItemsE.length; i++) {
                    sourceList.getItems().add(dataItemsE[i]);
                    targetList.getItems().add(dataItemsE[i]);
                }
                sourceList.getSelectionModel().select(0);
                targetList.getSelectionModel().select(0);
                break;
            case 5:
                sourceList.getItems().removeAll(sourceList.getItems());
                targetList.getItems().removeAll(targetList.getItems());
                for (int i=0; i < dataItemsF.length; i++) {
                    sourceList.getItems().add(dataItemsF[i]);
                    targetList.getItems().add(dataItemsF[i]);
                }
                sourceList.getSelectionModel().select(0);
                targetList.getSelectionModel().select(0);
                break;

        }
    }

    /**
     * Every row is made visible first, so each case only has to hide what its mode does not use.
     */
    protected final void updateVisibilityForSelection() {
        // The selected item must be a String or this cast throws.
        selectedLabel.setText((String) modeBox.getSelectionModel().getSelectedItem());
        rowA.setVisible(true);
        rowB.setVisible(true);
        rowC.setVisible(true);
        intervalLabel.setVisible(true);
        rowD.setVisible(true);
        rowE.setVisible(true);
        rowF.setVisible(true);
        rowG.setVisible(true);
        intervalBox.setVisible(true);
        intervalSpinner.setVisible(true);
        rowH.setVisible(true);
        switch (modeBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                rowD.setVisible(false);
                rowH.setVisible(false);
                // Modes 0 to 2 return here and keep the interval spinner visible.
                return;
            case 1:
                rowB.setVisible(false);
                rowF.setVisible(false);
                return;
            case 2:
                rowA.setVisible(false);
                rowE.setVisible(false);
                return;
            case 3:
                rowC.setVisible(false);
                intervalLabel.setVisible(false);
                rowG.setVisible(false);
                intervalBox.setVisible(false);
                // Mode 3 falls through to hide the spinner as well.
                break;
            default:
                break;
        }
        // Reached for index 3 and for any other or missing selection
        intervalSpinner.setVisible(false);
    }

    protected final void applyIntervalPreset() {
        // intervalNames needs at least four entries for these cases.
        switch (intervalBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                intervalLabel.setText(intervalNames[0]);
                intervalSpinner.getValueFactory().setValue(365);
                // The editor text is set too because setValue fires no change when the value
                // already matches. Without it, uncommitted text typed in the editor would stay on
                // screen.
                intervalSpinner.getEditor().setText("365");
                // This shows the spinner even where updateVisibilityForSelection hid it, so call
                // order decides the final state.
                intervalSpinner.setVisible(true);
                break;
            case 1:
                intervalLabel.setText(intervalNames[1]);
                intervalSpinner.getValueFactory().setValue(52);
                intervalSpinner.getEditor().setText("52");
                intervalSpinner.setVisible(true);
                break;
            case 2:
                intervalLabel.setText(intervalNames[2]);
                intervalSpinner.getValueFactory().setValue(12);
                intervalSpinner.getEditor().setText("12");
                intervalSpinner.setVisible(true);
                break;
            case 3:
                intervalLabel.setText(intervalNames[3]);
                intervalSpinner.getValueFactory().setValue(4);
                intervalSpinner.getEditor().setText("4");
                intervalSpinner.setVisible(true);
                break;
            // With no preset selected, the label is blanked and the spinner hidden.
            default:
                intervalLabel.setText("");
                intervalSpinner.setVisible(false);
                break;
        }
    }

    protected final void updateOptionVisibility() {
        // Only indexes 0 and 1 are handled; any other index, including no selection, leaves both
        // rows unchanged.
        switch (optionBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                optionRowA.setVisible(true);
                optionRowB.setVisible(true);
                break;
            case 1:
                optionRowA.setVisible(false);
                optionRowB.setVisible(false);
                break;
        }
    }

}
