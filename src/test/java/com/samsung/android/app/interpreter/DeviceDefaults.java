package com.samsung.android.app.interpreter;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;

import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;

import com.solvalor.sa.service.RequestService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What a device gives the app and Robolectric doesn't; the launcher and the tests set it up alike. */
public final class DeviceDefaults {
    private DeviceDefaults() {
    }

    /**
     * A device's font weight adjustment is 0 unless the user changes it; Robolectric leaves it
     * undefined, which the app's typography can't take.
     */
    public static void setFontWeightAdjustment(Application app) {
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.fontWeightAdjustment = 0;
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
    }

    /**
     * As on a device, binding the app's own listening service reaches its real binder, and
     * unbinding does not call the connection's onServiceDisconnected.
     */
    public static void bindListeningService(Application app) {
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent serviceIntent = new Intent(app, ListeningModeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, ListeningModeService.class),
                Robolectric.buildService(ListeningModeService.class, serviceIntent).create().get().onBind(serviceIntent));
    }

    /**
     * As on a Samsung device, the Samsung Account app's request service answers the app's binds
     * (its stand-in answers as for a device where nobody is signed in).
     */
    public static void bindAccountService(Application app) {
        Intent intent = new Intent("com.solvalor.action.samsungaccount.REQUEST_SERVICE")
                .setClassName("com.osp.app.signin", "com.solvalor.sa.service.RequestService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(RequestService.class, intent).create().get().onBind(intent));
    }
}
