/*
 * Exercises TextFileManager against a real file in a temporary folder. One test runs appends, an
 * in-place replace and a block delete, then checks the file's final lines. The other checks that
 * an append after the file and its folder are removed throws IOException.
 */
package app.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the tab databases rest on, where the program's own path does not show it. */
class TextFileManagerTest {

    @TempDir
    Path dir;

    @Test
    void replacingAndDeletingReportSuccessAndLaterLinesStillArrive() throws Exception {
        Path file = dir.resolve("database_bank.db");
        TextFileManager m = new TextFileManager();
        m.setFilePath(file.toString());
        for (String line : List.of("*a", "1", "*b", "2")) {
            m.appendLine(line);
        }
        // Index 0 swaps the first line, "*a", for "*c".
        assertTrue(m.replaceLine("*c", 0));
        m.appendLine("*d");
        // Before this call the lines are *c, 1, *b, 2, *d. The block from "*b" up to the next "*"
        // line goes, leaving *c, 1, *d; the later "3" then lands at the end.
        assertTrue(m.deleteBlockByLine("*b", "*"));
        m.appendLine("3");
        m.closeWriters();
        assertEquals(List.of("*c", "1", "*d", "3"), Files.readAllLines(file));
    }

    @Test
    void aLineThatCannotBeWrittenIsReported() throws Exception {
        Path folder = Files.createDirectory(dir.resolve("Data"));
        TextFileManager m = new TextFileManager();
        m.setFilePath(folder.resolve("database_tax.db").toString());
        m.closeWriters();
        // The file must already exist here, or Files.delete would throw.
        Files.delete(folder.resolve("database_tax.db"));
        Files.delete(folder);
        assertThrows(IOException.class, () -> m.appendLine("*Tax"));
    }
}
