/*
 * Shows history entries as cards in a RecyclerView, reading straight from the list it was given.
 * Each bind looks up the entry's category to build unit names, the category title and a tinted
 * icon. It also wires two buttons: delete removes the entry from that list and animates its row
 * away, and reuse hands the entry to the ResultListener set through setListener. Entries whose
 * category cannot be found are shown blank.
 */
package com.soltavik.converter.records.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;
import com.soltavik.converter.listener.ResultListener;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeColors;

import java.util.List;

/**
 * Holds the history adapter.
 */
public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Set after construction; reuse clicks call it, so setListener must run before any card is
     * clicked.
     */
    private ResultListener listener;
    private final Context context;
    /**
     * Not copied, so removeAt deletes from the caller's list directly.
     */
    private final List<HistoryEntry> entries;

    public HistoryAdapter(Context context, List<HistoryEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    /**
     * Negative positions are skipped because getAdapterPosition returns RecyclerView.NO_POSITION
     * (-1) once a row has no place in the adapter. notifyItemRemoved follows the list removal so
     * the recycler's count stays equal to getItemCount.
     */
    private void removeAt(int position) {
        if (position >= 0) {
            entries.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout exists, so viewType is ignored.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.list_item_history, parent, false);
        return new ViewHolder(v);
    }

    /**
     * If the entry's category is not found, the card is cleared and only its delete button works.
     */
    public void bindHolder(final ViewHolder holder, int position) {
        final View v = holder.getItemView();

        // get the current entry
        final HistoryEntry entry = entries.get(position);

        // get the current category form the ids
        CategoryRepository categoryRepository = CategoryRepository.getInstance(context);
        // A null result means the entry's category is no longer in the repository; the else branch
        // handles that case.
        Category category = categoryRepository.findSortedCategory(entry.getCategoryCode());
        if (category != null) {

            // Either unit may be missing, and then its name is empty. With no source unit, for
            // example, the text starts with the two spaces before the separator word.
            Unit sourceUnit = category.getUnit(entry.getSourceUnitCode(), entry.getSubCategoryCode());
            Unit targetUnit = category.getUnit(entry.getTargetUnitCode(), entry.getSubCategoryCode());

            // display the unit labels if available. display the conversion long sentence
            CharSequence unitString = (sourceUnit != null ? sourceUnit.getName(context) : "") +
                    "  " +
                    context.getResources().getString(R.string.history_to) +
                    "  " +
                    (targetUnit != null ? targetUnit.getName(context) : "");

            holder.conversionText.setText(unitString);

            // show category and subcategory to identify the type
            StringBuilder categoryString = new StringBuilder(category.getTitle());
            // only show the subcategory name when the entry has one
            if (StringUtils.isNotEmpty(entry.getSubCategoryCode())) {
                categoryString.append(" / ");
                int subCategoryNameId = category.getSubCategory(entry.getSubCategoryCode()).getNameId();
                categoryString.append(context.getResources().getString(subCategoryNameId));
            }

            holder.categoryText.setText(categoryString.toString());
            // These views get raw codes, not display names.
            holder.sourceUnitText.setText(entry.getSourceUnitCode());
            holder.targetUnitText.setText(entry.getTargetUnitCode());
            holder.categoryCodeText.setText(entry.getCategoryCode());
            holder.subCategoryText.setText(entry.getSubCategoryCode());
            holder.valueText.setText(entry.getSourceValue());

            // use the category icon, tinted with category color
            Drawable drawable = ThemeColors.getCategoryDrawable(context, category);
            final ImageView imageView = (ImageView) v.findViewById(R.id.list_item_history_icon);
            imageView.setImageDrawable(drawable);

            // remove card from the list
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from bind time, because
                    // earlier deletions shift later rows without rebinding them.
                    removeAt(holder.getAdapterPosition());
                }
            });

            // convert the card again
            holder.reuseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry was captured when the card was bound, so the click sends that
                    // entry.
                    listener.onResult(entry);
                }
            });
        } else {
            // A recycled card shows nothing of the entry it held before, and its reuse does nothing.
            holder.conversionText.setText("");
            holder.categoryText.setText("");
            holder.valueText.setText("");
            ((ImageView) v.findViewById(R.id.list_item_history_icon)).setImageDrawable(null);
            // Only the reuse listener is cleared; deleteButton keeps whatever listener an earlier
            // bind set.
            holder.reuseButton.setOnClickListener(null);
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding only sets their
     * contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView conversionText;
        TextView categoryText;      // friendly text
        TextView sourceUnitText;    // code
        TextView targetUnitText;    // code
        TextView categoryCodeText;  // code (hidden)
        TextView subCategoryText;   // code (hidden)
        TextView valueText;         // source value
        private View itemView;
        View deleteButton;
        View reuseButton;

        public ViewHolder(View v) {
            super(v);
            itemView = v;

            conversionText = (TextView) v.findViewById(R.id.list_item_history_conversion);
            categoryText = (TextView) v.findViewById(R.id.list_item_history_category);
            sourceUnitText = (TextView) v.findViewById(R.id.list_item_history_source_unit);
            targetUnitText = (TextView) v.findViewById(R.id.list_item_history_target_unit);
            categoryCodeText = (TextView) v.findViewById(R.id.list_item_history_category_hidden);
            subCategoryText = (TextView) v.findViewById(R.id.list_item_history_subcategory_hidden);
            valueText = (TextView) v.findViewById(R.id.list_item_history_value);
            deleteButton = v.findViewById(R.id.list_item_history_delete);
            reuseButton = v.findViewById(R.id.list_item_history_source_value);
        }

        public View getItemView() {
            return itemView;
        }
    }
}
