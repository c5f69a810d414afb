/*
 * Keeps the user's custom conversions in one static CustomConversion, which is parsed from the
 * JSON stored under uc.custom_conversions and written back by saveToPreferences. The JSON holds a
 * version and a categories array. Each category has a name, a code and a units array, and each
 * unit has a name, code, value and optional symbol. Callers edit the object from getConversion,
 * then save it.
 */
package com.soltavik.converter.custom.converter;

import android.content.Context;

import com.soltavik.converter.custom.converter.model.CustomConversion;
import com.soltavik.converter.custom.converter.model.CustomConversionCategory;
import com.soltavik.converter.custom.converter.model.CustomConversionUnit;
import com.soltavik.converter.util.AppPrefs;
import com.soltavik.converter.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 自定义转换管理
 */
public class CustomConversionManager {

	private static CustomConversionManager INSTANCE;
	/**
	 * Static, so every manager instance shares this object and every constructor call replaces it.
	 */
	private static CustomConversion conversion;

	public CustomConversionManager(Context context) {
		loadFromPreferences(context);
	}

	public static CustomConversionManager getInstance(Context context) {
		synchronized (CustomConversionManager.class) {
			if (INSTANCE == null) {
				INSTANCE = new CustomConversionManager(context);
			}
			return INSTANCE;
		}
	}
	
	private void loadFromPreferences(Context context) {
		String conversionsJson = AppPrefs.getString(context, "uc.custom_conversions");
		if (StringUtils.isNotEmpty(conversionsJson)) {
			conversion = new CustomConversion();
			// A category is appended only after all its units parse. A JSONException stops the
			// loop and drops the current category, while earlier categories stay loaded.
			try {
				JSONObject json = new JSONObject(conversionsJson);
				conversion.setVersion(json.getInt("version"));
				JSONArray jsonCategories=json.getJSONArray("categories");
				for (int i=0; i<jsonCategories.length(); i++) {
					JSONObject jsonCategory=jsonCategories.getJSONObject(i);
					
					CustomConversionCategory category=new CustomConversionCategory();
					category.setName(jsonCategory.getString("name"));
					category.setCode(jsonCategory.getString("code"));
					
					JSONArray jsonUnits=jsonCategory.getJSONArray("units");
					for (int j=0; j<jsonUnits.length(); j++) {
						JSONObject jsonUnit=jsonUnits.getJSONObject(j);
						
						CustomConversionUnit unit=new CustomConversionUnit();
						unit.setName(jsonUnit.getString("name"));
						unit.setCode(jsonUnit.getString("code"));
						unit.setValue(jsonUnit.getString("value"));
						
						// The symbol is optional: a unit without one is still added, keeping
						// whatever symbol a new unit starts with.
						try {
							unit.setSymbol(jsonUnit.getString("symbol"));
						}catch (JSONException e) {
							// ignore
						}
						
						category.getUnits().add(unit);
					}
					
					conversion.getCategories().add(category);
				}
			} catch (JSONException e) {

			}
		}
		
		// Ensures getConversion never returns null after construction, even when the preference is
		// empty.
		if (conversion==null) conversion=new CustomConversion();
	}
	public CustomConversion getConversion() {
		return conversion;
	}
	

	public void saveToPreferences(Context context)
			throws JSONException {

		if (conversion!=null)
			AppPrefs.putString(context, "uc.custom_conversions", conversion.toJsonString());
	}
}
