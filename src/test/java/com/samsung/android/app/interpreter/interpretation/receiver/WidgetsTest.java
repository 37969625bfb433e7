/*
 * Places a listening widget, writes mode 1 to its Glance state, then sends an update and taps the
 * drawn view. The started intent must target the interpretation activity with a launch method of 3
 * and mode 1.
 */
package com.samsung.android.app.interpreter.interpretation.receiver;

import android.content.Intent;

import androidx.datastore.preferences.core.PreferencesKeys;

import com.samsung.android.app.interpreter.common.component.ComponentContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Home-screen widgets: drawn on APPWIDGET_UPDATE and tapped. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Widgets widgets = new Widgets();

    @Test
    public void updateDrawsTheWidgetAndItsTapOpensTheInterpreterInTheWidgetsMode() throws Exception {
        // The provider's 40-letter name gives id 80.
        int id = widgets.place(InterpretationAppWidgetListeningProvider.class);
        // A widget configured for listening mode.
        widgets.setState(id, prefs -> prefs.set(PreferencesKeys.intKey("pref_widget_mode"), 1));

        // update waits for the drawn view, and tap returns the intent its click started.
        Intent started = widgets.tap(widgets.update(InterpretationAppWidgetListeningProvider.class, id));

        assertEquals(ComponentContract.Name.INTERPRETATION_ACTIVITY.getValue(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("launch_method", 0));
        // The -1 default keeps a missing extra from matching.
        assertEquals(1, started.getIntExtra("interpretation_mode", -1)); // the widget's listening mode
    }
}
