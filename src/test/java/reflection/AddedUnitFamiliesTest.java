package reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import reflection.angularspeed.AngularSpeedUnitOfMeasure;
import reflection.area.AreaUnitOfMeasure;
import reflection.illuminance.IlluminanceUnitOfMeasure;
import reflection.kinematicviscosity.KinematicViscosityUOM;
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

/** One known value for each family issue 3 added. */
@RunWith(RobolectricTestRunner.class)
public class AddedUnitFamiliesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void assertConverts(String expected, UnitOfMeasure from, String value, UnitOfMeasure to) {
        to.setScale(4);
        String result = from.convertAndFormat(context, value, to);
        assertEquals(expected + " <> " + result, 0, new BigDecimal(expected).compareTo(new BigDecimal(result)));
    }

    private static UnitOfMeasure withFactor(UnitOfMeasure unit, String factor) {
        unit.setFactor(new BigDecimal(factor));
        return unit;
    }

    @Test
    public void knownValues() {
        assertConverts("1609.344", new LengthUOM.MileUOM(), "1", new LengthUOM.MeterUOM());
        assertConverts("16", new LengthUOM.ArshinUOM(), "1", new LengthUOM.VershokUOM());
        assertConverts("4046.8564", new AreaUnitOfMeasure.AcreUOM(), "1", new AreaUnitOfMeasure.SquareMeterUOM());
        assertConverts("1.852", new SpeedUnitOfMeasure.KnotUOM(), "1", new SpeedUnitOfMeasure.KilometerPerHourUOM());
        assertConverts("735.4988", new PowerUnitOfMeasure.HorsepowerMetricUOM(), "1", new PowerUnitOfMeasure.WattUOM());
        assertConverts("101325", new PressureUnitOfMeasure.AtmosphereUOM(), "1", new PressureUnitOfMeasure.PascalUOM());
        assertConverts("37", new RadioactivityUnitOfMeasure.CurieUOM(), "1", new RadioactivityUnitOfMeasure.GigabecquerelUOM());
        assertConverts("60", new AngularSpeedUnitOfMeasure.RevolutionPerSecondUOM(), "1", new AngularSpeedUnitOfMeasure.RevolutionPerMinuteUOM());
        assertConverts("10000", new IlluminanceUnitOfMeasure.PhotUOM(), "1", new IlluminanceUnitOfMeasure.LuxUOM());
        assertConverts("10000", new LuminanceUnitOfMeasure.StilbUOM(), "1", new LuminanceUnitOfMeasure.CandelaPerSquareMeterUOM());
        assertConverts("10000", new MagneticFieldUnitOfMeasure.TeslaUOM(), "1", new MagneticFieldUnitOfMeasure.GaussUOM());
        assertConverts("1000", new MineralizationUnitOfMeasure.GramPerLiterUOM(), "1", new MineralizationUnitOfMeasure.MilligramPerLiterUOM());
        assertConverts("1000000", new MetricsUOM.KiloUOM(), "1", new MetricsUOM.MilliUOM());
        assertConverts("100", withFactor(new RadiationUOM(), "1"), "1", withFactor(new RadiationUOM(), "0.01"));
        assertConverts("100", withFactor(new KinematicViscosityUOM(), "0.0001"), "1", withFactor(new KinematicViscosityUOM(), "0.000001"));
    }

    @Test
    public void numbersConvertBetweenBasesAndRomanNumerals() {
        UnitOfMeasure roman = new NumbersUnitOfMeasure.RomanNumeralUOM();
        UnitOfMeasure decimal = new NumbersUnitOfMeasure.DecimalUOM();
        assertEquals("14", roman.convertAndFormat(context, "XIV", decimal));
        assertEquals("XIV", decimal.convertAndFormat(context, "14", roman));
        assertEquals("MCMXCIV", decimal.convertAndFormat(context, "1994", roman));
        assertEquals("255", new NumbersUnitOfMeasure.HexadecimalUOM().convertAndFormat(context, "FF", decimal));
        assertRefused(-1, roman, "IIII", decimal);
        assertRefused(-201, decimal, "4000", roman);
    }

    private void assertRefused(int code, UnitOfMeasure from, String value, UnitOfMeasure to) {
        try {
            from.convertAndFormat(context, value, to);
            fail(value);
        } catch (ConversionException e) {
            assertEquals(code, e.getErrorCode());
        }
    }
}
