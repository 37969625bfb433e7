package com.samsung.android.app.interpreter;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.startup.InitializationProvider;

import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;

import com.solvalor.sa.service.RequestService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;

import java.util.Locale;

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
     * unbinding does not call the connection's onServiceDisconnected. Returns the service's controller.
     */
    public static ServiceController<ListeningModeService> bindListeningService(Application app) {
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent serviceIntent = new Intent(app, ListeningModeService.class);
        ServiceController<ListeningModeService> service = Robolectric.buildService(ListeningModeService.class, serviceIntent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, ListeningModeService.class), service.get().onBind(serviceIntent));
        return service;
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

    /**
     * The device's SCS language service lists a language pack for each code (e.g. "en-US") with
     * two voices, and the pack's speech recognition, voice and translation apps are installed.
     */
    public static void installLanguagePacks(Application app, String... languageCodes) {
        StringBuilder configs = new StringBuilder();
        for (String code : languageCodes) {
            String asr = "com.samsung.android.asr." + code.substring(0, 2);
            String tts = "com.samsung.SMT.lang_" + code.toLowerCase(Locale.ROOT).replace('-', '_');
            configs.append(configs.length() == 0 ? "[" : ",").append("{\"order\":1,\"languageCode\":\"").append(code)
                    .append("\",\"languageDisplayName\":\"").append(Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH))
                    .append("\",\"ondeviceTransType\":\"pivot\",\"ondevicePkgName\":\"").append(asr)
                    .append("\",\"defaultTtsVar\":\"f00\",\"ttsVariant\":{\"f00\":{\"name\":\"Voice 1\"},\"m00\":{\"name\":\"Voice 2\"}}")
                    .append(",\"ttsPkgs\":[{\"name\":\"").append(tts)
                    .append("\",\"variant\":[\"f00\",\"m00\"],\"target\":\"bixby\"}]}");
            for (String packageName : new String[]{asr, tts, "com.samsung.android.nmt." + code.substring(0, 2)}) {
                installApp(app, packageName);
            }
        }
        serveLanguagePackConfigs(configs.append("]").toString());
    }

    /** An app installed (and enabled) on the device, e.g. a language pack. */
    public static void installApp(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The device's SCS service answers this language pack configuration (JSON) to the app. */
    public static void serveLanguagePackConfigs(String configs) {
        ScsEnvironment.configs = configs;
        Robolectric.setupContentProvider(ScsEnvironment.class, "com.samsung.android.scs.ai.environment");
    }

    /** The SCS service's environment provider: it answers the language pack configuration. */
    public static class ScsEnvironment extends ContentProvider {
        static String configs;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putString("langpack_config_info", configs);
            return "getLangpackConfigInfo".equals(method) ? result : null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The platform's permission groups that the app asks for (microphone, nearby devices,
     * notifications), with the platform's labels and icons; Robolectric's package manager has none.
     */
    public static void addPermissionGroups(Application app) {
        String[][] groups = {{"MICROPHONE", "perm_group_microphone"},
                {"NEARBY_DEVICES", "perm_group_nearby_devices"}, {"NOTIFICATIONS", "ic_notifications_alerted"}};
        for (String[] group : groups) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group[0];
            info.packageName = "android";
            info.labelRes = Resources.getSystem().getIdentifier(
                    "permgrouplab_" + group[0].toLowerCase(Locale.ROOT), "string", "android");
            info.icon = Resources.getSystem().getIdentifier(group[1], "drawable", "android");
            shadowOf(app.getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    /** An installed app is signed: its package info carries its signer (Robolectric's has none). */
    public static void signApp(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature("30820122")});
    }

    /**
     * The app's androidx.startup provider (the manifest's InitializationProvider, which initialises
     * WorkManager), created at the app's start as the platform creates manifest providers.
     */
    public static void startInitializationProvider(Application app) {
        Robolectric.setupContentProvider(InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
    }

    /**
     * Delivers an explicit broadcast to its component alone, as a device does (e.g. a home
     * screen's APPWIDGET_UPDATE to a widget's provider); Robolectric also hands it to every
     * receiver whose filter takes the action, so the others step aside.
     */
    public static void sendExplicitBroadcast(Application app, Intent intent) {
        for (BroadcastReceiver other : shadowOf(app).getReceiversForIntent(intent)) {
            if (!other.getClass().getName().equals(intent.getComponent().getClassName())) {
                app.unregisterReceiver(other);
            }
        }
        app.sendBroadcast(intent);
    }

    /** A widget of the provider placed on the home screen under the id, at a 4 x 2 cell (not the tiny icon-only size). */
    public static void placeWidget(Application app, int id, ComponentName provider) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        float density = app.getResources().getDisplayMetrics().density;
        info.minWidth = (int) (250 * density);
        info.minHeight = (int) (110 * density);
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, info);
    }
}
