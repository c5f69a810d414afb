/*
 * Holds one recorded conversion: the category, an optional subcategory, source and target unit
 * codes, the entered source value, and two reserved strings that are parsed and saved but not
 * shown on cards. Equality and hashing use only the category, subcategory and the two unit codes.
 * The same conversion with a different value therefore counts as the same entry, which lets
 * HistoryManager.add move a repeat to the top instead of storing it twice.
 */
package com.soltavik.converter.records.history;

public class HistoryEntry {
    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;
    /**
     * Kept as the text that was entered; it is not part of equality.
     */
    private String sourceValue;
    private String subCategoryCode;
    private String reserved2;
    private String reserved3;

    public HistoryEntry() {
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getReserved3() {
        return reserved3;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(String subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    /**
     * A null field matches only null; sourceValue and the reserved fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryEntry that = (HistoryEntry) o;

        if (categoryCode != null ? !categoryCode.equals(that.categoryCode) : that.categoryCode != null)
            return false;
        if (subCategoryCode != null ? !subCategoryCode.equals(that.subCategoryCode) : that.subCategoryCode != null)
            return false;
        if (sourceUnitCode != null ? !sourceUnitCode.equals(that.sourceUnitCode) : that.sourceUnitCode != null)
            return false;
        return targetUnitCode != null ? targetUnitCode.equals(that.targetUnitCode) : that.targetUnitCode == null;

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, each folded in as 31 * result + hash, with null
        // counting as 0. With all four null the result goes 31, 961, 29791, 923521.
        int result = 1;
        result = 31 * result + (categoryCode != null ? categoryCode.hashCode() : 0);
        result = 31 * result + (sourceUnitCode != null ? sourceUnitCode.hashCode() : 0);
        result = 31 * result + (targetUnitCode != null ? targetUnitCode.hashCode() : 0);
        result = 31 * result + (subCategoryCode != null ? subCategoryCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The reserved fields are printed under the labels future2 and future3.
        return "HistoryEntity{" +
                "categoryCode='" + categoryCode + '\'' +
                ", future2='" + reserved2 + '\'' +
                ", future3='" + reserved3 + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", sourceValue='" + sourceValue + '\'' +
                ", subCategoryCode='" + subCategoryCode + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                '}';
    }
}
