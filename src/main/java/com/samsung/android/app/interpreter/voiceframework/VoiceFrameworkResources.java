/*
 * Groups resource ids by type. raw.empty is the only id, and neither class can be instantiated.
 */
package com.samsung.android.app.interpreter.voiceframework;

public final class VoiceFrameworkResources {

    private VoiceFrameworkResources() {
    }

    public static final class raw {
        public static int empty = 2131886082;

        private raw() {
        }
    }
}
