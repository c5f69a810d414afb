/*
 * ArrayAdapter that shows predefined results as name/value rows with alternating background
 * colours. getView builds each row from the app's own layout, not the simple_list_item_1 passed to
 * the superclass. It reads names and values from the list reference it was constructed with.
 */
package com.soltavik.converter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.util.ThemeColors;

import java.util.List;

import reflection.PredefinedResultInfo;

public class PredefinedResultAdapter extends ArrayAdapter<PredefinedResultInfo> {
    private final Context context;
    private final List<PredefinedResultInfo> results;

    public PredefinedResultAdapter(Context context, List<PredefinedResultInfo> results) {
        super(context, android.R.layout.simple_list_item_1, results);
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        // Counts the stored list directly, so items added to that list appear on the next refresh.
        return results.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call; convertView is not reused.
        View rowView = inflater.inflate(R.layout.all_results_single_line_on_main_page, parent, false);
        // Even positions (0, 2, ...) take the list background and odd ones the bind background,
        // which stripes the rows.
        if (position % 2 == 0) {
            rowView.findViewById(R.id.row).setBackgroundColor(ThemeColors.getListBackgroundColor(context));
        } else {
            rowView.findViewById(R.id.row).setBackgroundColor(ThemeColors.getBindBackgroundColor(context));
        }
        TextView resultTextView = rowView.findViewById(R.id.resultTextView);
        TextView resultNameTextView = rowView.findViewById(R.id.resultNameTextView);
        resultNameTextView.setText(results.get(position).getName());
        resultTextView.setText(results.get(position).getValue());
        return rowView;
    }
}
