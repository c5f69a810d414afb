/*
 * Converts data-storage amounts through bits. Each nested subclass fixes its bit count in its
 * constructor, and DataStorageUtils.convert calls convertToBase on the source and then
 * convertFromBase on the target.
 */
package reflection.datastorage;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

/**
 * Data storage units; the base unit is the bit. Decimal units are built on powers of 1000,
 * binary units (kibi, mebi, ...) on powers of 1024.
 */
public abstract class DataStorageUOM extends UnitOfMeasure {
    /**
     * Bits in one of this unit. It stays ONE until a constructor sets it, and it must be non-zero
     * because convertFromBase divides by it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public String convertAndFormat(Context context, String value, UnitOfMeasure targetUOM) {
        // Throws ClassCastException if the target belongs to another category.
        return DataStorageUtils.convert(context, value,
                this, (DataStorageUOM) targetUOM);
    }

    @Override
    public boolean isNumeric(String value) {
        return ResultFormatter.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Replaces the bit count directly. The subclasses call this from their constructors, so a
        // later call changes every conversion made with that instance.
        this.factor = factor;
    }

    /**
     * convert from base to this unit
     *
     * @param value - amount in bits
     */
    public BigDecimal convertFromBase(BigDecimal value) {
        // Rounds half up to getScale(). For example, 1 bit into ByteUOM is 1 / 8 = 0.125 when the
        // scale is at least 3.
        return value.divide(factor, getScale(), RoundingMode.HALF_UP);
    }

    /**
     * convert this unit to base, Base is bits
     *
     * @param value - amount in this unit
     * @return - amount in bits
     */
    public BigDecimal convertToBase(BigDecimal value) {
        // Exact product. For example, 3 in KibibyteUOM gives 3 × 8192 = 24576 bits, which ByteUOM
        // turns back into 3072.
        return value.multiply(factor);
    }

    public static class WordUOM extends DataStorageUOM {
        public WordUOM() {
            // Sixteen bits, that is, two of ByteUOM.
            setFactor(new BigDecimal("16"));
        }
    }

    public static class ByteUOM extends DataStorageUOM {
        public ByteUOM() {
            setFactor(new BigDecimal("8"));
        }
    }

    public static class CharacterUOM extends DataStorageUOM {
        public CharacterUOM() {
            // Same eight-bit factor as ByteUOM, so converting between them leaves the number
            // unchanged.
            setFactor(new BigDecimal("8"));
        }
    }

    public static class NibbleUOM extends DataStorageUOM {
        public NibbleUOM() {
            setFactor(new BigDecimal("4"));
        }
    }

    public static class BlockUOM extends DataStorageUOM {
        public BlockUOM() {
            // 4096 bits, which is 512 bytes.
            setFactor(new BigDecimal("4096"));
        }
    }

    public static class BitUOM extends DataStorageUOM {
        public BitUOM() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class GigabitUOM extends DataStorageUOM {
        public GigabitUOM() {
            // Bit units take the UnitConsts constant as it stands. The matching byte unit below
            // multiplies the same constant by 8.
            setFactor(UnitConsts.GIGA);
        }
    }

    public static class GigabyteUOM extends DataStorageUOM {
        public GigabyteUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.GIGA));
        }
    }

    public static class MegabitUOM extends DataStorageUOM {
        public MegabitUOM() {
            setFactor(UnitConsts.MEGA);
        }
    }

    public static class MegabyteUOM extends DataStorageUOM {
        public MegabyteUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.MEGA));
        }
    }


    public static class KilobitUOM extends DataStorageUOM {
        public KilobitUOM() {
            setFactor(UnitConsts.KILO);
        }
    }

    public static class KilobyteUOM extends DataStorageUOM {
        public KilobyteUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.KILO));
        }
    }


    public static class TerabitUOM extends DataStorageUOM {
        public TerabitUOM() {
            setFactor(UnitConsts.TERA);
        }
    }

    public static class TerabyteUOM extends DataStorageUOM {
        public TerabyteUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.TERA));
        }
    }

    public static class PetabitUOM extends DataStorageUOM {
        public PetabitUOM() {
            setFactor(UnitConsts.PETA);
        }
    }

    public static class PetabyteUOM extends DataStorageUOM {
        public PetabyteUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.PETA));
        }
    }

    public static class ExabitUOM extends DataStorageUOM {
        public ExabitUOM() {
            setFactor(UnitConsts.EXA);
        }
    }

    public static class ExabyteUOM extends DataStorageUOM {
        public ExabyteUOM() {
            setFactor(new BigDecimal("8").multiply(UnitConsts.EXA));
        }
    }

    /* Binary storage */
    public static class KibibitUOM extends DataStorageUOM {
        public KibibitUOM() {
            // Each binary factor is a power of 1024 for bits, and 8 times that power for bytes,
            // written out as literal text.
            setFactor(new BigDecimal("1024"));
        }
    }

    public static class KibibyteUOM extends DataStorageUOM {
        public KibibyteUOM() {
            // 8 × 1024 bits.
            setFactor(new BigDecimal("8192"));
        }
    }

    public static class MebibitUOM extends DataStorageUOM {
        public MebibitUOM() {
            // 1024² bits.
            setFactor(new BigDecimal("1048576"));
        }
    }


    public static class MebibyteUOM extends DataStorageUOM {
        public MebibyteUOM() {
            // 8 × 1024² bits.
            setFactor(new BigDecimal("8388608"));
        }
    }

    public static class GibibitUOM extends DataStorageUOM {
        public GibibitUOM() {
            setFactor(new BigDecimal("1073741824"));
        }
    }

    public static class GibibyteUOM extends DataStorageUOM {
        public GibibyteUOM() {
            // 8 × 1024³ bits.
            setFactor(new BigDecimal("8589934592"));
        }
    }


    public static class TebibitUOM extends DataStorageUOM {
        public TebibitUOM() {
            setFactor(new BigDecimal("1099511627776"));
        }
    }

    public static class TebibyteUOM extends DataStorageUOM {
        public TebibyteUOM() {
            // 8 × 1024⁴ bits.
            setFactor(new BigDecimal("8796093022208"));
        }
    }


    public static class PebibitUOM extends DataStorageUOM {
        public PebibitUOM() {
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

    public static class PebibyteUOM extends DataStorageUOM {
        public PebibyteUOM() {
            // 8 × 1024⁵ bits, which is 2^53.
            setFactor(new BigDecimal("9007199254740992"));
        }
    }

    public static class ExbibitUOM extends DataStorageUOM {
        public ExbibitUOM() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
    }

    public static class ExbibyteUOM extends DataStorageUOM {
        public ExbibyteUOM() {
            // 8 × 1024⁶ = 2^63, one above Long.MAX_VALUE, so it can only be held here as a
            // BigDecimal parsed from text.
            setFactor(new BigDecimal("9223372036854775808"));
        }
    }
}
