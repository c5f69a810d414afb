package reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.soltavik.converter.error.ConversionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reflection.angle.AngleUnitOfMeasure;
import reflection.force.ForceUnitOfMeasure;
import reflection.fuel.FuelUnitOfMeasure;
import reflection.temperature.CelsiusUnitOfMeasure;
import reflection.temperature.FahrenheitUnitOfMeasure;
import reflection.temperature.KelvinUnitOfMeasure;
import reflection.weight.WeightUnitOfMeasure;

@RunWith(RobolectricTestRunner.class)
public class UnitFamiliesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String convert(UnitOfMeasure from, UnitOfMeasure to, int scale, String value) {
        to.setScale(scale);
        return from.convertAndFormat(context, value, to);
    }

    @Test
    public void weightConvertsBothWays() {
        assertEquals("907.18474", convert(new WeightUnitOfMeasure.PoundUOM(), new WeightUnitOfMeasure.GramUOM(), 4, "2"));
        assertEquals("0.9072", convert(new WeightUnitOfMeasure.PoundUOM(), new WeightUnitOfMeasure.KilogramUOM(), 4, "2"));
        assertEquals("2.0000", convert(new WeightUnitOfMeasure.GramUOM(), new WeightUnitOfMeasure.PoundUOM(), 4, "907.18474"));
        assertEquals("", convert(new WeightUnitOfMeasure.PoundUOM(), new WeightUnitOfMeasure.GramUOM(), 4, ""));
    }

    @Test
    public void temperatureRefusesBelowAbsoluteZero() {
        assertEquals("212", convert(new CelsiusUnitOfMeasure(), new FahrenheitUnitOfMeasure(), 4, "100").replaceAll("\\.0+$", ""));
        try {
            convert(new KelvinUnitOfMeasure(), new CelsiusUnitOfMeasure(), 4, "-1");
            fail();
        } catch (ConversionException e) {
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
        assertEquals("5.0000", convert(new FuelUnitOfMeasure.KmPerLiterUOM(), new FuelUnitOfMeasure.LiterPer100KmUOM(), 4, "20"));
        assertEquals("20", convert(new FuelUnitOfMeasure.LiterPer100KmUOM(), new FuelUnitOfMeasure.KmPerLiterUOM(), 4, "5"));
    }

    @Test
    public void gradianAndStheneHaveTheirDefinedSizes() {
        assertEquals("0.9000", convert(new AngleUnitOfMeasure.GradianUnitOfMeasure(), new AngleUnitOfMeasure.DegreeUnitOfMeasure(), 4, "1"));
        assertEquals("1000", convert(new ForceUnitOfMeasure.StheneUOM(), new ForceUnitOfMeasure.NewtonUOM(), 4, "1"));
    }
}
