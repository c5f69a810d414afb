/*
 * Callback told which unit the user tapped in a search list.
 */
package com.soltavik.converter.search;

import com.soltavik.converter.model.Unit;

public interface OnUnitClickListener {

    void onUnitSelected(Unit unit);
}
