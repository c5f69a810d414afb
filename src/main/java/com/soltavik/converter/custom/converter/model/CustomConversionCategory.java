/*
 * Holds one custom category: a code, a name and a lazily created list of units. New codes join a
 * prefix with the current time in milliseconds, for categories in generateNewCode and for units in
 * addUnit. Units are found, updated and deleted by code, and toJson writes the category together
 * with each unit's own JSON.
 */
package com.soltavik.converter.custom.converter.model;

import com.soltavik.common.utils.Logger;
import com.soltavik.converter.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomConversionCategory {
	private static final String TAG = "CustomConversionCategor";
	private static final String CATEGORY_PREFIX = "category";
	private static final String UNIT_PREFIX = "unit";
	
	private String code;
	private String name;
	private List<CustomConversionUnit> units;

	public CustomConversionCategory() {

	}
	
	/**
	 * Blank names add nothing. The name is trimmed, while value and symbol are stored as given.
	 * Units added within the same millisecond get the same code.
	 */
	public void addUnit(String name, String value, String symbol) {
		if (StringUtils.isBlank(name)) {
			// no valid name 
			return;
		}
		
		CustomConversionUnit unit=new CustomConversionUnit();
		unit.setName(name.trim());
		unit.setValue(value);
		unit.setSymbol(symbol);
		unit.setCode(UNIT_PREFIX+System.currentTimeMillis());
		
		getUnits().add(unit);
	}
	
	/**
	 * Removes every unit whose code matches, so units that share a code are all dropped.
	 */
	public void deleteUnitByCode(String code) {
		for (Iterator<CustomConversionUnit> iterator=getUnits().listIterator(); iterator.hasNext(); ) {
			CustomConversionUnit unit=iterator.next();
			if (unit.getCode()!=null && unit.getCode().equals(code)) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * An existing code is kept, so a category loaded from preferences keeps its saved code when it
	 * is added.
	 */
	public void generateNewCode() {
		if (StringUtils.isEmpty(code)) {
			code = CATEGORY_PREFIX+System.currentTimeMillis();
		}
	}
	
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	
	public CustomConversionUnit getUnitForCode(String code) {
		for (CustomConversionUnit unit : getUnits()) {
			if (unit.getCode() != null && unit.getCode().equals(code)) {
				return unit;
			}
		}

		return null;
	}
	
	public List<CustomConversionUnit> getUnits() {
		if (units==null) {
			units = new ArrayList<CustomConversionUnit>();
		}
		
		return units;
	}
	
	/**
	 * Valid means a non-empty name and at least one unit; getNotEmptyCategories filters on this.
	 */
	public boolean isValid() {
		return StringUtils.isNotEmpty(name) && getUnits().size()>0;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setUnits(List<CustomConversionUnit> units) {
		this.units = units;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject categoryJson=new JSONObject();
		JSONArray unitsJson=new JSONArray();
		for (CustomConversionUnit unit : getUnits()) {
			unitsJson.put(unit.toJson());
		}
		categoryJson.put("units", unitsJson);
		categoryJson.put("code", getCode());
		categoryJson.put("name", getName());
		categoryJson.put("symbol", getName());
		Logger.debug(TAG, "toJson() returned: " + categoryJson);
		return categoryJson;
	}
	
	/**
	 * The code must match an existing unit; otherwise getUnitForCode returns null and the first
	 * setter call throws NullPointerException.
	 */
	public void updateUnit(String code, String name, String value, String symbol) {
		CustomConversionUnit unit=getUnitForCode(code);
		unit.setName(name);
		unit.setValue(value);
		unit.setSymbol(symbol);
	}

}
