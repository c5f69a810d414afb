/*
 * Holds the custom categories and a version number, and turns them into the JSON string that
 * CustomConversionManager stores. getCategories creates the list lazily, so every method that
 * reads or adds categories goes through it and never sees null. Lookups and deletes match on the
 * category code.
 */
package com.soltavik.converter.custom.converter.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomConversion {
	private List<CustomConversionCategory> categories;
	private int version;
	
	/**
	 * Gives the category a code only if it has none, then appends it.
	 */
	public void addCategory(CustomConversionCategory category) {
		category.generateNewCode();
		getCategories().add(category);
	}

	/**
	 * Removes every category with the given code, not just the first; categories without a code
	 * are skipped.
	 */
	public void deleteByCode(String code) {
		for (Iterator<CustomConversionCategory> iterator=getCategories().listIterator(); iterator.hasNext(); ) {
			CustomConversionCategory category=iterator.next();
			if (category.getCode()!=null && category.getCode().equals(code)) {
				iterator.remove();
			}
		}
	}

	public List<CustomConversionCategory> getCategories() {
		if (categories == null) {
			categories = new ArrayList<CustomConversionCategory>();
		}
		return categories;
	}

	/**
	 * Returns the first match, or null when no category has that code.
	 */
	public CustomConversionCategory getCategoryForCode(String code) {
		for (CustomConversionCategory category : getCategories()) {
			if (category.getCode()!=null && category.getCode().equals(code)) {
				return category;
			}
		}
		
		return null;
	}

	/**
	 * Keeps only categories that isValid accepts, meaning a non-empty name and at least one unit;
	 * the stored list is left unchanged.
	 */
	public List<CustomConversionCategory> getNotEmptyCategories() {
		List<CustomConversionCategory> result = new ArrayList<>();

		for (CustomConversionCategory category : getCategories()) {
			if (category.isValid()) {
				result.add(category);
			}
		}

		return result;
	}

	public int getVersion() {
		return version;
	}

	public void setCategories(List<CustomConversionCategory> categories) {
		this.categories = categories;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Produces {"version": n, "categories": [...]}, the shape that loadFromPreferences reads back.
	 */
	public String toJsonString() throws JSONException {
		JSONObject conversionJson=new JSONObject();
		JSONArray categoriesJson=new JSONArray();
		for (CustomConversionCategory category : getCategories()) {
			categoriesJson.put(category.toJson());
		}

		conversionJson.put("version", getVersion());
		conversionJson.put("categories", categoriesJson);

		return conversionJson.toString();
	}
}
