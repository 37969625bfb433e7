/*
 * Routes a preference click by kind, with target and extra holding the objects the chosen handler
 * needs.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.preference.Preference;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public PreferenceClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch(this.kind) {
            case 0:
                // Kind 0 passes both the stored Preference and the clicked one, which need not be
                // the same object. Other kinds ignore the clicked preference and cast extra to a
                // String.
                return InterpreterSettingsView.openNotificationSettings((Preference)this.target, (InterpreterSettingsView)this.extra,
                    preference);
            default:
                return ((VoiceStylesView)this.target).onVoiceStylePreferenceClick((String)this.extra);
        }
    }
}
