/*
 * Edits one custom conversion category: its name and its list of units. The isNewConversion extra
 * selects create mode with a fresh category, or edit mode, where the category is fetched from the
 * CustomConversionManager singleton by its code. Units are added or edited in CustomUnitActivity
 * under request code 10, and its result deletes, updates or adds a unit in the category before the
 * list and buttons refresh. Back, home, done and Confirm all go through saveAndFinish, which
 * persists the manager to preferences and reports RESULT_OK; the delete dialog instead removes the
 * category and its stored per-category entries.
 */
package com.soltavik.converter.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.custom.ConversionMode;
import com.soltavik.converter.custom.converter.CustomConversionManager;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.custom.converter.model.CustomConversionUnit;
import com.soltavik.converter.custom.listeners.CategoryNameWatcher;
import com.soltavik.converter.custom.listeners.CustomConversionUnitListener;
import com.soltavik.converter.menu.MenuController;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeColors;
import com.soltavik.main.BaseActivity;

import java.util.List;

import org.json.JSONException;

public class CustomConversionsManagerDetailsActivity extends BaseActivity implements View.OnClickListener {


    private EditText nameEditText;

    private Button confirmButton;

    private ListView unitList;

    private TextView unitsHeader;

    private UnitAdapter unitAdapter;

    /**
     * Set by loadCategory in onCreate before any other step reads it; everything that shows or
     * edits the category goes through this object.
     */
    private CustomConversionCategory category;

    /**
     * CREATE or EDIT, fixed by loadCategory for the life of the screen; it decides whether saving
     * adds the category and whether delete is offered.
     */
    private ConversionMode editMode;

    /**
     * Assigned in onCreateOptionsMenu, which calls updateMenuState again once both items exist.
     */
    private MenuItem deleteMenuItem;

    private MenuItem saveMenuItem;

    private boolean isNewConversion(Intent intent) {
        return intent.getBooleanExtra("isNewConversion", false);
    }

    private boolean isUnitDeleteRequest(Intent intent) {
        return intent.getBooleanExtra("customUnitDelete", false);
    }

    /**
     * A non-empty customUnitCode marks an existing unit; CustomUnitActivity adds that extra only
     * in edit mode.
     */
    private boolean isExistingUnit(Intent intent) {
        return StringUtils.isNotEmpty(intent.getStringExtra("customUnitCode"));
    }

    private void bindClickListeners() {
        findViewById(R.id.combtnaddunit).setOnClickListener(this);

        findViewById(R.id.btnConfirm).setOnClickListener(this);
    }

    private Intent newUnitIntent() {
        return new Intent(this, CustomUnitActivity.class);
    }

    private void loadCategory() {
        if (isNewConversion(getIntent())) {
            this.editMode = ConversionMode.CREATE;

            this.category = new CustomConversionCategory();
        } else {
            this.editMode = ConversionMode.EDIT;

            // The code is the one CustomConversionsManagerActivity.openCategory put in the intent.
            this.category = CustomConversionManager.getInstance(getApplicationContext())
                    .getConversion().getCategoryForCode(getIntent().getStringExtra("customConversionCategoryCode"));
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.custom_conversion_delete_message)
                .setTitle(R.string.custom_conversion_delete_title)
                .setIcon(ThemeColors.getAttrResId(getApplicationContext(), R.attr.alertWarningImage));

        builder.setNegativeButton(R.string.custom_conversion_delete_action_cancel,
                new CancelListener());

        builder.setPositiveButton(R.string.custom_conversion_delete_action_delete,
                new DeleteConfirmListener());


        builder.create().show();
    }

    private void saveAndFinish() {
        // A new category is added only if valid; an invalid one is dropped, yet the save, the
        // change flag and RESULT_OK below still happen. In edit mode nothing is added, since the
        // category came from the manager.
        if ((this.editMode.isCreate()) && (this.category.isValid())) {
            CustomConversionManager.getInstance(getApplicationContext()).getConversion().addCategory(this.category);
        }

        try {
            CustomConversionManager.getInstance(getApplicationContext())
                    .saveToPreferences(getApplicationContext());
        } catch (JSONException e) {
            AppPrefs.showToast(getApplicationContext(), R.string.msg_custom_conversion_save_failed);
        }
        // Raised on every exit through this method, even when nothing was edited.
        AppPrefs.putBoolean(this, "uc.customConversionsUpdated", true);

        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void populateName() {
        // A new category starts with an empty name field.
        if (!this.editMode.isCreate()) {
            this.nameEditText.setText(this.category.getName());
        }
    }

    private void setupUnitList() {
        // onActivityResult changes the category and then calls notifyDataSetChanged on this
        // adapter to redraw the rows.
        this.unitAdapter = new UnitAdapter(this,
                android.R.layout.simple_list_item_1, this.category.getUnits());

        this.unitList.setAdapter(this.unitAdapter);

        this.unitList.setOnItemClickListener(new CustomConversionUnitListener(this));

        this.unitList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

    }

    private void setupTitle() {
        if (this.editMode.isCreate()) {
            // A new category has no name yet, so a fixed title is used; the title does not follow
            // the name as it is typed.
            getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_custom_conversions_details_manager_new));
        } else {
            getSupportActionBar().setTitle(this.category.getName());
        }
    }

    private void updateMenuState() {
        if (this.editMode.isCreate()) {
            MenuController.hideItem(this.deleteMenuItem);
        } else {
            MenuController.showItem(this.deleteMenuItem);
        }

        // Save is offered only while CustomConversionCategory.isValid holds.
        if (this.category.isValid()) {
            MenuController.showItem(this.saveMenuItem);
        } else {
            MenuController.hideItem(this.saveMenuItem);
        }
    }

    /**
     * A category with zero units cannot be confirmed.
     */
    private void updateUnitsView() {
        if (this.category.getUnits().size() > 0) {
            this.unitsHeader.setVisibility(View.VISIBLE);

            this.confirmButton.setEnabled(true);
        } else {
            this.unitsHeader.setVisibility(View.GONE);

            this.confirmButton.setEnabled(false);
        }

        updateMenuState();
    }

    public void addUnit() {
        Intent intent = newUnitIntent();

        // No unit data is sent; CustomUnitActivity starts in create mode with empty fields.
        intent.putExtra("isNewConversionUnit", true);

        startActivityForResult(intent, 10);
    }

    public void editUnit(CustomConversionUnit unit) {
        Intent intent = newUnitIntent();

        intent.putExtra("isNewConversionUnit", false);

        // The name and value extras are crossed; CustomUnitActivity reads them the same crossed way
        intent.putExtra("customConversionUnitCode", unit.getCode());
        intent.putExtra("customConversionUnitValue", unit.getName());
        intent.putExtra("customConversionUnitName", unit.getValue());
        intent.putExtra("customConversionUnitSymbol", unit.getSymbol());

        // Same request code as addUnit; onActivityResult tells them apart by whether the result
        // carries a unit code.
        startActivityForResult(intent, 10);
    }

    public void onNameChanged(String name) {
        // Blank input is ignored, so clearing the field keeps the previous name; otherwise the
        // name is stored trimmed, e.g. "  Speed " becomes "Speed". Menu state is refreshed either
        // way.
        if (!StringUtils.isBlank(name)) {
            this.category.setName(name.trim());
        }

        updateMenuState();
    }

    public void btnClickCustomConversionDetailsConfirm(View view) {
        saveAndFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            default:
                break;
            case 10:
                if (resultCode == RESULT_OK) {

                    // A delete result carries only the code and the delete flag; otherwise name,
                    // value and symbol come back as typed.
                    if (isUnitDeleteRequest(data)) {

                        this.category.deleteUnitByCode(data
                                .getStringExtra("customUnitCode"));
                    } else {

                        String name = data.getStringExtra("customUnitName");

                        String value = data.getStringExtra("customUnitValue");

                        String symbol = data.getStringExtra("customUnitSymbol");

                        // Edit results carry the original code and update that unit; create
                        // results carry none and append a new unit.
                        if (isExistingUnit(data))
                            this.category.updateUnit(data
                                    .getStringExtra("customUnitCode"), name,
                                    value, symbol);
                        else {

                            this.category.addUnit(name, value, symbol);
                        }
                    }

                    // Redraw the rows, then re-evaluate the header, Confirm button and menu, since
                    // the unit count may have crossed zero.
                    this.unitAdapter.notifyDataSetChanged();
                    updateUnitsView();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back saves rather than discarding, like home, done and Confirm.
        saveAndFinish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.combtnaddunit:
                addUnit();
                break;
            case R.id.btnConfirm:
                btnClickCustomConversionDetailsConfirm(null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_conversions_details_manager);
        setupToolbar();
        this.nameEditText = ((EditText) findViewById(R.id.category_name));

        this.unitList = ((ListView) findViewById(R.id.unit_history));

        this.unitsHeader = ((TextView) findViewById(R.id.unit_heading));

        this.confirmButton = ((Button) findViewById(R.id.btnConfirm));

        // loadCategory must run first: it sets editMode and category, which every following setup
        // step reads.
        loadCategory();
        populateName();
        setupUnitList();
        updateUnitsView();
        setupTitle();

        // Attached only after populateName has filled the field with the existing name.
        this.nameEditText.addTextChangedListener(new CategoryNameWatcher(
                this));

        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_ccm, menu);

        this.saveMenuItem = menu.findItem(R.id.action_done);
        this.deleteMenuItem = menu.findItem(R.id.action_delete);

        // The menu items exist only from here, so their visibility is set again now.
        updateMenuState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_delete:
                showDeleteDialog();
                break;
            case R.id.action_done:
                saveAndFinish();
                break;
            // The toolbar's up arrow saves too, rather than discarding edits.
            case android.R.id.home:
                saveAndFinish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Shows each unit's name and value in a row with alternating backgrounds.
     */
    private class UnitAdapter extends ArrayAdapter<CustomConversionUnit> {
        private final Context context;
        private final List<CustomConversionUnit> units;

        public UnitAdapter(Context context, int textViewResourceId,
                           List<CustomConversionUnit> units) {
            super(context, textViewResourceId, units);

            this.context = context;
            this.units = units;
        }

        @Override
        public int getCount() {
            return this.units.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Unlike the category list, recycled rows are reused here, so the background below
            // must be set on every call or a reused row would keep the color of its old position.
            View rowView = convertView;

            if (rowView == null) {
                rowView = inflater.inflate(
                        R.layout.custom_conversions_manager_units_single_line,
                        parent, false);
            }

            // Even positions get the list background and odd ones the alternate color, e.g. rows 0
            // and 2 match, row 1 differs.
            if (position % 2 == 0)
                rowView.findViewById(R.id.row_background).setBackgroundColor(
                        ThemeColors.getListBackgroundColor(this.context));
            else {
                rowView.findViewById(R.id.row_background).setBackgroundColor(
                        ThemeColors.getBindBackgroundColor(this.context));
            }

            // Item 1 holds the unit name and item 2 its value.
            TextView valueView = (TextView) rowView
                    .findViewById(R.id.custom_unit_history_item_2);
            TextView nameView = (TextView) rowView
                    .findViewById(R.id.custom_unit_history_item_1);
            nameView.setText(this.units.get(position).getName());
            valueView.setText(this.units.get(position).getValue());

            return rowView;
        }
    }

    /**
     * Nothing to do: pressing an AlertDialog button already dismisses the dialog.
     */
    class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    class DeleteConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The code is read before deletion so the stored per-category entries can be removed
            // afterwards.
            String code = category.getCode();


            CustomConversionManager.getInstance(getApplicationContext()).getConversion().deleteByCode(code);
            try {
                CustomConversionManager.getInstance(getApplicationContext())
                        .saveToPreferences(getApplicationContext());
            } catch (JSONException e) {
                // If saving fails only a toast shows; the entries below are still removed and the
                // screen still finishes.
                AppPrefs.showToast(getApplicationContext(),
                        R.string.msg_custom_conversion_save_failed);
            }
            // Clears the source unit, target unit, source value and sub-category stored under keys
            // ending in this category's code.
            AppPrefs.remove(getApplicationContext(), "uc.sourceUnit." + code);

            AppPrefs.remove(getApplicationContext(), "uc.targetUnit." + code);

            AppPrefs.remove(getApplicationContext(), "uc.sourceValue." + code);

            AppPrefs.remove(getApplicationContext(), "uc.subCategory." + code);


            // RESULT_OK makes the list screen raise its change flag and redraw.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
