package com.samsung.android.app.interpreter.interpretation.view;

import androidx.preference.Preference;
import androidx.preference.o_2;

/**
 * One instance serves several settings preferences. kind picks the handler, both for value changes
 * in b and for clicks in o.
 */
public final class InterpreterSettingsPreferenceListener implements androidx.preference.p_2, o_2 {
    public final int kind;
    public final InterpreterSettingsView settingsView;

    public InterpreterSettingsPreferenceListener(InterpreterSettingsView settingsView, int kind) {
        this.kind = kind;
        this.settingsView = settingsView;
    }

    @Override
    public boolean b(Preference preference, Object newValue) {
        int kind = this.kind;
        InterpreterSettingsView view = this.settingsView;
        // Only kind 2 goes to tap-to-talk. Every other kind, including unknown ones, goes to the
        // recording-on-listening handler.
        switch(kind) {
            case 2:
                return InterpreterSettingsView.onTapToTalkChanged(view, preference, newValue);
            default:
                return InterpreterSettingsView.onRecordingOnListeningModeChanged(view, preference, newValue);
        }
    }

    @Override
    public boolean o(Preference preference) {
        int kind = this.kind;
        InterpreterSettingsView view = this.settingsView;
        switch(kind) {
            case 0:
                return InterpreterSettingsView.onLanguagePacksClicked(view, preference);
            case 1:
                return InterpreterSettingsView.onVoiceStyleClicked(view, preference);
            // Label order does not matter in a switch, so 4 and 5 below still match. Default
            // therefore catches 2, 3 and any other unlisted kind.
            default:
                return InterpreterSettingsView.onContactUsClicked(view, preference);
            case 4:
                return InterpreterSettingsView.onPermissionsClicked(view, preference);
            case 5:
                return InterpreterSettingsView.onAboutClicked(view, preference);
        }
    }
}
