package main;

import java.util.ArrayList;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import app.format.DecimalStrings;
import finance.calc.LoanSchedule;

public abstract class SettingsDialog extends BaseForm {

  private String currentValue;
  private ArrayList errorMessages = new ArrayList();
  String colorStyle;
  protected DecimalStrings formatter = new DecimalStrings();
  private LoanSchedule calculator = new LoanSchedule();

  /**
   * 入力内容を検査し、返済表を計算する
   */
  private void onSubmitClicked(ActionEvent action) {
    // エラー一覧を初期化
    errorMessages.clear();
    // amountField内容チェック
    if (DecimalStrings.isPositiveDecimal(amountField.getText()) == false){
      // Each failing check adds two entries, a caption and then the entered text, so the list
      // holds caption and value pairs in order.
      errorMessages.add(amountLabel.getText());
      errorMessages.add(amountField.getText());
    }
    // rateField内容チェック
    if (DecimalStrings.isNonZeroDecimal(rateField.getText()) == false) {
      errorMessages.add(rateUnitBox.getSelectionModel().getSelectedItem());
      errorMessages.add(rateField.getText());
    }
	
    // periodsField内容チェック
    if (DecimalStrings.isNonZeroDecimal(periodsField.getText()) == false) {
      errorMessages.add(periodsLabel.getText());
      errorMessages.add(periodsField.getText());
    }
  	
    // periodSpinner内容チェック
    if (DecimalStrings.isPositiveInteger(periodSpinner.getEditor().getText()) == false) {
      errorMessages.add(rateLabel.getText());
      errorMessages.add(periodSpinner.getEditor().getText());
    } else if (DecimalStrings.compareNumbers(
      periodSpinner.getEditor().getText(), "10000") > 0) {
      // The 10000 limit is checked only after the text passes the positive integer test, so
      // compareNumbers receives integer text.
      errorMessages.add(rateLabel.getText());
      errorMessages.add(periodSpinner.getEditor().getText());
    }
    
    // balanceSpinner内容チェック
    if (DecimalStrings.isPositiveInteger(
      balanceSpinner.getEditor().getText()) == false) {
      errorMessages.add(balanceLabel.getText());
      errorMessages.add(balanceSpinner.getEditor().getText());
    } else if (DecimalStrings.compareNumbers(
      balanceSpinner.getEditor().getText(), "2147483647") > 0) {
      // 2147483647 is the largest int, so Integer.valueOf further down cannot overflow once this
      // passes.
      errorMessages.add(balanceLabel.getText());
      errorMessages.add(balanceSpinner.getEditor().getText());
    }

    // periodSpinnerとbalanceSpinnerの内容を比較
    if ((errorMessages.contains(rateLabel.getText()) == false) &&
      (errorMessages.contains(balanceLabel.getText()) == false) &&
      (DecimalStrings.compareNumbers(
        periodSpinner.getEditor().getText(), 
        balanceSpinner.getEditor().getText()) > 0)) {
      
      // This runs only when neither spinner check already added its caption, so both texts are
      // valid integers here. It reports all four entries together.
      errorMessages.add(rateLabel.getText());
      errorMessages.add(periodSpinner.getEditor().getText());
      errorMessages.add(balanceLabel.getText());
      errorMessages.add(balanceSpinner.getEditor().getText());
    }
    // Any entry stops here, before the calculator is replaced, so a rejected submit leaves the
    // previous calculation in place.
    if (errorMessages.size() > 0) {
      showListDialog(Modality.APPLICATION_MODAL, errorMessages);
      return;
    }
    
    // Each accepted submit uses a fresh LoanSchedule, so no earlier values carry over.
    calculator = new LoanSchedule();
    
    // 入力完了フラグを設定
    inputReady = true;
    // 桁区切りを除去し、小数点を正規化
    currentValue = DecimalStrings.removeGrouping(amountField.getText());
    // Grouping is removed before the decimal point is normalized. The setters receive plain
    // decimal text.
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    // LoanSchedule初期値設定
    calculator.setInitialBalance(currentValue);
    
    // 利率単位設定
    calculator.setRateUnit(rateUnitBox.getSelectionModel().getSelectedIndex());

    // 桁区切りを除去し、小数点を正規化
    currentValue = DecimalStrings.removeGrouping(rateField.getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    calculator.setRate(currentValue);

    // 桁区切りを除去し、小数点を正規化
    currentValue = DecimalStrings.removeGrouping(periodsField.getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    calculator.setMinimumBalance(currentValue);

    // 桁区切りを除去し、小数点を正規化
    currentValue = DecimalStrings.removeGrouping(
      periodSpinner.getEditor().getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    // This text passed the positive integer check and is at most 10000.
    calculator.setPeriodCount(Integer.valueOf(currentValue));

    // 桁区切りを除去し、小数点を正規化
    currentValue = DecimalStrings.removeGrouping(
      balanceSpinner.getEditor().getText());
    currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
    // This text passed the positive integer check and is at most 2147483647.
    calculator.setPeriodsPerYear(Integer.valueOf(currentValue).intValue());
    calculator.setScale2(decimalPlaces);
    calculator.setRoundingMode(roundingMode);
    // This runs after every setter, including scale and rounding mode, so the balances reflect all
    // of them.
    calculator.fillBalances();
    
    // When selected, a result window opens and the method returns without calling refreshDisplays.
    if (saveCheckBox.isSelected()) {
      // 結果画面の表示内容を初期化
      statusField.setText("");
      currentPeriod = 1;
      selectedPeriod = 1;
      firstOptionButton.setSelected(false);
      secondOptionButton.setSelected(false);
      paymentField.setText("");
      detailField.setText("");
      // The selector range is 1 to getPeriodCount, which matches currentPeriod and selectedPeriod
      // being reset to 1.
      periodSelector = spinnerBuilder.build(1, 1,
        calculator.getPeriodCount());
      configureSpinner(periodSelector, 1,
        calculator.getPeriodCount());
      periodSelector.setMaxWidth(Double.MAX_VALUE);
      outputField.setText("");
      outputField.setEditable(false);
      headerLabel.setText("");
      // The items are cleared before the two modes are added, so repeated submits do not duplicate
      // entries.
      viewModeBox.getItems().removeAll(viewModeBox.getItems());
      viewModeBox.getItems().addAll(viewModeNames[0], viewModeNames[1]);
      viewModeBox.getSelectionModel().select(0);

      // 結果画面を作成
      Stage stage = new Stage();
      // With no owner and APPLICATION_MODAL, every window of the application is blocked until this
      // one closes.
      stage.initOwner(null);
      stage.initModality(Modality.APPLICATION_MODAL);
      Image image = new Image("/Photos/dollar.png");
      stage.getIcons().setAll(image);
      BorderPane pane = new BorderPane();
      GridPane grid = createGrid();
      addGridRow(grid, gridColumns, 0, new Node[]{titleLabel});
      addGridRow(grid, gridColumns, 1,
        new Node[]{firstOptionButton, secondOptionButton});
      addGridRow(grid, gridColumns, 2, new Node[]{headerLabel});
      addGridRow(grid, gridColumns, 3,
        new Node[]{paymentLabel, paymentField});
      addGridRow(grid, gridColumns, 4,
        new Node[]{viewModeBox, detailField});
      addGridRow(grid, gridColumns, 5,
        new Node[]{periodSelectorLabel, periodSelector});
      addGridRow(grid, gridColumns, 6, new Node[]{outputLabel});
      addGridRow(grid, gridColumns, 7, new Node[]{outputField});
      addGridRow(grid, gridColumns, 8, new Node[]{actionButton});
      addGridRow(grid, gridColumns, 9, new Node[]{footerNode});
      addGridRow(grid, gridColumns, 10, new Node[]{backButton});
      ScrollPane scrollPane = new ScrollPane(grid);
      scrollPane.setFitToWidth(true);
      scrollPane.setFitToHeight(true);
      pane.setCenter(new BorderPane(scrollPane));
      actionButton.setText(actionButtonText);
      Scene scene = new Scene(pane, sceneWidth, sceneHeight);
      stage.setScene(scene);
      stage.setTitle(resultTitle);
      applySceneStyle(scene);
      stage.setMaximized(true);
      // This uses the same showGrid switch as onResultFormatChanged.
      if (showGrid) {
        outputField.setText(formatter.groupedDecimal(
          String.valueOf(calculator.balanceAt(1))));
      } else {
        outputField.setText(formatter.localizedDecimal(
          String.valueOf(calculator.balanceAt(1))));
      }
      stage.show();

      // イベント処理を登録
      periodSelector.getEditor().textProperty().addListener(
        (observable, oldText, newText) ->
          onPeriodTextChanged(observable, oldText, newText));
      stage.setOnCloseRequest(event -> onResultCloseRequest(event));
      ToggleGroup group = new ToggleGroup();
      firstOptionButton.setToggleGroup(group);
      secondOptionButton.setToggleGroup(group);
      group.selectedToggleProperty().addListener(
        new ViewToggleListener(this, group));
      scene.getAccelerators().put(
        new KeyCodeCombination(KeyCode.ESCAPE),
        new EscapeAction(this, stage));
      scene.getAccelerators().put(
        new KeyCodeCombination(KeyCode.ENTER),
        new EnterAction(this, stage));
      // setOnAction replaces any earlier handler, so both buttons always act on the newest result
      // stage.
      actionButton.setOnAction(event -> onActionButtonClicked(stage, event));
      backButton.setOnAction(event -> onBackButtonClicked(stage, event));
      return;
    }
    refreshDisplays();
  }

  /**
   * 表示形式に合わせて計算結果を書式化する
   *
   * @param value 与えられたプロパティ
   * @param oldValue 以前に設定された値
   * @param newValue 現在設定されている値
   */
  private void onResultFormatChanged(
    ObservableValue value, String oldValue, String newValue) {

    // This reformats the text already shown, so the formatter receives previously formatted
    // output.
    if (showGrid == true) {
      outputField.setText(
        formatter.groupedDecimal(outputField.getText()));
    } else {
      outputField.setText(
        formatter.localizedDecimal(outputField.getText()));
    }
    return;
  }

  /**
   * ボタンをクリックしたときに呼ばれ、選択された色を反映する
   *
   * @param action 発生イベント
   */
  private void onColorsChanged(ActionEvent action) {
    // Color components range from 0.0 to 1.0. Scaling gives 0 to 255 without rounding, so 0.5
    // becomes 127.5.
    textRed = ((Color)(textColorPicker.getValue())).getRed() * 255;
    textGreen = ((Color)(textColorPicker.getValue())).getGreen() * 255;
    textBlue = ((Color)(textColorPicker.getValue())).getBlue() * 255;
    backgroundRed = 
      ((Color)(backgroundColorPicker.getValue())).getRed() * 255;
    backgroundGreen =
      ((Color)(backgroundColorPicker.getValue())).getGreen() * 255;
    rate = 
      ((Color)(backgroundColorPicker.getValue())).getBlue() * 255;
    // The style is rebuilt on each click, and setStyle replaces the whole inline style of both
    // nodes.
    colorStyle = "-fx-text-fill: " + 
      colorToRgbString((Color)(textColorPicker.getValue())) + ";";
    colorStyle = colorStyle + "-fx-background-color: " + 
      colorToRgbString((Color)(backgroundColorPicker.getValue())) + ";"; 
    previewPane.setStyle(colorStyle);
    previewBox.setStyle(colorStyle);
    return;
  }
}
