package main;

public abstract class SettingsDialog extends LocalizedForm {

    /**
     * Configures the value ranges of all spinners in the settings dialog.
     * Sets specific minimum and maximum values for each numeric input field
     * according to the expected value range for each setting, and registers
     * the focus, text, action and selection listeners of the form's controls.
     */
    protected final void configureSpinnerRanges() {
        // Call this only once per form. A second call adds every focus, text and selection
        // listener again as new instances, so each would fire twice, while the setOnAction
        // handlers would just be replaced.
        addSpinnerFocusListener(rangeSpinner1, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner2, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner3, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner4, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner5, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner6, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner7, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner8, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner9, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner10, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner11, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner12, 1, Integer.MAX_VALUE);
        // Most spinners accept 1 to Integer.MAX_VALUE. The next three have narrower bounds (0 to
        // 50, 10 to 1000, 1 to 10000), and rangeSpinner13 is one of the few that allows 0.
        addSpinnerFocusListener(rangeSpinner13, 0, 50);
        addSpinnerFocusListener(rangeSpinner14, 10, 1000);
        addSpinnerFocusListener(rangeSpinner15, 1, 10000);
        addSpinnerFocusListener(rangeSpinner16, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner17, 1, Integer.MAX_VALUE);
        // rangeSpinner18 and rangeSpinner28 start at 0 instead of 1, so zero is a valid value for
        // them.
        addSpinnerFocusListener(rangeSpinner18, 0, Integer.MAX_VALUE);

        addSpinnerFocusListener(rangeSpinner19, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner20, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner21, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner22, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner23, 1, Integer.MAX_VALUE);


        addSpinnerFocusListener(rangeSpinner24, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner25, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner26, 1, Integer.MAX_VALUE);

        addSpinnerFocusListener(rangeSpinner27, 1, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner28, 0, Integer.MAX_VALUE);
        addSpinnerFocusListener(rangeSpinner29, 1, Integer.MAX_VALUE);



        focusField1.focusedProperty().addListener(new BlurFormatListenerC(this));
        focusField2.focusedProperty().addListener(new SecondFieldFocusListener(this));
        focusField3.focusedProperty().addListener(new SixthFieldFocusListener(this));
        focusField4.focusedProperty().addListener(new SeventhFieldFocusFormatter(this));
        focusField5.focusedProperty().addListener(new BlurFormatListenerE(this));

        // This runs on every change to the text, including ones made in code, not only when focus
        // leaves the field like the listeners below.
        textField1.textProperty().addListener((obs, oldVal, newVal) -> handleTextChange(obs, oldVal, newVal));
        focusField7.focusedProperty().addListener(new BlurFormatListener(this));
        focusField8.focusedProperty().addListener(new TitleFormatListener(this));
        focusField9.focusedProperty().addListener(new SecondFieldFocusFormatter(this));
        focusField10.focusedProperty().addListener(new TertiaryTextCaseListener2(this));
        focusField11.focusedProperty().addListener(new FifthFieldFocusFormatter(this));
        focusField12.focusedProperty().addListener(new BlurFormatListener2(this));
        focusField13.focusedProperty().addListener(new LabelFormatListener(this));
        focusField14.focusedProperty().addListener(new FocusTextListener(this));
        focusField15.focusedProperty().addListener(new AddressFieldFormatter(this));
        focusField16.focusedProperty().addListener(new TextCaseListener(this));
        focusField17.focusedProperty().addListener(new FieldCaseListener(this));
        focusField18.focusedProperty().addListener(new CityFieldFormatter(this));
        focusField19.focusedProperty().addListener(new ThirdFieldFocusListener(this));
        focusField20.focusedProperty().addListener(new UrlFormatListener(this));
        focusField21.focusedProperty().addListener(new ZipFieldFormatter(this));
        focusField22.focusedProperty().addListener(new SixthFieldFocusFormatter(this));
        focusField23.focusedProperty().addListener(new FirstFieldFocusListener(this));
        focusField24.focusedProperty().addListener(new FourthFieldFocusFormatter(this));
        focusField25.focusedProperty().addListener(new ThirdFieldFocusFormatter(this));
        focusField26.focusedProperty().addListener(new NameFieldFormatter(this));
        focusField27.focusedProperty().addListener(new PhoneFieldFormatter(this));
        focusField28.focusedProperty().addListener(new StateFieldFormatter(this));
        focusField29.focusedProperty().addListener(new BlurFormatListenerB(this));
        focusField30.focusedProperty().addListener(new FourthFieldFocusListener(this));
        focusField31.focusedProperty().addListener(new FifthFieldFocusListener(this));
        focusField32.focusedProperty().addListener(new SecondaryTextCaseListener(this));
        focusField33.focusedProperty().addListener(new BlurFormatListenerF(this));
        // focusField26, focusField27 and focusField28 already got a listener above; these add a
        // second one each, so every focus change on those fields runs both listeners.
        focusField26.focusedProperty().addListener(new AuthorFormatListener(this));
        focusField27.focusedProperty().addListener(new TertiaryTextCaseListener(this));
        focusField28.focusedProperty().addListener(new FirstFieldFocusFormatter(this));
        focusField34.focusedProperty().addListener(new EmailFieldFormatter(this));
        focusField35.focusedProperty().addListener(new BlurFormatListenerD(this));
        focusField36.focusedProperty().addListener(new LabelCaseListener(this));
        focusField37.focusedProperty().addListener(new NameFormatListener(this));
        focusField38.focusedProperty().addListener(new ExpressionBlurListener(this));
        focusField39.focusedProperty().addListener(new CountryFieldFormatter(this));

        actionButton1.setOnAction(this::handleActionButton1);
        actionButton2.setOnAction(this::handleActionButton2);
        actionButton3.setOnAction(this::handleActionButton3);
        actionButton4.setOnAction(this::handleActionButton4);
        actionButton5.setOnAction(this::handleActionButton5);

        // This listens to the editor's raw text, so handleRangeSpinner18Text runs on every
        // keystroke or programmatic text change, not only when the 0 to Integer.MAX_VALUE range
        // from the focus listener is applied.
        rangeSpinner18.getEditor().textProperty().addListener(
                (obs, old, val) -> handleRangeSpinner18Text(obs, old, val)
        );

        // focusField6 gets an action handler rather than a focus listener, so handleActionButton6
        // runs on that field's action event.
        focusField6.setOnAction(this::handleActionButton6);
        actionButton7.setOnAction(this::handleActionButton7);
        actionButton8.setOnAction(this::handleActionButton8);

        // Selector listeneri (osvjezavaju prikaz samo dok je zastavica postavljena)
        selector1.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag1) updateStorageDisplay(); });
        selector2.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag1) updateTransferDisplay(); });
        selector3.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag1) updateCacheDisplay(); });
        selector4.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag1) updateBufferDisplay(); });


        actionButton9.setOnAction(this::handleActionButton9);

        // selector5 to selector8 are gated by guardFlag2, separately from guardFlag1 for selector1
        // to selector4. A selection made while the flag is false does not refresh the display.
        selector5.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag2) updateTimeDisplay(); });
        selector6.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag2) updateFirstDisplay(); });
        selector7.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag2) updateSecondDisplay(); });
        selector8.getSelectionModel().selectedItemProperty().addListener(o -> { if (guardFlag2) updateThirdDisplay(); });

        actionButton10.setOnAction(this::handleActionButton10);

        actionButton11.setOnAction(this::handleActionButton11);
    }

}
