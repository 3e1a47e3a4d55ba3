/*
 * Prices a quantity of a commodity from a reference price, with unit conversion and quality
 * scaling. computeFactor picks a conversion factor from a fixed table keyed by category, source
 * unit and target unit. computeResult combines that factor with the six public BigDecimal inputs
 * and the two quality scales into one value, rounded to the chosen scale. The two methods share
 * state only through the factor field, so after changing category or units, computeFactor has to
 * run before computeResult. getResult turns the stored result into text, or into the configurable
 * unavailable text, and records which case applied for isResultAvailable.
 */
package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Commodity: the value of your commodity from the price of a reference commodity, with the units
 * converted by a factor table and the qualities given in karat, percent or per mille.
 */
public final class UnitConverter {
	/**
	 * scale is the number of decimal places for the final result only and is 0 unless setScale
	 * changes it. category is the first part of the factor key and defaults to 0, so a converter
	 * whose category and units were never set looks up key 0-0-0 and gets factor 1.
	 */
	private int scale = 0, category;
	/**
	 * factor starts at 1, so a computeResult call before any computeFactor uses factor / quantity =
	 * 1 / quantity.
	 */
	private BigDecimal result = BigDecimal.ZERO, factor = new BigDecimal("1"), intermediate, qualityRatio;
	/**
	 * These are the inputs to computeResult. It reads all six and changes none of them.
	 */
	public BigDecimal currencyPrice, referencePrice, referenceNumber, referenceQuality, quantity, quality;
	/**
	 * One mode serves every 200-place division in computeResult and the final setScale. HALF_EVEN
	 * rounds a tie to the even neighbour, so 2.5 gives 2 and 3.5 gives 4 at scale 0.
	 */
	private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
	/**
	 * Written only by getResult, so it describes the last result read as text, not the last one
	 * computed.
	 */
	private boolean hasResult = false;
	/**
	 * Returned by getResult instead of a number whenever result is the BigDecimal.ZERO marker,
	 * including before the first computeResult.
	 */
	private String unavailableText = "Result is not available!";
	/**
	 * Replaces the text getResult returns when no result is available. Later getResult calls
	 * return the new text.
	 */
	public final void setUnavailableText(String unavailableText) { this.unavailableText = unavailableText; }
	/**
	 * fromUnit and toUnit become the second and third parts of the factor key. The two quality
	 * unit fields choose how computeResult rescales each quality: 0 for karat, 1 for percent, and
	 * any other value for per mille. All four start at 0.
	 */
	private int fromUnit, referenceQualityUnit, toUnit, qualityUnit;
	// Looks up the conversion factor by the key "category-fromUnit-toUnit"
	public final void computeFactor() {
		// Integer.toString writes a negative number with its minus sign, so category -1 builds
		// "-1-0-0". No case matches such a key, and factor then keeps its previous value.
		String s = Integer.toString(category) + "-" + Integer.toString(fromUnit) + "-" + Integer.toString(toUnit);
		// There is no default case, so an unknown key leaves factor as it was, either the initial
		// 1 or the last match. Each category's block covers every pair of its units, and every
		// pair with fromUnit equal to toUnit gives 1. Example: category 3, fromUnit 1, toUnit 0
		// builds "3-1-0" and sets factor 1000.
		switch(s) {
		// Category 0 has units 0 to 5, giving 36 keys. Paired entries can be reciprocals: 0-0-1 is
		// 1000000 and 0-1-0 is 0.000001.
		case "0-0-0": factor = new BigDecimal("1");break;
		case "0-0-1": factor = new BigDecimal("1000000");break;
		case "0-0-2": factor = new BigDecimal("1000");break;
		case "0-0-3": factor = new BigDecimal("0.001");break;
		case "0-0-4": factor = new BigDecimal("1000");break;
		case "0-0-5": factor = new BigDecimal("1");break;
		case "0-1-0": factor = new BigDecimal("0.000001");break;
		case "0-1-1": factor = new BigDecimal("1");break;
		case "0-1-2": factor = new BigDecimal("0.001");break;
		case "0-1-3": factor = new BigDecimal("0.000000001");break;
		case "0-1-4": factor = new BigDecimal("0.001");break;
		case "0-1-5": factor = new BigDecimal("0.000001");break;
		case "0-2-0": factor = new BigDecimal("0.001");break;
		case "0-2-1": factor = new BigDecimal("1000");break;
		case "0-2-2": factor = new BigDecimal("1");break;
		case "0-2-3": factor = new BigDecimal("0.000001");break;
		case "0-2-4": factor = new BigDecimal("1");break;
		case "0-2-5": factor = new BigDecimal("0.001");break;
		case "0-3-0": factor = new BigDecimal("1000");break;
		case "0-3-1": factor = new BigDecimal("1000000000");break;
		case "0-3-2": factor = new BigDecimal("1000000");break;
		case "0-3-3": factor = new BigDecimal("1");break;
		case "0-3-4": factor = new BigDecimal("1000000");break;
		case "0-3-5": factor = new BigDecimal("1000");break;
		case "0-4-0": factor = new BigDecimal("0.001");break;
		case "0-4-1": factor = new BigDecimal("1000");break;
		case "0-4-2": factor = new BigDecimal("1");break;
		case "0-4-3": factor = new BigDecimal("0.000001");break;
		case "0-4-4": factor = new BigDecimal("1");break;
		case "0-4-5": factor = new BigDecimal("0.001");break;
		case "0-5-0": factor = new BigDecimal("1");break;
		case "0-5-1": factor = new BigDecimal("1000000");break;
		case "0-5-2": factor = new BigDecimal("1000");break;
		case "0-5-3": factor = new BigDecimal("0.001");break;
		case "0-5-4": factor = new BigDecimal("1000");break;
		case "0-5-5": factor = new BigDecimal("1");break;
		// Category 1 has units 0 to 6, giving 49 keys. Unit 6 is absent from the blocks for
		// categories 0, 2 and 4.
		case "1-0-0": factor = new BigDecimal("1");break;
		case "1-0-1": factor = new BigDecimal("0.001");break;
		case "1-0-2": factor = new BigDecimal("0.000000001");break;
		case "1-0-3": factor = new BigDecimal("0.0002777777777778");break;
		case "1-0-4": factor = new BigDecimal("0.0000002777777777778");break;
		case "1-0-5": factor = new BigDecimal("0.0009478171203133");break;
		case "1-0-6": factor = new BigDecimal("0.0000000009478171203133");break;
		case "1-1-0": factor = new BigDecimal("1000");break;
		case "1-1-1": factor = new BigDecimal("1");break;
		case "1-1-2": factor = new BigDecimal("0.000001");break;
		case "1-1-3": factor = new BigDecimal("0.2777777777778");break;
		case "1-1-4": factor = new BigDecimal("0.0002777777777778");break;
		case "1-1-5": factor = new BigDecimal("0.9478171203133");break;
		case "1-1-6": factor = new BigDecimal("0.0000009478171203133");break;
		case "1-2-0": factor = new BigDecimal("1000000000");break;
		case "1-2-1": factor = new BigDecimal("1000000");break;
		case "1-2-2": factor = new BigDecimal("1");break;
		case "1-2-3": factor = new BigDecimal("277777.7777778");break;
		case "1-2-4": factor = new BigDecimal("277.7777777778");break;
		case "1-2-5": factor = new BigDecimal("947817.1203133");break;
		case "1-2-6": factor = new BigDecimal("0.9478171203133");break;
		case "1-3-0": factor = new BigDecimal("3600");break;
		case "1-3-1": factor = new BigDecimal("3.6");break;
		case "1-3-2": factor = new BigDecimal("0.0000036");break;
		case "1-3-3": factor = new BigDecimal("1");break;
		case "1-3-4": factor = new BigDecimal("0.001");break;
		case "1-3-5": factor = new BigDecimal("3.412141633128");break;
		case "1-3-6": factor = new BigDecimal("0.000003412141633128");break;
		case "1-4-0": factor = new BigDecimal("3600000");break;
		case "1-4-1": factor = new BigDecimal("3600");break;
		case "1-4-2": factor = new BigDecimal("0.0036");break;
		case "1-4-3": factor = new BigDecimal("1000");break;
		case "1-4-4": factor = new BigDecimal("1");break;
		case "1-4-5": factor = new BigDecimal("3412.141633128");break;
		case "1-4-6": factor = new BigDecimal("0.003412141633128");break;
		case "1-5-0": factor = new BigDecimal("1055.05585262");break;
		case "1-5-1": factor = new BigDecimal("1.05505585262");break;
		case "1-5-2": factor = new BigDecimal("0.00000105505585262");break;
		case "1-5-3": factor = new BigDecimal("0.2930710701722");break;
		case "1-5-4": factor = new BigDecimal("0.0002930710701722");break;
		case "1-5-5": factor = new BigDecimal("1");break;
		case "1-5-6": factor = new BigDecimal("0.000001");break;
		case "1-6-0": factor = new BigDecimal("1055055852.62");break;
		case "1-6-1": factor = new BigDecimal("1055055.85262");break;
		case "1-6-2": factor = new BigDecimal("1.05505585262");break;
		case "1-6-3": factor = new BigDecimal("293071.0701722");break;
		case "1-6-4": factor = new BigDecimal("293.0710701722");break;
		case "1-6-5": factor = new BigDecimal("1000000");break;
		case "1-6-6": factor = new BigDecimal("1");break;
		// Category 2 again has units 0 to 5.
		case "2-0-0": factor = new BigDecimal("1");break;
		case "2-0-1": factor = new BigDecimal("0.1");break;
		case "2-0-2": factor = new BigDecimal("0.001");break;
		case "2-0-3": factor = new BigDecimal("0.03937007874016");break;
		case "2-0-4": factor = new BigDecimal("0.003280839895013");break;
		case "2-0-5": factor = new BigDecimal("0.001093613298338");break;
		case "2-1-0": factor = new BigDecimal("10");break;
		case "2-1-1": factor = new BigDecimal("1");break;
		case "2-1-2": factor = new BigDecimal("0.01");break;
		case "2-1-3": factor = new BigDecimal("0.3937007874016");break;
		case "2-1-4": factor = new BigDecimal("0.03280839895013");break;
		case "2-1-5": factor = new BigDecimal("0.01093613298338");break;
		case "2-2-0": factor = new BigDecimal("1000");break;
		case "2-2-1": factor = new BigDecimal("100");break;
		case "2-2-2": factor = new BigDecimal("1");break;
		case "2-2-3": factor = new BigDecimal("39.37007874016");break;
		case "2-2-4": factor = new BigDecimal("3.280839895013");break;
		case "2-2-5": factor = new BigDecimal("1.093613298338");break;
		case "2-3-0": factor = new BigDecimal("25.4");break;
		case "2-3-1": factor = new BigDecimal("2.54");break;
		case "2-3-2": factor = new BigDecimal("0.0254");break;
		case "2-3-3": factor = new BigDecimal("1");break;
		case "2-3-4": factor = new BigDecimal("0.08333333333333");break;
		case "2-3-5": factor = new BigDecimal("0.02777777777778");break;
		case "2-4-0": factor = new BigDecimal("304.8");break;
		case "2-4-1": factor = new BigDecimal("30.48");break;
		case "2-4-2": factor = new BigDecimal("0.3048");break;
		case "2-4-3": factor = new BigDecimal("12");break;
		case "2-4-4": factor = new BigDecimal("1");break;
		case "2-4-5": factor = new BigDecimal("0.3333333333333");break;
		case "2-5-0": factor = new BigDecimal("914.4");break;
		case "2-5-1": factor = new BigDecimal("91.44");break;
		case "2-5-2": factor = new BigDecimal("0.9144");break;
		case "2-5-3": factor = new BigDecimal("36");break;
		case "2-5-4": factor = new BigDecimal("3");break;
		case "2-5-5": factor = new BigDecimal("1");break;
		// Category 3 has units 0 to 8, giving 81 keys. A category 3 key with unit 9 or above finds
		// no case.
		case "3-0-0": factor = new BigDecimal("1");break;
		case "3-0-1": factor = new BigDecimal("0.001");break;
		case "3-0-2": factor = new BigDecimal("0.000001");break;
		case "3-0-3": factor = new BigDecimal("0.002204622621849");break;
		case "3-0-4": factor = new BigDecimal("0.03215074656863");break;
		case "3-0-5": factor = new BigDecimal("0.0000685217658568");break;
		case "3-0-6": factor = new BigDecimal("0.6430149313708");break;
		case "3-0-7": factor = new BigDecimal("5");break;
		case "3-0-8": factor = new BigDecimal("15.4323583529");break;
		case "3-1-0": factor = new BigDecimal("1000");break;
		case "3-1-1": factor = new BigDecimal("1");break;
		case "3-1-2": factor = new BigDecimal("0.001");break;
		case "3-1-3": factor = new BigDecimal("2.204622621849");break;
		case "3-1-4": factor = new BigDecimal("32.15074656863");break;
		case "3-1-5": factor = new BigDecimal("0.0685217658568");break;
		case "3-1-6": factor = new BigDecimal("643.0149313708");break;
		case "3-1-7": factor = new BigDecimal("5000");break;
		case "3-1-8": factor = new BigDecimal("15432.3583529");break;
		case "3-2-0": factor = new BigDecimal("1000000");break;
		case "3-2-1": factor = new BigDecimal("1000");break;
		case "3-2-2": factor = new BigDecimal("1");break;
		case "3-2-3": factor = new BigDecimal("2204.622621849");break;
		case "3-2-4": factor = new BigDecimal("32150.74656863");break;
		case "3-2-5": factor = new BigDecimal("68.5217658568");break;
		case "3-2-6": factor = new BigDecimal("643014.9313708");break;
		case "3-2-7": factor = new BigDecimal("5000000");break;
		case "3-2-8": factor = new BigDecimal("15432358.3529");break;
		case "3-3-0": factor = new BigDecimal("453.59237");break;
		case "3-3-1": factor = new BigDecimal("0.45359237");break;
		case "3-3-2": factor = new BigDecimal("0.00045359237");break;
		case "3-3-3": factor = new BigDecimal("1");break;
		case "3-3-4": factor = new BigDecimal("14.58333333333");break;
		case "3-3-5": factor = new BigDecimal("0.03108095017157");break;
		case "3-3-6": factor = new BigDecimal("291.6666666659");break;
		case "3-3-7": factor = new BigDecimal("2267.96185");break;
		case "3-3-8": factor = new BigDecimal("6999.999999981");break;
		case "3-4-0": factor = new BigDecimal("31.1034768");break;
		case "3-4-1": factor = new BigDecimal("0.0311034768");break;
		case "3-4-2": factor = new BigDecimal("0.0000311034768");break;
		case "3-4-3": factor = new BigDecimal("0.06857142857143");break;
		case "3-4-4": factor = new BigDecimal("1");break;
		case "3-4-5": factor = new BigDecimal("0.002131265154622");break;
		case "3-4-6": factor = new BigDecimal("19.99999999995");break;
		case "3-4-7": factor = new BigDecimal("155.517384");break;
		case "3-4-8": factor = new BigDecimal("479.9999999987");break;
		case "3-5-0": factor = new BigDecimal("14593.9029372");break;
		case "3-5-1": factor = new BigDecimal("14.5939029372");break;
		case "3-5-2": factor = new BigDecimal("0.0145939029372");break;
		case "3-5-3": factor = new BigDecimal("32.17404855643");break;
		case "3-5-4": factor = new BigDecimal("469.2048747812");break;
		case "3-5-5": factor = new BigDecimal("1");break;
		case "3-5-6": factor = new BigDecimal("9384.097495599");break;
		case "3-5-7": factor = new BigDecimal("72969.51468602");break;
		case "3-5-8": factor = new BigDecimal("225218.3398944");break;
		case "3-6-0": factor = new BigDecimal("1.555173840004");break;
		case "3-6-1": factor = new BigDecimal("0.001555173840004");break;
		case "3-6-2": factor = new BigDecimal("0.000001555173840004");break;
		case "3-6-3": factor = new BigDecimal("0.003428571428581");break;
		case "3-6-4": factor = new BigDecimal("0.05000000000013");break;
		case "3-6-5": factor = new BigDecimal("0.0001065632577314");break;
		case "3-6-6": factor = new BigDecimal("1");break;
		case "3-6-7": factor = new BigDecimal("7.775869200021");break;
		case "3-6-8": factor = new BigDecimal("24");break;
		case "3-7-0": factor = new BigDecimal("0.2");break;
		case "3-7-1": factor = new BigDecimal("0.0002");break;
		case "3-7-2": factor = new BigDecimal("0.0000002");break;
		case "3-7-3": factor = new BigDecimal("0.0004409245243698");break;
		case "3-7-4": factor = new BigDecimal("0.006430149313726");break;
		case "3-7-5": factor = new BigDecimal("0.00001370435317136");break;
		case "3-7-6": factor = new BigDecimal("0.1286029862742");break;
		case "3-7-7": factor = new BigDecimal("1");break;
		case "3-7-8": factor = new BigDecimal("3.08647167058");break;
		case "3-8-0": factor = new BigDecimal("0.06479891000017");break;
		case "3-8-1": factor = new BigDecimal("0.00006479891000017");break;
		case "3-8-2": factor = new BigDecimal("0.00000006479891000017");break;
		case "3-8-3": factor = new BigDecimal("0.0001428571428575");break;
		case "3-8-4": factor = new BigDecimal("0.002083333333339");break;
		case "3-8-5": factor = new BigDecimal("0.000004440135738808");break;
		case "3-8-6": factor = new BigDecimal("0.04166666666667");break;
		case "3-8-7": factor = new BigDecimal("0.3239945500009");break;
		case "3-8-8": factor = new BigDecimal("1");break;
		// Category 4 has units 0 to 5. Several entries repeat, so 4-0-2 and 4-2-0 are both 1.
		case "4-0-0": factor = new BigDecimal("1");break;
		case "4-0-1": factor = new BigDecimal("0.001");break;
		case "4-0-2": factor = new BigDecimal("1");break;
		case "4-0-3": factor = new BigDecimal("0.001");break;
		case "4-0-4": factor = new BigDecimal("3.412141633128");break;
		case "4-0-5": factor = new BigDecimal("0.003412141633128");break;
		case "4-1-0": factor = new BigDecimal("1000");break;
		case "4-1-1": factor = new BigDecimal("1");break;
		case "4-1-2": factor = new BigDecimal("1000");break;
		case "4-1-3": factor = new BigDecimal("1");break;
		case "4-1-4": factor = new BigDecimal("3412.141633128");break;
		case "4-1-5": factor = new BigDecimal("3.412141633128");break;
		case "4-2-0": factor = new BigDecimal("1");break;
		case "4-2-1": factor = new BigDecimal("0.001");break;
		case "4-2-2": factor = new BigDecimal("1");break;
		case "4-2-3": factor = new BigDecimal("0.001");break;
		case "4-2-4": factor = new BigDecimal("3.412141633128");break;
		case "4-2-5": factor = new BigDecimal("0.003412141633128");break;
		case "4-3-0": factor = new BigDecimal("1000");break;
		case "4-3-1": factor = new BigDecimal("1");break;
		case "4-3-2": factor = new BigDecimal("1000");break;
		case "4-3-3": factor = new BigDecimal("1");break;
		case "4-3-4": factor = new BigDecimal("3412.141633128");break;
		case "4-3-5": factor = new BigDecimal("3.412141633128");break;
		case "4-4-0": factor = new BigDecimal("0.2930710701722");break;
		case "4-4-1": factor = new BigDecimal("0.0002930710701722");break;
		case "4-4-2": factor = new BigDecimal("0.2930710701722");break;
		case "4-4-3": factor = new BigDecimal("0.0002930710701722");break;
		case "4-4-4": factor = new BigDecimal("1");break;
		case "4-4-5": factor = new BigDecimal("0.001");break;
		case "4-5-0": factor = new BigDecimal("293.0710701722");break;
		case "4-5-1": factor = new BigDecimal("0.2930710701722");break;
		case "4-5-2": factor = new BigDecimal("293.0710701722");break;
		case "4-5-3": factor = new BigDecimal("0.2930710701722");break;
		case "4-5-4": factor = new BigDecimal("1000");break;
		case "4-5-5": factor = new BigDecimal("1");break;
		// Category 5 has units 0 to 8, giving 81 keys. No category above 5 has any entry.
		case "5-0-0": factor = new BigDecimal("1");break;
		case "5-0-1": factor = new BigDecimal("0.000001");break;
		case "5-0-2": factor = new BigDecimal("0.00003531466672149");break;
		case "5-0-3": factor = new BigDecimal("0.001");break;
		case "5-0-4": factor = new BigDecimal("0.0002641720523581");break;
		case "5-0-5": factor = new BigDecimal("0.0002199692482991");break;
		case "5-0-6": factor = new BigDecimal("0.000006289810770432");break;
		case "5-0-7": factor = new BigDecimal("0.000008386414360576");break;
		case "5-0-8": factor = new BigDecimal("0.000006110256897197");break;
		case "5-1-0": factor = new BigDecimal("1000000");break;
		case "5-1-1": factor = new BigDecimal("1");break;
		case "5-1-2": factor = new BigDecimal("35.31466672149");break;
		case "5-1-3": factor = new BigDecimal("1000");break;
		case "5-1-4": factor = new BigDecimal("264.1720523581");break;
		case "5-1-5": factor = new BigDecimal("219.9692482991");break;
		case "5-1-6": factor = new BigDecimal("6.289810770432");break;
		case "5-1-7": factor = new BigDecimal("8.386414360576");break;
		case "5-1-8": factor = new BigDecimal("6.110256897197");break;
		case "5-2-0": factor = new BigDecimal("28316.846592");break;
		case "5-2-1": factor = new BigDecimal("0.028316846592");break;
		case "5-2-2": factor = new BigDecimal("1");break;
		case "5-2-3": factor = new BigDecimal("28.316846592");break;
		case "5-2-4": factor = new BigDecimal("7.480519480519");break;
		case "5-2-5": factor = new BigDecimal("6.228835459043");break;
		case "5-2-6": factor = new BigDecimal("0.178107606679");break;
		case "5-2-7": factor = new BigDecimal("0.2374768089054");break;
		case "5-2-8": factor = new BigDecimal("0.1730232071956");break;
		case "5-3-0": factor = new BigDecimal("1000");break;
		case "5-3-1": factor = new BigDecimal("0.001");break;
		case "5-3-2": factor = new BigDecimal("0.03531466672149");break;
		case "5-3-3": factor = new BigDecimal("1");break;
		case "5-3-4": factor = new BigDecimal("0.2641720523581");break;
		case "5-3-5": factor = new BigDecimal("0.2199692482991");break;
		case "5-3-6": factor = new BigDecimal("0.006289810770432");break;
		case "5-3-7": factor = new BigDecimal("0.008386414360576");break;
		case "5-3-8": factor = new BigDecimal("0.006110256897197");break;
		case "5-4-0": factor = new BigDecimal("3785.411784");break;
		case "5-4-1": factor = new BigDecimal("0.003785411784");break;
		case "5-4-2": factor = new BigDecimal("0.1336805555556");break;
		case "5-4-3": factor = new BigDecimal("3.785411784");break;
		case "5-4-4": factor = new BigDecimal("1");break;
		case "5-4-5": factor = new BigDecimal("0.832674184629");break;
		case "5-4-6": factor = new BigDecimal("0.02380952380952");break;
		case "5-4-7": factor = new BigDecimal("0.03174603174603");break;
		case "5-4-8": factor = new BigDecimal("0.02312983846192");break;
		case "5-5-0": factor = new BigDecimal("4546.09");break;
		case "5-5-1": factor = new BigDecimal("0.00454609");break;
		case "5-5-2": factor = new BigDecimal("0.1605436532359");break;
		case "5-5-3": factor = new BigDecimal("4.54609");break;
		case "5-5-4": factor = new BigDecimal("1.200949925505");break;
		case "5-5-5": factor = new BigDecimal("1");break;
		case "5-5-6": factor = new BigDecimal("0.02859404584535");break;
		case "5-5-7": factor = new BigDecimal("0.03812539446047");break;
		case "5-5-8": factor = new BigDecimal("0.02777777777778");break;
		case "5-6-0": factor = new BigDecimal("158987.294928");break;
		case "5-6-1": factor = new BigDecimal("0.158987294928");break;
		case "5-6-2": factor = new BigDecimal("5.614583333333");break;
		case "5-6-3": factor = new BigDecimal("158.987294928");break;
		case "5-6-4": factor = new BigDecimal("42");break;
		case "5-6-5": factor = new BigDecimal("34.97231575442");break;
		case "5-6-6": factor = new BigDecimal("1");break;
		case "5-6-7": factor = new BigDecimal("1.333333333333");break;
		case "5-6-8": factor = new BigDecimal("0.9714532154005");break;
		case "5-7-0": factor = new BigDecimal("119240.471196");break;
		case "5-7-1": factor = new BigDecimal("0.119240471196");break;
		case "5-7-2": factor = new BigDecimal("4.2109375");break;
		case "5-7-3": factor = new BigDecimal("119.240471196");break;
		case "5-7-4": factor = new BigDecimal("31.5");break;
		case "5-7-5": factor = new BigDecimal("26.22923681581");break;
		case "5-7-6": factor = new BigDecimal("0.75");break;
		case "5-7-7": factor = new BigDecimal("1");break;
		case "5-7-8": factor = new BigDecimal("0.7285899115504");break;
		case "5-8-0": factor = new BigDecimal("163659.24");break;
		case "5-8-1": factor = new BigDecimal("0.16365924");break;
		case "5-8-2": factor = new BigDecimal("5.779571516492");break;
		case "5-8-3": factor = new BigDecimal("163.65924");break;
		case "5-8-4": factor = new BigDecimal("43.23419731817");break;
		case "5-8-5": factor = new BigDecimal("36");break;
		case "5-8-6": factor = new BigDecimal("1.029385650433");break;
		case "5-8-7": factor = new BigDecimal("1.372514200577");break;
		case "5-8-8": factor = new BigDecimal("1");break;
		}
	}
	/**
	 * Computes result = (referencePrice / referenceNumber) / (factor / quantity) * currencyPrice *
	 * (quality / referenceQuality). Call computeFactor first, or factor keeps its previous value.
	 * Any exception ends in result = BigDecimal.ZERO, which getResult reports as unavailable.
	 * Causes include a null input field, a zero referenceNumber, quantity or referenceQuality, or
	 * RoundingMode.UNNECESSARY meeting a quotient that needs rounding.
	 */
	public final void computeResult() {
		// The try covers the final rounding as well as the divisions, so any exception in any step
		// falls through to the single catch.
		try {
			// The locals start as the input objects. BigDecimal arithmetic returns new objects, so
			// the rescaling below never changes referenceQuality or quality.
			BigDecimal referencePerMille = referenceQuality, qualityPerMille = quality, referenceUnitPrice;
			// referenceQualityUnit defaults to 0, so if setReferenceQualityUnit is never called
			// the reference quality is read as karat and rescaled by 1000 / 24.
			switch(referenceQualityUnit) {
			// Unit 0 (karat) multiplies by 1000 and then divides by 24, so 48 becomes 48000 / 24
			// = 2000. Unit 1 (percent) multiplies by 10, and any other value (per mille) leaves the
			// quality unchanged. The quotient keeps 200 decimal places, so 1000 / 24 = 41.666… is
			// not cut short before the final rounding.
			case 0: referencePerMille = referencePerMille.multiply(new BigDecimal("1000")); referencePerMille = referencePerMille.divide(new BigDecimal("24"), 200, roundingMode); break;
			// Percent example: a reference quality of 15 becomes 150 per mille.
			case 1: referencePerMille = referencePerMille.multiply(new BigDecimal("10")); break;
			// Negative values and values of 2 or more land here and leave the value as given.
			default: break;
			}
			// qualityUnit also defaults to 0. If only the reference unit is set, the two qualities
			// can be read in different units.
			switch(qualityUnit) {
			// Same rules as the reference step, applied to quality and chosen by
			// qualityUnit independently of referenceQualityUnit.
			case 0: qualityPerMille = qualityPerMille.multiply(new BigDecimal("1000")); qualityPerMille = qualityPerMille.divide(new BigDecimal("24"), 200, roundingMode); break;
			// A quality of 30 in percent becomes 300. Against a per mille reference of 150, the
			// ratio below is 2.
			case 1: qualityPerMille = qualityPerMille.multiply(new BigDecimal("10")); break;
			default: break;
			}
			// The qualities in per mille and this unit price are kept apart from the inputs, so a
			// second call works from the same values.
			referenceUnitPrice = referencePrice.divide(referenceNumber, 200, roundingMode);
			// The factor from the last computeFactor call is divided by quantity. Dividing the
			// unit price by this value later amounts to multiplying by quantity / factor. With
			// factor 1000 from key 3-1-0 and quantity 2, intermediate is 500.
			intermediate = factor.divide(quantity, 200, roundingMode);
			// Worked example: 10 / 2 = 5, then factor 1000 / quantity 10 = 100, and 5 / 100 = 0.05.
			// currencyPrice 2 gives 0.1, quality 30 / reference quality 15 gives 2, so result is 0.2
			// before rounding.
			intermediate = referenceUnitPrice.divide(intermediate, 200, roundingMode);
			// The only step that multiplies rather than divides by an input, so it is the only
			// point where the sign of currencyPrice enters. A null currencyPrice throws here.
			intermediate = intermediate.multiply(currencyPrice);
			// The reference quality, after the rescaling above, is the divisor here. Zero throws
			// ArithmeticException, which the catch turns into the unavailable result.
			qualityRatio = qualityPerMille.divide(referencePerMille, 200, roundingMode);
			// Until the rounding below, this product still carries up to several hundred decimal
			// places from the two 200-place quotients multiplied together.
			result = intermediate.multiply(qualityRatio);
			if (result != BigDecimal.ZERO) {
				result.stripTrailingZeros();
				// This is the only rounding to the caller's scale, since every intermediate
				// quotient stays at 200 places. With the default scale 0 and HALF_EVEN, 0.2
				// becomes 0, kept apart from the ZERO marker, and 2.5 becomes 2.
				result = DecimalMathKt.real(result.setScale(scale, roundingMode));
			} else {
				result = BigDecimal.ZERO;
			}
		} catch(Exception e) {
			// A failed call overwrites any earlier good result with the ZERO marker instead of
			// keeping it. The next getResult then reports the unavailable text.
			result = BigDecimal.ZERO;
		}
	}
	/**
	 * Takes effect on the next computeResult. The mode also decides how the karat rescaling rounds
	 * the value 1000 / 24.
	 */
	public final void setRoundingMode(RoundingMode roundingMode) {
		this.roundingMode = roundingMode;
	}
	/**
	 * Applies at the final setScale in computeResult. A negative scale rounds to the left of the
	 * decimal point, so -1 rounds to tens.
	 */
	public final void setScale(int scale) {
		try {
			this.scale = scale;
		} catch(Exception e) {
			this.scale = 0;
		}
	}
	/**
	 * Only computeFactor reads category. Changing it has no effect on computeResult until
	 * computeFactor runs again.
	 */
	public final void setCategory(int category) {
		try {
			this.category = category;
		} catch(Exception e) {
			this.category = 0;
		}
	}
	/**
	 * Like category, fromUnit takes effect only at the next computeFactor, and it has to lie
	 * within the chosen category's unit range to match a key.
	 */
	public final void setFromUnit(int fromUnit) {
		try {
			this.fromUnit = fromUnit;
		} catch(Exception e) {
			this.fromUnit = 0;
		}
	}
	/**
	 * 0 reads referenceQuality as karat, 1 as percent, and any other value as per mille.
	 * computeResult reads this value directly, so no other call is needed.
	 */
	public final void setReferenceQualityUnit(int referenceQualityUnit) {
		try {
			this.referenceQualityUnit = referenceQualityUnit;
		} catch(Exception e) {
			this.referenceQualityUnit = 0;
		}
	}
	/**
	 * toUnit takes effect only at the next computeFactor. An out-of-range value leaves the
	 * previous factor in place.
	 */
	public final void setToUnit(int toUnit) {
		try {
			this.toUnit = toUnit;
		} catch(Exception e) {
			this.toUnit = 0;
		}
	}
	/**
	 * Same choices as setReferenceQualityUnit, applied to quality on the next computeResult.
	 */
	public final void setQualityUnit(int qualityUnit) {
		try {
			this.qualityUnit = qualityUnit;
		} catch(Exception e) {
			this.qualityUnit = 0;
		}
	}
	/**
	 * Returns false until getResult has run once. After a new computeResult it still reflects the
	 * previous getResult, so call getResult first.
	 */
	public final boolean isResultAvailable() {
		return this.hasResult;
	}
	/**
	 * Both reads the result and sets hasResult as a side effect. The two branches are chosen by
	 * comparing against the BigDecimal.ZERO instance that the failure path and the initial value
	 * assign.
	 */
	public final String getResult() {
		// result starts as BigDecimal.ZERO, so a getResult call before any computeResult takes
		// this branch and returns unavailableText.
		if (this.result == BigDecimal.ZERO) {
			this.hasResult = false;
			return unavailableText;
		} else {
			this.hasResult = true;
			// toString uses BigDecimal's own formatting, so the text shows as many decimal places
			// as the stored scale.
			return this.result.toString();
		}
	}
}
