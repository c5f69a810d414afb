package com.soltavik.converter.calculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.soltavik.converter.calculator.expression.Operator;
import com.soltavik.converter.error.DivisionByZeroException;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressionCalculatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chainWithPercentFollowsPrecedence() {
        ExpressionCalculator calculator = new ExpressionCalculator();
        calculator.appendInput("2");
        calculator.appendOperator(Operator.ADD);
        calculator.appendInput("3");
        calculator.appendOperator(Operator.MULTIPLY);
        calculator.appendInput("4");
        assertEquals("14", calculator.getResult(context));
        calculator.reset();
        calculator.appendInput("200");
        calculator.appendOperator(Operator.ADD);
        calculator.appendInput("10");
        calculator.applyPercent();
        // 200 + 10% of 200
        assertEquals(0, new BigDecimal("220").compareTo(new BigDecimal(calculator.getResult(context))));
    }

    @Test(expected = DivisionByZeroException.class)
    public void divisionByZeroIsReported() {
        ExpressionCalculator calculator = new ExpressionCalculator();
        calculator.appendInput("5");
        calculator.appendOperator(Operator.DIVIDE);
        calculator.appendInput("0");
        calculator.getResult(context);
    }
}
