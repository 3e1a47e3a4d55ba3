package main;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

public abstract class SettingsDialog extends LocalizedForm {
   String colorStyle;

   /**
    * Builds and shows the settings window owned by the given window, fills every control from the
    * stored settings, and wires handlers only after the stage is shown.
    */
   protected final void openSettingsWindow(final Window window, final Modality modality) {
      final Stage stage = new Stage();
      stage.initOwner(window);
      stage.initModality(modality);


      final Image icon = new Image("/Photos/settings.png");
      stage.getIcons().setAll(icon);


      final BorderPane page = new BorderPane();


      final GridPane options_pane = createGridPane();


      // Clearing first keeps entries from piling up when the window is opened again with the same
      // combo box.
      languageBox.getItems().removeAll(languageBox.getItems());
      languageBox.getItems().addAll("English", "فارسی");


      customField.setEditable(false);


      // "0" and "1" are indices into languageBox; any other value is a custom language entry shown
      // in customField. The check keeps Integer.valueOf from receiving non-numeric text.
      if (!language.equals("0") && !language.equals("1")) {
         languageBox.getSelectionModel().select(0);
         customField.setText(language);
         englishRadio.setSelected(false);
         customRadio.setSelected(true);
      } else {
         languageBox.getSelectionModel().select(Integer.valueOf(language));
         customField.setText("");
         englishRadio.setSelected(true);
         customRadio.setSelected(false);
      }


      saveAsButton.setText(saveAsItem.getText());
      englishRadio.setText(englishText);
      customRadio.setText(customText);
      openButton.setText(openText);
      sampleLabel.setText(sampleText);
      backgroundSampleLabel.setText(backgroundSampleText);
      extraLabel.setText(extraText);


      textColorPicker = new ColorPicker();
      backgroundColorPicker = new ColorPicker();


      // The casts truncate, so 12.9 becomes 12. Color.rgb throws for a component outside 0–255,
      // which falls back to black here.
      try {
         textColorPicker.setValue(Color.rgb(
            (int) textRed,
            (int) textGreen,
            (int) textBlue));
      } catch (final Exception ex) {
         textColorPicker.setValue(Color.BLACK);
      }


      try {
         backgroundColorPicker.setValue(Color.rgb(
            (int) backgroundRed,
            (int) backgroundGreen,
            (int) backgroundBlue));
      } catch (final Exception ex) {
         backgroundColorPicker.setValue(Color.WHITE);
      }


      textColorPicker.setMaxWidth(Double.MAX_VALUE);
      backgroundColorPicker.setMaxWidth(Double.MAX_VALUE);
      textColorPicker.setMaxHeight(Double.MAX_VALUE);
      backgroundColorPicker.setMaxHeight(Double.MAX_VALUE);


      // The style is taken from the picker, so it reflects the black or white fallback, not the
      // raw fields.
      final String text_color_sample = toRgbString(textColorPicker.getValue());

      // One combined style goes to both sample labels, so each previews the text color on the
      // background color.
      colorStyle = "-fx-text-fill: " + text_color_sample + ";";


      final String background_color_sample = toRgbString(backgroundColorPicker.getValue());
      colorStyle = colorStyle + "-fx-background-color: " + background_color_sample + ";";

      sampleLabel.setStyle(colorStyle);
      backgroundSampleLabel.setStyle(colorStyle);


      gridCheck.setText(gridCheckText);
      gridCheck.setSelected(true);


      listLabel.setText(listLabelText);
      // Only the first five listItems are shown, so the array needs at least five entries or the
      // loop throws.
      listView.getItems().removeAll(listView.getItems());
      for (int i = 0; i < 5; ++i) {
         listView.getItems().add(listItems[i]);
      }
      // This is the default; listSelection replaces it further down.
      listView.getSelectionModel().select(2);


      hintLabel.setText(hintText);

      resetButton.setText(resetText);
      aboutButton.setText(aboutText);
      exportButton.setText(exportText);


      @SuppressWarnings("unused") String textColorFx = "-fx-text-fill: rgb(" + textRed + ", " + textGreen + ", " + textBlue + ");";


      @SuppressWarnings("unused") String bgColorFx = "-fx-background-color: rgb(" + backgroundRed + ", " + backgroundGreen + ", " + backgroundBlue + ");";



      final GridPane languageRow = makeLanguageRow(languageBox, saveAsButton);


      // The third argument is the grid row, so rows 0–9 set the top-to-bottom order.
      addNodesRow(options_pane, gridStep, 0, new Node[] {englishRadio, languageRow});
      addNodesRow(options_pane, gridStep, 1, new Node[] {customRadio, openButton});
      addNodesRow(options_pane, gridStep, 2, new Node[] {customField});
      addNodesRow(options_pane, gridStep, 3, new Node[] {sampleLabel, textColorPicker});
      addNodesRow(options_pane, gridStep, 4, new Node[] {backgroundSampleLabel, backgroundColorPicker});
      addNodesRow(options_pane, gridStep, 5, new Node[] {listLabel, listView});
      addNodesRow(options_pane, gridStep, 6, new Node[] {hintLabel, stepSpinner});
      addNodesRow(options_pane, gridStep, 7, new Node[] {gridCheck});
      addNodesRow(options_pane, gridStep, 8, new Node[] {extraLabel});
      addNodesRow(options_pane, gridStep, 9, new Node[] {lineSpinner});


      page.setCenter(options_pane);


      page.setBottom(createNodeGrid(new Node[] {
         resetButton, aboutButton, exportButton
      }));


      // Fit-to-size stretches the page to the viewport, so scrolling appears only when the content
      // is larger.
      final ScrollPane sp = new ScrollPane(page);
      sp.setFitToWidth(true);
      sp.setFitToHeight(true);


      // Stored values are applied again after layout and overwrite the defaults set above.
      if (language.equals("0") || language.equals("1")) {
         languageBox.getSelectionModel().select(Integer.valueOf(language));
      } else {
         languageBox.getSelectionModel().select(0);
         customRadio.setSelected(true);
         customField.setText(language);
      }


      textColorPicker.setValue(Color.rgb((int) textRed, (int) textGreen, (int) textBlue));
      backgroundColorPicker.setValue(Color.rgb((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));

      listView.getSelectionModel().select(listSelection);

      stepSpinner.getValueFactory().setValue(spinnerValue);
      gridCheck.setSelected(gridChecked);
      lineSpinner.getValueFactory().setValue(lineCount);


      final BorderPane boundsPane = new BorderPane(sp);


      final Scene scene = new Scene(boundsPane, sceneWidth, sceneHeight);
      stage.setScene(scene);
      stage.setTitle(windowTitle);
      applyTheme(scene);


      // While maximized, sceneWidth and sceneHeight only take effect once the window is restored.
      stage.setMaximized(true);
      stage.show();


      // The group makes the two radios exclusive; it is attached after their initial states are
      // set.
      final ToggleGroup languageGroup = new ToggleGroup();
      englishRadio.setToggleGroup(languageGroup);
      customRadio.setToggleGroup(languageGroup);


      languageBox.setOnAction(this::onLanguageSelected);
      openButton.setOnAction(event -> onOpenClicked(stage, event));
      saveAsButton.setOnAction(event -> onSaveAsClicked(stage, event));


      scene.getAccelerators().put(
         new KeyCodeCombination(KeyCode.ESCAPE),
         new DismissStageTask(stage));


      scene.getAccelerators().put(
         new KeyCodeCombination(KeyCode.ENTER),
         new CloseWindowTask3(this, stage));


      resetButton.setOnAction(event -> onResetClicked(stage, event));
      exportButton.setOnAction(event -> onExportClicked(stage, event));


      scene.getAccelerators().put(
         new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN),
         new HostRefreshTask(this));


      aboutButton.setOnAction(this::onAboutClicked);


      textColorPicker.setOnAction(this::onTextColorChanged);
      backgroundColorPicker.setOnAction(this::onBackgroundColorChanged);
   }
}
