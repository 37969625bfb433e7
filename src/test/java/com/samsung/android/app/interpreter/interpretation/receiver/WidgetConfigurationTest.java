package com.samsung.android.app.interpreter.interpretation.receiver;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.glance.GlanceId;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity;
import com.samsung.android.app.interpreter.interpretation.widget.AbstractInterpretationAppWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widget configuration screen (job 7): Done stores the chosen mode in the widget's state. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationTest {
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
    public void configurationDoneSavesTheChosenModeInTheWidgetState() throws Exception {
        int id = placeWidget(InterpretationAppWidgetConversationProvider.class);
        AppWidgetConfigurationActivity activity = Robolectric.buildActivity(AppWidgetConfigurationActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();

        activity.getViewModel().onUserChangeWidgetMode(1); // what the mode dialog's listening row does
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.widget_menu_done));
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GlanceId glanceId = new GlanceAppWidgetManager(app).getGlanceIdBy(id);
        Preferences state = (Preferences) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AbstractInterpretationAppWidget.Companion.getInstance().getAppWidgetState(app, glanceId, cont));
        assertEquals(Integer.valueOf(1), state.get(PreferencesKeys.intKey("pref_widget_mode")));
    }

    private int placeWidget(Class<?> provider) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        int id = 40 + provider.getSimpleName().length();
        shadowOf(widgets).addBoundWidget(id, info);
        return id;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
