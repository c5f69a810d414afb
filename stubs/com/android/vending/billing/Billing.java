package com.android.vending.billing;

import android.content.Context;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here: nothing is ever
 * bought through it. Every product answers unpaid and a purchase request fails; only a test's own
 * call to setPurchasedForTest marks a product paid.
 */
public class Billing {
    private static String purchasedForTest;

    public static boolean isPurchased(Context context, String productId) {
        return productId.equals(purchasedForTest);
    }

    /**
     * Always fails: there is no store to buy from.
     */
    public static void purchase(Context context, String productId, Listener listener) {
        listener.onPurchaseFailed("Billing is not available");
    }

    public static void setPurchasedForTest(String productId) {
        purchasedForTest = productId;
    }

    public interface Listener {
        void onPurchaseFailed(String message);
    }
}
