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
	protected BigDecimal[] decimalArray1;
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
	 * Only builder16 and builder19 to builder29 are protected, so subclasses can reach them. The
	 * other builders are private to this class.
	 */
	protected IntSpinnerBuilder builder16 = new IntSpinnerBuilder();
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

	protected Tab tab1, tab2, tab3, tab4, tab5, tab6, tab7, tab8, tab9, tab10, 
	tab11;
	protected Label label1, label2, label3, label4, label5, label6;
	protected ChoiceBox choiceBox1;
	protected TextField textField1, textField2, textField3, textField4, textField5;
	protected Spinner spinner1, spinner2;
	protected CheckBox checkBox1;
	protected Button button1, button2, button3, button4;
	/**
	 * An options array's length fixes how many entries its choice box gets. initComponents copies
	 * the elements once, so they must be set before it runs, and later writes to the array do not
	 * reach the box.
	 */
	protected String[] options1 = new String[2];
	protected int count3 = 1, count4 = 1;
	protected String operationTitle = "Operation";

	protected String text16, text17, text18;

	protected Label label7, label8, label9, label10, label11, label12;
	protected ChoiceBox choiceBox2;
	protected TextField textField6, textField7, textField8;
	/**
	 * This is private, so subclasses cannot reach it. It is created and sized here like the
	 * protected fields.
	 */
	private TextField textField9;
	protected Spinner spinner3, spinner4;
	protected Button button5, button6;
	protected RadioButton radioButton1, radioButton2;
	/**
	 * options3 is the array that initComponents loads into choiceBox2.
	 */
	protected String[] options2 = new String[2];
	protected String[] options3 = new String[2];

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

	protected Label label13, label14, label15, label16, label17, label18, 
	label19, label20, label21, label22;

	protected TextField textField10, textField11, textField12, textField13, 
	textField14, textField15, textField16, textField17, textField18, textField19, 
	textField20, textField21;

	protected Button button13, button14, button15, button16;
	protected ChoiceBox choiceBox3, choiceBox4;

	/**
	 * options4 feeds choiceBox3, and options5 feeds choiceBox4.
	 */
	protected String[] options4 = new String[2], options5 = new String[2];

	protected Label label23, label24, label25, label26, label27, label28, 
	label29, label30, label31;

	protected TextField textField22, textField23, textField24, textField25, 
	textField26, textField27, textField28, textField29, textField30, textField31, 
	textField32;

	protected Button button20, button17, button18, button19;
	protected ChoiceBox choiceBox5, choiceBox6;
	protected String[] options6 = new String[2], options7 = new String[2];

	protected Label label32, label33, label34, label35, label36, label37, label38;
	protected TextField textField33, textField34, textField35, textField36, 
	textField37, textField38;
	protected Spinner spinner5;
	protected ChoiceBox choiceBox7, choiceBox8, choiceBox9, choiceBox10, 
	choiceBox11;
	protected Button button21, button22, button23, button24;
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
	protected Button button25, button26, button27, button28;
	protected int count5 = 1;
	protected String groupTitle = "Group";
	protected Label label48, label49, label50;
	protected TextField textField47;
	protected Button button29, button30;
	protected String text45;
	protected Label label51, label52, label53;
	protected TextField textField48, textField49, textField50;
	protected Spinner spinner7;
	protected Button button31, button32, button33, button34;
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

	protected Button button38, button35, button36, button37;
	protected String[] options16 = new String[4], options17 = new String[6], 
	options18 = new String[4], options19 = new String[2], options20 = new String[2];
	protected Label label62, label63, label64, label65, label66, label67, label68, 
	label69;
	protected TextField textField55, textField56, textField57, textField58, 
	textField59, textField60;
	protected Spinner spinner11, spinner12;

	protected ChoiceBox choiceBox17, choiceBox18, choiceBox19, choiceBox20, 
	choiceBox21, choiceBox22, choiceBox23;
	protected Button button39, button40, button41, button42;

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
	protected Button button43, button44, button45, button46;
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
	protected Button button47, button48, button49, button50;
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
	protected Button button51, button52, button53, button54;
	/**
	 * options43 feeds choiceBox35.
	 */
	protected String[] options43 = new String[2];
	protected boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false, 
	flag5 = false, flag6 = false, flag7 = false, flag8 = false, flag9 = false, 
	flag10 = false, flag11 = false;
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
		label1 = new Label();
		choiceBox1 = new ChoiceBox();
		// The items are copied now, so options1 must already hold its final strings.
		for (String item : options1)
			choiceBox1.getItems().add(item);
		
		label2 = new Label();
		label3 = new Label();
		label4 = new Label();
		checkBox1 = new CheckBox();
		label5 = new Label();
		label6 = new Label();
		textField1 = new TextField();
		textField2 = new TextField();
		textField3 = new TextField();

		spinner1 = builder1.create(30, 1, 10000);
		spinner2 = builder2.create(365, 1, Integer.MAX_VALUE);
		textField4 = new TextField();
		textField5 = new TextField();
		
		button2 = new Button();
		button3 = new Button();
		button1 = new Button();
		button4 = new Button();

		choiceBox2 = new ChoiceBox();
		for (String item : options3) {
			choiceBox2.getItems().add(item);
		}
		button7 = new Button();
		button8 = new Button();
		button9 = new Button();
		button10 = new Button();
		button11 = new Button();
		button12 = new Button();
		label13 = new Label();
		label14 = new Label();
		label15 = new Label();
		label16 = new Label();
		label17 = new Label();
		label18 = new Label();
		label19 = new Label();
		label20 = new Label();
		label21 = new Label();
		label22 = new Label();
		textField10 = new TextField();
		textField11 = new TextField();
		textField12 = new TextField();
		textField13 = new TextField();
		textField14 = new TextField();
		textField15 = new TextField();
		textField16 = new TextField();
		textField17 = new TextField();
		textField18 = new TextField();
		textField19 = new TextField();
		textField20 = new TextField();
		textField21 = new TextField();
		
		button14 = new Button();
		button15 = new Button();
		button16 = new Button();
		button13 = new Button();
		
		choiceBox3 = new ChoiceBox();
		for (String item : options4) {
			choiceBox3.getItems().add(item);
		}
		choiceBox4 = new ChoiceBox();
		for (String item : options5)
			choiceBox4.getItems().add(item);
		label23 = new Label();
		label24 = new Label();
		label25 = new Label();
		label26 = new Label();
		label27 = new Label();
		label28 = new Label();
		label29 = new Label();
		label30 = new Label();
		label31 = new Label();
		textField22 = new TextField();
		textField23 = new TextField();
		textField24 = new TextField();
		textField25 = new TextField();
		textField26 = new TextField();
		textField27 = new TextField();
		textField28 = new TextField();
		textField29 = new TextField();
		textField30 = new TextField();
		textField31 = new TextField();
		textField32 = new TextField();		
		button17 = new Button();
		button18 = new Button();
		button19 = new Button();
		button20 = new Button();
		
		choiceBox5 = new ChoiceBox();
		for (String item : options6) {
			choiceBox5.getItems().add(item);
		}
		choiceBox6 = new ChoiceBox();
		for (String item : options7)
			choiceBox6.getItems().add(item);
		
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
		// From here on, count spinners pass Integer.MAX_VALUE as the last argument. spinner1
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
		
		button22 = new Button();
		button23 = new Button();
		button24 = new Button();
		button21 = new Button();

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
		
		button26 = new Button();
		button27 = new Button();
		button28 = new Button();
		button25 = new Button();
		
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
		
		button32 = new Button();
		button33 = new Button();
		button34 = new Button();
		button31 = new Button();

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
		
		button35 = new Button();
		button36 = new Button();
		button37 = new Button();
		button38 = new Button();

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
		
		button40 = new Button();
		button41 = new Button();
		button42 = new Button();
		button39 = new Button();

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

		button44 = new Button();
		button45 = new Button();
		button46 = new Button();
		button43 = new Button();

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

		button48 = new Button();
		button49 = new Button();
		button50 = new Button();
		button47 = new Button();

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

		button52 = new Button();
		button53 = new Button();
		button54 = new Button();
		button51 = new Button();

		label7 = new Label();
		label8 = new Label();
		label9 = new Label();
		label10 = new Label();
		label11 = new Label();
		label12 = new Label();
		textField6 = new TextField();
		textField7 = new TextField();
		textField8 = new TextField();
		textField9 = new TextField();
		spinner3 = builder16.create(1, 1, Integer.MAX_VALUE);
		spinner4 = builder17.create(1, 1, Integer.MAX_VALUE);
		button5 = new Button("b_operation_next");
		button6 = new Button("b_operation_exit");

		radioButton1 = new RadioButton("DEPOSIT");
		radioButton2 = new RadioButton("WITHDRAW");

		// Putting both buttons in one ToggleGroup makes selecting one deselect the other. The
		// group stays reachable through each button's toggleGroup property, so a local variable is
		// enough.
		ToggleGroup group = new ToggleGroup();
		radioButton1.setToggleGroup(group);
		radioButton2.setToggleGroup(group);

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
		label1.setMaxWidth(Double.MAX_VALUE);
		choiceBox1.setMaxWidth(Double.MAX_VALUE);
		label2.setMaxWidth(Double.MAX_VALUE);
		label3.setMaxWidth(Double.MAX_VALUE);
		label4.setMaxWidth(Double.MAX_VALUE);
		checkBox1.setMaxWidth(Double.MAX_VALUE);
		label5.setMaxWidth(Double.MAX_VALUE);
		label6.setMaxWidth(Double.MAX_VALUE);
		textField1.setMaxWidth(Double.MAX_VALUE);
		textField2.setMaxWidth(Double.MAX_VALUE);
		textField3.setMaxWidth(Double.MAX_VALUE);
		spinner1.setMaxWidth(Double.MAX_VALUE);
		spinner2.setMaxWidth(Double.MAX_VALUE);
		textField4.setMaxWidth(Double.MAX_VALUE);
		textField5.setMaxWidth(Double.MAX_VALUE);
		button2.setMaxWidth(Double.MAX_VALUE);
		button3.setMaxWidth(Double.MAX_VALUE);
		button4.setMaxWidth(Double.MAX_VALUE);
		button1.setMaxWidth(Double.MAX_VALUE);

		choiceBox2.setMaxWidth(Double.MAX_VALUE);
		button7.setMaxWidth(Double.MAX_VALUE);
		button8.setMaxWidth(Double.MAX_VALUE);
		button9.setMaxWidth(Double.MAX_VALUE);
		button10.setMaxWidth(Double.MAX_VALUE);
		button11.setMaxWidth(Double.MAX_VALUE);
		button12.setMaxWidth(Double.MAX_VALUE);
		label13.setMaxWidth(Double.MAX_VALUE);
		label14.setMaxWidth(Double.MAX_VALUE);
		label15.setMaxWidth(Double.MAX_VALUE);
		label16.setMaxWidth(Double.MAX_VALUE);
		label17.setMaxWidth(Double.MAX_VALUE);
		label18.setMaxWidth(Double.MAX_VALUE);
		label19.setMaxWidth(Double.MAX_VALUE);
		label20.setMaxWidth(Double.MAX_VALUE);
		label21.setMaxWidth(Double.MAX_VALUE);
		label22.setMaxWidth(Double.MAX_VALUE);
		textField10.setMaxWidth(Double.MAX_VALUE);
		textField11.setMaxWidth(Double.MAX_VALUE);
		textField12.setMaxWidth(Double.MAX_VALUE);
		textField13.setMaxWidth(Double.MAX_VALUE);
		textField14.setMaxWidth(Double.MAX_VALUE);
		textField15.setMaxWidth(Double.MAX_VALUE);
		textField16.setMaxWidth(Double.MAX_VALUE);
		textField17.setMaxWidth(Double.MAX_VALUE);
		textField18.setMaxWidth(Double.MAX_VALUE);
		textField19.setMaxWidth(Double.MAX_VALUE);
		textField20.setMaxWidth(Double.MAX_VALUE);
		textField21.setMaxWidth(Double.MAX_VALUE);
		button14.setMaxWidth(Double.MAX_VALUE);
		button15.setMaxWidth(Double.MAX_VALUE);
		button16.setMaxWidth(Double.MAX_VALUE);
		button13.setMaxWidth(Double.MAX_VALUE);
		choiceBox3.setMaxWidth(Double.MAX_VALUE);
		choiceBox4.setMaxWidth(Double.MAX_VALUE);
		label23.setMaxWidth(Double.MAX_VALUE);
		label24.setMaxWidth(Double.MAX_VALUE);
		label25.setMaxWidth(Double.MAX_VALUE);
		label26.setMaxWidth(Double.MAX_VALUE);
		label27.setMaxWidth(Double.MAX_VALUE);
		label28.setMaxWidth(Double.MAX_VALUE);
		label29.setMaxWidth(Double.MAX_VALUE);
		label30.setMaxWidth(Double.MAX_VALUE);
		label31.setMaxWidth(Double.MAX_VALUE);
		textField22.setMaxWidth(Double.MAX_VALUE);
		textField23.setMaxWidth(Double.MAX_VALUE);
		textField24.setMaxWidth(Double.MAX_VALUE);
		textField25.setMaxWidth(Double.MAX_VALUE);
		textField26.setMaxWidth(Double.MAX_VALUE);
		textField27.setMaxWidth(Double.MAX_VALUE);
		textField28.setMaxWidth(Double.MAX_VALUE);
		textField29.setMaxWidth(Double.MAX_VALUE);
		textField30.setMaxWidth(Double.MAX_VALUE);
		textField31.setMaxWidth(Double.MAX_VALUE);
		textField32.setMaxWidth(Double.MAX_VALUE);
		button17.setMaxWidth(Double.MAX_VALUE);
		button18.setMaxWidth(Double.MAX_VALUE);
		button19.setMaxWidth(Double.MAX_VALUE);
		button20.setMaxWidth(Double.MAX_VALUE);
		choiceBox5.setMaxWidth(Double.MAX_VALUE);
		choiceBox6.setMaxWidth(Double.MAX_VALUE);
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
		button22.setMaxWidth(Double.MAX_VALUE);
		button23.setMaxWidth(Double.MAX_VALUE);
		button24.setMaxWidth(Double.MAX_VALUE);
		button21.setMaxWidth(Double.MAX_VALUE); 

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
		button26.setMaxWidth(Double.MAX_VALUE);
		button27.setMaxWidth(Double.MAX_VALUE);
		button28.setMaxWidth(Double.MAX_VALUE);
		button25.setMaxWidth(Double.MAX_VALUE); 

		label51.setMaxWidth(Double.MAX_VALUE);
		choiceBox12.setMaxWidth(Double.MAX_VALUE);
		label52.setMaxWidth(Double.MAX_VALUE);
		label53.setMaxWidth(Double.MAX_VALUE);
		textField48.setMaxWidth(Double.MAX_VALUE);
		textField49.setMaxWidth(Double.MAX_VALUE);
		spinner7.setMaxWidth(Double.MAX_VALUE);
		textField50.setMaxWidth(Double.MAX_VALUE);
		button32.setMaxWidth(Double.MAX_VALUE);
		button33.setMaxWidth(Double.MAX_VALUE);
		button34.setMaxWidth(Double.MAX_VALUE);
		button31.setMaxWidth(Double.MAX_VALUE);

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
		button35.setMaxWidth(Double.MAX_VALUE);
		button36.setMaxWidth(Double.MAX_VALUE);
		button37.setMaxWidth(Double.MAX_VALUE);
		button38.setMaxWidth(Double.MAX_VALUE);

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
		button40.setMaxWidth(Double.MAX_VALUE);
		button41.setMaxWidth(Double.MAX_VALUE);
		button42.setMaxWidth(Double.MAX_VALUE);
		button39.setMaxWidth(Double.MAX_VALUE);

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
		button44.setMaxWidth(Double.MAX_VALUE);
		button45.setMaxWidth(Double.MAX_VALUE);
		button46.setMaxWidth(Double.MAX_VALUE);
		button43.setMaxWidth(Double.MAX_VALUE);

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
		button48.setMaxWidth(Double.MAX_VALUE);
		button49.setMaxWidth(Double.MAX_VALUE);
		button50.setMaxWidth(Double.MAX_VALUE);
		button47.setMaxWidth(Double.MAX_VALUE);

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
		button52.setMaxWidth(Double.MAX_VALUE);
		button53.setMaxWidth(Double.MAX_VALUE);
		button54.setMaxWidth(Double.MAX_VALUE);
		button51.setMaxWidth(Double.MAX_VALUE);

		label7.setMaxWidth(Double.MAX_VALUE);
		label8.setMaxWidth(Double.MAX_VALUE);
		label9.setMaxWidth(Double.MAX_VALUE);
		choiceBox2.setMaxWidth(Double.MAX_VALUE);
		label10.setMaxWidth(Double.MAX_VALUE);
		label11.setMaxWidth(Double.MAX_VALUE);
		textField6.setMaxWidth(Double.MAX_VALUE);
		textField7.setMaxWidth(Double.MAX_VALUE);
		spinner3.setMaxWidth(Double.MAX_VALUE);
		spinner4.setMaxWidth(Double.MAX_VALUE);
		textField8.setMaxWidth(Double.MAX_VALUE);
		textField9.setMaxWidth(Double.MAX_VALUE);
		button5.setMaxWidth(Double.MAX_VALUE);
		button6.setMaxWidth(Double.MAX_VALUE);
		radioButton1.setMaxWidth(Double.MAX_VALUE);
		radioButton2.setMaxWidth(Double.MAX_VALUE);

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
		label1.setMaxHeight(Double.MAX_VALUE);
		choiceBox1.setMaxHeight(Double.MAX_VALUE);
		label2.setMaxHeight(Double.MAX_VALUE);
		label3.setMaxHeight(Double.MAX_VALUE);
		label4.setMaxHeight(Double.MAX_VALUE);
		checkBox1.setMaxHeight(Double.MAX_VALUE);
		label5.setMaxHeight(Double.MAX_VALUE);
		label6.setMaxHeight(Double.MAX_VALUE);
		textField1.setMaxHeight(Double.MAX_VALUE);
		textField2.setMaxHeight(Double.MAX_VALUE);
		textField3.setMaxHeight(Double.MAX_VALUE);
		spinner1.setMaxHeight(Double.MAX_VALUE);
		spinner2.setMaxHeight(Double.MAX_VALUE);
		textField4.setMaxHeight(Double.MAX_VALUE);
		textField5.setMaxHeight(Double.MAX_VALUE);
		button2.setMaxHeight(Double.MAX_VALUE);
		button3.setMaxHeight(Double.MAX_VALUE);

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

		button4.setMaxHeight(Double.MAX_VALUE);
		button1.setMaxHeight(Double.MAX_VALUE);
		choiceBox2.setMaxHeight(Double.MAX_VALUE);
		label13.setMaxHeight(Double.MAX_VALUE);
		label14.setMaxHeight(Double.MAX_VALUE);
		label15.setMaxHeight(Double.MAX_VALUE);
		label16.setMaxHeight(Double.MAX_VALUE);
		label17.setMaxHeight(Double.MAX_VALUE);
		label18.setMaxHeight(Double.MAX_VALUE);
		label19.setMaxHeight(Double.MAX_VALUE);
		label20.setMaxHeight(Double.MAX_VALUE);
		label21.setMaxHeight(Double.MAX_VALUE);
		label22.setMaxHeight(Double.MAX_VALUE);
		textField10.setMaxHeight(Double.MAX_VALUE);
		textField11.setMaxHeight(Double.MAX_VALUE);
		textField12.setMaxHeight(Double.MAX_VALUE);
		textField13.setMaxHeight(Double.MAX_VALUE);
		textField14.setMaxHeight(Double.MAX_VALUE);
		textField15.setMaxHeight(Double.MAX_VALUE);
		textField16.setMaxHeight(Double.MAX_VALUE);
		textField17.setMaxHeight(Double.MAX_VALUE);
		textField18.setMaxHeight(Double.MAX_VALUE);
		textField19.setMaxHeight(Double.MAX_VALUE);
		textField20.setMaxHeight(Double.MAX_VALUE);
		textField21.setMaxHeight(Double.MAX_VALUE);
		button14.setMaxHeight(Double.MAX_VALUE);
		button15.setMaxHeight(Double.MAX_VALUE);
		button16.setMaxHeight(Double.MAX_VALUE);
		button13.setMaxHeight(Double.MAX_VALUE);
		choiceBox3.setMaxHeight(Double.MAX_VALUE);
		choiceBox4.setMaxHeight(Double.MAX_VALUE);
		label23.setMaxHeight(Double.MAX_VALUE);
		label24.setMaxHeight(Double.MAX_VALUE);
		label25.setMaxHeight(Double.MAX_VALUE);
		label26.setMaxHeight(Double.MAX_VALUE);
		label27.setMaxHeight(Double.MAX_VALUE);
		label28.setMaxHeight(Double.MAX_VALUE);
		label29.setMaxHeight(Double.MAX_VALUE);
		label30.setMaxHeight(Double.MAX_VALUE);
		label31.setMaxHeight(Double.MAX_VALUE);
		textField22.setMaxHeight(Double.MAX_VALUE);
		textField23.setMaxHeight(Double.MAX_VALUE);
		textField24.setMaxHeight(Double.MAX_VALUE);
		textField25.setMaxHeight(Double.MAX_VALUE);
		textField26.setMaxHeight(Double.MAX_VALUE);
		textField27.setMaxHeight(Double.MAX_VALUE);
		textField28.setMaxHeight(Double.MAX_VALUE);
		textField29.setMaxHeight(Double.MAX_VALUE);
		textField30.setMaxHeight(Double.MAX_VALUE);
		textField31.setMaxHeight(Double.MAX_VALUE);
		textField32.setMaxHeight(Double.MAX_VALUE);
		button17.setMaxHeight(Double.MAX_VALUE);
		button18.setMaxHeight(Double.MAX_VALUE);
		button19.setMaxHeight(Double.MAX_VALUE);
		button20.setMaxHeight(Double.MAX_VALUE);
		choiceBox5.setMaxHeight(Double.MAX_VALUE);
		choiceBox6.setMaxHeight(Double.MAX_VALUE);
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
		button22.setMaxHeight(Double.MAX_VALUE);
		button23.setMaxHeight(Double.MAX_VALUE);
		button24.setMaxHeight(Double.MAX_VALUE);
		button21.setMaxHeight(Double.MAX_VALUE);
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
		button26.setMaxHeight(Double.MAX_VALUE);
		button27.setMaxHeight(Double.MAX_VALUE);
		button28.setMaxHeight(Double.MAX_VALUE);
		button25.setMaxHeight(Double.MAX_VALUE);
		label51.setMaxHeight(Double.MAX_VALUE);
		choiceBox12.setMaxHeight(Double.MAX_VALUE);
		label52.setMaxHeight(Double.MAX_VALUE);
		label53.setMaxHeight(Double.MAX_VALUE);
		textField48.setMaxHeight(Double.MAX_VALUE);
		textField49.setMaxHeight(Double.MAX_VALUE);
		spinner7.setMaxHeight(Double.MAX_VALUE);
		textField50.setMaxHeight(Double.MAX_VALUE);
		button32.setMaxHeight(Double.MAX_VALUE);
		button33.setMaxHeight(Double.MAX_VALUE);
		button34.setMaxHeight(Double.MAX_VALUE);
		button31.setMaxHeight(Double.MAX_VALUE);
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
		button35.setMaxHeight(Double.MAX_VALUE);
		button36.setMaxHeight(Double.MAX_VALUE);
		button37.setMaxHeight(Double.MAX_VALUE);
		button38.setMaxHeight(Double.MAX_VALUE);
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
		button40.setMaxHeight(Double.MAX_VALUE);
		button41.setMaxHeight(Double.MAX_VALUE);
		button42.setMaxHeight(Double.MAX_VALUE);
		button39.setMaxHeight(Double.MAX_VALUE);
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
		button44.setMaxHeight(Double.MAX_VALUE);
		button45.setMaxHeight(Double.MAX_VALUE);
		button46.setMaxHeight(Double.MAX_VALUE);
		button43.setMaxHeight(Double.MAX_VALUE);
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
		button48.setMaxHeight(Double.MAX_VALUE);
		button49.setMaxHeight(Double.MAX_VALUE);
		button50.setMaxHeight(Double.MAX_VALUE);
		button47.setMaxHeight(Double.MAX_VALUE);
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
		button52.setMaxHeight(Double.MAX_VALUE);
		button53.setMaxHeight(Double.MAX_VALUE);
		button54.setMaxHeight(Double.MAX_VALUE);
		button51.setMaxHeight(Double.MAX_VALUE);
		label7.setMaxHeight(Double.MAX_VALUE);
		label8.setMaxHeight(Double.MAX_VALUE);
		label9.setMaxHeight(Double.MAX_VALUE);
		choiceBox2.setMaxHeight(Double.MAX_VALUE);
		label10.setMaxHeight(Double.MAX_VALUE);
		label11.setMaxHeight(Double.MAX_VALUE);
		textField6.setMaxHeight(Double.MAX_VALUE);
		textField7.setMaxHeight(Double.MAX_VALUE);
		spinner3.setMaxHeight(Double.MAX_VALUE);
		spinner4.setMaxHeight(Double.MAX_VALUE);
		textField8.setMaxHeight(Double.MAX_VALUE);
		textField9.setMaxHeight(Double.MAX_VALUE);
		button5.setMaxHeight(Double.MAX_VALUE);
		button6.setMaxHeight(Double.MAX_VALUE);
		radioButton1.setMaxHeight(Double.MAX_VALUE);
		radioButton2.setMaxHeight(Double.MAX_VALUE);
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
