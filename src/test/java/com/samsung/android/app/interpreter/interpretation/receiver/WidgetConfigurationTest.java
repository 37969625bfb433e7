package com.samsung.android.app.interpreter.interpretation.receiver;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.samsung.android.app.interpreter.ComposeTexts;
import com.samsung.android.app.interpreter.Screens;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widget configuration screen: Done stores the chosen mode and the widget redraws with it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationTest {
    private final Widgets widgets = new Widgets();

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi") // a phone's screen, whose first page holds the transparency bar
    public void configurationDoneSavesTheChosenModeAndTheWidgetShowsIt() throws Exception {
        int id = widgets.place(InterpretationAppWidgetConversationProvider.class);
        // the translation languages a past session stored
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("es", "es-ES", "es", "es", true, null)));
        AppWidgetConfigurationActivity activity = Robolectric.buildActivity(AppWidgetConfigurationActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();

        // the screen shows the widget's preview (its mode) and the choices (its languages)
        String mode = widgets.app.getString(R.string.interpretation_conversation_mode_title);
        Widgets.waitFor(() -> ComposeTexts.of(activity).contains(mode));
        assertTrue(ComposeTexts.of(activity).contains("English (United States)"));
        activity.getViewModel().onUserChangeWidgetMode(1); // what the mode dialog's listening row does
        activity.getViewModel().onUserSelectLanguage(true, "fr-FR"); // and the two language dialogs
        activity.getViewModel().onUserSelectLanguage(false, "de-DE");
        dragToStart(activity); // the transparency bar, to none
        Screens.tap(activity, "Done"); // the bottom navigation's Done
        Widgets.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Integer.valueOf(1), widgets.state(id).get(PreferencesKeys.intKey("pref_widget_mode")));
        assertEquals(Integer.valueOf(0), widgets.state(id).get(PreferencesKeys.intKey("pref_widget_transparency")));
        // Done also redraws the conversation provider's widget, now in listening mode into German.
        String drawn = Widgets.texts(widgets.drawn(id));
        assertTrue(drawn, drawn.contains(widgets.app.getString(R.string.interpretation_listening_mode_title)));
        assertTrue(drawn, drawn.contains("German"));
    }

    /**
     * A finger's drag along the shown transparency bar, which draws its track and thumb, from
     * near its end (the scroll indicator lies over the screen's edge) to its start.
     */
    private static void dragToStart(Activity activity) {
        SeslSeekBar bar = find(activity.getWindow().getDecorView());
        assertTrue("the transparency bar shows", bar != null && Screens.onScreen(bar));
        assertTrue("the bar draws its track and thumb", bar.getProgressDrawable() != null && bar.getThumb() != null);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, start + 16 * i, action,
                    at[0] + bar.getWidth() * (0.8f - 0.08f * i), at[1] + bar.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SeslSeekBar find(View view) {
        if (view instanceof SeslSeekBar) {
            return (SeslSeekBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeslSeekBar found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
