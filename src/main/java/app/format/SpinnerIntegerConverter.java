package app.format;

import javafx.scene.control.Spinner;
import javafx.util.StringConverter;

/*
    Converts the spinner editor text through the IntSpinnerBuilder passed in the
    constructor, keeping its last valid value within the allowed range.
*/
final class SpinnerIntegerConverter extends StringConverter
{
    private StringConverter converter;
    private IntSpinnerBuilder builder;
    private Spinner spinner;
    
    SpinnerIntegerConverter(IntSpinnerBuilder builder,
                            Spinner spinner,
                            StringConverter converter)
    {
        super();
        this.builder=builder;
        this.spinner=spinner;
        this.converter=converter;
    }

    private Integer parseValue(String s)
    {
        // Empty editor text restores the editor to the builder's current value instead of parsing
        // it.
        if ((s==null) || (s.equals("")))
        {
            this.spinner.getEditor().setText(String.valueOf(this.builder.currentValue));
            return this.builder.currentValue;
        }
        else
        {
            /*
            Check if last valid number is still in range.
            if not within the range,
            then set last valid number as either min or max for the builder
            */
            if (this.builder.lastValid<this.builder.minimum)
            {
                this.builder.currentValue=this.builder.minimum;
                this.builder.lastValid=this.builder.minimum;
            }
            if (this.builder.lastValid>this.builder.maximum)
            {
                this.builder.currentValue=this.builder.maximum;
                this.builder.lastValid=this.builder.maximum;
            }
            this.builder.readEditorValue(this.spinner);
            try
            {
                // The returned value always comes from lastValid, not directly from s.
                return (Integer)converter.fromString(String.valueOf(this.builder.lastValid));
            }
            catch (NumberFormatException e)
            {
                return this.builder.lastValid;
            }
        }
    }

    @Override
    public final Object fromString(String s)
    {
        return parseValue(s);
    }

    @Override
    public final String toString(Object number)
    {
        // The value is cast to Integer, so this converter only handles integer spinners.
        return converter.toString((Integer)number);
    }
}
