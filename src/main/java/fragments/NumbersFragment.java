/*
 * Converts numbers between numeral units, Roman numerals included, and keeps the Roman numeral
 * buttons in step with the input. onResume turns input off through setInputEnabled, runs the base
 * resume, then enables all seven Roman buttons while the source is a RomanNumeralUOM.
 * updateButtonStates then leaves a button enabled only if appending its letter to the current text
 * still passes isNumeric for the unit. A unit change clears the input and seeds "I" for Roman
 * numerals or "1" otherwise. Both conversion directions require NumbersUnitOfMeasure on each side
 * and call NumbersUtils.convert with the units in opposite orders.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.soltavik.converter.R;
import com.soltavik.converter.fragments.BasicConverterFragment;
import com.soltavik.converter.model.Unit;

import reflection.UnitOfMeasure;
import reflection.numbers.NumbersUnitOfMeasure;
import reflection.numbers.NumbersUtils;

/**
 * The Fragment for the Numbers converter, including Roman Numerals.
 */
public class NumbersFragment extends BasicConverterFragment {

    /**
     * Enable all of the Roman Numeral buttons
     */
    private void enableRomanNumeralButtons() {
        if (getSourceUnit().getUnitOfMeasure() instanceof NumbersUnitOfMeasure.RomanNumeralUOM) {
            if (findButton(R.id.button_rn_I) != null) {
                findButton(R.id.button_rn_I).setEnabled(true);
                findButton(R.id.button_rn_V).setEnabled(true);
                findButton(R.id.button_rn_X).setEnabled(true);
                findButton(R.id.button_rn_L).setEnabled(true);
                findButton(R.id.button_rn_C).setEnabled(true);
                findButton(R.id.button_rn_D).setEnabled(true);
                findButton(R.id.button_rn_M).setEnabled(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a Roman numeral source gets a starting value here, "I" being the numeral for one.
        if (getSourceUnit().getUnitOfMeasure() instanceof NumbersUnitOfMeasure.RomanNumeralUOM) {
            setInputText("I");
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume() so the flag is already in place while the base resume runs.
        super.setInputEnabled(false);
        super.onResume();
        // Runs after the base resume and turns all seven numeral buttons on; updateButtonStates is
        // what narrows them to valid next letters.
        enableRomanNumeralButtons();
    }

    @Override
    public void updateButtonStates() {
        // Base states first, so anything the base does to these seven buttons is overwritten by
        // the checks below.
        super.updateButtonStates();
        UnitOfMeasure currentUnit = getSourceUnit().getUnitOfMeasure();
        if (currentUnit instanceof NumbersUnitOfMeasure.RomanNumeralUOM) {
            if (findButton(R.id.button_rn_I) != null) {
                String currentText = getSourceValue();
                findButton(R.id.button_rn_I).setEnabled(currentUnit
                        .isNumeric(currentText + "I"));
                findButton(R.id.button_rn_V).setEnabled(currentUnit
                        .isNumeric(currentText + "V"));
                findButton(R.id.button_rn_X).setEnabled(currentUnit
                        .isNumeric(currentText + "X"));
                findButton(R.id.button_rn_L).setEnabled(currentUnit
                        .isNumeric(currentText + "L"));
                findButton(R.id.button_rn_C).setEnabled(currentUnit
                        .isNumeric(currentText + "C"));
                findButton(R.id.button_rn_D).setEnabled(currentUnit
                        .isNumeric(currentText + "D"));
                findButton(R.id.button_rn_M).setEnabled(currentUnit
                        .isNumeric(currentText + "M"));
            }
        }
    }

    @Override
    protected String convertValue(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof NumbersUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof NumbersUnitOfMeasure) {
                // NumbersUtils.convert takes no Context, so the context parameter is not used in
                // this direction.
                ret = NumbersUtils.convert(input,
                            (NumbersUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                            (NumbersUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected String convertValueBack(Context context, String input) {
        String ret = "";
        UnitOfMeasure sourceUOM = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUOM instanceof NumbersUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else {
            UnitOfMeasure targetUOM = getTargetUnit().getUnitOfMeasure();
            if (targetUOM instanceof NumbersUnitOfMeasure) {
                // Units swapped: converts from the target numeral unit back to the source one.
                ret = NumbersUtils.convert(input,
                        (NumbersUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                        (NumbersUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
            } else {
                reloadToUnits(getCategory());
            }
        }
        return ret;
    }

    @Override
    protected void onUnitChanged(Unit unit) {
        // Cleared first, then seeded with a starting value suited to the new unit's notation.
        super.clearInput();
        if (unit.getUnitOfMeasure() instanceof NumbersUnitOfMeasure.RomanNumeralUOM) {
            setInputText("I");
        } else {
            setInputText("1");
        }
    }

    @Override
    public void onValueChanged(String text) {
        super.onValueChanged(text);
    }

    /**
     * Numerals in any base are shown as they are, without grouping.
     */
    @Override
    protected String formatResult(String result) {
        return result;
    }
}
