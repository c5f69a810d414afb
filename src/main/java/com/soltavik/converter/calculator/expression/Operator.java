/*
 * Binary operators and their display symbols; NONE, with an empty symbol, marks no following
 * operator.
 */
package com.soltavik.converter.calculator.expression;

public enum Operator {
    NONE(""), ADD("+"), MINUS("-"), MULTIPLY("×"), DIVIDE("÷");

    private String symbol;

    Operator(String symbolString) {
        this.symbol = symbolString;
    }

    public String getSymbol() {
        return symbol;
    }

}
