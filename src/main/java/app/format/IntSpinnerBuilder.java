/*
 * Builds an editable integer Spinner bounded by a minimum and maximum, and tracks the entry itself
 * in currentValue and lastValid; it passes itself to a SpinnerIntegerConverter and a
 * SpinnerKeyHandler. When the editor fires an action, the typed text is applied to the value
 * factory if it parses as an int, otherwise lastValid is applied. The text is then read back,
 * clamped into range and written to the editor.
 */
package app.format;

import javafx.event.ActionEvent;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.util.StringConverter;

public final class IntSpinnerBuilder {

    private Spinner spinner;

    private String defaultText = "1";

    /**
     * keyPressCount is shared by stepUp and stepDown, so one call to each in a row acts on the
     * second.
     */
    int step = 1, keyPressCount = 0;
    /**
     * Both start at step, that is 1, until the editor is first read.
     */
    int currentValue = step;
    int lastValid = step;

    int minimum = Integer.MIN_VALUE;
    int maximum = Integer.MAX_VALUE;

    public final Spinner create(int initialValue, int minValue, int maxValue) {

        minimum = minValue;
        maximum = maxValue;

        step = 1;
        spinner = new Spinner(minValue, maxValue, step);

        SpinnerValueFactory intSpinnerValueFactory =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(
                        minValue, maxValue, initialValue, step);

        spinner.setValueFactory(intSpinnerValueFactory);
        spinner.setEditable(true);
        Spinner s = spinner;

        // Read before the converter is replaced below, so the wrapper receives the integer
        // factory's own converter rather than itself.
        StringConverter defaultConverter = spinner.getValueFactory().getConverter();
        SpinnerIntegerConverter formatConverter = new SpinnerIntegerConverter(this, s, defaultConverter);

        spinner.getValueFactory().setConverter(formatConverter);

        SpinnerKeyHandler keyHandler = new SpinnerKeyHandler(this, s);

        spinner.addEventFilter(KeyEvent.KEY_PRESSED, keyHandler);

        spinner.getEditor().setOnAction((ActionEvent ae) -> {

            String str = "";

            if (s.isEditable()) {
                // Syncs both fields with the text first, so a non-integer entry falls back to the
                // last int read and clamped.
                readEditorValue(s);

                str = s.getEditor().getText();

                try {

                    if (isInteger(str)) {
                        s.getValueFactory().setValue(Integer.parseInt(str));

                    } else {
                        s.getValueFactory().setValue(lastValid);

                    }

                } catch (NumberFormatException ex) {
                    s.getValueFactory().setValue(currentValue);

                }

                readEditorValue(s);

                // Rewrites the editor from the clamped value, so typed text above maximum ends up
                // showing maximum.
                s.getEditor().setText(String.valueOf(currentValue));
            }

            ae.consume();
        });

        return spinner;
    }

    /**
     * Text that is not an int leaves currentValue as it was; either way lastValid takes
     * currentValue and both are then clamped.
     */
    final void readEditorValue(Spinner s) {

        String str = s.getEditor().getText();

        try {
            if (isInteger(str)) {
                currentValue = Integer.parseInt(str);
            }

        } catch (NumberFormatException ex) {
            currentValue = Integer.parseInt(defaultText);

        }

        lastValid = currentValue;

        clampValue();
    }

    /**
     * Only lastValid is tested; in range, currentValue is left untouched, and out of range, both
     * fields take the nearer bound.
     */
    final void clampValue() {
        if (lastValid < minimum) {
            currentValue = minimum;
            lastValid = minimum;

        }

        if (lastValid > maximum) {
            currentValue = maximum;
            lastValid = maximum;

        }
    }

    // acts only on every second call, then resets the counter
    void stepDown(Spinner s) {
        keyPressCount++;
        String str = s.getEditor().getText();
        if (keyPressCount == 2) {
            try {
                if (isInteger(str)) {
                    // With text "5" and step 1, the acting call sets lastValid to 4; currentValue
                    // changes only if clamping applies.
                    lastValid = Integer.parseInt(str) - step;
                } else {
                    lastValid = currentValue;
                }
            } catch (NumberFormatException ex) {
                lastValid = currentValue;
            }
            clampValue();
            keyPressCount = 0;
        }
    }

    // acts only on every second call, then resets the counter
    void stepUp(Spinner s) {
        keyPressCount++;
        String str = s.getEditor().getText();
        if (keyPressCount == 2) {
            try {
                if (isInteger(str)) {
                    lastValid = Integer.parseInt(str) + step;
                } else {
                    lastValid = currentValue;
                }
            } catch (NumberFormatException ex) {
                lastValid = currentValue;
            }
            clampValue();
            keyPressCount = 0;
        }
    }

    /**
     * Accepts what Integer.parseInt accepts, an optional sign and digits within int range, so
     * null, empty text, spaces and decimals give false.
     */
    static boolean isInteger(String str) {

        if (str == null) {
            return false;
        }

        try {
            Integer.parseInt(str);
        } catch (NumberFormatException ex) {
            return false;
        }

        return true;

    }

}
