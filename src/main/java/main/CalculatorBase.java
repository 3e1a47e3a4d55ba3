package main;

import java.awt.Font;
import java.math.RoundingMode;
import java.util.ArrayList;

import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import javax.swing.JLabel;

import app.format.LayoutApplication;
import app.format.ProxyPageChecker;
import app.format.UpdateChecker;
import app.model.AppPaths;
import app.model.ExcelWriter;
import app.model.HtmlWriter;
import app.model.TextFileManager;
import app.model.WordWriter;

/**
 * Shared base for the calculator windows. It holds the look settings (color, zoom, font), the
 * number settings (rounding, decimals, grouping, pageSize) and the data file paths, and loads them
 * from the layout and config files in the Data folder.
 */
public abstract class CalculatorBase extends LayoutApplication {

	// class instances
	public static ProxyPageChecker pageChecker = new ProxyPageChecker();
	protected UpdateChecker updateChecker = new UpdateChecker();

	// fields
	// check if alert is already shown to the user
	private boolean alertShown = false;
	protected String updateTitle;
	protected String newVersionMessage;
	protected Font defaultFont;
	// zoom level in percent
	protected int zoomPercent = 100;
	// label used to obtain the default font
	private JLabel measureLabel;
	protected String[] fontSizeNames = new String[7];
	// These are the radio-menu items selectable by the user
	protected RadioMenuItem zoom100Item = new RadioMenuItem();
	protected RadioMenuItem zoom125Item = new RadioMenuItem();
	protected RadioMenuItem zoom150Item = new RadioMenuItem();
	protected RadioMenuItem zoom175Item = new RadioMenuItem();
	protected RadioMenuItem zoom200Item = new RadioMenuItem();
	protected RadioMenuItem zoom225Item = new RadioMenuItem();
	protected RadioMenuItem zoom250Item = new RadioMenuItem();
	// stylesheet color
	protected String[] colorLabels = new String[7];
	protected RadioMenuItem blackItem = new RadioMenuItem();
	protected RadioMenuItem blueItem = new RadioMenuItem();
	protected RadioMenuItem brownItem = new RadioMenuItem();
	protected RadioMenuItem greenItem = new RadioMenuItem();
	protected RadioMenuItem orangeItem = new RadioMenuItem();
	protected RadioMenuItem violetItem = new RadioMenuItem();
	protected RadioMenuItem whiteItem = new RadioMenuItem();
	protected ArrayList selectedEntries = new ArrayList();
	protected ArrayList entryLines = new ArrayList();
	protected int pageSize = 10;
	protected int pageCount = 1;
	protected ExcelWriter excelWriter = new ExcelWriter();
	protected HtmlWriter htmlWriter = new HtmlWriter();
	protected TextFileManager textFileManager = new TextFileManager();
	protected WordWriter wordWriter = new WordWriter();
	protected AppPaths appPaths = new AppPaths();
	protected int defaultDecimals = 2;
	protected int defaultPageSize = 100;
	// general paths
	// The folder containing the databases
	protected String dataFolder = "Data";
	// configuration file name
	protected String configFileName = "config.cfg";
	protected String layoutFileName = "layout.cfg";
	// database file names
	protected String bankDbName = "database_bank.db";
	protected String bourseDbName = "database_bourse.db";
	protected String buyAndSellDbName = "database_buyAndSell.db";
	protected String commodityDbName = "database_commodity.db";
	protected String dividingMoneyDbName = "database_dividingMoney.db";
	protected String inflationDbName = "database_inflation.db";
	protected String interestDbName = "database_interest.db";
	protected String internetDbName = "database_internet.db";
	protected String loanDbName = "database_loan.db";
	protected String phoneDbName = "database_phone.db";
	protected String taxDbName = "database_tax.db";

	// application colors
	protected double textRed;
	protected double textGreen;
	protected double textBlue;
	protected double backgroundRed;
	protected double backgroundGreen;
	protected double backgroundBlue;

	protected double textRedDefault;
	protected double textGreenDefault;
	protected double textBlueDefault;
	protected double backgroundRedDefault;
	protected double backgroundGreenDefault;
	protected double backgroundBlueDefault;

	protected ColorPicker textColorPicker;
	protected ColorPicker backgroundColorPicker;

	protected int gap;
	protected int widthUnit;
	protected int heightUnit;

	protected String language = "0";

	protected ArrayList<String> englishStrings = new ArrayList<String>();
	protected ArrayList<String> persianStrings = new ArrayList<String>();
	protected ArrayList<String> fileStrings = new ArrayList<String>();
	protected ArrayList<String> activeStrings = new ArrayList<String>();

	protected boolean useGrouping = true;

	/**
	 * Index 2 stands for HALF_EVEN in loadSettings, matching the rounding mode below.
	 */
	protected int roundingModeIndex = 2;

	protected RoundingMode roundingMode = RoundingMode.HALF_EVEN;

	protected int decimalPlaces = 2;

	/**
	 * The indexes stored in layout.cfg point into colorNames and cssFileNames, and their order
	 * matches the color and zoom radio items. Reordering either array changes what a saved layout
	 * selects.
	 */
	protected String[] colorNames = { "black", "blue", "brown", "green", "orange", "violet", "white" };
	protected String[] cssFileNames = { "100.css", "125.css", "150.css", "175.css", "200.css", "225.css", "250.css" };

	/**
	 * The stylesheet name is the color followed by the zoom file, so the default is
	 * "green175.css". The item selection and the zoom reading match it by prefix and suffix.
	 */
	protected String stylesheetName = colorNames[3] + cssFileNames[3];
	private String stylesheetUrl;

	// when an update is available, show the alert once and then open the program's web page
	protected final void showUpdateAlert() {
		if (updateChecker.isUpdateAvailable() && !alertShown) {
			// Set before showAndWait, so a second call while the dialog is open does not show it
			// again.
			alertShown = true;
			Alert info = new Alert(Alert.AlertType.INFORMATION);
			info.setTitle(updateTitle);
			info.setHeaderText(null);
			info.setContentText(newVersionMessage);

			// set the icon of the dialog
			Stage stage = (Stage) info.getDialogPane().getScene().getWindow();
			// The Alert's dialog pane already sits in its own scene and stage, so the icon can be
			// set there before showing.
			Image image = new Image(this.getClass().getResource("/Photos/dollar.png").toString());
			stage.getIcons().add(image);

			// showAndWait blocks, so the page opens only after the user closes the dialog.
			info.showAndWait();

			// open the webpage
			try {
				// Through the host services, like every other page the program opens: AWT's
				// Desktop cannot browse beside the JavaFX toolkit on Linux.
				getHostServices().showDocument("http://financial-calculator.example/p/financial-calculator.html");
			} catch (Exception exception) {

			}
		}
	}

	// method to read the stylesheet settings from the layout file
	public final void loadStylesheetSettings() {
		// Create all the paths
		try {
			// this path variable points to the folder of the databases,
			// not the folder of the whole application
			String path = AppPaths.getAppDirectory() + AppPaths.fileSeparator() + dataFolder
					+ AppPaths.fileSeparator();

			// layout
			layoutFileName = path + layoutFileName;
			// From here on layoutFileName holds the full path, not just the file name.
			textFileManager.setFilePath(layoutFileName);

			// Cleared so that the color fallback below yields just the color name, not an addition
			// to the previous name.
			stylesheetName = "";

			try {
				// Line 0 holds the color index and line 1 the zoom index, so "1" and "4" give
				// "blue200.css". A non-number or an index outside 0..6 falls back to green or to
				// 175 %, each on its own.
				String line = textFileManager.getLine(0);
				stylesheetName = colorNames[Integer.valueOf(line)];
			} catch (Exception ex) {
				// fallback to the default
				stylesheetName += colorNames[3];
			}

			try {
				String line = textFileManager.getLine(1);
				stylesheetName += cssFileNames[Integer.valueOf(line)];
			} catch (Exception ex) {
				// fallback to the default
				stylesheetName += cssFileNames[3];
			}

			// refresh selected items
			selectMatchingItems();
		} catch (Exception ex) {
			// in case that exception occurs during reading of this
			// file, then the default values are set as the following.
			stylesheetName = colorNames[3] + cssFileNames[3];

			// Reached only when a step outside the two per-line reads fails. The items are set
			// directly to match the green 175 % default.
			greenItem.setSelected(true);
			zoom175Item.setSelected(true);
		}
	}

	// method that selects the radio-items matching the stylesheet name
	protected final void selectMatchingItems() {
		// For stylesheet color
		if (stylesheetName.startsWith(colorNames[0])) {
			blackItem.setSelected(true);
		} else if (stylesheetName.startsWith(colorNames[1])) {
			blueItem.setSelected(true);
		} else if (stylesheetName.startsWith(colorNames[2])) {
			brownItem.setSelected(true);
		} else if (stylesheetName.startsWith(colorNames[3])) {
			greenItem.setSelected(true);
		} else if (stylesheetName.startsWith(colorNames[4])) {
			orangeItem.setSelected(true);
		} else if (stylesheetName.startsWith(colorNames[5])) {
			violetItem.setSelected(true);
		} else if (stylesheetName.startsWith(colorNames[6])) {
			whiteItem.setSelected(true);
		}

		// For stylesheet zoom size
		if (stylesheetName.endsWith(cssFileNames[0])) {
			zoom100Item.setSelected(true);
		} else if (stylesheetName.endsWith(cssFileNames[1])) {
			zoom125Item.setSelected(true);
		} else if (stylesheetName.endsWith(cssFileNames[2])) {
			zoom150Item.setSelected(true);
		} else if (stylesheetName.endsWith(cssFileNames[3])) {
			zoom175Item.setSelected(true);
		} else if (stylesheetName.endsWith(cssFileNames[4])) {
			zoom200Item.setSelected(true);
		} else if (stylesheetName.endsWith(cssFileNames[5])) {
			zoom225Item.setSelected(true);
		} else if (stylesheetName.endsWith(cssFileNames[6])) {
			zoom250Item.setSelected(true);
		}
	}

	// read the zoom factor from the stylesheet name
	protected final void applyZoomFromStylesheet() {
		if (stylesheetName.endsWith(cssFileNames[0])) {
			// 100 %
			zoomPercent = 100;
		} else if (stylesheetName.endsWith(cssFileNames[1])) {
			// 125 %
			zoomPercent = 125;
		} else if (stylesheetName.endsWith(cssFileNames[2])) {
			// 150 %
			zoomPercent = 150;
		} else if (stylesheetName.endsWith(cssFileNames[3])) {
			// 175 %
			zoomPercent = 175;
		} else if (stylesheetName.endsWith(cssFileNames[4])) {
			// 200 %
			zoomPercent = 200;
		} else if (stylesheetName.endsWith(cssFileNames[5])) {
			// 225 %
			zoomPercent = 225;
		} else if (stylesheetName.endsWith(cssFileNames[6])) {
			// 250 %
			zoomPercent = 250;
		} else {
			// A name with no known zoom suffix counts as 100 %, unlike the 175 % layout default.
			zoomPercent = 100;
		}
	}

	// method to set all the fields to their default value
	// used when reading the settings fails
	protected final void resetDefaults() {
		// general application settings
		this.language = "0";
		this.textRed = 0;
		this.textRedDefault = 0;
		this.textGreen = 0;
		this.textGreenDefault = 0;
		this.textBlue = 0;
		this.textBlueDefault = 0;
		this.backgroundRed = 255;
		this.backgroundRedDefault = 255;
		this.backgroundGreen = 255;
		this.backgroundGreenDefault = 255;
		this.backgroundBlue = 255;
		this.backgroundBlueDefault = 255;

		StringBuilder textStyle = new StringBuilder();
		StringBuilder backgroundStyle = new StringBuilder();
		textStyle.append("-fx-text-fill: ").append(formatRgb(textRed, textGreen, textBlue));
		backgroundStyle.append("-fx-background-color: ").append(formatRgb(backgroundRed, backgroundGreen, backgroundBlue));

		this.roundingModeIndex = 2;
		this.decimalPlaces = 2;
		this.useGrouping = true;

		// The fallback is defaultPageSize (100), not the field's initial value of 10.
		this.pageSize = defaultPageSize;
	}

	// method to read the application settings
	// and initialize all the settings, such as the colors, the
	// rounding, the pageSize, etc ..
	public final void loadSettings() {
		// The Swing label only supplies the platform's default font.
		measureLabel = new JLabel();
		defaultFont = measureLabel.getFont();

		// make file paths:
		// concatenation of the directory of the application with the
		// folder of databases

		// Create all the paths
		try {
			String path = AppPaths.getAppDirectory() + AppPaths.fileSeparator() + dataFolder
					+ AppPaths.fileSeparator();
			// Each database name becomes a full path under Data. Before this runs the fields hold
			// the bare file names.
			bankDbName = path + bankDbName;
			bourseDbName = path + bourseDbName;
			buyAndSellDbName = path + buyAndSellDbName;
			commodityDbName = path + commodityDbName;
			dividingMoneyDbName = path + dividingMoneyDbName;
			inflationDbName = path + inflationDbName;
			interestDbName = path + interestDbName;
			internetDbName = path + internetDbName;
			loanDbName = path + loanDbName;
			phoneDbName = path + phoneDbName;
			taxDbName = path + taxDbName;

			// config
			configFileName = path + configFileName;
			// config.cfg is read in this line order: 0 language, 1-3 text red/green/blue, 4-6
			// background red/green/blue, 7 rounding index, 8 decimal places, 9 grouping flag, 10
			// pageSize.
			int fileLine = 0;
			// Read values from the TextFile. If the file is not available
			// or cannot be read, then the value is initialized here to the
			// default value.
			textFileManager.setFilePath(configFileName);

			try {
				// fileLine is incremented when the argument is evaluated, before getLine can fail,
				// so a missing or bad line never shifts the lines after it.
				String line = textFileManager.getLine(fileLine++);
				// An empty line falls back to "0".
				if (line.equals("")) {
					this.language = "0";
				} else {
					this.language = line;
				}
			} catch (Exception ex) {
				this.language = "0";
			}

			try {
				textRedDefault = textRed = Double.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				textRed = 0;
				textRedDefault = 0;
			}
			// Each channel must lie in 0..255 inclusive. Text falls back to 0 (black) and
			// background to 255 (white).
			if (textRed < 0 || textRed > 255) {
				textRed = 0;
				textRedDefault = 0;
			}
			try {
				textGreenDefault = textGreen = Double.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				textGreen = 0;
				textGreenDefault = 0;
			}
			if (textGreen < 0 || textGreen > 255) {
				textGreen = 0;
				textGreenDefault = 0;
			}

			try {
				textBlueDefault = textBlue = Double.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				textBlue = 0;
				textBlueDefault = 0;
			}
			if (textBlue < 0 || textBlue > 255) {
				textBlue = 0;
				textBlueDefault = 0;
			}

			try {
				backgroundRedDefault = backgroundRed = Double.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				backgroundRed = 255;
				backgroundRedDefault = 255;
			}
			if (backgroundRed < 0 || backgroundRed > 255) {
				backgroundRed = 255;
				backgroundRedDefault = 255;
			}
			try {
				backgroundGreenDefault = backgroundGreen = Double.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				backgroundGreen = 255;
				backgroundGreenDefault = 255;
			}
			if (backgroundGreen < 0 || backgroundGreen > 255) {
				backgroundGreen = 255;
				backgroundGreenDefault = 255;
			}
			try {
				backgroundBlueDefault = backgroundBlue = Double.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				backgroundBlue = 255;
				backgroundBlueDefault = 255;
			}
			if (backgroundBlue < 0 || backgroundBlue > 255) {
				backgroundBlue = 255;
				backgroundBlueDefault = 255;
			}

			StringBuilder textStyle = new StringBuilder();
			StringBuilder backgroundStyle = new StringBuilder();
			textStyle.append("-fx-text-fill: ").append(formatRgb(textRed, textGreen, textBlue));
			backgroundStyle.append("-fx-background-color: ").append(formatRgb(backgroundRed, backgroundGreen, backgroundBlue));

			// The index maps as 0 CEILING, 1 UP, 2 HALF_EVEN, 3 DOWN, 4 FLOOR.
			try {
				roundingModeIndex = Integer.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				roundingModeIndex = 2;
			}
			// initialize the rounding mode
			switch (roundingModeIndex) {
			// down
			case 3:
				roundingMode = RoundingMode.DOWN;
				break;
			// ceiling
			case 0:
				roundingMode = RoundingMode.CEILING;
				break;
			// floor
			case 4:
				roundingMode = RoundingMode.FLOOR;
				break;
			// half-even
			case 2:
				roundingMode = RoundingMode.HALF_EVEN;
				break;

			// up
			case 1:
				roundingMode = RoundingMode.UP;
				break;

			// Any other number, such as 5 or -1, is reset to index 2 so the index and the mode
			// stay in step.
			default:
				roundingModeIndex = 2;
				roundingMode = RoundingMode.HALF_EVEN;
			}

			try {
				decimalPlaces = Integer.valueOf(textFileManager.getLine(fileLine++));
			} catch (Exception ex) {
				decimalPlaces = defaultDecimals;
			}
			// Accepted range is 0..50 places; outside it the default of 2 is used.
			if (decimalPlaces < 0 || decimalPlaces > 50) {
				decimalPlaces = defaultDecimals;
			}
			try {
				String line = textFileManager.getLine(fileLine++);
				// Only the exact text "0" turns digit grouping off; any other text, including an empty
				// line, turns it on.
				if (line.equals("0")) {
					useGrouping = false;
				} else {
					useGrouping = true;
				}
			} catch (Exception ex) {
				useGrouping = true;
			}
			// This is the last line, so fileLine is not advanced.
			try {
				pageSize = Integer.valueOf(textFileManager.getLine(fileLine));
			} catch (Exception ex) {
				pageSize = defaultPageSize;
			}
			// Accepted range is 10..1000; outside it, or when unreadable, pageSize becomes 100.
			if (pageSize < 10 || pageSize > 1000) {
				pageSize = defaultPageSize;
			}
		} // catch exception
		catch (Exception ex) {
			// in case that exception occurs during reading of this
			// file, then the default values are set as the following.

			resetDefaults();
		}
	}

	/**
	 * Builds a CSS rgb() value from a JavaFX Color, whose channels run from 0 to 1. Unlike
	 * formatRgb it adds no semicolon.
	 */
	protected static String colorToRgbString(Color color) {
		double red = 255 * color.getRed();
		double green = 255 * color.getGreen();
		double blue = 255 * color.getBlue();
		return String.format("rgb(" + red + ", " + green + ", " + blue + ")");
	}

	/**
	 * Takes channels already in 0..255 and ends with ";" for an inline style, so (0, 0, 0) gives
	 * "rgb(0.0, 0.0, 0.0);".
	 */
	private static String formatRgb(double red, double green, double blue) {
		return String.format("rgb(" + red + ", " + green + ", " + blue + ");");
	}

	// applies the current stylesheet to the given scene
	protected final void applyStylesheet(Scene scene) {
		// clear all current styles, in order to replace them with the recent
		// global settings
		scene.getStylesheets().clear();
		// Stylesheet
		stylesheetUrl = Financial_Calculator.class.getClassLoader().getResource(stylesheetName).toExternalForm();
		// Apply the stylesheet to the scene
		scene.getStylesheets().add(stylesheetUrl);

	}
}
