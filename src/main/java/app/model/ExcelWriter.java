/*
 * Collects text lines and writes them as an .xls (HSSF) workbook, one line per row in the first
 * column of a single sheet. Callers set the path first, since setFilePath drops lines added
 * earlier, then add lines and set the font and both colors before calling save. Every cell shares
 * one style, whose colors are mapped to the nearest palette entries.
 */
package app.model;

import java.awt.Color;
import java.awt.Font;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class ExcelWriter {

	private String filePath = "";
	private ArrayList lines = new ArrayList();
	private ArrayList cells = new ArrayList();
	private String fontName = "";
	private int fontSize = 0;
	private String sheetName = "appuser";
	private Color fontColor;
	private Color fillColor;
	private int columnWidth = 10000;

	public final void addLine(String line) {
		lines.add(line);
	}

	public final void setFilePath(String path) {
		filePath = path;
		lines.clear();
	}

	public final void setFont(Font font, int zoom) {
		fontName = font.getFontName();
		// The size is scaled by a zoom percentage using integer division: 11 at zoom 90 gives
		// 990/100 = 9, and 12 at zoom 5 gives 0, which makes save skip.
		fontSize = font.getSize() * zoom / 100;
	}

	public final void setFontColor(Color color) {
		fontColor = color;
	}

	public final void setFillColor(Color color) {
		fillColor = color;
	}

	public final void save() {
		// With no font or no path, nothing is written and no error is raised.
		if (fontName.equals("") || fontSize == 0 || filePath.equals(""))
			return;
		HSSFWorkbook wb = new HSSFWorkbook();
		Sheet sheet = wb.createSheet(sheetName);
		CellStyle cs = wb.createCellStyle();
		org.apache.poi.ss.usermodel.Font font = wb.createFont();
		font.setFontHeightInPoints((short) fontSize);
		font.setFontName(fontName);
		final HSSFPalette palette = wb.getCustomPalette();
		// The workbook palette holds indexed colors only, so the RGB value is replaced by the
		// index of the most similar entry.
		font.setColor((palette.findSimilarColor(fontColor.getRed(),
				fontColor.getGreen(), fontColor.getBlue())).getIndex());
		cs.setFont(font);
		cs.setFillForegroundColor((palette.findSimilarColor(fillColor.getRed(),
				fillColor.getGreen(), fillColor.getBlue())).getIndex());
		cs.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		sheet.setColumnWidth(0, columnWidth);
		// Cleared so that index i in cells matches row i for this save.
		cells.clear();
		for (int i = 0; i < lines.size(); i++) {
			final Row row = sheet.createRow(i);
			final Cell cell = row.createCell(0);
			cell.setCellStyle(cs);
			cells.add(cell);
			((Cell) cells.get(i)).setCellValue((String) lines.get(i));
		}
		// The stream and the workbook are closed whether or not writing succeeds.
		try (wb; FileOutputStream fileOut = new FileOutputStream(filePath)) {
			wb.write(fileOut);
		} catch (Exception e) {
			// Checked I/O errors reach the caller unwrapped, even though save declares none.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
