/*
 * Tests the File menu on the one program instance that FxApp.start shares across tests, so each
 * test puts back the state it changes. Save as is checked for refusing on a tab with no result,
 * and Exit for hiding the main window. Reports are written by calling, through reflection, the
 * routines declared on SettingsDialog that take a file path; these are invoked on the program
 * object itself. exportTax fills the Tax tab with fixed values and red-on-blue colours, exports,
 * restores the colours and compares the file's lines with the tab's texts. readBack turns each of
 * the four formats into a list of lines, so every report is checked the same way.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.model.HtmlWriter;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > Save as: the refusal without a result, and the export routines that the save dialog calls with
 * the chosen file name (the native file chooser itself cannot be driven). File > Exit.
 */
class FileMenuTest {

    /**
     * JUnit makes a fresh folder for each test; every exported file is written here.
     */
    @TempDir
    Path dir;

    @Test
    void saveAsWithoutAResultShowsResultError() throws Exception {
        Financial_Calculator app = FxApp.start();
        // Kept so the finally block can restore the flag, which the shared program keeps for later
        // tests.
        boolean ready = app.phoneResultReady;
        FxApp.fx(() -> {
            // With the Phone tab selected and its result flag cleared, Save as must open a window
            // titled resultErrorTitle.
            app.tabPane.getSelectionModel().select(app.phoneTab);
            app.phoneResultReady = false;
            app.saveAsItem.fire();
            return null;
        });
        // The window may appear only after fire returns; dialog polls up to 100 times, 100 ms
        // apart, for any showing window other than the main one.
        Stage dialog = FxApp.dialog();
        try {
            assertEquals(app.resultErrorTitle, FxApp.fx(dialog::getTitle));
        } finally {
            // If this window stayed open, a later dialog call or export's open-window check would
            // find it.
            FxApp.fx(() -> { dialog.close(); app.phoneResultReady = ready; return null; });
        }
    }

    @Test
    void exitClosesTheMainWindow() throws Exception {
        Financial_Calculator app = FxApp.start();
        try {
            // Like the close box, Exit shows the update alert when one is due (none is here), then closes.
            FxApp.fx(() -> { app.exitItem.fire(); return null; });
            // FxApp turns implicit exit off, so hiding the last window leaves the FX thread
            // running and the finally block can show the stage again.
            assertFalse(FxApp.fx(FxApp.stage::isShowing));
        } finally {
            // The other tests go on in the main window.
            FxApp.fx(() -> { FxApp.stage.show(); return null; });
        }
    }

    @Test
    void taxReportAsWord() throws Exception {
        // XWPFDocument reads the file, so the routine writes a Word XML package under the .doc
        // name.
        File file = exportTax("exportTaxReportDoc", "tax.doc");
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(file))) {
            XWPFRun run = doc.getParagraphs().get(0).getRuns().get(0);
            // The run's colour is a hex string; upper-casing lets either letter case match the red
            // set by exportTax.
            assertEquals("FF0000", run.getColor().toUpperCase());
            assertEquals(fontSize(), (int) run.getFontSizeAsDouble().doubleValue());
        }
    }

    @Test
    void taxReportAsHtml() throws Exception {
        String html = Files.readString(exportTax("exportTaxReportHtml", "tax.html").toPath());
        // The HTML export must carry the red text, the blue background and the zoomed font size as
        // inline CSS.
        assertTrue(html.contains("color:rgb(255,0,0);"), html);
        assertTrue(html.contains("background-color:rgb(0,0,255)"), html);
        assertTrue(html.contains("font-size:" + fontSize() + "pt;"), html);
    }

    @Test
    void taxReportAsSpreadsheet() throws Exception {
        File file = exportTax("exportTaxReportXls", "tax.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            HSSFCellStyle style = book.getSheetAt(0).getRow(0).getCell(0).getCellStyle();
            assertEquals(fontSize(), style.getFont(book).getFontHeightInPoints());
            // The font and the fill store palette indexes, so each is looked up in the workbook's
            // custom palette to get its RGB triplet.
            assertEquals("[255, 0, 0]", Arrays.toString(book.getCustomPalette().getColor(style.getFont(book).getColor()).getTriplet()));
            assertEquals("[0, 0, 255]", Arrays.toString(book.getCustomPalette().getColor(style.getFillForegroundColor()).getTriplet()));
        }
    }

    @Test
    void taxReportAsText() throws Exception {
        // A text file holds no colour or font, so exportTax's line comparison is the whole check.
        exportTax("exportTaxReportTxt", "tax.txt");
    }

    @Test
    void everyOtherTabsReportReachesAFile() throws Exception {
        Financial_Calculator app = FxApp.start();
        FxApp.fx(() -> {
            // what a Bank and a Dividing money calculation leave behind for the report's rows
            app.balances = new BigDecimal[] {BigDecimal.ONE};
            // The chained assignment makes all four static fields share one array holding 1, so
            // every report that walks them writes one row.
            FinancialCalculatorView.persons = FinancialCalculatorView.personAmounts = FinancialCalculatorView.allocated =
                    FinancialCalculatorView.groupRemainders = new BigDecimal[] {BigDecimal.ONE};
            return null;
        });
        // routine, its file type, the tab's title button, a result label and its value field
        Object[][] reports = {
            {"exportBankReportDoc", "doc", app.databaseButton, app.monthFinalLabel, app.monthFinalField},
            {"exportBuyAndSellReportXls", "xls", app.databaseButton3, app.buySellRemainedLabel, app.buySellRemainedField},
            {"exportCommodityReportDoc", "doc", app.databaseButton4, app.totalValueLabel, app.totalValueField},
            {"exportDividingMoneyReportHtml", "html", app.databaseButton5, app.totalRemainedLabel, app.totalRemainedField},
            {"exportInflationReportTxt", "txt", app.databaseButton6, app.inflationFinalLabel, app.inflationFinalField},
            {"exportInterestReportXls", "xls", app.databaseButton7, app.interestResultLabel, app.interestResultField},
            {"exportInternetReportDoc", "doc", app.databaseButton8, app.currentSituationLabel, app.currentSituationField},
            {"exportLoanReportHtml", "html", app.databaseButton9, app.loanResultLabel, app.loanResultField},
            {"exportPhoneReportTxt", "txt", app.databaseButton10, app.phoneNormalSituationLabel, app.phoneNormalSituationField},
        };
        // Each report i gets the value 300 + i and its own file, e.g. i = 0 writes "300" to 0.doc.
        for (int i = 0; i < reports.length; i++) {
            Object[] report = reports[i];
            TextInputControl value = (TextInputControl) report[4];
            String shown = String.valueOf(300 + i);
            FxApp.fx(() -> { value.setText(shown); return null; });
            List<String> lines = readBack(export(app, (String) report[0], dir.resolve(i + "." + report[1]).toFile()));
            // The first line of every report must be the title button's text.
            assertEquals(((Labeled) report[2]).getText(), lines.get(0), (String) report[0]);
            // The value must follow the last line equal to the label; if the label is missing,
            // lastIndexOf gives -1 and the title line is compared instead, failing the test.
            assertEquals(shown, lines.get(lines.lastIndexOf(((Labeled) report[3]).getText()) + 1), (String) report[0]);
        }
    }

    /** Fills the Tax tab, exports it in red on blue through the routine and checks the title, labels and values. */
    private File exportTax(String routine, String name) throws Exception {
        Financial_Calculator app = FxApp.start();
        // The six colour fields are saved here and restored in the finally block, even when the
        // export's assertion fails.
        double[] colors = {app.textRed, app.textGreen, app.textBlue, app.backgroundRed, app.backgroundGreen, app.backgroundBlue};
        FxApp.fx(() -> {
            app.taxAmountField.setText("500");
            app.taxRateField.setText("10");
            app.taxNumberOfItemsField.setText("2");
            app.ownershipField.setText("100");
            app.taxQuantityField.setText("100");
            app.taxFinalValueField.setText("900");
            // Red text (255, 0, 0) on a blue background (0, 0, 255) is what the format tests look
            // for.
            app.textRed = 255; app.textGreen = 0; app.textBlue = 0;
            app.backgroundRed = 0; app.backgroundGreen = 0; app.backgroundBlue = 255;
            return null;
        });
        File file;
        try {
            file = export(app, routine, dir.resolve(name).toFile());
        } finally {
            FxApp.fx(() -> {
                app.textRed = colors[0]; app.textGreen = colors[1]; app.textBlue = colors[2];
                app.backgroundRed = colors[3]; app.backgroundGreen = colors[4]; app.backgroundBlue = colors[5];
                return null;
            });
        }
        // The expected lines are the title, then label and value pairs; the rate line is the item
        // chosen in rateChoice rather than a label.
        List<String> expected = FxApp.fx(() -> List.of(app.databaseButton11.getText(), app.taxAmountLabel.getText(), "500",
                (String) app.rateChoice.getSelectionModel().getSelectedItem(), "10", app.taxNumberOfItemsLabel.getText(), "2",
                app.ownershipLabel.getText(), "100", app.taxQuantityLabel.getText(), "100", app.taxFinalValueLabel.getText(), "900"));
        assertEquals(expected, readBack(file));
        return file;
    }

    private static int fontSize() throws Exception {
        // The point size after zoom, e.g. a 12-point default font at a zoomPercent of 100 gives
        // 12.
        return FxApp.fx(() -> FxApp.app.defaultFont.getSize() * FxApp.app.zoomPercent / 100);
    }

    /** Runs the routine that the save dialog hands the chosen file name to; no error window may open. */
    private static File export(Financial_Calculator app, String routine, File file) throws Exception {
        // The routine is found by name with one String parameter, and setAccessible allows the
        // call whatever its access.
        Method method = SettingsDialog.class.getDeclaredMethod(routine, String.class);
        method.setAccessible(true);
        List<String> opened = FxApp.fx(() -> {
            // Unlike the other writers, an HtmlWriter keeps the lines of its earlier files; the
            // dialog gives each export new writers.
            app.htmlWriter = new HtmlWriter();
            // An exception thrown by the routine arrives wrapped in InvocationTargetException; fx
            // completes exceptionally and the test fails.
            method.invoke(app, file.getPath());
            // Any window still open, such as an error alert, is hidden so it cannot reach later
            // tests; its titles make the assertion below name what opened.
            List<Window> open = Window.getWindows().stream().filter(w -> w != FxApp.stage && w.isShowing()).collect(Collectors.toList());
            open.forEach(Window::hide);
            return open.stream().map(w -> ((Stage) w).getTitle()).collect(Collectors.toList());
        });
        assertEquals(List.of(), opened, routine);
        return file;
    }

    private static List<String> readBack(File f) throws Exception {
        String name = f.getName();
        // For a spreadsheet, the first cell of each row on the first sheet is one line.
        if (name.endsWith(".xls")) {
            try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(f))) {
                List<String> lines = new ArrayList<>();
                for (Row row : book.getSheetAt(0)) {
                    lines.add(row.getCell(0).getStringCellValue());
                }
                return lines;
            }
        }
        if (name.endsWith(".doc")) {
            try (XWPFDocument doc = new XWPFDocument(new FileInputStream(f))) {
                // The Word report is one paragraph whose lines are split at line-feed characters.
                return List.of(doc.getParagraphs().get(0).getText().split("\n"));
            }
        }
        if (name.endsWith(".html")) {
            List<String> lines = new ArrayList<>();
            // The lazy group takes each paragraph separately; without DOTALL, a paragraph broken
            // across lines would not match.
            Matcher paragraphs = Pattern.compile("<p>(.*?)</p>").matcher(Files.readString(f.toPath()));
            while (paragraphs.find()) {
                lines.add(paragraphs.group(1));
            }
            return lines;
        }
        // Any other name, here .txt, is read line by line.
        return Files.readAllLines(f.toPath());
    }
}
