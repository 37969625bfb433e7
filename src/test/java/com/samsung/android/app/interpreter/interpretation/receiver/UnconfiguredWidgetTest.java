package com.samsung.android.app.interpreter.interpretation.receiver;

import android.content.Intent;
import android.view.View;

import androidx.datastore.preferences.core.PreferencesKeys;

import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode;
import com.samsung.android.app.interpreter.interpretation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A widget with no saved configuration on a device without language packs: it asks to be
 * set up, opens the interpreter in its provider's mode, and stores no half-set state.
 */
@RunWith(RobolectricTestRunner.class)
public class UnconfiguredWidgetTest {
    private final Widgets widgets = new Widgets();

    @Test
    public void unconfiguredWidgetAsksToBeSetUpAndOpensItsProvidersMode() throws Exception {
        int id = widgets.place(InterpretationAppWidgetListeningLockScreenProvider.class);

        View drawn = widgets.update(InterpretationAppWidgetListeningLockScreenProvider.class, id);
        String texts = Widgets.texts(drawn);
        assertTrue(texts, texts.contains(widgets.app.getString(R.string.interpretation_widget_tap_to_set)));

        Intent started = widgets.tap(drawn);
        assertEquals(InterpretationMode.LISTENING_MODE.getCode(), started.getIntExtra("interpretation_mode", -1));
        assertEquals("", started.getStringExtra("host_language_code"));
        assertNull(widgets.state(id).get(PreferencesKeys.intKey("pref_widget_mode")));
    }
}
