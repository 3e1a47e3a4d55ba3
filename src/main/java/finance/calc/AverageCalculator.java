package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <p>
 * This class represents an averaging calculator for time and number based
 * varibles.
 * </p>
 * <p>
 * The calculator is simply an algorithm that works out the average, based on
 * provided inputs.
 * </p>
 */
public final class AverageCalculator
{

	private BigDecimal total, part, result, mean, difference, increment, quotient;

	private int totalUnit, partUnit, scale, count, start, reversed;

	private RoundingMode roundingMode = RoundingMode.HALF_EVEN;

	/**
	 * Default contstructor
	 */
	public AverageCalculator()
	{
		this.total = new BigDecimal("0");
		this.part = new BigDecimal("0");
		this.result = new BigDecimal("0");
		this.mean = new BigDecimal("0");
		this.difference = new BigDecimal("0");
		this.increment = new BigDecimal("0");
		this.quotient = new BigDecimal("0");
		// Count and start keep their default of 0, so calling calculate before setCount ends in
		// the catch block.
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
	 * This algorithm performs the average calculation.
	 */
	public final void calculate()
	{
		// With total 100, part 40, count 10 and start 1: difference is 60, increment is 60/10 = 6,
		// quotient is 100/10 = 10, mean is 60/10 - 10 = -4, and result is -40. Count, total and
		// count - start + 1 must all be non-zero.
		try
		{
			// Total subtract part.
			this.difference = this.total.subtract(this.part);
			
			//Increment
			if(this.reversed == 0)
				this.increment = this.difference.divide(new BigDecimal(this.count - this.start + 1), 200,
						this.roundingMode);
			else
				this.increment = this.total.subtract(this.difference).divide(new BigDecimal(this.count - this.start + 1),
						200, this.roundingMode);

			// Total divide count.
			this.quotient = this.total.divide(new BigDecimal(this.count), 200, this.roundingMode);

			// When reversed is non-zero, total minus difference, which equals the part, replaces
			// the difference; the same inputs give an increment of 4 and a mean of 40/10 - 10 =
			// -6.
			if(this.reversed == 0)
			{
				// Difference divide quotient.
				this.mean = this.difference.divide(this.quotient, 200, this.roundingMode);
			}
			else
			{
				//Total subtract difference, divide quotient.
				this.mean = this.total.subtract(this.difference).divide(this.quotient, 200, this.roundingMode);
			}
			
			//Remove increment.
			this.mean = this.mean.subtract(new BigDecimal(this.count - this.start+1));

			// Quotient times mean.
			this.result = this.mean.multiply(this.quotient);

			//Normalise results.
			this.mean = this.mean.stripTrailingZeros();
			this.result = this.result.stripTrailingZeros();
			this.difference = this.difference.stripTrailingZeros();
			this.increment = this.increment.stripTrailingZeros();
			this.quotient = this.quotient.stripTrailingZeros();

			// All five outputs get the same scale and rounding mode.
			this.mean = this.mean.setScale(this.scale, this.roundingMode);
			this.result = this.result.setScale(this.scale, this.roundingMode);
			this.difference = this.difference.setScale(this.scale, this.roundingMode);
			this.increment = this.increment.setScale(this.scale, this.roundingMode);
			this.quotient = this.quotient.setScale(this.scale, this.roundingMode);

		}
		catch(Exception e)
		{
			// Any failure, such as division by zero or RoundingMode.UNNECESSARY with digits to
			// drop, sets all five outputs to zero.
			this.mean = java.math.BigDecimal.ZERO;
			this.result = java.math.BigDecimal.ZERO;
			this.difference = java.math.BigDecimal.ZERO;
			this.increment = java.math.BigDecimal.ZERO;
			this.quotient = java.math.BigDecimal.ZERO;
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
	 * Method that sets the count.
	 *
	 * @param value
	 */
	public final void setCount(int value)
	{
		try
		{
			this.count = value;
		}
		catch(Exception e)
		{
			this.count = 1;
		}
	}

	/**
	 * Method that sets the start.
	 *
	 * @param value
	 */
	public final void setStart(int value)
	{
		try
		{
			this.start = value;
		}
		catch(Exception e)
		{
			this.start = 1;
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
	 * This method returns the mean.
	 * 
	 * @return mean.
	 */
	public final BigDecimal getMean()
	{
		// Before calculate runs, this is the zero set in the constructor.
		return mean;
	}

	/**
	 * This method returns the result.
	 * 
	 * @return result.
	 */
	public final BigDecimal getResult()
	{
		return result;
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
	 * This method returns the increment.
	 * 
	 * @return increment.
	 */
	public final BigDecimal getIncrement()
	{
		return increment;
	}

	/**
	 * This method returns the quotient.
	 * 
	 * @return quotient.
	 */
	public final BigDecimal getQuotient()
	{
		return quotient;
	}
}
