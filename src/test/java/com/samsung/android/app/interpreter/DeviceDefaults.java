package com.samsung.android.app.interpreter;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Configuration;

import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;

import com.solvalor.sa.service.RequestService;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;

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

    /** An installed app is signed: its package info carries its signer (Robolectric's has none). */
    public static void signApp(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature("30820122")});
    }
}
