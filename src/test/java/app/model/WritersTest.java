/*
 * Writes a one-line document with each of the three model writers into a temporary folder and
 * reads it back. Apache POI reopens the Excel and Word files, and the HTML is read as plain text,
 * so each test can check one formatting rule: a solid cell fill, escaped paragraph text and right
 * alignment. The tests share only the font constant, and an after-all step removes a default file
 * left in the working directory.
 */
package app.model;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WritersTest {

    /**
     * Serif, plain, 10 points, given to all three writers, while the second setFont argument
     * differs per test.
     */
    private static final Font FONT = new Font(Font.SERIF, Font.PLAIN, 10);

    /**
     * JUnit injects a fresh temporary folder for each test and deletes it afterwards, so the
     * output files never meet.
     */
    @TempDir
    Path dir;

    /**
     * delete returns false when the file is absent, so this step fails the class unless some test
     * created that file.
     */
    @AfterAll
    static void dropDefaultFile() {
        // HtmlWriter's TextFileManager opens its default file, "\text_file.txt" with a backslash
        // and no tab, in the working directory
        assertTrue(new File("\\text_file.txt").delete());
    }

    @Test
    void excelCellsHaveASolidFill() throws Exception {
        String path = dir.resolve("bank.xls").toString();
        ExcelWriter w = new ExcelWriter();
        w.setFilePath(path);
        w.addLine("Initial amount");
        w.setFont(FONT, 150);
        w.setFontColor(Color.BLUE);
        w.setFillColor(Color.YELLOW);
        w.save();
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(path))) {
            // A cell's fill colour only shows with a fill pattern, so the first cell of the first
            // sheet must carry SOLID_FOREGROUND.
            assertEquals(FillPatternType.SOLID_FOREGROUND, book.getSheetAt(0).getRow(0).getCell(0).getCellStyle().getFillPattern());
        }
    }

    @Test
    void htmlParagraphsAreEscaped() throws Exception {
        Path path = dir.resolve("bank.html");
        HtmlWriter w = new HtmlWriter();
        w.setFilePath(path.toString());
        w.addLine("a < b & c");
        w.setFont(FONT, 200);
        w.setTextColor(Color.RED);
        w.setBackgroundColor(Color.WHITE);
        w.write();
        // Both "<" and "&" must come out as entities inside a single p element, or a browser would
        // read them as markup.
        assertTrue(Files.readString(path).contains("<p>a &lt; b &amp; c</p>"));
    }

    @Test
    void wordParagraphIsRightToLeft() throws Exception {
        String path = dir.resolve("bank.docx").toString();
        WordWriter w = new WordWriter();
        w.setFilePath(path);
        w.addLine("Initial amount");
        w.setFont(FONT, 100);
        w.setColor(Color.BLUE);
        w.save();
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(path))) {
            assertEquals(ParagraphAlignment.RIGHT, doc.getParagraphs().get(0).getAlignment());
        }
    }
}
