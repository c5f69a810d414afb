/*
 * Edits a single custom unit's name, symbol and value and hands the result back to the screen that
 * started it. The isNewConversionUnit extra chooses create mode with empty fields, or edit mode,
 * where the fields and original code come from the extras set by editUnit. validateValue and
 * refreshState recompute the field error, the OK button and the done item, which are enabled only
 * while name and value are non-empty and the value is a non-zero number. Saving returns name,
 * value, symbol and, in edit mode, the original code; delete returns that code with a delete flag.
 */
package com.soltavik.converter.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltavik.converter.R;
import com.soltavik.converter.custom.ConversionMode;
import com.soltavik.converter.custom.listeners.UnitNameWatcher;
import com.soltavik.converter.custom.listeners.UnitValueWatcher;
import com.soltavik.converter.menu.MenuController;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeColors;
import com.soltavik.main.BaseActivity;

import java.math.BigDecimal;

import reflection.ResultFormatter;

public class CustomUnitActivity extends BaseActivity
        implements View.OnClickListener {
    private EditText nameEditText;
    private EditText symbolEditText;
    private EditText valueEditText;
    private Button okButton;
    private TextInputLayout valueLayout;
    /**
     * Set only in edit mode; returned as customUnitCode so the caller updates the existing unit
     * instead of adding one.
     */
    private String originalCode;
    /**
     * Shown as the screen title in edit mode.
     */
    private String originalName;
    private ConversionMode editMode;
    private MenuItem deleteMenuItem;
    private MenuItem saveMenuItem;

    /**
     * Empty counts as valid so no error shows on an empty field; isInputValid rejects empty
     * separately. 0 is refused: conversions divide by the value.
     */
    private boolean isValidValue(String value) {
        // isNumeric is tested first, so the BigDecimal constructor only sees strings that passed
        // it. Examples: "2.5" is accepted, "0.00" has signum 0 and is refused, "abc" is refused.
        return (StringUtils.isEmpty(value))
                || (ResultFormatter.isNumeric(value) && new BigDecimal(value).signum() != 0);
    }

    private void bindClickListeners() {
        // contact_syncInclude is the OK button, the same view held in okButton; contact_syncSensor
        // is cancel, as onClick routes them.
        findViewById(R.id.contact_syncInclude).setOnClickListener(this);

        findViewById(R.id.contact_syncSensor).setOnClickListener(this);
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Texts are sent as typed, untrimmed; the caller reads these keys in its onActivityResult.
        intent.putExtra("customUnitName", this.nameEditText.getText()
                .toString());
        intent.putExtra("customUnitValue", this.valueEditText.getText()
                .toString());
        intent.putExtra("customUnitSymbol", this.symbolEditText.getText()
                .toString());

        // Without a code the caller treats the result as a new unit.
        if (!this.editMode.isCreate()) {
            intent.putExtra("customUnitCode", this.originalCode);
        }

        setResult(RESULT_OK, intent);

        finish();
    }

    private boolean isInputValid() {
        // Name and value must be non-empty and the value must pass isValidValue; the symbol is
        // optional. Example: name "Foot" with value "0.3048" passes, value "0" does not.
        return (!StringUtils.isEmpty(this.nameEditText.getText()
                .toString())
                && (!StringUtils.isEmpty(this.valueEditText.getText()
                .toString())) && (isValidValue(this.valueEditText
                .getText().toString())));
    }

    private void loadUnit() {
        if (getIntent().getBooleanExtra("isNewConversionUnit", false)) {
            this.editMode = ConversionMode.CREATE;
        } else {
            this.editMode = ConversionMode.EDIT;

            // The extras are read crossed: the Value key holds the unit's name and the Name key
            // its value, matching how editUnit wrote them.
            this.originalName = getIntent().getStringExtra("customConversionUnitValue");


            this.nameEditText.setText(this.originalName);


            this.valueEditText.setText(getIntent().getStringExtra("customConversionUnitName"));

            this.symbolEditText.setText(getIntent().getStringExtra("customConversionUnitSymbol"));


            this.originalCode = getIntent().getStringExtra("customConversionUnitCode");
        }
    }

    private void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.custom_conversion_delete_message_unit)
                .setTitle(R.string.custom_conversion_delete_unit_title)
                .setIcon(ThemeColors.getAttrResId(getApplicationContext(), R.attr.alertWarningImage));
        builder.setNegativeButton(R.string.custom_conversion_delete_action_cancel,
                new CancelListener());

        builder.setPositiveButton(R.string.custom_conversion_delete_action_delete,
                new DeleteConfirmListener());

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    private void updateMenuState() {
        // Delete applies only to a unit that already exists.
        if (this.editMode.isCreate()) {
            MenuController.hideItem(this.deleteMenuItem);
        } else {
            MenuController.showItem(this.deleteMenuItem);
        }

        if (isInputValid()) {
            MenuController.showItem(this.saveMenuItem);
        } else {
            MenuController.hideItem(this.saveMenuItem);
        }
    }

    private void updateOkButton() {
        this.okButton.setEnabled(isInputValid());
    }

    private void setupTitle() {
        if (getSupportActionBar() != null) {
            if (this.editMode.isCreate()) {
                getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_custom_conversions_unit_details_manager_new));
            } else {
                getSupportActionBar().setTitle(this.originalName);
            }

        }

        // Sets the initial OK state, since the text watchers are attached only after this runs.
        this.okButton.setEnabled(isInputValid());
    }

    public void refreshState() {
        updateMenuState();

        updateOkButton();
    }

    public void validateValue(String value) {
        if (isValidValue(value)) {
            // An empty value clears the error as well, though OK stays disabled because
            // isInputValid requires a value.
            this.valueLayout.setErrorEnabled(false);
        } else {
            this.valueLayout.setErrorEnabled(true);
            this.valueLayout.setError(getString(R.string.msg_invalid_custom_unit_value));
        }

        updateMenuState();

        updateOkButton();
    }

    public void btnClickCancel(View view) {
        // Uses the base back handling directly; the screen ends with no result set, which the
        // caller ignores.
        super.onBackPressed();
    }

    public void btnClickOK(View view) {
        returnResult();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.contact_syncSensor:
                btnClickCancel(null);
                break;
            case R.id.contact_syncInclude:
                btnClickOK(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_converter_custom_unit);
        setupToolbar();

        this.nameEditText = ((EditText) findViewById(R.id.unit_name));
        this.symbolEditText = ((EditText) findViewById(R.id.unit_symbol));
        this.valueEditText = ((EditText) findViewById(R.id.unit_to_base_value));
        this.okButton = ((Button) findViewById(R.id.contact_syncInclude));

        this.valueLayout = ((TextInputLayout) findViewById(R.id.unit_to_base_value_layout));

        // loadUnit runs after the fields are found and before setupTitle, which reads editMode and
        // originalName; the watchers are added last, after the fields are filled.
        loadUnit();
        setupTitle();

        this.valueEditText.addTextChangedListener(new UnitValueWatcher(this));

        this.nameEditText.addTextChangedListener(new UnitNameWatcher(this));

        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_custom_unit, menu);

        this.saveMenuItem = menu.findItem(
                R.id.action_unit_done);

        this.deleteMenuItem = menu.findItem(
                R.id.action_unit_delete);

        // The menu items exist only from here, so their visibility is computed again now.
        updateMenuState();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_unit_delete:
                confirmDelete();
                break;
            case R.id.action_unit_done:
                returnResult();
                break;

            // Up ends the screen without a result, so nothing reaches the caller, unlike the
            // details screen where up saves.
            case android.R.id.home:
                this.finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Nothing to do: pressing the button dismisses the dialog.
     */
    class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    class DeleteConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent();

            // Only the code and the delete flag are returned; the caller removes the unit with
            // this code.
            intent.putExtra("customUnitCode", originalCode);

            intent.putExtra("customUnitDelete", true);

            setResult(RESULT_OK, intent);

            finish();
        }
    }
}
