/*
 * Shared helpers for the widget tests, built once per test. Construction sets the context holder,
 * resets stored preferences and starts initialization, in that order. place gives a widget an id,
 * setState and state read and write its Glance state by blocking on coroutines, and update sends
 * the update broadcast. drawn, and through it update, polls until the shadow AppWidgetManager
 * holds a view. tap clicks the first clickable view and returns the activity that click started.
 */
package com.samsung.android.app.interpreter.interpretation.receiver;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.glance.GlanceId;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.glance.appwidget.state.GlanceAppWidgetStateKt;

import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.interpretation.widget.AbstractInterpretationAppWidget;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the widget tests share: a placed widget, its Glance state, its drawn view and its tap. */
final class Widgets {
    final Application app = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    /**
     * The context holder is set first so the repository reset and the initialization run against
     * this test's application.
     */
    Widgets() {
        CommonContextHolder.INSTANCE.setContext(app);
        Repository.INSTANCE.getPreferences().demoReset();
        DeviceDefaults.startInitializationProvider(app);
    }

    int place(Class<?> provider) {
        // The id depends only on the provider class, so a given provider always gets the same one.
        // For example, InterpretationAppWidgetListeningProvider is 40 letters long, giving 80.
        int id = 40 + provider.getSimpleName().length();
        DeviceDefaults.placeWidget(app, id, new ComponentName(app, provider));
        return id;
    }

    GlanceId glanceId(int id) {
        // Maps the AppWidgetManager id to the GlanceId that Glance's state calls need.
        return new GlanceAppWidgetManager(app).getGlanceIdBy(id);
    }

    /** Writes the widget's Glance state as its configuration screen would. */
    void setState(int id, Consumer<MutablePreferences> edit) throws InterruptedException {
        // runBlocking holds the test thread until updateAppWidgetState has finished writing.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                GlanceAppWidgetStateKt.updateAppWidgetState(app, glanceId(id), (prefs, c) -> {
                    edit.accept(prefs);
                    // The Kotlin suspend lambda must return Unit.
                    return Unit.INSTANCE;
                }, cont));
    }

    /** The widget's Glance state as the app reads it. */
    Preferences state(int id) {
        try {
            // Reads through the app's widget instance, so it sees the same store the app reads.
            // The cast is needed because runBlocking yields Object from Java.
            return (Preferences) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    AbstractInterpretationAppWidget.Companion.getInstance().getAppWidgetState(app, glanceId(id), cont));
        } catch (InterruptedException e) {
            // Wrapped because the method declares no checked exception.
            throw new AssertionError(e);
        }
    }

    /** Sends the system's APPWIDGET_UPDATE for the widget to its provider and returns what it draws. */
    View update(Class<?> provider, int id) {
        // The explicit component sends the update only to this provider, and the id array names
        // the single widget to draw.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        DeviceDefaults.sendExplicitBroadcast(app, update);
        return drawn(id);
    }

    View drawn(int id) {
        // Drawing finishes asynchronously, so this polls until the shadow manager holds a view for
        // the id.
        waitFor(() -> shadowOf(manager).getViewFor(id) != null);
        return shadowOf(manager).getViewFor(id);
    }

    /** Taps the widget and returns the activity its action starts. */
    Intent tap(View widget) {
        // Depth-first search that returns the first view with a click listener, so an outer
        // clickable container wins over its children.
        View clickable = findClickable(widget);
        assertNotNull("the widget has a tap target", clickable);
        clickable.performClick();
        // Idling lets the click's posted work start the activity before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if nothing started. Reading the intent also removes it from the shadow's
        // queue.
        return shadowOf(app).getNextStartedActivity();
    }

    static String texts(View view) {
        // Pre-order walk that adds each TextView's text plus a newline. A layout holding TextViews
        // "French" and "German" gives "French\nGerman\n".
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static void waitFor(BooleanSupplier done) {
        // Twenty-second wall-clock deadline. Each round advances the main looper's clock by 50 ms
        // and then sleeps 20 ms so background threads can move on.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            // Fails the test once the deadline passes while the condition is still false.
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
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
