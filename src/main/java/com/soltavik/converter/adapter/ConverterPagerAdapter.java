/*
 * Pager adapter with two fixed pages: position 0 is the unit converter fragment and 1 the tools
 * fragment, each titled from a string resource. FragmentPagerAdapter calls getItem only when it
 * has no fragment for that position yet. Positions outside 0..1 give a null fragment and the base
 * class title.
 */
package com.soltavik.converter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soltavik.converter.R;
import com.soltavik.converter.navigation.UnitConverterFragment;
import com.soltavik.tools.ToolsFragment;

public class ConverterPagerAdapter extends FragmentPagerAdapter {
    private Context context;


    public ConverterPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = UnitConverterFragment.newInstance();
                break;
            case 1:
                fragment = ToolsFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle.
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (position) {
            case 0:
                title = context.getString(R.string.unit_converter);
                break;
            case 1:
                title = context.getString(R.string.tools);
                break;
            default:
                title = super.getPageTitle(position);
                break;
        }
        return title;
    }
}
