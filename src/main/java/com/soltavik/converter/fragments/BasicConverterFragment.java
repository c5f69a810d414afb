package com.soltavik.converter.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.activities.DisplayAllUnitsActivity;
import com.soltavik.converter.activities.UnitConverterActivity;
import com.soltavik.converter.adapter.SpinnerUnitAdapter;
import com.soltavik.converter.adapter.UnitListAdapter;
import com.soltavik.converter.calculator.ExpressionCalculator;
import com.soltavik.converter.calculator.expression.Operator;
import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.error.ErrorHandler;
import com.soltavik.converter.favorites.FavoritesManager;
import com.soltavik.converter.listener.ConverterTextWatcher;
import com.soltavik.converter.listener.RepeatTouchListener;
import com.soltavik.converter.listener.UnitSpinnerListener;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.model.UnitType;
import com.soltavik.converter.records.history.HistoryManager;
import com.soltavik.converter.settings.UnitValidator;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.DeviceUtils;
import com.soltavik.converter.util.KeypadPreferences;
import com.soltavik.converter.util.StringUtils;

import java.util.List;

import reflection.ResultFormatter;

/**
 * The plain converter screen: a value typed on either side is converted into the other side's
 * unit. Subclasses supply the two conversions.
 */
public abstract class BasicConverterFragment extends BaseConverterFragment {
    private String initialUnitFrom;
    private String initialUnitTo;
    private String initialValue;

    /** The category holding the units shown: the top-level one, or the current sub-category. */
    private Category category;
    private Unit sourceUnit;
    private Unit targetUnit;

    protected FavoritesManager favoritesManager;
    private UnitListAdapter adapter;

    private EditText inputView;
    private EditText resultView;
    private TextView statusView;
    private TextView inputSymbolView;
    private TextView resultSymbolView;
    private ViewGroup keypadContainer;
    private ListView allUnitsList;
    private int keypadLayoutId;
    /** Works out the calculator keypad's expression; null while another keypad (or none) shows. */
    private ExpressionCalculator calculator;
    /** The value last converted into a result, in plain form; null while there is no result. */
    private String convertedValue;

    /** Set while the screen writes into its own text fields, so their watchers stay quiet. */
    private boolean updatingViews;

    protected abstract String convertValue(Context context, String fromValue);

    protected abstract String convertValueBack(Context context, String fromValue);

    public void setInitialUnitFrom(String initialUnitFrom) {
        this.initialUnitFrom = initialUnitFrom;
    }

    public void setInitialUnitTo(String initialUnitTo) {
        this.initialUnitTo = initialUnitTo;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_converter, container, false);
    }

    /**
     * A screen with sub-categories sets itself up after this, through the same steps.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        favoritesManager = FavoritesManager.create(getActivity());
        restoreState(savedInstanceState);
        if (supportsSubCategories()) {
            return;
        }
        parentCategory = getCategory();
        setupBaseViews(view);
        setupOutputViews(view);
        setupAdView(getActivity(), view);
        bindCategory(parentCategory);
        sourceSpinner.setAdapter(new SpinnerUnitAdapter(getActivity(), parentCategory, this, UnitType.SOURCE));
        sourceSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this, UnitType.SOURCE));
        targetSpinner.setAdapter(new SpinnerUnitAdapter(getActivity(), parentCategory, this, UnitType.TARGET));
        targetSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this, UnitType.TARGET));
        inputView.addTextChangedListener(new ConverterTextWatcher(this));

        initUnitSelection();
        updateSourceUnitSpinner(getSourceUnit());
        setStatusText(getSourceHint());
        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    protected void setupBaseViews(View view) {
        inputView = view.findViewById(R.id.txtInput);
        inputSymbolView = view.findViewById(R.id.txtInputSymbol);
        sourceSpinner = view.findViewById(R.id.spinner_source);
        targetSpinner = view.findViewById(R.id.spinner_target);
        keypadContainer = view.findViewById(R.id.keypad_container);
    }

    /**
     * The result field takes input too: a value typed there converts back into the source unit.
     */
    protected void setupOutputViews(View view) {
        resultView = view.findViewById(R.id.txtResult);
        resultSymbolView = view.findViewById(R.id.txtResultSymbol);
        statusView = view.findViewById(R.id.txtStatus);
        allUnitsList = view.findViewById(R.id.list_all_units);
        resultView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!updatingViews) {
                    convertBack(String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.btn_swap_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapUnits();
            }
        });
        view.findViewById(R.id.btn_show_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllUnits();
            }
        });
    }

    /**
     * Lists the value in every unit of the category (or sub-category).
     */
    private void showAllUnits() {
        Intent intent = new Intent(getActivity(), DisplayAllUnitsActivity.class);
        intent.putExtra("selectedCategoryCode", getCategoryCode());
        intent.putExtra("EXTRA_SUB_CATEGORY_CODE", getSubCategoryCode());
        intent.putExtra("selectedSourceUnitCode", sourceUnit.getCode());
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnit.getCode());
        intent.putExtra("EXTRA_INITIAL_VALUE", convertedValue);
        startActivity(intent);
    }

    /**
     * Shows the units of the given category; the sub-category screen passes its sub-category.
     */
    protected void bindCategory(Category category) {
        this.category = category;
        adapter = new UnitListAdapter(getActivity(), R.layout.all_units_single_line_on_main_page, category, this);
        allUnitsList.setAdapter(adapter);
    }

    /**
     * Each unit comes from the first that names one of the category's units: the code the screen
     * was opened with, the one saved for the category, the category's default; else the first two
     * units.
     */
    protected void initUnitSelection() {
        List<Unit> units = category.getUnits();
        sourceUnit = findUnit(initialUnitFrom, AppPrefs.getString(getActivity(), getSourceUnitKey()),
                category.getDefaultSourceUnitCode());
        if (sourceUnit == null) {
            sourceUnit = units.get(0);
        }
        targetUnit = findUnit(initialUnitTo, AppPrefs.getString(getActivity(), getTargetUnitKey()),
                category.getDefaultTargetUnitCode());
        if (targetUnit == null) {
            targetUnit = units.get(units.size() > 1 ? 1 : 0);
        }
        updateTargetSymbol();

        String value = initialValue != null ? initialValue
                : AppPrefs.getString(getActivity(), getSourceValueKey());
        if (value != null) {
            // Values are kept plain ('.' as the decimal point) and shown with the user's separator.
            setInputText(value.replace('.', UnitValidator.getInstance().getDecimalSeparator(getActivity())));
        }
    }

    /**
     * Forgets the codes the screen was opened with, so a new selection doesn't return to them.
     */
    protected void clearUnitSelection() {
        initialUnitFrom = null;
        initialUnitTo = null;
    }

    private Unit findUnit(String... codes) {
        for (String code : codes) {
            Unit unit = code != null ? category.getUnit(code) : null;
            if (unit != null) {
                return unit;
            }
        }
        return null;
    }

    private String getSourceUnitKey() {
        return "uc.sourceUnit." + getCategoryCode();
    }

    private String getTargetUnitKey() {
        return "uc.targetUnit." + getCategoryCode();
    }

    private String getSourceValueKey() {
        return "uc.sourceValue." + getCategoryCode();
    }

    /**
     * Shows the source unit's symbol and its keypad; a unit without a keypad layout leaves the
     * field to be typed directly.
     */
    protected void updateSourceUnitSpinner(Unit unit) {
        if (unit == null) {
            return;
        }
        inputSymbolView.setText(AppPrefs.wrapSymbol(category, unit.getDisplayedSymbol(getActivity())));
        if (unit.getKeypadLayoutId() != keypadLayoutId) {
            keypadLayoutId = unit.getKeypadLayoutId();
            keypadContainer.removeAllViews();
            if (keypadLayoutId > 0) {
                LayoutInflater.from(getActivity()).inflate(keypadLayoutId, keypadContainer, true);
                bindKeys(keypadContainer);
            }
            calculator = KeypadPreferences.isCalcKeypadPreference(unit.getKeypadLayoutName())
                    ? new ExpressionCalculator() : null;
        }
    }

    /**
     * Every button of the keypad types through {@link #keyListener}; backspace also repeats while
     * held.
     */
    private void bindKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                bindKeys((ViewGroup) child);
            } else if (child instanceof Button) {
                child.setOnClickListener(keyListener);
                if (child.getId() == R.id.btn_del && child.getTag(R.id.button_tag_touch_listener_set) == null) {
                    child.setOnTouchListener(new RepeatTouchListener(400, 100, keyListener));
                    child.setTag(R.id.button_tag_touch_listener_set, Boolean.TRUE);
                }
            }
        }
    }

    private final View.OnClickListener keyListener = new View.OnClickListener() {
        @Override
        public void onClick(View key) {
            DeviceUtils.vibrateShort(getActivity());
            if (calculator != null) {
                pressCalculatorKey(key);
            } else {
                pressKey(key);
            }
        }
    };

    /**
     * A digit, letter or point is typed as the key's text.
     */
    private void pressKey(View key) {
        String text = getCurrentText();
        switch (key.getId()) {
            case R.id.btn_clear:
                text = "";
                break;
            case R.id.btn_del:
                text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
                break;
            case R.id.btn_change_sign:
                text = text.startsWith("-") ? text.substring(1) : "-" + text;
                break;
            default:
                text = text + ((Button) key).getText();
                break;
        }
        setInputText(text);
    }

    /**
     * The field shows the expression; its value is what gets converted (see
     * {@link #updateResult(String)}), and = puts that value in the expression's place.
     */
    private void pressCalculatorKey(View key) {
        // A value typed or converted into the field since the last key starts the expression.
        if (!getCurrentText().equals(calculator.getExpressionText())) {
            calculator.reset();
            calculator.setNumber(getSourceValue());
        }
        try {
            switch (key.getId()) {
                case R.id.btn_clear:
                    calculator.reset();
                    break;
                case R.id.btn_del:
                    calculator.deleteLast();
                    break;
                case R.id.btn_decimal:
                    calculator.appendDecimalPoint();
                    break;
                case R.id.btn_change_sign:
                    calculator.toggleSign();
                    break;
                case R.id.btn_percent:
                    calculator.applyPercent();
                    break;
                case R.id.btn_plus:
                    calculator.appendOperator(Operator.ADD);
                    break;
                case R.id.btn_minus:
                    calculator.appendOperator(Operator.MINUS);
                    break;
                case R.id.btn_mul:
                    calculator.appendOperator(Operator.MULTIPLY);
                    break;
                case R.id.btn_div:
                    calculator.appendOperator(Operator.DIVIDE);
                    break;
                case R.id.btn_equal:
                    calculator.getResult(getActivity());
                    break;
                default:
                    calculator.appendInput(((Button) key).getText().toString());
                    break;
            }
        } catch (ConversionException e) {
            ErrorHandler.create().show(e, getActivity());
        }
        setInputText(calculator.getExpressionText());
    }

    private String getCurrentText() {
        return inputView.getText().toString();
    }

    private void updateTargetSymbol() {
        if (targetUnit == null) {
            return;
        }
        resultSymbolView.setText(AppPrefs.wrapSymbol(category, targetUnit.getDisplayedSymbol(getActivity())));
    }

    @Override
    public Unit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    public Unit getTargetUnit() {
        return targetUnit;
    }

    /**
     * A unit other than the current one is announced through {@link #onUnitChanged(Unit)}. Null is
     * taken, for the caller to fall back on another unit.
     */
    @Override
    public void updateSourceUnit(Unit sourceUnit) {
        boolean changed = this.sourceUnit != null && sourceUnit != null
                && !this.sourceUnit.getCode().equals(sourceUnit.getCode());
        this.sourceUnit = sourceUnit;
        updateSourceUnitSpinner(sourceUnit);
        if (changed) {
            onUnitChanged(sourceUnit);
        }
        refreshResults();
        updateFavoriteItem();
    }

    @Override
    public void updateTargetUnit(Unit targetUnit) {
        this.targetUnit = targetUnit;
        updateTargetSymbol();
        refreshResults();
        updateFavoriteItem();
    }

    /**
     * The menu's star shows whether the pair on screen is a favourite. Every pair shown (on
     * opening, a unit picked, a swap) passes the spinners' listener and so comes here.
     */
    private void updateFavoriteItem() {
        if (sourceUnit != null && targetUnit != null) {
            boolean isFavorite = favoritesManager.contains(getCategoryCode(), getSubCategoryCode(),
                    sourceUnit.getCode(), targetUnit.getCode());
            ((UnitConverterActivity) getActivity()).getMenuController().updateFavoriteItem(isFavorite, getActivity());
        }
    }

    /**
     * Called when the user picks another source unit.
     */
    protected void onUnitChanged(Unit unit) {
    }

    /**
     * Replaces a source unit that is not of the category's kind by the category's own unit of
     * that code, or its first unit.
     */
    protected void reloadFromUnits(Category category) {
        sourceUnit = reloadUnit(category, sourceUnit);
        refreshSourceSpinner();
    }

    protected void reloadToUnits(Category category) {
        targetUnit = reloadUnit(category, targetUnit);
        refreshTargetSpinner();
    }

    /**
     * The units of a category with sub-categories are in the current sub-category.
     */
    private Unit reloadUnit(Category category, Unit unit) {
        Category unitCategory = category.hasSubCategories() ? this.category : category;
        Unit reloaded = unitCategory.getUnit(unit.getCode());
        return reloaded != null ? reloaded : unitCategory.getUnits().get(0);
    }

    @Override
    public void refreshSourceSpinner() {
        sourceSpinner.setSelection(category.getUnits().indexOf(sourceUnit));
    }

    @Override
    public void refreshTargetSpinner() {
        targetSpinner.setSelection(category.getUnits().indexOf(targetUnit));
    }

    private void swapUnits() {
        String value = getSourceValue();
        Unit unit = sourceUnit;
        sourceUnit = targetUnit;
        targetUnit = unit;
        updateSourceUnitSpinner(sourceUnit);
        updateTargetSymbol();
        refreshSourceSpinner();
        refreshTargetSpinner();
        // The value stays with its unit, now on the target side.
        setResultText(value);
        convertBack(value);
    }

    @Override
    public void onValueChanged(String value) {
        updateButtonStates();
    }

    /**
     * Converts the typed value into the target unit. A value that can't be converted shows its
     * message and leaves the result empty.
     */
    @Override
    public void updateResult(String value) {
        if (updatingViews || sourceUnit == null || targetUnit == null) {
            return;
        }
        String result;
        String plainValue = null;
        try {
            // The calculator's expression converts as its value.
            plainValue = calculator != null && value.equals(calculator.getExpressionText())
                    ? calculator.getDisplay(getActivity()) : toPlainValue(value);
            result = convertValue(getActivity(), plainValue);
        } catch (ConversionException e) {
            result = "";
            ErrorHandler.create().show(e, getActivity());
        }
        convertedValue = StringUtils.isEmpty(result) ? null : plainValue;
        setResultText(formatResult(result));
        showResults();
    }

    private void convertBack(String value) {
        String result;
        try {
            result = convertValueBack(getActivity(), toPlainValue(value));
        } catch (ConversionException e) {
            result = "";
            ErrorHandler.create().show(e, getActivity());
        }
        convertedValue = StringUtils.isEmpty(result) ? null : result;
        updatingViews = true;
        inputView.setText(formatResult(result));
        updatingViews = false;
        showResults();
    }

    private void showResults() {
        updateExtraInfo();
        updateButtonStates();
        adapter.notifyDataSetChanged();
    }

    /**
     * A result as shown: grouped and with the user's separators.
     */
    protected String formatResult(String result) {
        return ResultFormatter.formatWithLocale(getActivity(), result);
    }

    private String toPlainValue(String value) {
        return StringUtils.isEmpty(value) ? "" : ResultFormatter.formatPlainText(getActivity(), value);
    }

    /**
     * Converts the current value again, e.g. after a unit or setting changed.
     */
    public void refreshResults() {
        updateResult(inputView.getText().toString());
    }

    /**
     * Called after each result; screens with more to show override it.
     */
    public void updateExtraInfo() {
    }

    public void updateButtonStates() {
        findViewById(R.id.btn_show_all).setEnabled(!isResultEmpty());
    }

    @Override
    public void setResultText(String value) {
        updatingViews = true;
        resultView.setText(value);
        updatingViews = false;
    }

    @Override
    public void setStatusText(String statusText) {
        statusView.setText(statusText);
    }

    public boolean isResultEmpty() {
        return StringUtils.isEmpty(getConvertedValue());
    }

    @Override
    public String getConvertedValue() {
        return resultView.getText().toString();
    }

    /**
     * The typed value without grouping separators and with '.' as the decimal point.
     */
    @Override
    public String getSourceValue() {
        return toPlainValue(inputView.getText().toString());
    }

    public void setInputText(String text) {
        inputView.setText(text);
        inputView.setSelection(inputView.getText().length());
    }

    public void clearInput() {
        inputView.setText("");
    }

    public void setInputEnabled(boolean enabled) {
        inputView.setEnabled(enabled);
    }

    public View findViewById(int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    /**
     * @return the button, or null when the screen (e.g. its keypad) has none
     */
    public Button findButton(int id) {
        View view = findViewById(id);
        return view instanceof Button ? (Button) view : null;
    }

    public UnitListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Keeps the units and the value for the next time this category opens, and the conversion
     * shown, now finished, in the history (which skips an empty value).
     */
    @Override
    public void onPause() {
        super.onPause();
        if (sourceUnit != null && targetUnit != null) {
            AppPrefs.putString(getActivity(), getSourceUnitKey(), sourceUnit.getCode());
            AppPrefs.putString(getActivity(), getTargetUnitKey(), targetUnit.getCode());
            AppPrefs.putString(getActivity(), getSourceValueKey(), getSourceValue());
            HistoryManager history = HistoryManager.create(getActivity());
            history.add(getCategory(), getSubCategoryCode(), sourceUnit.getCode(), targetUnit.getCode(), convertedValue);
            history.persist();
        }
    }
}
