package app.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextFileManagerTest {

    @AfterAll
    static void dropDefaultFile() {
        // the constructor opens "\text_file.txt" (a tab, then "ext_file.txt") in the working directory
        new File("\text_file.txt").delete();
    }

    @Test
    void databaseRecords(@TempDir Path dir) throws Exception {
        Path db = dir.resolve("database_bank.db");
        TextFileManager m = new TextFileManager();
        m.setFilePath(db.toString());
        for (String line : new String[] {"*Alpha", "100", "5", "*beta", "200"}) {
            m.appendLine(line);
        }
        assertEquals(5, m.countLines());
        assertEquals(List.of(0), m.findLines("*alpha", false));
        assertEquals(List.of(), m.findLines("*alpha", true));
        assertEquals(List.of(3), m.findContainingLines("ET", false));
        assertEquals(List.of(0, 3), m.findLinesStartingWith("*"));
        assertEquals(List.of(3), m.findLinesStartingWithInRange("*", 1, 2));

        m.replaceLine("*gamma", 3);
        assertEquals("*gamma", m.getLine(3));
        m.deleteBlockByLine("*Alpha", "*");
        assertEquals(List.of("*gamma", "200"), Files.readAllLines(db));
    }
}
