/*
 * Entry point of a JavaFX desktop calculator that shows eleven tabs: bank, bourse, buy/sell,
 * commodity, dividing, inflation, interest, internet, loan, phone and tax. Each tab is a toolbar
 * of database buttons above a scrollable grid of inputs, a calculate button and read-only result
 * fields. init runs first and prepares sizes, settings, language texts and the stylesheet choice,
 * then creates the controls (fields inherited from SettingsDialog) and wires their selection
 * listeners. start then places those shared controls into the tabs, sets the initial row
 * visibility, attaches icons, applies texts with an English fallback and shows a maximized window,
 * so it depends on everything init created.
 */
package main;

import javafx.event.ActionEvent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TabPane.TabClosingPolicy;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class Financial_Calculator extends SettingsDialog {

    /**
     * Application.launch creates an instance of this class, calls init and then start, and passes
     * args as the application parameters.
     */
    public static void main(String[] args) {
        launch(args);
    }

    /**
     * First lifecycle step, run before start; it leaves the controls and their listeners ready for
     * start to lay out.
     */
    @Override
    public void init() {
        // Order matters: the screen sizes come first, and resetDefaults runs before loadSettings
        // so whatever loadSettings sets wins over the defaults.
        computeScreenSizes();
        resetDefaults();
        loadSettings();
        // Builds the texts of the saved language, which start applies.
        loadActiveStrings();
        loadStylesheetSettings();
        // Controls must exist before setupEventHandlers attaches listeners to them, so these two
        // calls stay in this order.
        initComponents();
        setupEventHandlers();
    }

    /**
     * Builds and shows the main window from the controls init created; it must not run before
     * init.
     */
    @Override
    public void start(Stage stage) {
        // Icon size and grid gap scale with longerSide; for a longer side of 2000 this gives 80 by
        // 80 icons and a gap of 10.
        fillMaxSizes();
        iconWidth = longerSide / 25;
        iconHeight = longerSide / 25;
        gap = longerSide / 200;
        buildMenuBar();

        // The menu bar sits on top and the tab pane is set as center further down, so the menu
        // stays above every tab.
        rootPane = new BorderPane();
        rootPane.setTop(menuBar);
        // widthHint and heightHint only give the scene its first size; the stage is maximized
        // later.
        rootScene = new Scene(rootPane, widthHint, heightHint);
        stage.setScene(rootScene);

        tabPane = new TabPane();
        // With UNAVAILABLE the user can't close any tab, so all eleven stay present.
        tabPane.setTabClosingPolicy(TabClosingPolicy.UNAVAILABLE);
        bankTab = new Tab();
        bourseTab = new Tab();
        buySellTab = new Tab();
        commodityTab = new Tab();
        dividingTab = new Tab();
        inflationTab = new Tab();
        interestTab = new Tab();
        internetTab = new Tab();
        loanTab = new Tab();
        phoneTab = new Tab();
        taxTab = new Tab();

        // Lifts the cap on tab header height so headers can grow to fit their text.
        tabPane.setTabMaxHeight(Double.MAX_VALUE);

        // The order of this list is the left-to-right order of the tabs.
        tabPane.getTabs().addAll(bankTab, bourseTab, buySellTab, commodityTab, dividingTab, inflationTab, interestTab, internetTab, loanTab, phoneTab, taxTab);

        // buildToolbar takes the database button, then the delete button, then the save button. The
        // icons assigned further down follow the same order.
        BorderPane bankContent = buildToolbar(databaseButton, deleteFromDatabaseButton, saveToDatabaseButton);
        // Each tab gets its own grid; createGridPane is called once per tab.
        GridPane bankGrid = createGridPane();
        // The third argument is the row index; the nodes after it fill that row in order, so a
        // label lands beside its field.
        addNodesRow(bankGrid, gap, 0, bankAmountLabel, amountField);
        addNodesRow(bankGrid, gap, 1, rateUnitBox, rateField);
        addNodesRow(bankGrid, gap, 2, minimumBalanceLabel, minimumBalanceField);
        addNodesRow(bankGrid, gap, 3, daysInMonthLabel, daysInMonthSpinner);
        addNodesRow(bankGrid, gap, 4, daysInYearLabel, daysInYearSpinner);
        // The empty Label fills the first column so the check box lines up with the fields in the
        // second column.
        addNodesRow(bankGrid, gap, 5, new Label(), operationsCheckBox);
        addNodesRow(bankGrid, gap, 6, monthCalculateButton);
        addNodesRow(bankGrid, gap, 7, monthInterestLabel, monthInterestField);
        addNodesRow(bankGrid, gap, 8, monthFinalLabel, monthFinalField);
        // The rows below the calculate button hold results, so those fields are made read-only.
        monthInterestField.setEditable(false);
        monthFinalField.setEditable(false);
        // The tab, its grid and its toolbar pane go to addScrollableTab, which gives the tab its
        // content.
        addScrollableTab(bankTab, bankGrid, bankContent);

        // Each tab has its own numbered set of database buttons, because a JavaFX node can have
        // only one parent and can't appear in two tabs.
        BorderPane bourseContent = buildToolbar(databaseButton2, deleteFromDatabaseButton2, saveToDatabaseButton2);
        GridPane bourseGrid = createGridPane();
        addNodesRow(bourseGrid, gap, 0, principalLabel, principalField);
        // Four nodes make two label and field pairs on one row, buy on the left and sell on the
        // right.
        addNodesRow(bourseGrid, gap, 1, buyPriceLabel, buyPriceField, sellPriceLabel, sellPriceField);
        // The commission boxes sit in label position, beside the value fields they go with.
        addNodesRow(bourseGrid, gap, 2, buyCommissionBox, buyCommissionValueField, sellCommissionBox, sellCommissionValueField);
        addNodesRow(bourseGrid, gap, 3, bourseCalculateButton);
        addNodesRow(bourseGrid, gap, 4, numberOfItemsLabel, numberOfItemsField);
        addNodesRow(bourseGrid, gap, 5, resultDollarLabel, resultDollarField, resultPercentLabel, resultPercentField);
        addNodesRow(bourseGrid, gap, 6, buyCommissionLabel, buyCommissionField, sellCommissionLabel, sellCommissionField);
        addNodesRow(bourseGrid, gap, 7, remainedAmountLabel, remainedAmountField);
        addNodesRow(bourseGrid, gap, 8, bourseFinalLabel, bourseFinalField);
        numberOfItemsField.setEditable(false);
        resultDollarField.setEditable(false);
        resultPercentField.setEditable(false);
        buyCommissionField.setEditable(false);
        sellCommissionField.setEditable(false);
        remainedAmountField.setEditable(false);
        bourseFinalField.setEditable(false);
        addScrollableTab(bourseTab, bourseGrid, bourseContent);

        BorderPane buySellContent = buildToolbar(databaseButton3, deleteFromDatabaseButton3, saveToDatabaseButton3);
        GridPane buySellGrid = createGridPane();
        addNodesRow(buySellGrid, gap, 0, buySellNumberOfItemsLabel, buySellNumberOfItemsField);
        addNodesRow(buySellGrid, gap, 1, buySellBuyPriceLabel, buySellBuyPriceField, buySellSellPriceLabel, buySellSellPriceField);
        addNodesRow(buySellGrid, gap, 2, buySellBuyCommissionBox, buySellBuyCommissionValueField, buySellSellCommissionBox, buySellSellCommissionValueField);
        addNodesRow(buySellGrid, gap, 3, buySellCalculateButton);
        addNodesRow(buySellGrid, gap, 4, buySellResultDollarLabel, buySellResultDollarField, buySellResultPercentLabel, buySellResultPercentField);
        addNodesRow(buySellGrid, gap, 5, buySellBuyCommissionLabel, buySellBuyCommissionField, buySellSellCommissionLabel, buySellSellCommissionField);
        addNodesRow(buySellGrid, gap, 6, buySellAmountLabel, buySellAmountField);
        addNodesRow(buySellGrid, gap, 7, buySellRemainedLabel, buySellRemainedField);
        buySellResultDollarField.setEditable(false);
        buySellResultPercentField.setEditable(false);
        buySellBuyCommissionField.setEditable(false);
        buySellSellCommissionField.setEditable(false);
        buySellAmountField.setEditable(false);
        buySellRemainedField.setEditable(false);
        addScrollableTab(buySellTab, buySellGrid, buySellContent);

        BorderPane commodityContent = buildToolbar(databaseButton4, deleteFromDatabaseButton4, saveToDatabaseButton4);
        GridPane commodityGrid = createGridPane();
        addNodesRow(commodityGrid, gap, 0, typeLabel, categoryBox);
        addNodesRow(commodityGrid, gap, 1, referencePriceLabel, currencyPriceField);
        addNodesRow(commodityGrid, gap, 2, referenceLabel);
        // createNodeGrid packs several nodes into one GridPane, so a field and its spinner or unit
        // box take a single cell of the row.
        GridPane commodityLeftCell = createNodeGrid(referencePriceField, referenceNumberSpinner);
        GridPane commodityRightCell = createNodeGrid(fromUnitBox);
        addNodesRow(commodityGrid, gap, 3, commodityLeftCell, commodityRightCell);
        // The cell variables are reassigned for each row; the earlier grids are already in
        // commodityGrid.
        commodityLeftCell = createNodeGrid(referenceQualityLabel);
        commodityRightCell = createNodeGrid(referenceQualityField, referenceQualityUnitBox);
        addNodesRow(commodityGrid, gap, 4, commodityLeftCell, commodityRightCell);
        addNodesRow(commodityGrid, gap, 5, yourLabel);
        // Here the quantity field and unit box are passed directly, so they occupy two columns
        // rather than one packed cell.
        addNodesRow(commodityGrid, gap, 6, yourQuantityField, toUnitBox);
        commodityLeftCell = createNodeGrid(yourQualityLabel);
        commodityRightCell = createNodeGrid(yourQualityField, yourQualityUnitBox);
        addNodesRow(commodityGrid, gap, 7, commodityLeftCell, commodityRightCell);
        addNodesRow(commodityGrid, gap, 8, commodityCalculateButton);
        addNodesRow(commodityGrid, gap, 9, totalValueLabel, totalValueField);
        totalValueField.setEditable(false);
        addScrollableTab(commodityTab, commodityGrid, commodityContent);

        BorderPane dividingContent = buildToolbar(databaseButton5, deleteFromDatabaseButton5, saveToDatabaseButton5);
        GridPane dividingGrid = createGridPane();
        addNodesRow(dividingGrid, gap, 0, dividingAmountLabel, dividingAmountField);
        addNodesRow(dividingGrid, gap, 1, dividingCalculateButton);
        addNodesRow(dividingGrid, gap, 2, totalRemainedGroupsLabel, totalRemainedGroupsField);
        addNodesRow(dividingGrid, gap, 3, totalRemainedPersonsLabel, totalRemainedPersonsField);
        addNodesRow(dividingGrid, gap, 4, totalRemainedLabel, totalRemainedField);
        addNodesRow(dividingGrid, gap, 5, groupNumberLabel, groupNumberSpinner);
        addNodesRow(dividingGrid, gap, 6, numberOfPersonsLabel, numberOfPersonsField);
        addNodesRow(dividingGrid, gap, 7, personAmountLabel, personAmountField);
        addNodesRow(dividingGrid, gap, 8, allPersonsAmountLabel, allPersonsAmountField);
        addNodesRow(dividingGrid, gap, 9, dividingRemainedLabel, dividingRemainedField);
        totalRemainedGroupsField.setEditable(false);
        totalRemainedPersonsField.setEditable(false);
        totalRemainedField.setEditable(false);
        numberOfPersonsField.setEditable(false);
        personAmountField.setEditable(false);
        allPersonsAmountField.setEditable(false);
        dividingRemainedField.setEditable(false);
        addScrollableTab(dividingTab, dividingGrid, dividingContent);

        BorderPane inflationContent = buildToolbar(databaseButton6, deleteFromDatabaseButton6, saveToDatabaseButton6);
        GridPane inflationGrid = createGridPane();
        addNodesRow(inflationGrid, gap, 0, inflationAmountLabel, inflationAmountField);
        addNodesRow(inflationGrid, gap, 1, inflationRateBox, inflationRateField);
        addNodesRow(inflationGrid, gap, 2, numberOfPeriodsLabel, numberOfPeriodsSpinner);
        addNodesRow(inflationGrid, gap, 3, inflationCalculateButton);
        addNodesRow(inflationGrid, gap, 4, inflationFinalLabel, inflationFinalField);
        inflationFinalField.setEditable(false);
        addScrollableTab(inflationTab, inflationGrid, inflationContent);

        BorderPane interestContent = buildToolbar(databaseButton7, deleteFromDatabaseButton7, saveToDatabaseButton7);
        GridPane interestGrid = createGridPane();
        addNodesRow(interestGrid, gap, 0, calculationTypeLabel, calculationTypeBox);
        addNodesRow(interestGrid, gap, 1, interestInitialAmountLabel, interestInitialAmountField);
        addNodesRow(interestGrid, gap, 2, interestFinalAmountLabel, interestFinalAmountField);
        GridPane interestLeftCell = createNodeGrid(timePeriodsLabel);
        GridPane interestRightCell = createNodeGrid(timePeriodsSpinner, timePeriodUnitBox);
        // Time periods and their unit box share one cell; the unit box's listener applies an
        // interval preset.
        addNodesRow(interestGrid, gap, 3, interestLeftCell, interestRightCell);
        addNodesRow(interestGrid, gap, 4, interestLeftCell, interestRightCell);
        addNodesRow(interestGrid, gap, 5, periodsPerYearLabel, periodsPerYearSpinner);
        addNodesRow(interestGrid, gap, 6, interestTypeLabel, interestTypeBox);
        addNodesRow(interestGrid, gap, 7, interestRateLabel, interestRateField);
        addNodesRow(interestGrid, gap, 8, compoundingTypeBox, compoundingPeriodsSpinner);
        addNodesRow(interestGrid, gap, 9, interestCalculateButton);
        addNodesRow(interestGrid, gap, 10, interestResultLabel, interestResultField);
        interestResultField.setEditable(false);
        addScrollableTab(interestTab, interestGrid, interestContent);

        BorderPane internetContent = buildToolbar(databaseButton8, deleteFromDatabaseButton8, saveToDatabaseButton8);
        GridPane internetGrid = createGridPane();
        addNodesRow(internetGrid, gap, 0, totalDaysLabel, totalDaysSpinner);
        addNodesRow(internetGrid, gap, 1, todayLabel, todaySpinner);
        // leftCell and rightCell are declared here and reused by phoneTab below. Moving or removing this
        // block breaks that later section.
        GridPane leftCell = createNodeGrid(totalVolumeLabel);
        GridPane rightCell = createNodeGrid(totalVolumeField, totalVolumeUnitChoice);
        addNodesRow(internetGrid, gap, 2, leftCell, rightCell);
        // The used-volume choice sits in label position; its selection changes the remained-volume
        // label through the listener registered in setupEventHandlers.
        leftCell = createNodeGrid(usedVolumeChoice);
        rightCell = createNodeGrid(usedVolumeField, usedVolumeUnitChoice);
        addNodesRow(internetGrid, gap, 3, leftCell, rightCell);
        addNodesRow(internetGrid, gap, 4, internetCalculateButton);
        leftCell = createNodeGrid(excessVolumeLabel);
        rightCell = createNodeGrid(excessVolumeField, excessVolumeUnitChoice);
        addNodesRow(internetGrid, gap, 5, leftCell, rightCell);
        leftCell = createNodeGrid(remainedVolumeLabel);
        rightCell = createNodeGrid(remainedVolumeField, remainedVolumeUnitChoice);
        addNodesRow(internetGrid, gap, 6, leftCell, rightCell);
        // averageUsageLabel is alone on its row, as a heading for the two rows below it.
        addNodesRow(internetGrid, gap, 7, averageUsageLabel);
        leftCell = createNodeGrid(currentSituationLabel);
        rightCell = createNodeGrid(currentSituationField, currentSituationUnitChoice);
        addNodesRow(internetGrid, gap, 8, leftCell, rightCell);
        leftCell = createNodeGrid(normalSituationLabel);
        rightCell = createNodeGrid(normalSituationField, normalSituationUnitChoice);
        addNodesRow(internetGrid, gap, 9, leftCell, rightCell);
        excessVolumeField.setEditable(false);
        remainedVolumeField.setEditable(false);
        currentSituationField.setEditable(false);
        normalSituationField.setEditable(false);
        addScrollableTab(internetTab, internetGrid, internetContent);

        BorderPane loanContent = buildToolbar(databaseButton9, deleteFromDatabaseButton9, saveToDatabaseButton9);
        GridPane loanGrid = createGridPane();
        // The loan calculation type and interest type boxes both drive updateLoanRowsForSelection,
        // which decides which of these rows apply.
        addNodesRow(loanGrid, gap, 0, loanCalculationTypeLabel, loanCalculationTypeBox);
        addNodesRow(loanGrid, gap, 1, loanAmountLabel, loanAmountField);
        addNodesRow(loanGrid, gap, 2, paymentAmountLabel, paymentAmountField);
        addNodesRow(loanGrid, gap, 3, numberOfYearsLabel, numberOfYearsSpinner);
        addNodesRow(loanGrid, gap, 4, paymentsMadeLabel, paymentsMadeSpinner);
        addNodesRow(loanGrid, gap, 5, loanInterestTypeLabel, loanInterestTypeBox);
        addNodesRow(loanGrid, gap, 6, loanRateLabel, loanRateField);
        addNodesRow(loanGrid, gap, 7, paymentsPerYearLabel, paymentsPerYearSpinner);
        addNodesRow(loanGrid, gap, 8, loanCalculateButton);
        addNodesRow(loanGrid, gap, 9, loanResultLabel, loanResultField);
        loanResultField.setEditable(false);
        addScrollableTab(loanTab, loanGrid, loanContent);

        BorderPane phoneContent = buildToolbar(databaseButton10, deleteFromDatabaseButton10, saveToDatabaseButton10);
        GridPane phoneGrid = createGridPane();
        addNodesRow(phoneGrid, gap, 0, phoneTotalDaysLabel, phoneTotalDaysSpinner);
        addNodesRow(phoneGrid, gap, 1, phoneTodayLabel, phoneTodaySpinner);
        // Reuses the leftCell and rightCell variables declared in the internet section, each time
        // with fresh grids.
        leftCell = createNodeGrid(totalTimeLabel);
        rightCell = createNodeGrid(totalTimeField, totalTimeUnitChoice);
        addNodesRow(phoneGrid, gap, 2, leftCell, rightCell);
        // usedTimeChoice plays the same role as usedVolumeChoice and drives
        // updateRemainedTimeLabel.
        leftCell = createNodeGrid(usedTimeChoice);
        rightCell = createNodeGrid(usedTimeField, usedTimeUnitChoice);
        addNodesRow(phoneGrid, gap, 3, leftCell, rightCell);
        addNodesRow(phoneGrid, gap, 4, phoneCalculateButton);
        leftCell = createNodeGrid(excessTimeLabel);
        rightCell = createNodeGrid(excessTimeField, excessTimeUnitChoice);
        addNodesRow(phoneGrid, gap, 5, leftCell, rightCell);
        leftCell = createNodeGrid(remainedTimeLabel);
        rightCell = createNodeGrid(remainedTimeField, remainedTimeUnitChoice);
        addNodesRow(phoneGrid, gap, 6, leftCell, rightCell);
        addNodesRow(phoneGrid, gap, 7, phoneAverageUsageLabel);
        leftCell = createNodeGrid(phoneCurrentSituationLabel);
        rightCell = createNodeGrid(phoneCurrentSituationField, phoneCurrentSituationUnitChoice);
        addNodesRow(phoneGrid, gap, 8, leftCell, rightCell);
        leftCell = createNodeGrid(phoneNormalSituationLabel);
        rightCell = createNodeGrid(phoneNormalSituationField, phoneNormalSituationUnitChoice);
        addNodesRow(phoneGrid, gap, 9, leftCell, rightCell);
        excessTimeField.setEditable(false);
        remainedTimeField.setEditable(false);
        phoneCurrentSituationField.setEditable(false);
        phoneNormalSituationField.setEditable(false);
        addScrollableTab(phoneTab, phoneGrid, phoneContent);

        BorderPane taxContent = buildToolbar(databaseButton11, deleteFromDatabaseButton11, saveToDatabaseButton11);
        GridPane taxGrid = createGridPane();
        addNodesRow(taxGrid, gap, 0, taxAmountLabel, taxAmountField);
        // rateChoice takes the label position, next to the rate field it goes with.
        addNodesRow(taxGrid, gap, 1, rateChoice, taxRateField);
        addNodesRow(taxGrid, gap, 2, taxNumberOfItemsLabel, taxNumberOfItemsField);
        addNodesRow(taxGrid, gap, 3, ownershipLabel, ownershipField);
        addNodesRow(taxGrid, gap, 4, taxCalculateButton);
        addNodesRow(taxGrid, gap, 5, taxQuantityLabel, taxQuantityField);
        addNodesRow(taxGrid, gap, 6, taxFinalValueLabel, taxFinalValueField);
        taxQuantityField.setEditable(false);
        taxFinalValueField.setEditable(false);
        addScrollableTab(taxTab, taxGrid, taxContent);

        // The selection listeners react only to later changes, so the current selections are
        // applied once here, after every tab is built.
        populateChoices();
        fillListsForSelection();
        configureSpinnerRanges();
        updateVisibilityForSelection();
        updateLoanRowsForSelection();

        // Each Image is loaded once and shared, but every button gets its own ImageView, since one
        // view node can't sit in several buttons.
        Image saveImage = new Image("/Photos/save.png", iconWidth, iconHeight, false, false);
        Image delImage = new Image("/Photos/del.png", iconWidth, iconHeight, false, false);
        saveToDatabaseButton.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton.setGraphic(new ImageView(delImage));
        saveToDatabaseButton2.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton2.setGraphic(new ImageView(delImage));
        saveToDatabaseButton3.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton3.setGraphic(new ImageView(delImage));
        saveToDatabaseButton4.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton4.setGraphic(new ImageView(delImage));
        saveToDatabaseButton5.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton5.setGraphic(new ImageView(delImage));
        saveToDatabaseButton6.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton6.setGraphic(new ImageView(delImage));
        saveToDatabaseButton7.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton7.setGraphic(new ImageView(delImage));
        saveToDatabaseButton8.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton8.setGraphic(new ImageView(delImage));
        saveToDatabaseButton9.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton9.setGraphic(new ImageView(delImage));
        saveToDatabaseButton10.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton10.setGraphic(new ImageView(delImage));
        saveToDatabaseButton11.setGraphic(new ImageView(saveImage));
        deleteFromDatabaseButton11.setGraphic(new ImageView(delImage));

        // image is reused: each assignment loads a new resource at icon size and passes it to a
        // fresh ImageView.
        Image image = new Image("/Photos/search.png", iconWidth, iconHeight, false, false);
        searchButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/edit.png", iconWidth, iconHeight, false, false);
        editButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/del.png", iconWidth, iconHeight, false, false);
        deleteButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/save.png", iconWidth, iconHeight, false, false);
        saveButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/selectall.png", iconWidth, iconHeight, false, false);
        selectAllButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/mainpage.png", iconWidth, iconHeight, false, false);
        mainPageButton.setGraphic(new ImageView(image));

        // The about and social icons are twice the icon size; for a longer side of 2000 that is
        // 160 by 160.
        image = new Image("/Photos/dollar.png", 2*iconWidth, 2*iconHeight, false, false);
        aboutLabel.setGraphic(new ImageView(image));
        // License and author images are six icons wide and two tall; for a longer side of 2000
        // that is 480 by 160.
        image = new Image("/Photos/license.png", 6*iconWidth, 2*iconHeight, false, false);
        licenseButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/author.png", 6*iconWidth, 2*iconHeight, false, false);
        authorLabel.setGraphic(new ImageView(image));
        image = new Image("/Photos/blogger.png", 2*iconWidth, 2*iconHeight, false, false);
        bloggerButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/diaspora.png", 2*iconWidth, 2*iconHeight, false, false);
        diasporaButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/facebook.png", 2*iconWidth, 2*iconHeight, false, false);
        facebookButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/google.png", 2*iconWidth, 2*iconHeight, false, false);
        googlePlusButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/linkedin.png", 2*iconWidth, 2*iconHeight, false, false);
        linkedinButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/medium.png", 2*iconWidth, 2*iconHeight, false, false);
        mediumButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/reddit.png", 2*iconWidth, 2*iconHeight, false, false);
        redditButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/tumblr.png", 2*iconWidth, 2*iconHeight, false, false);
        tumblrButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/twitter.png", 2*iconWidth, 2*iconHeight, false, false);
        twitterButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/wordpress.png", 2*iconWidth, 2*iconHeight, false, false);
        wordpressButton.setGraphic(new ImageView(image));

        try {
            // Puts activeStrings onto the controls. If that throws, activeStrings is replaced with
            // the English list and the texts are applied again.
            applyTexts();
        } catch (Exception e) {
            // fall back to the built-in English texts
            fillEnglishStrings();
            // Clearing before copying keeps the list from holding the failed language's entries
            // followed by the English ones.
            activeStrings.clear();
            for (String s : englishStrings) {
                activeStrings.add(s);
            }
            // A second failure is swallowed, so start goes on with whatever texts were applied.
            try {
                applyTexts();
            } catch (Exception ignored) {}
            populateChoices();
        }

        // Runs on both paths, after the texts are applied, so the choice boxes are filled in every
        // case.
        populateChoices();

        // Binding the root's preferred size to the scene makes the layout follow the window as it
        // is resized.
        rootPane.prefHeightProperty().bind(rootScene.heightProperty());
        rootPane.prefWidthProperty().bind(rootScene.widthProperty());
        rootPane.setCenter(tabPane);
        stage.setScene(rootScene);
        // The window opens maximized and not at the hint size the scene was created with.
        stage.setMaximized(true);
        stage.setTitle("Financial Calculator");
        // setAll replaces any icons already on the stage with this one image.
        stage.getIcons().setAll(new Image("/Photos/dollar.png"));

        // The stylesheet is applied to the finished scene, so it reaches every node placed above.
        applyStylesheet(rootScene);

        // A new thread starts each time the window is shown, so updateChecker runs off the JavaFX
        // application thread and doesn't hold up the window.
        stage.setOnShown((WindowEvent windowEvent) -> new Thread(updateChecker).start());
        // The handler does not consume the event, so the window still closes after showUpdateAlert
        // returns.
        stage.setOnCloseRequest((WindowEvent windowEvent) -> showUpdateAlert());
        // show() is called only after the scene, icons and handlers above are in place.
        stage.show();

        // Menu actions are registered after show(), with the same stage that dialogs and export
        // use as their reference.
        registerMenuActions(stage);
    }

    // Registers what nothing else registers on the controls initComponents created: the Colors
    // and Font size items, and the choice boxes whose selection changes other controls.
    private void setupEventHandlers() {
        // Each handler receives this instance so it can change this window's color and font-size
        // settings.
        blackItem.addEventHandler(ActionEvent.ACTION, new BlackColorItemHandler(this));
        blueItem.addEventHandler(ActionEvent.ACTION, new BlueColorItemHandler(this));
        brownItem.addEventHandler(ActionEvent.ACTION, new BrownColorItemHandler(this));
        greenItem.addEventHandler(ActionEvent.ACTION, new GreenColorItemHandler(this));
        orangeItem.addEventHandler(ActionEvent.ACTION, new OrangeColorItemHandler(this));
        violetItem.addEventHandler(ActionEvent.ACTION, new VioletColorItemHandler(this));
        whiteItem.addEventHandler(ActionEvent.ACTION, new WhiteColorItemHandler(this));
        zoom100Item.addEventHandler(ActionEvent.ACTION, new Zoom100ItemHandler(this));
        zoom125Item.addEventHandler(ActionEvent.ACTION, new Zoom125ItemHandler(this));
        zoom150Item.addEventHandler(ActionEvent.ACTION, new Zoom150ItemHandler(this));
        zoom175Item.addEventHandler(ActionEvent.ACTION, new Zoom175ItemHandler(this));
        zoom200Item.addEventHandler(ActionEvent.ACTION, new Zoom200ItemHandler(this));
        zoom225Item.addEventHandler(ActionEvent.ACTION, new Zoom225ItemHandler(this));
        zoom250Item.addEventHandler(ActionEvent.ACTION, new Zoom250ItemHandler(this));
        // Each listener takes one argument, so it is an invalidation listener. It re-runs the
        // named update when the box's selected item changes, so the dependent controls follow the
        // user's pick.
        categoryBox.getSelectionModel().selectedItemProperty().addListener(observable -> fillListsForSelection());
        // The calculation type decides which interest rows updateVisibilityForSelection shows.
        calculationTypeBox.getSelectionModel().selectedItemProperty().addListener(observable -> updateVisibilityForSelection());
        timePeriodUnitBox.getSelectionModel().selectedItemProperty().addListener(observable -> applyIntervalPreset());
        interestTypeBox.getSelectionModel().selectedItemProperty().addListener(observable -> updateOptionVisibility());
        // Both loan boxes call the same method, because the rows shown depend on the two
        // selections together.
        loanCalculationTypeBox.getSelectionModel().selectedItemProperty().addListener(observable -> updateLoanRowsForSelection());
        loanInterestTypeBox.getSelectionModel().selectedItemProperty().addListener(observable -> updateLoanRowsForSelection());
        // The two usage choices each update the label of their own tab's remaining-amount row.
        usedVolumeChoice.getSelectionModel().selectedItemProperty().addListener(observable -> updateRemainedVolumeLabel());
        usedTimeChoice.getSelectionModel().selectedItemProperty().addListener(observable -> updateRemainedTimeLabel());
    }

    // Gives the menu items their actions, which need the shown stage. File > New has none.
    private void registerMenuActions(Stage stage) {
        // setOnAction replaces any earlier action handler on these items, unlike the
        // addEventHandler calls in setupEventHandlers.
        saveAsItem.setOnAction(event -> openExportDialogOrWarn(stage));
        // The exit item gets the stage and the event so closeAndInform can close this window.
        exitItem.setOnAction(event -> closeAndInform(stage, event));
        // APPLICATION_MODAL blocks input to the other windows of the application until the opened
        // window closes.
        settingsItem.setOnAction(event -> openSettingsWindow(stage, Modality.APPLICATION_MODAL));
        viewHelpItem.setOnAction(event -> showHelpWindow(Modality.APPLICATION_MODAL));
        aboutItem.setOnAction(event -> showAboutDialog(Modality.APPLICATION_MODAL));
    }

}
