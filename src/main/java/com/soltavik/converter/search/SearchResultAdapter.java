/*
 * Shows units in a RecyclerView with name, symbol, category title and category icon, bolding each
 * case-insensitive occurrence of the current query. setQuery compiles the quoted query once;
 * bindUnit applies it to the three texts when the query is not empty and forwards row taps to the
 * listener. setUnits swaps the list and redraws all rows, while setQuery does not notify, so a new
 * query reaches rows only when they are bound again.
 */
package com.soltavik.converter.search;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Display list of search result
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private final Context context;
    private OnUnitClickListener listener;
    private List<Unit> units;
    private String query;
    /**
     * Built from query by setQuery; the constructor calls setQuery, so it is never null.
     */
    private Pattern highlightPattern;

    public SearchResultAdapter(Context context, ArrayList<Unit> units, String query) {
        this.context = context;
        this.units = units;
        setQuery(query);
    }


    /**
     * This method add span to pattern in matched text
     */
    private Spannable highlightMatches(Spannable text, Pattern pattern) {
        // Adds a separate bold span for each match and returns the same text object; with the
        // query met, Meter gets Met in bold.
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new StyleSpan(Typeface.BOLD),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_search_result, parent, false);
        return new ViewHolder(view);
    }

    /**
     * @param listener the single listener that should be notified of all item clicks
     */
    public void setListener(OnUnitClickListener listener) {
        this.listener = listener;
    }

    /**
     * unit is final so the click handler can capture it; the listener field is read at click time,
     * so a listener set after binding still applies.
     */
    public void bindUnit(ViewHolder holder, int position) {
        final Unit unit = units.get(position);
        final Category category = unit.getCategory();
        if (query != null && !query.isEmpty()) {
            String unitName = unit.getName(context);
            // A fresh SpannableString is made on each bind, so bold spans from an earlier query do
            // not carry over to a reused row.
            Spannable spannableName = highlightMatches(new SpannableString(unitName), highlightPattern);
            holder.nameView.setText(spannableName);

            String unitSymbol = unit.getDisplayedSymbol(context);
            Spannable spannableSymbol = highlightMatches(new SpannableString(unitSymbol), highlightPattern);
            holder.symbolView.setText(spannableSymbol);

            String categoryTitle = category.getTitle();
            Spannable spannableCategory = highlightMatches(new SpannableString(categoryTitle), highlightPattern);
            holder.categoryView.setText(spannableCategory);
        } else {
            holder.nameView.setText(unit.getName(context));
            holder.symbolView.setText(unit.getDisplayedSymbol(context));
            holder.categoryView.setText(category.getTitle());
        }
        Drawable iconDrawable = ThemeColors.getCategoryDrawable(context, category);
        holder.iconView.setImageDrawable(iconDrawable);

        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUnitSelected(unit);
                }
            }
        });
    }

    public void setQuery(String query) {
        this.query = query;
        // Pattern.quote makes characters such as . or ( match literally; null becomes an empty
        // pattern.
        this.highlightPattern = Pattern.compile(Pattern.quote(query == null
                ? "" : query), Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    }

    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindUnit(holder, position);
    }

    /**
     * Looks up the row's views once, when the row is created, for reuse on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView categoryView;
        TextView symbolView;
        ImageView iconView;
        View rowView;

        ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            categoryView = (TextView) view.findViewById(R.id.category);
            iconView = (ImageView) view.findViewById(R.id.i_icon);
            symbolView = (TextView) view.findViewById(R.id.symbol);
            rowView = view.findViewById(R.id.unit_root_layout);
        }
    }

}
