package com.soltavik.converter.custom;

/**
 * Describes the conversion mode (editing or creating a new conversion).
 */
public enum ConversionMode {
    CREATE, EDIT;

    /**
     * Returns true if the mode adds a new item, false otherwise.
     *
     * @return true if new item should be added, false otherwise
     */
    public boolean isCreate() {
        // Enum equals compares identity, so only CREATE returns true.
        return equals(CREATE);
    }
}
