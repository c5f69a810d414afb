/*
 * Holds one unit of measure within a Category and resolves its display text and converter on
 * demand. The name and symbol resource ids are looked up lazily from the category code and unit
 * code. The texts read through those ids are cached in fields on first use, so later locale
 * changes do not refresh them. The international symbol is read in an English configuration, and
 * getDisplayedSymbol picks it or the localized symbol according to a preference. The converter is
 * built once by reflection from unitClassName, scaled to decimalPrecision and given the factor;
 * custom units have their custom value reapplied as the factor on every request.
 */
package com.soltavik.converter.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import reflection.UnitOfMeasure;

/**
 * Đơn vị đo
 */

public class Unit implements Serializable, Cloneable {
    private static final String TAG = Unit.class.getSimpleName();

    // Unit properties
    private String code;
    private String name;
    private String symbol;
    private String internationalSymbol; //具体种类单位的英文缩写
    // Unit conversion and UI
    private String unitClassName; //具体单位的类名称
    private String factor; //单位乘数
    private ArrayList<Unit> subUnits;
    private String keypadLayoutName; // The name of the resource.
    private int keypadLayoutId; // The ID of the resource.
    // Metadata
    private Category category;
    private boolean custom = false;
    private String customValue;
    /**
     * Default -1 is what setUnitOfMeasure passes as the scale unless setDecimalPrecision runs
     * before the converter is first built; later changes do not reach a converter that already
     * exists.
     */
    private int decimalPrecision = -1;
    //是否为历史单位
    private boolean historicalUnit = false;
    private int logicalOrder;
    /**
     * -2 marks an id not yet resolved; getNameId replaces it on the first call, and setNameId can
     * preset it so that no lookup happens.
     */
    private int nameId = -2;
    private int position;
    /**
     * Same -2 convention as nameId, resolved by getSymbolId.
     */
    private int symbolId = -2;
    /**
     * Built lazily in getUnitOfMeasure and stays null until a reflection attempt succeeds.
     */
    private UnitOfMeasure unitOfMeasure = null;

    /**
     * On API 17 and later the symbol is read through a separate configuration context set to
     * English, which leaves the app's own resources untouched. Older versions instead switch the
     * shared Resources to English, read the string and switch back, so the original locale is
     * saved first and the two updateConfiguration calls must stay paired. In both cases
     * ThemeUtils.applyLanguage is then called on the same context.
     */
    private void populateInternationalSymbol(Context c) {
        String symbolString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration engLocaleConf = new Configuration(c.getResources().getConfiguration());
            engLocaleConf.setLocale(new Locale("en"));
            Context englishContext = c.createConfigurationContext(engLocaleConf);
            symbolString = englishContext.getText(getSymbolId()).toString();
        } else {
            final Resources resources = c.getResources();
            final Configuration configuration = resources.getConfiguration();
            Locale defaultLocale = configuration.locale;
            configuration.locale = new Locale("en");
            resources.updateConfiguration(configuration, null);

            symbolString = resources.getString(getSymbolId());
            configuration.locale = defaultLocale;
            resources.updateConfiguration(configuration, null);
        }
        setInternationalSymbol(symbolString);
        ThemeUtils.applyLanguage(c);
    }

    /**
     * Stores the converter and sets its scale from the current decimalPrecision; the argument must
     * be non-null, because setScale is called on it.
     */
    private void setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        this.unitOfMeasure.setScale(decimalPrecision);
    }

    /**
     * Shallow copy: the clone shares category, subUnits and any converter already built, so a
     * factor set through one copy's converter is seen by the other copy too.
     */
    @Override
    public Unit clone() {
        try {
            return (Unit) super.clone();
        } catch (CloneNotSupportedException e) {
            return new Unit();
        }
    }

    public Category getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getCustomValue() {
        return customValue;
    }

    public int getDecimalPrecision() {
        return decimalPrecision;
    }

    /**
     * Needs a category, because its custom flag is read first. Custom categories always show the
     * localized symbol; other categories use the international symbol only when the preference is
     * on. A symbol of "?" becomes the empty string, so "?" is never displayed.
     */
    public String getDisplayedSymbol(Context context) {
        boolean displayInternationalSymbol =
                !getCategory().isCustom()
                        && UnitValidator.getInstance().isUseInternationalSymbol(context);
        String symbol;
        if (displayInternationalSymbol) {
            symbol = getInternationalSymbol(context);
        } else {
            symbol = getSymbol(context);
        }
        //If we unable to show symbol, let return empty string
        if (symbol.equals("?")) {
            symbol = "";
        }
        return symbol;
    }

    public String getFactor() {
        return factor;
    }

    public String getInternationalSymbol() {
        return internationalSymbol;
    }

    /**
     * Resolves the English symbol only once; after that the cached field is returned, even when
     * the call passes a different context.
     */
    public String getInternationalSymbol(Context context) {
        if (internationalSymbol == null) {
            populateInternationalSymbol(context);
        }
        return internationalSymbol;
    }

    public int getKeypadLayoutId() {
        return keypadLayoutId;
    }

    public String getKeypadLayoutName() {
        return keypadLayoutName;
    }

    public int getLogicalOrder() {
        return logicalOrder;
    }

    public String getName() {
        return name;
    }

    /**
     * Caches the localized name on the first call; a name already set by setName is returned
     * without any resource lookup.
     */
    public String getName(Context context) {
        if (this.name == null) {
            this.name = context.getResources().getString(getNameId());
        }
        return this.name;
    }

    /**
     * Builds the lookup key from the category code and unit code joined by an underscore, so
     * category length and unit m give length_m. The category must be set before the first call.
     */
    public int getNameId() {
        if (nameId == -2) {
            this.nameId = ThemeUtils.getResId(
                    category.getCode() + "_" + code, ThemeUtils.ResourceKind.UNIT, ThemeUtils.ResourcePart.NAME);
        }
        return this.nameId;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<Unit> getSubUnits() {
        return subUnits;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Same caching as getName(Context), but for the symbol resource.
     */
    public String getSymbol(Context context) {
        if (this.symbol == null) {
            this.symbol = context.getResources().getString(getSymbolId());
        }
        return this.symbol;
    }

    public int getSymbolId() {
        if (symbolId == -2) {
            this.symbolId = ThemeUtils.getResId(
                    category.getCode() + "_" + code, ThemeUtils.ResourceKind.UNIT, ThemeUtils.ResourcePart.SYMBOL);

        }
        return this.symbolId;
    }

    public String getUnitClassName() {
        return unitClassName;
    }


    /**
     * Creates the converter by reflection from unitClassName using its no-argument constructor.
     * Any failure is swallowed and leaves the field null: null is returned, and the next call
     * tries again.
     */
    public UnitOfMeasure getUnitOfMeasure() {
        if (unitOfMeasure == null) {
            try {
                UnitOfMeasure unitOfMeasure = (UnitOfMeasure) Class.forName(unitClassName).newInstance();
                setUnitOfMeasure(unitOfMeasure);
            } catch (Exception ignored) {
            }

            // The factor string is trimmed and parsed as a BigDecimal, so " 0.001 " becomes 0.001.
            // This runs only in the call that built the converter, and not at all when
            // construction failed.
            if (unitOfMeasure != null && StringUtils.isNotEmpty(factor)) {
                unitOfMeasure.setFactor(new BigDecimal(factor.trim()));
            }
        }

        // For custom units the custom value replaces the factor on every call, even on a converter
        // that already existed, so a changed customValue takes effect at once; it must parse as a
        // BigDecimal.
        if (isCustom() && unitOfMeasure != null) {
            unitOfMeasure.setFactor(new BigDecimal(getCustomValue()));
        }

        return unitOfMeasure;
    }

    public boolean hasSubUnits() {
        return (subUnits != null) && !subUnits.isEmpty();
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isHistoricalUnit() {
        return historicalUnit;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }

    public void setDecimalPrecision(int decimalPrecision) {
        this.decimalPrecision = decimalPrecision;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setHistoricalUnit(boolean historicalUnit) {
        this.historicalUnit = historicalUnit;
    }

    public void setInternationalSymbol(String internationalSymbol) {
        this.internationalSymbol = internationalSymbol;
    }

    public void setKeypadLayoutId(int keypadLayoutId) {
        this.keypadLayoutId = keypadLayoutId;
    }

    public void setKeypadLayoutName(String keypadLayoutName) {
        this.keypadLayoutName = keypadLayoutName;
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubUnits(ArrayList<Unit> subUnits) {
        this.subUnits = subUnits;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public void setUnitClassName(String unitClassName) {
        this.unitClassName = unitClassName;
    }

    @Override
    public String toString() {
        return "Unit{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
