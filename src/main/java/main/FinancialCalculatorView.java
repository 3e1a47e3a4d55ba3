package main;

import java.math.BigDecimal;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import app.format.IntSpinnerBuilder;

/**
 * Abstract base for the calculator screens that declares every control they share. It creates
 * controls and sets their size limits, but places none of them in a layout and attaches no
 * handlers. The expected order is to fill the option arrays and text29/text30 first, then call
 * initComponents, then fillMaxSizes.
 */
public abstract class FinancialCalculatorView extends CalculatorBase {

	/**
	 * These two are per instance, unlike the static BigDecimal fields below.
	 */
	protected BigDecimal[] balances;
	protected BigDecimal decimal1;
	/**
	 * Static fields have one copy shared by every instance of this class and its subclasses, so a
	 * value stored through one view is the value every other view reads.
	 */
	protected static BigDecimal[] decimalArray2, decimalArray3, decimalArray4, 
	decimalArray5;
	/**
	 * Also static and shared across all views, like the arrays above.
	 */
	protected static BigDecimal decimal2, decimal3, decimal4, decimal5, decimal6, 
	decimal7, decimal8, decimal9, decimal10, decimal11;

	protected String text1, text2, text3, text4, text5, text6, text7, text8, 
	text9, text10, text11;
	protected String lang;
	protected String text12, text13, text14, text15;

	/**
	 * Each spinner gets its own builder, and no builder creates more than one spinner.
	 */
	private IntSpinnerBuilder builder1 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder2 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder3 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder4 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder5 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder6 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder7 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder8 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder9 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder10 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder11 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder12 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder13 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder14 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder15 = new IntSpinnerBuilder();
	/**
	 * Only spinnerBuilder and builder19 to builder29 are protected, so subclasses can reach them. The
	 * other builders are private to this class.
	 */
	protected IntSpinnerBuilder spinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder17 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder18 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder19 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder20 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder21 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder22 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder23 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder24 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder25 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder26 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder27 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder28 = new IntSpinnerBuilder();
	protected IntSpinnerBuilder builder29 = new IntSpinnerBuilder();
	private IntSpinnerBuilder builder30 = new IntSpinnerBuilder();

	/**
	 * initComponents does not create the menus, menu bar, border pane, scene or tabs, so these
	 * stay null until something assigns them.
	 */
	protected Menu menu1, menu2, menu3, menu4, menu5;
	protected MenuBar menuBar1;
	protected MenuItem menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, 
	menuItem6;
	protected BorderPane borderPane1;
	protected Scene scene1;
	protected int count2, count1;
	protected TabPane tabPane1;

	protected Tab bankTab, bourseTab, buySellTab, commodityTab, dividingTab, inflationTab, interestTab, internetTab, loanTab, phoneTab, 
	taxTab;
	protected Label bankAmountLabel, minimumBalanceLabel, daysInMonthLabel, daysInYearLabel, monthInterestLabel, monthFinalLabel;
	protected ChoiceBox rateUnitBox;
	protected TextField amountField, rateField, minimumBalanceField, monthInterestField, monthFinalField;
	protected Spinner periodSpinner, daysInYearSpinner;
	protected CheckBox saveCheckBox;
	protected Button databaseButton, deleteFromDatabaseButton, saveToDatabaseButton, monthCalculateButton;
	/**
	 * An options array's length fixes how many entries its choice box gets. initComponents copies
	 * the elements once, so they must be set before it runs, and later writes to the array do not
	 * reach the box.
	 */
	protected String[] promptLabels = new String[2];
	protected int depositCount = 1, withdrawCount = 1;
	protected String operationTitle = "Operation";

	protected String nextText, withdrawErrorTitle, withdrawErrorMessage;

	protected Label operationTypeLabel, countLabel, quantityLabel, operationDayLabel, dayAmountLabel, operationResultLabel;
	protected ChoiceBox unitBox;
	protected TextField quantityField, commissionField, balanceField;
	/**
	 * This is private, so subclasses cannot reach it. It is created and sized here like the
	 * protected fields.
	 */
	private TextField textField9;
	protected Spinner periodSelector, spinner4;
	protected Button operationsNextButton, operationsExitButton;
	protected RadioButton depositOption, withdrawOption;
	/**
	 * promptCopyLabels is the array that initComponents loads into unitBox.
	 */
	protected String[] operationNumberTexts = new String[2];
	protected String[] promptCopyLabels = new String[2];

	protected String text19, text20;

	protected String text21;

	protected String text22;
	protected String text23;

	protected String text24;
	protected String text25;
	protected String text26;
	protected String text27;
	protected String text28;
	/**
	 * initComponents reads text29 and text30 once, as the text of radioButton3 and radioButton4.
	 * Assigning new strings to these fields afterwards does not change the buttons.
	 */
	protected String text29;
	protected String text30;

	protected String text31;

	protected String text32, text33, text34, text35, text36, text37, text38, 
	text39, text40, text41, text42;

	protected String text43;

	protected String text44;

	protected Button button7, button8, button9, button10, button11, button12;

	/**
	 * These are built when the object is constructed, so they exist before initComponents runs.
	 * fillMaxSizes leaves their size limits at the defaults.
	 */
	Label label97 = new Label("Financial Calculator 4.0");
	Hyperlink hyperlink1 = new Hyperlink();
	Label label98 = new Label();
	Hyperlink hyperlink2 = new Hyperlink();
	Hyperlink hyperlink3 = new Hyperlink();
	Hyperlink hyperlink4 = new Hyperlink();
	Hyperlink hyperlink5 = new Hyperlink();
	Hyperlink hyperlink6 = new Hyperlink();
	Hyperlink hyperlink7 = new Hyperlink();
	Hyperlink hyperlink8 = new Hyperlink();
	Hyperlink hyperlink9 = new Hyperlink();
	Hyperlink hyperlink10 = new Hyperlink();
	Hyperlink hyperlink11 = new Hyperlink();

	protected Label principalLabel, buyPriceLabel, sellPriceLabel, numberOfItemsLabel, resultDollarLabel, resultPercentLabel, 
	buyCommissionLabel, sellCommissionLabel, remainedAmountLabel, bourseFinalLabel;

	protected TextField principalField, buyPriceField, sellPriceField, buyCommissionValueField, 
	sellCommissionValueField, numberOfItemsField, resultDollarField, resultPercentField, buyCommissionField, sellCommissionField, 
	remainedAmountField, bourseFinalField;

	protected Button databaseButton2, deleteFromDatabaseButton2, saveToDatabaseButton2, bourseCalculateButton;
	protected ChoiceBox buyCommissionBox, sellCommissionBox;

	/**
	 * buyCommissionTexts feeds buyCommissionBox, and sellCommissionTexts feeds sellCommissionBox.
	 */
	protected String[] buyCommissionTexts = new String[2], sellCommissionTexts = new String[2];

	protected Label buySellNumberOfItemsLabel, buySellBuyPriceLabel, buySellSellPriceLabel, buySellResultDollarLabel, buySellResultPercentLabel, buySellBuyCommissionLabel, 
	buySellSellCommissionLabel, buySellAmountLabel, buySellRemainedLabel;

	protected TextField buySellNumberOfItemsField, buySellBuyPriceField, buySellSellPriceField, buySellBuyCommissionValueField, 
	buySellSellCommissionValueField, gainOutput, returnPercentOutput, buySellBuyCommissionField, buySellSellCommissionField, baseValueOutput, 
	adjustedValueOutput;

	protected Button databaseButton3, deleteFromDatabaseButton3, saveToDatabaseButton3, buySellCalculateButton;
	protected ChoiceBox buySellBuyCommissionBox, buySellSellCommissionBox;
	protected String[] buySellBuyCommissionTexts = new String[2], buySellSellCommissionTexts = new String[2];

	protected Label label32, label33, label34, label35, label36, label37, label38;
	protected TextField textField33, textField34, textField35, textField36, 
	textField37, textField38;
	protected Spinner spinner5;
	protected ChoiceBox choiceBox7, choiceBox8, choiceBox9, choiceBox10, 
	choiceBox11;
	protected Button databaseButton4, deleteFromDatabaseButton4, saveToDatabaseButton4, button24;
	/**
	 * options8 (6 entries) feeds choiceBox9. options9 (3 entries) feeds both choiceBox10 and
	 * choiceBox11.
	 */
	protected String[] options8 = new String[6], options9 = new String[3];

	/**
	 * options10 feeds both choiceBox7 and choiceBox8, through initChoiceItems.
	 */
	protected String[] options10 = new String[6];

	protected String[] options11 = new String[6];
	protected String[] options12 = new String[9];
	protected String[] options13 = new String[7];
	protected String[] options14 = new String[6];
	protected String[] options15 = new String[9];
	protected Label label39, label40, label41, label42, label43, label44, label45, 
	label46, label47;
	protected TextField textField39, textField40, textField41, textField42, 
	textField43, textField44, textField45, textField46;
	protected Spinner spinner6;
	protected Button databaseButton5, deleteFromDatabaseButton5, saveToDatabaseButton5, button28;
	protected int count5 = 1;
	protected String groupTitle = "Group";
	protected Label label48, label49, label50;
	protected TextField textField47;
	protected Button button29, button30;
	protected String text45;
	protected Label label51, label52, label53;
	protected TextField textField48, textField49, textField50;
	protected Spinner spinner7;
	protected Button databaseButton6, deleteFromDatabaseButton6, saveToDatabaseButton6, button34;
	protected ChoiceBox choiceBox12;
	/**
	 * options42 feeds choiceBox12.
	 */
	protected String[] options42 = new String[2];
	protected Label label54, label55, label56, label57, label58, label59, label60, 
	label61;
	protected TextField textField51, textField52, textField53, textField54;
	protected Spinner spinner8, spinner9, spinner10;

	/**
	 * choiceBox13 takes options20, choiceBox14 takes options16, choiceBox15 takes options17, and
	 * choiceBox16 takes options19.
	 */
	protected ChoiceBox choiceBox14, choiceBox15, choiceBox16, choiceBox13;

	protected Button databaseButton7, deleteFromDatabaseButton7, saveToDatabaseButton7, button37;
	protected String[] options16 = new String[4], options17 = new String[6], 
	options18 = new String[4], options19 = new String[2], options20 = new String[2];
	protected Label label62, label63, label64, label65, label66, label67, label68, 
	label69;
	protected TextField textField55, textField56, textField57, textField58, 
	textField59, textField60;
	protected Spinner spinner11, spinner12;

	protected ChoiceBox choiceBox17, choiceBox18, choiceBox19, choiceBox20, 
	choiceBox21, choiceBox22, choiceBox23;
	protected Button databaseButton8, deleteFromDatabaseButton8, saveToDatabaseButton8, button42;

	/**
	 * choiceBox17 to choiceBox23 take options21, options22, options24, options25, options26,
	 * options27 and options28, in that order.
	 */
	protected String[] options21 = new String[2], options22 = new String[4], 
	options23 = new String[2];

	protected String[] options24 = new String[4], options25 = new String[5];

	protected String[] options26 = new String[4], options27 = new String[4], 
	options28 = new String[4];
	protected Label label70, label71, label72, label73, label74, label75, label76, 
	label77, label78;
	protected TextField textField61, textField62, textField63, textField64;
	protected Spinner spinner26, spinner27, spinner28;
	protected ChoiceBox choiceBox26, choiceBox27;
	protected Button databaseButton9, deleteFromDatabaseButton9, saveToDatabaseButton9, button46;
	/**
	 * choiceBox26 takes options29, and choiceBox27 takes options30.
	 */
	protected String[] options29 = new String[5], options30 = new String[2], 
	options31 = new String[2];
	protected Label label79, label80, label81, label82, label83, label84, 
	label85, label86;
	protected TextField textField65, textField66, textField67, textField68, 
	textField69, textField70;
	protected Spinner spinner29, spinner30;
	protected ChoiceBox choiceBox28, choiceBox29, choiceBox30, choiceBox31, 
	choiceBox32, choiceBox33, choiceBox34;
	protected Button databaseButton10, deleteFromDatabaseButton10, saveToDatabaseButton10, button50;
	/**
	 * choiceBox28 to choiceBox34 take options32, options33, options35, options36, options37,
	 * options38 and options39, in that order.
	 */
	protected String[] options32 = new String[2], options33 = new String[3], 
	options34 = new String[2];

	protected String[] options35 = new String[3];
	protected String[] options36 = new String[4];

	protected String[] options37 = new String[3];
	protected String[] options38 = new String[3];
	protected String[] options39 = new String[3];
	protected Label label87, label88, label89, label90, label91;
	protected ChoiceBox choiceBox35;
	protected TextField textField71, textField72, textField73, textField74, 
	textField75, textField76;
	protected Button databaseButton11, deleteFromDatabaseButton11, saveToDatabaseButton11, button54;
	/**
	 * options43 feeds choiceBox35.
	 */
	protected String[] options43 = new String[2];
	protected boolean bankResultReady = false, bourseResultReady = false, buySellResultReady = false, commodityResultReady = false, 
	dividingResultReady = false, inflationResultReady = false, interestResultReady = false, internetResultReady = false, loanResultReady = false, 
	phoneResultReady = false, taxResultReady = false;
	protected String settingsTitle = "Settings";
	protected RadioButton radioButton3, radioButton4;
	protected Label label92, label93, label94, label95, label96;
	protected ChoiceBox choiceBox24, choiceBox25;
	protected String[] options44 = new String[5];
	/**
	 * spinner15 to spinner25 are all created with the same arguments (1, 1, Integer.MAX_VALUE).
	 */
	protected Spinner spinner13, spinner14, spinner15, spinner16, spinner17, 
	spinner18, spinner19, spinner20, spinner21, spinner22, spinner23, spinner24, 
	spinner25;
	protected TextField textField77;
	protected Button button55, button56, button57, button58, button59;
	protected CheckBox checkBox2;

	
	/**
	 * Creates every control this class sizes and fills the choice boxes from the options arrays.
	 * It must run before fillMaxSizes and before any code touches these controls, or the fields
	 * are still null. It reads the options arrays, text29, text30 and defaultScale at call time.
	 * Being final, subclasses can call it but cannot override it. Calling it again builds new
	 * controls and replaces the field references to the old ones.
	 */
	protected final void initComponents() {
		bankAmountLabel = new Label();
		rateUnitBox = new ChoiceBox();
		// The items are copied now, so promptLabels must already hold its final strings.
		for (String item : promptLabels)
			rateUnitBox.getItems().add(item);
		
		minimumBalanceLabel = new Label();
		daysInMonthLabel = new Label();
		daysInYearLabel = new Label();
		saveCheckBox = new CheckBox();
		monthInterestLabel = new Label();
		monthFinalLabel = new Label();
		amountField = new TextField();
		rateField = new TextField();
		minimumBalanceField = new TextField();

		periodSpinner = builder1.create(30, 1, 10000);
		daysInYearSpinner = builder2.create(365, 1, Integer.MAX_VALUE);
		monthInterestField = new TextField();
		monthFinalField = new TextField();
		
		deleteFromDatabaseButton = new Button();
		saveToDatabaseButton = new Button();
		databaseButton = new Button();
		monthCalculateButton = new Button();

		unitBox = new ChoiceBox();
		for (String item : promptCopyLabels) {
			unitBox.getItems().add(item);
		}
		button7 = new Button();
		button8 = new Button();
		button9 = new Button();
		button10 = new Button();
		button11 = new Button();
		button12 = new Button();
		principalLabel = new Label();
		buyPriceLabel = new Label();
		sellPriceLabel = new Label();
		numberOfItemsLabel = new Label();
		resultDollarLabel = new Label();
		resultPercentLabel = new Label();
		buyCommissionLabel = new Label();
		sellCommissionLabel = new Label();
		remainedAmountLabel = new Label();
		bourseFinalLabel = new Label();
		principalField = new TextField();
		buyPriceField = new TextField();
		sellPriceField = new TextField();
		buyCommissionValueField = new TextField();
		sellCommissionValueField = new TextField();
		numberOfItemsField = new TextField();
		resultDollarField = new TextField();
		resultPercentField = new TextField();
		buyCommissionField = new TextField();
		sellCommissionField = new TextField();
		remainedAmountField = new TextField();
		bourseFinalField = new TextField();
		
		deleteFromDatabaseButton2 = new Button();
		saveToDatabaseButton2 = new Button();
		bourseCalculateButton = new Button();
		databaseButton2 = new Button();
		
		buyCommissionBox = new ChoiceBox();
		for (String item : buyCommissionTexts) {
			buyCommissionBox.getItems().add(item);
		}
		sellCommissionBox = new ChoiceBox();
		for (String item : sellCommissionTexts)
			sellCommissionBox.getItems().add(item);
		buySellNumberOfItemsLabel = new Label();
		buySellBuyPriceLabel = new Label();
		buySellSellPriceLabel = new Label();
		buySellResultDollarLabel = new Label();
		buySellResultPercentLabel = new Label();
		buySellBuyCommissionLabel = new Label();
		buySellSellCommissionLabel = new Label();
		buySellAmountLabel = new Label();
		buySellRemainedLabel = new Label();
		buySellNumberOfItemsField = new TextField();
		buySellBuyPriceField = new TextField();
		buySellSellPriceField = new TextField();
		buySellBuyCommissionValueField = new TextField();
		buySellSellCommissionValueField = new TextField();
		gainOutput = new TextField();
		returnPercentOutput = new TextField();
		buySellBuyCommissionField = new TextField();
		buySellSellCommissionField = new TextField();
		baseValueOutput = new TextField();
		adjustedValueOutput = new TextField();		
		deleteFromDatabaseButton3 = new Button();
		saveToDatabaseButton3 = new Button();
		buySellCalculateButton = new Button();
		databaseButton3 = new Button();
		
		buySellBuyCommissionBox = new ChoiceBox();
		for (String item : buySellBuyCommissionTexts) {
			buySellBuyCommissionBox.getItems().add(item);
		}
		buySellSellCommissionBox = new ChoiceBox();
		for (String item : buySellSellCommissionTexts)
			buySellSellCommissionBox.getItems().add(item);
		
		label32 = new Label();
		label33 = new Label();
		label34 = new Label();
		label35 = new Label();
		label36 = new Label();
		label37 = new Label();
		label38 = new Label();
		textField33 = new TextField();
		textField34 = new TextField();
		textField35 = new TextField();
		textField36 = new TextField();
		textField37 = new TextField();
		textField38 = new TextField();
		// From here on, count spinners pass Integer.MAX_VALUE as the last argument. periodSpinner
		// passes 10000 instead.
		spinner5 = builder3.create(1, 1, Integer.MAX_VALUE);
		choiceBox9 = new ChoiceBox();
		for (String item : options8)
			choiceBox9.getItems().add(item);
		// initChoiceItems creates choiceBox7 and choiceBox8. It has to run inside initComponents
		// because fillMaxSizes dereferences both.
		initChoiceItems();
		choiceBox10 = new ChoiceBox();
		choiceBox11 = new ChoiceBox();	
		// A single loop fills both boxes, so they hold the same items in the same order.
		for (String item : options9) {
			choiceBox10.getItems().add(item);
			choiceBox11.getItems().add(item);
		}
		
		deleteFromDatabaseButton4 = new Button();
		saveToDatabaseButton4 = new Button();
		button24 = new Button();
		databaseButton4 = new Button();

		label39 = new Label();
		label40 = new Label();
		label41 = new Label();
		label42 = new Label();
		label43 = new Label();
		label44 = new Label();
		label45 = new Label();
		label46 = new Label();
		label47 = new Label();
		textField39 = new TextField();
		textField40 = new TextField();
		textField41 = new TextField();
		textField42 = new TextField();

		spinner6 = builder4.create(1, 1, Integer.MAX_VALUE);
		textField43 = new TextField();
		textField44 = new TextField();
		textField45 = new TextField();
		textField46 = new TextField();
		
		deleteFromDatabaseButton5 = new Button();
		saveToDatabaseButton5 = new Button();
		button28 = new Button();
		databaseButton5 = new Button();
		
		label51 = new Label();
		choiceBox12 = new ChoiceBox();
		for (String item : options42)
			choiceBox12.getItems().add(item);
		
		label52 = new Label();
		button34 = new Button();

		label53 = new Label();
		textField48 = new TextField();
		textField49 = new TextField();

		spinner7 = builder5.create(1, 1, Integer.MAX_VALUE);
		textField50 = new TextField();
		
		deleteFromDatabaseButton6 = new Button();
		saveToDatabaseButton6 = new Button();
		button34 = new Button();
		databaseButton6 = new Button();

		label54 = new Label();
		label55 = new Label();
		label56 = new Label();
		label57 = new Label();
		label58 = new Label();
		label59 = new Label();
		label60 = new Label();
		label61 = new Label();
		choiceBox13 = new ChoiceBox();

		textField51 = new TextField();
		textField52 = new TextField();
		textField53 = new TextField();
		textField54 = new TextField();

		spinner8 = builder6.create(1, 1, Integer.MAX_VALUE);
		spinner9 = builder7.create(365, 1, Integer.MAX_VALUE);
		spinner10 = builder8.create(1, 1, Integer.MAX_VALUE);

		// choiceBox13 was created above, and filling it after the spinners does not affect its
		// items.
		for (String item : options20)
			choiceBox13.getItems().add(item);
		
		choiceBox14 = new ChoiceBox();
		for (String item : options16)
			choiceBox14.getItems().add(item);
		choiceBox15 = new ChoiceBox();
		for (String item : options17)
			choiceBox15.getItems().add(item);
		choiceBox16 = new ChoiceBox();
		for (String item : options19)
			choiceBox16.getItems().add(item);
		
		deleteFromDatabaseButton7 = new Button();
		saveToDatabaseButton7 = new Button();
		button37 = new Button();
		databaseButton7 = new Button();

		label62 = new Label();
		label63 = new Label();
		label64 = new Label();
		label65 = new Label();
		label66 = new Label();
		label67 = new Label();
		label68 = new Label();
		label69 = new Label();

		choiceBox17 = new ChoiceBox();
		for (String item : options21)
			choiceBox17.getItems().add(item);
		
		choiceBox18 = new ChoiceBox();
		for (String item : options22)
			choiceBox18.getItems().add(item);
		choiceBox19 = new ChoiceBox();
		for (String item : options24)
			choiceBox19.getItems().add(item);
		choiceBox20 = new ChoiceBox();
		for (String item : options25)
			choiceBox20.getItems().add(item);
		choiceBox21 = new ChoiceBox();
		for (String item : options26)
			choiceBox21.getItems().add(item);
		choiceBox22 = new ChoiceBox();
		for (String item : options27)
			choiceBox22.getItems().add(item);
		choiceBox23 = new ChoiceBox();
		for (String item : options28)
			choiceBox23.getItems().add(item);

		textField55 = new TextField();
		textField56 = new TextField();
		textField57 = new TextField();
		textField58 = new TextField();
		textField59 = new TextField();
		textField60 = new TextField();
		spinner11 = builder9.create(30, 1, Integer.MAX_VALUE);
		spinner12 = builder10.create(1, 1, Integer.MAX_VALUE);
		
		deleteFromDatabaseButton8 = new Button();
		saveToDatabaseButton8 = new Button();
		button42 = new Button();
		databaseButton8 = new Button();

		label70 = new Label();
		label71 = new Label();
		label72 = new Label();
		label73 = new Label();
		label74 = new Label();
		label75 = new Label();
		label76 = new Label();
		label77 = new Label();
		label78 = new Label();
		choiceBox26 = new ChoiceBox();
		for (String item : options29)
			choiceBox26.getItems().add(item);
		textField61 = new TextField();
		textField62 = new TextField();
		spinner26 = builder11.create(1, 1, Integer.MAX_VALUE);
		// spinner27 is the only count spinner given 0 as its second argument. Every other count
		// spinner passes 1.
		spinner27 = builder12.create(1, 0, Integer.MAX_VALUE);
		choiceBox27 = new ChoiceBox();
		for (String item : options30)
			choiceBox27.getItems().add(item);
		textField63 = new TextField();
		spinner28 = builder13.create(1, 1, Integer.MAX_VALUE);
		textField64 = new TextField();

		deleteFromDatabaseButton9 = new Button();
		saveToDatabaseButton9 = new Button();
		button46 = new Button();
		databaseButton9 = new Button();

		label79 = new Label();
		label80 = new Label();
		label81 = new Label();
		label82 = new Label();
		label83 = new Label();
		label84 = new Label();
		label85 = new Label();
		label86 = new Label();
		choiceBox28 = new ChoiceBox();
		for (String item : options32)
			choiceBox28.getItems().add(item);
		choiceBox29 = new ChoiceBox();
		for (String item : options33)
			choiceBox29.getItems().add(item);
		choiceBox30 = new ChoiceBox();
		for (String item : options35)
			choiceBox30.getItems().add(item);
		choiceBox31 = new ChoiceBox();
		for (String item : options36)
			choiceBox31.getItems().add(item);
		choiceBox32 = new ChoiceBox();
		for (String item : options37)
			choiceBox32.getItems().add(item);
		choiceBox33 = new ChoiceBox();
		for (String item : options38)
			choiceBox33.getItems().add(item);
		choiceBox34 = new ChoiceBox();
		for (String item : options39)
			choiceBox34.getItems().add(item);
		textField65 = new TextField();
		textField66 = new TextField();
		textField67 = new TextField();
		textField68 = new TextField();
		textField69 = new TextField();
		textField70 = new TextField();
		spinner29 = builder14.create(30, 1, Integer.MAX_VALUE);
		spinner30 = builder15.create(1, 1, Integer.MAX_VALUE);

		deleteFromDatabaseButton10 = new Button();
		saveToDatabaseButton10 = new Button();
		button50 = new Button();
		databaseButton10 = new Button();

		label87 = new Label();
		choiceBox35 = new ChoiceBox();
		for (String item : options43)
			choiceBox35.getItems().add(item);

		label88 = new Label();
		label89 = new Label();
		button54 = new Button();

		label90 = new Label();
		label91 = new Label();
		textField71 = new TextField();
		textField72 = new TextField();
		textField73 = new TextField();
		// This is the only text field created with preset content, "100".
		textField74 = new TextField("100");
		textField75 = new TextField();
		textField76 = new TextField();

		deleteFromDatabaseButton11 = new Button();
		saveToDatabaseButton11 = new Button();
		button54 = new Button();
		databaseButton11 = new Button();

		operationTypeLabel = new Label();
		countLabel = new Label();
		quantityLabel = new Label();
		operationDayLabel = new Label();
		dayAmountLabel = new Label();
		operationResultLabel = new Label();
		quantityField = new TextField();
		commissionField = new TextField();
		balanceField = new TextField();
		textField9 = new TextField();
		periodSelector = spinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		spinner4 = builder17.create(1, 1, Integer.MAX_VALUE);
		operationsNextButton = new Button("b_operation_next");
		operationsExitButton = new Button("b_operation_exit");

		depositOption = new RadioButton("DEPOSIT");
		withdrawOption = new RadioButton("WITHDRAW");

		// Putting both buttons in one ToggleGroup makes selecting one deselect the other. The
		// group stays reachable through each button's toggleGroup property, so a local variable is
		// enough.
		ToggleGroup group = new ToggleGroup();
		depositOption.setToggleGroup(group);
		withdrawOption.setToggleGroup(group);

		label48 = new Label();
		label49 = new Label();
		label50 = new Label();
		textField47 = new TextField();
		button29 = new Button();
		button30 = new Button();

		// The button text is taken from text29 and text30 as they are at this moment.
		radioButton3 = new RadioButton(text29);
		radioButton4 = new RadioButton(text30);

		label92 = new Label();
		label93 = new Label();
		label94 = new Label();
		label95 = new Label();
		label96 = new Label();
		// These two choice boxes start with no items. Nothing in this class adds any.
		choiceBox24 = new ChoiceBox();
		choiceBox25 = new ChoiceBox();

		// defaultScale is inherited from CalculatorBase
		spinner13 = builder18.create(defaultScale, 0, 50);
		spinner15 = builder19.create(1, 1, Integer.MAX_VALUE);
		spinner16 = builder20.create(1, 1, Integer.MAX_VALUE);
		spinner17 = builder21.create(1, 1, Integer.MAX_VALUE);
		spinner18 = builder22.create(1, 1, Integer.MAX_VALUE);
		spinner19 = builder23.create(1, 1, Integer.MAX_VALUE);
		spinner20 = builder24.create(1, 1, Integer.MAX_VALUE);
		spinner21 = builder25.create(1, 1, Integer.MAX_VALUE);
		spinner22 = builder26.create(1, 1, Integer.MAX_VALUE);
		spinner23 = builder27.create(1, 1, Integer.MAX_VALUE);
		spinner24 = builder28.create(1, 1, Integer.MAX_VALUE);
		spinner25 = builder29.create(1, 1, Integer.MAX_VALUE);

		textField77 = new TextField();

		button55 = new Button();
		button56 = new Button();
		button57 = new Button();
		button58 = new Button();
		button59 = new Button();

		checkBox2 = new CheckBox();

		spinner14 = builder30.create(10, 10, 1000);
	}

	/**
	 * Raises each control's maximum width and height to Double.MAX_VALUE. This lets layout panes
	 * such as GridPane or VBox stretch it to fill its cell. Buttons and similar controls otherwise
	 * stop growing at their preferred size. Call this only after initComponents, since every line
	 * dereferences a field that initComponents assigns. It is final, so subclasses cannot override
	 * it.
	 */
	protected final void fillMaxSizes() {
		button7.setMaxWidth(Double.MAX_VALUE);
		button8.setMaxWidth(Double.MAX_VALUE);
		button9.setMaxWidth(Double.MAX_VALUE);
		button10.setMaxWidth(Double.MAX_VALUE);
		button11.setMaxWidth(Double.MAX_VALUE);
		button12.setMaxWidth(Double.MAX_VALUE);

		button7.setMaxHeight(Double.MAX_VALUE);
		button8.setMaxHeight(Double.MAX_VALUE);
		button9.setMaxHeight(Double.MAX_VALUE);
		button10.setMaxHeight(Double.MAX_VALUE);
		button11.setMaxHeight(Double.MAX_VALUE);
		button12.setMaxHeight(Double.MAX_VALUE);

		// spinner15 to spinner25 only ever get a maximum height in this method. They are never
		// given a maximum width, so they keep their preferred width and stretch only vertically.
		spinner15.setMaxHeight(Double.MAX_VALUE);
		spinner16.setMaxHeight(Double.MAX_VALUE);
		spinner17.setMaxHeight(Double.MAX_VALUE);
		spinner18.setMaxHeight(Double.MAX_VALUE);
		spinner19.setMaxHeight(Double.MAX_VALUE);
		spinner20.setMaxHeight(Double.MAX_VALUE);
		spinner21.setMaxHeight(Double.MAX_VALUE);
		spinner22.setMaxHeight(Double.MAX_VALUE);
		spinner23.setMaxHeight(Double.MAX_VALUE);
		spinner24.setMaxHeight(Double.MAX_VALUE);
		spinner25.setMaxHeight(Double.MAX_VALUE);
		
		// From here on, each control gets an unbounded maximum width, and the second half of the
		// method gives it an unbounded maximum height as well.
		bankAmountLabel.setMaxWidth(Double.MAX_VALUE);
		rateUnitBox.setMaxWidth(Double.MAX_VALUE);
		minimumBalanceLabel.setMaxWidth(Double.MAX_VALUE);
		daysInMonthLabel.setMaxWidth(Double.MAX_VALUE);
		daysInYearLabel.setMaxWidth(Double.MAX_VALUE);
		saveCheckBox.setMaxWidth(Double.MAX_VALUE);
		monthInterestLabel.setMaxWidth(Double.MAX_VALUE);
		monthFinalLabel.setMaxWidth(Double.MAX_VALUE);
		amountField.setMaxWidth(Double.MAX_VALUE);
		rateField.setMaxWidth(Double.MAX_VALUE);
		minimumBalanceField.setMaxWidth(Double.MAX_VALUE);
		periodSpinner.setMaxWidth(Double.MAX_VALUE);
		daysInYearSpinner.setMaxWidth(Double.MAX_VALUE);
		monthInterestField.setMaxWidth(Double.MAX_VALUE);
		monthFinalField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton.setMaxWidth(Double.MAX_VALUE);
		monthCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton.setMaxWidth(Double.MAX_VALUE);

		unitBox.setMaxWidth(Double.MAX_VALUE);
		button7.setMaxWidth(Double.MAX_VALUE);
		button8.setMaxWidth(Double.MAX_VALUE);
		button9.setMaxWidth(Double.MAX_VALUE);
		button10.setMaxWidth(Double.MAX_VALUE);
		button11.setMaxWidth(Double.MAX_VALUE);
		button12.setMaxWidth(Double.MAX_VALUE);
		principalLabel.setMaxWidth(Double.MAX_VALUE);
		buyPriceLabel.setMaxWidth(Double.MAX_VALUE);
		sellPriceLabel.setMaxWidth(Double.MAX_VALUE);
		numberOfItemsLabel.setMaxWidth(Double.MAX_VALUE);
		resultDollarLabel.setMaxWidth(Double.MAX_VALUE);
		resultPercentLabel.setMaxWidth(Double.MAX_VALUE);
		buyCommissionLabel.setMaxWidth(Double.MAX_VALUE);
		sellCommissionLabel.setMaxWidth(Double.MAX_VALUE);
		remainedAmountLabel.setMaxWidth(Double.MAX_VALUE);
		bourseFinalLabel.setMaxWidth(Double.MAX_VALUE);
		principalField.setMaxWidth(Double.MAX_VALUE);
		buyPriceField.setMaxWidth(Double.MAX_VALUE);
		sellPriceField.setMaxWidth(Double.MAX_VALUE);
		buyCommissionValueField.setMaxWidth(Double.MAX_VALUE);
		sellCommissionValueField.setMaxWidth(Double.MAX_VALUE);
		numberOfItemsField.setMaxWidth(Double.MAX_VALUE);
		resultDollarField.setMaxWidth(Double.MAX_VALUE);
		resultPercentField.setMaxWidth(Double.MAX_VALUE);
		buyCommissionField.setMaxWidth(Double.MAX_VALUE);
		sellCommissionField.setMaxWidth(Double.MAX_VALUE);
		remainedAmountField.setMaxWidth(Double.MAX_VALUE);
		bourseFinalField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton2.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton2.setMaxWidth(Double.MAX_VALUE);
		bourseCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton2.setMaxWidth(Double.MAX_VALUE);
		buyCommissionBox.setMaxWidth(Double.MAX_VALUE);
		sellCommissionBox.setMaxWidth(Double.MAX_VALUE);
		buySellNumberOfItemsLabel.setMaxWidth(Double.MAX_VALUE);
		buySellBuyPriceLabel.setMaxWidth(Double.MAX_VALUE);
		buySellSellPriceLabel.setMaxWidth(Double.MAX_VALUE);
		buySellResultDollarLabel.setMaxWidth(Double.MAX_VALUE);
		buySellResultPercentLabel.setMaxWidth(Double.MAX_VALUE);
		buySellBuyCommissionLabel.setMaxWidth(Double.MAX_VALUE);
		buySellSellCommissionLabel.setMaxWidth(Double.MAX_VALUE);
		buySellAmountLabel.setMaxWidth(Double.MAX_VALUE);
		buySellRemainedLabel.setMaxWidth(Double.MAX_VALUE);
		buySellNumberOfItemsField.setMaxWidth(Double.MAX_VALUE);
		buySellBuyPriceField.setMaxWidth(Double.MAX_VALUE);
		buySellSellPriceField.setMaxWidth(Double.MAX_VALUE);
		buySellBuyCommissionValueField.setMaxWidth(Double.MAX_VALUE);
		buySellSellCommissionValueField.setMaxWidth(Double.MAX_VALUE);
		gainOutput.setMaxWidth(Double.MAX_VALUE);
		returnPercentOutput.setMaxWidth(Double.MAX_VALUE);
		buySellBuyCommissionField.setMaxWidth(Double.MAX_VALUE);
		buySellSellCommissionField.setMaxWidth(Double.MAX_VALUE);
		baseValueOutput.setMaxWidth(Double.MAX_VALUE);
		adjustedValueOutput.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton3.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton3.setMaxWidth(Double.MAX_VALUE);
		buySellCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton3.setMaxWidth(Double.MAX_VALUE);
		buySellBuyCommissionBox.setMaxWidth(Double.MAX_VALUE);
		buySellSellCommissionBox.setMaxWidth(Double.MAX_VALUE);
		label32.setMaxWidth(Double.MAX_VALUE);
		label33.setMaxWidth(Double.MAX_VALUE);
		label34.setMaxWidth(Double.MAX_VALUE);
		label35.setMaxWidth(Double.MAX_VALUE);
		label36.setMaxWidth(Double.MAX_VALUE);
		label37.setMaxWidth(Double.MAX_VALUE);
		label38.setMaxWidth(Double.MAX_VALUE);		
		textField33.setMaxWidth(Double.MAX_VALUE);
		textField34.setMaxWidth(Double.MAX_VALUE);
		textField35.setMaxWidth(Double.MAX_VALUE);
		textField36.setMaxWidth(Double.MAX_VALUE);
		textField37.setMaxWidth(Double.MAX_VALUE);
		textField38.setMaxWidth(Double.MAX_VALUE);
		spinner5.setMaxWidth(Double.MAX_VALUE);
		choiceBox9.setMaxWidth(Double.MAX_VALUE);
		choiceBox7.setMaxWidth(Double.MAX_VALUE); 
		choiceBox10.setMaxWidth(Double.MAX_VALUE);
		choiceBox8.setMaxWidth(Double.MAX_VALUE);
		choiceBox11.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton4.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton4.setMaxWidth(Double.MAX_VALUE);
		button24.setMaxWidth(Double.MAX_VALUE);
		databaseButton4.setMaxWidth(Double.MAX_VALUE); 

		label39.setMaxWidth(Double.MAX_VALUE);
		label40.setMaxWidth(Double.MAX_VALUE);
		label41.setMaxWidth(Double.MAX_VALUE);
		label42.setMaxWidth(Double.MAX_VALUE);
		label43.setMaxWidth(Double.MAX_VALUE);
		label44.setMaxWidth(Double.MAX_VALUE);
		label45.setMaxWidth(Double.MAX_VALUE);
		label46.setMaxWidth(Double.MAX_VALUE);
		label47.setMaxWidth(Double.MAX_VALUE);
		textField39.setMaxWidth(Double.MAX_VALUE);
		textField40.setMaxWidth(Double.MAX_VALUE);
		textField41.setMaxWidth(Double.MAX_VALUE);
		textField42.setMaxWidth(Double.MAX_VALUE);
		spinner6.setMaxWidth(Double.MAX_VALUE);
		textField43.setMaxWidth(Double.MAX_VALUE);
		textField44.setMaxWidth(Double.MAX_VALUE);
		textField45.setMaxWidth(Double.MAX_VALUE);
		textField46.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton5.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton5.setMaxWidth(Double.MAX_VALUE);
		button28.setMaxWidth(Double.MAX_VALUE);
		databaseButton5.setMaxWidth(Double.MAX_VALUE); 

		label51.setMaxWidth(Double.MAX_VALUE);
		choiceBox12.setMaxWidth(Double.MAX_VALUE);
		label52.setMaxWidth(Double.MAX_VALUE);
		label53.setMaxWidth(Double.MAX_VALUE);
		textField48.setMaxWidth(Double.MAX_VALUE);
		textField49.setMaxWidth(Double.MAX_VALUE);
		spinner7.setMaxWidth(Double.MAX_VALUE);
		textField50.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton6.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton6.setMaxWidth(Double.MAX_VALUE);
		button34.setMaxWidth(Double.MAX_VALUE);
		databaseButton6.setMaxWidth(Double.MAX_VALUE);

		label54.setMaxWidth(Double.MAX_VALUE);
		label55.setMaxWidth(Double.MAX_VALUE);
		label56.setMaxWidth(Double.MAX_VALUE);
		label57.setMaxWidth(Double.MAX_VALUE);
		label58.setMaxWidth(Double.MAX_VALUE);
		label59.setMaxWidth(Double.MAX_VALUE);
		label60.setMaxWidth(Double.MAX_VALUE);
		choiceBox13.setMaxWidth(Double.MAX_VALUE);
		label61.setMaxWidth(Double.MAX_VALUE);
		choiceBox14.setMaxWidth(Double.MAX_VALUE);
		textField51.setMaxWidth(Double.MAX_VALUE);
		textField52.setMaxWidth(Double.MAX_VALUE);
		spinner8.setMaxWidth(Double.MAX_VALUE);
		choiceBox15.setMaxWidth(Double.MAX_VALUE);
		spinner9.setMaxWidth(Double.MAX_VALUE);
		choiceBox16.setMaxWidth(Double.MAX_VALUE);
		textField53.setMaxWidth(Double.MAX_VALUE);
		spinner10.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton7.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton7.setMaxWidth(Double.MAX_VALUE);
		button37.setMaxWidth(Double.MAX_VALUE);
		databaseButton7.setMaxWidth(Double.MAX_VALUE);

		label62.setMaxWidth(Double.MAX_VALUE);
		label63.setMaxWidth(Double.MAX_VALUE);
		label64.setMaxWidth(Double.MAX_VALUE);
		choiceBox17.setMaxWidth(Double.MAX_VALUE);
		label65.setMaxWidth(Double.MAX_VALUE);
		label66.setMaxWidth(Double.MAX_VALUE);
		label67.setMaxWidth(Double.MAX_VALUE);
		label68.setMaxWidth(Double.MAX_VALUE);
		label69.setMaxWidth(Double.MAX_VALUE);
		spinner11.setMaxWidth(Double.MAX_VALUE);
		spinner12.setMaxWidth(Double.MAX_VALUE);
		textField55.setMaxWidth(Double.MAX_VALUE);
		choiceBox18.setMaxWidth(Double.MAX_VALUE);
		textField56.setMaxWidth(Double.MAX_VALUE);
		choiceBox19.setMaxWidth(Double.MAX_VALUE);
		textField57.setMaxWidth(Double.MAX_VALUE);
		choiceBox20.setMaxWidth(Double.MAX_VALUE);
		textField58.setMaxWidth(Double.MAX_VALUE);
		choiceBox21.setMaxWidth(Double.MAX_VALUE);
		textField59.setMaxWidth(Double.MAX_VALUE);
		choiceBox22.setMaxWidth(Double.MAX_VALUE);
		textField60.setMaxWidth(Double.MAX_VALUE);
		choiceBox23.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton8.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton8.setMaxWidth(Double.MAX_VALUE);
		button42.setMaxWidth(Double.MAX_VALUE);
		databaseButton8.setMaxWidth(Double.MAX_VALUE);

		label70.setMaxWidth(Double.MAX_VALUE);
		label71.setMaxWidth(Double.MAX_VALUE);
		label72.setMaxWidth(Double.MAX_VALUE);
		label73.setMaxWidth(Double.MAX_VALUE);
		label74.setMaxWidth(Double.MAX_VALUE);
		label75.setMaxWidth(Double.MAX_VALUE);
		label76.setMaxWidth(Double.MAX_VALUE);
		label77.setMaxWidth(Double.MAX_VALUE);
		label78.setMaxWidth(Double.MAX_VALUE);
		choiceBox26.setMaxWidth(Double.MAX_VALUE);
		textField61.setMaxWidth(Double.MAX_VALUE);
		textField62.setMaxWidth(Double.MAX_VALUE);
		spinner26.setMaxWidth(Double.MAX_VALUE);
		spinner27.setMaxWidth(Double.MAX_VALUE);
		choiceBox27.setMaxWidth(Double.MAX_VALUE);
		textField63.setMaxWidth(Double.MAX_VALUE);
		spinner28.setMaxWidth(Double.MAX_VALUE);
		textField64.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton9.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton9.setMaxWidth(Double.MAX_VALUE);
		button46.setMaxWidth(Double.MAX_VALUE);
		databaseButton9.setMaxWidth(Double.MAX_VALUE);

		label79.setMaxWidth(Double.MAX_VALUE);
		label80.setMaxWidth(Double.MAX_VALUE);
		label81.setMaxWidth(Double.MAX_VALUE);
		choiceBox28.setMaxWidth(Double.MAX_VALUE);
		label82.setMaxWidth(Double.MAX_VALUE);
		label83.setMaxWidth(Double.MAX_VALUE);
		label84.setMaxWidth(Double.MAX_VALUE);
		label85.setMaxWidth(Double.MAX_VALUE);
		label86.setMaxWidth(Double.MAX_VALUE);
		spinner29.setMaxWidth(Double.MAX_VALUE);
		spinner30.setMaxWidth(Double.MAX_VALUE);
		textField65.setMaxWidth(Double.MAX_VALUE);
		choiceBox29.setMaxWidth(Double.MAX_VALUE);
		textField66.setMaxWidth(Double.MAX_VALUE);
		choiceBox30.setMaxWidth(Double.MAX_VALUE);
		textField67.setMaxWidth(Double.MAX_VALUE);
		choiceBox31.setMaxWidth(Double.MAX_VALUE);
		textField68.setMaxWidth(Double.MAX_VALUE);
		choiceBox32.setMaxWidth(Double.MAX_VALUE);
		textField69.setMaxWidth(Double.MAX_VALUE);
		choiceBox33.setMaxWidth(Double.MAX_VALUE);
		textField70.setMaxWidth(Double.MAX_VALUE);
		choiceBox34.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton10.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton10.setMaxWidth(Double.MAX_VALUE);
		button50.setMaxWidth(Double.MAX_VALUE);
		databaseButton10.setMaxWidth(Double.MAX_VALUE);

		label87.setMaxWidth(Double.MAX_VALUE);
		choiceBox35.setMaxWidth(Double.MAX_VALUE);
		label88.setMaxWidth(Double.MAX_VALUE);
		label89.setMaxWidth(Double.MAX_VALUE);
		label90.setMaxWidth(Double.MAX_VALUE);
		label91.setMaxWidth(Double.MAX_VALUE);
		textField71.setMaxWidth(Double.MAX_VALUE);
		textField72.setMaxWidth(Double.MAX_VALUE);
		textField73.setMaxWidth(Double.MAX_VALUE);
		textField74.setMaxWidth(Double.MAX_VALUE);
		textField75.setMaxWidth(Double.MAX_VALUE);
		textField76.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton11.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton11.setMaxWidth(Double.MAX_VALUE);
		button54.setMaxWidth(Double.MAX_VALUE);
		databaseButton11.setMaxWidth(Double.MAX_VALUE);

		operationTypeLabel.setMaxWidth(Double.MAX_VALUE);
		countLabel.setMaxWidth(Double.MAX_VALUE);
		quantityLabel.setMaxWidth(Double.MAX_VALUE);
		unitBox.setMaxWidth(Double.MAX_VALUE);
		operationDayLabel.setMaxWidth(Double.MAX_VALUE);
		dayAmountLabel.setMaxWidth(Double.MAX_VALUE);
		quantityField.setMaxWidth(Double.MAX_VALUE);
		commissionField.setMaxWidth(Double.MAX_VALUE);
		periodSelector.setMaxWidth(Double.MAX_VALUE);
		spinner4.setMaxWidth(Double.MAX_VALUE);
		balanceField.setMaxWidth(Double.MAX_VALUE);
		textField9.setMaxWidth(Double.MAX_VALUE);
		operationsNextButton.setMaxWidth(Double.MAX_VALUE);
		operationsExitButton.setMaxWidth(Double.MAX_VALUE);
		depositOption.setMaxWidth(Double.MAX_VALUE);
		withdrawOption.setMaxWidth(Double.MAX_VALUE);

		label48.setMaxWidth(Double.MAX_VALUE);
		label49.setMaxWidth(Double.MAX_VALUE);
		label50.setMaxWidth(Double.MAX_VALUE);
		textField47.setMaxWidth(Double.MAX_VALUE); 
		button29.setMaxWidth(Double.MAX_VALUE);
		button30.setMaxWidth(Double.MAX_VALUE);
		radioButton3.setMaxWidth(Double.MAX_VALUE);
		radioButton4.setMaxWidth(Double.MAX_VALUE);

		label92.setMaxWidth(Double.MAX_VALUE);
		label93.setMaxWidth(Double.MAX_VALUE);
		label94.setMaxWidth(Double.MAX_VALUE);
		label95.setMaxWidth(Double.MAX_VALUE);
		label96.setMaxWidth(Double.MAX_VALUE);
		choiceBox24.setMaxWidth(Double.MAX_VALUE);
		choiceBox25.setMaxWidth(Double.MAX_VALUE);
		spinner13.setMaxWidth(Double.MAX_VALUE);
		textField77.setMaxWidth(Double.MAX_VALUE);

		button55.setMaxWidth(Double.MAX_VALUE);
		button56.setMaxWidth(Double.MAX_VALUE);
		button57.setMaxWidth(Double.MAX_VALUE);
		button58.setMaxWidth(Double.MAX_VALUE);
		button59.setMaxWidth(Double.MAX_VALUE);

		checkBox2.setMaxWidth(Double.MAX_VALUE);
		spinner14.setMaxWidth(Double.MAX_VALUE);

		// Without these height limits, the controls would keep their preferred height even when
		// the row in which they sit is taller.
		bankAmountLabel.setMaxHeight(Double.MAX_VALUE);
		rateUnitBox.setMaxHeight(Double.MAX_VALUE);
		minimumBalanceLabel.setMaxHeight(Double.MAX_VALUE);
		daysInMonthLabel.setMaxHeight(Double.MAX_VALUE);
		daysInYearLabel.setMaxHeight(Double.MAX_VALUE);
		saveCheckBox.setMaxHeight(Double.MAX_VALUE);
		monthInterestLabel.setMaxHeight(Double.MAX_VALUE);
		monthFinalLabel.setMaxHeight(Double.MAX_VALUE);
		amountField.setMaxHeight(Double.MAX_VALUE);
		rateField.setMaxHeight(Double.MAX_VALUE);
		minimumBalanceField.setMaxHeight(Double.MAX_VALUE);
		periodSpinner.setMaxHeight(Double.MAX_VALUE);
		daysInYearSpinner.setMaxHeight(Double.MAX_VALUE);
		monthInterestField.setMaxHeight(Double.MAX_VALUE);
		monthFinalField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton.setMaxHeight(Double.MAX_VALUE);

		button7.setMaxHeight(Double.MAX_VALUE);
		button8.setMaxHeight(Double.MAX_VALUE);
		button9.setMaxHeight(Double.MAX_VALUE);
		button10.setMaxHeight(Double.MAX_VALUE);
		button11.setMaxHeight(Double.MAX_VALUE);
		button12.setMaxHeight(Double.MAX_VALUE);

		spinner15.setMaxHeight(Double.MAX_VALUE);
		spinner16.setMaxHeight(Double.MAX_VALUE);
		spinner17.setMaxHeight(Double.MAX_VALUE);
		spinner18.setMaxHeight(Double.MAX_VALUE);
		spinner19.setMaxHeight(Double.MAX_VALUE);
		spinner20.setMaxHeight(Double.MAX_VALUE);
		spinner21.setMaxHeight(Double.MAX_VALUE);
		spinner22.setMaxHeight(Double.MAX_VALUE);
		spinner23.setMaxHeight(Double.MAX_VALUE);
		spinner24.setMaxHeight(Double.MAX_VALUE);
		spinner25.setMaxHeight(Double.MAX_VALUE);

		monthCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton.setMaxHeight(Double.MAX_VALUE);
		unitBox.setMaxHeight(Double.MAX_VALUE);
		principalLabel.setMaxHeight(Double.MAX_VALUE);
		buyPriceLabel.setMaxHeight(Double.MAX_VALUE);
		sellPriceLabel.setMaxHeight(Double.MAX_VALUE);
		numberOfItemsLabel.setMaxHeight(Double.MAX_VALUE);
		resultDollarLabel.setMaxHeight(Double.MAX_VALUE);
		resultPercentLabel.setMaxHeight(Double.MAX_VALUE);
		buyCommissionLabel.setMaxHeight(Double.MAX_VALUE);
		sellCommissionLabel.setMaxHeight(Double.MAX_VALUE);
		remainedAmountLabel.setMaxHeight(Double.MAX_VALUE);
		bourseFinalLabel.setMaxHeight(Double.MAX_VALUE);
		principalField.setMaxHeight(Double.MAX_VALUE);
		buyPriceField.setMaxHeight(Double.MAX_VALUE);
		sellPriceField.setMaxHeight(Double.MAX_VALUE);
		buyCommissionValueField.setMaxHeight(Double.MAX_VALUE);
		sellCommissionValueField.setMaxHeight(Double.MAX_VALUE);
		numberOfItemsField.setMaxHeight(Double.MAX_VALUE);
		resultDollarField.setMaxHeight(Double.MAX_VALUE);
		resultPercentField.setMaxHeight(Double.MAX_VALUE);
		buyCommissionField.setMaxHeight(Double.MAX_VALUE);
		sellCommissionField.setMaxHeight(Double.MAX_VALUE);
		remainedAmountField.setMaxHeight(Double.MAX_VALUE);
		bourseFinalField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton2.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton2.setMaxHeight(Double.MAX_VALUE);
		bourseCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton2.setMaxHeight(Double.MAX_VALUE);
		buyCommissionBox.setMaxHeight(Double.MAX_VALUE);
		sellCommissionBox.setMaxHeight(Double.MAX_VALUE);
		buySellNumberOfItemsLabel.setMaxHeight(Double.MAX_VALUE);
		buySellBuyPriceLabel.setMaxHeight(Double.MAX_VALUE);
		buySellSellPriceLabel.setMaxHeight(Double.MAX_VALUE);
		buySellResultDollarLabel.setMaxHeight(Double.MAX_VALUE);
		buySellResultPercentLabel.setMaxHeight(Double.MAX_VALUE);
		buySellBuyCommissionLabel.setMaxHeight(Double.MAX_VALUE);
		buySellSellCommissionLabel.setMaxHeight(Double.MAX_VALUE);
		buySellAmountLabel.setMaxHeight(Double.MAX_VALUE);
		buySellRemainedLabel.setMaxHeight(Double.MAX_VALUE);
		buySellNumberOfItemsField.setMaxHeight(Double.MAX_VALUE);
		buySellBuyPriceField.setMaxHeight(Double.MAX_VALUE);
		buySellSellPriceField.setMaxHeight(Double.MAX_VALUE);
		buySellBuyCommissionValueField.setMaxHeight(Double.MAX_VALUE);
		buySellSellCommissionValueField.setMaxHeight(Double.MAX_VALUE);
		gainOutput.setMaxHeight(Double.MAX_VALUE);
		returnPercentOutput.setMaxHeight(Double.MAX_VALUE);
		buySellBuyCommissionField.setMaxHeight(Double.MAX_VALUE);
		buySellSellCommissionField.setMaxHeight(Double.MAX_VALUE);
		baseValueOutput.setMaxHeight(Double.MAX_VALUE);
		adjustedValueOutput.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton3.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton3.setMaxHeight(Double.MAX_VALUE);
		buySellCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton3.setMaxHeight(Double.MAX_VALUE);
		buySellBuyCommissionBox.setMaxHeight(Double.MAX_VALUE);
		buySellSellCommissionBox.setMaxHeight(Double.MAX_VALUE);
		label32.setMaxHeight(Double.MAX_VALUE);
		label33.setMaxHeight(Double.MAX_VALUE);
		label34.setMaxHeight(Double.MAX_VALUE);
		label35.setMaxHeight(Double.MAX_VALUE);
		label36.setMaxHeight(Double.MAX_VALUE);
		label37.setMaxHeight(Double.MAX_VALUE);
		label38.setMaxHeight(Double.MAX_VALUE);
		textField33.setMaxHeight(Double.MAX_VALUE);
		textField34.setMaxHeight(Double.MAX_VALUE);
		textField35.setMaxHeight(Double.MAX_VALUE);
		textField36.setMaxHeight(Double.MAX_VALUE);
		textField37.setMaxHeight(Double.MAX_VALUE);
		textField38.setMaxHeight(Double.MAX_VALUE);
		spinner5.setMaxHeight(Double.MAX_VALUE);
		choiceBox9.setMaxHeight(Double.MAX_VALUE);
		choiceBox7.setMaxHeight(Double.MAX_VALUE);
		choiceBox10.setMaxHeight(Double.MAX_VALUE);
		choiceBox8.setMaxHeight(Double.MAX_VALUE);
		choiceBox11.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton4.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton4.setMaxHeight(Double.MAX_VALUE);
		button24.setMaxHeight(Double.MAX_VALUE);
		databaseButton4.setMaxHeight(Double.MAX_VALUE);
		label39.setMaxHeight(Double.MAX_VALUE);
		label40.setMaxHeight(Double.MAX_VALUE);
		label41.setMaxHeight(Double.MAX_VALUE);
		label42.setMaxHeight(Double.MAX_VALUE);
		label43.setMaxHeight(Double.MAX_VALUE);
		label44.setMaxHeight(Double.MAX_VALUE);
		label45.setMaxHeight(Double.MAX_VALUE);
		label46.setMaxHeight(Double.MAX_VALUE);
		label47.setMaxHeight(Double.MAX_VALUE);
		textField39.setMaxHeight(Double.MAX_VALUE);
		textField40.setMaxHeight(Double.MAX_VALUE);
		textField41.setMaxHeight(Double.MAX_VALUE);
		textField42.setMaxHeight(Double.MAX_VALUE);
		spinner6.setMaxHeight(Double.MAX_VALUE);
		textField43.setMaxHeight(Double.MAX_VALUE);
		textField44.setMaxHeight(Double.MAX_VALUE);
		textField45.setMaxHeight(Double.MAX_VALUE);
		textField46.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton5.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton5.setMaxHeight(Double.MAX_VALUE);
		button28.setMaxHeight(Double.MAX_VALUE);
		databaseButton5.setMaxHeight(Double.MAX_VALUE);
		label51.setMaxHeight(Double.MAX_VALUE);
		choiceBox12.setMaxHeight(Double.MAX_VALUE);
		label52.setMaxHeight(Double.MAX_VALUE);
		label53.setMaxHeight(Double.MAX_VALUE);
		textField48.setMaxHeight(Double.MAX_VALUE);
		textField49.setMaxHeight(Double.MAX_VALUE);
		spinner7.setMaxHeight(Double.MAX_VALUE);
		textField50.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton6.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton6.setMaxHeight(Double.MAX_VALUE);
		button34.setMaxHeight(Double.MAX_VALUE);
		databaseButton6.setMaxHeight(Double.MAX_VALUE);
		label54.setMaxHeight(Double.MAX_VALUE);
		label55.setMaxHeight(Double.MAX_VALUE);
		label56.setMaxHeight(Double.MAX_VALUE);
		label57.setMaxHeight(Double.MAX_VALUE);
		label58.setMaxHeight(Double.MAX_VALUE);
		label59.setMaxHeight(Double.MAX_VALUE);
		label60.setMaxHeight(Double.MAX_VALUE);
		choiceBox13.setMaxHeight(Double.MAX_VALUE);
		label61.setMaxHeight(Double.MAX_VALUE);
		choiceBox14.setMaxHeight(Double.MAX_VALUE);
		textField51.setMaxHeight(Double.MAX_VALUE);
		textField52.setMaxHeight(Double.MAX_VALUE);
		spinner8.setMaxHeight(Double.MAX_VALUE);
		choiceBox15.setMaxHeight(Double.MAX_VALUE);
		spinner9.setMaxHeight(Double.MAX_VALUE);
		choiceBox16.setMaxHeight(Double.MAX_VALUE);
		textField53.setMaxHeight(Double.MAX_VALUE);
		spinner10.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton7.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton7.setMaxHeight(Double.MAX_VALUE);
		button37.setMaxHeight(Double.MAX_VALUE);
		databaseButton7.setMaxHeight(Double.MAX_VALUE);
		label62.setMaxHeight(Double.MAX_VALUE);
		label63.setMaxHeight(Double.MAX_VALUE);
		label64.setMaxHeight(Double.MAX_VALUE);
		choiceBox17.setMaxHeight(Double.MAX_VALUE);
		label65.setMaxHeight(Double.MAX_VALUE);
		label66.setMaxHeight(Double.MAX_VALUE);
		label67.setMaxHeight(Double.MAX_VALUE);
		label68.setMaxHeight(Double.MAX_VALUE);
		label69.setMaxHeight(Double.MAX_VALUE);
		spinner11.setMaxHeight(Double.MAX_VALUE);
		spinner12.setMaxHeight(Double.MAX_VALUE);
		textField55.setMaxHeight(Double.MAX_VALUE);
		choiceBox18.setMaxHeight(Double.MAX_VALUE);
		textField56.setMaxHeight(Double.MAX_VALUE);
		choiceBox19.setMaxHeight(Double.MAX_VALUE);
		textField57.setMaxHeight(Double.MAX_VALUE);
		choiceBox20.setMaxHeight(Double.MAX_VALUE);
		textField58.setMaxHeight(Double.MAX_VALUE);
		choiceBox21.setMaxHeight(Double.MAX_VALUE);
		textField59.setMaxHeight(Double.MAX_VALUE);
		choiceBox22.setMaxHeight(Double.MAX_VALUE);
		textField60.setMaxHeight(Double.MAX_VALUE);
		choiceBox23.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton8.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton8.setMaxHeight(Double.MAX_VALUE);
		button42.setMaxHeight(Double.MAX_VALUE);
		databaseButton8.setMaxHeight(Double.MAX_VALUE);
		label70.setMaxHeight(Double.MAX_VALUE);
		label71.setMaxHeight(Double.MAX_VALUE);
		label72.setMaxHeight(Double.MAX_VALUE);
		label73.setMaxHeight(Double.MAX_VALUE);
		label74.setMaxHeight(Double.MAX_VALUE);
		label75.setMaxHeight(Double.MAX_VALUE);
		label76.setMaxHeight(Double.MAX_VALUE);
		label77.setMaxHeight(Double.MAX_VALUE);
		label78.setMaxHeight(Double.MAX_VALUE);
		choiceBox26.setMaxHeight(Double.MAX_VALUE);
		textField61.setMaxHeight(Double.MAX_VALUE);
		textField62.setMaxHeight(Double.MAX_VALUE);
		spinner26.setMaxHeight(Double.MAX_VALUE);
		spinner27.setMaxHeight(Double.MAX_VALUE);
		choiceBox27.setMaxHeight(Double.MAX_VALUE);
		textField63.setMaxHeight(Double.MAX_VALUE);
		spinner28.setMaxHeight(Double.MAX_VALUE);
		textField64.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton9.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton9.setMaxHeight(Double.MAX_VALUE);
		button46.setMaxHeight(Double.MAX_VALUE);
		databaseButton9.setMaxHeight(Double.MAX_VALUE);
		label79.setMaxHeight(Double.MAX_VALUE);
		label80.setMaxHeight(Double.MAX_VALUE);
		label81.setMaxHeight(Double.MAX_VALUE);
		choiceBox28.setMaxHeight(Double.MAX_VALUE);
		label82.setMaxHeight(Double.MAX_VALUE);
		label83.setMaxHeight(Double.MAX_VALUE);
		label84.setMaxHeight(Double.MAX_VALUE);
		label85.setMaxHeight(Double.MAX_VALUE);
		label86.setMaxHeight(Double.MAX_VALUE);
		spinner29.setMaxHeight(Double.MAX_VALUE);
		spinner30.setMaxHeight(Double.MAX_VALUE);
		textField65.setMaxHeight(Double.MAX_VALUE);
		choiceBox29.setMaxHeight(Double.MAX_VALUE);
		textField66.setMaxHeight(Double.MAX_VALUE);
		choiceBox30.setMaxHeight(Double.MAX_VALUE);
		textField67.setMaxHeight(Double.MAX_VALUE);
		choiceBox31.setMaxHeight(Double.MAX_VALUE);
		textField68.setMaxHeight(Double.MAX_VALUE);
		choiceBox32.setMaxHeight(Double.MAX_VALUE);
		textField69.setMaxHeight(Double.MAX_VALUE);
		choiceBox33.setMaxHeight(Double.MAX_VALUE);
		textField70.setMaxHeight(Double.MAX_VALUE);
		choiceBox34.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton10.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton10.setMaxHeight(Double.MAX_VALUE);
		button50.setMaxHeight(Double.MAX_VALUE);
		databaseButton10.setMaxHeight(Double.MAX_VALUE);
		label87.setMaxHeight(Double.MAX_VALUE);
		choiceBox35.setMaxHeight(Double.MAX_VALUE);
		label88.setMaxHeight(Double.MAX_VALUE);
		label89.setMaxHeight(Double.MAX_VALUE);
		label90.setMaxHeight(Double.MAX_VALUE);
		label91.setMaxHeight(Double.MAX_VALUE);
		textField71.setMaxHeight(Double.MAX_VALUE);
		textField72.setMaxHeight(Double.MAX_VALUE);
		textField73.setMaxHeight(Double.MAX_VALUE);
		textField74.setMaxHeight(Double.MAX_VALUE);
		textField75.setMaxHeight(Double.MAX_VALUE);
		textField76.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton11.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton11.setMaxHeight(Double.MAX_VALUE);
		button54.setMaxHeight(Double.MAX_VALUE);
		databaseButton11.setMaxHeight(Double.MAX_VALUE);
		operationTypeLabel.setMaxHeight(Double.MAX_VALUE);
		countLabel.setMaxHeight(Double.MAX_VALUE);
		quantityLabel.setMaxHeight(Double.MAX_VALUE);
		unitBox.setMaxHeight(Double.MAX_VALUE);
		operationDayLabel.setMaxHeight(Double.MAX_VALUE);
		dayAmountLabel.setMaxHeight(Double.MAX_VALUE);
		quantityField.setMaxHeight(Double.MAX_VALUE);
		commissionField.setMaxHeight(Double.MAX_VALUE);
		periodSelector.setMaxHeight(Double.MAX_VALUE);
		spinner4.setMaxHeight(Double.MAX_VALUE);
		balanceField.setMaxHeight(Double.MAX_VALUE);
		textField9.setMaxHeight(Double.MAX_VALUE);
		operationsNextButton.setMaxHeight(Double.MAX_VALUE);
		operationsExitButton.setMaxHeight(Double.MAX_VALUE);
		depositOption.setMaxHeight(Double.MAX_VALUE);
		withdrawOption.setMaxHeight(Double.MAX_VALUE);
		label48.setMaxHeight(Double.MAX_VALUE);
		label49.setMaxHeight(Double.MAX_VALUE);
		label50.setMaxHeight(Double.MAX_VALUE);
		textField47.setMaxHeight(Double.MAX_VALUE);
		button29.setMaxHeight(Double.MAX_VALUE);
		button30.setMaxHeight(Double.MAX_VALUE);
		radioButton3.setMaxHeight(Double.MAX_VALUE);
		radioButton4.setMaxHeight(Double.MAX_VALUE);
		label92.setMaxHeight(Double.MAX_VALUE);
		label93.setMaxHeight(Double.MAX_VALUE);
		label94.setMaxHeight(Double.MAX_VALUE);
		label95.setMaxHeight(Double.MAX_VALUE);
		label96.setMaxHeight(Double.MAX_VALUE);
		choiceBox24.setMaxHeight(Double.MAX_VALUE);
		choiceBox25.setMaxHeight(Double.MAX_VALUE);
		spinner13.setMaxHeight(Double.MAX_VALUE);
		textField77.setMaxHeight(Double.MAX_VALUE);
		button55.setMaxHeight(Double.MAX_VALUE);
		button56.setMaxHeight(Double.MAX_VALUE);
		button57.setMaxHeight(Double.MAX_VALUE);
		button58.setMaxHeight(Double.MAX_VALUE);
		button59.setMaxHeight(Double.MAX_VALUE);
		checkBox2.setMaxHeight(Double.MAX_VALUE);
		spinner14.setMaxHeight(Double.MAX_VALUE);
	}
	
	// Both choice boxes get the same options.
	private void initChoiceItems() {
		// These two fields are assigned here, not directly in initComponents. fillMaxSizes relies
		// on this method having run first.
		choiceBox7 = new ChoiceBox();
		choiceBox8 = new ChoiceBox();	
		for (String item : options10) {
			choiceBox7.getItems().add(item);
			choiceBox8.getItems().add(item);
		}
	}
}
