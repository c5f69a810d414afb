/*
 * Builds the tools-tab tiles for the clock and the stopwatch, each a ToolItem aimed at this
 * activity with a page number in its extras. onCreate sets up a ViewPager with one fragment per
 * title and ties it to the TabLayout. The page constants double as adapter positions, so getItem
 * and the first setCurrentItem both read them directly.
 */
package com.soltavik.tools.modules.clock;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.model.ToolItem;
import com.soltavik.tools.modules.clock.stopwatch.StopwatchFragment;
import com.soltavik.tools.modules.clock.timers.TimersFragment;

/**
 * Three pages: the clock, the timers and the stopwatch. The EXTRA_PAGE extra picks the first page
 * shown; the clock and stopwatch tiles carry it, so shortcuts made from them keep it.
 */
public class ClockActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "page";
    /**
     * These are ViewPager positions and must match the order of titles in onCreate.
     */
    public static final int PAGE_CLOCK = 0;
    public static final int PAGE_TIMERS = 1;
    public static final int PAGE_STOPWATCH = 2;

    public static ToolItem createClockTool(Context context) {
        return createTool(R.string.clock_title, R.mipmap.ic_tool_clock, PAGE_CLOCK);
    }

    public static ToolItem createStopwatchTool(Context context) {
        return createTool(R.string.stopwatch_title, R.mipmap.ic_tool_stopwatch, PAGE_STOPWATCH);
    }

    /**
     * The page goes into the tool's extras, which resolve copies into the intent; the stopwatch
     * tile, for example, opens on position 2.
     */
    private static ToolItem createTool(int titleRes, int iconRes, int page) {
        ToolItem tool = new ToolItem(ClockActivity.class, titleRes, iconRes);
        tool.getExtras().putInt(EXTRA_PAGE, page);
        return tool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        setupToolbar();
        final int[] titles = {R.string.clock_title, R.string.timers_title, R.string.stopwatch_title};
        ViewPager pager = (ViewPager) findViewById(R.id.clock_pager);
        // A limit of 2 keeps both other pages alive from any page, so all three fragments stay
        // created while the user swipes and the stopwatch and timers keep their views.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case PAGE_TIMERS:
                        return new TimersFragment();
                    case PAGE_STOPWATCH:
                        return new StopwatchFragment();
                    // Position 0, and any position not matched above, gives the clock.
                    default:
                        return new ClockFragment();
                }
            }

            @Override
            public int getCount() {
                // The count comes from the titles array, so adding a page means adding a title and
                // a case in getItem.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.clock_tabs)).setupWithViewPager(pager);
        // Only on first creation: after a restore the pager keeps the page the user was on. A
        // missing extra falls back to the clock, and false skips the scroll animation.
        if (savedInstanceState == null) {
            pager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, PAGE_CLOCK), false);
        }
    }
}
