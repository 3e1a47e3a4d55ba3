/*
 * Drives the running calculator app through its tab databases and checks both the screen and the
 * files. On disk, each record is a line "*name" followed by one line per saved value, and the
 * names and record helpers read them back. Most steps run inside FxApp.fx, which returns the value
 * of the code it runs. open fires a control and returns the window that appears, and the small
 * helpers find controls in a window by type or text. Several tests first seed entries through
 * saveEntry, then list, search, load, rename or delete them through the dialogs.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

/** The tab databases: save, list, load, search, rename, delete, paging, and their refusals. */
class DatabaseTest {

    @Test
    void savesThenListsAndLoadsAnEntry() throws Exception {
        Financial_Calculator app = FxApp.start();
        FxApp.fx(() -> {
            // Tab 10 is the tax tab, with title button databaseButton11 and file taxDbName.
            app.tabPane.getSelectionModel().select(10);
            app.taxAmountField.setText("1000");
            app.rateChoice.getSelectionModel().select(0);
            app.taxRateField.setText("10");
            app.taxNumberOfItemsField.setText("2");
            app.ownershipField.setText("100");
            app.taxCalculateButton.fire();
            return null;
        });
        // The expected record holds each input in field order, with the rate choice saved as its
        // index "0" and the two results as calculated.
        List<String> values = FxApp.fx(() -> List.of("1000", "0", "10", "2", "100",
                app.taxQuantityField.getText(), app.taxFinalValueField.getText()));
        // The save dialog's first text control takes the name, and OK must close the dialog, write
        // the record and put the name on the tab's title button.
        Stage save = open(() -> app.saveToDatabaseButton11.fire());
        FxApp.fx(() -> {
            input(save).setText("Tax saved");
            button(save, app.okText).fire();
            return null;
        });
        assertFalse(save.isShowing());
        assertEquals(values, record(app.taxDbName, "Tax saved"));
        assertEquals("Tax saved", FxApp.fx(() -> app.databaseButton11.getText()));

        // An input, a choice and a result are changed so the load below has to restore all three.
        FxApp.fx(() -> {
            app.taxAmountField.setText("5");
            app.rateChoice.getSelectionModel().select(1);
            app.taxFinalValueField.setText("");
            return null;
        });
        // The title button opens the entry list, and OK loads the selected entry.
        Stage list = open(() -> app.databaseButton11.fire());
        FxApp.fx(() -> {
            app.resultsView.getSelectionModel().select("Tax saved");
            button(list, app.okText).fire();
            return null;
        });
        assertFalse(list.isShowing());
        assertEquals(values, FxApp.fx(() -> List.of(app.taxAmountField.getText(),
                String.valueOf(app.rateChoice.getSelectionModel().getSelectedIndex()), app.taxRateField.getText(),
                app.taxNumberOfItemsField.getText(), app.ownershipField.getText(), app.taxQuantityField.getText(),
                app.taxFinalValueField.getText())));
    }

    @Test
    void refusesSaveWithoutResultOrNameAndActionsWithoutSelection() throws Exception {
        Financial_Calculator app = FxApp.start();
        FxApp.fx(() -> {
            app.tabPane.getSelectionModel().select(10);
            // With no ready result and no loaded entry name, save and delete are both refused with
            // their messages.
            app.taxResultReady = false;
            app.databaseButton11.setText("");
            return null;
        });
        assertMessage(app.resultErrorMessage, open(() -> app.saveToDatabaseButton11.fire()));
        assertMessage(app.noItemSelectedMessage, open(() -> app.deleteFromDatabaseButton11.fire()));

        // A ready result opens the save dialog, but OK with an empty name shows a message and
        // keeps the dialog open.
        FxApp.fx(() -> app.taxResultReady = true);
        Stage save = open(() -> app.saveToDatabaseButton11.fire());
        assertMessage(app.emptyNameMessage, open(() -> button(save, app.okText).fire()));
        assertTrue(save.isShowing());
        FxApp.fx(() -> { save.close(); return null; });

        Stage list = open(() -> app.databaseButton11.fire());
        // With nothing selected in the list, delete and edit are refused, and the Escape
        // accelerator closes the list.
        FxApp.fx(() -> { app.resultsView.getSelectionModel().clearSelection(); return null; });
        assertMessage(app.noItemSelectedMessage, open(() -> app.deleteButton.fire()));
        assertMessage(app.noItemSelectedMessage, open(() -> app.editButton.fire()));
        FxApp.fx(() -> { list.getScene().getAccelerators().get(new KeyCodeCombination(KeyCode.ESCAPE)).run(); return null; });
        assertFalse(list.isShowing());
    }

    @Test
    void searchesContainingAndExactAndLoadsAResult() throws Exception {
        Financial_Calculator app = FxApp.start();
        // Each seeded entry saves its own name as the amount, so the loaded field shows which
        // entry came back.
        seed(app, 5, app.inflationAmountField, "Find Apple", "find apricot", "Find plum");
        Stage list = open(() -> app.databaseButton6.fire());
        // With neither box ticked, the search finds names containing the text, ignoring case.
        assertEquals(List.of("Find Apple", "find apricot"), search(app, "find ap", false, false));
        FxApp.fx(() -> {
            app.resultsView.getSelectionModel().select(1);
            // The Enter accelerator loads the selected entry, here the second search result.
            list.getScene().getAccelerators().get(new KeyCodeCombination(KeyCode.ENTER)).run();
            return null;
        });
        assertEquals("find apricot", FxApp.fx(() -> app.inflationAmountField.getText()));

        Stage again = open(() -> app.databaseButton6.fire());
        // With both boxes ticked, the name must match exactly, case included.
        assertEquals(List.of("Find Apple"), search(app, "Find Apple", true, true));
        assertEquals(List.of(), search(app, "find apple", true, true));
        // After the main page button and a cancelled search, the view must hold "Find plum" again,
        // since it is selected from the view next.
        FxApp.fx(() -> { app.mainPageButton.fire(); return null; });
        Stage cancelled = open(() -> app.searchButton.fire());
        FxApp.fx(() -> {
            button(cancelled, app.cancelText).fire();
            app.resultsView.getSelectionModel().select("Find plum");
            button(again, app.okText).fire();
            return null;
        });
        assertEquals("Find plum", FxApp.fx(() -> app.inflationAmountField.getText()));
    }

    @Test
    void pagesTheListAndLoadsFromTheSecondPage() throws Exception {
        Financial_Calculator app = FxApp.start();
        // The page size is kept here and restored in finally, so later tests see it unchanged even
        // if this one fails.
        int pageSize = FxApp.fx(() -> app.pageSize);
        FxApp.fx(() -> app.pageSize = 10);
        try {
            seed(app, 8, app.loanAmountField, "Page 1", "Page 2", "Page 3", "Page 4", "Page 5", "Page 6", "Page 7", "Page 8", "Page 9",
                    "Page 10", "Page 11", "Page 12");
            // The file can already hold other entries, so the expected pages come from the file,
            // not from the 12 seeded names.
            List<String> names = names(app.loanDbName);
            Stage list = open(() -> app.databaseButton9.fire());
            assertEquals(names.subList(0, 10), FxApp.fx(() -> new ArrayList<>(app.resultsView.getItems())));
            // The page count is the number of names rounded up to tens: 12 names give (12 + 9) /
            // 10 = 2.
            assertEquals("/ " + (names.size() + 9) / 10, label(list, "/ "));
            // Typing 2 into the spinner's editor switches to the second page, entries 10 to 19 of
            // the file.
            FxApp.fx(() -> { app.loanSpinner.getEditor().setText("2"); return null; });
            assertEquals(names.subList(10, Math.min(20, names.size())), FxApp.fx(() -> new ArrayList<>(app.resultsView.getItems())));
            FxApp.fx(() -> {
                app.resultsView.getSelectionModel().select(1);
                button(list, app.okText).fire();
                return null;
            });
            // Index 1 on page 2 is entry 11, and the loan amount field is the second value of its
            // record.
            assertEquals(record(app.loanDbName, names.get(11)).get(1), FxApp.fx(() -> app.loanAmountField.getText()));
            assertEquals(names.get(11), FxApp.fx(() -> app.databaseButton9.getText()));
        } finally {
            FxApp.fx(() -> app.pageSize = pageSize);
        }
    }

    @Test
    void renamesOneEntryAndKeepsTheOthers() throws Exception {
        Financial_Calculator app = FxApp.start();
        seed(app, 9, app.totalTimeField, "Call 1", "Call 2", "Call 3");
        List<String> names = names(app.phoneDbName);
        Stage list = open(() -> app.databaseButton10.fire());
        // The test relies on the view listing entries in file order, so view index 2 matches names
        // index 2.
        FxApp.fx(() -> { app.resultsView.getSelectionModel().select(2); return null; });
        Stage edit = open(() -> app.editButton.fire());
        // The edit dialog opens holding the current name.
        assertEquals(names.get(2), FxApp.fx(() -> input(edit).getText()));
        FxApp.fx(() -> {
            input(edit).setText("Call renamed");
            button(edit, app.okText).fire();
            return null;
        });
        assertFalse(edit.isShowing());
        // Only that line changes, and the other entries keep their names and places in the file.
        names.set(2, "Call renamed");
        assertEquals(names, names(app.phoneDbName));
        assertEquals("Call renamed", FxApp.fx(() -> app.resultsView.getItems().get(2)));
        FxApp.fx(() -> { list.close(); return null; });
    }

    @Test
    void deletesTheSelectedEntriesAfterConfirmation() throws Exception {
        Financial_Calculator app = FxApp.start();
        seed(app, 7, app.totalVolumeField, "Net A", "Net B", "Net C");
        Stage list = open(() -> app.databaseButton8.fire());
        FxApp.fx(() -> {
            app.selectAllButton.fire();
            return null;
        });
        assertEquals(FxApp.fx(() -> app.resultsView.getItems().size()), FxApp.fx(() -> app.resultsView.getSelectionModel().getSelectedItems().size()));
        FxApp.fx(() -> {
            // A second press must clear the selection, since only Net A and Net C are expected in
            // the confirmation.
            app.selectAllButton.fire();
            app.resultsView.getSelectionModel().select("Net A");
            app.resultsView.getSelectionModel().select("Net C");
            return null;
        });
        Stage confirm = open(() -> app.deleteButton.fire());
        // The confirmation lists each selected name followed by a line separator.
        assertEquals("Net A" + System.lineSeparator() + "Net C" + System.lineSeparator(), FxApp.fx(() -> input(confirm).getText()));
        FxApp.fx(() -> { button(confirm, app.yesText).fire(); return null; });
        List<String> names = names(app.internetDbName);
        assertTrue(names.contains("Net B") && !names.contains("Net A") && !names.contains("Net C"));
        assertEquals(names, FxApp.fx(() -> new ArrayList<>(app.resultsView.getItems())));
        FxApp.fx(() -> { list.close(); return null; });
    }

    @Test
    void deletesTheLoadedEntryAfterConfirmation() throws Exception {
        Financial_Calculator app = FxApp.start();
        // The last seeded entry, "Tax dropped", is the one left loaded on the tab.
        seed(app, 10, app.taxAmountField, "Tax kept", "Tax dropped");
        // Ctrl+D on the main window asks to delete the loaded entry.
        Stage confirm = open(() -> FxApp.stage.getScene().getAccelerators()
                .get(new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN)).run());
        assertEquals("Tax dropped", FxApp.fx(() -> input(confirm).getText()));
        FxApp.fx(() -> { button(confirm, app.yesText).fire(); return null; });
        List<String> names = names(app.taxDbName);
        assertTrue(names.contains("Tax kept") && !names.contains("Tax dropped"));
        // Deleting the loaded entry also clears the tab's title button.
        assertEquals("", FxApp.fx(() -> app.databaseButton11.getText()));
    }

    /** Every tab loads (Ctrl+Space, OK) each value of a record where saveEntry writes it back. */
    @Test
    void everyTabLoadsWhatItSaves() throws Exception {
        Financial_Calculator app = FxApp.start();
        // There is one letter per value line of each tab's record: 'c' marks a line written as
        // "1", and 'v' marks a line written as a number unique to its place.
        String[] layouts = {"vcvvvvcvv", "vvvcvcvvvvvvvv", "vvvcvcvvvvvvv", "cvvvcvcvcvcv", "vvvvvvvvv", "vcvvv",
            "cvvvcvcvcvv", "vvvccvcvcvcvcvc", "cvvvvcvvv", "vvvccvcvcvcvcvc", "vcvvvvv"};
        // Files are listed in tab order, matching layouts and the buttons returned by title.
        String[] files = {app.bankDbName, app.bourseDbName, app.buyAndSellDbName, app.commodityDbName,
            app.dividingMoneyDbName, app.inflationDbName, app.interestDbName, app.internetDbName, app.loanDbName,
            app.phoneDbName, app.taxDbName};
        // A calculated Internet excess, whose unit choices must not convert it over the loaded shortage,
        // nor its caption stay on it.
        FxApp.fx(() -> {
            app.totalDaysSpinner.getEditor().setText("30");
            app.todaySpinner.getEditor().setText("10");
            app.totalVolumeField.setText("100");
            app.usedVolumeField.setText("20");
            app.excessVolumeUnitChoice.getSelectionModel().select(0);
            app.internetCalculateButton.fire();
            return null;
        });
        for (int tab = 0; tab < 11; tab++) {
            List<String> values = new ArrayList<>();
            for (int k = 0; k < layouts[tab].length(); k++) {
                values.add(layouts[tab].charAt(k) == 'c' ? "1" : String.valueOf(tab == 7 && k == 7 ? -108 : 101 + k));
            }
            List<String> lines = new ArrayList<>(List.of("*Round " + tab));
            lines.addAll(values);
            // The folder is created so the write succeeds when it does not exist yet, and CREATE
            // with APPEND keeps any records already in the file.
            new File(files[tab]).getParentFile().mkdirs();
            Files.write(new File(files[tab]).toPath(), lines, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            int t = tab;
            FxApp.fx(() -> { app.tabPane.getSelectionModel().select(t); return null; });
            // Ctrl+Space on the main window opens the current tab's entry list.
            Stage list = open(() -> FxApp.stage.getScene().getAccelerators()
                    .get(new KeyCodeCombination(KeyCode.SPACE, KeyCombination.CONTROL_DOWN)).run());
            FxApp.fx(() -> {
                app.resultsView.getSelectionModel().select("Round " + t);
                button(list, app.okText).fire();
                return null;
            });
            assertEquals("Round " + tab, FxApp.fx(() -> title(app, t).getText()));
            if (tab == 7) {
                assertEquals("Shortage of volume", FxApp.fx(() -> app.excessVolumeLabel.getText()));
            }
            // Saving again under a new name must write back exactly the lines that were loaded,
            // and the message names the tab that failed.
            FxApp.fx(() -> { app.saveEntry(new Stage(), title(app, t), new TextField("Round " + t + " again")); return null; });
            assertEquals(values, record(files[tab], "Round " + tab + " again"), "tab " + tab);
        }
    }

    // Opens a window by running the code on the FX thread and returns the newest window.
    private static Stage open(Runnable code) throws Exception {
        FxApp.fx(() -> { code.run(); return null; });
        return FxApp.dialog();
    }

    /**
     * The first check box sets exact matching and the second sets case sensitivity; the items are
     * copied into a new list so later changes to the view leave the result alone.
     */
    private static List<String> search(Financial_Calculator app, String text, boolean exact, boolean caseSensitive) throws Exception {
        Stage dialog = open(() -> app.searchButton.fire());
        return FxApp.fx(() -> {
            input(dialog).setText(text);
            List<CheckBox> boxes = nodes(dialog, CheckBox.class);
            boxes.get(0).setSelected(exact);
            boxes.get(1).setSelected(caseSensitive);
            button(dialog, app.okText).fire();
            return new ArrayList<>(app.resultsView.getItems());
        });
    }

    // Saves entries on a tab as its save dialog's OK does, each with its name in the given field.
    private static void seed(Financial_Calculator app, int tab, TextInputControl field, String... names) throws Exception {
        FxApp.fx(() -> {
            app.tabPane.getSelectionModel().select(tab);
            for (String name : names) {
                // The field is set before each save, so each record's value from that field equals
                // its name.
                field.setText(name);
                app.saveEntry(new Stage(), title(app, tab), new TextField(name));
            }
            return null;
        });
    }

    /**
     * Maps tabs 0 to 10 to their title buttons; the array is built anew on each call, and any
     * other index throws.
     */
    private static Button title(Financial_Calculator app, int tab) {
        return new Button[] {app.databaseButton, app.databaseButton2, app.databaseButton3, app.databaseButton4,
            app.databaseButton5, app.databaseButton6, app.databaseButton7, app.databaseButton8, app.databaseButton9,
            app.databaseButton10, app.databaseButton11}[tab];
    }

    private static void assertMessage(String expected, Stage message) throws Exception {
        // The message is the first label with any text, and the window is closed after the check.
        assertEquals(expected, label(message, ""));
        FxApp.fx(() -> { message.close(); return null; });
    }

    private static List<String> names(String file) throws Exception {
        // Only lines starting with "*" begin records, so value lines never count as names.
        return Files.readAllLines(new File(file).toPath()).stream().filter(l -> l.startsWith("*"))
                .map(l -> l.substring(1)).collect(Collectors.toList());
    }

    // The lines after *name up to the next record.
    private static List<String> record(String file, String name) throws Exception {
        List<String> lines = Files.readAllLines(new File(file).toPath());
        // If the name is absent, indexOf gives -1, so start is 0 and the result is the lines
        // before the first record, usually none.
        int start = lines.indexOf("*" + name) + 1, end = start;
        while (end < lines.size() && !lines.get(end).startsWith("*")) {
            end++;
        }
        return lines.subList(start, end);
    }

    private static <T extends Node> List<T> nodes(Stage stage, Class<T> type) {
        // The "*" selector matches every node under the root, the root included, so get(0) in the
        // callers means the first one found.
        return stage.getScene().getRoot().lookupAll("*").stream().filter(type::isInstance).map(type::cast)
                .collect(Collectors.toList());
    }

    private static TextInputControl input(Stage stage) {
        return nodes(stage, TextInputControl.class).get(0);
    }

    private static Button button(Stage stage, String text) {
        // get throws NoSuchElementException when no button has that text, which fails the test at
        // once.
        return nodes(stage, Button.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    private static String label(Stage stage, String start) throws Exception {
        // Only labels whose text is set and starts with the prefix count, so an empty prefix takes
        // the first label with any text.
        return FxApp.fx(() -> nodes(stage, Label.class).stream().map(Label::getText)
                .filter(t -> t != null && t.startsWith(start)).findFirst().get());
    }
}
