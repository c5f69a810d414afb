package com.soltavik.main;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class UnitConverterApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        final CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        // Runs once per process, before any activity is created.
        Fabric.with(this,
                new Crashlytics.Builder().core(crashlyticsCore).build());
    }
}
