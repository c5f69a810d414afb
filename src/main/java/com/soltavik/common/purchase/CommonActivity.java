/*
 * Gives each screen an analytics instance once it is created, and a way to start the full-version
 * purchase whose failure message is shown as a long toast.
 */
package com.soltavik.common.purchase;

import android.os.Bundle;
import android.widget.Toast;

import com.android.vending.billing.Billing;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltavik.main.BaseActivity;

/**
 * A screen that reports to analytics and can start the full-version purchase.
 */
public abstract class CommonActivity extends BaseActivity {
    protected FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so a subclass can use firebaseAnalytics in its own
        // onCreate once it has called super.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public void purchasePremium() {
        // Uses the same product code that StatusChecker checks.
        Billing.purchase(this, StatusChecker.FULL_VERSION, new Billing.Listener() {
            @Override
            public void onPurchaseFailed(String message) {
                Toast.makeText(CommonActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
