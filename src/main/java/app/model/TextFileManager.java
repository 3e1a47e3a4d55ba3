package app.model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.stream.Stream;

/**
 * Utilities to write to, and read from, text files
 */
public final class TextFileManager
{
    /**
     * The location of the specified file
     */
    private String filePath;

    /**
     * The find methods store the indexes of the lines they match here. Since the actions are similar, their line
     * information is stored the same way.
     */
    private ArrayList matchLines;

    /**
     * Writes to filePath
     */
    private BufferedWriter writer;

    /**
     * Print writer wrapping a writer of filePath
     */
    private PrintWriter printWriter = null;

    /**
     * Writer opened when the file is reset
     */
    private BufferedWriter pathWriter;

    /**
     * The number of lines counted by countLines()
     */
    private long lineCount;

    /**
     * Opens the default text file for appending
     */
    public TextFileManager()
    {
        filePath = "\\text_file.txt";
        try
        {
            // Opens in append mode. If opening fails, writer and printWriter stay null.
            writer = new BufferedWriter(new FileWriter(filePath, true));
            printWriter = new PrintWriter(writer);
        } catch (Exception e)
        {
        }
        matchLines = new ArrayList<Integer>();
        lineCount = 0;
    }

    /**
     * Sets path of the text file and opens it for appending
     *
     * @param path The absolute filepath
     */
    public void setFilePath(String path)
    {
        try
        {
            this.filePath = path;
            // The writers of the previous path are closed first. Later reads and writes use the
            // new path, in UTF-8 append mode. Any failure is rethrown unchecked.
            if (writer != null)
                writer.close();
            if (printWriter != null)
                printWriter.close();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.filePath, true), "UTF-8"));
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Returns file path.
     *
     * @return Absolute path
     */
    public String getFilePath()
    {
        return this.filePath;
    }

    /**
     * Creates a new specified file, or replaces it if it already exists using a blank string
     *
     * @param path The absolute file path
     * @throws IOException Indicates the problems with file I/O.
     */
    public void resetFile(String path) throws IOException
    {
        if (!path.equals(""))
        {
            // delete old file if it exists:
            deleteFile(path);
            // newBufferedWriter with default options creates the file, or truncates it to zero
            // length.
            this.pathWriter = Files.newBufferedWriter(Paths.get(path), Charset.forName("UTF8"));
            this.printWriter = new PrintWriter(this.pathWriter, true);
            // A second append-mode writer on the same path. appendLine writes through this one.
            this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path, true), "UTF-8"));
        }
    }

    /**
     * Delete a specified file
     *
     * @param filePath The absolute path
     * @return Successful operation
     */
    public boolean deleteFile(String filePath)
    {
        closeWriters();
        boolean deleted = false;
        try
        {
            File file = new File(filePath);
            deleted = file.delete();
        } catch (Exception e)
        {
        }
        return deleted;
    }

    /**
     * Writes one file's lines to another
     *
     * @param sourceFile The file containing lines to be copied
     * @param destFile   The file to copy to
     */
    private static void appendFileContents(String sourceFile, String destFile) throws IOException
    {
        if (!sourceFile.equals(""))
        {
            FileChannel destChannel = new FileOutputStream(destFile, true).getChannel();
            FileChannel sourceChannel = new FileInputStream(sourceFile).getChannel();
            // Writes at position destChannel.size(), the current end of the destination, so the
            // source bytes follow what is already there.
            destChannel.transferFrom(sourceChannel, destChannel.size(), sourceChannel.size());
            sourceChannel.close();
            destChannel.close();
        }
    }

    /**
     * Appends a line of text to the file.
     *
     * @param line text to be written to the file
     */
    public void appendLine(String line)
    {
        try
        {
            // deleteFile and closeWriters leave no writer; the file is opened again for appending.
            if (writer == null)
                setFilePath(filePath);
            writer.write(line);
            writer.newLine();
            // Flushing after every line makes the text visible to the readers that find and count
            // methods open on the same path.
            writer.flush();
        } catch (Exception e)
        {
            throw sneakyThrow(e);
        }
    }

    /**
     * Counts lines in the current file.
     *
     * @return The number of lines in the file.
     */
    public long countLines()
    {
        lineCount = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String line = null;
            // readLine also counts a last line with no trailing newline. An empty file gives 0.
            while ((line = reader.readLine()) != null)
                lineCount++;
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return lineCount;
    }

    /**
     * Finds lines matching the given text
     *
     * @param text          search term
     * @param caseSensitive Search is case-dependent
     * @return indexes of matching lines
     */
    public ArrayList findLines(String text, boolean caseSensitive)
    {
        // Both the term and each row are lowercased with the default locale, so they are folded
        // the same way.
        if (!caseSensitive)
        {
            // compare the lowercase version of the line to the lowercase version of the search term
            text = text.toLowerCase();
        }
        // Every find method returns this same list and clears it at the start of its next call. A
        // result kept by a caller is emptied or overwritten by the next search.
        matchLines.clear();
        // track the line of matching text
        int line_index = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String row = null;
            // read lines to negate the effects of a ufeff character.
            while ((row = reader.readLine()) != null)
            {
                // InputStreamReader keeps a leading U+FEFF as a character. It is dropped from the
                // first line only (line_index is still -1 there), so that line can equal or start
                // with the search term.
                if (line_index == -1 && row.startsWith("\uFEFF"))
                {
                    row = row.substring(1);
                }
                line_index++;

                if (!caseSensitive)
                {
                    row = row.toLowerCase();
                }
                // An empty search term matches only empty lines.
                if (row.equals(text))
                {
                    matchLines.add(line_index);
                }
            }
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return matchLines;
    }

    /**
     * Finds lines matching the given text, within range
     *
     * @param text          search term
     * @param caseSensitive Search is case-dependent
     * @param startMatch    first match returned
     * @param endMatch      match after the last one returned
     * @return indexes of matching lines
     */
    public ArrayList findLinesInRange(String text, boolean caseSensitive, int startMatch, int endMatch)
    {
        if (!caseSensitive)
        {
            // compare the lowercase version of the line to the lowercase version of the search term
            text = text.toLowerCase();
        }
        matchLines.clear();
        // track the line of matching text
        int line_index = -1;
        int match_index = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String row = null;
            // read lines to negate the effects of a ufeff character.
            while ((row = reader.readLine()) != null)
            {
                if (line_index == -1 && row.startsWith("\uFEFF"))
                {
                    row = row.substring(1);
                }
                line_index++;

                if (!caseSensitive)
                {
                    row = row.toLowerCase();
                }
                if (row.equals(text))
                {
                    match_index++;
                    // The range counts matches, not file lines. startMatch is inclusive and endMatch
                    // exclusive, both zero-based. Example: matches on lines 2, 5, 9 and 12 with
                    // startMatch 1 and endMatch 3 return [5, 9]. Reading stops at the fourth match,
                    // where match_index is 3. If endMatch is not above startMatch, nothing is
                    // returned.
                    if (match_index >= startMatch && match_index < endMatch)
                    {
                        matchLines.add(line_index);
                    }
                    // Stops reading once the range is passed, so the rest of the file is not read.
                    if (match_index >= endMatch)
                    {
                        break;
                    }

                }
            }
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return matchLines;
    }

    /**
     * Finds lines CONTAINING the given text, within range
     *
     * @param contained     search term
     * @param caseSensitive Search is case-dependent
     * @param startMatch    first match returned
     * @param endMatch      match after the last one returned
     * @return indexes of matching lines
     */
    public ArrayList findContainingLinesInRange(String contained, boolean caseSensitive, int startMatch, int endMatch)
    {
        if (!caseSensitive)
        {
            // compare the lowercase version of the line to the lowercase version of the search term
            contained = contained.toLowerCase();
        }
        matchLines.clear();
        // track the line of matching text
        int line_index = -1;
        int match_index = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String row = null;
            // read lines to negate the effects of a ufeff character.
            while ((row = reader.readLine()) != null)
            {
                if (line_index == -1 && row.startsWith("\uFEFF"))
                {
                    row = row.substring(1);
                }
                line_index++;

                if (!caseSensitive)
                {
                    row = row.toLowerCase();
                }
                if (row.contains(contained))
                {
                    match_index++;
                    // Same match-counting range as findLinesInRange, but a line matches when it
                    // contains the term.
                    if (match_index >= startMatch && match_index < endMatch)
                    {
                        matchLines.add(line_index);
                    }
                    if (match_index >= endMatch)
                    {
                        break;
                    }

                }
            }
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return matchLines;
    }

    /**
     * Finds lines beginning with a specified prefix (case-dependent)
     *
     * @param startText The prefix to search
     * @return List containing indexes of matching lines in the file (empty if no match is found)
     */
    public ArrayList findLinesStartingWith(String startText)
    {
        matchLines.clear();
        // track the line of matching text
        int line_index = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String row = null;
            // read lines to negate the effects of a ufeff character.
            while ((row = reader.readLine()) != null)
            {
                if (line_index == -1 && row.startsWith("\uFEFF"))
                {
                    row = row.substring(1);
                }
                line_index++;
                // Case-dependent. An empty prefix matches every line.
                if (row.startsWith(startText))
                {
                    matchLines.add(line_index);
                }
            }
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return matchLines;
    }

    /**
     * Finds lines beginning with a specified prefix, within range (case-dependent)
     *
     * @param startText The prefix to search
     * @param startMatch first match returned
     * @param endMatch   match after the last one returned
     * @return List containing indexes of matching lines in the file (empty if no match is found)
     */
    public ArrayList findLinesStartingWithInRange(String startText, int startMatch, int endMatch)
    {
        matchLines.clear();
        // track the line of matching text
        int line_index = -1;
        int match_index = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String row = null;
            // read lines to negate the effects of a ufeff character.
            while ((row = reader.readLine()) != null)
            {
                if (line_index == -1 && row.startsWith("\uFEFF"))
                {
                    row = row.substring(1);
                }
                line_index++;
                if (row.startsWith(startText))
                {
                    match_index++;
                    // Same match-counting range as findLinesInRange, using a case-dependent prefix
                    // test.
                    if (match_index >= startMatch && match_index < endMatch)
                    {
                        matchLines.add(line_index);
                    }
                    if (match_index >= endMatch)
                    {
                        break;
                    }
                }
            }
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return matchLines;
    }

    /**
     * Delete the line matching startLine and the following lines up to the line beginning with endPrefix, which is
     * kept
     *
     * @param startLine     beginning of block to be deleted
     * @param endPrefix     start of the line that ends the block
     * @return  Operation was successful
     * @throws IOException IOException error
     */
    public boolean deleteBlockByLine(String startLine, String endPrefix) throws IOException
    {
        //closes file
        closeWriters();
        File inputFile = new File(filePath);
        // The temp file sits beside the target, with "temp" added to the name.
        File tempFile = new File(filePath + "temp");
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "UTF8"));
        BufferedWriter tempWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile, true), "UTF-8"));
        String currentLine = reader.readLine();

        //As long as file has contents
        while (currentLine != null)
        {
            // trim the line when comparing with startLine
            while (currentLine != null && !currentLine.trim().equals(startLine))
            {
                tempWriter.write(currentLine);
                tempWriter.newLine();
                currentLine = reader.readLine();
            }
            if (currentLine != null)
            {
                // Skips the start line itself so it is not written.
                currentLine = reader.readLine();
            }
            // Drops lines until one starts with endPrefix, untrimmed. If no such line follows,
            // everything from the start line to the end is removed.
            while(currentLine != null && !currentLine.startsWith(endPrefix))
            {
                currentLine = reader.readLine();
            }
            // Copies the end-marker line and the rest of the file. currentLine is then null, so
            // the outer loop ends after one pass and only the first block is removed.
            while (currentLine != null)
            {
                tempWriter.write(currentLine);
                tempWriter.newLine();
                currentLine = reader.readLine();
            }
        }
        tempWriter.close();
        reader.close();

        //Delete old file
        resetFile(filePath);

        //Copy the kept lines back and delete the temp file
        appendFileContents(filePath + "temp", filePath);
        // Returns whether the temp file could be deleted, not whether a block was found.
        // deleteFile also closes the writers resetFile just opened.
        return deleteFile(filePath + "temp");
    }

    /**
     * Delete the line starting with startPrefix and the following lines up to the line beginning with endPrefix,
     * which is kept
     *
     * @param startPrefix   start line starts with
     * @param endPrefix     end line starts with
     * @return  Operation was successful
     * @throws IOException IOException error
     */
    public boolean deleteBlockByPrefix(String startPrefix, String endPrefix) throws IOException
    {
        //closes file
        closeWriters();
        File inputFile = new File(filePath);
        File tempFile = new File(filePath + "temp");
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "UTF8"));
        BufferedWriter tempWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile, true), "UTF-8"));
        String currentLine = reader.readLine();

        //As long as file has contents
        while (currentLine != null)
        {
            // This runs once, on the first line read. The U+FEFF is stripped from the text written
            // out, so the rewritten file starts without it.
            if (currentLine.startsWith("\uFEFF"))
            {
                currentLine = currentLine.substring(1);
            }

            // trim the line when comparing with startPrefix
            while (currentLine != null && !currentLine.trim().startsWith(startPrefix))
            {
                    tempWriter.write(currentLine);
                    tempWriter.newLine();
                    currentLine = reader.readLine();
            }
            if (currentLine != null)
            {
                currentLine = reader.readLine();
            }
            while(currentLine != null && !currentLine.startsWith(endPrefix))
            {
                currentLine = reader.readLine();
            }
            while (currentLine != null)
            {
                tempWriter.write(currentLine);
                tempWriter.newLine();
                currentLine = reader.readLine();
            }
        }
        tempWriter.close();
        reader.close();

        //Delete old file
        resetFile(filePath);

        //Copy the kept lines back and delete the temp file
        appendFileContents(filePath + "temp", filePath);
        return deleteFile(filePath + "temp");
    }

    /**
     * Replaces the line at line_index with the given string.
     *
     * @param replacement The replacement text
     * @param line_index    The index of the match
     * @return  Operation was successful
     */
    public boolean replaceLine(String replacement, int line_index)
    {
        try
        {
            //closes file
            closeWriters();
            int index = 0;

            File inputFile = new File(filePath);
            File tempFile = new File(filePath+"temp");
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "UTF8"));
            BufferedWriter tempWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile, true), "UTF-8"));
            String currentLine;

            // Write to new file
            while (index < line_index)
            {
                currentLine = reader.readLine();
                if (currentLine == null)
                    break;
                tempWriter.write(currentLine);
                tempWriter.newLine();
                index++;
            }
            if (index == line_index)
            {
                // advance one line ahead and add the replacement in its place:
                currentLine = reader.readLine();
                // When line_index equals the line count there is no line to replace, and the
                // replacement is not appended. The old line, including a leading U+FEFF on line 0,
                // is dropped.
                if (currentLine != null)
                {
                    tempWriter.write(replacement);
                    tempWriter.newLine();
                }
            }
            // read the rest of the file
            while ((currentLine = reader.readLine()) != null)
            {
                tempWriter.write(currentLine);
                tempWriter.newLine();
            }
            tempWriter.close();
            reader.close();

            //Delete old file
            deleteFile(filePath);

            //Move the temp file into place; the temp file is gone once it has moved
            boolean moved = tempFile.renameTo(inputFile);
            deleteFile(filePath + "temp");
            return moved;
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Finds lines containing entered text
     *
     * @param text          search term
     * @param caseSensitive Search is case-dependent
     * @return indexes of matching lines, empty if no match
     */
    public ArrayList findContainingLines(String text, boolean caseSensitive)
    {
        if (!caseSensitive)
        {
            // compare the lowercase version of the line to the lowercase version of the search term
            text = text.toLowerCase();
        }
        matchLines.clear();
        // track the line of matching text
        int line_index = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "UTF8")))
        {
            String row = null;
            // read lines to negate the effects of a ufeff character.
            while ((row = reader.readLine()) != null)
            {
                if (line_index == -1 && row.startsWith("\uFEFF"))
                {
                    row = row.substring(1);
                }
                line_index++;

                if (!caseSensitive)
                {
                    row = row.toLowerCase();
                }
                // An empty search term is contained in every line, so every index is returned.
                if (row.contains(text))
                {
                    matchLines.add(line_index);
                }
            }
        } catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
        return matchLines;
    }

    /**
     * Closes open writers for the current text file.
     */
    public void closeWriters()
    {
        try
        {
            // Each writer has its own try, so one that fails to close leaves the others to be
            // closed.
            if (writer != null)
            {
                writer.close();
            }
            writer = null;
        } catch (Exception e)
        {
        }
        try
        {
            if (printWriter != null)
            {
                printWriter.close();
            }
            printWriter = null;
        } catch (Exception e)
        {
        }
        try
        {
            if (pathWriter != null)
            {
                pathWriter.close();
            }
            pathWriter = null;
        } catch (Exception e)
        {
        }
        System.gc();
    }

    /**
     * Gets a specified line index
     *
     * @param lineIndex Row position within file
     * @return Contents of the specified line in the file
     */
    public String getLine(int lineIndex) {
        // Files.lines decodes as UTF-8. findFirst().get() throws NoSuchElementException when
        // lineIndex is at or past the last line. A negative lineIndex makes skip throw
        // IllegalArgumentException.
        try (Stream<String> linesStream = Files.lines(Paths.get(this.filePath))) {
            // Use the skip operation to skip the preceding lines and findFirst
            // to find the next one.
            String target = linesStream.skip(lineIndex).findFirst().get();
            // replace ufeff character if present
            if (lineIndex == 0 && target.startsWith("\uFEFF"))
            {
                // U+FEFF can only lead the first line, so it is stripped only for index 0.
                target = target.substring(1);
            }
            return target;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at run time, so a checked exception passes through
        // without being declared. The return type lets callers write "throw sneakyThrow(ex)" so
        // the compiler sees that branch end.
        throw (T) thrown;
    }
}
