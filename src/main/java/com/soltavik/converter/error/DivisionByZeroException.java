/*
 * Conversion error subtype whose error code always stays zero.
 */
package com.soltavik.converter.error;

public class DivisionByZeroException extends ConversionException {
}
