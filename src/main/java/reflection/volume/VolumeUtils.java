package reflection.volume;

import android.content.Context;

import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

/**
 * Volume unit convert
 */
public class VolumeUtils {
	/**
	 * this method convert value from one unit to another unit
	 *
	 * @param value            value to convert
	 * @param fromUnitOfMeasure init unit
	 * @param toUnitOfMeasure  unit to convert to
	 * @return formatted value as another unit of measure, or empty if value is empty
	 */
	public static String convert(Context context, String value, VolumeUnitOfMeasure fromUnitOfMeasure, VolumeUnitOfMeasure toUnitOfMeasure) {
		// Empty input yields an empty string, not an exception.
		if (StringUtils.isEmpty(value)) {
			return "";
		} else if (!ResultFormatter.isNumeric(value)) {
			throw new ConversionException(-1);
		}
		BigDecimal inputValue = new BigDecimal(value);
		BigDecimal baseValue = fromUnitOfMeasure.convertToBase(inputValue);
		BigDecimal result = toUnitOfMeasure.convertFromBase(baseValue);
		// compareTo ignores scale, unlike equals, so 0, 0.00 and 0E-10 all take this branch and
		// are formatted as the single value BigDecimal.ZERO.
		if (BigDecimal.ZERO.compareTo(result) == 0) {
			return ResultFormatter.formatDecimal(context, BigDecimal.ZERO);
		}
		return ResultFormatter.formatDecimal(context, result);
	}

}
