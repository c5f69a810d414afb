package com.soltavik.common.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for an ad network, which is not rebuilt here: it loads no ad and hides the ad views it
 * is given.
 */
public class AdHelper {

    public static void init(Activity activity) {
    }

    public static void showBanner(Context context, View adView, View container) {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
