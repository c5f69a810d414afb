/*
 * Evaluates the typed expression only when "=" is pressed and shows it as a plain decimal without
 * trailing zeros: "2*3" gives 6, "1/4" gives 0.25.
 */
package com.xlythe.calculator.material;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.math.BigDecimal;

/**
 * Stand-in for an outside calculator app that no registry serves: an expression field, "=" and
 * the result, computed by exp4j; a malformed expression shows "Error".
 */
public class CalculatorActivity extends Activity {
    private EditText input;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setId(android.R.id.input);
        input.setSingleLine(true);
        Button equals = new Button(this);
        equals.setId(android.R.id.button1);
        equals.setText("=");
        result = new TextView(this);
        result.setId(android.R.id.text1);
        result.setTextSize(32);
        layout.addView(input);
        layout.addView(equals);
        layout.addView(result);
        setContentView(layout);
        equals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result.setText(evaluate(input.getText().toString()));
            }
        });
    }

    private static String evaluate(String expression) {
        try {
            double value = new ExpressionBuilder(expression).build().evaluate();
            return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        } catch (IllegalArgumentException | ArithmeticException e) {
            // also NaN and infinity, which BigDecimal refuses
            return "Error";
        }
    }
}
