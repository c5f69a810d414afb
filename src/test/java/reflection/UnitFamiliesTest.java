/*
 * Tests unit families by direct conversion through convertAndFormat, each against a value fixed by
 * a unit's definition. convert sets the target's scale before converting. assertConverts compares
 * numerically, so "16" and "16.0000" count as equal. The other tests assert exact strings, so they
 * also fix how many zeros are printed, and they check that invalid input raises
 * ConversionException with its error code.
 */
package reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.registry.CategoryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import reflection.angle.AngleUnitOfMeasure;
import reflection.angularspeed.AngularSpeedUnitOfMeasure;
import reflection.area.AreaUnitOfMeasure;
import reflection.force.ForceUnitOfMeasure;
import reflection.fuel.FuelUnitOfMeasure;
import reflection.illuminance.IlluminanceUnitOfMeasure;
import reflection.length.LengthUOM;
import reflection.luminance.LuminanceUnitOfMeasure;
import reflection.magnetism.MagneticFieldUnitOfMeasure;
import reflection.metrics.MetricsUOM;
import reflection.mineralization.MineralizationUnitOfMeasure;
import reflection.numbers.NumbersUnitOfMeasure;
import reflection.power.PowerUnitOfMeasure;
import reflection.pressure.PressureUnitOfMeasure;
import reflection.radiation.RadiationUOM;
import reflection.radioactivity.RadioactivityUnitOfMeasure;
import reflection.speed.SpeedUnitOfMeasure;
import reflection.temperature.CelsiusUnitOfMeasure;
import reflection.temperature.FahrenheitUnitOfMeasure;
import reflection.temperature.KelvinUnitOfMeasure;

/** Each unit family converts through its base unit, with the sizes its units are defined by. */
@RunWith(RobolectricTestRunner.class)
public class UnitFamiliesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String convert(UnitOfMeasure from, UnitOfMeasure to, int scale, String value) {
        // The scale is set on the target unit object, so that instance keeps it for later calls.
        to.setScale(scale);
        return from.convertAndFormat(context, value, to);
    }

    private void assertConverts(String expected, UnitOfMeasure from, String value, UnitOfMeasure to) {
        String result = convert(from, to, 4, value);
        // compareTo ignores the scale, unlike equals. The message shows the expected and actual
        // values side by side.
        assertEquals(expected + " <> " + result, 0, new BigDecimal(expected).compareTo(new BigDecimal(result)));
    }

    @Test
    public void eachFamilyConvertsAKnownValue() {
        // One arshin is 16 vershoks.
        assertConverts("16", new LengthUOM.ArshinUOM(), "1", new LengthUOM.VershokUOM());
        // An acre is 4046.8564224 m², which is 4046.8564 at four decimals.
        assertConverts("4046.8564", new AreaUnitOfMeasure.AcreUOM(), "1", new AreaUnitOfMeasure.SquareMeterUOM());
        assertConverts("1.852", new SpeedUnitOfMeasure.KnotUOM(), "1", new SpeedUnitOfMeasure.KilometerPerHourUOM());
        assertConverts("735.4988", new PowerUnitOfMeasure.HorsepowerMetricUOM(), "1", new PowerUnitOfMeasure.WattUOM());
        assertConverts("101325", new PressureUnitOfMeasure.AtmosphereUOM(), "1", new PressureUnitOfMeasure.PascalUOM());
        // One curie is 3.7 × 10¹⁰ Bq, which is 37 GBq.
        assertConverts("37", new RadioactivityUnitOfMeasure.CurieUOM(), "1", new RadioactivityUnitOfMeasure.GigabecquerelUOM());
        assertConverts("60", new AngularSpeedUnitOfMeasure.RevolutionPerSecondUOM(), "1", new AngularSpeedUnitOfMeasure.RevolutionPerMinuteUOM());
        assertConverts("10000", new IlluminanceUnitOfMeasure.PhotUOM(), "1", new IlluminanceUnitOfMeasure.LuxUOM());
        assertConverts("10000", new LuminanceUnitOfMeasure.StilbUOM(), "1", new LuminanceUnitOfMeasure.CandelaPerSquareMeterUOM());
        assertConverts("10000", new MagneticFieldUnitOfMeasure.TeslaUOM(), "1", new MagneticFieldUnitOfMeasure.GaussUOM());
        assertConverts("1000", new MineralizationUnitOfMeasure.GramPerLiterUOM(), "1", new MineralizationUnitOfMeasure.MilligramPerLiterUOM());
        // Kilo is 10³ and milli is 10⁻³, so their ratio is 10⁶.
        assertConverts("1000000", new MetricsUOM.KiloUOM(), "1", new MetricsUOM.MilliUOM());
        // one class for every unit, told its size by the category's data
        RadiationUOM gray = new RadiationUOM();
        RadiationUOM rad = new RadiationUOM();
        // Gray is left at its default size and rad is given 0.01 of the base, so 1 gray reads 1 /
        // 0.01 = 100 rad.
        rad.setFactor(new BigDecimal("0.01"));
        assertConverts("100", gray, "1", rad);
    }

    @Test
    public void frequencyUnitsConvertThroughHertz() {
        // These units come from the repository's category data, not from classes built here.
        Category frequency = CategoryRepository.getInstance(context).findSortedCategory("frequency");
        UnitOfMeasure hertz = frequency.getUnit("hertz").getUnitOfMeasure();
        // 5 kHz is 5000 Hz, and 1 Hz is 60 cycles per minute.
        assertConverts("5000", frequency.getUnit("kilohertz").getUnitOfMeasure(), "5", hertz);
        assertConverts("60", hertz, "1", frequency.getUnit("cyclePerMinute").getUnitOfMeasure());
    }

    @Test
    public void anInvalidRomanNumeralIsRefused() {
        try {
            // IIII is not a valid Roman numeral, so the conversion must throw before any result is
            // formatted.
            convert(new NumbersUnitOfMeasure.RomanNumeralUOM(), new NumbersUnitOfMeasure.DecimalUOM(), 4, "IIII");
            fail();
        } catch (ConversionException e) {
            // Error code -1 is also what non-numeric temperature input gives below.
            assertEquals(-1, e.getErrorCode());
        }
    }

    @Test
    public void temperatureRefusesBelowAbsoluteZero() {
        // 100 × 9 / 5 + 32 = 212. The regex strips the zero decimals that the scale adds.
        assertEquals("212", convert(new CelsiusUnitOfMeasure(), new FahrenheitUnitOfMeasure(), 4, "100").replaceAll("\\.0+$", ""));
        try {
            convert(new KelvinUnitOfMeasure(), new CelsiusUnitOfMeasure(), 4, "-1");
            fail();
        } catch (ConversionException e) {
            // -1 K lies below absolute zero and is refused with code -3.
            assertEquals(-3, e.getErrorCode());
        }
        try {
            convert(new CelsiusUnitOfMeasure(), new KelvinUnitOfMeasure(), 4, "abc");
            fail();
        } catch (ConversionException e) {
            assertEquals(-1, e.getErrorCode());
        }
    }

    @Test
    public void fuelPer100UnitsAreReciprocal() {
        // 100 / 20 = 5. The exact strings fix that this direction prints four decimals and the
        // reverse direction prints none.
        assertEquals("5.0000", convert(new FuelUnitOfMeasure.KmPerLiterUOM(), new FuelUnitOfMeasure.LiterPer100KmUOM(), 4, "20"));
        assertEquals("20", convert(new FuelUnitOfMeasure.LiterPer100KmUOM(), new FuelUnitOfMeasure.KmPerLiterUOM(), 4, "5"));
    }

    @Test
    public void gradianAndStheneHaveTheirDefinedSizes() {
        // One gradian is 1/400 of a turn, 360 / 400 = 0.9°, and one sthène is 1000 N.
        assertEquals("0.9000", convert(new AngleUnitOfMeasure.GradianUnitOfMeasure(), new AngleUnitOfMeasure.DegreeUnitOfMeasure(), 4, "1"));
        assertEquals("1000", convert(new ForceUnitOfMeasure.StheneUOM(), new ForceUnitOfMeasure.NewtonUOM(), 4, "1"));
    }
}
