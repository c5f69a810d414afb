package com.soltavik.converter.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.ThemeColors;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.main.BaseActivity;

import fragments.UnitDisplayInfo;

import java.util.ArrayList;
import java.util.List;

import reflection.ResultFormatter;
import reflection.UnitOfMeasureWithSubCategory;

/**
 * Shows the initial value converted from the source unit into every other unit of the category, or
 * of the subcategory when one is given. All inputs come from intent extras read in onCreate.
 */
public class DisplayAllUnitsActivity extends BaseActivity {

    private String categoryCode;
    private String subCategoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;
    private String initialValue;

    private static class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<UnitDisplayInfo> units;
        private String categoryCode;

        UnitAdapter(Context context,
                    ArrayList<UnitDisplayInfo> units,
                    String categoryCode) {
            this.context = context;
            this.units = units;
            this.categoryCode = categoryCode;
        }

        @Override
        public int getItemCount() {
            return units.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_display_all_unit, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UnitAdapter.ViewHolder holder, int position) {
            UnitDisplayInfo unit = units.get(position);
            String value = unit.getValue();

            holder.nameView.setText(units.get(position).getName());
            // Rows put the symbol before the value, while the header puts the value first.
            holder.valueView.setText(String.format("%s %s", unit.getSymbol(), value));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView valueView;

            public ViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name_view);
                valueView = itemView.findViewById(R.id.value_view);
            }
        }
    }

    /**
     * With a subcategory code, the source unit's measure is cast to UnitOfMeasureWithSubCategory.
     * Any exception thrown here, including from that cast, is caught in loadUnitInfos, and the row
     * is left out.
     */
    private UnitDisplayInfo buildDisplayInfo(Unit sourceUnit, Unit targetUnit) {
        if (subCategoryCode != null) {
            String formattedValue = ResultFormatter.formatWithLocale(this, ((UnitOfMeasureWithSubCategory) sourceUnit.getUnitOfMeasure())
                    .convertAndFormatWithSubCategory(this, initialValue, targetUnit.getUnitOfMeasure(), subCategoryCode));
            return new UnitDisplayInfo(targetUnit.getCode(),
                    targetUnit.getName(this),
                    targetUnit.getDisplayedSymbol(this),
                    formattedValue);
        } else {
            String valueString = ResultFormatter.formatWithLocale(this, sourceUnit.getUnitOfMeasure()
                    .convertAndFormat(this, initialValue,
                            targetUnit.getUnitOfMeasure()));
            return new UnitDisplayInfo(targetUnit.getCode(),
                    targetUnit.getName(this),
                    targetUnit.getDisplayedSymbol(this),
                    valueString);
        }
    }

    private void showCategory(Category category) {
        String categoryName = getResources().getString(category.getNameId());
        setTitle(categoryName);
        showCategoryIcon(category);
    }

    private void showCategoryIcon(Category category) {
        if (null == category) return;

        Drawable icon = ThemeColors.getCategoryDrawable(this, category);
        ImageView view = findViewById(R.id.category_icon);
        view.setImageDrawable(icon);
    }

    /**
     * The result can be shorter than the category's unit list, or empty. The source unit is
     * skipped, and any unit whose conversion throws is dropped silently.
     */
    private ArrayList<UnitDisplayInfo> loadUnitInfos() {
        final ArrayList<UnitDisplayInfo> unitDisplayInfos = new ArrayList<>();

        Category category = CategoryRepository.getInstance(this).findCategory(categoryCode);

        // The subcategory replaces the category, so the source unit and the target list both come
        // from it.
        if (subCategoryCode != null) {
            category = category.getSubCategory(subCategoryCode);
        }

        Unit sourceUnit = category.getUnit(sourceUnitCode);
        List<Unit> units = category.getUnits();

        for (Unit targetUnit : units) {
            // Skipping the source unit by code keeps it from being listed as converted into
            // itself.
            if (targetUnit.getCode().equals(sourceUnitCode)) continue;
            try {
                unitDisplayInfos.add(buildDisplayInfo(sourceUnit, targetUnit));
            } catch (Exception ignored) {
            }
        }
        return unitDisplayInfos;
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is built once in setupRecyclerView and the adapter's data is never replaced, so
        // the size stays fixed.
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        final UnitAdapter unitAdapter = new UnitAdapter(this, loadUnitInfos(), categoryCode);
        recyclerView.setAdapter(unitAdapter);
    }

    /**
     * The extra keys must match the ones UnitConverterActivity reads. On a null intent the fields
     * stay null. If any step throws, the trace is printed and the header is left partly filled,
     * but fields assigned before the failure keep their values.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        try {
            categoryCode = intent.getStringExtra("selectedCategoryCode");
            subCategoryCode = intent.getStringExtra("EXTRA_SUB_CATEGORY_CODE");
            sourceUnitCode = intent.getStringExtra("selectedSourceUnitCode");
            targetUnitCode = intent.getStringExtra("EXTRA_TARGET_UNIT_CODE");
            initialValue = intent.getStringExtra("EXTRA_INITIAL_VALUE");

            Category category = CategoryRepository.getInstance(this).findCategory(categoryCode);
            // With a sub-category the units are the sub-category's.
            Unit unit = category.getUnit(sourceUnitCode, subCategoryCode);

            TextView sourceNameView = ((TextView) findViewById(R.id.source_unit_name_view));
            sourceNameView.setText(unit.getName(this));

            TextView sourceValueView = ((TextView) findViewById(R.id.source_unit_value_view));
            // The header shows the value before the symbol, for example "12 m", with the symbol
            // wrapped as AppPrefs.wrapSymbol decides for the category.
            String symbol = AppPrefs.wrapSymbol(category, unit.getDisplayedSymbol(this));
            sourceValueView.setText(String.format("%s %s", initialValue, symbol));

            showCategory(category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter_display_all_units);
        setupToolbar();
        // Must run before setupRecyclerView, because loadUnitInfos reads the fields set here.
        readIntentExtras();
        setupRecyclerView();
        AdHelper.init(this);
    }
}
