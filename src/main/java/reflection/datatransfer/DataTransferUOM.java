/*
 * Models data-rate units as multiples of one bit per second, with each nested subclass setting its
 * factor in its constructor. DataTransferUtils.convert multiplies the input into bits per second
 * with the source unit and then divides it by the target unit's factor. Decimal prefixes take
 * their multipliers from UnitConsts, binary prefixes are powers of 1024 written out as strings,
 * and each byte unit is 8 times the matching bit unit. The two conversion methods of one instance
 * share its factor, which setFactor can replace at any time.
 */
package reflection.datatransfer;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Data Transfer Unit converter
 * Base unit: Bit
 */
public abstract class DataTransferUOM extends UnitOfMeasure {
    /**
     * Holds the default of 1 only until the subclass constructor runs; convertToBase and
     * convertFromBase both read this field, so a later change alters results in both directions.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String quantity, UnitOfMeasure target) {
        // The cast requires target to be a DataTransferUOM; a unit from another family makes it
        // throw ClassCastException.
        return DataTransferUtils.convert(context, quantity, this, (DataTransferUOM) target);
    }

    @Override
    public boolean isNumeric(String quantity) {
        return ResultFormatter.isNumeric(quantity);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // The argument is stored without checks, so a null factor makes both conversions throw
        // NullPointerException.
        this.factor = factor;
    }

    /**
     * Convert a value in the base unit to this unit
     */
    public BigDecimal convertFromBase(BigDecimal inData) {
        // Only this direction rounds, to getScale() places, HALF_UP, while convertToBase multiplies
        // exactly. Example: 1 KiB/s is 8192 bit/s, and 8192 / 1024 gives 8 Kibit/s.
        return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Convert a value in this unit to the base unit
     */
    public BigDecimal convertToBase(BigDecimal inData) {
        // The product is exact, and its scale is the input's scale plus the factor's; e.g. 5 B/s
        // becomes 5 × 8 = 40 bit/s.
        return inData.multiply(factor);
    }



    /* < Bits > */

    public static class BitPerSecondUOM extends DataTransferUOM {
        public BitPerSecondUOM() {
            // Factor 1 makes bit/s the base, so conversions to or from it change only the scale,
            // not the magnitude.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class KilobitPerSecondUOM extends DataTransferUOM {
        public KilobitPerSecondUOM() {
            // Decimal-prefix factors come from UnitConsts, so changing those constants changes
            // every decimal unit here, bits and bytes alike.
            setFactor(UnitConsts.KILO);
        }
    }

    public static class KibibitPerSecondUOM extends DataTransferUOM {
        public KibibitPerSecondUOM() {
            setFactor(new BigDecimal("1024"));
        }
    }

    public static class MegabitPerSecondUOM extends DataTransferUOM {
        public MegabitPerSecondUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class MebibitPerSecondUOM extends DataTransferUOM {
        public MebibitPerSecondUOM() {
            setFactor(new BigDecimal("1048576"));
        }
    }

    public static class GigabitPerSecondUOM extends DataTransferUOM {
        public GigabitPerSecondUOM() {
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class GibibitPerSecondUOM extends DataTransferUOM {
        public GibibitPerSecondUOM() {
            setFactor(new BigDecimal("1073741824"));
        }
    }

    public static class TerabitPerSecondUOM extends DataTransferUOM {
        public TerabitPerSecondUOM() {
            setFactor(UnitConsts.TERA);
        }
    }

    public static class TebibitPerSecondUOM extends DataTransferUOM {
        public TebibitPerSecondUOM() {
            setFactor(new BigDecimal("1099511627776"));
        }
    }

    public static class PetabitPerSecondUOM extends DataTransferUOM {
        public PetabitPerSecondUOM() {
            setFactor(UnitConsts.PETA);
        }
    }

    public static class PebibitPerSecondUOM extends DataTransferUOM {
        public PebibitPerSecondUOM() {
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class ExabitPerSecondUOM extends DataTransferUOM {
        public ExabitPerSecondUOM() {
            setFactor(UnitConsts.EXA);
        }
    }

    public static class ExbibitPerSecondUOM extends DataTransferUOM {
        public ExbibitPerSecondUOM() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
    }

    /* < Byte > */

    public static class BytePerSecondUOM extends DataTransferUOM {
        public BytePerSecondUOM() {
            // Byte units are bit units scaled by 8, so 1 B/s enters the base as 8 bit/s.
            setFactor(new BigDecimal("8"));
        }
    }

    public static class KilobytePerSecondUOM extends DataTransferUOM {
        public KilobytePerSecondUOM() {
            // The product 8 × KILO is computed once per instance during construction; e.g. 2 kB/s
            // then becomes 2 × 8 × KILO bit/s in convertToBase.
            setFactor(new BigDecimal("8").multiply(UnitConsts.KILO));
        }
    }

    public static class KibibytePerSecondUOM extends DataTransferUOM {
        public KibibytePerSecondUOM() {
            // 8 × 1024 written out; each larger binary byte factor below is 1024 times the one
            // before it.
            setFactor(new BigDecimal("8192"));
        }
    }

    public static class MegabytePerSecondUOM extends DataTransferUOM {
        public MegabytePerSecondUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.MEGA));
        }
    }

    public static class MebibytePerSecondUOM extends DataTransferUOM {
        public MebibytePerSecondUOM() {
            setFactor(new BigDecimal("8388608"));
        }
    }

    public static class GigabytePerSecondUOM extends DataTransferUOM {
        public GigabytePerSecondUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.GIGA));
        }
    }

    public static class GibibytePerSecondUOM extends DataTransferUOM {
        public GibibytePerSecondUOM() {
            setFactor(new BigDecimal("8589934592"));
        }
    }

    public static class TerabytePerSecondUOM extends DataTransferUOM {
        public TerabytePerSecondUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.TERA));
        }
    }

    public static class TebibytePerSecondUOM extends DataTransferUOM {
        public TebibytePerSecondUOM() {
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class PetabytePerSecondUOM extends DataTransferUOM {
        public PetabytePerSecondUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.PETA));
        }
    }

    public static class PebibytePerSecondUOM extends DataTransferUOM {
        public PebibytePerSecondUOM() {
            setFactor(new BigDecimal("9007199254740992"));
        }
    }

    public static class ExabytePerSecondUOM extends DataTransferUOM {
        public ExabytePerSecondUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.EXA));
        }
    }

    public static class ExbibytePerSecondUOM extends DataTransferUOM {
        public ExbibytePerSecondUOM() {
            // This equals 8 × 1152921504606846976 and is one more than Long.MAX_VALUE, so only the
            // string constructor can express it.
            setFactor(new BigDecimal("9223372036854775808"));
        }
    }
}
