/*
 * Describes one conversion category: its display metadata, its own unit list and an optional list
 * of subcategories, each a Category with its own units. Unit lookups search either the top-level
 * units or, when a subcategory code is given and matches, only that subcategory's units. Both
 * lists start empty in the constructor. The setters replace them wholesale, storing the passed
 * list rather than a copy. The opening and closing brackets for unit symbols both follow the
 * square-bracket flag alone.
 */
package com.soltavik.converter.model;

import com.soltavik.converter.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 类别
 */

public class Category implements Serializable, Cloneable {
    private static final String TAG = Category.class.getSimpleName();

    private String code;
    private String title;
    private String group;
    private int groupId;
    private String groupTitle;
    private int selectedIconId;
    private int defaultIconAttrId;
    private String fragmentClassName;
    private boolean custom = false;

    /**
     * Children searched by getSubCategory and getUnit; setSubCategories may set this to null,
     * which the lookups and hasSubCategories treat the same as an empty list.
     */
    private ArrayList<Category> subCategories;
    // Units
    private ArrayList<Unit> units;
    private String defaultSourceUnitCode;
    private String defaultTargetUnitCode;
    // UI
    private boolean useSquareUnitBrackets;
    private boolean useRoundUnitBrackets;
    private String keypadLayoutName;
    // Values
    private int defaultDecimalPrecision = 0;
    private int defaultNonZeroDecimalPrecision = 0;
    private int nameId;
    private int hintId;
    private boolean displayGroupHeader = false;
    private int logicalOrder = 100;
    private int position;

    public Category() {
        this.subCategories = new ArrayList<>();
        this.units = new ArrayList<>();
    }

    /**
     * Appends without checking for duplicates; getUnit returns the first unit whose code matches,
     * so a later unit with the same code is never found. Needs the list to be non-null, so
     * setUnits must not have set it to null.
     */
    public void addUnit(Unit unit) {
        units.add(unit);
    }


    /**
     * Shallow copy through Object.clone: the copy shares the same subcategory and unit list
     * objects, so adding to one category's lists changes the other's. The fallback branch is not
     * reached in practice, because the class implements Cloneable.
     */
    @Override
    public Category clone() {
        try {
            return (Category) super.clone();
        } catch (CloneNotSupportedException e) {
            return new Category();
        }
    }


    public String getCode() {
        return code;
    }

    public int getDefaultDecimalPrecision() {
        return defaultDecimalPrecision;
    }

    public int getDefaultIconAttrId() {
        return defaultIconAttrId;
    }

    public int getDefaultNonZeroDecimalPrecision() {
        return defaultNonZeroDecimalPrecision;
    }

    public String getDefaultSourceUnitCode() {
        return defaultSourceUnitCode;
    }

    public String getDefaultTargetUnitCode() {
        return defaultTargetUnitCode;
    }

    public String getFragmentClassName() {
        return fragmentClassName;
    }

    public String getGroup() {
        return group;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public int getHintId() {
        return hintId;
    }

    public String getKeypadLayoutName() {
        return keypadLayoutName;
    }

    /**
     * Square bracket when useSquareUnitBrackets is set, otherwise a round one;
     * getRightBracketForSymbol mirrors this, so a symbol m is wrapped as [m] or (m).
     */
    public String getLeftBracketForSymbol() {
        return useSquareUnitBrackets ? "[" : "(";
    }

    public int getLogicalOrder() {
        return logicalOrder;
    }

    public int getNameId() {
        return nameId;
    }

    public int getPosition() {
        return position;
    }

    public String getRightBracketForSymbol() {
        return useSquareUnitBrackets ? "]" : ")";
    }

    public int getSelectedIconId() {
        return selectedIconId;
    }

    public List<Category> getSubCategories() {
        return this.subCategories;
    }

    /**
     * Linear scan that returns the first subcategory whose code equals the argument, or null when
     * there are no subcategories or none match; with duplicate codes the later entries are
     * unreachable.
     */
    public Category getSubCategory(String code) {
        if (subCategories == null || subCategories.isEmpty()) {
            return null;
        } else {
            for (Category subCategory : subCategories) {
                if (subCategory.getCode().equals(code)) {
                    return subCategory;
                }
            }
            return null;
        }
    }


    public String getTitle() {
        return title;
    }


    /**
     * Searches only the top-level units, because a null subcategory code never selects the
     * subcategory branch.
     */
    public Unit getUnit(String code) {
        return getUnit(code, null);
    }


    /**
     * The subcategory branch runs only when subcatCode is non-empty and names an existing
     * subcategory; then only that subcategory's units are searched, and a miss returns null.
     * Otherwise, including an unknown subcatCode, the top-level units are searched. For example,
     * getUnit("m", "x") with no subcategory x falls back to the top-level list.
     */
    public Unit getUnit(String code, String subcatCode) {
        if (StringUtils.isNotEmpty(subcatCode)
                && getSubCategory(subcatCode) != null) {
            if (getSubCategory(subcatCode).getUnits() != null) {
                for (Unit unit : getSubCategory(subcatCode).getUnits())
                    if (unit.getCode().equals(code))
                        return unit;
            }
            return null;
        } else {
            if (units != null) {
                for (Unit unit : units) {
                    if (unit.getCode().equals(code)) {
                        return unit;
                    }
                }
            }
            return null;
        }
    }

    public List<Unit> getUnits() {
        return units;
    }

    public boolean hasSubCategories() {
        return (subCategories != null) && !subCategories.isEmpty();
    }

    public boolean hasUnits() {
        return (units != null) && !units.isEmpty();
    }

    public boolean isCustom() {
        return custom;
    }


    public boolean isDisplayGroupHeader() {
        return displayGroupHeader;
    }

    public boolean isUseRoundUnitBrackets() {
        return useRoundUnitBrackets;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setDefaultDecimalPrecision(int defaultDecimalPrecision) {
        this.defaultDecimalPrecision = defaultDecimalPrecision;
    }

    public void setDefaultIconAttrId(int defaultIconAttrId) {
        this.defaultIconAttrId = defaultIconAttrId;
    }

    public void setDefaultNonZeroDecimalPrecision(int defaultNonZeroDecimalPrecision) {
        this.defaultNonZeroDecimalPrecision = defaultNonZeroDecimalPrecision;
    }

    public void setDefaultSourceUnitCode(String defaultSourceUnitCode) {
        this.defaultSourceUnitCode = defaultSourceUnitCode;
    }

    public void setDefaultTargetUnitCode(String defaultTargetUnitCode) {
        this.defaultTargetUnitCode = defaultTargetUnitCode;
    }

    public Category setDisplayGroupHeader(boolean displayGroupHeader) {
        this.displayGroupHeader = displayGroupHeader;
        return this;
    }

    public void setFragmentClassName(String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setHintId(int hintId) {
        this.hintId = hintId;
    }

    public void setKeypadLayoutName(String keypadLayoutName) {
        this.keypadLayoutName = keypadLayoutName;
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectedIconId(int selectedIconId) {
        this.selectedIconId = selectedIconId;
    }

    public void setSubCategories(ArrayList<Category> subCategories) {
        this.subCategories = subCategories;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    public void setUseRoundUnitBrackets(boolean useRoundUnitBrackets) {
        this.useRoundUnitBrackets = useRoundUnitBrackets;
    }

    public void setUseSquareUnitBrackets(boolean useSquareUnitBrackets) {
        this.useSquareUnitBrackets = useSquareUnitBrackets;
    }

    @Override
    public String toString() {
        return "Category{" +
                "code='" + code + '\'' +
                '}';
    }
}
