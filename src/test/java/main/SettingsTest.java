/*
 * Tests Tools > Settings and the main window's colour and zoom shortcuts on the shared program
 * instance. Each test opens the dialog with FxApp.later, changes controls on the FX thread, and
 * closes it by button or key. It then checks config.cfg or layout.cfg in the Data folder, the
 * program's fields, and a new Financial_Calculator whose init reads those files back.
 * restoreDefaults brings back default settings and English, so tests that follow find the tab
 * named "Bank".
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javafx.event.ActionEvent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    /**
     * Holds the language files that one test writes.
     */
    @TempDir
    Path tmp;

    /** Opens Tools > Settings as the menu item does and returns the dialog. */
    private static Stage openSettings(Financial_Calculator app) throws Exception {
        // The dialog is modal, so it is opened with later and found by polling instead of waiting
        // for fire to return.
        FxApp.later(() -> app.settingsItem.fire());
        return FxApp.dialog();
    }

    private static void press(Stage stage, KeyCode key, KeyCombination.Modifier... modifiers) throws Exception {
        FxApp.fx(() -> {
            // Runs the Runnable registered for exactly this key combination; one with no entry
            // gives null and the call throws.
            stage.getScene().getAccelerators().get(new KeyCodeCombination(key, modifiers)).run();
            return null;
        });
    }

    private static List<String> config() throws Exception {
        return Files.readAllLines(new File(FxApp.dataFolder(), "config.cfg").toPath(), StandardCharsets.UTF_8);
    }

    /** Default settings and English, saved with OK. */
    private static void restoreDefaults(Financial_Calculator app) throws Exception {
        Stage dialog = openSettings(app);
        FxApp.fx(() -> {
            // Default resets the controls; OK saves and closes, which the assertions below check.
            app.defaultButton.fire();
            app.okButton.fire();
            return null;
        });
        assertFalse(FxApp.fx(() -> dialog.isShowing()));
        assertEquals("Bank", FxApp.fx(() -> app.bankTab.getText()));
    }

    @Test
    void okSavesConfigAndTheNextCalculationFollowsIt() throws Exception {
        Financial_Calculator app = FxApp.start();
        Stage dialog = openSettings(app);
        FxApp.fx(() -> {
            app.decimalsSpinner.getValueFactory().setValue(4);
            app.roundingModeBox.getSelectionModel().select(4);
            app.digitGroupingBox.setSelected(false);
            app.pageSizeSpinner.getValueFactory().setValue(20);
            // As the colour palette does: the value, then the action.
            app.textColorPicker.setValue(Color.rgb(255, 0, 0));
            app.textColorPicker.fireEvent(new ActionEvent());
            return null;
        });
        press(dialog, KeyCode.ENTER);
        assertFalse(FxApp.fx(() -> dialog.isShowing()));
        // Order of the lines: language, text red, green and blue, background red, green and blue,
        // decimals, rounding-mode index, grouping 1 or 0, page size.
        assertEquals(List.of("0", "255.0", "0.0", "0.0", "255.0", "255.0", "255.0", "4", "4", "0", "20"), config());
        assertEquals(255.0, app.textRed);
        assertEquals(20, app.pageSize);
        // Inflation: 1 at 33 % for 3 periods is 0.67^3 = 0.300763, floored to 4 places.
        String result = FxApp.fx(() -> {
            app.inflationAmountField.setText("1");
            app.inflationRateBox.getSelectionModel().select(0);
            app.inflationRateField.setText("33");
            app.numberOfPeriodsSpinner.getEditor().setText("3");
            app.inflationCalculateButton.fire();
            return app.inflationFinalField.getText();
        });
        // Four places, and the mode at index 4 cut 0.300763 down to 0.3007 rather than up to
        // 0.3008.
        assertEquals("0.3007", result);
        restoreDefaults(app);
        // Back to defaults: English, black text on white, 2 places, rounding index 2 (HALF_EVEN),
        // grouping on, page size 100.
        assertEquals(List.of("0", "0.0", "0.0", "0.0", "255.0", "255.0", "255.0", "2", "2", "1", "100"), config());
        assertEquals(RoundingMode.HALF_EVEN, app.roundingMode);
    }

    @Test
    void defaultFillsTheDialogAndEscapeKeepsTheSettings() throws Exception {
        Financial_Calculator app = FxApp.start();
        Stage dialog = openSettings(app);
        FxApp.fx(() -> {
            app.languageBox.getSelectionModel().select(1);
            app.decimalsSpinner.getValueFactory().setValue(7);
            app.roundingModeBox.getSelectionModel().select(0);
            app.digitGroupingBox.setSelected(false);
            app.pageSizeSpinner.getValueFactory().setValue(500);
            app.backgroundColorPicker.setValue(Color.rgb(0, 0, 255));
            app.backgroundColorPicker.fireEvent(new ActionEvent());
            return null;
        });
        // Ctrl+D has the same effect as the Default button: every control returns to its default.
        press(dialog, KeyCode.D, KeyCombination.CONTROL_DOWN);
        FxApp.fx(() -> {
            assertEquals(0, app.languageBox.getSelectionModel().getSelectedIndex());
            assertTrue(app.englishRadio.isSelected());
            assertEquals(2, app.decimalsSpinner.getValue());
            assertEquals(2, app.roundingModeBox.getSelectionModel().getSelectedIndex());
            assertTrue(app.digitGroupingBox.isSelected());
            assertEquals(100, app.pageSizeSpinner.getValue());
            assertEquals(Color.WHITE, app.backgroundColorPicker.getValue());
            app.decimalsSpinner.getValueFactory().setValue(9);
            app.backgroundColorPicker.setValue(Color.rgb(0, 0, 255));
            app.backgroundColorPicker.fireEvent(new ActionEvent());
            return null;
        });
        // Escape closes the dialog without saving, so decimalPlaces stays 2 and the texts stay
        // English.
        press(dialog, KeyCode.ESCAPE);
        assertFalse(FxApp.fx(() -> dialog.isShowing()));
        assertEquals(2, app.decimalPlaces);
        assertEquals("Bank", FxApp.fx(() -> app.bankTab.getText()));
        // OK in a new dialog saves what it shows, not the cancelled pick.
        openSettings(app);
        FxApp.fx(() -> {
            app.okButton.fire();
            return null;
        });
        assertEquals("255.0", config().get(4));
    }

    @Test
    void persianIsAppliedSavedAndReadAtStart() throws Exception {
        Financial_Calculator app = FxApp.start();
        openSettings(app);
        FxApp.fx(() -> {
            app.languageBox.getSelectionModel().select(1);
            app.okButton.fire();
            return null;
        });
        assertEquals("1", config().get(0));
        assertEquals("بانک", FxApp.fx(() -> app.bankTab.getText()));
        assertEquals("پرونده", FxApp.fx(() -> app.fileMenu.getText()));
        // The colour items show the translated names.
        assertEquals("آبی", FxApp.fx(() -> app.blueItem.getText()));
        // A new instance's init reads the saved language; string 11 is the Bank tab's text.
        Financial_Calculator next = new Financial_Calculator();
        next.init();
        assertEquals("1", next.language);
        assertEquals("بانک", next.activeStrings.get(11));
        restoreDefaults(app);
    }

    @Test
    void aLanguageFileIsLoadedAndAShortOneFallsBackToEnglish() throws Exception {
        Financial_Calculator app = FxApp.start();
        List<String> lines = new ArrayList<>();
        // Lines T0 to T250 fill the full table of 251 strings; the short file stops at T249.
        for (int i = 0; i < 251; i++) {
            lines.add("T" + i);
        }
        Path file = Files.write(tmp.resolve("lang.txt"), lines, StandardCharsets.UTF_8);
        Path shortFile = Files.write(tmp.resolve("short.txt"), lines.subList(0, 250), StandardCharsets.UTF_8);
        chooseLanguageFile(app, file.toString());
        // The dialog shows the loaded file; OK saves and applies it.
        openSettings(app);
        assertEquals(file.toString(), FxApp.fx(() -> app.filePathField.getText()));
        FxApp.fx(() -> {
            app.okButton.fire();
            return null;
        });
        assertEquals(file.toString(), config().get(0));
        assertEquals("T11", FxApp.fx(() -> app.bankTab.getText()));
        Financial_Calculator next = new Financial_Calculator();
        next.init();
        // The first string of the table comes from the file; English has "File" there.
        assertEquals("T0", next.activeStrings.get(0));
        // A language file shortened or gone since falls back to English at the next start.
        Files.write(file, lines.subList(0, 250), StandardCharsets.UTF_8);
        next = new Financial_Calculator();
        next.init();
        assertEquals("File", next.activeStrings.get(0));
        Files.delete(file);
        next = new Financial_Calculator();
        next.init();
        assertEquals("File", next.activeStrings.get(0));

        chooseLanguageFile(app, shortFile.toString());
        // A 250-line file is refused and the program goes back to English, "0".
        assertEquals("0", app.language);
        openSettings(app);
        FxApp.fx(() -> {
            app.okButton.fire();
            return null;
        });
        assertEquals("0", config().get(0));
        assertEquals("Bank", FxApp.fx(() -> app.bankTab.getText()));
    }

    /** The Select file button hands the chooser's path to loadLanguage. */
    private static void chooseLanguageFile(Financial_Calculator app, String path) throws Exception {
        FxApp.fx(() -> {
            app.loadLanguage(path);
            return null;
        });
    }

    @Test
    void theTemplateTablesHoldEachTextOnce() throws Exception {
        Financial_Calculator app = FxApp.start();
        // Texts rebuilt twice, as at start and on OK. Save as... writes one of these tables line by
        // line to the chosen file (the native chooser cannot be driven).
        FxApp.fx(() -> {
            // Rebuilding twice must not append a second copy, so each table stays at 251 entries.
            app.loadActiveStrings();
            app.loadActiveStrings();
            return null;
        });
        assertEquals(251, app.persianStrings.size());
        assertEquals(251, app.englishStrings.size());
    }

    @Test
    void colourAndSizeAreAppliedSavedAndReadAtStart() throws Exception {
        Financial_Calculator app = FxApp.start();
        Path layout = new File(FxApp.dataFolder(), "layout.cfg").toPath();
        // Shift with digit n picks colour item n - 1 and Ctrl with digit n picks zoom item n - 1;
        // the stylesheet name joins colour and zoom.
        press(FxApp.stage, KeyCode.DIGIT2, KeyCombination.SHIFT_DOWN);
        press(FxApp.stage, KeyCode.DIGIT1, KeyCombination.CONTROL_DOWN);
        assertTrue(FxApp.fx(() -> app.rootScene.getStylesheets().get(0)).endsWith("blue100.css"));
        // layout.cfg holds the colour index, then the zoom index.
        assertEquals(List.of("1", "0"), Files.readAllLines(layout));
        Financial_Calculator next = new Financial_Calculator();
        next.init();
        // A new instance's init reads layout.cfg, chooses the stylesheet and selects the matching
        // menu items.
        assertEquals("blue100.css", next.stylesheetName);
        assertTrue(next.blueItem.isSelected() && next.zoom100Item.isSelected());
        press(FxApp.stage, KeyCode.DIGIT4, KeyCombination.SHIFT_DOWN);
        press(FxApp.stage, KeyCode.DIGIT4, KeyCombination.CONTROL_DOWN);
        assertTrue(FxApp.fx(() -> app.rootScene.getStylesheets().get(0)).endsWith("green175.css"));
        // Shift+4 and Ctrl+4 select the fourth colour and zoom, saved as "3" and "3".
        assertEquals(List.of("3", "3"), Files.readAllLines(layout));
    }
}
