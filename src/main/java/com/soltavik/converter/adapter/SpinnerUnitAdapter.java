/*
 * Spinner adapter over a category's units for either the source or the target selector of a
 * converter fragment. The closed spinner shows only the unit name. Each drop-down row shows the
 * name, the symbol wrapped per category, and a check mark that is visible only on the unit
 * currently chosen for this spinner's side. A CurrencyFragment also gets a flag. The fragment's
 * source or target unit is read on each drop-down bind, so the mark follows the current selection.
 */
package com.soltavik.converter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.R;
import com.soltavik.converter.fragments.BaseConverterFragment;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.model.UnitType;
import com.soltavik.converter.util.AppPrefs;

import fragments.CurrencyFragment;

public class SpinnerUnitAdapter extends ArrayAdapter<Unit> {
    private final Context context;
    private final Category category;
    /**
     * SOURCE or TARGET; decides which of the fragment's units gets the check mark.
     */
    private final UnitType unitType;
    private final BaseConverterFragment fragment;

    public SpinnerUnitAdapter(Context context,
                              Category category,
                              BaseConverterFragment fragment,
                              UnitType unitType) {
        super(context, android.R.layout.simple_list_item_1, category.getUnits());
        Logger.debug("SpinnerUnitAdapter",
                "SpinnerUnitAdapter() called with: " + "context = [" + context + "], category = [" + category + "], fragment = [" + fragment + "], unitType = [" + unitType + "]");
        this.context = context;
        this.category = category;
        this.fragment = fragment;
        this.unitType = unitType;
    }

    private boolean isSourceUnit() {
        return UnitType.SOURCE == unitType;
    }

    private boolean isTargetUnit() {
        return UnitType.TARGET == unitType;
    }

    @Override
    public int getCount() {
        // Read from the category each time, so count and rows come from the same unit list.
        return category.getUnits().size();
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused; every field below is reset on each bind.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_unit_converter_menu, viewGroup, false);
        }
        Unit unit = category.getUnits().get(i);

        TextView name = view.findViewById(R.id.name);
        name.setText(unit.getName(context));

        TextView symbol = view.findViewById(R.id.symbol);
        symbol.setText(AppPrefs.wrapSymbol(category, unit.getDisplayedSymbol(context)));

        ImageView flag = view.findViewById(R.id.flag);
        View chooseIcon = view.findViewById(R.id.check);

        if (fragment instanceof CurrencyFragment) {
            chooseIcon.setVisibility(View.GONE);
            flag.setVisibility(View.VISIBLE);
            // The flag drawable is looked up by the name ic_flag_<unit code> in the app package.
            // getIdentifier returns 0 when no such drawable exists, and the flag is then cleared
            // so a recycled row does not keep a previous flag.
            String drawableName = "ic_flag_" + unit.getCode();
            int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (id != 0) {
                flag.setImageDrawable(context.getResources().getDrawable(id));
            } else flag.setImageDrawable(null);
        } else {
            chooseIcon.setVisibility(View.VISIBLE);
            flag.setVisibility(View.GONE);
        }

        // Runs after the branch above and sets the check mark's final visibility. It is VISIBLE
        // for the selected unit, and otherwise INVISIBLE, which keeps its space so names stay
        // aligned. The fragment's unit for this side must be non-null, since its code is
        // dereferenced.
        if (isSourceUnit() && unit.getCode().equals(fragment.getSourceUnit().getCode())) {
            chooseIcon.setVisibility(View.VISIBLE);
        } else if (isTargetUnit() && unit.getCode().equals(fragment.getTargetUnit().getCode())) {
            chooseIcon.setVisibility(View.VISIBLE);
        } else {
            chooseIcon.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Logger.debug("SpinnerUnitAdapter",
                "getView() called with: " + "i = [" + i + "], view = [" + view + "], viewGroup = [" + viewGroup + "]");


        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The closed spinner uses a simpler layout than the drop-down rows.
            view = inflater.inflate(R.layout.list_item_unit_converter, viewGroup, false);
        }
        TextView alias = view.findViewById(R.id.alias);
        Unit unit = category.getUnits().get(i);

        alias.setText(unit.getName(context));

        return view;
    }
}
