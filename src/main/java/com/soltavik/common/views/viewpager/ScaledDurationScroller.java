/*
 * Scroller whose startScroll multiplies each requested duration by a settable factor before
 * handing it to the platform Scroller, so every scroll started through it runs longer or shorter.
 */
package com.soltavik.common.views.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that scales the duration of every scroll by a factor
 */
public class ScaledDurationScroller extends Scroller {

    /**
     * The default of 1 leaves durations unchanged.
     */
    private double scaleFactor = 1;

    public ScaledDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The int cast truncates the product: 250 ms at factor 1.5 gives 375, and at 0.001 gives
        // 0.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }

}
