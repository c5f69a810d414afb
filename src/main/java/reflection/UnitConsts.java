/*
 * Exact BigDecimal constants for unit conversion: power-of-ten multipliers, meter lengths of
 * customary units and time counts. Each is built from a string, so it holds exactly the written
 * digits and scale. That scale carries into products: SIXTY × FOOT_IN_METERS gives 18.2880.
 */
package reflection;

import java.math.BigDecimal;

public class UnitConsts {


    public static final BigDecimal ATTO = new BigDecimal("0.000000000000000001");
    public static final BigDecimal CENTI = new BigDecimal("0.01");
    public static final BigDecimal SEVEN = new BigDecimal("7");
    public static final BigDecimal DECI = new BigDecimal("0.1");
    public static final BigDecimal TEN = new BigDecimal("10");
    public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
    public static final BigDecimal FEMTO = new BigDecimal("0.000000000000001");
    public static final BigDecimal GIGA = new BigDecimal("1000000000");
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal KILO = new BigDecimal("1000");
    public static final BigDecimal MEGA = new BigDecimal("1000000");

    /**
     * The aliases are the same instances as CENTI, KILO and MILLI.
     */
    public static final BigDecimal CENTI_ALIAS = CENTI;
    public static final BigDecimal FOOT_IN_METERS = new BigDecimal("0.3048");
    public static final BigDecimal INCH_IN_METERS = new BigDecimal("0.0254");
    public static final BigDecimal KILO_ALIAS = KILO;
    /**
     * Meters per mile; paired with SECONDS_PER_HOUR it gives 5793638.400 for one mile per second
     * squared.
     */
    public static final BigDecimal MILE_IN_METERS = new BigDecimal("1609.344");
    public static final BigDecimal MICRO = new BigDecimal("0.000001");
    public static final BigDecimal MILLI = new BigDecimal("0.001");
    public static final BigDecimal MILLI_ALIAS = MILLI;
    public static final BigDecimal SIXTY = new BigDecimal("60");

    /**
     * NANO and BILLIONTH hold the same value, 0.000000001, as separate objects.
     */
    public static final BigDecimal NANO = new BigDecimal("0.000000001");
    public static final BigDecimal PETA = new BigDecimal("1000000000000000");
    public static final BigDecimal PICO = new BigDecimal("0.000000000001");
    public static final BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");
    public static final BigDecimal BILLIONTH = new BigDecimal("0.000000001");
    /**
     * Seconds in an hour; acceleration units use it to reach their per-hour-per-second base.
     */
    public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
    public static final BigDecimal TERA = new BigDecimal("1000000000000");
    public static final BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
    public static final BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");
    public static final BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");
    public static final BigDecimal ZETTA = new BigDecimal("1000000000000000000000");
}
