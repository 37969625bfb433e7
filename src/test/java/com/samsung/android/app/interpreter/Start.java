package com.samsung.android.app.interpreter;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here. Not part of the test pass (surefire excludes
 * it); the README runs it by name:
 *
 * <pre>mvn -B -o test -Dtest=Start [-Dcomponent=CLASS] [-Dkind=activity|service|receiver|provider]
 *     [-Daction=ACTION] [-Ddata=URI] [-Dextras=key=value,key=i:1,key=b:true] [-Dmethod=CALL]
 *     [-Dtap=TEXT,TEXT] [-Dwidget=PROVIDER] [-Dfeatures=KEY=VALUE,...] [-Duninstall=PACKAGE,...]
 *     [-Dqualifiers=QUALIFIERS] [-Dsay=WORDS]</pre>
 *
 * Robolectric creates the manifest's Application; the given component (the launcher activity by
 * default) is then started with the intent, the window's visible texts are printed and a
 * screenshot is written to target/start.png. A widget's provider started with -Dwidget prints and
 * draws the widget it puts on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // the device's screen, e.g. -Dqualifiers=w1280dp-h800dp-land-mdpi (a tablet)
        if (!System.getProperty("qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " started");
        DeviceDefaults.startInitializationProvider(app);
        DeviceDefaults.setFontWeightAdjustment(app);
        DeviceDefaults.bindListeningService(app);
        DeviceDefaults.bindAccountService(app);
        DeviceDefaults.signApp(app);
        DeviceDefaults.addPermissionGroups(app);
        // the device's secure settings, e.g. -Dsecure=shopdemo=1 (a shop-demo device)
        Bundle secure = extras(System.getProperty("secure", ""));
        for (String key : secure.keySet()) {
            android.provider.Settings.Secure.putString(app.getContentResolver(), key, secure.getString(key));
        }
        // the device's feature flags, e.g. -Dfeatures=SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER=1 (listening mode)
        Bundle features = extras(System.getProperty("features", ""));
        for (String key : features.keySet()) {
            org.robolectric.shadows.ShadowSystemProperties.override(key, features.getString(key));
        }
        // the runtime permissions the user granted, e.g. -Dgrant=android.permission.RECORD_AUDIO
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isEmpty()) {
                shadowOf(app).grantPermissions(permission);
            }
        }
        // the language packs installed (speech, voice, translation), e.g. -Dpacks=en-US,es-ES
        if (!System.getProperty("packs", "").isEmpty()) {
            DeviceDefaults.installLanguagePacks(app, System.getProperty("packs").split(","));
        }
        // what the user says next, which the recognizer stand-in hears, e.g. "-Dsay=Good morning"
        // with -Dtap=id/input_panel (a conversation half's mic)
        com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerFeed.give(System.getProperty("say"));
        // apps taken off the device, e.g. -Duninstall=com.samsung.SMT.lang_en_us (a pack's voices)
        for (String packageName : System.getProperty("uninstall", "").split(",")) {
            if (!packageName.isEmpty()) {
                shadowOf(app.getPackageManager()).deletePackage(packageName);
            }
        }
        String component = System.getProperty("component", "");
        String kind = System.getProperty("kind", "activity");
        Intent intent = new Intent();
        if (!System.getProperty("action", "").isEmpty()) {
            intent.setAction(System.getProperty("action"));
        }
        if (!System.getProperty("data", "").isEmpty()) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        intent.putExtras(extras(System.getProperty("extras", "")));
        // a home-screen widget of the provider placed under the extras' appWidgetId, e.g.
        // -Dwidget=com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationProvider
        // (or the first of its appWidgetIds)
        int[] widgetIds = intent.getIntArrayExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS);
        int widgetId = intent.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID,
                widgetIds != null && widgetIds.length > 0 ? widgetIds[0] : 1);
        if (!System.getProperty("widget", "").isEmpty()) {
            DeviceDefaults.placeWidget(app, widgetId, new android.content.ComponentName(app, System.getProperty("widget")));
        }
        if (component.isEmpty()) {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null || launcher.getComponent() == null) {
                System.out.println("The launcher activity is not in the build yet.");
                return;
            }
            component = launcher.getComponent().getClassName();
            if (intent.getAction() == null) {
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            }
        }
        Class<?> cls;
        try {
            // an activity-alias (the launcher icon's) starts its target activity
            android.content.pm.ActivityInfo alias = kind.equals("activity") ? app.getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(app, component), 0) : null;
            cls = Class.forName(alias != null && alias.targetActivity != null ? alias.targetActivity : component);
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            System.out.println(component + " is not in the build yet.");
            return;
        }
        intent.setClassName(app, component);
        switch (kind) {
            case "service": {
                Service service = Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
                idle();
                System.out.println("Service " + component + " started; foreground notification: "
                        + shadowOf(service).getLastForegroundNotification());
                break;
            }
            case "receiver": {
                if (component.equals(System.getProperty("widget"))) {
                    // the home screen's broadcast to its widget's provider, which draws the widget
                    DeviceDefaults.sendExplicitBroadcast(app, intent);
                    System.out.println("Receiver " + component + " handled " + intent);
                    showWidget(app, widgetId);
                    break;
                }
                BroadcastReceiver receiver = (BroadcastReceiver) cls.getDeclaredConstructor().newInstance();
                receiver.onReceive(app, intent);
                idle();
                System.out.println("Receiver " + component + " handled " + intent);
                started(app);
                break;
            }
            case "provider": {
                ContentProvider provider = Robolectric.setupContentProvider(cls.asSubclass(ContentProvider.class));
                String method = System.getProperty("method", "");
                if (!method.isEmpty()) {
                    System.out.println("call " + method + " -> " + provider.call(method, null, intent.getExtras()));
                } else if (intent.getData() != null) {
                    android.database.Cursor c = provider.query(intent.getData(), null, null, null, null);
                    System.out.println("query " + intent.getData() + " -> " + android.database.DatabaseUtils.dumpCursorToString(c));
                }
                break;
            }
            default: {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
                idle();
                Activity activity = controller.get();
                // taps through the screens by their texts, e.g. -Dtap="Voice style,English (United States)"
                for (String text : System.getProperty("tap", "").split(",")) {
                    if (!text.isEmpty()) {
                        activity = tap(app, activity, text);
                    }
                }
                show(activity);
                started(app);
            }
        }
    }

    /**
     * Lets background work (recognition, translation, database) finish and its results reach the
     * screen, as two seconds pass (the clock moves, so timers fire and animations end).
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void started(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            System.out.println("Started activity: " + next);
        }
    }

    /** Taps the shown view with the text or content description; returns the activity in front after it. */
    private static Activity tap(Application app, Activity activity, String text) throws Exception {
        // frames as the clock moves, so that a drawer slides and endless animations don't hold the tap
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        try {
            Screens.tap(activity, text);
        } catch (AssertionError nothing) {
            System.out.println(nothing.getMessage());
            return activity;
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        Activity started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        idle();
        return started;
    }

    static Bundle extras(String spec) {
        Bundle b = new Bundle();
        for (String kv : spec.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String k = kv.substring(0, eq);
            String v = kv.substring(eq + 1);
            if (v.startsWith("i:")) {
                b.putInt(k, Integer.parseInt(v.substring(2)));
            } else if (v.startsWith("l:")) {
                b.putLong(k, Long.parseLong(v.substring(2)));
            } else if (v.startsWith("b:")) {
                b.putBoolean(k, Boolean.parseBoolean(v.substring(2)));
            } else if (v.startsWith("ia:")) {
                // an int array, its items apart by ';', e.g. appWidgetIds=ia:7
                String[] items = v.substring(3).split(";");
                int[] ints = new int[items.length];
                for (int i = 0; i < items.length; i++) {
                    ints[i] = Integer.parseInt(items[i]);
                }
                b.putIntArray(k, ints);
            } else {
                b.putString(k, v);
            }
        }
        return b;
    }

    /** Prints the visible texts of the window in front (a dialog, e.g. the tips card, or the activity's) and writes target/start.png. */
    static void show(Activity activity) throws Exception {
        View root = Screens.front(activity);
        System.out.println("Activity " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing, result " + shadowOf(activity).getResultCode() + ")" : "") + " shows:");
        texts(root, "  ");
        draw(root);
    }

    /** Prints the texts of the widget that the provider drew on the home screen and writes target/start.png. */
    private static void showWidget(Application app, int id) throws Exception {
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        for (int i = 0; i < 200 && shadowOf(manager).getViewFor(id) == null; i++) {
            idle();
        }
        View widget = shadowOf(manager).getViewFor(id);
        if (widget == null) {
            System.out.println("Widget " + id + " was not drawn.");
            return;
        }
        android.appwidget.AppWidgetProviderInfo cell = manager.getAppWidgetInfo(id);
        widget.measure(View.MeasureSpec.makeMeasureSpec(cell.minWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cell.minHeight, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
        System.out.println("Widget " + id + " shows:");
        texts(widget, "  ");
        draw(widget);
    }

    private static void draw(View root) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        } else if (v.getContentDescription() != null && v.getContentDescription().length() > 0) {
            System.out.println(indent + "[" + v.getContentDescription() + "]");
        }
        if (v instanceof androidx.compose.ui.node.RootForTest) {
            composeTexts(((androidx.compose.ui.node.RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), indent);
            }
        }
    }

    /** The texts (shown and edited) of a Compose screen, from its semantics tree. */
    private static void composeTexts(androidx.compose.ui.semantics.SemanticsNode node, String indent) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        androidx.compose.ui.semantics.SemanticsProperties p = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE;
        if (config.contains(p.getText())) {
            for (Object text : config.get(p.getText())) {
                System.out.println(indent + text);
            }
        }
        if (config.contains(p.getEditableText())) {
            System.out.println(indent + "[edit] " + config.get(p.getEditableText()));
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            composeTexts(child, indent);
        }
    }
}
