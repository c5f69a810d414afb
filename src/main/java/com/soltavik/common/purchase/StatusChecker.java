/*
 * Asks the billing library whether the product FULL_VERSION, which CommonActivity also purchases,
 * has been bought.
 */
package com.soltavik.common.purchase;

import android.content.Context;

import com.android.vending.billing.Billing;

/**
 * Tells whether the full version was bought.
 */
public class StatusChecker {
    public static final String FULL_VERSION = "full_version";

    public static boolean isPremiumUser(Context context) {
        return Billing.isPurchased(context, FULL_VERSION);
    }
}
