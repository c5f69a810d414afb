package com.soltavik.main;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.a_2;
import com.crashlytics.android.c.i;

import io.a.a.a.c;

public class UnitConverterApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        final i crashlyticsCore = new i.a()
                .a(false)
                .a();
        // Runs once per process, before any activity is created.
        c.a(this,
                new a_2.a().a(crashlyticsCore).a());
    }
}
