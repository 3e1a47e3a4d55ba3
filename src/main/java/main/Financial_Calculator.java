package main;

import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.scene.Node;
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

/**
 * Application entry class. JavaFX creates one instance, calls init, then start, and builds every
 * tab and icon once at startup.
 */
public class Financial_Calculator extends SettingsDialog {

    public static void main(String[] args) {
        // launch blocks until the last window closes, then returns here.
        launch(args);
    }

    @Override
    public void init() {
        computeScreenSizes();
        resetDefaults();
        loadSettings();
        // Builds the texts of the saved language, which start applies.
        fillPersianStrings();
        loadStylesheetSettings();
        initComponents();
        setupEventHandlers();
    }

    @Override
    public void start(Stage stage) {
        fillMaxSizes();
        // Icon and gap sizes scale with longerSide, which must hold its final value by this point.
        // For example, 2000 gives 80-pixel icons and a 10-pixel gap.
        iconWidth = longerSide / 25;
        iconHeight = longerSide / 25;
        gap = longerSide / 200;
        buildMenuBar();

        rootPane = new BorderPane();
        rootPane.setTop(menuBar);
        // The hint sizes only set the scene's initial size. The stage is maximized before it is
        // shown.
        rootScene = new Scene(rootPane, longerSideHint, shorterSideHint);
        stage.setScene(rootScene);

        tabPane = new TabPane();
        // Tabs cannot be closed, so all eleven tabs stay in the pane for the whole session.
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

        // Lifts the cap on tab header height so headers can grow with their content.
        tabPane.setTabMaxHeight(Double.MAX_VALUE);

        // This order is the left-to-right tab order.
        tabPane.getTabs().addAll(bankTab, bourseTab, buySellTab, commodityTab, dividingTab, inflationTab, interestTab, internetTab, loanTab, phoneTab, taxTab);

        // buildToolbar takes the database button, then the delete button, then the save button. The
        // icons assigned further down follow the same order.
        BorderPane bankContent = buildToolbar(databaseButton, deleteFromDatabaseButton, saveToDatabaseButton);
        GridPane bankGrid = createGridPane();
        // Row indices must be distinct within a grid, or nodes would be laid into the same row.
        addNodesRow(bankGrid, gap, 0, bankAmountLabel, amountField);
        addNodesRow(bankGrid, gap, 1, rateUnitBox, rateField);
        addNodesRow(bankGrid, gap, 2, minimumBalanceLabel, minimumBalanceField);
        addNodesRow(bankGrid, gap, 3, daysInMonthLabel, periodSpinner);
        addNodesRow(bankGrid, gap, 4, daysInYearLabel, daysInYearSpinner);
        addNodesRow(bankGrid, gap, 5, new Label(), saveCheckBox);
        addNodesRow(bankGrid, gap, 6, monthCalculateButton);
        addNodesRow(bankGrid, gap, 7, monthInterestLabel, monthInterestField);
        addNodesRow(bankGrid, gap, 8, monthFinalLabel, monthFinalField);
        // Display-only fields: users cannot type into them.
        monthInterestField.setEditable(false);
        monthFinalField.setEditable(false);
        addScrollableTab(bankTab, bankGrid, bankContent);

        BorderPane tab2Content = buildToolbar(databaseButton2, deleteFromDatabaseButton2, saveToDatabaseButton2);
        GridPane tab2Grid = createGridPane();
        addNodesRow(tab2Grid, gap, 0, principalLabel, principalField);
        addNodesRow(tab2Grid, gap, 1, buyPriceLabel, buyPriceField, sellPriceLabel, sellPriceField);
        addNodesRow(tab2Grid, gap, 2, buyCommissionBox, buyCommissionValueField, sellCommissionBox, sellCommissionValueField);
        addNodesRow(tab2Grid, gap, 3, bourseCalculateButton);
        addNodesRow(tab2Grid, gap, 4, numberOfItemsLabel, numberOfItemsField);
        addNodesRow(tab2Grid, gap, 5, resultDollarLabel, resultDollarField, resultPercentLabel, resultPercentField);
        addNodesRow(tab2Grid, gap, 6, buyCommissionLabel, buyCommissionField, sellCommissionLabel, sellCommissionField);
        addNodesRow(tab2Grid, gap, 7, remainedAmountLabel, remainedAmountField);
        addNodesRow(tab2Grid, gap, 8, bourseFinalLabel, bourseFinalField);
        numberOfItemsField.setEditable(false);
        resultDollarField.setEditable(false);
        resultPercentField.setEditable(false);
        buyCommissionField.setEditable(false);
        sellCommissionField.setEditable(false);
        remainedAmountField.setEditable(false);
        bourseFinalField.setEditable(false);
        addScrollableTab(bourseTab, tab2Grid, tab2Content);

        BorderPane tab3Content = buildToolbar(databaseButton3, deleteFromDatabaseButton3, saveToDatabaseButton3);
        GridPane tab3Grid = createGridPane();
        addNodesRow(tab3Grid, gap, 0, buySellNumberOfItemsLabel, buySellNumberOfItemsField);
        addNodesRow(tab3Grid, gap, 1, buySellBuyPriceLabel, buySellBuyPriceField, buySellSellPriceLabel, buySellSellPriceField);
        addNodesRow(tab3Grid, gap, 2, buySellBuyCommissionBox, buySellBuyCommissionValueField, buySellSellCommissionBox, buySellSellCommissionValueField);
        addNodesRow(tab3Grid, gap, 3, buySellCalculateButton);
        addNodesRow(tab3Grid, gap, 4, buySellResultDollarLabel, gainOutput, buySellResultPercentLabel, returnPercentOutput);
        addNodesRow(tab3Grid, gap, 5, buySellBuyCommissionLabel, buySellBuyCommissionField, buySellSellCommissionLabel, buySellSellCommissionField);
        addNodesRow(tab3Grid, gap, 6, buySellAmountLabel, baseValueOutput);
        addNodesRow(tab3Grid, gap, 7, buySellRemainedLabel, adjustedValueOutput);
        gainOutput.setEditable(false);
        returnPercentOutput.setEditable(false);
        buySellBuyCommissionField.setEditable(false);
        buySellSellCommissionField.setEditable(false);
        baseValueOutput.setEditable(false);
        adjustedValueOutput.setEditable(false);
        addScrollableTab(buySellTab, tab3Grid, tab3Content);

        BorderPane tab4Content = buildToolbar(databaseButton4, deleteFromDatabaseButton4, saveToDatabaseButton4);
        GridPane tab4Grid = createGridPane();
        addNodesRow(tab4Grid, gap, 0, typeLabel, categoryBox);
        addNodesRow(tab4Grid, gap, 1, referencePriceLabel, commodityField1);
        addNodesRow(tab4Grid, gap, 2, referenceLabel);
        // A cell that holds more than one node is first wrapped by createNodeGrid and then placed
        // as a single node.
        GridPane tab4Temp1 = createNodeGrid(commodityField2, commodityInput1);
        GridPane tab4Temp2 = createNodeGrid(fromUnitBox);
        addNodesRow(tab4Grid, gap, 3, tab4Temp1, tab4Temp2);
        tab4Temp1 = createNodeGrid(referenceQualityLabel);
        tab4Temp2 = createNodeGrid(commodityField3, commodityChoice3);
        addNodesRow(tab4Grid, gap, 4, tab4Temp1, tab4Temp2);
        addNodesRow(tab4Grid, gap, 5, yourLabel);
        addNodesRow(tab4Grid, gap, 6, commodityField4, toUnitBox);
        tab4Temp1 = createNodeGrid(yourQualityLabel);
        tab4Temp2 = createNodeGrid(commodityField5, commodityChoice5);
        addNodesRow(tab4Grid, gap, 7, tab4Temp1, tab4Temp2);
        addNodesRow(tab4Grid, gap, 8, commodityCalculateLabel);
        addNodesRow(tab4Grid, gap, 9, totalValueLabel, commodityField6);
        commodityField6.setEditable(false);
        addScrollableTab(commodityTab, tab4Grid, tab4Content);

        BorderPane tab5Content = buildToolbar(databaseButton5, deleteFromDatabaseButton5, saveToDatabaseButton5);
        GridPane tab5Grid = createGridPane();
        addNodesRow(tab5Grid, gap, 0, dividingAmountLabel, dividingMoneyField1);
        addNodesRow(tab5Grid, gap, 1, dividingCalculateButton);
        addNodesRow(tab5Grid, gap, 2, totalRemainedGroupsLabel, dividingMoneyField2);
        addNodesRow(tab5Grid, gap, 3, totalRemainedPersonsLabel, dividingMoneyField3);
        addNodesRow(tab5Grid, gap, 4, totalRemainedLabel, dividingMoneyField4);
        addNodesRow(tab5Grid, gap, 5, groupNumberLabel, dividingMoneyInput1);
        addNodesRow(tab5Grid, gap, 6, numberOfPersonsLabel, dividingMoneyField5);
        addNodesRow(tab5Grid, gap, 7, personAmountLabel, dividingMoneyField6);
        addNodesRow(tab5Grid, gap, 8, allPersonsAmountLabel, dividingMoneyField7);
        addNodesRow(tab5Grid, gap, 9, dividingRemainedLabel, dividingMoneyField8);
        dividingMoneyField2.setEditable(false);
        dividingMoneyField3.setEditable(false);
        dividingMoneyField4.setEditable(false);
        dividingMoneyField5.setEditable(false);
        dividingMoneyField6.setEditable(false);
        dividingMoneyField7.setEditable(false);
        dividingMoneyField8.setEditable(false);
        addScrollableTab(dividingTab, tab5Grid, tab5Content);

        BorderPane tab6Content = buildToolbar(databaseButton6, deleteFromDatabaseButton6, saveToDatabaseButton6);
        GridPane tab6Grid = createGridPane();
        addNodesRow(tab6Grid, gap, 0, inflationAmountLabel, inflationField1);
        addNodesRow(tab6Grid, gap, 1, inflationChoice1, inflationField2);
        addNodesRow(tab6Grid, gap, 2, numberOfPeriodsLabel, inflationInput1);
        addNodesRow(tab6Grid, gap, 3, inflationCalculateButton);
        addNodesRow(tab6Grid, gap, 4, inflationFinalLabel, inflationField3);
        inflationField3.setEditable(false);
        addScrollableTab(inflationTab, tab6Grid, tab6Content);

        BorderPane tab7Content = buildToolbar(databaseButton7, deleteFromDatabaseButton7, saveToDatabaseButton7);
        GridPane tab7Grid = createGridPane();
        addNodesRow(tab7Grid, gap, 0, calculationTypeLabel, interestChoice1);
        addNodesRow(tab7Grid, gap, 1, interestInitialAmountLabel, interestField1);
        addNodesRow(tab7Grid, gap, 2, interestFinalAmountLabel, interestField2);
        GridPane tab7Temp1 = createNodeGrid(timePeriodsLabel);
        GridPane tab7Temp2 = createNodeGrid(interestInput1, interestChoice2);
        addNodesRow(tab7Grid, gap, 3, tab7Temp1, tab7Temp2);
        addNodesRow(tab7Grid, gap, 4, tab7Temp1, tab7Temp2);
        addNodesRow(tab7Grid, gap, 5, periodsPerYearLabel, intervalSpinner);
        addNodesRow(tab7Grid, gap, 6, interestTypeLabel, interestChoice3);
        addNodesRow(tab7Grid, gap, 7, interestRateLabel, interestField3);
        addNodesRow(tab7Grid, gap, 8, interestChoice4, interestInput3);
        addNodesRow(tab7Grid, gap, 9, interestCalculateButton);
        addNodesRow(tab7Grid, gap, 10, selectedLabel, interestField4);
        interestField4.setEditable(false);
        addScrollableTab(interestTab, tab7Grid, tab7Content);

        BorderPane tab8Content = buildToolbar(databaseButton8, deleteFromDatabaseButton8, saveToDatabaseButton8);
        GridPane tab8Grid = createGridPane();
        addNodesRow(tab8Grid, gap, 0, totalDaysLabel, totalDaysSpinner);
        addNodesRow(tab8Grid, gap, 1, todayLabel, todaySpinner);
        // temp1 and temp2 are declared here and reused by phoneTab below. Moving or removing this
        // block breaks that later section.
        GridPane temp1 = createNodeGrid(totalVolumeLabel);
        GridPane temp2 = createNodeGrid(totalVolumeField, pageTotalUnitChoice);
        addNodesRow(tab8Grid, gap, 2, temp1, temp2);
        temp1 = createNodeGrid(pageReverseChoice);
        temp2 = createNodeGrid(usedVolumeField, pagePartUnitChoice);
        addNodesRow(tab8Grid, gap, 3, temp1, temp2);
        addNodesRow(tab8Grid, gap, 4, internetCalculateButton);
        temp1 = createNodeGrid(excessVolumeLabel);
        temp2 = createNodeGrid(excessVolumeField, excessVolumeUnitChoice);
        addNodesRow(tab8Grid, gap, 5, temp1, temp2);
        temp1 = createNodeGrid(remainedVolumeLabel);
        temp2 = createNodeGrid(remainedVolumeField, remainedVolumeUnitChoice);
        addNodesRow(tab8Grid, gap, 6, temp1, temp2);
        addNodesRow(tab8Grid, gap, 7, averageUsageLabel);
        temp1 = createNodeGrid(currentSituationLabel);
        temp2 = createNodeGrid(currentSituationField, currentSituationUnitChoice);
        addNodesRow(tab8Grid, gap, 8, temp1, temp2);
        temp1 = createNodeGrid(normalSituationLabel);
        temp2 = createNodeGrid(normalSituationField, normalSituationUnitChoice);
        addNodesRow(tab8Grid, gap, 9, temp1, temp2);
        excessVolumeField.setEditable(false);
        remainedVolumeField.setEditable(false);
        currentSituationField.setEditable(false);
        normalSituationField.setEditable(false);
        addScrollableTab(internetTab, tab8Grid, tab8Content);

        BorderPane tab9Content = buildToolbar(databaseButton9, deleteFromDatabaseButton9, saveToDatabaseButton9);
        GridPane tab9Grid = createGridPane();
        addNodesRow(tab9Grid, gap, 0, loanCalculationTypeLabel, calculationTypeCombo);
        addNodesRow(tab9Grid, gap, 1, loanAmountLabel, principalField2);
        addNodesRow(tab9Grid, gap, 2, paymentAmountLabel, paymentAmountField);
        addNodesRow(tab9Grid, gap, 3, numberOfYearsLabel, termYearsCombo);
        addNodesRow(tab9Grid, gap, 4, paymentsMadeLabel, numberOfPeriodsCombo);
        addNodesRow(tab9Grid, gap, 5, loanInterestTypeLabel, loanInterestTypeCombo);
        addNodesRow(tab9Grid, gap, 6, loanRateLabel, rateField2);
        addNodesRow(tab9Grid, gap, 7, paymentsPerYearLabel, paymentsPerYearCombo);
        addNodesRow(tab9Grid, gap, 8, loanCalculateButton);
        addNodesRow(tab9Grid, gap, 9, loanResultLabel, financeResultLabel);
        financeResultLabel.setEditable(false);
        addScrollableTab(loanTab, tab9Grid, tab9Content);

        BorderPane tab10Content = buildToolbar(databaseButton10, deleteFromDatabaseButton10, saveToDatabaseButton10);
        GridPane tab10Grid = createGridPane();
        addNodesRow(tab10Grid, gap, 0, phoneTotalDaysLabel, phoneTotalDaysSpinner);
        addNodesRow(tab10Grid, gap, 1, phoneTodayLabel, phoneTodaySpinner);
        temp1 = createNodeGrid(totalTimeLabel);
        temp2 = createNodeGrid(totalTimeField, entryTotalUnitChoice);
        addNodesRow(tab10Grid, gap, 2, temp1, temp2);
        temp1 = createNodeGrid(entryReverseChoice);
        temp2 = createNodeGrid(usedTimeField, entryPartUnitChoice);
        addNodesRow(tab10Grid, gap, 3, temp1, temp2);
        addNodesRow(tab10Grid, gap, 4, phoneCalculateButton);
        temp1 = createNodeGrid(excessTimeLabel);
        temp2 = createNodeGrid(excessTimeField, excessTimeUnitChoice);
        addNodesRow(tab10Grid, gap, 5, temp1, temp2);
        temp1 = createNodeGrid(remainedTimeLabel);
        temp2 = createNodeGrid(remainedTimeField, remainedTimeUnitChoice);
        addNodesRow(tab10Grid, gap, 6, temp1, temp2);
        addNodesRow(tab10Grid, gap, 7, phoneAverageUsageLabel);
        temp1 = createNodeGrid(phoneCurrentSituationLabel);
        temp2 = createNodeGrid(phoneCurrentSituationField, phoneCurrentSituationUnitChoice);
        addNodesRow(tab10Grid, gap, 8, temp1, temp2);
        temp1 = createNodeGrid(phoneNormalSituationLabel);
        temp2 = createNodeGrid(phoneNormalSituationField, phoneNormalSituationUnitChoice);
        addNodesRow(tab10Grid, gap, 9, temp1, temp2);
        excessTimeField.setEditable(false);
        remainedTimeField.setEditable(false);
        phoneCurrentSituationField.setEditable(false);
        phoneNormalSituationField.setEditable(false);
        addScrollableTab(phoneTab, tab10Grid, tab10Content);

        BorderPane tab11Content = buildToolbar(databaseButton11, deleteFromDatabaseButton11, saveToDatabaseButton11);
        GridPane tab11Grid = createGridPane();
        addNodesRow(tab11Grid, gap, 0, taxAmountLabel, taxAmountField);
        addNodesRow(tab11Grid, gap, 1, rateChoice, taxRateField);
        addNodesRow(tab11Grid, gap, 2, taxNumberOfItemsLabel, taxNumberOfItemsField);
        addNodesRow(tab11Grid, gap, 3, ownershipLabel, surchargeField);
        addNodesRow(tab11Grid, gap, 4, taxCalculateButton);
        addNodesRow(tab11Grid, gap, 5, taxQuantityLabel, taxQuantityField);
        addNodesRow(tab11Grid, gap, 6, taxFinalValueLabel, totalLabel);
        taxQuantityField.setEditable(false);
        totalLabel.setEditable(false);
        addScrollableTab(taxTab, tab11Grid, tab11Content);

        populateChoices();
        fillListsForSelection();
        configureSpinnerRanges();
        updateVisibilityForSelection();
        updateLoanRowsForSelection();

        // The leading slash resolves against the classpath root. The image is scaled to exactly
        // iconWidth by iconHeight, ignoring aspect ratio (preserveRatio false) and without smooth
        // filtering.
        Image saveImage = new Image("/Photos/save.png", iconWidth, iconHeight, false, false);
        Image delImage = new Image("/Photos/del.png", iconWidth, iconHeight, false, false);
        // One Image may back many views, but a node can have only one parent, so each button gets
        // its own ImageView.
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

        // Larger graphics use icon multiples. With 80-pixel icons these are 160x160, and the 6:2
        // ones below are 480x160.
        image = new Image("/Photos/dollar.png", 2*iconWidth, 2*iconHeight, false, false);
        aboutButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/license.png", 6*iconWidth, 2*iconHeight, false, false);
        licenseButton.setGraphic(new ImageView(image));
        image = new Image("/Photos/author.png", 6*iconWidth, 2*iconHeight, false, false);
        authorButton.setGraphic(new ImageView(image));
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

        // If applying the loaded texts fails, the built-in English texts replace the active ones
        // and are applied again.
        try {
            applyTexts();
        } catch (Exception e) {
            // fall back to the built-in English texts
            fillEnglishStrings();
            // activeStrings is emptied before copying so no entries from the failed set remain.
            activeStrings.clear();
            // englishStrings is cast here without a check, so it must hold only Strings.
            for (String s : (ArrayList<String>) englishStrings) {
                activeStrings.add(s);
            }
            // A second failure is ignored so startup continues with whatever texts were already
            // set.
            try {
                applyTexts();
            } catch (Exception ignored) {}
            populateChoices();
        }

        populateChoices();

        // Binding the root's preferred size to the scene makes the layout follow window resizes.
        rootPane.prefHeightProperty().bind(rootScene.heightProperty());
        rootPane.prefWidthProperty().bind(rootScene.widthProperty());
        rootPane.setCenter(tabPane);
        stage.setScene(rootScene);
        stage.setMaximized(true);
        stage.setTitle("Financial Calculator");
        // Loaded at its natural size so the platform can scale the window icon itself.
        Image img=new Image("/Photos/dollar.png");
        stage.getIcons().setAll(img);

        // Needs the finished scene, so it runs after all content is attached.
        applyStylesheet(rootScene);

        // The updater thread starts only once the window is shown. It runs off the FX thread, so
        // any node changes it makes must be handed to the FX thread.
        stage.setOnShown((WindowEvent windowEvent) -> new Thread(licenseChecker).start());
        // The handler does not consume the event, so the window still closes after showInfoAlert
        // returns.
        stage.setOnCloseRequest((WindowEvent windowEvent) -> showInfoAlert());
        stage.show();

        // Called only after show, once the stage is visible.
        registerMenuActions(stage);
    }

    // Registers what nothing else registers on the controls initComponents created: the Colors
    // and Font size items, and the choice boxes whose selection changes other controls.
    private void setupEventHandlers() {
        blackItem.addEventHandler(ActionEvent.ACTION, new ActionHandler(this));
        blueItem.addEventHandler(ActionEvent.ACTION, new ActionPanelHandler(this));
        brownItem.addEventHandler(ActionEvent.ACTION, new ApplyActionHandler(this));
        greenItem.addEventHandler(ActionEvent.ACTION, new CancelActionHandler(this));
        orangeItem.addEventHandler(ActionEvent.ACTION, new CancelActionHandler2(this));
        violetItem.addEventHandler(ActionEvent.ACTION, new ClearActionHandler(this));
        whiteItem.addEventHandler(ActionEvent.ACTION, new ConfirmActionHandler(this));
        zoom100Item.addEventHandler(ActionEvent.ACTION, new PresenterActionHandler(this));
        zoom125Item.addEventHandler(ActionEvent.ACTION, new RecalculateHandler(this));
        zoom150Item.addEventHandler(ActionEvent.ACTION, new RefreshActionHandler(this));
        zoom175Item.addEventHandler(ActionEvent.ACTION, new ResetActionHandler(this));
        zoom200Item.addEventHandler(ActionEvent.ACTION, new ResetActionHandler2(this));
        zoom225Item.addEventHandler(ActionEvent.ACTION, new SaveActionHandler(this));
        zoom250Item.addEventHandler(ActionEvent.ACTION, new SecondActionPanelHandler(this));
        categoryBox.getSelectionModel().selectedItemProperty().addListener(o -> fillListsForSelection());
        interestChoice1.getSelectionModel().selectedItemProperty().addListener(o -> updateVisibilityForSelection());
        interestChoice2.getSelectionModel().selectedItemProperty().addListener(o -> applyIntervalPreset());
        interestChoice3.getSelectionModel().selectedItemProperty().addListener(o -> updateOptionVisibility());
        calculationTypeCombo.getSelectionModel().selectedItemProperty().addListener(o -> updateLoanRowsForSelection());
        loanInterestTypeCombo.getSelectionModel().selectedItemProperty().addListener(o -> updateLoanRowsForSelection());
        pageReverseChoice.getSelectionModel().selectedItemProperty().addListener(o -> updateRemainedVolumeLabel());
        entryReverseChoice.getSelectionModel().selectedItemProperty().addListener(o -> updateRemainedTimeLabel());
    }

    // Gives the menu items their actions, which need the shown stage. File > New has none.
    private void registerMenuActions(Stage stage) {
        saveAsItem.setOnAction(event -> openExportDialogOrWarn(stage));
        exitItem.setOnAction(event -> closeAndInform(stage, event));
        settingsItem.setOnAction(event -> openSettingsWindow(stage, Modality.APPLICATION_MODAL));
        viewHelpItem.setOnAction(event -> showHelpWindow(Modality.APPLICATION_MODAL));
        aboutItem.setOnAction(event -> showAboutDialog(Modality.APPLICATION_MODAL));
    }

}
