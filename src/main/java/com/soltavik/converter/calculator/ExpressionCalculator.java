/*
 * Keeps an arithmetic expression that is edited one key at a time and evaluates it with
 * BigDecimal, doing × and ÷ before + and −. Each input method forwards to the Expression and sets
 * dirty. getDisplay reuses cachedResult until the next edit, while getResult evaluates and then
 * replaces the expression with its result, marked pending. Evaluation works on a copy:
 * countPrecedence numbers the operators in the order they must run, and evaluate folds the operand
 * holding each number with the operand after it through applyOperation until one operand is left.
 */
package com.soltavik.converter.calculator;

import android.content.Context;

import com.soltavik.converter.error.DivisionByZeroException;
import com.soltavik.converter.calculator.expression.Expression;
import com.soltavik.converter.calculator.expression.Operand;
import com.soltavik.converter.calculator.expression.Operator;
import com.soltavik.converter.util.StringUtils;

import java.math.BigDecimal;

import reflection.ResultFormatter;

/**
 * Stateful calculator parsing {@link Expression} objects.
 */
public class ExpressionCalculator {

    private BigDecimal percentDivisor = new BigDecimal("100");

    private Expression expression;
    /**
     * True whenever the expression has changed since getDisplay last evaluated it; every mutator
     * sets it.
     */
    private boolean dirty;
    private String cachedResult;

    public ExpressionCalculator() {
        this.dirty = true;
        this.expression = new Expression();
    }


    /**
     * Folds two neighbouring operands; op1 carries the operator that sits between them. The result
     * takes op2's operator and priority, so it stays linked to whatever followed op2.
     */
    private Operand applyOperation(Operand op1, Operand op2) {

        Operand result = new Operand();

        BigDecimal operand1;
        // An exactValue exists only on an earlier fold's result and already holds its sign, and
        // that result's negative flag is false, so it is not negated twice; otherwise the typed
        // digits are parsed.
        if (op1.getExactValue() == null) {
            operand1 = new BigDecimal(op1.getDigits());
        } else {
            operand1 = op1.getExactValue();
        }

        BigDecimal operand2;
        if (op2.getExactValue() == null) {
            operand2 = new BigDecimal(op2.getDigits());
        } else {
            operand2 = op2.getExactValue();
        }

        if (op1.isNegative()) {
            operand1 = operand1.negate();
        }
        // A percent after × or ÷ is a plain fraction: 50×20% = 50×0.2 = 10. After + or − it is
        // that share of the signed operand1: 200+10% = 200+20 = 220 and -200+10% = -220. op2's
        // negative flag is applied after it.
        if (op2.isPercent()) {
            if (Operator.MULTIPLY == op1.getOperator() || Operator.DIVIDE == op1.getOperator()) {
                operand2 = operand2.divide(percentDivisor, 20, BigDecimal.ROUND_HALF_UP);
            } else {
                operand2 = operand2.multiply(operand1).divide(percentDivisor, 20, BigDecimal.ROUND_HALF_UP);
            }
        }

        if (op2.isNegative()) {
            operand2 = operand2.negate();
        }

        switch (op1.getOperator()) {
            case ADD:
                result.setExactValue(operand1.add(operand2));
                break;
            case MINUS:
                result.setExactValue(operand1.subtract(operand2));
                break;
            case MULTIPLY:
                result.setExactValue(operand1.multiply(operand2));
                break;
            case DIVIDE:
                // Quotients keep 20 decimals rounded half-up; a zero divisor makes BigDecimal
                // throw ArithmeticException, which is rethrown as DivisionByZeroException.
                try {
                    result.setExactValue(operand1.divide(operand2, 20,
                            BigDecimal.ROUND_HALF_UP));
                } catch (ArithmeticException e) {
                    throw new DivisionByZeroException();
                }
                break;
        }

        result.setOperator(op2.getOperator());
        result.setPriority(op2.getPriority());

        return result;
    }

    private String evaluate(Context context, boolean applyToExpression) {
        if (expression == null)
            return "";

        // Runs on the live expression, not the copy, so even a display refresh drops an empty
        // operand typed after an operator.
        expression.removeTrailingOperator();
        if (expression.getOperands().isEmpty())
            return "";

        if (expression.getOperands().size() == 1) {
            Operand operand = expression.getOperands().get(0);
            if (operand.isNegative()) {
                return "-" +
                        expression.getOperands().get(0).getDigits();
            } else {
                return expression.getOperands().get(0).getDigits();
            }
        }

        Expression copy = expression.copy();
        prepareForEvaluation(copy);

        /* Calculate any operations depending on precedence */
        int precedence = countPrecedence(copy);
        // Each priority number belongs to one operand, so each pass folds exactly one pair. For
        // 2+3×4, 3 gets priority 1 and 2 gets 2; pass 1 makes [2+][12], and pass 2 makes [14].
        for (int i = 1; i <= precedence; i++) {
            for (int j = 0; j < copy.getOperands().size(); j++) {
                // j+1 always exists, because prepareForEvaluation leaves the last operand without
                // an operator and so without a priority.
                if (i == copy.getOperands().get(j).getPriority()) {
                    // After the result is inserted at j, the two folded operands sit at j+1 and
                    // j+2, so removing j+1 twice deletes both; the break ends the pass because the
                    // indices have shifted.
                    Operand result = applyOperation(copy.getOperands().get(j),
                            copy.getOperands().get(j + 1));
                    // add the result and remove the operands and the operator
                    copy.getOperands().add(j, result);
                    copy.getOperands().remove(j + 1);
                    copy.getOperands().remove(j + 1);
                    break;
                }
            }
        }

        // On the display path, BigDecimal.equals also compares scale, so only a zero of scale 0,
        // such as 2−2 gives, returns "0" directly.
        if (!applyToExpression) {
            /* set the result of operation */
            if (BigDecimal.ZERO.equals(copy.getFirstOperand()
                    .getExactValue())) {
                return "0";
            } else {
                return ResultFormatter.formatDecimal(context, copy.getFirstOperand()
                        .getExactValue());
            }
        } else {
            expression.reset();
            // Without the 20 decimals a division keeps, so 12÷4 reads 3.
            expression.setNumber(ResultFormatter.formatDecimal(context,
                    copy.getFirstOperand().getExactValue().stripTrailingZeros()));
            // Pending makes the next digit or point start a new number, while an operator
            // continues from the result.
            expression.setPending(true);

            return expression.getFirstOperand().getDigits();
        }
    }

    /**
     * Clears the last operand's operator, drops an empty trailing operand, then clears the
     * operator of the new last one, so the final operand never has an operator.
     */
    private void prepareForEvaluation(Expression copy) {
        copy.applyOperator(Operator.NONE);
        copy.removeTrailingOperator();
        copy.applyOperator(Operator.NONE);
    }

    /**
     * Numbers the × and ÷ operators left to right from 1, then the + and − operators, continuing
     * the count, and returns the total. For 8÷4×2−1, ÷ gets 1, × gets 2 and − gets 3, so the
     * division runs first.
     */
    private int countPrecedence(Expression copy) {
        int precedence = 0;

        for (Operand operand : copy.getOperands()) {
            operand.setPriority(0);
        }

        /* precedence for division and multiplication */
        for (Operand operand : copy.getOperands()) {
            if (Operator.MULTIPLY == operand.getOperator()
                    || Operator.DIVIDE == operand.getOperator()) {
                precedence++;
                operand.setPriority(precedence);
            }
        }

        /* precedence for subtraction and addition */
        for (Operand operand : copy.getOperands()) {
            if (Operator.ADD == operand.getOperator()
                    || Operator.MINUS == operand.getOperator()) {
                precedence++;
                operand.setPriority(precedence);
            }
        }

        return precedence;
    }

    private String getFormattedValue(Context context) {
        return evaluate(context, false);
    }

    private Expression getExpression() {
        return expression;
    }

    public String getResult(Context context) {
        return evaluate(context, true);
    }

    public void appendDecimalPoint() {
        dirty = true;
        getExpression().appendDecimalPoint();
    }

    public void appendOperator(Operator operator) {
        dirty = true;
        getExpression().applyOperator(operator);
    }

    public void appendInput(String value) {
        dirty = true;
        getExpression().appendDigits(value);
    }

    public void toggleSign() {
        dirty = true;
        getExpression().toggleSign();
    }

    /**
     * Recomputes when an edit happened or the cache is null or empty; an empty expression yields
     * "" and so is evaluated again on every call.
     */
    public String getDisplay(Context context) {
        if (dirty || StringUtils.isNullOrEmpty(cachedResult)) {
            cachedResult = getFormattedValue(context);
            dirty = false;
        }
        return cachedResult;
    }

    /**
     * Null becomes "" because Expression.setNumber calls startsWith on its argument.
     */
    public void setNumber(String number) {
        dirty = true;
        if (StringUtils.isNullOrEmpty(number))
            getExpression().setNumber("");
        else
            getExpression().setNumber(number);
    }

    public void reset() {
        dirty = true;
        getExpression().reset();
    }

    public void deleteLast() {
        dirty = true;
        getExpression().backspace();
    }

    public String getExpressionText() {
        return getExpression().toString();
    }

    public void applyPercent() {
        dirty = true;
        getExpression().applyPercent();
    }
}
