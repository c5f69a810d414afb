/*
 * Defines time units that convert through seconds: each nested unit holds a secondsPerUnit factor,
 * multiplies by it to reach seconds and divides by it to leave, while convertAndFormat hands the
 * unit pair to TimeUtils.convert. Multiplication is exact, so rounding happens only in
 * fromSeconds, HALF_UP at the scale from getScale(). Unlike temperature, any numeric value,
 * negatives included, is accepted.
 */
package reflection.time;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitConsts;
import reflection.UnitOfMeasure;

public abstract class TimeUnitOfMeasure extends UnitOfMeasure {
    @Override
    public String convertAndFormat(Context context, String v, UnitOfMeasure m) {
        // The target must also be a TimeUnitOfMeasure, since the cast throws ClassCastException
        // otherwise.
        return TimeUtils.convert(
                context, v, this, (TimeUnitOfMeasure) m
        );
    }

    @Override
    public boolean isNumeric(String v) {
        // Time has no lower bound here, so the check is only whether the text parses as a number.
        return ResultFormatter.isNumeric(v);
    }

    // Converts a value in seconds into this unit.
    public abstract BigDecimal fromSeconds(BigDecimal t);

    // Converts a value in this unit into seconds.
    public abstract BigDecimal toSeconds(BigDecimal t);

    public static class YearUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 365 days of 86400 seconds: 365 × 86400 = 31536000.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31536000");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            // Division needs an explicit scale and rounding mode, because a quotient such as 1 /
            // 31536000 has no exact decimal expansion and BigDecimal.divide would otherwise throw
            // ArithmeticException.
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            // Exact product, so no rounding here; e.g. 2 × 31536000 = 63072000 seconds.
            return t.multiply(secondsPerUnit);
        }
    }

    public static class WeekUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 7 × 86400 = 604800.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("604800");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class TropicalYearUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * Unlike the calendar years, this factor has a fractional part, so whole-year inputs still
         * give fractional seconds.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31556925.19008");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class SiderealYearUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * multiply does not round, so toSeconds keeps every decimal of this fractional factor.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31558149.7635456");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class SecondUnitOfMeasure extends TimeUnitOfMeasure {
        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            // Seconds is the pivot, so both directions are identities and never round.
            return t;
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t;
        }
    }

    public static class MinuteUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * The factor comes from UnitConsts rather than a local literal.
         */
        private final BigDecimal secondsPerUnit = UnitConsts.SIXTY;

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class MillisecondUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * UnitConsts.MILLI is the factor, so fromSeconds divides a seconds value by it to count
         * milliseconds.
         */
        private final BigDecimal secondsPerUnit = UnitConsts.MILLI;

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class MilleniumUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 1000 Gregorian years: 1000 × 31556952 = 31556952000.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31556952000");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class MicrosecondUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * Like the millisecond unit, the factor is defined in UnitConsts.
         */
        private final BigDecimal secondsPerUnit = UnitConsts.MICRO;

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class LeapYearUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 366 × 86400 = 31622400, one day more than the 365-day year.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31622400");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class HourUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * Taken from UnitConsts like the minute factor.
         */
        private final BigDecimal secondsPerUnit = UnitConsts.SECONDS_PER_HOUR;

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class GregorianYearUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 365.2425 × 86400 = 31556952; the decade, century and millenium factors are 10, 100 and
         * 1000 times this.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("31556952");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            // e.g. 63113904 / 31556952 = 2 years, written at the scale from getScale().
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class FortnightUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 14 × 86400 = 1209600, twice the week factor.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("1209600");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class DecadeUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 10 × 31556952 = 315569520.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("315569520");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class DayUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 24 × 3600 = 86400; the week, fortnight and 365- and 366-day year factors are whole
         * multiples of it.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("86400");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            // e.g. 129600 / 86400 = 1.5 days.
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }

    public static class CenturyUnitOfMeasure extends TimeUnitOfMeasure {
        /**
         * 100 × 31556952 = 3155695200.
         */
        private final BigDecimal secondsPerUnit = new BigDecimal("3155695200");

        @Override
        public BigDecimal fromSeconds(BigDecimal t) {
            return t.divide(secondsPerUnit, getScale(), RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal t) {
            return t.multiply(secondsPerUnit);
        }
    }
}
