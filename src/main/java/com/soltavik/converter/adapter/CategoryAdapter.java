/*
 * RecyclerView adapter for a category list grouped under headers. The constructor flattens the
 * categories into rows and inserts a header row before each category flagged as starting a group.
 * getItemViewType maps header rows to type 0 and category rows to 1, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills the row with theme colours, icon, name
 * and hint. Clicks on a category row go to the listener set through setClickListener, together
 * with the row's adapter position, which counts header rows.
 */
package com.soltavik.converter.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soltavik.converter.R;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.util.ThemeColors;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Category> items;
    private LayoutInflater inflater;
    private OnCategoryClickListener clickListener;
    /**
     * Adapter row index, header rows included, that gets the selected background; -1 matches no
     * position.
     */
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
        // Each category yields one category row, preceded by a header row when
        // isDisplayGroupHeader is true; e.g. [A(header), B, C(header)] becomes [hA, A, B, hC, C].
        // The flag is set on clones, true on the header copy and false on the row copy, rather
        // than on the passed-in categories.
        for (Category category : categories) {
            if (category.isDisplayGroupHeader()) {
                items.add(category.clone().setDisplayGroupHeader(true));
            }
            items.add(category.clone().setDisplayGroupHeader(false));
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position indexes the flattened list, so it may be a header or a category row.
        final Category category = items.get(position);
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;

            //background drawer
            if (position == selectedPosition) {
                viewHolder.container.setBackgroundColor(ThemeColors.getSelectedBackgroundColor(context));
            } else {
                viewHolder.title.setTextColor(ThemeColors.getAttrColor(context, R.attr.drawerNameTextColor));
                viewHolder.container.setBackgroundColor(ThemeColors.getDrawerBackgroundColor(context));
            }
            //circle background
            viewHolder.indicator.setColor(ThemeColors.getIconGroupColor(context, category.getGroup()));
            // Glide loads the category's themed drawable into the icon and falls back to the
            // default category mipmap if the load fails.
            Glide.with(context)
                    .load(ThemeColors.getCategoryDrawable(context, category))
                    .apply(new RequestOptions().error(context.getResources().getDrawable(R.mipmap.ic_category_default)))
                    .into(viewHolder.icon);

            viewHolder.title.setText(context.getResources().getString(category.getNameId()));
            viewHolder.title.setTextColor(ThemeColors.getIconGroupColor(context, category.getGroup()));
            // No hint is -1 (no ctg_<code>_hint string) or 0 (never set), and GONE makes the row
            // take no space for it.
            if (category.getHintId() > 0) {
                viewHolder.hint.setVisibility(View.VISIBLE);
                viewHolder.hint.setText(category.getHintId());
                viewHolder.hint.setTextColor(ThemeColors.getAttrColor(context, R.attr.drawerHintTextColor));
            } else {
                viewHolder.hint.setVisibility(View.GONE);
            }
            // The listener is rebuilt on each bind, so the captured category and position match
            // the row currently shown.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is the adapter row index, so with headers above it, it exceeds the
                    // category's index in the input list. Nothing happens until a listener is set.
                    if (clickListener != null) clickListener.onCategoryClick(category, position);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // A header row shows the group's string resource, not the category name.
            viewHolder.titleView.setText(context.getResources().getString(category.getGroupId()));
        }
    }

    public void setClickListener(OnCategoryClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Category category = items.get(position);
        // 0 marks a header row and 1 a category row; these values must match the cases in
        // onCreateViewHolder.
        return category.isDisplayGroupHeader() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Any other view type leaves holder null.
        switch (viewType) {
            case 0: {  //header
                view = inflater.inflate(R.layout.list_item_category_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            }
            case 1: { //category
                view = inflater.inflate(R.layout.list_item_category, parent, false);
                holder = new CategoryViewHolder(view);
                break;
            }
        }
        return holder;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category, int position);
    }


    /**
     * Caches the row's views so binding does not search the layout again.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView hint;
        View container;
        GradientDrawable indicator;

        CategoryViewHolder(View view) {
            super(view);
            // Each holder owns its own oval drawable as the icon background, so onBindViewHolder
            // can recolour it per row without affecting other rows.
            indicator = new GradientDrawable();
            indicator.setShape(GradientDrawable.OVAL);

            icon = view.findViewById(R.id.icon);
            icon.setBackground(indicator);
            title = view.findViewById(R.id.category_name);
            hint = view.findViewById(R.id.hint);

            container = view.findViewById(R.id.item_area);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.header_title);
        }
    }

}
