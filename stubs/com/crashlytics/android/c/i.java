package com.crashlytics.android.c;

/**
 * Stand-in for the crash-reporting core (CrashlyticsCore), not served by any registry: it only
 * holds its "disabled" flag; nothing is ever reported.
 */
public class i {
    private final boolean disabled;

    private i(boolean disabled) {
        this.disabled = disabled;
    }

    /** The core's builder. */
    public static class a {
        private boolean disabled;

        /** Sets "disabled". */
        public a a(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        /** Builds the core. */
        public i a() {
            return new i(disabled);
        }
    }
}
