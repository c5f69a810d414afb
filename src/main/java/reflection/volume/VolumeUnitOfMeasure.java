package reflection.volume;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import reflection.ResultFormatter;
import reflection.UnitOfMeasure;

/**
 * Volume unit convert
 */
public abstract class VolumeUnitOfMeasure extends UnitOfMeasure {
	/**
	 * The target must also be a VolumeUnitOfMeasure, or the cast below throws ClassCastException
	 * before the value is looked at.
	 */
	@Override
	public String convertAndFormat(Context context, String value, UnitOfMeasure unitOfMeasure) {
		VolumeUnitOfMeasure fromUOM = this;
		VolumeUnitOfMeasure toUOM = (VolumeUnitOfMeasure) unitOfMeasure;
		// Conversion always passes through cubic meters: this unit's convertToBase, then the target's
		// convertFromBase.
		return VolumeUtils.convert(context, value, fromUOM, toUOM);
	}

	/**
	 * @param input
	 *            input value
	 * @return true if input is a number
	 */
	@Override
	public boolean isNumeric(String input) {
		return ResultFormatter.isNumeric(input);
	}

	/**
	 * converts a value in cubic meters to this unit
	 *
	 * @param value
	 *            value in cubic meters
	 * @return value in this unit
	 */
	public abstract BigDecimal convertFromBase(BigDecimal value);

	/**
	 * converts a value in this unit to cubic meters
	 *
	 * @param value
	 *            value in this unit
	 * @return value in cubic meters
	 */
	public abstract BigDecimal convertToBase(BigDecimal value);

	/**
	 * 1 L is 1e-3 m³, so 2 L becomes 0.002 m³ and 0.5 m³ becomes 500 L. CubDecimeterUnitOfMeasure
	 * uses the same factor, so both give equal numbers.
	 */
	public static class LiterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-3");

		/**
		 * The explicit scale is required: for a factor such as 0.16365924 the quotient does not
		 * terminate, and divide without a scale would throw ArithmeticException. Results are
		 * rounded half up to getScale() digits, e.g. 0.005 at a scale of 2 becomes 0.01. Every
		 * subclass below follows this pattern.
		 */
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		/**
		 * Multiplication is exact and never rounds. The result's scale is the input scale plus the
		 * factor's, e.g. 2 (scale 0) times 1e-3 (scale 3) gives 0.002. Rounding therefore happens
		 * once per conversion, in the target's convertFromBase.
		 */
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * One thousandth of the Liter factor: 250 mL becomes 0.00025 m³, the Cup factor.
	 */
	public static class MilliliterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-6");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Ten liters: 3 daL becomes 0.03 m³.
	 */
	public static class DecaliterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-2");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}

	/**
	 * A hundred liters: 1 m³ becomes 10 hL.
	 */
	public static class HectoliterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-1");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * The FluidDram factor divided by 60, cut off after 26 decimal places. The repeating 3s are
	 * lost, so a value taken to the base and back can differ in its last digits.
	 */
	public static class MinimUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.00000005919388020833333333");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * One eighth of the FluidOunce factor: 0.0000284130625 / 8 = 0.0000035516328125, exactly.
	 */
	public static class FluidDramUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.0000035516328125");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * The Gallon factor divided by 160, or the Gill factor divided by 5: 0.00454609 / 160 =
	 * 0.0000284130625.
	 */
	public static class FluidOunceUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.0000284130625");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * The FluidDram factor divided by 3, cut off after 26 decimal places, so it carries the same
	 * truncation as the Minim factor.
	 */
	public static class FluidScrupleUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.00000118387760416666666666");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * One quarter of the Pint factor: 0.00056826125 / 4 = 0.0001420653125.
	 */
	public static class GillUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.0001420653125");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * The TeaspoonImp factor divided by 60, cut off after 24 decimal places.
	 */
	public static class DropImpUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.000000098656467013888888");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 100 times the Minim factor, cut off after 26 decimal places.
	 */
	public static class TeaspoonImpUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.00000591938802083333333333");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Five times the FluidDram factor: 5 × 0.0000035516328125 = 0.0000177581640625, exactly.
	 */
	public static class TablespoonImpUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.0000177581640625");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 0.00025 m³ is 250 mL, so 1 m³ becomes 4000 cups.
	 */
	public static class CupUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.00025");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * One eighth of the Gallon factor: 0.00454609 / 8 = 0.00056826125.
	 */
	public static class PintUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.00056826125");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * One quarter of the Gallon factor: 0.00454609 / 4 = 0.0011365225.
	 */
	public static class QuartUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.0011365225");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 36 times the Gallon factor: 36 × 0.00454609 = 0.16365924.
	 */
	public static class BarrelImpUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.16365924");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Eight times the Gallon factor: 8 × 0.00454609 = 0.03636872.
	 */
	public static class BushelUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.03636872");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * One sixteenth of the USPint factor: 473.176473e-6 / 16 = 2.95735295625e-5. It differs from
	 * the FluidOunceUnitOfMeasure factor.
	 */
	public static class USFluidOunceUOM extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("2.95735295625e-5");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Written with an exponent, the factor is 0.000473176473 with scale 12, and that scale adds to
	 * every convertToBase product.
	 */
	public static class USPintUOM extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("473.176473e-6");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Three times the TeaspoonMetr factor. 1 m³ becomes 66666.67 at a scale of 2, rounded half up.
	 */
	public static class TablespoonMetrUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("15e-6");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 5e-6 m³, so 1 L (0.001 m³) becomes 200.
	 */
	public static class TeaspoonMetrUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("5e-6");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 42 times the GallonUSLiq factor. 1 m³ becomes 6.29 at a scale of 2.
	 */
	public static class BarrelPetrUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.158987294928");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Four times the Gallon factor: 4 × 4.54609e-3 = 18.18436e-3.
	 */
	public static class BucketUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("18.18436e-3");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 1 m³ becomes 227.02 at a scale of 2.
	 */
	public static class GallonUSDryUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.00440488377086");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Eight times the USPint factor: 8 × 473.176473e-6 = 0.003785411784.
	 */
	public static class GallonUSLiqUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.003785411784");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * The Pint, Quart, Gill, FluidOunce, Peck, Bucket, Bushel and BarrelImp factors are exact
	 * multiples or fractions of this one, so they must change together.
	 */
	public static class GallonUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("4.54609e-3");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Twice the Gallon factor: 2 × 4.54609e-3 = 9.09218e-3.
	 */
	public static class PeckUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("9.09218e-3");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 5e-8 m³, so 1 mL (1e-6 m³) becomes 20.
	 */
	public static class DropMetricUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("5e-8");

		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Same factor as LiterUnitOfMeasure.
	 */
	public static class CubDecimeterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-3");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 1728 times the CubInch factor: 1728 × 16387.064e-9 = 28.316846592e-3.
	 */
	public static class CubFootUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("28.316846592e-3");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * This is the base unit itself. Unlike every other unit, its convertFromBase applies no getScale()
	 * rounding. A result in cubic meters keeps the full scale of the source product, e.g. 1 in³
	 * gives 0.000016387064.
	 */
	public static class CubMeterUnitOfMeasure extends VolumeUnitOfMeasure {
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value;
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {

			return value;
		}

	}
	/**
	 * Same factor as MilliliterUnitOfMeasure.
	 */
	public static class CubCentimeterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-6");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 16387.064e-9 is 0.000016387064 with scale 12.
	 */
	public static class CubInchUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("16387.064e-9");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * Dividing by 1e9 sends small inputs to zero: 1 m³ becomes 0.00 at a scale of 2.
	 */
	public static class CubKilometerUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1000000000");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 5280³ times the CubFoot factor: 147197952000 × 0.028316846592 = 4168181825.440579584.
	 */
	public static class CubMileUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("4168181825.440579584");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}

	/**
	 * 1 mm³ in km³ is 1e-18 before rounding, which any small getScale() turns into zero.
	 */
	public static class CubMillimeterUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("1e-9");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
	/**
	 * 27 times the CubFoot factor: 27 × 28.316846592e-3 = 0.764554857984.
	 */
	public static class CubYardUnitOfMeasure extends VolumeUnitOfMeasure {
		/**
		 * {@code factor} is a multiply value used to convert from this unit to cubic meter
		 */
		private final BigDecimal factor = new BigDecimal("0.764554857984");
		@Override
		public BigDecimal convertFromBase(BigDecimal value) {
			return value.divide(factor, getScale(), RoundingMode.HALF_UP);
		}
		@Override
		public BigDecimal convertToBase(BigDecimal value) {
			return value.multiply(factor);
		}

	}
}
