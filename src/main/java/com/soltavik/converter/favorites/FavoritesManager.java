/*
 * Keeps the user's favorite conversions as an in-memory list backed by one colon-separated string
 * preference. Creation reads and parses that string, then drops favorites whose category the
 * repository no longer knows. addIfAbsent and remove change the list and write it back at once,
 * and persist saves on demand. Callers also get the live list itself. The stored string has two
 * layouts, three fields per favorite or seven, and a flag preference set on each save tells the
 * parser which one to expect.
 */
package com.soltavik.converter.favorites;

import android.content.Context;

import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoritesManager {
    private Context context;
    /**
     * This is the live list that getEntries returns, so changes callers make through it are saved
     * on the next persist.
     */
    private ArrayList<Favorite> entries; // in-memory storage

    /**
     * parseEntries creates the list, so it has to run before removeMissingCategories walks it.
     */
    private FavoritesManager(Context context) {
        this.context = context;
        String favoritesString = AppPrefs.getString(context, "uc.favorites");
        parseEntries(favoritesString);
        removeMissingCategories();
    }

    public static FavoritesManager create(Context context) {
        return new FavoritesManager(context);
    }

    /**
     * Splits the stored string on colons and groups the tokens into favorites; an empty or missing
     * string gives an empty list.
     */
    private void parseEntries(String favoritesString) {
        this.entries = new ArrayList<>();
        if (StringUtils.isNotEmpty(favoritesString)) {
            String[] tokens = favoritesString.split(":");
            // The flag sets the group size: seven fields in the new layout, three in the old one.
            // In the old layout subcategory, label, tag and note stay unset.
            if (hasNewStructure(context)) {
                // Only complete groups are read. With 10 tokens, one favorite is built from tokens
                // 0 to 6, and the last three are ignored because 7 + 6 is not below 10.
                for (int i = 0; i < tokens.length && i + 6 < tokens.length; i += 7) {
                    Favorite entry = new Favorite();
                    entry.setCategoryCode(tokens[i]);
                    entry.setSourceUnitCode(tokens[i + 1]);
                    entry.setTargetUnitCode(tokens[i + 2]);
                    entry.setSubCategoryCode(tokens[i + 3]);
                    entry.setLabel(tokens[i + 4]);
                    entry.setTag(tokens[i + 5]);
                    entry.setNote(tokens[i + 6]);
                    entries.add(entry);

                    // empty or "null" tokens are stored as actual null
                    if (StringUtils.isEmpty(entry.getSubCategoryCode()) || "null".equals(entry.getSubCategoryCode())) {
                        entry.setSubCategoryCode(null);
                    }
                    if (StringUtils.isEmpty(entry.getLabel()) || "null".equals(entry.getLabel())) {
                        entry.setLabel(null);
                    }
                    if (StringUtils.isEmpty(entry.getTag()) || "null".equals(entry.getTag())) {
                        entry.setTag(null);
                    }
                    if (StringUtils.isEmpty(entry.getNote()) || "null".equals(entry.getNote())) {
                        entry.setNote(null);
                    }
                }
            } else {
                // With 7 tokens, groups start at 0 and 3. The seventh token alone is skipped
                // because 6 + 2 is not below 7.
                for (int i = 0; i < tokens.length && i + 2 < tokens.length; i += 3) {
                    Favorite entry = new Favorite();
                    entry.setCategoryCode(tokens[i]);
                    entry.setSourceUnitCode(tokens[i + 1]);
                    entry.setTargetUnitCode(tokens[i + 2]);
                    entries.add(entry);
                }
            }
        }
    }

    /**
     * True when AppPrefs.isDisabled() reports true or when the flag preference holds the marker
     * that markNewStructure writes.
     */
    private boolean hasNewStructure(Context context) {
        return AppPrefs.isDisabled() || "NewFav".equals(AppPrefs.getString(context, "uc.new_favorites_struct"));
    }

    /**
     * Removes through the iterator so the list can shrink while it is walked; calling the list's
     * remove inside this loop would throw ConcurrentModificationException.
     */
    private void removeMissingCategories() {
        Iterator<Favorite> iterator = getEntries().listIterator();
        CategoryRepository categoryRepository = CategoryRepository.getInstance(context);
        while (iterator.hasNext()) {
            Favorite fav = iterator.next();
            if (categoryRepository.findSortedCategory(fav.getCategoryCode()) == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Runs after every save, and every save writes the seven-field layout, so later parses read
     * the string the way it was written. Nothing here ever clears the flag.
     */
    private void markNewStructure(Context context) {
        if (!hasNewStructure(context)) {
            AppPrefs.putString(context, "uc.new_favorites_struct", "NewFav");
        }
    }

    public void refresh() {
        removeMissingCategories();
    }

    /**
     * Replaces the whole stored string with seven colon-joined fields per favorite, with entries
     * also joined by colons. An empty optional field becomes one space because String.split drops
     * trailing empty tokens, which would leave the final group short. An empty list stores an
     * empty string.
     */
    public void saveEntries(List<Favorite> list) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (Favorite entry : list) {
            if (!isFirst) {
                sb.append(":");
            } else {
                isFirst = false;
            }
            sb.append(entry.getCategoryCode());
            sb.append(":");
            sb.append(entry.getSourceUnitCode());
            sb.append(":");
            sb.append(entry.getTargetUnitCode());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getSubCategoryCode()) ? " " : entry.getSubCategoryCode());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getLabel()) ? " " : entry.getLabel());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getTag()) ? " " : entry.getTag());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getNote()) ? " " : entry.getNote());
        }
        AppPrefs.putString(context, "uc.favorites", sb.toString());
        markNewStructure(context);
    }

    /**
     * Builds a probe with only the four identifying fields and relies on Favorite.equals. An empty
     * subcategory becomes null first, matching how parsed entries store it.
     */
    public boolean contains(String category, String subCategory, String sourceUnit, String targetUnit) {
        if (StringUtils.isEmpty(subCategory)) {
            subCategory = null;
        }
        Favorite entry = new Favorite();
        entry.setCategoryCode(category);
        entry.setSubCategoryCode(subCategory);
        entry.setSourceUnitCode(sourceUnit);
        entry.setTargetUnitCode(targetUnit);
        return getEntries().contains(entry);
    }

    // creates the category that represents the favorites list
    public Category createCategory(Context context) {
        Category category = new Category();
        category.setCode("favorites");
        category.setNameId(ThemeUtils.getResId(category.getCode(), ThemeUtils.ResourceKind.CATEGORY,
                ThemeUtils.ResourcePart.TITLE));
        // The title text is read once, here, from this context's resources.
        category.setTitle(context.getResources().getString(category.getNameId()));
        category.setDefaultIconAttrId(ThemeUtils.getAttrId(category.getCode(), ThemeUtils.ResourceKind.ICON_ATTR,
                ThemeUtils.ResourcePart.NONE));
        return category;
    }

    public void persist() {
        saveEntries(getEntries());
    }

    /**
     * Appends to the end and saves at once. Returns false without writing when an equal favorite
     * is already present, so repeated adds never duplicate.
     */
    public boolean addIfAbsent(String categoryCode, String subCategoryCode, String sourceUnitCode, String targetUnitCode) {
        if (StringUtils.isEmpty(subCategoryCode)) {
            subCategoryCode = null; //empty string entries in list can throw off "contains"
        }
        Favorite entry = new Favorite();
        entry.setCategoryCode(categoryCode);
        entry.setSubCategoryCode(subCategoryCode);
        entry.setSourceUnitCode(sourceUnitCode);
        entry.setTargetUnitCode(targetUnitCode);
        if (getEntries().contains(entry)) {
            return false;
        } else {
            getEntries().add(entry);
            saveEntries(getEntries());
            return true;
        }
    }

    /**
     * Returns the list itself, not a copy. Changes made through it are stored only when persist or
     * a saving method runs.
     */
    public ArrayList<Favorite> getEntries() {
        return entries;
    }

    /**
     * ArrayList.remove(Object) drops only the first equal favorite, and the list is saved even
     * when nothing matched.
     */
    public void remove(String categoryCode, String subCategoryCode, String sourceUnitCode, String targetUnitCode) {
        if (StringUtils.isEmpty(subCategoryCode)) {
            subCategoryCode = null; //empty string entries in list can throw off "contains"
        }
        Favorite entry = new Favorite();
        entry.setCategoryCode(categoryCode);
        entry.setSubCategoryCode(subCategoryCode);
        entry.setSourceUnitCode(sourceUnitCode);
        entry.setTargetUnitCode(targetUnitCode);
        getEntries().remove(entry);
        saveEntries(getEntries());
    }
}
