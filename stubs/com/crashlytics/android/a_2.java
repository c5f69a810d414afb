package com.crashlytics.android;

import com.crashlytics.android.c.i;

/**
 * Stand-in for the crash-reporting kit (Crashlytics), not served by any registry: it only holds
 * the core it is built with; nothing is ever reported.
 */
public class a_2 {
    private final i core;

    private a_2(i core) {
        this.core = core;
    }

    /** The kit's builder. */
    public static class a {
        private i core;

        /** Sets the core. */
        public a a(i core) {
            this.core = core;
            return this;
        }

        /** Builds the kit. */
        public a_2 a() {
            return new a_2(core);
        }
    }
}
