/*
 * Keeps the conversion history as an in-memory list backed by one colon-separated string
 * preference, seven fields per entry. Creation parses that string, reads whether history is
 * enabled, and drops entries whose category the repository no longer knows. add puts new
 * conversions at the top and caps the list at 100. add, clear and cleanup change only memory, and
 * nothing is stored until persist or saveEntries runs. getEntries and getHistory return the same
 * live list.
 */
package com.soltavik.converter.records.history;

import android.content.Context;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.registry.CategoryRepository;
import com.soltavik.converter.model.Category;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.StringUtils;
import com.soltavik.converter.util.ThemeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryManager {

    private List<HistoryEntry> entries;
    /**
     * Stays false until the constructor reads the preference; while false, add ignores every call.
     */
    private boolean enabled = false; // read from persistence
    private Context context;

    /**
     * parseEntries creates the list, so it must run before the steps that read it.
     */
    private HistoryManager(Context context) {
        this.context = context;
        String historyString = AppPrefs.getString(context, "uc.history");
        parseEntries(historyString);
        readEnabled(context);
        removeMissingCategories(context);
    }

    public static HistoryManager create(Context context) {
        return new HistoryManager(context);
    }

    private void parseEntries(String historyString) {
        this.entries = new ArrayList<>();
        if (StringUtils.isNotEmpty(historyString)) {
            String[] tokens = historyString.split(":");
            // Only complete seven-token groups are read. With 15 tokens, entries start at 0 and 7,
            // and token 14 is skipped because 14 + 6 is not below 15.
            for (int i = 0; i < tokens.length && i + 6 < tokens.length; i += 7) {
                HistoryEntry entry = new HistoryEntry();
                entry.setCategoryCode(tokens[i]);
                entry.setSourceUnitCode(tokens[i + 1]);
                entry.setTargetUnitCode(tokens[i + 2]);
                // The source value is kept as read; only the subcategory and reserved fields are
                // turned into null.
                entry.setSourceValue(tokens[i + 3]);
                entry.setSubCategoryCode(tokens[i + 4]);
                entry.setReserved2(tokens[i + 5]);
                entry.setReserved3(tokens[i + 6]);

                // empty or "null" tokens are stored as actual null
                if (StringUtils.isEmpty(entry.getSubCategoryCode()) || "null".equals(entry.getSubCategoryCode())) {
                    entry.setSubCategoryCode(null);
                }
                if (StringUtils.isEmpty(entry.getReserved2()) || "null".equals(entry.getReserved2())) {
                    entry.setReserved2(null);
                }
                if (StringUtils.isEmpty(entry.getReserved3()) || "null".equals(entry.getReserved3())) {
                    entry.setReserved3(null);
                }
                entries.add(entry);
            }
        }
    }

    public static Category createCategory(Context context) {
        Category category = new Category();
        category.setCode("history");
        category.setNameId(ThemeUtils.getResId(category.getCode(), ThemeUtils.ResourceKind.CATEGORY, ThemeUtils.ResourcePart.TITLE));
        category.setTitle(context.getResources().getString(category.getNameId()));
        category.setDefaultIconAttrId(ThemeUtils.getAttrId(category.getCode(), ThemeUtils.ResourceKind.ICON_ATTR, ThemeUtils.ResourcePart.NONE));
        return category;
    }

    public void persist() {
        saveEntries(getHistory());
    }

    private void readEnabled(Context context) {
        Logger.debug("HistoryManager", "readHistoryEnabled() called with: " + "context = [" + context + "]");
        // Defaults to true when the preference has never been set.
        enabled = AppPrefs.getBoolean(context, "pref_useHistory", true);
    }

    private void removeMissingCategories(Context context) {
        Logger.debug("HistoryManager", "removeFromHistoryEntitiesMissingCategories() called with: " + "context = [" + context + "]");
        // Removing through the iterator lets entries be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<HistoryEntry> iterator = getHistory().listIterator();
        CategoryRepository categoryRepository = CategoryRepository.getInstance(context);
        while (iterator.hasNext()) {
            HistoryEntry entry = iterator.next();
            if (categoryRepository.findSortedCategory(entry.getCategoryCode()) == null) { // category missing
                iterator.remove(); // remove entity
            }
        }
    }

    /**
     * Records a conversion in memory only; it must be persisted to survive.
     */
    public void add(Category category, String subCategoryCode, String sourceUnitCode, String targetUnitCode, String sourceValue) {
        if (!isEnabled()) {
            return; // feature disabled
        }
        // Skips empty values, missing units and conversions from a unit to itself.
        if (StringUtils.isEmpty(sourceValue) || StringUtils.isNullOrEmpty(sourceUnitCode)
                || StringUtils.isNullOrEmpty(targetUnitCode) || sourceUnitCode.equals(targetUnitCode)) {
            return;
        }
        if (StringUtils.isEmpty(subCategoryCode)) {
            subCategoryCode = null; //empty string entries in list can throw off "contains"
        }
        HistoryEntry entry = new HistoryEntry();
        entry.setCategoryCode(category.getCode());
        entry.setSubCategoryCode(subCategoryCode);
        entry.setSourceUnitCode(sourceUnitCode);
        entry.setTargetUnitCode(targetUnitCode);
        entry.setSourceValue(sourceValue);

        // Equality ignores the value, so a repeat with the same category and units is removed and
        // then re-added at index 0 with the new value.
        if (getHistory().contains(entry)) { // already in list. Need to put at top.
            getHistory().remove(entry);
        }
        getHistory().add(0, entry);
        // Inserting at 0 pushes the oldest entry to the end. When that makes 101 entries, index
        // 100 holds the oldest one and is dropped, leaving 100.
        if (getHistory().size() > 100) {
            getHistory().remove(100);
        }
    }

    /**
     * Overwrites the stored string with seven colon-joined fields per entry, with entries also
     * joined by colons. A blank optional field becomes one space because String.split drops
     * trailing empty tokens, which would leave the last group short.
     */
    public void saveEntries(List<HistoryEntry> list) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (HistoryEntry entry : list) {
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
            // Appended as it is, without the space placeholder that the optional fields get.
            sb.append(entry.getSourceValue());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getSubCategoryCode()) ? " " : entry.getSubCategoryCode());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getReserved2()) ? " " : entry.getReserved2());
            sb.append(":");
            sb.append(StringUtils.isEmpty(entry.getReserved3()) ? " " : entry.getReserved3());
        }
        AppPrefs.putString(context, "uc.history", sb.toString());
    }

    public List<HistoryEntry> getEntries() {
        return entries;
    }

    /**
     * Returns the same list as getEntries.
     */
    public List<HistoryEntry> getHistory() {
        return entries;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void cleanup(Context context) {
        removeMissingCategories(context);
    }

    /**
     * Empties the shared list in place, so the adapter holding it sees the change. The stored
     * string stays as it was until persist runs.
     */
    public void clear(Context context) {
        entries.clear();
    }
}
