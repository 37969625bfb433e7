/*
 * Routes settings preference events to InterpreterSettingsView. Value changes go to one of two
 * toggle handlers and clicks to one of five click handlers, and each handler's boolean result is
 * returned as the listener's answer.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.preference.Preference;

/**
 * One instance serves several settings preferences. kind picks the handler, both for value changes
 * in onPreferenceChange and for clicks in onPreferenceClick.
 */
public final class InterpreterSettingsPreferenceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final int kind;
    public final InterpreterSettingsView settingsView;

    public InterpreterSettingsPreferenceListener(InterpreterSettingsView settingsView, int kind) {
        this.kind = kind;
        this.settingsView = settingsView;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int kind = this.kind;
        InterpreterSettingsView view = this.settingsView;
        // Only kind 2 reaches the tap-to-talk handler, and every other kind, including the click
        // kinds, is treated as the recording setting.
        switch(kind) {
            case 2:
                return view.onTapToTalkChanged(newValue);
            default:
                return view.onRecordingOnListeningModeChanged(newValue);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int kind = this.kind;
        InterpreterSettingsView view = this.settingsView;
        // The default label sits before cases 4 and 5, but Java matches by value, so 4 and 5 still
        // reach their own handlers. Kinds 2 and 3, and any value outside 0, 1, 4 and 5, go to the
        // contact handler.
        switch(kind) {
            case 0:
                return view.onLanguagePacksClicked();
            case 1:
                return view.onVoiceStyleClicked();
            default:
                return view.onContactUsClicked();
            case 4:
                return view.onPermissionsClicked();
            case 5:
                return view.onAboutClicked();
        }
    }
}
