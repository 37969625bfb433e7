package com.samsung.android.app.interpreter.interpretation.receiver;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.glance.GlanceId;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.glance.appwidget.state.GlanceAppWidgetStateKt;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.component.ComponentContract;
import com.samsung.android.app.interpreter.common.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home-screen widgets (job 7): drawn on APPWIDGET_UPDATE and tapped. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Application app;
    private AppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        Repository.INSTANCE.getPreferences().demoReset();
        // Glance runs each widget session as WorkManager work.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        widgets = AppWidgetManager.getInstance(app);
    }

    @Test
    public void updateDrawsTheWidgetAndItsTapOpensTheInterpreterInTheWidgetsMode() throws Exception {
        int id = placeWidget(InterpretationAppWidgetListeningProvider.class);
        // A widget configured for listening mode. (Robolectric hands the broadcast to every
        // provider, so the stored mode, not the provider's initial one, decides what is drawn.)
        GlanceId glanceId = new GlanceAppWidgetManager(app).getGlanceIdBy(id);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                GlanceAppWidgetStateKt.updateAppWidgetState(app, glanceId, (prefs, c) -> {
                    prefs.set(PreferencesKeys.intKey("pref_widget_mode"), 1);
                    return Unit.INSTANCE;
                }, cont));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, InterpretationAppWidgetListeningProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        waitFor(() -> shadowOf(widgets).getViewFor(id) != null);

        View clickable = findClickable(shadowOf(widgets).getViewFor(id));
        assertNotNull("the widget has a tap target", clickable);
        clickable.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ComponentContract.Name.INTERPRETATION_ACTIVITY.getValue(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("launch_method", 0));
        assertEquals(1, started.getIntExtra("interpretation_mode", -1)); // the widget's listening mode
    }

    private int placeWidget(Class<?> provider) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        int id = 40 + provider.getSimpleName().length();
        shadowOf(widgets).addBoundWidget(id, info);
        return id;
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View findClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
