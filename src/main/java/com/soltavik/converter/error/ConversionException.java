/*
 * Unchecked conversion error that carries an integer error code, which stays zero when the
 * no-argument constructor is used.
 */
package com.soltavik.converter.error;

/**
 * Convert error
 */

public class ConversionException extends RuntimeException {
    private int errorCode;

    public ConversionException() {
        super();
    }

    public ConversionException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
