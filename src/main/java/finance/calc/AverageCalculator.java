package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <p>
 * Phone: from the total time of a service over its days, the time consumed or
 * remained, and today's day, works out the usage per day and the excess or
 * shortage of time.
 * </p>
 * <p>
 * Times are in s, min or h and are worked in seconds.
 * </p>
 */
public final class AverageCalculator
{

	private BigDecimal total, part, excess, excessDays, difference, remainingPerDay, normalPerDay;

	private int totalUnit, partUnit, scale, totalDays, today, reversed;

	private RoundingMode roundingMode = RoundingMode.HALF_EVEN;

	/**
	 * Default constructor
	 */
	public AverageCalculator()
	{
		this.total = new BigDecimal("0");
		this.part = new BigDecimal("0");
		this.excess = new BigDecimal("0");
		this.excessDays = new BigDecimal("0");
		this.difference = new BigDecimal("0");
		this.remainingPerDay = new BigDecimal("0");
		this.normalPerDay = new BigDecimal("0");
		// totalDays and today keep their default of 0, so calling calculate before setTotalDays
		// ends in the catch block.
		this.reversed = 0;
	}

	/**
	 * This algorithm normalises the units.
	 */
	public final void convertUnits()
	{

		// Unit 1 is minutes and 2 is hours, both converted to seconds; any other value is taken as
		// seconds already. Call this once before calculate, because each call multiplies again; 2
		// hours becomes 7200.
		switch(this.totalUnit)
		{

		case 1:// Minutes
			this.total = this.total.multiply((new BigDecimal("60")));
			break;

		case 2: // Hours
			this.total = this.total.multiply((new BigDecimal("3600")));
			break;

		default:

		}

		switch(this.partUnit)
		{

		case 1:// Minutes
			this.part = this.part.multiply((new BigDecimal("60")));
			break;

		case 2: // Hours
			this.part = this.part.multiply((new BigDecimal("3600")));
			break;

		default:

		}

		this.total = this.total.stripTrailingZeros();
		this.part = this.part.stripTrailingZeros();
	}

	/**
	 * Works out the usage per day and the excess or shortage of time.
	 */
	public final void calculate()
	{
		// With total 100, part 40, totalDays 10 and today 1: difference is 60, remainingPerDay is
		// 60/10 = 6, normalPerDay is 100/10 = 10, excessDays is 60/10 - 10 = -4, and excess is -40.
		// totalDays, total and totalDays - today + 1 must all be non-zero.
		try
		{
			// Total subtract part.
			this.difference = this.total.subtract(this.part);
			
			// Remaining per remaining day.
			if(this.reversed == 0)
				this.remainingPerDay = this.difference.divide(new BigDecimal(this.totalDays - this.today + 1), 200,
						this.roundingMode);
			else
				this.remainingPerDay = this.total.subtract(this.difference).divide(new BigDecimal(this.totalDays - this.today + 1),
						200, this.roundingMode);

			// Total divide totalDays.
			this.normalPerDay = this.total.divide(new BigDecimal(this.totalDays), 200, this.roundingMode);

			// When reversed is non-zero, total minus difference, which equals the part, replaces
			// the difference; the same inputs give a remainingPerDay of 4 and an excessDays of 40/10 -
			// 10 = -6.
			if(this.reversed == 0)
			{
				// Difference divide normalPerDay.
				this.excessDays = this.difference.divide(this.normalPerDay, 200, this.roundingMode);
			}
			else
			{
				//Total subtract difference, divide normalPerDay.
				this.excessDays = this.total.subtract(this.difference).divide(this.normalPerDay, 200, this.roundingMode);
			}
			
			// Less the remaining days.
			this.excessDays = this.excessDays.subtract(new BigDecimal(this.totalDays - this.today+1));

			// normalPerDay times excessDays.
			this.excess = this.excessDays.multiply(this.normalPerDay);

			//Normalise results.
			this.excessDays = this.excessDays.stripTrailingZeros();
			this.excess = this.excess.stripTrailingZeros();
			this.difference = this.difference.stripTrailingZeros();
			this.remainingPerDay = this.remainingPerDay.stripTrailingZeros();
			this.normalPerDay = this.normalPerDay.stripTrailingZeros();

			// All five outputs get the same scale and rounding mode.
			this.excessDays = this.excessDays.setScale(this.scale, this.roundingMode);
			this.excess = this.excess.setScale(this.scale, this.roundingMode);
			this.difference = this.difference.setScale(this.scale, this.roundingMode);
			this.remainingPerDay = this.remainingPerDay.setScale(this.scale, this.roundingMode);
			this.normalPerDay = this.normalPerDay.setScale(this.scale, this.roundingMode);

		}
		catch(Exception e)
		{
			// Any failure, such as division by zero or RoundingMode.UNNECESSARY with digits to
			// drop, sets all five outputs to zero.
			this.excessDays = BigDecimal.ZERO;
			this.excess = BigDecimal.ZERO;
			this.difference = BigDecimal.ZERO;
			this.remainingPerDay = BigDecimal.ZERO;
			this.normalPerDay = BigDecimal.ZERO;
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
	 * Method that sets the totalDays.
	 *
	 * @param value
	 */
	public final void setTotalDays(int value)
	{
		try
		{
			this.totalDays = value;
		}
		catch(Exception e)
		{
			this.totalDays = 1;
		}
	}

	/**
	 * Method that sets today, the current day of the service.
	 *
	 * @param value
	 */
	public final void setToday(int value)
	{
		try
		{
			this.today = value;
		}
		catch(Exception e)
		{
			this.today = 1;
		}
	}

	/**
	 * Method that sets the total.
	 *
	 * @param value
	 */
	public final void setTotal(String value)
	{
		try
		{
			this.total = new BigDecimal(value);
		}
		catch(Exception e)
		{
			this.total = new BigDecimal("0");
		}
	}

	/**
	 * Method that sets the total unit.
	 *
	 * @param value
	 */
	public final void setTotalUnit(int value)
	{
		try
		{
			this.totalUnit = value;
		}
		catch(Exception e)
		{
			this.totalUnit = 0;
		}
	}

	/**
	 * Method that sets the part.
	 *
	 * @param value
	 */
	public final void setPart(String value)
	{
		try
		{
			this.part = new BigDecimal(value);
		}
		catch(Exception e)
		{
			this.part = new BigDecimal("0");
		}
	}

	/**
	 * Method that sets the part unit.
	 *
	 * @param value
	 */
	public final void setPartUnit(int value)
	{
		try
		{
			this.partUnit = value;
		}
		catch(Exception e)
		{
			this.partUnit = 0;
		}
	}
	
	/**
	 * Method that sets the reversed flag.
	 *
	 * @param value
	 */
	public final void setReversed(int value)
	{
		try
		{
			// Any non-zero value selects the reversed formulas.
			this.reversed = value;
		}
		catch(Exception e)
		{
			this.reversed = 0;
		}
	}
	

	// Getters.

	/**
	 * This method returns the excessDays.
	 * 
	 * @return excessDays.
	 */
	public final BigDecimal getExcessDays()
	{
		// Before calculate runs, this is the zero set in the constructor.
		return excessDays;
	}

	/**
	 * This method returns the excess.
	 * 
	 * @return excess.
	 */
	public final BigDecimal getExcess()
	{
		return excess;
	}

	/**
	 * This method returns the difference.
	 * 
	 * @return difference.
	 */
	public final BigDecimal getDifference()
	{
		return difference;
	}

	/**
	 * This method returns the remainingPerDay.
	 * 
	 * @return remainingPerDay.
	 */
	public final BigDecimal getRemainingPerDay()
	{
		return remainingPerDay;
	}

	/**
	 * This method returns the normalPerDay.
	 * 
	 * @return normalPerDay.
	 */
	public final BigDecimal getNormalPerDay()
	{
		return normalPerDay;
	}
}
