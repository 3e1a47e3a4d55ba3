/*
 * Builds an HTML page from the collected lines, one paragraph each, taking the page background,
 * text color, font family and size from the setters. The path, both colors and the font must be
 * set before write. setFilePath keeps lines added earlier, so repeated writes repeat them.
 */
package app.model;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.util.ArrayList;

public final class HtmlWriter {

	private TextFileManager writer = new TextFileManager();
	private String filePath;
	private ArrayList lines = new ArrayList();
	private String fontFamily;
	private int fontSize;
	private Color textColor;
	private Color backgroundColor;

	public final void addLine(String line) {
		lines.add(line);
	}

	public final void setFilePath(String path) {
		this.filePath = path;
		writer.setFilePath(filePath);
	}

	public final void setFont(Font font, int zoom) {
		fontFamily = font.getFontName();
		// This is the same zoom scaling as the other writers, written out in points: 10 at zoom
		// 150 gives 15pt.
		fontSize = font.getSize() * zoom / 100;
	}

	public final void setTextColor(Color color) {
		textColor = color;
	}

	public final void setBackgroundColor(Color color) {
		backgroundColor = color;
	}

	public final void write() throws IOException {
		// An empty or unset path leaves the file untouched.
		if (filePath == null || filePath.equals(""))
			return;
		// The file is reset through the shared TextFileManager before any line is appended.
		writer.resetFile(filePath);
		try {
			writer.appendLine("<!DOCTYPE html>");
			writer.appendLine("<html>");
			writer.appendLine("<body style=\"background-color:rgb("
					+ backgroundColor.getRed() + "," + backgroundColor.getGreen()
					+ "," + backgroundColor.getBlue() + ")\">");
			writer.appendLine("<head>");
			writer.appendLine("<style>");
			writer.appendLine("p  {");
			writer.appendLine("color:rgb(" + textColor.getRed() + ","
					+ textColor.getGreen() + "," + textColor.getBlue() + ");");
			writer.appendLine("font-family:" + fontFamily + ";");
			writer.appendLine("font-size:" + fontSize + "pt;");
			writer.appendLine("}");
			writer.appendLine("</style>");
			writer.appendLine("</head>");
			writer.appendLine("<body>");
			for (int i = 0; i < lines.size(); i++)
				writer.appendLine("<p>" + escapeHtml((String) lines.get(i)) + "</p>");
			writer.appendLine("</body>");
			writer.appendLine("</html>");
		} finally {
			// The writers are closed whether or not appending failed; a failure still reaches the
			// caller.
			writer.closeWriters();
		}
	}

	// Escapes characters that would otherwise be read as markup
	private static String escapeHtml(String text) {
		if (text == null)
			return null;
		// Ampersands are replaced first. Otherwise the & in a produced &lt; would be escaped again
		// to &amp;lt;.
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;");
	}
}
