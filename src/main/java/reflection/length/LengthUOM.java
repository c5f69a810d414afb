package reflection.length;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Base unit is the metre: each subclass sets factor to metres per one of its units, e.g.
 * 1 mi = 1609.344 m. The historical Russian units follow the 1835 system, where the sazhen is
 * 7 English feet (2.1336 m).
 */
public abstract class LengthUOM extends UnitOfMeasure {
    /**
     * Starts at one; subclass constructors and a JSON factor (through setFactor) replace it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure target) {
        // The cast throws ClassCastException if target is not a length unit.
        return LengthUtils.convert(context, value, this, (LengthUOM) target);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Rounds HALF_UP to getScale() places. A zero factor throws ArithmeticException.
     */
    public BigDecimal convertFromBase(BigDecimal value) {
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Exact product; only convertFromBase rounds.
     */
    public BigDecimal convertToBase(BigDecimal value) {
        return value.multiply(factor);
    }

    public static class MeterUOM extends LengthUOM {
        public MeterUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilometerUOM extends LengthUOM {
        public KilometerUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class DecimeterUOM extends LengthUOM {
        public DecimeterUOM() {
            setFactor(UnitConsts.DECI);
        }
    }

    public static class CentimeterUOM extends LengthUOM {
        public CentimeterUOM() {
            setFactor(UnitConsts.CENTI);
        }
    }

    public static class MillimeterUOM extends LengthUOM {
        public MillimeterUOM() {
            setFactor(UnitConsts.MILLI);
        }
    }

    public static class MicrometerUOM extends LengthUOM {
        public MicrometerUOM() {
            setFactor(UnitConsts.MICRO);
        }
    }

    public static class NanometerUOM extends LengthUOM {
        public NanometerUOM() {
            setFactor(UnitConsts.NANO);
        }
    }

    public static class InchUOM extends LengthUOM {
        public InchUOM() {
            setFactor(UnitConsts.INCH_IN_METERS);
        }
    }

    public static class FootUOM extends LengthUOM {
        public FootUOM() {
            setFactor(UnitConsts.FOOT_IN_METERS);
        }
    }

    public static class YardUOM extends LengthUOM {
        public YardUOM() {
            setFactor(new BigDecimal("0.9144"));
        }
    }

    public static class MileUOM extends LengthUOM {
        public MileUOM() {
            setFactor(UnitConsts.MILE_IN_METERS);
        }
    }

    public static class NauticalMileUOM extends LengthUOM {
        public NauticalMileUOM() {
            setFactor(new BigDecimal("1852"));
        }
    }

    /** Tochka: 1/10 of a line. */
    public static class RussianDotUOM extends LengthUOM {
        public RussianDotUOM() {
            setFactor(new BigDecimal("0.000254"));
        }
    }

    /** Liniya: 1/10 of an inch. */
    public static class RussianLineUOM extends LengthUOM {
        public RussianLineUOM() {
            setFactor(new BigDecimal("0.00254"));
        }
    }

    /** 1/16 arshin. */
    public static class VershokUOM extends LengthUOM {
        public VershokUOM() {
            setFactor(new BigDecimal("0.04445"));
        }
    }

    /** Pyad (chetvert): 1/4 arshin. */
    public static class SpanUOM extends LengthUOM {
        public SpanUOM() {
            setFactor(new BigDecimal("0.1778"));
        }
    }

    /** 1/3 sazhen, 28 inches. */
    public static class ArshinUOM extends LengthUOM {
        public ArshinUOM() {
            setFactor(new BigDecimal("0.7112"));
        }
    }

    /** 7 feet. */
    public static class SazhenUOM extends LengthUOM {
        public SazhenUOM() {
            setFactor(new BigDecimal("2.1336"));
        }
    }

    /** Arm-span sazhen taken as 2.5 arshin; sources also give about 1.76 m. */
    public static class MakhovayaSazhenUOM extends LengthUOM {
        public MakhovayaSazhenUOM() {
            setFactor(new BigDecimal("1.778"));
        }
    }

    /** Oblique sazhen, the usual 248 cm. */
    public static class KosayaSazhenUOM extends LengthUOM {
        public KosayaSazhenUOM() {
            setFactor(new BigDecimal("2.48"));
        }
    }

    /** 1000 sazhen. */
    public static class MezhevayaVerstUOM extends LengthUOM {
        public MezhevayaVerstUOM() {
            setFactor(new BigDecimal("2133.6"));
        }
    }

    /** 500 sazhen. */
    public static class VerstUOM extends LengthUOM {
        public VerstUOM() {
            setFactor(new BigDecimal("1066.8"));
        }
    }
}
