/*
 * Holds the operands being typed, each carrying the operator that follows it, so 12+3× is [12
 * ADD][3 MULTIPLY]. Editing methods act on the last operand, first adding a new one when the last
 * already has an operator. The pending flag marks a list that holds a computed result: the next
 * digit or decimal point clears it, while applyOperator keeps it and continues from the result.
 * copy gives the evaluator its own operands.
 */
package com.soltavik.converter.calculator.expression;

import com.soltavik.converter.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of operands count for current expression
 */
@SuppressWarnings("serial")
public class Expression implements Serializable, Cloneable {

    List<Operand> operands;
    private boolean pending = false;

    public Expression() {
        clearOperands();
    }

    private void ensureOperandAfterOperator() {
        Operator lastOperator = lastOperand().getOperator();
        if (lastOperator != Operator.NONE) {
            addOperand();
        }
    }

    private void resetIfPending() {
        if (pending) {
            pending = false;
            clearOperands();
        }
    }

    /**
     * Does not fail on an empty list: a fresh operand is added first.
     */
    private Operand lastOperand() {
        if (operands.isEmpty()) {
            addOperand();
        }
        return operands.get(operands.size() - 1);
    }

    private void clearOperands() {
        if (operands == null) {
            operands = new ArrayList<>();
        } else {
            operands.clear();
        }
    }

    public void addOperand() {
        if (operands == null) {
            operands = new ArrayList<>();
        }
        operands.add(new Operand());
    }

    public void appendDigits(String digit) {
        resetIfPending();
        ensureOperandAfterOperator();
        lastOperand().appendDigit(digit);
    }

    public void setOperands(List<Operand> operands) {
        this.operands = operands;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * An operand with an operator never counts as empty, so a second operator replaces the first:
     * 3× then + gives [3 ADD]. On a blank last operand nothing changes and false is returned.
     */
    public boolean applyOperator(Operator op) {
        boolean applied = false;
        if (!lastOperand().isEmptyOperand()) {
            pending = false;
            lastOperand().setOperator(op);
            applied = true;
        }
        return applied;
    }

    public void appendDecimalPoint() {
        resetIfPending();
        ensureOperandAfterOperator();
        lastOperand().appendDigit(".");
    }

    /**
     * A leading minus goes to the negative flag and is cut from the digits; pending is left as it
     * is.
     */
    public void setNumber(String number) {
        ensureOperandAfterOperator();
        if (number.startsWith("-")) {
            lastOperand().setDigits(number.substring(1));
            lastOperand().setNegative(true);
        } else {
            lastOperand().setDigits(number);
            lastOperand().setNegative(false);
        }
    }

    public void toggleSign() {
        if (getOperands().size() != 0) {
            ensureOperandAfterOperator();
            String digits = lastOperand().getDigits();
            if (!digits.isEmpty()) {
                lastOperand().setNegative(!(lastOperand().isNegative()));
            }
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Drops an empty operand left after an operator, but never the only operand.
     */
    public void removeTrailingOperator() {
        Operand last = lastOperand();
        if (last.isEmptyOperand() && getOperands().size() > 1) {
            getOperands().remove(getOperands().size() - 1);
        }
    }

    public void reset() {
        clearOperands();
    }

    /**
     * super.clone copies the list reference, so a new list of operand copies replaces it; Operand
     * fields are primitives, Strings, a BigDecimal and an enum.
     */
    public Expression copy() {
        Expression copy;
        try {
            copy = (Expression) super.clone();
        } catch (CloneNotSupportedException e) {
            copy = new Expression();
        }
        copy.setOperands(new ArrayList<Operand>());
        for (Operand operand : operands) {
            copy.getOperands().add(operand.copy());
        }
        return copy;
    }

    /**
     * Undoes the newest part of the last operand in this order: operator, percent mark, last
     * digit, then sign. A deletion that empties the digits also clears the minus.
     */
    public void backspace() {
        pending = false;
        // An empty operand after an operator goes first, so the backspace reaches the operator
        // before it.
        removeTrailingOperator();

        if (lastOperand().hasOperator()) {
            lastOperand().setOperator(Operator.NONE);
        } else if (lastOperand().isPercent()) {
            lastOperand().setPercent(false);
        } else if (lastOperand().getDigits().length() > 0) {
            lastOperand().deleteLastDigit();
            if (lastOperand().getDigits().isEmpty() && lastOperand().isNegative())
                lastOperand().setNegative(false);
        } else {
            if (lastOperand().isNegative())
                lastOperand().setNegative(false);
        }
    }

    public Operand getFirstOperand() {
        // May append an empty operand when the last one has an operator.
        ensureOperandAfterOperator();
        return getOperands().get(0);
    }

    public List<Operand> getOperands() {
        return operands;
    }

    public void applyPercent() {
        // Needs an earlier operand, since evaluation reads a percent against the operand before
        // it.
        if (getOperands().size() > 1) {
            ensureOperandAfterOperator();
            String digits = lastOperand().getDigits();
            if (!digits.isEmpty()) {
                lastOperand().setPercent(true);
            }
        }
    }

    @Override
    public String toString() {
        // Writes each operand as sign, digits, percent mark and operator symbol; NONE adds
        // nothing.
        String expressionText = "";
        for (Operand operand : getOperands()) {
            if (operand.isNegative()) {
                expressionText = expressionText + "-";
            }
            if (StringUtils.isNotEmpty(operand.getDigits())) {
                expressionText = expressionText + operand.getDigits();
            }
            if (operand.isPercent()) {
                expressionText = expressionText + "%";
            }
            expressionText = expressionText
                    + operand.getOperator().getSymbol();
        }
        return expressionText;
    }

}
