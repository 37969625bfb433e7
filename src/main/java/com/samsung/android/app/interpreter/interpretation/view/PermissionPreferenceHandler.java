package com.samsung.android.app.interpreter.interpretation.view;

import android.view.MenuItem;

import androidx.appcompat.widget.G1_2;
import androidx.preference.Preference;

import com.samsung.android.app.interpreter.common.utils.permission.AndroidPermissions;

/**
 * One class implements three listener interfaces, but kind picks a branch only in o and
 * onMenuItemClick. Build it with the kind that matches the interface it is registered as.
 */
public final class PermissionPreferenceHandler implements AndroidPermissions.GuideDialogBuilder.OnCreateListener, G1_2, androidx.preference.p_2 {
    public final int kind;
    public final Object target;

    public PermissionPreferenceHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean o(Preference preference) {
        switch(this.kind) {
            // Kind 3 expects the target to be a Preference; every other kind expects a
            // VoiceStyleDetailView.
            case 3:
                return InterpreterSettingsView.openUsefulFeatureSettings((Preference)this.target, preference);
            default:
                return VoiceStyleDetailView.onDownloadPreferenceClick((VoiceStyleDetailView)this.target, preference);
        }
    }

    @Override
    public final void onCreate(androidx.appcompat.app.m_2 dialog) {
        // kind is ignored here: the target is always cast to AndroidPermissionHandler, whatever
        // kind was given.
        AndroidPermissionHandler.storePermissionGuideDialog((AndroidPermissionHandler)this.target, dialog);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch(this.kind) {
            // Kind 1 is the app widget configuration toolbar; any other kind is handled as the
            // lock-screen configuration.
            case 1:
                return AppWidgetConfigurationActivity.onToolbarMenuItemClick((AppWidgetConfigurationActivity)this.target, item);
            default:
                return AppWidgetLockScreenConfigurationActivity.onMenuItemClick((AppWidgetLockScreenConfigurationActivity)this.target,
                    item);
        }
    }
}
