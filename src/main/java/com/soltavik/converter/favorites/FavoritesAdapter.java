/*
 * Shows favorites in a RecyclerView, one row per entry of the list handed to the constructor. Each
 * bind looks up the favorite's category through CategoryRepository to turn unit codes into display
 * names, build the category title with an optional sub-category title, and pick an icon. The row's
 * delete button removes from that same list object, while the select button forwards the favorite
 * to the registered FavoritesListener.
 */
package com.soltavik.converter.favorites;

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
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeColors;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.model.Unit;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<Favorite> dataSource;

    /**
     * Optional; while it is null, taps on a row's select button do nothing.
     */
    private FavoritesListener clickListener;

    public FavoritesAdapter(Context context, List<Favorite> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    private void removeItem(int position) {
        // A negative position is skipped: getAdapterPosition returns RecyclerView.NO_POSITION (-1)
        // once a holder is no longer bound to a position, so a second tap on a row being removed
        // does not remove another entry. notifyItemRemoved updates only that row instead of
        // redrawing the list.
        if (position >= 0) {
            dataSource.remove(position);
            notifyItemRemoved(position);
        }
    }


    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row the right layout params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.list_item_favorite, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are created here and
        // it returns this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        View convertView = holder.getItemView();
        final Favorite favorite = dataSource.get(position);

        // Get related category
        String categCode = favorite.getCategoryCode();
        Category category = CategoryRepository.getInstance(context).findSortedCategory(categCode);

        // When no category matches the code, none of the row's texts, icon or listeners are set
        // during this bind.
        if (category != null) {
            String sourceUnit = favorite.getSourceUnitCode();
            String targetUnit = favorite.getTargetUnitCode();

            // Both units are resolved inside the favorite's sub-category; a code that does not
            // resolve shows as an empty name instead of failing.
            Unit srcUnitInfo = category.getUnit(sourceUnit, favorite.getSubCategoryCode());
            Unit targetUnitInfo = category.getUnit(targetUnit, favorite.getSubCategoryCode());

            // Produces the source name, two spaces, the favorites_to string, two spaces, then the
            // target name; a missing unit leaves its side blank.
            StringBuilder infoText = new StringBuilder();
            infoText.append(srcUnitInfo != null ? srcUnitInfo.getName(context) : "");
            infoText.append("  ");
            infoText.append(context.getResources().getString(R.string.favorites_to));
            infoText.append("  ");
            infoText.append(targetUnitInfo != null ? targetUnitInfo.getName(context) : "");

            holder.conversionText.setText(infoText);

            StringBuilder categoryText = new StringBuilder(category.getTitle());
            // The sub-category title is appended only for a non-empty sub-category code, giving
            // "category title / sub-category title".
            if (StringUtils.isNotEmpty(favorite.getSubCategoryCode())) {
                categoryText.append(" / ");
                categoryText.append(category.getSubCategory(favorite.getSubCategoryCode()).getTitle());
            }

            holder.categoryText.setText(categoryText.toString());

            // Unit codes
            holder.sourceText.setText(favorite.getSourceUnitCode());
            holder.targetText.setText(favorite.getTargetUnitCode());

            // Hidden data
            holder.categoryCodeText.setText(favorite.getCategoryCode());
            holder.subCategoryText.setText(favorite.getSubCategoryCode());

            Drawable categIcon = ThemeColors.getCategoryDrawable(context, category);

            ImageView categoryImage = (ImageView) convertView.findViewById(R.id.image_category);
            categoryImage.setImageDrawable(categIcon);

            // Button actions
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(holder.getAdapterPosition());
                }
            });

            // Button actions
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onFavoriteSelected(favorite);
                    }
                }
            });
        }
    }

    public void setClickListener(FavoritesListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up the row's views once at creation so most binds avoid repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the public itemView field of RecyclerView.ViewHolder; the constructor stores the
         * same view in both.
         */
        View itemView;
        TextView conversionText;
        TextView categoryText;
        TextView sourceText;
        TextView targetText;

        TextView categoryCodeText;
        TextView subCategoryText;
        View deleteButton;
        View selectButton;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            conversionText = (TextView) itemView.findViewById(R.id.txtConversion);
            categoryText = (TextView) itemView.findViewById(R.id.txtCategoryName);

            sourceText = (TextView) itemView.findViewById(R.id.txtUnit1);
            targetText = (TextView) itemView.findViewById(R.id.txtUnit2);

            categoryCodeText = (TextView) itemView.findViewById(R.id.txtHiddenCategoryCode);
            subCategoryText = (TextView) itemView.findViewById(R.id.txtHiddenSubCategoryCode);

            // Setup delete button
            deleteButton = itemView.findViewById(R.id.btnDelete);

            // Setup button to select it
            selectButton = itemView.findViewById(R.id.btnSelectFavorite);
        }

        public View getItemView() {
            return itemView;
        }
    }
}
