/*
 * Builds view, send-to and send intents for the app's store page, the developer's app list,
 * feedback mail and sharing. Most routes go through openUrl, which handles a missing handler app
 * by printing the stack trace. Rating tries the store app's market scheme first and falls back to
 * openUrl with the web address.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltavik.converter.R;

/**
 * Opens the app's store page, web pages, mail and the share sheet through intents.
 */
public class AppLinkHelper {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Soltavik";

    /**
     * The flags are added to the intent's own flags; every caller here passes 0.
     */
    public static void openUrl(Context context, String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The store app first, else the store's web page.
     */
    public static void openRateApp(Activity activity, String packageName) {
        try {
            // Throws ActivityNotFoundException when no app handles market links, which sends
            // control to the web fallback.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, STORE_URL + packageName, 0);
        }
    }

    /**
     * Checking for an update opens this app's own rating page.
     */
    public static void checkForUpdate(Activity activity) {
        openRateApp(activity, activity.getPackageName());
    }

    public static void openHelp(Activity activity) {
        openUrl(activity, STORE_URL + activity.getPackageName(), 0);
    }

    public static void openAbout(Activity activity) {
        openUrl(activity, STORE_URL + activity.getPackageName(), 0);
    }

    public static void openMoreApps(Activity activity) {
        openUrl(activity, MORE_APPS_URL, 0);
    }

    public static void openFeedback(Activity activity) {
        // A bare mailto: with ACTION_SENDTO limits the choice to mail apps; the subject is the app
        // name, and no recipient is set.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
        // The chooser lets the user pick the target app; the shared text is this app's store web
        // address.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
