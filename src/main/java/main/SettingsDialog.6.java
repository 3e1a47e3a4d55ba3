package main;
import java.math.RoundingMode;
import javafx.scene.paint.Color;
import javafx.stage.Modality;

/**
 * Base for the settings dialog: applies the form's values to the active settings and restores the
 * form to its defaults.
 */
public abstract class SettingsDialog extends BaseForm {

    protected NumberTextUtils.DecimalStrings formatter = new NumberTextUtils.DecimalStrings();

    /**
     * Writes each setting through decimalHelper inside one try block, so the first failure shows
     * the error dialog and skips every later value. The spinner, preview and label steps after it
     * run whether or not saving succeeded.
     */
    final void applySettings() {

        // Validate the data folder before attempting to write settings.
        this.folderChecker.checkFolder(this.dataFolder);

        // With an invalid folder nothing is written, but the refresh steps below still run.
        if (!this.folderChecker.isValid()) {
            this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.errorTitle, this.errorText + System.lineSeparator() + this.configFileName);
        } else {
            try {
                this.decimalHelper.normalizeDecimalPoint(this.configFileName);

                // When checked, the selected index is written and kept in savedValue (-1 if
                // nothing is selected). Otherwise the raw field text is written.
                if (this.useIndexCheck.isSelected()) {
                    this.decimalHelper.toLocalDecimal(String.valueOf(this.colorChoice.getSelectionModel().getSelectedIndex()));
                    this.savedValue = String.valueOf(this.colorChoice.getSelectionModel().getSelectedIndex());
                } else {
                    this.decimalHelper.toLocalDecimal(this.valueField.getText());
                }

                // Copy the pending color components into the active settings.
                this.textRed = this.textRedDefault;
                this.textGreen = this.textGreenDefault;
                this.textBlue = this.textBlueDefault;
                this.backgroundRed = this.backgroundRedDefault;
                this.backgroundGreen = this.backgroundGreenDefault;
                // The background blue default is held in rate, which resetToDefaults sets to
                // 255.0.
                this.backgroundBlue = this.rate;

                // Doubles are written in Java's own form, so 255.0 is passed as "255.0", not
                // "255".
                this.decimalHelper.toLocalDecimal(String.valueOf(this.textRed));
                this.decimalHelper.toLocalDecimal(String.valueOf(this.textGreen));
                this.decimalHelper.toLocalDecimal(String.valueOf(this.textBlue));
                this.decimalHelper.toLocalDecimal(String.valueOf(this.backgroundRed));
                this.decimalHelper.toLocalDecimal(String.valueOf(this.backgroundGreen));
                this.decimalHelper.toLocalDecimal(String.valueOf(this.backgroundBlue));

                // Read the selected rounding mode and select the matching rounding strategy.
                this.roundingModeIndex = this.roundingModeBox.getSelectionModel().getSelectedIndex();

                // The case order must match the entries of roundingModeBox. Index 2 is also the
                // entry resetToDefaults selects.
                switch (this.roundingModeIndex) {
                    case 0:
                        this.roundingMode = RoundingMode.CEILING;
                        break;
                    case 1:
                        this.roundingMode = RoundingMode.UP;
                        break;
                    case 2:
                        this.roundingMode = RoundingMode.HALF_EVEN;
                        break;
                    case 3:
                        this.roundingMode = RoundingMode.DOWN;
                        break;
                    case 4:
                        this.roundingMode = RoundingMode.FLOOR;
                        break;
                    // Covers -1 when nothing is selected. The corrected index 2 is what gets
                    // written below.
                    default:
                        // Fall back to the default rounding mode when the selection is out of range.
                        this.roundingModeIndex = 2;
                        this.roundingMode = RoundingMode.HALF_EVEN;
                        break;
                }

                this.decimalHelper.toLocalDecimal(String.valueOf(this.roundingModeIndex));

                // Read the number of decimal places from the spinner's text field, falling back to the default when invalid.
                try {
                    // Text that is not a plain integer, such as "2.5" or an empty field, throws
                    // and falls back to the default.
                    this.decimalPlaces = Integer.valueOf(this.decimalsSpinner.getEditor().getText());
                } catch (Exception pe) {
                    this.decimalPlaces = this.defaultDecimals;
                }

                // Only 0 to 50 inclusive is kept, so "51" or "-1" becomes defaultDecimals.
                if (this.decimalPlaces < 0 || this.decimalPlaces > 50) {
                    this.decimalPlaces = this.defaultDecimals;
                }

                this.decimalHelper.toLocalDecimal(String.valueOf(this.decimalPlaces));

                // Read grid visibility setting.
                if (!this.showGridBox.isSelected()) {
                    this.showGrid = false;
                    // The grid flag is written as "0" or "1" rather than as a boolean word.
                    this.decimalHelper.toLocalDecimal("0");
                } else {
                    this.showGrid = true;
                    this.decimalHelper.toLocalDecimal("1");
                }

                // Read the result formatting limit from the spinner's text field, falling back to the default when invalid.
                try {
                    // The editor text passes through formatDecimal before parsing; any exception
                    // from either step falls back to K.
                    this.C = Integer.valueOf(this.formatter.formatDecimal(this.digitLimitSpinner.getEditor().getText()));
                } catch (Exception pe) {
                    this.C = this.K;
                }

                // Only 10 to 1000 inclusive is kept; a value such as 5 or 1001 is replaced by K.
                if (this.C < 10 || this.C > 1000) {
                    this.C = this.K;
                }

                this.decimalHelper.toLocalDecimal(String.valueOf(this.C));

            } catch (Exception ex) {
                // Show an error message with the configuration file path if saving the settings fails.
                this.showMessageDialog(null, Modality.APPLICATION_MODAL, this.errorTitle, this.errorText + System.lineSeparator() + this.configFileName);
            }
        }

        // Configure the spinner list matching the selected entry.
        switch (this.actionBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                this.configureSpinnerList(this.firstSpinner);
                break;
            case 1:
                this.configureSpinnerList(this.secondSpinner);
                break;
            case 2:
                this.configureSpinnerList(this.thirdSpinner);
                break;
            case 3:
                this.configureSpinnerList(this.fourthSpinner);
                break;
            case 4:
                this.configureSpinnerList(this.fifthSpinner);
                break;
            case 5:
                this.configureSpinnerList(this.sixthSpinner);
                break;
            case 6:
                this.configureSpinnerList(this.seventhSpinner);
                break;
            case 7:
                this.configureSpinnerList(this.eighthSpinner);
                break;
            case 8:
                this.configureSpinnerList(this.ninthSpinner);
                break;
            case 9:
                this.configureSpinnerList(this.tenthSpinner);
                break;
            case 10:
                this.configureSpinnerList(this.eleventhSpinner);
                break;
        }

        this.configureSpinnerRanges();
        this.refreshPreview();

        // Exceptions here are swallowed so that populateChoices and the factory rebuild below
        // still run.
        try {
            this.refreshLabels();
        } catch (Exception ex) {

            // Label update errors are ignored.
        }

        this.populateChoices();

        // Recreate the spinner value factories.
        this.firstFactory = null;
        this.secondFactory = null;
        this.thirdFactory = null;
        this.fourthFactory = null;
        this.fifthFactory = null;
        this.sixthFactory = null;
        this.seventhFactory = null;
        this.eighthFactory = null;
        this.ninthFactory = null;
        this.tenthFactory = null;
        this.eleventhFactory = null;

        // All eleven spinners are rebuilt with the same arguments.
        this.firstFactory = this.firstSpinner.create(1, 1, Integer.MAX_VALUE);
        this.secondFactory = this.secondSpinner.create(1, 1, Integer.MAX_VALUE);
        this.thirdFactory = this.thirdSpinner.create(1, 1, Integer.MAX_VALUE);
        this.fourthFactory = this.fourthSpinner.create(1, 1, Integer.MAX_VALUE);
        this.fifthFactory = this.fifthSpinner.create(1, 1, Integer.MAX_VALUE);
        this.sixthFactory = this.sixthSpinner.create(1, 1, Integer.MAX_VALUE);
        this.seventhFactory = this.seventhSpinner.create(1, 1, Integer.MAX_VALUE);
        this.eighthFactory = this.eighthSpinner.create(1, 1, Integer.MAX_VALUE);
        this.ninthFactory = this.ninthSpinner.create(1, 1, Integer.MAX_VALUE);
        this.tenthFactory = this.tenthSpinner.create(1, 1, Integer.MAX_VALUE);
        this.eleventhFactory = this.eleventhSpinner.create(1, 1, Integer.MAX_VALUE);
    }

    String colorStyle;

    final void resetToDefaults() {
        // Reset the editable settings to their default values.
        this.useIndexCheck.setSelected(true);
        this.colorChoice.getSelectionModel().select(0);
        this.valueField.setText("");
        this.textColorPicker.setValue(Color.rgb(0, 0, 0));
        this.backgroundColorPicker.setValue(Color.rgb(255, 255, 255));
        // Text fill comes first and background second; the same combined style goes to both sample
        // nodes.
        this.colorStyle = "-fx-text-fill: " + this.colorToRgbString(this.textColorPicker.getValue()) + ";";
        this.colorStyle = this.colorStyle + "-fx-background-color: " + this.colorToRgbString(this.backgroundColorPicker.getValue()) + ";";

        this.sampleTextNode.setStyle(this.colorStyle);
        this.sampleBackgroundNode.setStyle(this.colorStyle);

        // Defaults use the 0 to 255 scale of the pickers above: black text, white background.
        this.textRedDefault = 0.0;
        this.textGreenDefault = 0.0;
        this.textBlueDefault = 0.0;

        this.backgroundRedDefault = 255.0;
        this.backgroundGreenDefault = 255.0;
        this.rate = 255.0;
        
        // Restore the rounding mode, decimal places, grid and digit limit defaults.
        this.roundingModeBox.getSelectionModel().select(2);
        this.decimalsSpinner.getValueFactory().setValue(this.defaultDecimals);
        this.showGridBox.setSelected(true);
        this.digitLimitSpinner.getValueFactory().setValue(this.K);
    }
}
