/*
 * One number of the expression: the typed digits with separate sign and percent flags, plus the
 * operator that follows it. priority and exactValue are filled in only by evaluation, and
 * appendDigit keeps the typed digits normalised.
 */
package com.soltavik.converter.calculator.expression;

import com.soltavik.converter.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Operand object takes operator, digits, and negative field,
 * making up a single operand of the calculator expression.
 */

@SuppressWarnings("serial")
public class Operand implements Serializable, Cloneable {

    /**
     * 0 means not scheduled; countPrecedence sets 1 and up.
     */
    private int priority = 0;
    private boolean negative = false;
    private boolean percent = false;
    private String digits = "";
    private Operator operator = Operator.NONE;
    /**
     * Null until a fold stores its result there, sign included.
     */
    private BigDecimal exactValue;

    /**
     * Removes last character of the specified string.
     * Null and empty strings are handled automatically.
     *
     * @param input String
     * @return input with last character trimmed
     */
    private String removeLastChar(String input) {
        // A whitespace-only string also yields "".
        if (input != null && !"".equals(input.trim())) {
            return input.substring(0, input.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * @return a cloned object
     */
    public Operand copy() {
        Operand copy;
        try {
            copy = (Operand) super.clone();
        } catch (CloneNotSupportedException e) {
            copy = new Operand();
        }
        return copy;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    /**
     * Examples: "0"+"5" gives "5", "0"+"." and ""+"." give "0.", "1.2"+"." stays "1.2", and
     * "12"+"3" gives "123".
     */
    public void appendDigit(String digit) {
        if ("0".equals(digits)) {
            if (".".equals(digit)) {
                digits = "0.";
            } else {
                digits = digit;
            }
        } else if ("".equals(digits) && ".".equals(digit)) {
            digits = "0.";
        } else if (".".equals(digit) && digits.contains(".")) {
            // ignore more than one period
        } else {
            digits += digit;
        }
    }

    public void setExactValue(BigDecimal value) {
        this.exactValue = value;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    public void deleteLastDigit() {
        digits = removeLastChar(digits);
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public String getDigits() {
        return digits;
    }

    public Operator getOperator() {
        return operator;
    }

    public BigDecimal getExactValue() {
        return exactValue;
    }

    public boolean hasOperator() {
        return Operator.NONE != operator;
    }

    public boolean isEmptyOperand() {
        // The percent flag is not checked; an operand with an operator is never empty.
        return Operator.NONE == operator && StringUtils.isEmpty(digits) && !negative;
    }

    public boolean isNegative() {
        return negative;
    }

    public boolean isPercent() {
        return percent;
    }
}
