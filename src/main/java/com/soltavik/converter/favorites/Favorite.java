/*
 * Value object for one saved conversion: category, sub-category, source unit and target unit
 * codes, plus free text label, tag and note. Equality and hashing use only the four codes, so the
 * text fields can change without changing which stored entry a favorite matches.
 */
package com.soltavik.converter.favorites;

import java.io.Serializable;

public class Favorite implements Serializable, Cloneable {
    private String categoryCode;
    /**
     * May be null or empty when the category has no sub-categories; equals treats two null values
     * as a match.
     */
    private String subCategoryCode;

    private String label;
    private String tag;
    private String note;
    private String sourceUnitCode;
    private String targetUnitCode;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Favorite f = (Favorite) o;

        if (categoryCode != null ? !categoryCode.equals(f.categoryCode) : f.categoryCode != null)
            return false;
        if (subCategoryCode != null ? !subCategoryCode.equals(f.subCategoryCode) : f.subCategoryCode != null)
            return false;
        if (sourceUnitCode != null ? !sourceUnitCode.equals(f.sourceUnitCode) : f.sourceUnitCode != null)
            return false;
        return targetUnitCode != null ? targetUnitCode.equals(f.targetUnitCode) : f.targetUnitCode == null;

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

    @Override
    public int hashCode() {
        int result = 31 + (categoryCode != null ? categoryCode.hashCode() : 0);
        result = 31 * result + (sourceUnitCode != null ? sourceUnitCode.hashCode() : 0);
        result = 31 * result + (targetUnitCode != null ? targetUnitCode.hashCode() : 0);
        result = 31 * result + (subCategoryCode != null ? subCategoryCode.hashCode() : 0);
        return result;
    }
}
