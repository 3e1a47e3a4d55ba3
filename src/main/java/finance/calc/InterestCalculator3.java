package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 
 * Inflation: the amount after a number of periods at an inflation rate in % (compounded) or in $
 * (taken off once per period).
 *
 */
public final class InterestCalculator3
{

	// variable declaration
	private BigDecimal principal, rate, result, factor;

	private int positiveRate, rateMode, periods, scale;

	private RoundingMode roundingMode = RoundingMode.HALF_EVEN;

	private String resultMessage = "Result is not available!";

	private boolean available = false;

	public final void setResultMessage(String resultMessage)
	{
		this.resultMessage = resultMessage;
	}

	/**
	 * Default constructor.
	 */
	public InterestCalculator3()
	{
		this.principal = new BigDecimal("0");

		this.rate = new BigDecimal("0");

		this.result = BigDecimal.ZERO;

		this.positiveRate = 0;

		this.periods = 0;

		this.scale = 0;
	}

	/**
	 * Algorithm to calculate result.
	 */
	public final void calculate()
	{
		if(this.rateMode == 0)
		{

			// Rate is turned from a percentage into a fraction in place, so it must be set again
			// before each call; 5 becomes 0.05.
			this.rate = this.rate.divide(new BigDecimal("100"), 200, this.roundingMode);

			// Both branches give 1 minus the fraction: a rate of 5 yields a factor of 0.95, and a
			// rate of -5 yields 1.05.
			if(this.positiveRate == 0)
			{
				this.factor = new BigDecimal("1").add((this.rate).multiply(new BigDecimal("-1")));
			}
			else
			{
				this.factor = (new BigDecimal("1")).subtract(this.rate);
			}

			this.factor = DecimalMathKt.pow(factor, new BigDecimal(this.periods));

			// These reference comparisons are true only for the ZERO constant itself, not for any
			// other zero-valued BigDecimal.
			if(this.factor == BigDecimal.ZERO)
			{
				this.result = BigDecimal.ZERO;
			}

			// The multiplication runs unless the power gave the ZERO constant, whatever an earlier
			// call left in result.
			if(this.factor != BigDecimal.ZERO)
			{
				this.result = this.principal.multiply(this.factor);
			}

		}
		else
		{
			// The rate is not divided by 100 here; principal 1000, rate 50 and 3 periods give 850.
			this.factor = (this.rate).multiply(new BigDecimal(this.periods));

			this.result = this.principal.subtract(this.factor);

			if(this.result == BigDecimal.ZERO)
			{
				this.result = new BigDecimal("0");
			}
		}

	}

	/**
	 * Method that removes all trailing zeros from the result and applies the scale.
	 */
	public final void normalize()
	{
		try
		{

			// The ZERO constant is kept as is, so getResultText still returns the message.
			if(this.result != BigDecimal.ZERO)
			{
				this.result = this.result.stripTrailingZeros();

				// A result that is or rounds to zero is kept apart from the ZERO marker.
				this.result = DecimalMathKt.real(this.result.setScale(this.scale, this.roundingMode));
			}
			else
			{
				this.result = BigDecimal.ZERO;
			}
		}
		catch(Exception e)
		{
			// Any failure, such as RoundingMode.UNNECESSARY with digits to drop, leaves the ZERO
			// constant, so the message is shown.
			this.result = BigDecimal.ZERO;
		}
	}

	/**
	 * Method that sets the rounding mode.
	 *
	 * @param value
	 */
	public final void setRoundingMode(RoundingMode value)
	{
		this.roundingMode = value;
	}

	/**
	 * Method that sets the scale.
	 *
	 * @param value
	 */
	public final void setScale(int value)
	{
		try
		{
			this.scale = value;
		}
		catch(Exception e)
		{
			this.scale = 0;
		}

	}

	/**
	 * Method that sets the principal.
	 *
	 * @param value
	 */
	public final void setPrincipal(String value)
	{
		try
		{
			this.principal = new BigDecimal(value);
		}
		catch(Exception e)
		{
			// Unparsable or null text gives a principal of 0.
			this.principal = new BigDecimal("0");
		}
	}

	/**
	 * Method that sets the rate mode: 0 for %, anything else for $.
	 *
	 * @param value
	 */
	public final void setRateMode(int value)
	{
		// Any non-zero value selects mode 1.
		if(value == 0)
		{
			this.rateMode = 0;
		}
		else
		{
			this.rateMode = 1;
		}
	}

	/**
	 * Method that sets the rate.
	 *
	 * @param value
	 */
	public final void setRate(String value)
	{
		try
		{
			this.rate = new BigDecimal(value);

			// Zero counts as a positive rate.
			if(this.rate.compareTo(new BigDecimal("0")) >= 0)
			{
				this.positiveRate = 1;
			}
			else
			{
				this.positiveRate = 0;
			}

		}
		catch(Exception e)
		{
			// Unparsable or null text gives a rate of 0, which is flagged positive.
			this.rate = new BigDecimal("0");

			this.positiveRate = 1;
		}
	}

	/**
	 * Method that sets the periods.
	 *
	 * @param value
	 */
	public final void setPeriods(int value)
	{
		try
		{
			this.periods = value;
		}
		catch(Exception e)
		{
			this.periods = 0;
		}
	}

	public final boolean isAvailable()
	{
		return this.available;
	}

	/**
	 * Method that sets and returns the result as a string.
	 *
	 * @return
	 */
	public final String getResultText()
	{

		// Only the ZERO constant counts as unavailable; a computed zero is printed as text.
		// isAvailable reflects the last call here.
		if(this.result == BigDecimal.ZERO)
		{
			this.available = false;
			return this.resultMessage;
		}

		this.available = true;
		return this.result.toString();
	}
}
