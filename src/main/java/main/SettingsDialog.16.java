package main;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;
import javafx.stage.FileChooser;
import javafx.stage.FileChooser.ExtensionFilter;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * Shared dialog helpers: file choosers for opening and saving, record lookup by page, and the help
 * window.
 */
public abstract class SettingsDialog extends AppWindowBase {

	private boolean filterByName = false;

	// Looks up the record id at the given offset of the given page, either among the records matching the name or among all records.
	private int findRecordId(final String name, final String page, final int offset) {
		// This runs before filterByName is read, so the branch below sees the mode currently
		// selected.
		applySelectedMode();
		// Pages count from 1, so page "3" with offset 2 gives index 2 * C + 2. A page string that
		// is not a whole number throws NumberFormatException.
		int recordId = offset, index = (Integer.valueOf(page) - 1) * C + recordId;
		// Each query asks for the one-row range [index, index + 1), and get(0) takes that row. An
		// index past the last record leaves nothing to read at 0.
		if (filterByName)
			recordId = (Integer) database.queryMatching(name, true, index, index + 1).get(0);
		else
			recordId = (Integer) database.query("*", index, index + 1).get(0);
		return recordId;
	}

	// Only the first extension is used as filter and as default suffix.
	private static String chooseFileToOpen(final Stage owner,
			final String title, final String description, final String... extensions) {
		FileChooser chooser;
		chooser = new FileChooser();
		// At least one extension is required; an empty varargs array throws
		// ArrayIndexOutOfBoundsException here.
		String extension = extensions[0];
		chooser.getExtensionFilters().add(new ExtensionFilter(description,
				extension));
		try {
			// If the application directory cannot be resolved because of an encoding error, the
			// chooser starts in the user's home directory instead.
			chooser.setInitialDirectory(new File(AppPaths.current.getAppDirectory()));
		} catch (UnsupportedEncodingException e) {
			chooser.setInitialDirectory(new File(System.getProperty("user.home")));
		}
		chooser.setTitle(title);
		File file;
		// Null means the dialog was cancelled, and no path is built.
		if ((file = chooser.showOpenDialog(owner)) == null)
			return null;
		else {
			String absolutePath = file.getAbsolutePath();
			// substring(1) drops the leading '*' of a pattern such as "*.txt", leaving ".txt". So
			// "notes" becomes "notes.txt" and "notes.txt" stays as it is.
			if (absolutePath.endsWith(extensions[0].substring(1)))
				return absolutePath;
			return (absolutePath + extensions[0].substring(1));
		}
	}

	/**
	 * The descriptions list is read by the same index as extensions, so it needs at least as many
	 * entries. Each extension is expected in "*.ext" form. Returns null on cancel or when a
	 * directory is chosen.
	 */
	private String chooseFileToSave(final Stage owner, final String title,
			final String initialFileName, final ArrayList descriptions,
			final ArrayList extensions) {
		FileChooser chooser;
		chooser = new FileChooser();
		for (int i = 0; i < extensions.size(); i++) {
			chooser.getExtensionFilters().add(new ExtensionFilter(
					(String) descriptions.get(i), (String) extensions
							.get(i)));
		}
		try {
			chooser.setInitialDirectory(new File(AppPaths.current.getAppDirectory()));
		} catch (UnsupportedEncodingException e) {
			chooser.setInitialDirectory(new File(System.getProperty("user.home")));
		}
		chooser.setTitle(title);
		chooser.setInitialFileName(initialFileName);
		File file;
		if (((file = chooser.showSaveDialog(owner)) != null)
				&& (!file.isDirectory())) {
			String absolutePath = file.getAbsolutePath();
			// A path that already ends with any listed extension is returned unchanged. Otherwise
			// the first extension is used as the default.
			for (String extension : (ArrayList<String>) extensions)
				if (absolutePath.endsWith(extension.substring(1)))
					return absolutePath;
			// This only runs when a suffix is being appended. Any exception is ignored, and the
			// extended path is returned whether or not preparation succeeded.
			try {
				database
						.prepareOutputFile(absolutePath
								+ ((String) extensions.get(0)).substring(1));
			} catch (Exception e) {
			}
			return (absolutePath + ((String) extensions.get(0)).substring(1));
		} else
			return null;
	}

	/**
	 * Opens the help window with a support link at the top, fixed help text in the middle and a
	 * close button at the bottom. Each call creates a new stage.
	 */
	protected final void showHelpWindow(final Modality modality) {
		Hyperlink supportLink;
		(supportLink = new Hyperlink())
				.setText("Support page: www.facebook.com/example.support.page");
		supportLink.setFocusTraversable(false);
		supportLink.setOnAction(new OpenFacebookHandler(this));
		TextArea helpArea;
		(helpArea = new TextArea()).setPrefRowCount(10);
		helpArea.setPrefColumnCount(20);
		helpArea.setWrapText(true);
		helpArea.setText(
				"It is a simple program, but this program uses the most accurate methods for financial calculations.\r\n"
						+ "By this program, you could have a variety of financial calculations more accurate than normal programs.\r\n"
						+ "This program shows large numbers rather than in exponential form.\r\n"
						+ "However, still there are some limits; for example, very large numbers (more than 200 digits) cannot be accept as a data input.\r\n"
						+ "This program can translate to any language. However, \"View Help\" and \"About this program\" will be in English.\r\n"
						+ "\"About this program\" helps you to know about producer and new programs by blogs or social media.\r\n"
						+ "\"View Help\" helps you to have general idea about this program. However, for more information about this program, go to support page on Facebook.\r\n"
						+ "This program has two official languages (English and Persian) which you could use them for creating translation language file.\r\n"
						+ "Go to Settings and select one of the official languages, and click \"Save as...\" button to save the official language. Then, simply create a text file like the official language and set that file as a translated language. Translated file must have enough lines; otherwise, the program will not be translate and will be in English.\r\n"
						+ "This program is designed to be easy to understand and suitable for any user. This program detects the resolution of screen and you do not need to worry about your small or large display.\r\n"
						+ "You also can change font size and colors of this program.\r\n"
						+ "This program uses default font of your system. However, since fonts are not compatible to all languages, if your language is not displayed correctly, change default font of your system.\r\n"
						+ "You could save the result of the calculation into the text file or save it into the database of the program, which is on top of each section.\r\n"
						+ "You could change text color of output file. However, some output files will remain in their normal colors.\r\n"
						+ "If you click database, you could see list of items, which added to the database. Every new item will be add to end of the database and you could set same name to items too. Although that is not recommended!\r\n"
						+ "Try to keep your database as small as possible to have fast loading.\r\n"
						+ "This program uses two types of commission or rate. One of them is in percent (%) and other one is in quantity ($). In quantity, always a fixed amount is the quantity of commission or rate but in percent type, it depends on your amount.\r\n"
						+ "This program has 11 parts for 11 different financial calculations.\r\n"
						+ "Bank:\r\n"
						+ "In this section, interest will be calculate for a month in the year.\r\n"
						+ "Interest will be calculate after all deposit and withdraw operations during the month.\r\n"
						+ "If your amount in any time becomes less than minimum limit, no interest will be consider.\r\n"
						+ "If you save the result of the calculation into the text file, you will see the amount of each day too.\r\n"
						+ "Bourse:\r\n"
						+ "This section is simulation of buying and selling shares in stock market.\r\n"
						+ "In this section, you could calculate how many shares you could buy by your amount. You also see how much your profit it is.\r\n"
						+ "Buy and sell:\r\n"
						+ "In this section, you could calculate something like bourse section, but here you determine how many items you want to buy and sell. In this section, you will find out how much money you need to buy those items, but in bourse section, you do not know how many items (shares) you could buy. You could use these two sections for knowing how many items you could buy or how much money you need to buy them.\r\n"
						+ "Commodity:\r\n"
						+ "In this section, you will find out your commodity value with help of global commodity price.\r\n"
						+ "If the reference price currency is different from your currency, you should know the price of that reference currency, but "
						+ "if your currency is the same as the reference currency, you only need to set the reference currency value to one (1)"
						+ " which shows your currency is equal to the reference currency.\r\n"
						+ "For example, if you want to found out value of your gold coin, choose \"Mass\" from type of commodity, set the reference currency "
						+ "price, and then set the price of reference Gold that is in base of one ounce for 24 Karat gold. However, if you want you "
						+ "could use other types of quality units (percent and per thousand) too. Then you could give your gold coin weight and "
						+ "quality of that to the program and calculate your gold coin value.\r\n"
						+ "Dividing money:\r\n"
						+ "This section helps you to divide the money between members of a group or multiple groups.\r\n"
						+ "Usually there is only one group and you only want to determine the money of each person.\r\n"
						+ "Inflation:\r\n"
						+ "In this section, you could calculate the value of money in future. Value of the money in each period "
						+ "will be change depends on the inflation rate.\r\n"
						+ "This section is also helpful for calculating the future amount of salaries, which usually increases each year. "
						+ "For increasing the value of money, you should set a negative inflation rate.\r\n"
						+ "Interest:\r\n"
						+ "In this section, you could calculate any interest calculation types by any kind of calendars. You only have "
						+ "to specify the number of periods per year. These periods could be days, weeks, or any other type of time. "
						+ "All calculations will be possible similarly.\r\n"
						+ "For example, if you want to calculate the interest biweekly, set the number of weeks to 26 and then you could "
						+ "consider each week as two weeks, if your calendar has 52 weeks per year.\r\n"
						+ "Internet:\r\n"
						+ "In this section, you could calculate your shortage or excess of consumption of your Internet bandwidth. You also could "
						+ "see this information in other units of Internet bandwidth you want.\r\n"
						+ "Loan:\r\n"
						+ "In this section, you could calculate any necessary information about the loan. However, some calculations in this section "
						+ "cannot be possible, because there are not essential formulas to calculating them. For example, in calculating interest "
						+ "rate, this program use the Newton method, which is the most accurate method, but sometimes this method cannot calculate "
						+ "the result. In such cases, program uses an approximate method (David Cantrell\u2019s method).\r\n"
						+ "Phone:\r\n"
						+ "In this section, you could calculate your shortage or excess of consumption of your phone time. You also could see this "
						+ "information in other units of time you want.\r\n"
						+ "Tax:\r\n"
						+ "In all previous sections, tax never considered, but if you should pay tax in any financial affairs, you could calculate "
						+ "quantity of tax and final value of your property in this section.\r\n"
						+ "Tax depends on your ownership, which usually is 100%, "
						+ "but if you do not own whole property, you could change it to something else. For example, if you own a property, but your "
						+ "ownership on that property is 50%, you only need to pay 50% of tax.");
		// Read-only, but it can still be selected and scrolled.
		helpArea.setEditable(false);
		Stage stage;
		Scene scene;
		BorderPane pane;
		Image icon;
		(stage = new Stage()).initOwner(null);
		stage.initModality(modality);
		icon = new Image("/Photos/help.png");
		stage.getIcons().setAll(new Image[] { icon });
		pane = new BorderPane();
		Button closeButton;
		(closeButton = new Button(closeButtonText)).setMaxWidth(Double.MAX_VALUE);
		// The link is kept out of focus traversal (see above), so Tab moves only between the text
		// area and the close button.
		helpArea.setFocusTraversable(true);
		pane.setTop(supportLink);
		pane.setCenter(helpArea);
		pane.setBottom(closeButton);
		ScrollPane scrollPane;
		(scrollPane = new ScrollPane(pane))
				.setFitToWidth(true);
		scrollPane.setFitToHeight(true);
		// The hint sizes only set the initial scene; the stage is maximized below.
		scene = new Scene(scrollPane, longerSideHint,
				shorterSideHint);
		stage.setScene(scene);
		// The window title is the help menu item's text, while the body text below is fixed.
		stage.setTitle(viewHelpItem.getText());
		applyStylesheet(scene);
		stage.setMaximized(true);
		stage.show();
		scene.getAccelerators().put(
				new KeyCodeCombination(KeyCode.ESCAPE),
				new WindowCloseTask(stage));
		// The text area is read-only, so Enter, like Escape, closes the window even while the text
		// has focus.
		scene.getAccelerators().put(
				new KeyCodeCombination(KeyCode.ENTER),
				new CloseStageTask(stage));
		stage
				.setOnCloseRequest((final WindowEvent event) -> onWindowClose(event));
		closeButton
				.setOnAction((final ActionEvent event) -> onButtonAction(
						stage, event));
	}
}
