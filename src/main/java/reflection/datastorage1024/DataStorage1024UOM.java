/*
 * Models data-size units as multiples of one bit, with each nested subclass fixing its bit count
 * by calling setFactor in its constructor. DataStorage1024Utils.convert drives a conversion: the
 * source unit's convertToBase multiplies the input into bits, then the target's convertFromBase
 * divides by its own factor and rounds to getScale() places. Prefixed units step by powers of
 * 1024, and each byte unit's factor is 8 times that of the matching bit unit. The factor belongs
 * to each instance and can be changed through setFactor, so both conversion methods of one object
 * read whatever value was set last.
 */
package reflection.datastorage1024;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

/**
 * Conversions between any two subclasses pass through bits, so no table of pairwise ratios is
 * needed.
 */
public abstract class DataStorage1024UOM extends UnitOfMeasure {
    /**
     * Stays 1 until a subclass constructor calls setFactor. A zero factor would make convertFromBase
     * throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String quantity, UnitOfMeasure target) {
        // The cast requires target to be a DataStorage1024UOM; a unit from another family makes it
        // throw ClassCastException before the quantity is parsed.
        return DataStorage1024Utils.convert(context, quantity, this, (DataStorage1024UOM) target);
    }

    @Override
    public boolean isNumeric(String quantity) {
        return ResultFormatter.isNumeric(quantity);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Each nested subclass calls this from its constructor; the field initializer has already
        // run by then, so the constructor's value replaces the default of 1.
        this.factor = factor;
    }

    /**
     * Convert a value in the base unit to this unit
     */
    public BigDecimal convertFromBase(BigDecimal inData) {
        // Example: 12 bits to ByteUOM is 12 / 8 = 1.5, returned with exactly getScale() decimal
        // places even though the quotient terminates; HALF_UP settles the last kept digit when it
        // does not.
        return inData.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * Convert a value in this unit to the base unit
     */
    public BigDecimal convertToBase(BigDecimal inData) {
        // Exact multiplication with no rounding, so precision is lost only in convertFromBase.
        return inData.multiply(factor);
    }


    public static class BitUOM extends DataStorage1024UOM {
        public BitUOM() {
            // Factor 1 makes bits the base unit: both conversions keep the value's magnitude, and
            // only the division's rescaling to getScale() places changes it.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class ByteUOM extends DataStorage1024UOM {
        public ByteUOM() {
            setFactor(new BigDecimal("8"));
        }
    }

    public static class CharacterUOM extends DataStorage1024UOM {
        public CharacterUOM() {
            // Same factor as ByteUOM, so converting between these two units gives back the input
            // value, rescaled to getScale() places.
            setFactor(new BigDecimal("8"));
        }
    }

    public static class NibbleUOM extends DataStorage1024UOM {
        public NibbleUOM() {
            setFactor(new BigDecimal("4"));
        }
    }

    public static class WordUOM extends DataStorage1024UOM {
        public WordUOM() {
            setFactor(new BigDecimal("16"));
        }
    }

    public static class BlockUOM extends DataStorage1024UOM {
        public BlockUOM() {
            // 4096 bits, which is 512 bytes per block.
            setFactor(new BigDecimal("4096"));
        }
    }

    public static class KibibitUOM extends DataStorage1024UOM {
        public KibibitUOM() {
            setFactor(new BigDecimal("1024"));
        }
    }

    public static class KibibyteUOM extends DataStorage1024UOM {
        public KibibyteUOM() {
            setFactor(new BigDecimal("8192"));
        }
    }


    public static class MebibitUOM extends DataStorage1024UOM {
        public MebibitUOM() {
            setFactor(new BigDecimal("1048576"));
        }
    }

    public static class MebibyteUOM extends DataStorage1024UOM {
        public MebibyteUOM() {
            setFactor(new BigDecimal("8388608"));
        }
    }

    public static class GibibitUOM extends DataStorage1024UOM {
        public GibibitUOM() {
            setFactor(new BigDecimal("1073741824"));
        }
    }

    public static class GibibyteUOM extends DataStorage1024UOM {
        public GibibyteUOM() {
            setFactor(new BigDecimal("8589934592"));
        }
    }

    public static class TebibitUOM extends DataStorage1024UOM {
        public TebibitUOM() {
            setFactor(new BigDecimal("1099511627776"));
        }
    }

    public static class TebibyteUOM extends DataStorage1024UOM {
        public TebibyteUOM() {
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class PebibitUOM extends DataStorage1024UOM {
        public PebibitUOM() {
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class PebibyteUOM extends DataStorage1024UOM {
        public PebibyteUOM() {
            setFactor(new BigDecimal("9007199254740992"));
        }
    }


    public static class ExbibitUOM extends DataStorage1024UOM {
        public ExbibitUOM() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
    }

    public static class ExbibyteUOM extends DataStorage1024UOM {
        public ExbibyteUOM() {
            // This value is one more than Long.MAX_VALUE, so it can only be given as a string; a
            // long literal cannot hold it.
            setFactor(new BigDecimal("9223372036854775808"));
        }
    }


}
