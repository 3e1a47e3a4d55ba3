/*
 * Drives the calculator tabs the way a user would, against one window opened before all tests.
 * Values are typed as text into fields or spinner editors, choice boxes are set by index, and the
 * Calculate button is fired. The shown result texts are then compared with hand-worked figures.
 * Most touches of the scene go through the small helpers, each of which wraps its work in
 * FxApp.fx. Tabs that open an extra window take its Stage from FxApp.dialog() and close it in a
 * finally block, so a failed assertion does not leave it open for the tests after it. Results are
 * compared as the formatted strings the fields show, with grouping commas and two decimals for
 * amounts.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each tab computes from what is typed into its own fields, through its own Calculate button. */
class TabCalculationsTest {
    /**
     * One window shared by the whole class and set once in start, so each test sets every field
     * and choice it depends on instead of trusting what an earlier test left behind.
     */
    static Financial_Calculator app;

    /**
     * JUnit's default per-method lifecycle requires a BeforeAll method to be static, which is why
     * the app is kept in a static field.
     */
    @BeforeAll
    static void start() throws Exception {
        app = FxApp.start();
    }

    /** Types the values into the fields (text fields, or spinners' editors) in order. */
    private static void type(Object... fieldsAndTexts) throws Exception {
        // Arguments come in field and text pairs: even indexes are fields, odd ones their String
        // text, so an odd count fails with ArrayIndexOutOfBoundsException and a non-String text
        // with ClassCastException; all pairs are set in a single FxApp.fx call.
        FxApp.fx(() -> {
            for (int i = 0; i < fieldsAndTexts.length; i += 2) {
                Object field = fieldsAndTexts[i];
                // A Spinner is not a TextInputControl, so its editor receives the text; any other
                // argument that is not a text control fails the cast.
                TextInputControl input = field instanceof Spinner ? ((Spinner<?>) field).getEditor() : (TextInputControl) field;
                input.setText((String) fieldsAndTexts[i + 1]);
            }
            // FxApp.fx is used here with value-returning lambdas, so the void helpers hand back
            // null.
            return null;
        });
    }

    /**
     * Selection is by position in the box's current items, so an index means whatever item the app
     * has put there, which can change when a box is refilled, as the commodity units are after a
     * category pick.
     */
    private static void pick(ChoiceBox<?> box, int index) throws Exception {
        FxApp.fx(() -> { box.getSelectionModel().select(index); return null; });
    }

    /**
     * Button.fire sends the button's action event as a click would, and does nothing while the
     * button is disabled.
     */
    private static void fire(Button button) throws Exception {
        FxApp.fx(() -> { button.fire(); return null; });
    }

    /**
     * Texts come back in argument order as an unmodifiable list, to be matched against List.of in
     * the assertions.
     */
    private static List<String> texts(TextInputControl... fields) throws Exception {
        return FxApp.fx(() -> Arrays.stream(fields).map(TextInputControl::getText).toList());
    }

    private static void close(Stage stage) throws Exception {
        FxApp.fx(() -> { stage.close(); return null; });
    }

    @Test
    void bankGivesLastMonthInterestAndFinalAmount() throws Exception {
        // 1000 at 12 % a year, 30 days of a 360-day year: 30 x 1000 x 0.12 / 360 = 10.
        type(app.amountField, "1000", app.rateField, "12", app.minimumBalanceField, "100",
                app.daysInMonthSpinner, "30", app.daysInYearSpinner, "360");
        pick(app.rateUnitBox, 0);
        // Operations are turned off so the month is worked without the operations window, and the
        // ready flag is lowered so the assertTrue below shows that this press raised it.
        FxApp.fx(() -> { app.operationsCheckBox.setSelected(false); app.bankResultReady = false; return null; });
        fire(app.monthCalculateButton);
        // The final amount is the 1000 plus the 10 of interest.
        assertEquals(List.of("10.00", "1,010.00"), texts(app.monthInterestField, app.monthFinalField));
        assertTrue(app.bankResultReady);
    }

    @Test
    void bankMinimumKeepsItsDecimals() throws Exception {
        // 1000.40 is below a minimum of 1000.50 every day, so no interest is paid.
        type(app.amountField, "1000.40", app.rateField, "12", app.minimumBalanceField, "1000.50",
                app.daysInMonthSpinner, "30", app.daysInYearSpinner, "365");
        pick(app.rateUnitBox, 0);
        FxApp.fx(() -> { app.operationsCheckBox.setSelected(false); return null; });
        fire(app.monthCalculateButton);
        // With the minimum cut to 1000, the 1000.40 would clear it and earn interest, so 0.00
        // shows the .50 was kept.
        assertEquals(List.of("0.00", "1,000.40"), texts(app.monthInterestField, app.monthFinalField));
    }

    @Test
    void bankOperationsDepositAndWithdrawFromADayOn() throws Exception {
        type(app.amountField, "1000", app.rateField, "12", app.minimumBalanceField, "100",
                app.daysInMonthSpinner, "30", app.daysInYearSpinner, "360");
        pick(app.rateUnitBox, 0);
        // With operations ticked, Calculate opens the operations window first; that window is the
        // Stage taken from FxApp.dialog() below.
        FxApp.fx(() -> { app.operationsCheckBox.setSelected(true); return null; });
        fire(app.monthCalculateButton);
        Stage dialog = FxApp.dialog();
        try {
            // Before any operation the balance shown is the starting amount.
            assertEquals("1,000.00", app.balanceField.getText());
            // Deposit 600 with a 1 % commission from day 16: days 16..30 hold 1000 + 594.
            FxApp.fx(() -> { app.depositOption.setSelected(true); return null; });
            pick(app.commissionTypeBox, 0);
            type(app.quantityField, "600", app.commissionField, "1", app.operationDaySpinner, "16");
            fire(app.operationsNextButton);
            assertEquals("1,594.00", app.balanceField.getText());
            // Withdraw 200 with a $4 commission from day 21: days 21..30 hold 1594 - 204.
            FxApp.fx(() -> { app.withdrawOption.setSelected(true); return null; });
            pick(app.commissionTypeBox, 1);
            type(app.quantityField, "200", app.commissionField, "4", app.operationDaySpinner, "21");
            fire(app.operationsNextButton);
            assertEquals("1,390.00", app.balanceField.getText());
            // The day field shows that day's balance.
            type(app.operationDaySpinner, "17");
            assertEquals("1,594.00", app.balanceField.getText());
            // Withdrawing more than the day holds gives the message and changes nothing.
            type(app.quantityField, "5000", app.operationDaySpinner, "21");
            fire(app.operationsNextButton);
            Stage message = FxApp.dialog();
            // The error message is a second Stage from FxApp.dialog(), identified by its title and
            // closed before going on.
            assertEquals("Withdraw error", message.getTitle());
            close(message);
            // Exit ends the operations, after which the month result is expected in the fields
            // checked below the finally block.
            fire(app.operationsExitButton);
        } finally {
            // The finally closes the window even on failure and unticks operations so later bank
            // tests are not sent into it; closing a stage that is already closed does nothing.
            close(dialog);
            FxApp.fx(() -> { app.operationsCheckBox.setSelected(false); return null; });
        }
        // Interest: 15 days x 1000 + 5 days x 1594 + 10 days x 1390 = 36870; x 0.12 / 360 = 12.29.
        assertEquals(List.of("12.29", "1,402.29"), texts(app.monthInterestField, app.monthFinalField));
    }

    @Test
    void bourseBuysWholeItemsAndSells() throws Exception {
        // 1000 buys floor(1000 / (10 x 1.01)) = 99 items, fee 9.90, 0.10 left; selling at 12
        // with 1 % gives 1188 - 11.88, so 1176.22 in the end, a profit of 176.22 (17.62 %).
        type(app.principalField, "1000", app.buyPriceField, "10", app.sellPriceField, "12",
                app.buyCommissionValueField, "1", app.sellCommissionValueField, "1");
        pick(app.buyCommissionBox, 0);
        pick(app.sellCommissionBox, 0);
        fire(app.bourseCalculateButton);
        // In order: items bought, what is left of the principal, profit in percent, the two fees,
        // profit in dollars and final amount; 176.22 / 1000 gives the 17.62 %.
        assertEquals(List.of("99", "0.10", "17.62", "9.90", "11.88", "176.22", "1,176.22"),
                texts(app.numberOfItemsField, app.remainedAmountField, app.resultPercentField, app.buyCommissionField,
                        app.sellCommissionField, app.resultDollarField, app.bourseFinalField));
        assertTrue(app.bourseResultReady);
    }

    @Test
    void buyAndSellGivesProfitAndCommissions() throws Exception {
        // 10 items bought at 100 (+1 % = 10) and sold at 120 (-$24): 1010 in, 1176 out, 166 = 16.44 %.
        type(app.buySellNumberOfItemsField, "10", app.buySellBuyPriceField, "100", app.buySellSellPriceField, "120",
                app.buySellBuyCommissionValueField, "1", app.buySellSellCommissionValueField, "24");
        pick(app.buySellBuyCommissionBox, 0);
        pick(app.buySellSellCommissionBox, 1);
        fire(app.buySellCalculateButton);
        // 1010 is 10 x 100 plus the 10 fee, 1176 is 10 x 120 minus 24, and 166 / 1010 rounds to
        // 16.44 %.
        assertEquals(List.of("166.00", "16.44", "10.00", "24.00", "1,010.00", "1,176.00"),
                texts(app.buySellResultDollarField, app.buySellResultPercentField, app.buySellBuyCommissionField,
                        app.buySellSellCommissionField, app.buySellAmountField, app.buySellRemainedField));
        assertTrue(app.buySellResultReady);
    }

    @Test
    void commodityUnitsFollowTheTypeAndValueIsComputed() throws Exception {
        // Picking category 3 refills both unit boxes, which is why the unit picks below come after
        // it.
        pick(app.categoryBox, 3);
        assertEquals("Kilogram [kg]", FxApp.fx(() -> app.fromUnitBox.getItems().get(1)));
        assertEquals(9, FxApp.fx(() -> app.toUnitBox.getItems().size()));
        // 100 per kilogram of 24 karat; 500 g of 18 karat at 2 a unit: 100 x 0.5 x 0.75 x 2 = 75.
        type(app.currencyPriceField, "2", app.referencePriceField, "100", app.referenceNumberSpinner, "1",
                app.referenceQualityField, "24", app.yourQuantityField, "500", app.yourQualityField, "18");
        pick(app.fromUnitBox, 1);
        pick(app.toUnitBox, 0);
        pick(app.referenceQualityUnitBox, 0);
        pick(app.yourQualityUnitBox, 0);
        fire(app.commodityCalculateButton);
        // The 0.5 is 500 g over the 1 kg reference and the 0.75 is 18 over 24 karat.
        assertEquals("75.00", app.totalValueField.getText());
        assertTrue(app.commodityResultReady);
    }

    @Test
    void dividingMoneyGroupsThroughNext() throws Exception {
        // 1000 between two groups is 500 each: 3 persons get 166 (2 left), 4 persons 125.
        type(app.dividingAmountField, "1000");
        fire(app.dividingCalculateButton);
        // Calculate opens the groups window; each Next records one group with the persons typed,
        // here two groups, and Exit ends the list.
        Stage dialog = FxApp.dialog();
        try {
            type(app.groupPersonsField, "3");
            fire(app.groupNextButton);
            type(app.groupPersonsField, "4");
            fire(app.groupNextButton);
            fire(app.groupsExitButton);
        } finally {
            close(dialog);
        }
        // The three totals come first, then the rows of the first group: 3 x 166 = 498 paid and 2
        // left in it, while the two groups of 500 leave nothing between them.
        assertEquals(List.of("0.00", "2.00", "2.00", "3", "166.00", "498.00", "2"),
                texts(app.totalRemainedGroupsField, app.totalRemainedPersonsField, app.totalRemainedField,
                        app.numberOfPersonsField, app.personAmountField, app.allPersonsAmountField,
                        app.dividingRemainedField));
        // Typing 2 into the group spinner switches the rows to the second group: 4 x 125 = 500,
        // nothing left.
        type(app.groupNumberSpinner, "2");
        assertEquals(List.of("4", "125.00", "500.00", "0"),
                texts(app.numberOfPersonsField, app.personAmountField, app.allPersonsAmountField,
                        app.dividingRemainedField));
        assertTrue(app.dividingResultReady);
    }

    @Test
    void dividingMoneyShareIsCutNotRoundedUp() throws Exception {
        // 299.99 over three groups of one person: 99 each, 2.99 left between groups.
        type(app.dividingAmountField, "299.99");
        fire(app.dividingCalculateButton);
        Stage dialog = FxApp.dialog();
        try {
            for (int i = 0; i < 3; i++) {
                type(app.groupPersonsField, "1");
                fire(app.groupNextButton);
            }
            fire(app.groupsExitButton);
        } finally {
            close(dialog);
        }
        // 3 x 99 = 297, so 2.99 stays between the groups; a share rounded up to 100 would hand out
        // more than the 299.99.
        assertEquals(List.of("2.99", "0.00", "2.99", "99.00"), texts(app.totalRemainedGroupsField,
                app.totalRemainedPersonsField, app.totalRemainedField, app.personAmountField));
    }

    @Test
    void inflationReducesTheAmountPerPeriod() throws Exception {
        // 1000 x 0.9 x 0.9 = 810.
        type(app.inflationAmountField, "1000", app.inflationRateField, "10", app.numberOfPeriodsSpinner, "2");
        pick(app.inflationRateBox, 0);
        fire(app.inflationCalculateButton);
        assertEquals("810.00", app.inflationFinalField.getText());
        assertTrue(app.inflationResultReady);
    }

    @Test
    void interestRowsFollowTheChoicesAndFutureValueIsComputed() throws Exception {
        // Row visibility is checked right after each pick, with no Calculate, so it follows the
        // choice boxes directly.
        pick(app.calculationTypeBox, 1);
        assertFalse(app.interestFinalAmountField.isVisible());
        assertTrue(app.interestRateField.isVisible());
        pick(app.interestTypeBox, 1);
        assertFalse(app.compoundingPeriodsSpinner.isVisible());
        pick(app.interestTypeBox, 0);
        // Time unit choice 2 fills periods per year with 12, so the 2 time periods count as 2 of
        // 12 in a year.
        pick(app.timePeriodUnitBox, 2);
        assertEquals("12", app.periodsPerYearSpinner.getEditor().getText());
        // 1000 for 2 months at 12 % a year compounded monthly: 1000 x 1.01^2 = 1020.10.
        type(app.interestInitialAmountField, "1000", app.interestFinalAmountField, "1", app.timePeriodsSpinner, "2",
                app.interestRateField, "12", app.compoundingPeriodsSpinner, "12");
        pick(app.compoundingTypeBox, 0);
        fire(app.interestCalculateButton);
        assertEquals("1,020.10", app.interestResultField.getText());
        assertTrue(app.interestResultReady);
        // Simple interest hides the compounding count, which is then not read: 1000 x 1.02.
        pick(app.interestTypeBox, 1);
        // Simple interest for 2 of 12 months at 12 % is 0.12 x 2 / 12 = 0.02, so 1000 grows by 20.
        type(app.compoundingPeriodsSpinner, "");
        fire(app.interestCalculateButton);
        assertEquals("1,020.00", app.interestResultField.getText());
    }

    @Test
    void internetResultsAndTheirUnits() throws Exception {
        // Day 11 of 30 with 30 of 60 GB used: 30 GB left for 20 days is 1.5 GB a day against a
        // normal 2 GB, so 10 GB (5 days' worth) too little.
        type(app.totalDaysSpinner, "30", app.todaySpinner, "11", app.totalVolumeField, "60", app.usedVolumeField, "30");
        pick(app.totalVolumeUnitChoice, 2);
        pick(app.usedVolumeUnitChoice, 2);
        // Used choice 0 takes the used field as volume consumed; the next test shows choice 1
        // takes it as volume left.
        pick(app.usedVolumeChoice, 0);
        pick(app.excessVolumeUnitChoice, 0);
        pick(app.remainedVolumeUnitChoice, 2);
        pick(app.currentSituationUnitChoice, 1);
        pick(app.normalSituationUnitChoice, 2);
        fire(app.internetCalculateButton);
        // Today counts as a remaining day, so days 11 to 30 make the 20; the 1.5 a day reads
        // 1,536.00 under current choice 1, a factor of 1024 against choice 2, and the normal 2 is
        // 60 over 30 days.
        assertEquals(List.of("-5.00", "30.00", "1,536.00", "2.00"), texts(app.excessVolumeField,
                app.remainedVolumeField, app.currentSituationField, app.normalSituationField));
        // Unit picks alone re-express the shown results without another Calculate: excess choice 3
        // shows the 10 short, and normal choice 1 shows 2 x 1024.
        pick(app.excessVolumeUnitChoice, 3);
        pick(app.normalSituationUnitChoice, 1);
        assertEquals(List.of("-10.00", "2,048.00"), texts(app.excessVolumeField, app.normalSituationField));
        assertTrue(app.internetResultReady);
    }

    @Test
    void internetCaptionsFollowTheInputAndTheResult() throws Exception {
        pick(app.usedVolumeChoice, 1);
        assertEquals("Consumed volume", app.remainedVolumeLabel.getText());
        // 1000 MB left of 5 GB for the last 10 of 30 days: less than the normal use.
        type(app.totalDaysSpinner, "30", app.todaySpinner, "21", app.totalVolumeField, "5", app.usedVolumeField, "1000");
        pick(app.totalVolumeUnitChoice, 2);
        pick(app.usedVolumeUnitChoice, 1);
        // 1000 over the ten days is 100 a day against 5 x 1024 / 30, about 171, so this result is
        // a shortage.
        fire(app.internetCalculateButton);
        assertEquals("Shortage of volume", app.excessVolumeLabel.getText());
        // 4000 gives 400 a day, above the 171, so the caption turns to excess.
        type(app.usedVolumeField, "4000");
        fire(app.internetCalculateButton);
        assertEquals("Excess of volume", app.excessVolumeLabel.getText());
    }

    @Test
    void loanPaymentIsComputedFromTheRowsItShows() throws Exception {
        // The label checks come straight after each pick, before any Calculate.
        pick(app.loanCalculationTypeBox, 4);
        pick(app.loanInterestTypeBox, 1);
        assertEquals("Number of payments per year", app.paymentsPerYearLabel.getText());
        pick(app.loanInterestTypeBox, 0);
        assertEquals("Payment amount", app.loanResultLabel.getText());
        assertFalse(app.paymentAmountField.isVisible() || app.paymentsMadeLabel.isVisible());
        // 1200 over 1 year, 12 payments at 12 %: 12 / (1 - 1.01^-12) = 106.62.
        type(app.loanAmountField, "1200", app.paymentAmountField, "", app.numberOfYearsSpinner, "1",
                app.loanRateField, "12", app.paymentsPerYearSpinner, "12", app.paymentsMadeSpinner, "");
        fire(app.loanCalculateButton);
        assertEquals("106.62", app.loanResultField.getText());
        assertTrue(app.loanResultReady);
    }

    @Test
    void phoneResultsAndTheirUnits() throws Exception {
        // As for the Internet tab, in hours: 30 of 60 used on day 11 of 30.
        type(app.phoneTotalDaysSpinner, "30", app.phoneTodaySpinner, "11", app.totalTimeField, "60", app.usedTimeField, "30");
        pick(app.totalTimeUnitChoice, 2);
        pick(app.usedTimeUnitChoice, 2);
        pick(app.usedTimeChoice, 0);
        pick(app.excessTimeUnitChoice, 0);
        pick(app.remainedTimeUnitChoice, 2);
        pick(app.phoneCurrentSituationUnitChoice, 1);
        pick(app.phoneNormalSituationUnitChoice, 2);
        fire(app.phoneCalculateButton);
        // The same numbers as the Internet test; the 1.5 a day reads 90.00 under current choice 1,
        // a factor of 60 against choice 2.
        assertEquals(List.of("-5.00", "30.00", "90.00", "2.00"), texts(app.excessTimeField,
                app.remainedTimeField, app.phoneCurrentSituationField, app.phoneNormalSituationField));
        pick(app.excessTimeUnitChoice, 2);
        pick(app.phoneNormalSituationUnitChoice, 0);
        // The 10 hours short read 10 x 60 = 600 under excess choice 2, and the 2 a day read 2 x
        // 3600 = 7,200 under normal choice 0.
        assertEquals(List.of("-600.00", "7,200.00"), texts(app.excessTimeField, app.phoneNormalSituationField));
        assertTrue(app.phoneResultReady);
    }

    @Test
    void taxGivesTheTaxAndTheFinalValue() throws Exception {
        // 3 items of 2000 at 10 %, half owned: tax 2000 x 0.1 x 0.5 x 3 = 300, final 6300.
        type(app.taxAmountField, "2000", app.taxRateField, "10", app.taxNumberOfItemsField, "3", app.ownershipField, "50");
        pick(app.rateChoice, 0);
        fire(app.taxCalculateButton);
        // The final value is the 3 x 2000 of the items plus the 300 tax.
        assertEquals(List.of("300.00", "6,300.00"), texts(app.taxQuantityField, app.taxFinalValueField));
        assertTrue(app.taxResultReady);
    }

    @Test
    void badInputGivesTheErrorListAndNoResult() throws Exception {
        // Both the non-number and a rate of 0 are expected in the error list; the result field is
        // blanked first so its empty text afterwards shows nothing was written.
        type(app.inflationAmountField, "abc", app.inflationRateField, "0", app.numberOfPeriodsSpinner, "2", app.inflationFinalField, "");
        pick(app.inflationRateBox, 0);
        // Lowered so the assertFalse below shows that the failed press left the flag down.
        FxApp.fx(() -> { app.inflationResultReady = false; return null; });
        fire(app.inflationCalculateButton);
        Stage dialog = FxApp.dialog();
        // The error window's first node with the text-area style class holds the list of bad
        // inputs.
        String list = FxApp.fx(() -> ((TextArea) dialog.getScene().lookup(".text-area")).getText());
        close(dialog);
        // Each bad input takes two lines, the field's caption and then the text it held, separated
        // by the platform line separator.
        assertEquals(List.of("Initial amount", "abc", "Inflation rate (%)", "0"), List.of(list.split(System.lineSeparator())));
        assertEquals("", app.inflationFinalField.getText());
        assertFalse(app.inflationResultReady);
    }
}
