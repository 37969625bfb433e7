/*
 * Bundles three unrelated callbacks behind one class: preference clicks, toolbar menu clicks and
 * permission guide dialog creation. Its target is cast to whatever type the chosen handler needs.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.samsung.android.app.interpreter.common.utils.permission.AndroidPermissions;

/**
 * One class implements three listener interfaces, but kind picks a branch only in onPreferenceClick and
 * onMenuItemClick. Build it with the kind that matches the interface it is registered as.
 */
public final class PermissionPreferenceHandler implements AndroidPermissions.GuideDialogBuilder.OnCreateListener, Toolbar.OnMenuItemClickListener, Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;

    public PermissionPreferenceHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Kind 3 opens the useful feature settings with target as a Preference, and every other
        // kind treats target as a VoiceStyleDetailView. A kind-1 instance, whose target is an
        // AppWidgetConfigurationActivity, would fail that cast here.
        switch(this.kind) {
            case 3:
                return InterpreterSettingsView.openUsefulFeatureSettings((Preference)this.target);
            default:
                return ((VoiceStyleDetailView)this.target).onDownloadPreferenceClick();
        }
    }

    @Override
    public final void onCreate(AlertDialog dialog) {
        // kind is not read here, and target must be an AndroidPermissionHandler, which receives
        // the created dialog.
        AndroidPermissionHandler.storePermissionGuideDialog((AndroidPermissionHandler)this.target, dialog);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Kind 1 means the widget configuration activity, and any other kind, 3 included, is
        // treated as the lock screen one.
        switch(this.kind) {
            case 1:
                return ((AppWidgetConfigurationActivity)this.target).onNavigationItemSelected(item);
            default:
                return ((AppWidgetLockScreenConfigurationActivity)this.target).onNavigationItemSelected(item);
        }
    }
}
