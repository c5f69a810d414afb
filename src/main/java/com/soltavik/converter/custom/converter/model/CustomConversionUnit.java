package com.soltavik.converter.custom.converter.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A unit the user defined: value is how many of the category's base units one of it holds.
 */
public class CustomConversionUnit {
	private String code;
	private String name;
	private String value;
	private String symbol;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * Written with the keys CustomConversionManager reads back.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		json.put("code", code);
		json.put("value", value);
		json.put("symbol", symbol);
		return json;
	}

	/**
	 * The name is what list adapters show.
	 */
	@Override
	public String toString() {
		return name;
	}
}
