/*
 * Writes the collected lines into a .docx document as one right-to-left, right-aligned paragraph
 * in a single font and color. Callers set the path first, since setFilePath drops earlier lines,
 * then add lines and set the font and color before save.
 */
package app.model;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public final class WordWriter {

	private String filePath = "";
	private ArrayList lines = new ArrayList();
	private String fontFamily = "";
	private int fontSize = 0;
	private String colorHex;

	public final void addLine(String line) {
		lines.add(line);
	}

	public final void setFilePath(String path) {
		filePath = path;
		lines.clear();
	}

	public final void setFont(Font font, int zoom) {
		fontFamily = font.getFontName();
		fontSize = font.getSize() * zoom / 100;
	}

	public final void setColor(Color color) {
		// getRGB carries alpha in the top byte, so it is masked off and the hex is left-padded to
		// six digits: blue 0xFF0000FF becomes ff, then 0000ff.
		colorHex = Integer.toHexString(color.getRGB() & 0x00ffffff);
		while (colorHex.length() < 6)
			colorHex = "0" + colorHex;
	}

	public final void save() {
		if (fontFamily.equals("") || fontSize == 0 || filePath.equals(""))
			return;
		final XWPFDocument doc = new XWPFDocument();
		// The file is opened before the document is built, so it exists even if a later step
		// throws. The stream and the document are closed either way.
		try (doc; FileOutputStream out = new FileOutputStream(new File(filePath))) {
			final XWPFParagraph paragraph = doc.createParagraph();
			final XWPFRun run = paragraph.createRun();
			run.setFontFamily(fontFamily);
			run.setFontSize(fontSize);
			run.setColor(colorHex);
			final Iterator iterator = lines.iterator();
			while (iterator.hasNext()) {
				final String line = (String) iterator.next();
				// All lines share one run, each followed by a break, so the output also ends with
				// a break after the last line.
				run.setText(line);
				run.addCarriageReturn();
			}
			// right-to-left paragraph
			if (paragraph.getCTP().getPPr() == null)
				paragraph.getCTP().addNewPPr();
			if (paragraph.getCTP().getPPr().getBidi() == null)
				paragraph.getCTP().getPPr().addNewBidi();
			paragraph.setAlignment(ParagraphAlignment.RIGHT);
			doc.write(out);
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
