package com.crashlytics.android.core;

/**
 * Stand-in for the crash-reporting core (CrashlyticsCore), not served by any registry: it only
 * holds its "disabled" flag; nothing is ever reported.
 */
public class CrashlyticsCore {
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** The core's builder. */
    public static class Builder {
        private boolean disabled;

        /** Sets "disabled". */
        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        /** Builds the core. */
        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
