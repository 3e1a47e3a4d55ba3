package app.format;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.LinkedList;

public final class DecimalStrings
{
    private BigInteger lastInteger;
    private BigDecimal lastDecimal;
    
    private static String localDecimalSeparator()
    {
        DecimalFormat format=(DecimalFormat)DecimalFormat.getInstance();
        DecimalFormatSymbols symbols=format.getDecimalFormatSymbols();
        return String.valueOf(symbols.getDecimalSeparator());
    }

    private static String localGroupingSeparator()
    {
        DecimalFormatSymbols symbols=new DecimalFormatSymbols();
        return String.valueOf(symbols.getGroupingSeparator());
    }

    public static String removeGrouping(String s)
    {
        return s.replace(localGroupingSeparator(),"");
    }

    public static String normalizeDecimalPoint(String s)
    {
        String localDecimal=localDecimalSeparator();
        if (s.contains(localDecimal))
            s=s.replace(localDecimal,".");
        return s;
    }

    private static String toLocalDecimal(String s)
    {
        return s.replace(".",localDecimalSeparator());
    }

    /**
     * Returns a canonical decimal string, or "0" when nothing parsable is left. Every result also
     * becomes the value of lastDecimal.
     */
    public final String formatDecimal(String s)
    {
        s=normalizeDecimalPoint(removeGrouping(s));
        boolean negative=false;
        // A lone "-" is not treated as a sign. It goes through the filter and ends up as "0".
        if (s.length()>1)
        {
            String textSign=s.substring(0,1);
            // "-1".substring(0,1) is "-".
            String actualSign="-1".substring(0,1);
            if (textSign.equals(actualSign))
            {
                negative=true;
                s=s.substring(1);
            }
        }
        // Text that already parses as a decimal is kept as is. Anything else is reduced to its
        // digits and its first '.', so "12a.3.4" becomes "12.34".
        if (!isNonZeroDecimal(s))
        {
            String validString="";
            boolean decimalPointExists=false;
            for (char c:s.toCharArray())
            {
                switch (c)
                {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        validString=validString+c;
                        break;
                    case '.':
                        if (!decimalPointExists)
                        {
                            validString=validString+c;
                            decimalPointExists=true;
                        }
                }
            }
            // An empty result makes the BigDecimal constructor throw, which yields "0".
            s=validString;
        }
        if (negative)
            s="-1".substring(0,1)+s;
        try
        {
            lastDecimal=new BigDecimal(s);
            // BigDecimal.toString may use exponent notation, so input "1e3" comes back as "1E+3".
            s=lastDecimal.toString();
        }
        catch (Exception e)
        {
            s="0";
        }
        return s;
    }

    /**
     * Unlike formatDecimal, a leading '-' is dropped here, so the result is never negative.
     */
    public final String cleanDecimal(String s)
    {
        s=normalizeDecimalPoint(removeGrouping(s));
        String validString="";
        boolean decimalPointExists=false;
        for (char c:s.toCharArray())
        {
            switch(c)
            {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    validString=validString+c;
                    break;
                case '.':
                    if (!decimalPointExists)
                    {
                        validString=validString+c;
                        decimalPointExists=true;
                    }
            }
        }
        s=validString;
        try
        {
            lastDecimal=new BigDecimal(s);
            s=lastDecimal.toString();
        }
        catch (Exception e)
        {
            s="0";
        }
        return s;
    }
    
    /**
     * Only digits survive the filter, and '.' is dropped with the rest, so "1x2.5" becomes "125".
     * The result is stored in lastInteger.
     */
    public final String formatInteger(String s)
    {
        s=normalizeDecimalPoint(removeGrouping(s));
        boolean negative=false;
        if (s.length()>1)
        {
            String textSign=s.substring(0,1);
            String actualSign="-1".substring(0,1);
            if (textSign.equals(actualSign))
            {
                negative=true;
                s=s.substring(1);
            }
        }
        // isNonZeroInteger drops grouping again, and where '.' groups digits (German, for one) it
        // would drop the point that a decimal comma has just become, so text with a point is
        // filtered too.
        if (!isNonZeroInteger(s) || s.contains("."))
        {
            String validString="";
            for (char c:s.toCharArray())
            {
                switch (c)
                {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        validString=validString+c;
                        break;
                }
            }
            s=validString;
        }
        if (negative)
            s="-1".substring(0,1)+s;
        try
        {
            lastInteger=new BigInteger(s);
            s=lastInteger.toString();
        }
        catch (Exception e)
        {
            s="0";
        }
        return s;
    }
    
    /**
     * Keeps only the digits before the first '.'. The sign is dropped, so "-12.9" gives "12".
     */
    public final String integerPart(String s)
    {
        s=normalizeDecimalPoint(removeGrouping(s));
        String validString="";
        for (char c:s.toCharArray())
        {
            // digits after the decimal point are dropped
            if (c=='.')
                break;
            switch (c)
            {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    validString=validString+c;
                    break;
            }
        }
        s=validString;
        try {
            lastInteger=new BigInteger(s);
            s=lastInteger.toString();
        }
        catch (Exception e)
        {
            s="0";
        }
        return s;
    }

    public static boolean isNonZeroDecimal(String s)
    {
        try
        {
            s=removeGrouping(s);
            if (s.length()>200)
                return false;
            BigDecimal value=new BigDecimal(s);
            if (value.signum()==0)
                return false;
            else
                return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    
    public static boolean isNonZeroInteger(String s)
    {
        try
        {
            s=removeGrouping(s);
            if (s.length()>200)
                return false;
            BigInteger value=new BigInteger(s);
            if (value.signum()==0)
                return false;
            else
                return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static boolean isPositiveInteger(String s)
    {
        try
        {
            s=removeGrouping(s);
            if (s.length()>200)
                return false;
            BigInteger value=new BigInteger(s);
            if (value.signum()==0)
                return false;
            if (value.compareTo(BigInteger.ZERO)<0)
                return false;
            else
                return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static boolean isPositiveDecimal(String s)
    {
        try
        {
            s=removeGrouping(s);
            if (s.length()>200)
                return false;
            BigDecimal value=new BigDecimal(s);
            if (value.signum()==0)
                return false;
            if (value.compareTo(BigDecimal.ZERO)<0)
                return false;
            else
                return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Returns 1, -1 or 0. Any unparsable argument also gives 0, the same as equal values.
     */
    public static int compareNumbers(String a,String b)
    {
        try
        {
            a=removeGrouping(a);
            b=removeGrouping(b);
            BigDecimal first=new BigDecimal(a);
            BigDecimal second=new BigDecimal(b);            
            if (first.compareTo(second)>0)
                return 1;
            else
            if (first.compareTo(second)<0)
                return -1;
            else
                return 0;
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * Inserts the group separator into the integer digits only. Everything from the first decimal
     * separator onward is appended unchanged.
     */
    private static String groupDigits(String s,String group,String decimal)
    {
        boolean decimalPresent=false;
        String sign="-1".substring(0,1);
        boolean negative=false;
        // Existing separators are removed first so that grouped input is not grouped twice.
        s=s.replace(group,"");
        // The sign is taken off before counting, otherwise "-123" would come out as "-,123".
        if (s.length()>1)
        {
            if (s.substring(0,1).equals(sign))
            {
                negative=true;
                s=s.substring(1);
            }
        }
        // split("") yields one string per character.
        String characters[]=s.split("");
        String result="";
        int counter=0;
        LinkedList<String> digits=new LinkedList<String>();
        LinkedList<String> groupedDigits=new LinkedList<String>();
        String decimals="";
        for (String itemDigit:characters)
        {
            if (itemDigit.equals(decimal))
            {
                decimalPresent=true;
            }
            if (decimalPresent)
            {
                decimals=decimals+itemDigit;
            }
            else
            {
                digits.add(itemDigit);
            }
        }
        groupedDigits.addAll(digits);
        // With "1234567" and ',' as the separator, inserts happen at positions 4 and then 1,
        // giving "1,234,567".
        int positionOfGroup=digits.size();
        Collections.reverse(digits);
        // insert a separator before every third digit, counted from the right
        while (positionOfGroup!=0)
        {
            if (counter>=3)
            {
                counter=0;
                groupedDigits.add(positionOfGroup,group);
            }
            counter++;
            positionOfGroup--;
        }
        for (String itemDigit:groupedDigits)
            result=result+itemDigit;
        result=result+decimals;
        if (negative)
            result=sign+result;
        return result;
    }
    
    public final String localizedDecimal(String value)
    {
        // The value is formatted in '.' form first and localized afterwards, because formatDecimal
        // only accepts '.' as the point.
        return toLocalDecimal(formatDecimal(value));
    }

    public final String localizedCleanDecimal(String value)
    {
        return toLocalDecimal(cleanDecimal(value));
    }

    public final String groupedDecimal(String value)
    {
        // Localizing happens before grouping so that groupDigits finds the local decimal separator
        // and stops grouping there.
        return groupDigits(localizedDecimal(value),
                           localGroupingSeparator(),
                           localDecimalSeparator());
    }
    public final String groupedCleanDecimal(String value)
    {
        return groupDigits(localizedCleanDecimal(value),
                           localGroupingSeparator(),
                           localDecimalSeparator());
    }

    public final String groupedInteger(String value)
    {
        return groupDigits(integerPart(value),
                           localGroupingSeparator(),
                           localDecimalSeparator());
    }
}
