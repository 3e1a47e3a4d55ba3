/*
 * Holds the JavaFX controls, option strings, spinner builders, shared BigDecimal values and ready
 * flags behind eleven calculator tabs, plus controls for operations, groups and settings, and
 * prepares those controls for layout. Data moves one way. A subclass first fills the String arrays
 * and language strings. initComponents then copies them into newly built ChoiceBoxes, RadioButtons
 * and Spinners, and fillMaxSizes raises each control's maximum size so a parent pane can stretch
 * it. Controls and strings are per-instance protected or package-private fields that a subclass
 * reads directly. The BigDecimal arrays and the internet and phone values are static, so every
 * instance shares them.
 */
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
 * handlers. The expected order is to fill the option arrays, officialLanguageText and
 * translatedLanguageText first, then call initComponents, then fillMaxSizes.
 */
public abstract class FinancialCalculatorView extends CalculatorBase {

	/**
	 * Per-instance values that no line in this class assigns, so both stay null until a subclass
	 * stores something in them.
	 */
	protected BigDecimal[] balances;
	protected BigDecimal valueInUnit;
	/**
	 * Static, so one array reference is shared by every instance of every subclass in the running
	 * program. Assigning a new array from one instance replaces it for all of them. No line in
	 * this class assigns these four, so each starts as null.
	 */
	protected static BigDecimal[] persons, personAmounts, allocated, 
	groupRemainders;
	/**
	 * Also static and shared by all instances. BigDecimal is immutable, so changing one of these
	 * values always means assigning a new object to the shared field, and every instance then sees
	 * the new object.
	 */
	protected static BigDecimal internetExcessDays, internetExcessVolume, internetRemainedVolume, internetCurrentUsage, internetNormalUsage, 
	phoneExcessDays, phoneExcessTime, phoneRemainedTime, phoneCurrentUsage, phoneNormalUsage;

	/**
	 * Dialog titles, messages and button captions. initComponents reads none of them, so a control
	 * that needs one of these strings has to receive it after the string is set, not at creation.
	 */
	protected String errorTitle, noItemSelectedMessage, deleteConfirmMessage, yesText, noText, resultErrorTitle, resultErrorMessage, enterNameMessage, 
	emptyNameTitle, emptyNameMessage, searchText;
	protected String editText;
	protected String deleteText, saveText, selectAllText, mainPageText;

	/**
	 * Each spinner field has its own builder; SettingsDialog rebuilds some spinners with the same one.
	 */
	private IntSpinnerBuilder daysInMonthSpinnerBuilder = new IntSpinnerBuilder();
	/**
	 * Each builder in this list is used exactly once per initComponents call, to produce the
	 * spinner whose name it shares. A second initComponents call asks the same builder objects to
	 * create again.
	 */
	private IntSpinnerBuilder daysInYearSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder referenceNumberSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder groupNumberSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder numberOfPeriodsSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder timePeriodsSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder periodsPerYearSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder compoundingPeriodsSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder totalDaysSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder todaySpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder numberOfYearsSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder paymentsMadeSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder paymentsPerYearSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder phoneTotalDaysSpinnerBuilder = new IntSpinnerBuilder();
	private IntSpinnerBuilder phoneTodaySpinnerBuilder = new IntSpinnerBuilder();
	/**
	 * Only operationDaySpinnerBuilder and bankSpinnerBuilder to taxSpinnerBuilder are protected, so
	 * subclasses can reach them. The other builders are private to this class.
	 */
	protected IntSpinnerBuilder operationDaySpinnerBuilder = new IntSpinnerBuilder();
	/**
	 * Private like most builders, although the spinner4 it produces is protected. A subclass can
	 * therefore read spinner4 but cannot ask this builder for another one.
	 */
	private IntSpinnerBuilder spinner4Builder = new IntSpinnerBuilder();
	private IntSpinnerBuilder decimalsSpinnerBuilder = new IntSpinnerBuilder();
	/**
	 * The eleven protected per-tab builders, bankSpinnerBuilder to taxSpinnerBuilder, each produce
	 * one spinner in initComponents. Because they are protected, a subclass can call create on
	 * them directly to build a replacement spinner.
	 */
	protected IntSpinnerBuilder bankSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder bourseSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder buyAndSellSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder commoditySpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder dividingMoneySpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder inflationSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder interestSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder internetSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder loanSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder phoneSpinnerBuilder = new IntSpinnerBuilder();
	protected IntSpinnerBuilder taxSpinnerBuilder = new IntSpinnerBuilder();
	/**
	 * Feeds pageSizeSpinner with create(10, 10, 1000). It is the only builder here whose first two
	 * arguments are both 10.
	 */
	private IntSpinnerBuilder pageSizeSpinnerBuilder = new IntSpinnerBuilder();

	/**
	 * The menus, menu bar, root pane, scene, icon sizes and tab pane are declared here but never
	 * created or set in this class, and fillMaxSizes does not touch them. A subclass must assign
	 * them before it uses them.
	 */
	protected Menu fileMenu, toolsMenu, colorsMenu, fontSizeMenu, helpMenu;
	protected MenuBar menuBar;
	protected MenuItem newItem, saveAsItem, exitItem, settingsItem, viewHelpItem, 
	aboutItem;
	protected BorderPane rootPane;
	protected Scene rootScene;
	protected int iconWidth, iconHeight;
	protected TabPane tabPane;

	/**
	 * One Tab per calculator. The same eleven names, in the same order, recur in the numbered
	 * button sets: the bank buttons have no suffix, and bourse to tax carry suffixes 2 to 11. They
	 * also recur in the per-tab spinners and the *ResultReady flags.
	 */
	protected Tab bankTab, bourseTab, buySellTab, commodityTab, dividingTab, inflationTab, interestTab, internetTab, loanTab, phoneTab, 
	taxTab;
	/**
	 * Controls for the bank group. rateUnitBox is filled from rateTypeTexts, and its buttons are
	 * the only ones with no numeric suffix.
	 */
	protected Label bankAmountLabel, minimumBalanceLabel, daysInMonthLabel, daysInYearLabel, monthInterestLabel, monthFinalLabel;
	/**
	 * Declared raw, as are most ChoiceBox fields here, so getItems().add accepts any Object and
	 * getValue returns Object. Only languageBox and roundingModeBox are typed ChoiceBox<String>.
	 */
	protected ChoiceBox rateUnitBox;
	protected TextField amountField, rateField, minimumBalanceField, monthInterestField, monthFinalField;
	protected Spinner daysInMonthSpinner, daysInYearSpinner;
	protected CheckBox operationsCheckBox;
	protected Button databaseButton, deleteFromDatabaseButton, saveToDatabaseButton, monthCalculateButton;
	/**
	 * Two slots, both null until a subclass fills them. initComponents copies whatever each slot
	 * holds at call time, so a slot that is still null is passed to add as null. Later writes to
	 * the array do not reach rateUnitBox, and replacing the array with a longer one before the
	 * call changes the item count.
	 */
	protected String[] rateTypeTexts = new String[2];
	/**
	 * Plain per-instance int counters that start at 1. This class never changes or reads them.
	 */
	protected int depositCount = 1, withdrawCount = 1;
	/**
	 * A default caption that a subclass may overwrite. This class never reads it.
	 */
	protected String operationTitle = "Operation";

	protected String nextText, withdrawErrorTitle, withdrawErrorMessage;
	protected String detailPrefix;

	/**
	 * Controls for the operation entry step, created near the end of initComponents. They include
	 * the count spinners operationDaySpinner and spinner4 and the depositOption and withdrawOption
	 * radio buttons.
	 */
	protected Label operationTypeLabel, countLabel, quantityLabel, operationDayLabel, dayAmountLabel, operationResultLabel;
	protected ChoiceBox commissionTypeBox;
	protected TextField quantityField, commissionField, balanceField;
	/**
	 * Private, unlike the other text fields, so only this class can reach it. It is created with
	 * the operation controls.
	 */
	private TextField textField9;
	protected Spinner operationDaySpinner, spinner4;
	protected Button operationsNextButton, operationsExitButton;
	/**
	 * initComponents puts these two in one ToggleGroup, so selecting one clears the other. The
	 * group is held only in a local variable, but each button keeps it through its toggleGroup
	 * property. Neither button starts selected.
	 */
	protected RadioButton depositOption, withdrawOption;
	/**
	 * commissionTypeTexts is the array that initComponents loads into commissionTypeBox.
	 */
	protected String[] operationNumberTexts = new String[2];
	protected String[] commissionTypeTexts = new String[2];

	/**
	 * Search, dialog, export and settings captions. Like the other message strings, they stay null
	 * until assigned and are not read during initComponents.
	 */
	protected String searchOnlyText, caseSensitiveText;

	protected String okText;

	protected String cancelText;
	protected String enterNewNameMessage;

	protected String selectOneItemMessage;
	protected String documentText;
	protected String htmlText;
	protected String spreadsheetText;
	protected String plainTextText;
	/**
	 * initComponents reads officialLanguageText and translatedLanguageText once, as the text of
	 * englishRadio and customRadio. Assigning new strings to these fields afterwards does not
	 * change the buttons.
	 */
	protected String officialLanguageText;
	protected String translatedLanguageText;

	protected String selectFileText;

	protected String outputContextText, outputBackgroundText, roundingTypeText, digitsAfterPointText, digitGroupingText, itemsPerPageText, defaultText, 
	localDiskErrorTitle, localDiskErrorMessage, inputErrorTitle, inputErrorMessage;

	protected String pageNumberText;

	protected String cannotCalculateMessage;

	/**
	 * fillMaxSizes lifts both the maximum width and the maximum height of these six buttons, so a
	 * parent pane can grow them in both directions.
	 */
	protected Button searchButton, editButton, deleteButton, saveButton, selectAllButton, mainPageButton;

	/**
	 * Package-private controls created when the object is constructed, unlike most controls, which
	 * initComponents creates. Neither initComponents nor fillMaxSizes touches the label,
	 * hyperlinks or closeButton. They keep their default size limits and survive a second
	 * initComponents call as the same objects.
	 */
	Label aboutLabel = new Label("Financial Calculator 4.0");
	Hyperlink licenseButton = new Hyperlink();
	Label authorLabel = new Label();
	Hyperlink bloggerButton = new Hyperlink();
	Hyperlink diasporaButton = new Hyperlink();
	Hyperlink facebookButton = new Hyperlink();
	Hyperlink googlePlusButton = new Hyperlink();
	Hyperlink linkedinButton = new Hyperlink();
	Hyperlink mediumButton = new Hyperlink();
	Hyperlink redditButton = new Hyperlink();
	Hyperlink tumblrButton = new Hyperlink();
	Hyperlink twitterButton = new Hyperlink();
	Hyperlink wordpressButton = new Hyperlink();
	Button closeButton = new Button();

	/**
	 * Bourse group. Its four action buttons carry suffix 2, and buyCommissionBox and
	 * sellCommissionBox take their items from buyCommissionTexts and sellCommissionTexts.
	 */
	protected Label principalLabel, buyPriceLabel, sellPriceLabel, numberOfItemsLabel, resultDollarLabel, resultPercentLabel, 
	buyCommissionLabel, sellCommissionLabel, remainedAmountLabel, bourseFinalLabel;

	protected TextField principalField, buyPriceField, sellPriceField, buyCommissionValueField, 
	sellCommissionValueField, numberOfItemsField, resultDollarField, resultPercentField, buyCommissionField, sellCommissionField, 
	remainedAmountField, bourseFinalField;

	/**
	 * These four are created and sized like every numbered button set: the database, delete and
	 * save buttons plus the group's calculate button.
	 */
	protected Button databaseButton2, deleteFromDatabaseButton2, saveToDatabaseButton2, bourseCalculateButton;
	protected ChoiceBox buyCommissionBox, sellCommissionBox;

	/**
	 * buyCommissionTexts feeds buyCommissionBox, and sellCommissionTexts feeds sellCommissionBox.
	 */
	protected String[] buyCommissionTexts = new String[2], sellCommissionTexts = new String[2];

	/**
	 * Buy and sell group. Its buttons carry suffix 3.
	 */
	protected Label buySellNumberOfItemsLabel, buySellBuyPriceLabel, buySellSellPriceLabel, buySellResultDollarLabel, buySellResultPercentLabel, buySellBuyCommissionLabel, 
	buySellSellCommissionLabel, buySellAmountLabel, buySellRemainedLabel;

	protected TextField buySellNumberOfItemsField, buySellBuyPriceField, buySellSellPriceField, buySellBuyCommissionValueField, 
	buySellSellCommissionValueField, buySellResultDollarField, buySellResultPercentField, buySellBuyCommissionField, buySellSellCommissionField, buySellAmountField, 
	buySellRemainedField;

	protected Button databaseButton3, deleteFromDatabaseButton3, saveToDatabaseButton3, buySellCalculateButton;
	protected ChoiceBox buySellBuyCommissionBox, buySellSellCommissionBox;
	/**
	 * Two slots each. They are copied into buySellBuyCommissionBox and buySellSellCommissionBox,
	 * in that order, during initComponents.
	 */
	protected String[] buySellBuyCommissionTexts = new String[2], buySellSellCommissionTexts = new String[2];

	/**
	 * Commodity group, suffix 4. It has one spinner, referenceNumberSpinner, and five choice
	 * boxes: categoryBox, fromUnitBox, toUnitBox, referenceQualityUnitBox and yourQualityUnitBox.
	 */
	protected Label typeLabel, referencePriceLabel, referenceLabel, referenceQualityLabel, yourLabel, yourQualityLabel, totalValueLabel;
	protected TextField currencyPriceField, referencePriceField, referenceQualityField, yourQuantityField, 
	yourQualityField, totalValueField;
	protected Spinner referenceNumberSpinner;
	/**
	 * fromUnitBox and toUnitBox are not created in initComponents itself but in initChoiceItems,
	 * which initComponents calls.
	 */
	protected ChoiceBox fromUnitBox, toUnitBox, categoryBox, referenceQualityUnitBox, 
	yourQualityUnitBox;
	protected Button databaseButton4, deleteFromDatabaseButton4, saveToDatabaseButton4, commodityCalculateButton;
	/**
	 * categoryItems (6 entries) feeds categoryBox. concentrationUnits (3 entries) feeds both referenceQualityUnitBox and
	 * yourQualityUnitBox.
	 */
	protected String[] categoryItems = new String[6], concentrationUnits = new String[3];

	/**
	 * densityUnits feeds both fromUnitBox and toUnitBox, through initChoiceItems.
	 */
	protected String[] densityUnits = new String[6];

	protected String[] lengthUnits = new String[6];
	protected String[] massUnits = new String[9];
	protected String[] energyUnits = new String[7];
	protected String[] powerUnits = new String[6];
	protected String[] volumeUnits = new String[9];
	/**
	 * Dividing group, suffix 5. groupNumberSpinner is its one spinner.
	 */
	protected Label dividingAmountLabel, totalRemainedGroupsLabel, totalRemainedPersonsLabel, totalRemainedLabel, groupNumberLabel, numberOfPersonsLabel, personAmountLabel, 
	allPersonsAmountLabel, dividingRemainedLabel;
	protected TextField dividingAmountField, totalRemainedGroupsField, totalRemainedPersonsField, totalRemainedField, 
	numberOfPersonsField, personAmountField, allPersonsAmountField, dividingRemainedField;
	protected Spinner groupNumberSpinner;
	protected Button databaseButton5, deleteFromDatabaseButton5, saveToDatabaseButton5, dividingCalculateButton;
	/**
	 * Per-instance counter starting at 1, with a default caption beside it. Neither is read in
	 * this class.
	 */
	protected int groupNumber = 1;
	protected String groupsTitle = "Group";
	/**
	 * Controls for the per-group entry step: counterLabel, a persons field and the next and exit
	 * buttons. They are created after the operation controls in initComponents.
	 */
	protected Label counterLabel, groupPersonsLabel, groupResultLabel;
	protected TextField groupPersonsField;
	protected Button groupNextButton, groupsExitButton;
	protected String groupNumberText;
	/**
	 * Inflation group, suffix 6. numberOfPeriodsSpinner is built with create(1, 1,
	 * Integer.MAX_VALUE), and inflationRateBox takes inflationRateTexts.
	 */
	protected Label inflationAmountLabel, numberOfPeriodsLabel, inflationFinalLabel;
	protected TextField inflationAmountField, inflationRateField, inflationFinalField;
	protected Spinner numberOfPeriodsSpinner;
	protected Button databaseButton6, deleteFromDatabaseButton6, saveToDatabaseButton6, inflationCalculateButton;
	protected ChoiceBox inflationRateBox;
	/**
	 * inflationRateTexts feeds inflationRateBox.
	 */
	protected String[] inflationRateTexts = new String[2];
	/**
	 * Interest group, suffix 7, with three spinners. timePeriodsSpinner and
	 * compoundingPeriodsSpinner get first argument 1, and periodsPerYearSpinner gets 365.
	 */
	protected Label calculationTypeLabel, interestInitialAmountLabel, interestFinalAmountLabel, timePeriodsLabel, periodsPerYearLabel, interestTypeLabel, interestRateLabel, 
	interestResultLabel;
	protected TextField interestInitialAmountField, interestFinalAmountField, interestRateField, interestResultField;
	protected Spinner timePeriodsSpinner, periodsPerYearSpinner, compoundingPeriodsSpinner;

	/**
	 * compoundingTypeBox takes compoundingTypes, calculationTypeBox takes calculationTypes, timePeriodUnitBox takes periodNames, and
	 * interestTypeBox takes interestTypes.
	 */
	protected ChoiceBox calculationTypeBox, timePeriodUnitBox, interestTypeBox, compoundingTypeBox;

	protected Button databaseButton7, deleteFromDatabaseButton7, saveToDatabaseButton7, interestCalculateButton;
	/**
	 * The slot counts set how many items each box receives, null slots included.
	 * calculationTypeBox gets 4 items, timePeriodUnitBox 6, interestTypeBox 2 and
	 * compoundingTypeBox 2.
	 */
	protected String[] calculationTypes = new String[4], periodNames = new String[6], 
	periodsPerYearTexts = new String[4], interestTypes = new String[2], compoundingTypes = new String[2];
	/**
	 * Created at construction, not in initComponents, and left out of fillMaxSizes. They keep
	 * their default size limits and are the same objects after any number of initComponents calls.
	 */
	protected Label internetRateLabel = new Label(), phoneRateLabel = new Label();
	/**
	 * Internet group, suffix 8. totalDaysSpinner gets first argument 30 and todaySpinner gets 1.
	 */
	protected Label totalDaysLabel, todayLabel, totalVolumeLabel, excessVolumeLabel, remainedVolumeLabel, averageUsageLabel, currentSituationLabel, 
	normalSituationLabel;
	protected TextField totalVolumeField, usedVolumeField, excessVolumeField, remainedVolumeField, 
	currentSituationField, normalSituationField;
	protected Spinner totalDaysSpinner, todaySpinner;

	protected ChoiceBox usedVolumeChoice, totalVolumeUnitChoice, usedVolumeUnitChoice, excessVolumeUnitChoice, 
	remainedVolumeUnitChoice, currentSituationUnitChoice, normalSituationUnitChoice;
	/**
	 * Internet action buttons, created and sized together after the group's text fields and
	 * spinners.
	 */
	protected Button databaseButton8, deleteFromDatabaseButton8, saveToDatabaseButton8, internetCalculateButton;

	/**
	 * usedVolumeChoice to normalSituationUnitChoice take usedVolumeTexts, dataUnits, consumedVolumeUnits, internetDayUnits, remainedVolumeUnits,
	 * currentSituationVolumeUnits and normalSituationVolumeUnits, in that order.
	 */
	protected String[] usedVolumeTexts = new String[2], dataUnits = new String[4], 
	volumeDifferenceTexts = new String[2];

	/**
	 * Slot counts: usedVolumeTexts 2, dataUnits 4, consumedVolumeUnits 4 and internetDayUnits 5.
	 * excessVolumeUnitChoice takes internetDayUnits, so it gets 5 items while the other volume
	 * unit choices get 4.
	 */
	protected String[] consumedVolumeUnits = new String[4], internetDayUnits = new String[5];

	/**
	 * Four slots each. They feed remainedVolumeUnitChoice, currentSituationUnitChoice and
	 * normalSituationUnitChoice as separate arrays, so their strings may differ even though their
	 * counts match.
	 */
	protected String[] remainedVolumeUnits = new String[4], currentSituationVolumeUnits = new String[4], 
	normalSituationVolumeUnits = new String[4];
	/**
	 * Loan group, suffix 9. Its three spinners use first argument 1, and paymentsMadeSpinner alone
	 * has second argument 0.
	 */
	protected Label loanCalculationTypeLabel, loanAmountLabel, paymentAmountLabel, numberOfYearsLabel, paymentsMadeLabel, loanInterestTypeLabel, loanRateLabel, 
	paymentsPerYearLabel, loanResultLabel;
	protected TextField loanAmountField, paymentAmountField, loanRateField, loanResultField;
	protected Spinner numberOfYearsSpinner, paymentsMadeSpinner, paymentsPerYearSpinner;
	protected ChoiceBox loanCalculationTypeBox, loanInterestTypeBox;
	protected Button databaseButton9, deleteFromDatabaseButton9, saveToDatabaseButton9, loanCalculateButton;
	/**
	 * loanCalculationTypeBox takes loanCalculationTypes, and loanInterestTypeBox takes loanInterestTypes.
	 */
	protected String[] loanCalculationTypes = new String[5], loanInterestTypes = new String[2], 
	paymentsPerYearTexts = new String[2];
	/**
	 * Phone group, suffix 10, laid out like the internet group. phoneTotalDaysSpinner gets first
	 * argument 30 and phoneTodaySpinner gets 1.
	 */
	protected Label phoneTotalDaysLabel, phoneTodayLabel, totalTimeLabel, excessTimeLabel, remainedTimeLabel, phoneAverageUsageLabel, 
	phoneCurrentSituationLabel, phoneNormalSituationLabel;
	protected TextField totalTimeField, usedTimeField, excessTimeField, remainedTimeField, 
	phoneCurrentSituationField, phoneNormalSituationField;
	protected Spinner phoneTotalDaysSpinner, phoneTodaySpinner;
	protected ChoiceBox usedTimeChoice, totalTimeUnitChoice, usedTimeUnitChoice, excessTimeUnitChoice, 
	remainedTimeUnitChoice, phoneCurrentSituationUnitChoice, phoneNormalSituationUnitChoice;
	protected Button databaseButton10, deleteFromDatabaseButton10, saveToDatabaseButton10, phoneCalculateButton;
	/**
	 * usedTimeChoice to phoneNormalSituationUnitChoice take usedTimeTexts, timeUnits, consumedTimeUnits, phoneDayUnits, remainedTimeUnits,
	 * currentSituationTimeUnits and normalSituationTimeUnits, in that order.
	 */
	protected String[] usedTimeTexts = new String[2], timeUnits = new String[3], 
	timeDifferenceTexts = new String[2];

	protected String[] consumedTimeUnits = new String[3];
	/**
	 * Slot counts: usedTimeTexts 2, timeUnits 3, consumedTimeUnits 3 and phoneDayUnits 4, with 3
	 * each for the last three arrays. excessTimeUnitChoice takes phoneDayUnits, so it gets 4 items
	 * while the other time unit choices get 3.
	 */
	protected String[] phoneDayUnits = new String[4];

	protected String[] remainedTimeUnits = new String[3];
	protected String[] currentSituationTimeUnits = new String[3];
	protected String[] normalSituationTimeUnits = new String[3];
	/**
	 * Tax group, suffix 11. rateChoice takes taxRateTexts, and ownershipField is the only text
	 * field created with starting text.
	 */
	protected Label taxAmountLabel, taxNumberOfItemsLabel, ownershipLabel, taxQuantityLabel, taxFinalValueLabel;
	protected ChoiceBox rateChoice;
	protected TextField taxAmountField, taxRateField, taxNumberOfItemsField, ownershipField, 
	taxQuantityField, taxFinalValueField;
	protected Button databaseButton11, deleteFromDatabaseButton11, saveToDatabaseButton11, taxCalculateButton;
	/**
	 * taxRateTexts feeds rateChoice.
	 */
	protected String[] taxRateTexts = new String[2];
	/**
	 * One flag per calculator, all starting false. This class never sets or reads them.
	 */
	protected boolean bankResultReady = false, bourseResultReady = false, buySellResultReady = false, commodityResultReady = false, 
	dividingResultReady = false, inflationResultReady = false, interestResultReady = false, internetResultReady = false, loanResultReady = false, 
	phoneResultReady = false, taxResultReady = false;
	protected String settingsTitle = "Settings";
	/**
	 * initComponents puts these two in no ToggleGroup, unlike depositOption and withdrawOption.
	 * Selecting one therefore does not by itself deselect the other.
	 */
	protected RadioButton englishRadio, customRadio;
	protected Label sampleLabel, backgroundSampleLabel, roundingTypeLabel, decimalsLabel, pageSizeLabel;
	/**
	 * The only typed choice boxes here. initComponents creates both with no items, so each has no
	 * value until items are added and one is selected.
	 */
	protected ChoiceBox<String> languageBox, roundingModeBox;
	protected String[] roundingModes = new String[5];
	/**
	 * bankSpinner to taxSpinner are all created with the same arguments (1, 1, Integer.MAX_VALUE).
	 */
	protected Spinner decimalsSpinner, pageSizeSpinner, bankSpinner, bourseSpinner, buyAndSellSpinner, 
	commoditySpinner, dividingMoneySpinner, inflationSpinner, interestSpinner, internetSpinner, loanSpinner, phoneSpinner, 
	taxSpinner;
	/**
	 * Settings and file controls. The five buttons start with no text.
	 */
	protected TextField filePathField;
	protected Button saveAsButton, openButton, okButton, defaultButton, cancelButton;
	protected CheckBox digitGroupingBox;

	
	/**
	 * Creates every control this class sizes and fills the choice boxes from the options arrays.
	 * It must run before fillMaxSizes and before any code touches these controls, or the fields
	 * are still null. It reads the options arrays, officialLanguageText, translatedLanguageText
	 * and defaultDecimals at call time. Being final, subclasses can call it but cannot override
	 * it. Calling it again builds new controls and replaces the field references to the old ones.
	 */
	protected final void initComponents() {
		// Controls are created here, not in field initializers, so a subclass can fill the option
		// arrays first. This class's field initializers run inside the super constructor call,
		// before any subclass constructor body could have set those arrays.
		bankAmountLabel = new Label();
		// The box is new, so its item list starts empty. The loop below adds rateTypeTexts.length
		// items, two with the declared array, in array order, and leaves nothing selected.
		rateUnitBox = new ChoiceBox();
		// The items are copied now, so rateTypeTexts must already hold its final strings.
		for (String item : rateTypeTexts)
			rateUnitBox.getItems().add(item);
		
		minimumBalanceLabel = new Label();
		daysInMonthLabel = new Label();
		daysInYearLabel = new Label();
		operationsCheckBox = new CheckBox();
		monthInterestLabel = new Label();
		monthFinalLabel = new Label();
		amountField = new TextField();
		rateField = new TextField();
		minimumBalanceField = new TextField();

		// The third argument is 10000 here but Integer.MAX_VALUE for daysInYearSpinner. The first
		// arguments are 30 and 365.
		daysInMonthSpinner = daysInMonthSpinnerBuilder.create(30, 1, 10000);
		daysInYearSpinner = daysInYearSpinnerBuilder.create(365, 1, Integer.MAX_VALUE);
		monthInterestField = new TextField();
		monthFinalField = new TextField();
		
		// The bank action buttons. The same four buttons are created for every later group with
		// suffixes 2 to 11, all starting with no text.
		deleteFromDatabaseButton = new Button();
		saveToDatabaseButton = new Button();
		databaseButton = new Button();
		monthCalculateButton = new Button();

		// Two items, one per slot of commissionTypeTexts. It is created here among the bank
		// controls, and fillMaxSizes sizes it among the operation controls.
		commissionTypeBox = new ChoiceBox();
		for (String item : commissionTypeTexts) {
			commissionTypeBox.getItems().add(item);
		}
		// The six list-action buttons are created with no text.
		searchButton = new Button();
		editButton = new Button();
		deleteButton = new Button();
		saveButton = new Button();
		selectAllButton = new Button();
		mainPageButton = new Button();
		// Bourse labels and fields, created in the order they are declared.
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
		
		// The buy and sell boxes draw from separate arrays, so their options can differ even
		// though both arrays hold two slots.
		buyCommissionBox = new ChoiceBox();
		for (String item : buyCommissionTexts) {
			buyCommissionBox.getItems().add(item);
		}
		sellCommissionBox = new ChoiceBox();
		for (String item : sellCommissionTexts)
			sellCommissionBox.getItems().add(item);
		// Buy and sell labels and fields, then that group's four buttons with suffix 3.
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
		buySellResultDollarField = new TextField();
		buySellResultPercentField = new TextField();
		buySellBuyCommissionField = new TextField();
		buySellSellCommissionField = new TextField();
		buySellAmountField = new TextField();
		buySellRemainedField = new TextField();		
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
		
		// Commodity labels and fields.
		typeLabel = new Label();
		referencePriceLabel = new Label();
		referenceLabel = new Label();
		referenceQualityLabel = new Label();
		yourLabel = new Label();
		yourQualityLabel = new Label();
		totalValueLabel = new Label();
		currencyPriceField = new TextField();
		referencePriceField = new TextField();
		referenceQualityField = new TextField();
		yourQuantityField = new TextField();
		yourQualityField = new TextField();
		totalValueField = new TextField();
		// From here on, count spinners pass Integer.MAX_VALUE as the last argument. daysInMonthSpinner
		// passes 10000 instead.
		referenceNumberSpinner = referenceNumberSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		// Six items, one per slot of categoryItems.
		categoryBox = new ChoiceBox();
		for (String item : categoryItems)
			categoryBox.getItems().add(item);
		// initChoiceItems creates fromUnitBox and toUnitBox. It has to run inside initComponents
		// because fillMaxSizes dereferences both.
		initChoiceItems();
		// Both quality boxes get the same three strings from one loop, in the same order, but each
		// keeps its own item list and selection. Choosing a unit in one does not change the other.
		referenceQualityUnitBox = new ChoiceBox();
		yourQualityUnitBox = new ChoiceBox();	
		for (String item : concentrationUnits) {
			referenceQualityUnitBox.getItems().add(item);
			yourQualityUnitBox.getItems().add(item);
		}
		
		deleteFromDatabaseButton4 = new Button();
		saveToDatabaseButton4 = new Button();
		commodityCalculateButton = new Button();
		databaseButton4 = new Button();

		// Dividing labels and fields, with groupNumberSpinner created between the totals and the
		// per-person fields.
		dividingAmountLabel = new Label();
		totalRemainedGroupsLabel = new Label();
		totalRemainedPersonsLabel = new Label();
		totalRemainedLabel = new Label();
		groupNumberLabel = new Label();
		numberOfPersonsLabel = new Label();
		personAmountLabel = new Label();
		allPersonsAmountLabel = new Label();
		dividingRemainedLabel = new Label();
		dividingAmountField = new TextField();
		totalRemainedGroupsField = new TextField();
		totalRemainedPersonsField = new TextField();
		totalRemainedField = new TextField();

		groupNumberSpinner = groupNumberSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		numberOfPersonsField = new TextField();
		personAmountField = new TextField();
		allPersonsAmountField = new TextField();
		dividingRemainedField = new TextField();
		
		deleteFromDatabaseButton5 = new Button();
		saveToDatabaseButton5 = new Button();
		dividingCalculateButton = new Button();
		databaseButton5 = new Button();
		
		inflationAmountLabel = new Label();
		// Two items from inflationRateTexts.
		inflationRateBox = new ChoiceBox();
		for (String item : inflationRateTexts)
			inflationRateBox.getItems().add(item);
		
		numberOfPeriodsLabel = new Label();
		inflationCalculateButton = new Button();

		inflationFinalLabel = new Label();
		inflationAmountField = new TextField();
		inflationRateField = new TextField();

		numberOfPeriodsSpinner = numberOfPeriodsSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		inflationFinalField = new TextField();
		
		deleteFromDatabaseButton6 = new Button();
		saveToDatabaseButton6 = new Button();
		inflationCalculateButton = new Button();
		databaseButton6 = new Button();

		// Interest labels. compoundingTypeBox is created here but filled only after the spinners.
		calculationTypeLabel = new Label();
		interestInitialAmountLabel = new Label();
		interestFinalAmountLabel = new Label();
		timePeriodsLabel = new Label();
		periodsPerYearLabel = new Label();
		interestTypeLabel = new Label();
		interestRateLabel = new Label();
		interestResultLabel = new Label();
		compoundingTypeBox = new ChoiceBox();

		interestInitialAmountField = new TextField();
		interestFinalAmountField = new TextField();
		interestRateField = new TextField();
		interestResultField = new TextField();

		// Interest spinners. periodsPerYearSpinner's first argument, 365, matches
		// daysInYearSpinner's, and the other two get 1.
		timePeriodsSpinner = timePeriodsSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		periodsPerYearSpinner = periodsPerYearSpinnerBuilder.create(365, 1, Integer.MAX_VALUE);
		compoundingPeriodsSpinner = compoundingPeriodsSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);

		// compoundingTypeBox was created above, and filling it after the spinners does not affect its
		// items.
		for (String item : compoundingTypes)
			compoundingTypeBox.getItems().add(item);
		
		// Each of these boxes is created just before its loop. A repeated initComponents call
		// therefore fills a fresh box and never duplicates items.
		calculationTypeBox = new ChoiceBox();
		for (String item : calculationTypes)
			calculationTypeBox.getItems().add(item);
		timePeriodUnitBox = new ChoiceBox();
		for (String item : periodNames)
			timePeriodUnitBox.getItems().add(item);
		interestTypeBox = new ChoiceBox();
		for (String item : interestTypes)
			interestTypeBox.getItems().add(item);
		
		deleteFromDatabaseButton7 = new Button();
		saveToDatabaseButton7 = new Button();
		interestCalculateButton = new Button();
		databaseButton7 = new Button();

		// Internet labels.
		totalDaysLabel = new Label();
		todayLabel = new Label();
		totalVolumeLabel = new Label();
		excessVolumeLabel = new Label();
		remainedVolumeLabel = new Label();
		averageUsageLabel = new Label();
		currentSituationLabel = new Label();
		normalSituationLabel = new Label();

		// Seven internet choice boxes, each filled from its own array. The mapping is given in the
		// comment on usedVolumeTexts.
		usedVolumeChoice = new ChoiceBox();
		for (String item : usedVolumeTexts)
			usedVolumeChoice.getItems().add(item);
		
		totalVolumeUnitChoice = new ChoiceBox();
		for (String item : dataUnits)
			totalVolumeUnitChoice.getItems().add(item);
		usedVolumeUnitChoice = new ChoiceBox();
		for (String item : consumedVolumeUnits)
			usedVolumeUnitChoice.getItems().add(item);
		excessVolumeUnitChoice = new ChoiceBox();
		for (String item : internetDayUnits)
			excessVolumeUnitChoice.getItems().add(item);
		remainedVolumeUnitChoice = new ChoiceBox();
		for (String item : remainedVolumeUnits)
			remainedVolumeUnitChoice.getItems().add(item);
		currentSituationUnitChoice = new ChoiceBox();
		for (String item : currentSituationVolumeUnits)
			currentSituationUnitChoice.getItems().add(item);
		normalSituationUnitChoice = new ChoiceBox();
		for (String item : normalSituationVolumeUnits)
			normalSituationUnitChoice.getItems().add(item);

		totalVolumeField = new TextField();
		usedVolumeField = new TextField();
		excessVolumeField = new TextField();
		remainedVolumeField = new TextField();
		currentSituationField = new TextField();
		normalSituationField = new TextField();
		// Day-count spinners for the internet tab, with first arguments 30 and 1.
		totalDaysSpinner = totalDaysSpinnerBuilder.create(30, 1, Integer.MAX_VALUE);
		todaySpinner = todaySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		
		deleteFromDatabaseButton8 = new Button();
		saveToDatabaseButton8 = new Button();
		internetCalculateButton = new Button();
		databaseButton8 = new Button();

		// Loan labels, then the loan calculation box and fields.
		loanCalculationTypeLabel = new Label();
		loanAmountLabel = new Label();
		paymentAmountLabel = new Label();
		numberOfYearsLabel = new Label();
		paymentsMadeLabel = new Label();
		loanInterestTypeLabel = new Label();
		loanRateLabel = new Label();
		paymentsPerYearLabel = new Label();
		loanResultLabel = new Label();
		loanCalculationTypeBox = new ChoiceBox();
		for (String item : loanCalculationTypes)
			loanCalculationTypeBox.getItems().add(item);
		loanAmountField = new TextField();
		paymentAmountField = new TextField();
		numberOfYearsSpinner = numberOfYearsSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		// paymentsMadeSpinner is the only count spinner given 0 as its second argument. Every other count
		// spinner passes 1.
		paymentsMadeSpinner = paymentsMadeSpinnerBuilder.create(1, 0, Integer.MAX_VALUE);
		// Two items from loanInterestTypes.
		loanInterestTypeBox = new ChoiceBox();
		for (String item : loanInterestTypes)
			loanInterestTypeBox.getItems().add(item);
		loanRateField = new TextField();
		paymentsPerYearSpinner = paymentsPerYearSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		loanResultField = new TextField();

		deleteFromDatabaseButton9 = new Button();
		saveToDatabaseButton9 = new Button();
		loanCalculateButton = new Button();
		databaseButton9 = new Button();

		// Phone labels, then seven phone choice boxes filled like the internet ones.
		phoneTotalDaysLabel = new Label();
		phoneTodayLabel = new Label();
		totalTimeLabel = new Label();
		excessTimeLabel = new Label();
		remainedTimeLabel = new Label();
		phoneAverageUsageLabel = new Label();
		phoneCurrentSituationLabel = new Label();
		phoneNormalSituationLabel = new Label();
		usedTimeChoice = new ChoiceBox();
		for (String item : usedTimeTexts)
			usedTimeChoice.getItems().add(item);
		totalTimeUnitChoice = new ChoiceBox();
		for (String item : timeUnits)
			totalTimeUnitChoice.getItems().add(item);
		usedTimeUnitChoice = new ChoiceBox();
		for (String item : consumedTimeUnits)
			usedTimeUnitChoice.getItems().add(item);
		excessTimeUnitChoice = new ChoiceBox();
		for (String item : phoneDayUnits)
			excessTimeUnitChoice.getItems().add(item);
		remainedTimeUnitChoice = new ChoiceBox();
		for (String item : remainedTimeUnits)
			remainedTimeUnitChoice.getItems().add(item);
		phoneCurrentSituationUnitChoice = new ChoiceBox();
		for (String item : currentSituationTimeUnits)
			phoneCurrentSituationUnitChoice.getItems().add(item);
		phoneNormalSituationUnitChoice = new ChoiceBox();
		for (String item : normalSituationTimeUnits)
			phoneNormalSituationUnitChoice.getItems().add(item);
		totalTimeField = new TextField();
		usedTimeField = new TextField();
		excessTimeField = new TextField();
		remainedTimeField = new TextField();
		phoneCurrentSituationField = new TextField();
		phoneNormalSituationField = new TextField();
		// Day-count spinners for the phone tab, matching the internet ones with first arguments 30
		// and 1.
		phoneTotalDaysSpinner = phoneTotalDaysSpinnerBuilder.create(30, 1, Integer.MAX_VALUE);
		phoneTodaySpinner = phoneTodaySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);

		deleteFromDatabaseButton10 = new Button();
		saveToDatabaseButton10 = new Button();
		phoneCalculateButton = new Button();
		databaseButton10 = new Button();

		// Tax controls. rateChoice gets two items from taxRateTexts.
		taxAmountLabel = new Label();
		rateChoice = new ChoiceBox();
		for (String item : taxRateTexts)
			rateChoice.getItems().add(item);

		taxNumberOfItemsLabel = new Label();
		ownershipLabel = new Label();
		taxCalculateButton = new Button();

		taxQuantityLabel = new Label();
		taxFinalValueLabel = new Label();
		taxAmountField = new TextField();
		taxRateField = new TextField();
		taxNumberOfItemsField = new TextField();
		// The only text field created with text. It starts as "100", and every other field starts
		// empty.
		ownershipField = new TextField("100");
		taxQuantityField = new TextField();
		taxFinalValueField = new TextField();

		deleteFromDatabaseButton11 = new Button();
		saveToDatabaseButton11 = new Button();
		taxCalculateButton = new Button();
		databaseButton11 = new Button();

		// Operation-step controls.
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
		operationDaySpinner = operationDaySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		spinner4 = spinner4Builder.create(1, 1, Integer.MAX_VALUE);
		// These two buttons get literal text at creation, "b_operation_next" and
		// "b_operation_exit". Every other Button in this method starts empty.
		operationsNextButton = new Button("b_operation_next");
		operationsExitButton = new Button("b_operation_exit");

		// Literal captions "DEPOSIT" and "WITHDRAW". They do not come from any String field, so
		// they stay the same whatever text a subclass assigns elsewhere.
		depositOption = new RadioButton("DEPOSIT");
		withdrawOption = new RadioButton("WITHDRAW");

		// The group lives only in this local variable, but the setToggleGroup calls tie both
		// buttons to it, so it stays in effect after the method returns.
		ToggleGroup group = new ToggleGroup();
		depositOption.setToggleGroup(group);
		withdrawOption.setToggleGroup(group);

		// Group-step controls.
		counterLabel = new Label();
		groupPersonsLabel = new Label();
		groupResultLabel = new Label();
		groupPersonsField = new TextField();
		groupNextButton = new Button();
		groupsExitButton = new Button();

		// The button text is taken from officialLanguageText and translatedLanguageText as they are
		// at this moment.
		englishRadio = new RadioButton(officialLanguageText);
		customRadio = new RadioButton(translatedLanguageText);

		// Settings labels.
		sampleLabel = new Label();
		backgroundSampleLabel = new Label();
		roundingTypeLabel = new Label();
		decimalsLabel = new Label();
		pageSizeLabel = new Label();
		// Both start with no items and no value.
		languageBox = new ChoiceBox();
		roundingModeBox = new ChoiceBox();

		// defaultDecimals is inherited from CalculatorBase
		decimalsSpinner = decimalsSpinnerBuilder.create(defaultDecimals, 0, 50);
		// Eleven per-tab spinners, one for each tab, all built with the same arguments from their
		// own protected builders.
		bankSpinner = bankSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		bourseSpinner = bourseSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		buyAndSellSpinner = buyAndSellSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		commoditySpinner = commoditySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		dividingMoneySpinner = dividingMoneySpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		inflationSpinner = inflationSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		interestSpinner = interestSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		internetSpinner = internetSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		loanSpinner = loanSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		phoneSpinner = phoneSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);
		taxSpinner = taxSpinnerBuilder.create(1, 1, Integer.MAX_VALUE);

		// File path field and settings buttons, all starting empty.
		filePathField = new TextField();

		saveAsButton = new Button();
		openButton = new Button();
		okButton = new Button();
		defaultButton = new Button();
		cancelButton = new Button();

		digitGroupingBox = new CheckBox();

		// The last control created. fillMaxSizes can dereference every field this method sets only
		// after this line has run.
		pageSizeSpinner = pageSizeSpinnerBuilder.create(10, 10, 1000);
	}

	/**
	 * Raises the maximum width, then the maximum height, of the controls initComponents creates to
	 * Double.MAX_VALUE, so a parent pane such as a GridPane or HBox may grow them into the space
	 * it grants. The parent's own grow and fill settings still decide the final size. A Button or
	 * Label otherwise caps its maximum at its preferred size and stays narrow in a wider cell.
	 * Being final, it cannot be overridden. It must follow initComponents, or the first null field
	 * throws NullPointerException.
	 */
	protected final void fillMaxSizes() {
		// The six list-action buttons get both limits at the start.
		searchButton.setMaxWidth(Double.MAX_VALUE);
		editButton.setMaxWidth(Double.MAX_VALUE);
		deleteButton.setMaxWidth(Double.MAX_VALUE);
		saveButton.setMaxWidth(Double.MAX_VALUE);
		selectAllButton.setMaxWidth(Double.MAX_VALUE);
		mainPageButton.setMaxWidth(Double.MAX_VALUE);

		searchButton.setMaxHeight(Double.MAX_VALUE);
		editButton.setMaxHeight(Double.MAX_VALUE);
		deleteButton.setMaxHeight(Double.MAX_VALUE);
		saveButton.setMaxHeight(Double.MAX_VALUE);
		selectAllButton.setMaxHeight(Double.MAX_VALUE);
		mainPageButton.setMaxHeight(Double.MAX_VALUE);

		// bankSpinner to taxSpinner only ever get a maximum height in this method. They are never
		// given a maximum width, so they keep their preferred width and stretch only vertically.
		bankSpinner.setMaxHeight(Double.MAX_VALUE);
		bourseSpinner.setMaxHeight(Double.MAX_VALUE);
		buyAndSellSpinner.setMaxHeight(Double.MAX_VALUE);
		commoditySpinner.setMaxHeight(Double.MAX_VALUE);
		dividingMoneySpinner.setMaxHeight(Double.MAX_VALUE);
		inflationSpinner.setMaxHeight(Double.MAX_VALUE);
		interestSpinner.setMaxHeight(Double.MAX_VALUE);
		internetSpinner.setMaxHeight(Double.MAX_VALUE);
		loanSpinner.setMaxHeight(Double.MAX_VALUE);
		phoneSpinner.setMaxHeight(Double.MAX_VALUE);
		taxSpinner.setMaxHeight(Double.MAX_VALUE);
		
		// Width pass. It follows the same group order as initComponents: bank first, then each
		// calculator group, then the operation, group and settings controls.
		bankAmountLabel.setMaxWidth(Double.MAX_VALUE);
		rateUnitBox.setMaxWidth(Double.MAX_VALUE);
		minimumBalanceLabel.setMaxWidth(Double.MAX_VALUE);
		daysInMonthLabel.setMaxWidth(Double.MAX_VALUE);
		daysInYearLabel.setMaxWidth(Double.MAX_VALUE);
		operationsCheckBox.setMaxWidth(Double.MAX_VALUE);
		monthInterestLabel.setMaxWidth(Double.MAX_VALUE);
		monthFinalLabel.setMaxWidth(Double.MAX_VALUE);
		amountField.setMaxWidth(Double.MAX_VALUE);
		rateField.setMaxWidth(Double.MAX_VALUE);
		minimumBalanceField.setMaxWidth(Double.MAX_VALUE);
		// Spinners are Controls too. Lifting the cap lets a spinner widen with its column instead
		// of keeping its preferred width.
		daysInMonthSpinner.setMaxWidth(Double.MAX_VALUE);
		daysInYearSpinner.setMaxWidth(Double.MAX_VALUE);
		monthInterestField.setMaxWidth(Double.MAX_VALUE);
		monthFinalField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton.setMaxWidth(Double.MAX_VALUE);
		monthCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the bourse group and the six list-action buttons.
		commissionTypeBox.setMaxWidth(Double.MAX_VALUE);
		searchButton.setMaxWidth(Double.MAX_VALUE);
		editButton.setMaxWidth(Double.MAX_VALUE);
		deleteButton.setMaxWidth(Double.MAX_VALUE);
		saveButton.setMaxWidth(Double.MAX_VALUE);
		selectAllButton.setMaxWidth(Double.MAX_VALUE);
		mainPageButton.setMaxWidth(Double.MAX_VALUE);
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
		// Width pass for the buy and sell group.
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
		buySellResultDollarField.setMaxWidth(Double.MAX_VALUE);
		buySellResultPercentField.setMaxWidth(Double.MAX_VALUE);
		buySellBuyCommissionField.setMaxWidth(Double.MAX_VALUE);
		buySellSellCommissionField.setMaxWidth(Double.MAX_VALUE);
		buySellAmountField.setMaxWidth(Double.MAX_VALUE);
		buySellRemainedField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton3.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton3.setMaxWidth(Double.MAX_VALUE);
		buySellCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton3.setMaxWidth(Double.MAX_VALUE);
		buySellBuyCommissionBox.setMaxWidth(Double.MAX_VALUE);
		buySellSellCommissionBox.setMaxWidth(Double.MAX_VALUE);
		// Width pass for the commodity group.
		typeLabel.setMaxWidth(Double.MAX_VALUE);
		referencePriceLabel.setMaxWidth(Double.MAX_VALUE);
		referenceLabel.setMaxWidth(Double.MAX_VALUE);
		referenceQualityLabel.setMaxWidth(Double.MAX_VALUE);
		yourLabel.setMaxWidth(Double.MAX_VALUE);
		yourQualityLabel.setMaxWidth(Double.MAX_VALUE);
		totalValueLabel.setMaxWidth(Double.MAX_VALUE);		
		currencyPriceField.setMaxWidth(Double.MAX_VALUE);
		referencePriceField.setMaxWidth(Double.MAX_VALUE);
		referenceQualityField.setMaxWidth(Double.MAX_VALUE);
		yourQuantityField.setMaxWidth(Double.MAX_VALUE);
		yourQualityField.setMaxWidth(Double.MAX_VALUE);
		totalValueField.setMaxWidth(Double.MAX_VALUE);
		referenceNumberSpinner.setMaxWidth(Double.MAX_VALUE);
		categoryBox.setMaxWidth(Double.MAX_VALUE);
		// fromUnitBox and toUnitBox exist here only because initComponents called initChoiceItems.
		// Without that call this line throws.
		fromUnitBox.setMaxWidth(Double.MAX_VALUE); 
		referenceQualityUnitBox.setMaxWidth(Double.MAX_VALUE);
		toUnitBox.setMaxWidth(Double.MAX_VALUE);
		yourQualityUnitBox.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton4.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton4.setMaxWidth(Double.MAX_VALUE);
		commodityCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton4.setMaxWidth(Double.MAX_VALUE); 

		// Width pass for the dividing group.
		dividingAmountLabel.setMaxWidth(Double.MAX_VALUE);
		totalRemainedGroupsLabel.setMaxWidth(Double.MAX_VALUE);
		totalRemainedPersonsLabel.setMaxWidth(Double.MAX_VALUE);
		totalRemainedLabel.setMaxWidth(Double.MAX_VALUE);
		groupNumberLabel.setMaxWidth(Double.MAX_VALUE);
		numberOfPersonsLabel.setMaxWidth(Double.MAX_VALUE);
		personAmountLabel.setMaxWidth(Double.MAX_VALUE);
		allPersonsAmountLabel.setMaxWidth(Double.MAX_VALUE);
		dividingRemainedLabel.setMaxWidth(Double.MAX_VALUE);
		dividingAmountField.setMaxWidth(Double.MAX_VALUE);
		totalRemainedGroupsField.setMaxWidth(Double.MAX_VALUE);
		totalRemainedPersonsField.setMaxWidth(Double.MAX_VALUE);
		totalRemainedField.setMaxWidth(Double.MAX_VALUE);
		groupNumberSpinner.setMaxWidth(Double.MAX_VALUE);
		numberOfPersonsField.setMaxWidth(Double.MAX_VALUE);
		personAmountField.setMaxWidth(Double.MAX_VALUE);
		allPersonsAmountField.setMaxWidth(Double.MAX_VALUE);
		dividingRemainedField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton5.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton5.setMaxWidth(Double.MAX_VALUE);
		dividingCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton5.setMaxWidth(Double.MAX_VALUE); 

		// Width pass for the inflation group.
		inflationAmountLabel.setMaxWidth(Double.MAX_VALUE);
		inflationRateBox.setMaxWidth(Double.MAX_VALUE);
		numberOfPeriodsLabel.setMaxWidth(Double.MAX_VALUE);
		inflationFinalLabel.setMaxWidth(Double.MAX_VALUE);
		inflationAmountField.setMaxWidth(Double.MAX_VALUE);
		inflationRateField.setMaxWidth(Double.MAX_VALUE);
		numberOfPeriodsSpinner.setMaxWidth(Double.MAX_VALUE);
		inflationFinalField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton6.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton6.setMaxWidth(Double.MAX_VALUE);
		inflationCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton6.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the interest group, including its three spinners and four choice boxes.
		calculationTypeLabel.setMaxWidth(Double.MAX_VALUE);
		interestInitialAmountLabel.setMaxWidth(Double.MAX_VALUE);
		interestFinalAmountLabel.setMaxWidth(Double.MAX_VALUE);
		timePeriodsLabel.setMaxWidth(Double.MAX_VALUE);
		periodsPerYearLabel.setMaxWidth(Double.MAX_VALUE);
		interestTypeLabel.setMaxWidth(Double.MAX_VALUE);
		interestRateLabel.setMaxWidth(Double.MAX_VALUE);
		compoundingTypeBox.setMaxWidth(Double.MAX_VALUE);
		interestResultLabel.setMaxWidth(Double.MAX_VALUE);
		calculationTypeBox.setMaxWidth(Double.MAX_VALUE);
		interestInitialAmountField.setMaxWidth(Double.MAX_VALUE);
		interestFinalAmountField.setMaxWidth(Double.MAX_VALUE);
		timePeriodsSpinner.setMaxWidth(Double.MAX_VALUE);
		timePeriodUnitBox.setMaxWidth(Double.MAX_VALUE);
		periodsPerYearSpinner.setMaxWidth(Double.MAX_VALUE);
		interestTypeBox.setMaxWidth(Double.MAX_VALUE);
		interestRateField.setMaxWidth(Double.MAX_VALUE);
		compoundingPeriodsSpinner.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton7.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton7.setMaxWidth(Double.MAX_VALUE);
		interestCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton7.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the internet group, covering its labels, both day spinners, the value
		// fields and their unit choices.
		totalDaysLabel.setMaxWidth(Double.MAX_VALUE);
		todayLabel.setMaxWidth(Double.MAX_VALUE);
		totalVolumeLabel.setMaxWidth(Double.MAX_VALUE);
		usedVolumeChoice.setMaxWidth(Double.MAX_VALUE);
		excessVolumeLabel.setMaxWidth(Double.MAX_VALUE);
		remainedVolumeLabel.setMaxWidth(Double.MAX_VALUE);
		averageUsageLabel.setMaxWidth(Double.MAX_VALUE);
		currentSituationLabel.setMaxWidth(Double.MAX_VALUE);
		normalSituationLabel.setMaxWidth(Double.MAX_VALUE);
		totalDaysSpinner.setMaxWidth(Double.MAX_VALUE);
		todaySpinner.setMaxWidth(Double.MAX_VALUE);
		totalVolumeField.setMaxWidth(Double.MAX_VALUE);
		totalVolumeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		usedVolumeField.setMaxWidth(Double.MAX_VALUE);
		usedVolumeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		excessVolumeField.setMaxWidth(Double.MAX_VALUE);
		excessVolumeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		remainedVolumeField.setMaxWidth(Double.MAX_VALUE);
		remainedVolumeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		currentSituationField.setMaxWidth(Double.MAX_VALUE);
		currentSituationUnitChoice.setMaxWidth(Double.MAX_VALUE);
		normalSituationField.setMaxWidth(Double.MAX_VALUE);
		normalSituationUnitChoice.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton8.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton8.setMaxWidth(Double.MAX_VALUE);
		internetCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton8.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the loan group.
		loanCalculationTypeLabel.setMaxWidth(Double.MAX_VALUE);
		loanAmountLabel.setMaxWidth(Double.MAX_VALUE);
		paymentAmountLabel.setMaxWidth(Double.MAX_VALUE);
		numberOfYearsLabel.setMaxWidth(Double.MAX_VALUE);
		paymentsMadeLabel.setMaxWidth(Double.MAX_VALUE);
		loanInterestTypeLabel.setMaxWidth(Double.MAX_VALUE);
		loanRateLabel.setMaxWidth(Double.MAX_VALUE);
		paymentsPerYearLabel.setMaxWidth(Double.MAX_VALUE);
		loanResultLabel.setMaxWidth(Double.MAX_VALUE);
		loanCalculationTypeBox.setMaxWidth(Double.MAX_VALUE);
		loanAmountField.setMaxWidth(Double.MAX_VALUE);
		paymentAmountField.setMaxWidth(Double.MAX_VALUE);
		numberOfYearsSpinner.setMaxWidth(Double.MAX_VALUE);
		paymentsMadeSpinner.setMaxWidth(Double.MAX_VALUE);
		loanInterestTypeBox.setMaxWidth(Double.MAX_VALUE);
		loanRateField.setMaxWidth(Double.MAX_VALUE);
		paymentsPerYearSpinner.setMaxWidth(Double.MAX_VALUE);
		loanResultField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton9.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton9.setMaxWidth(Double.MAX_VALUE);
		loanCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton9.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the phone group, mirroring the internet block.
		phoneTotalDaysLabel.setMaxWidth(Double.MAX_VALUE);
		phoneTodayLabel.setMaxWidth(Double.MAX_VALUE);
		totalTimeLabel.setMaxWidth(Double.MAX_VALUE);
		usedTimeChoice.setMaxWidth(Double.MAX_VALUE);
		excessTimeLabel.setMaxWidth(Double.MAX_VALUE);
		remainedTimeLabel.setMaxWidth(Double.MAX_VALUE);
		phoneAverageUsageLabel.setMaxWidth(Double.MAX_VALUE);
		phoneCurrentSituationLabel.setMaxWidth(Double.MAX_VALUE);
		phoneNormalSituationLabel.setMaxWidth(Double.MAX_VALUE);
		phoneTotalDaysSpinner.setMaxWidth(Double.MAX_VALUE);
		phoneTodaySpinner.setMaxWidth(Double.MAX_VALUE);
		totalTimeField.setMaxWidth(Double.MAX_VALUE);
		totalTimeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		usedTimeField.setMaxWidth(Double.MAX_VALUE);
		usedTimeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		excessTimeField.setMaxWidth(Double.MAX_VALUE);
		excessTimeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		remainedTimeField.setMaxWidth(Double.MAX_VALUE);
		remainedTimeUnitChoice.setMaxWidth(Double.MAX_VALUE);
		phoneCurrentSituationField.setMaxWidth(Double.MAX_VALUE);
		phoneCurrentSituationUnitChoice.setMaxWidth(Double.MAX_VALUE);
		phoneNormalSituationField.setMaxWidth(Double.MAX_VALUE);
		phoneNormalSituationUnitChoice.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton10.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton10.setMaxWidth(Double.MAX_VALUE);
		phoneCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton10.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the tax group.
		taxAmountLabel.setMaxWidth(Double.MAX_VALUE);
		rateChoice.setMaxWidth(Double.MAX_VALUE);
		taxNumberOfItemsLabel.setMaxWidth(Double.MAX_VALUE);
		ownershipLabel.setMaxWidth(Double.MAX_VALUE);
		taxQuantityLabel.setMaxWidth(Double.MAX_VALUE);
		taxFinalValueLabel.setMaxWidth(Double.MAX_VALUE);
		taxAmountField.setMaxWidth(Double.MAX_VALUE);
		taxRateField.setMaxWidth(Double.MAX_VALUE);
		taxNumberOfItemsField.setMaxWidth(Double.MAX_VALUE);
		ownershipField.setMaxWidth(Double.MAX_VALUE);
		taxQuantityField.setMaxWidth(Double.MAX_VALUE);
		taxFinalValueField.setMaxWidth(Double.MAX_VALUE);
		deleteFromDatabaseButton11.setMaxWidth(Double.MAX_VALUE);
		saveToDatabaseButton11.setMaxWidth(Double.MAX_VALUE);
		taxCalculateButton.setMaxWidth(Double.MAX_VALUE);
		databaseButton11.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the operation step. It includes textField9, which only this class can
		// reach, and both radio buttons.
		operationTypeLabel.setMaxWidth(Double.MAX_VALUE);
		countLabel.setMaxWidth(Double.MAX_VALUE);
		quantityLabel.setMaxWidth(Double.MAX_VALUE);
		commissionTypeBox.setMaxWidth(Double.MAX_VALUE);
		operationDayLabel.setMaxWidth(Double.MAX_VALUE);
		dayAmountLabel.setMaxWidth(Double.MAX_VALUE);
		quantityField.setMaxWidth(Double.MAX_VALUE);
		commissionField.setMaxWidth(Double.MAX_VALUE);
		operationDaySpinner.setMaxWidth(Double.MAX_VALUE);
		spinner4.setMaxWidth(Double.MAX_VALUE);
		balanceField.setMaxWidth(Double.MAX_VALUE);
		textField9.setMaxWidth(Double.MAX_VALUE);
		operationsNextButton.setMaxWidth(Double.MAX_VALUE);
		operationsExitButton.setMaxWidth(Double.MAX_VALUE);
		depositOption.setMaxWidth(Double.MAX_VALUE);
		withdrawOption.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the group step and the two language radio buttons.
		counterLabel.setMaxWidth(Double.MAX_VALUE);
		groupPersonsLabel.setMaxWidth(Double.MAX_VALUE);
		groupResultLabel.setMaxWidth(Double.MAX_VALUE);
		groupPersonsField.setMaxWidth(Double.MAX_VALUE); 
		groupNextButton.setMaxWidth(Double.MAX_VALUE);
		groupsExitButton.setMaxWidth(Double.MAX_VALUE);
		englishRadio.setMaxWidth(Double.MAX_VALUE);
		customRadio.setMaxWidth(Double.MAX_VALUE);

		// Width pass for the settings controls, then the file and dialog buttons.
		sampleLabel.setMaxWidth(Double.MAX_VALUE);
		backgroundSampleLabel.setMaxWidth(Double.MAX_VALUE);
		roundingTypeLabel.setMaxWidth(Double.MAX_VALUE);
		decimalsLabel.setMaxWidth(Double.MAX_VALUE);
		pageSizeLabel.setMaxWidth(Double.MAX_VALUE);
		languageBox.setMaxWidth(Double.MAX_VALUE);
		roundingModeBox.setMaxWidth(Double.MAX_VALUE);
		decimalsSpinner.setMaxWidth(Double.MAX_VALUE);
		filePathField.setMaxWidth(Double.MAX_VALUE);

		saveAsButton.setMaxWidth(Double.MAX_VALUE);
		openButton.setMaxWidth(Double.MAX_VALUE);
		okButton.setMaxWidth(Double.MAX_VALUE);
		defaultButton.setMaxWidth(Double.MAX_VALUE);
		cancelButton.setMaxWidth(Double.MAX_VALUE);

		digitGroupingBox.setMaxWidth(Double.MAX_VALUE);
		pageSizeSpinner.setMaxWidth(Double.MAX_VALUE);

		// Height pass. The same controls get setMaxHeight, so in a row taller than their preferred
		// height they can fill it instead of sitting at their preferred height inside it.
		bankAmountLabel.setMaxHeight(Double.MAX_VALUE);
		rateUnitBox.setMaxHeight(Double.MAX_VALUE);
		minimumBalanceLabel.setMaxHeight(Double.MAX_VALUE);
		daysInMonthLabel.setMaxHeight(Double.MAX_VALUE);
		daysInYearLabel.setMaxHeight(Double.MAX_VALUE);
		operationsCheckBox.setMaxHeight(Double.MAX_VALUE);
		monthInterestLabel.setMaxHeight(Double.MAX_VALUE);
		monthFinalLabel.setMaxHeight(Double.MAX_VALUE);
		amountField.setMaxHeight(Double.MAX_VALUE);
		rateField.setMaxHeight(Double.MAX_VALUE);
		minimumBalanceField.setMaxHeight(Double.MAX_VALUE);
		daysInMonthSpinner.setMaxHeight(Double.MAX_VALUE);
		daysInYearSpinner.setMaxHeight(Double.MAX_VALUE);
		monthInterestField.setMaxHeight(Double.MAX_VALUE);
		monthFinalField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton.setMaxHeight(Double.MAX_VALUE);

		searchButton.setMaxHeight(Double.MAX_VALUE);
		editButton.setMaxHeight(Double.MAX_VALUE);
		deleteButton.setMaxHeight(Double.MAX_VALUE);
		saveButton.setMaxHeight(Double.MAX_VALUE);
		selectAllButton.setMaxHeight(Double.MAX_VALUE);
		mainPageButton.setMaxHeight(Double.MAX_VALUE);

		// Height for the per-tab spinners again.
		bankSpinner.setMaxHeight(Double.MAX_VALUE);
		bourseSpinner.setMaxHeight(Double.MAX_VALUE);
		buyAndSellSpinner.setMaxHeight(Double.MAX_VALUE);
		commoditySpinner.setMaxHeight(Double.MAX_VALUE);
		dividingMoneySpinner.setMaxHeight(Double.MAX_VALUE);
		inflationSpinner.setMaxHeight(Double.MAX_VALUE);
		interestSpinner.setMaxHeight(Double.MAX_VALUE);
		internetSpinner.setMaxHeight(Double.MAX_VALUE);
		loanSpinner.setMaxHeight(Double.MAX_VALUE);
		phoneSpinner.setMaxHeight(Double.MAX_VALUE);
		taxSpinner.setMaxHeight(Double.MAX_VALUE);

		// The height pass continues with the remaining bank buttons and then each calculator group
		// in order.
		monthCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton.setMaxHeight(Double.MAX_VALUE);
		commissionTypeBox.setMaxHeight(Double.MAX_VALUE);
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
		buySellResultDollarField.setMaxHeight(Double.MAX_VALUE);
		buySellResultPercentField.setMaxHeight(Double.MAX_VALUE);
		buySellBuyCommissionField.setMaxHeight(Double.MAX_VALUE);
		buySellSellCommissionField.setMaxHeight(Double.MAX_VALUE);
		buySellAmountField.setMaxHeight(Double.MAX_VALUE);
		buySellRemainedField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton3.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton3.setMaxHeight(Double.MAX_VALUE);
		buySellCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton3.setMaxHeight(Double.MAX_VALUE);
		buySellBuyCommissionBox.setMaxHeight(Double.MAX_VALUE);
		buySellSellCommissionBox.setMaxHeight(Double.MAX_VALUE);
		typeLabel.setMaxHeight(Double.MAX_VALUE);
		referencePriceLabel.setMaxHeight(Double.MAX_VALUE);
		referenceLabel.setMaxHeight(Double.MAX_VALUE);
		referenceQualityLabel.setMaxHeight(Double.MAX_VALUE);
		yourLabel.setMaxHeight(Double.MAX_VALUE);
		yourQualityLabel.setMaxHeight(Double.MAX_VALUE);
		totalValueLabel.setMaxHeight(Double.MAX_VALUE);
		currencyPriceField.setMaxHeight(Double.MAX_VALUE);
		referencePriceField.setMaxHeight(Double.MAX_VALUE);
		referenceQualityField.setMaxHeight(Double.MAX_VALUE);
		yourQuantityField.setMaxHeight(Double.MAX_VALUE);
		yourQualityField.setMaxHeight(Double.MAX_VALUE);
		totalValueField.setMaxHeight(Double.MAX_VALUE);
		referenceNumberSpinner.setMaxHeight(Double.MAX_VALUE);
		categoryBox.setMaxHeight(Double.MAX_VALUE);
		fromUnitBox.setMaxHeight(Double.MAX_VALUE);
		referenceQualityUnitBox.setMaxHeight(Double.MAX_VALUE);
		toUnitBox.setMaxHeight(Double.MAX_VALUE);
		yourQualityUnitBox.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton4.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton4.setMaxHeight(Double.MAX_VALUE);
		commodityCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton4.setMaxHeight(Double.MAX_VALUE);
		dividingAmountLabel.setMaxHeight(Double.MAX_VALUE);
		totalRemainedGroupsLabel.setMaxHeight(Double.MAX_VALUE);
		totalRemainedPersonsLabel.setMaxHeight(Double.MAX_VALUE);
		totalRemainedLabel.setMaxHeight(Double.MAX_VALUE);
		groupNumberLabel.setMaxHeight(Double.MAX_VALUE);
		numberOfPersonsLabel.setMaxHeight(Double.MAX_VALUE);
		personAmountLabel.setMaxHeight(Double.MAX_VALUE);
		allPersonsAmountLabel.setMaxHeight(Double.MAX_VALUE);
		dividingRemainedLabel.setMaxHeight(Double.MAX_VALUE);
		dividingAmountField.setMaxHeight(Double.MAX_VALUE);
		totalRemainedGroupsField.setMaxHeight(Double.MAX_VALUE);
		totalRemainedPersonsField.setMaxHeight(Double.MAX_VALUE);
		totalRemainedField.setMaxHeight(Double.MAX_VALUE);
		groupNumberSpinner.setMaxHeight(Double.MAX_VALUE);
		numberOfPersonsField.setMaxHeight(Double.MAX_VALUE);
		personAmountField.setMaxHeight(Double.MAX_VALUE);
		allPersonsAmountField.setMaxHeight(Double.MAX_VALUE);
		dividingRemainedField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton5.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton5.setMaxHeight(Double.MAX_VALUE);
		dividingCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton5.setMaxHeight(Double.MAX_VALUE);
		inflationAmountLabel.setMaxHeight(Double.MAX_VALUE);
		inflationRateBox.setMaxHeight(Double.MAX_VALUE);
		numberOfPeriodsLabel.setMaxHeight(Double.MAX_VALUE);
		inflationFinalLabel.setMaxHeight(Double.MAX_VALUE);
		inflationAmountField.setMaxHeight(Double.MAX_VALUE);
		inflationRateField.setMaxHeight(Double.MAX_VALUE);
		numberOfPeriodsSpinner.setMaxHeight(Double.MAX_VALUE);
		inflationFinalField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton6.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton6.setMaxHeight(Double.MAX_VALUE);
		inflationCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton6.setMaxHeight(Double.MAX_VALUE);
		calculationTypeLabel.setMaxHeight(Double.MAX_VALUE);
		interestInitialAmountLabel.setMaxHeight(Double.MAX_VALUE);
		interestFinalAmountLabel.setMaxHeight(Double.MAX_VALUE);
		timePeriodsLabel.setMaxHeight(Double.MAX_VALUE);
		periodsPerYearLabel.setMaxHeight(Double.MAX_VALUE);
		interestTypeLabel.setMaxHeight(Double.MAX_VALUE);
		interestRateLabel.setMaxHeight(Double.MAX_VALUE);
		compoundingTypeBox.setMaxHeight(Double.MAX_VALUE);
		interestResultLabel.setMaxHeight(Double.MAX_VALUE);
		calculationTypeBox.setMaxHeight(Double.MAX_VALUE);
		interestInitialAmountField.setMaxHeight(Double.MAX_VALUE);
		interestFinalAmountField.setMaxHeight(Double.MAX_VALUE);
		timePeriodsSpinner.setMaxHeight(Double.MAX_VALUE);
		timePeriodUnitBox.setMaxHeight(Double.MAX_VALUE);
		periodsPerYearSpinner.setMaxHeight(Double.MAX_VALUE);
		interestTypeBox.setMaxHeight(Double.MAX_VALUE);
		interestRateField.setMaxHeight(Double.MAX_VALUE);
		compoundingPeriodsSpinner.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton7.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton7.setMaxHeight(Double.MAX_VALUE);
		interestCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton7.setMaxHeight(Double.MAX_VALUE);
		totalDaysLabel.setMaxHeight(Double.MAX_VALUE);
		todayLabel.setMaxHeight(Double.MAX_VALUE);
		totalVolumeLabel.setMaxHeight(Double.MAX_VALUE);
		usedVolumeChoice.setMaxHeight(Double.MAX_VALUE);
		excessVolumeLabel.setMaxHeight(Double.MAX_VALUE);
		remainedVolumeLabel.setMaxHeight(Double.MAX_VALUE);
		averageUsageLabel.setMaxHeight(Double.MAX_VALUE);
		currentSituationLabel.setMaxHeight(Double.MAX_VALUE);
		normalSituationLabel.setMaxHeight(Double.MAX_VALUE);
		totalDaysSpinner.setMaxHeight(Double.MAX_VALUE);
		todaySpinner.setMaxHeight(Double.MAX_VALUE);
		totalVolumeField.setMaxHeight(Double.MAX_VALUE);
		totalVolumeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		usedVolumeField.setMaxHeight(Double.MAX_VALUE);
		usedVolumeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		excessVolumeField.setMaxHeight(Double.MAX_VALUE);
		excessVolumeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		remainedVolumeField.setMaxHeight(Double.MAX_VALUE);
		remainedVolumeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		currentSituationField.setMaxHeight(Double.MAX_VALUE);
		currentSituationUnitChoice.setMaxHeight(Double.MAX_VALUE);
		normalSituationField.setMaxHeight(Double.MAX_VALUE);
		normalSituationUnitChoice.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton8.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton8.setMaxHeight(Double.MAX_VALUE);
		internetCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton8.setMaxHeight(Double.MAX_VALUE);
		loanCalculationTypeLabel.setMaxHeight(Double.MAX_VALUE);
		loanAmountLabel.setMaxHeight(Double.MAX_VALUE);
		paymentAmountLabel.setMaxHeight(Double.MAX_VALUE);
		numberOfYearsLabel.setMaxHeight(Double.MAX_VALUE);
		paymentsMadeLabel.setMaxHeight(Double.MAX_VALUE);
		loanInterestTypeLabel.setMaxHeight(Double.MAX_VALUE);
		loanRateLabel.setMaxHeight(Double.MAX_VALUE);
		paymentsPerYearLabel.setMaxHeight(Double.MAX_VALUE);
		loanResultLabel.setMaxHeight(Double.MAX_VALUE);
		loanCalculationTypeBox.setMaxHeight(Double.MAX_VALUE);
		loanAmountField.setMaxHeight(Double.MAX_VALUE);
		paymentAmountField.setMaxHeight(Double.MAX_VALUE);
		numberOfYearsSpinner.setMaxHeight(Double.MAX_VALUE);
		paymentsMadeSpinner.setMaxHeight(Double.MAX_VALUE);
		loanInterestTypeBox.setMaxHeight(Double.MAX_VALUE);
		loanRateField.setMaxHeight(Double.MAX_VALUE);
		paymentsPerYearSpinner.setMaxHeight(Double.MAX_VALUE);
		loanResultField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton9.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton9.setMaxHeight(Double.MAX_VALUE);
		loanCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton9.setMaxHeight(Double.MAX_VALUE);
		phoneTotalDaysLabel.setMaxHeight(Double.MAX_VALUE);
		phoneTodayLabel.setMaxHeight(Double.MAX_VALUE);
		totalTimeLabel.setMaxHeight(Double.MAX_VALUE);
		usedTimeChoice.setMaxHeight(Double.MAX_VALUE);
		excessTimeLabel.setMaxHeight(Double.MAX_VALUE);
		remainedTimeLabel.setMaxHeight(Double.MAX_VALUE);
		phoneAverageUsageLabel.setMaxHeight(Double.MAX_VALUE);
		phoneCurrentSituationLabel.setMaxHeight(Double.MAX_VALUE);
		phoneNormalSituationLabel.setMaxHeight(Double.MAX_VALUE);
		phoneTotalDaysSpinner.setMaxHeight(Double.MAX_VALUE);
		phoneTodaySpinner.setMaxHeight(Double.MAX_VALUE);
		totalTimeField.setMaxHeight(Double.MAX_VALUE);
		totalTimeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		usedTimeField.setMaxHeight(Double.MAX_VALUE);
		usedTimeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		excessTimeField.setMaxHeight(Double.MAX_VALUE);
		excessTimeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		remainedTimeField.setMaxHeight(Double.MAX_VALUE);
		remainedTimeUnitChoice.setMaxHeight(Double.MAX_VALUE);
		phoneCurrentSituationField.setMaxHeight(Double.MAX_VALUE);
		phoneCurrentSituationUnitChoice.setMaxHeight(Double.MAX_VALUE);
		phoneNormalSituationField.setMaxHeight(Double.MAX_VALUE);
		phoneNormalSituationUnitChoice.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton10.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton10.setMaxHeight(Double.MAX_VALUE);
		phoneCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton10.setMaxHeight(Double.MAX_VALUE);
		taxAmountLabel.setMaxHeight(Double.MAX_VALUE);
		rateChoice.setMaxHeight(Double.MAX_VALUE);
		taxNumberOfItemsLabel.setMaxHeight(Double.MAX_VALUE);
		ownershipLabel.setMaxHeight(Double.MAX_VALUE);
		taxQuantityLabel.setMaxHeight(Double.MAX_VALUE);
		taxFinalValueLabel.setMaxHeight(Double.MAX_VALUE);
		taxAmountField.setMaxHeight(Double.MAX_VALUE);
		taxRateField.setMaxHeight(Double.MAX_VALUE);
		taxNumberOfItemsField.setMaxHeight(Double.MAX_VALUE);
		ownershipField.setMaxHeight(Double.MAX_VALUE);
		taxQuantityField.setMaxHeight(Double.MAX_VALUE);
		taxFinalValueField.setMaxHeight(Double.MAX_VALUE);
		deleteFromDatabaseButton11.setMaxHeight(Double.MAX_VALUE);
		saveToDatabaseButton11.setMaxHeight(Double.MAX_VALUE);
		taxCalculateButton.setMaxHeight(Double.MAX_VALUE);
		databaseButton11.setMaxHeight(Double.MAX_VALUE);
		// Height pass for the operation step.
		operationTypeLabel.setMaxHeight(Double.MAX_VALUE);
		countLabel.setMaxHeight(Double.MAX_VALUE);
		quantityLabel.setMaxHeight(Double.MAX_VALUE);
		commissionTypeBox.setMaxHeight(Double.MAX_VALUE);
		operationDayLabel.setMaxHeight(Double.MAX_VALUE);
		dayAmountLabel.setMaxHeight(Double.MAX_VALUE);
		quantityField.setMaxHeight(Double.MAX_VALUE);
		commissionField.setMaxHeight(Double.MAX_VALUE);
		operationDaySpinner.setMaxHeight(Double.MAX_VALUE);
		spinner4.setMaxHeight(Double.MAX_VALUE);
		balanceField.setMaxHeight(Double.MAX_VALUE);
		textField9.setMaxHeight(Double.MAX_VALUE);
		operationsNextButton.setMaxHeight(Double.MAX_VALUE);
		operationsExitButton.setMaxHeight(Double.MAX_VALUE);
		depositOption.setMaxHeight(Double.MAX_VALUE);
		withdrawOption.setMaxHeight(Double.MAX_VALUE);
		// Height pass for the group step, then the language buttons and settings controls, ending
		// with pageSizeSpinner.
		counterLabel.setMaxHeight(Double.MAX_VALUE);
		groupPersonsLabel.setMaxHeight(Double.MAX_VALUE);
		groupResultLabel.setMaxHeight(Double.MAX_VALUE);
		groupPersonsField.setMaxHeight(Double.MAX_VALUE);
		groupNextButton.setMaxHeight(Double.MAX_VALUE);
		groupsExitButton.setMaxHeight(Double.MAX_VALUE);
		englishRadio.setMaxHeight(Double.MAX_VALUE);
		customRadio.setMaxHeight(Double.MAX_VALUE);
		sampleLabel.setMaxHeight(Double.MAX_VALUE);
		backgroundSampleLabel.setMaxHeight(Double.MAX_VALUE);
		roundingTypeLabel.setMaxHeight(Double.MAX_VALUE);
		decimalsLabel.setMaxHeight(Double.MAX_VALUE);
		pageSizeLabel.setMaxHeight(Double.MAX_VALUE);
		languageBox.setMaxHeight(Double.MAX_VALUE);
		roundingModeBox.setMaxHeight(Double.MAX_VALUE);
		decimalsSpinner.setMaxHeight(Double.MAX_VALUE);
		filePathField.setMaxHeight(Double.MAX_VALUE);
		saveAsButton.setMaxHeight(Double.MAX_VALUE);
		openButton.setMaxHeight(Double.MAX_VALUE);
		okButton.setMaxHeight(Double.MAX_VALUE);
		defaultButton.setMaxHeight(Double.MAX_VALUE);
		cancelButton.setMaxHeight(Double.MAX_VALUE);
		digitGroupingBox.setMaxHeight(Double.MAX_VALUE);
		pageSizeSpinner.setMaxHeight(Double.MAX_VALUE);
	}
	
	// Both choice boxes get the same options.
	private void initChoiceItems() {
		// Both boxes are created anew on each call, so a second call replaces them rather than
		// adding duplicate items. densityUnits is read now, and its six slots become six items in
		// each box.
		fromUnitBox = new ChoiceBox();
		toUnitBox = new ChoiceBox();	
		// One loop adds each string to both boxes. Item i in fromUnitBox therefore always matches
		// item i in toUnitBox, and selected indices of the two boxes refer to the same unit list.
		for (String item : densityUnits) {
			fromUnitBox.getItems().add(item);
			toUnitBox.getItems().add(item);
		}
	}
}
