/*
 * Places a conversation widget and writes its Glance state: conversation mode, language sync off,
 * and French as "my" language with German as the other. It then sends an update and reads every
 * text in the drawn view. The same drawn view is tapped. The started intent must target the
 * interpretation activity and carry the stored mode, both language codes and a launch method of 3.
 */
package com.samsung.android.app.interpreter.interpretation.receiver;

import android.content.Intent;
import android.view.View;

import androidx.datastore.preferences.core.PreferencesKeys;

import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode;
import com.samsung.android.app.interpreter.common.component.ComponentContract;
import com.samsung.android.app.interpreter.interpretation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The conversation widget: a configured widget draws its mode and languages and opens them. */
@RunWith(RobolectricTestRunner.class)
public class ConversationWidgetTest {
    /**
     * A fresh Widgets per test resets the stored preferences and starts initialization before
     * anything is placed.
     */
    private final Widgets widgets = new Widgets();

    @Test
    public void configuredWidgetShowsItsLanguagesAndItsTapOpensTheConversationWithThem() throws Exception {
        // Id is 40 plus the provider's simple-name length: 43 letters here, so 83.
        int id = widgets.place(InterpretationAppWidgetConversationProvider.class);
        widgets.setState(id, prefs -> {
            prefs.set(PreferencesKeys.intKey("pref_widget_mode"), InterpretationMode.CONVERSATION_MODE.getCode());
            // With sync off, the drawn languages and the tap's codes are expected to come from the
            // widget's own two language keys below.
            prefs.set(PreferencesKeys.booleanKey("pref_sync_language"), false);
            prefs.set(PreferencesKeys.stringKey("pref_widget_my_language"), "fr-FR");
            prefs.set(PreferencesKeys.stringKey("pref_widget_other_language"), "de-DE");
        });

        View drawn = widgets.update(InterpretationAppWidgetConversationProvider.class, id);
        String texts = Widgets.texts(drawn);
        assertTrue(texts, texts.contains(widgets.app.getString(R.string.interpretation_conversation_mode_title)));
        // The stored locale codes fr-FR and de-DE must be drawn as their display names, French and
        // German.
        assertTrue(texts, texts.contains("French") && texts.contains("German"));

        Intent started = widgets.tap(drawn);
        assertEquals(ComponentContract.Name.INTERPRETATION_ACTIVITY.getValue(), started.getComponent().getClassName());
        assertEquals(InterpretationMode.CONVERSATION_MODE.getCode(), started.getIntExtra("interpretation_mode", -1));
        assertEquals("fr-FR", started.getStringExtra("host_language_code"));
        assertEquals("de-DE", started.getStringExtra("guest_language_code"));
        // The default of 0 makes a missing launch_method extra fail the check rather than pass by
        // chance.
        assertEquals(3, started.getIntExtra("launch_method", 0));
    }
}
