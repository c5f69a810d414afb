package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Stand-in for the crash-reporting kit (Crashlytics), not served by any registry: it only holds
 * the core it is built with; nothing is ever reported.
 */
public class Crashlytics {
    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** The kit's builder. */
    public static class Builder {
        private CrashlyticsCore core;

        /** Sets the core. */
        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        /** Builds the kit. */
        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
