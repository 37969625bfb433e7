/*
 * Holds integer resource ids in nested holder classes that cannot be instantiated; the fields are
 * not final, so they can be reassigned.
 */
package com.samsung.android.app.interpreter.app;

public final class AppResources {

    private AppResources() {}

    public static final class string {

        private string() {}

        public static int language_display_name_cn = 2131951896;
        public static int language_display_name_hk = 2131951897;
        public static int language_display_name_tw = 2131951898;

    }

    public static final class xml {

        private xml() {}

        public static int interpreter_colorpalette = 2132148231;

    }

}
