/*
 * Robolectric tests for DebugActivity's developer settings. The build type decides whether the
 * preference fragment appears at once or a password dialog comes first, and a wrong password
 * finishes the activity. Recreating the activity must leave exactly one settings fragment. Turning
 * on file input and answering the picker with a content URI makes the preference summary show the
 * file name, and AudioRecorder's reader then returns that file's bytes. Each test reads the
 * fragment from the activity's content container through the settings helper.
 */
package com.samsung.android.app.interpreter.common.debug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.R;
import com.samsung.android.app.interpreter.voiceframework.audio.AudioRecorder;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Developer tools: DebugActivity's build-type gate and the audio-file input it sets. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    /**
     * Before every test, points the shared context holder at the Robolectric application, so each
     * test starts from the same context.
     */
    @Before
    public void setUp() {
        CommonContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns whatever fragment sits in the content container, cast to PreferenceFragmentCompat;
     * it is null when nothing was added there, which the gated case uses as proof that the
     * settings were withheld.
     */
    private static PreferenceFragmentCompat settings(Activity activity) {
        return (PreferenceFragmentCompat) ((DebugActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    @Test
    public void startShowsPromptOrSettingsAsTheBuildTypeDecides() {
        // Robolectric's build type is not "user": the code shows the settings at once.
        assertFalse("user".equals(Build.TYPE));
        DebugActivity debug = Robolectric.setupActivity(DebugActivity.class);
        assertNotNull(settings(debug).findPreference(debug.getString(R.string.pref_debug_use_audio_file_to_input)));
        assertNull(ShadowDialog.getLatestDialog());

        // On a user build it asks for the password first, and a wrong one closes the screen.
        ShadowBuild.setType("user");
        DebugActivity gated = Robolectric.setupActivity(DebugActivity.class);
        assertNull(settings(gated));
        // The prompt is taken as the most recent dialog shown, cast to AlertDialog so its positive
        // button can be reached.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The dialog has no field reference to hand, so the first EditText found under its decor
        // view receives the text.
        editText(prompt.getWindow().getDecorView()).setText("not the password");
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread; isFinishing is checked only after
        // that.
        ShadowLooper.idleMainLooper();
        assertTrue(gated.isFinishing());
        assertNull(settings(gated));
    }

    @Test
    public void turningTheScreenKeepsOneSettingsPage() {
        // recreate destroys and rebuilds the activity as a configuration change would; a count of
        // one shows the restored fragment is not joined by a second one.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().recreate().get();
        assertEquals(1, debug.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void audioFileChosenInSettingsIsWhatTheRecorderReads() {
        ActivityController<DebugActivity> controller = Robolectric.buildActivity(DebugActivity.class).setup();
        DebugActivity debug = controller.get();
        PreferenceFragmentCompat fragment = settings(debug);
        SwitchPreferenceCompat useFile = fragment.findPreference(debug.getString(R.string.pref_debug_use_audio_file_to_input));
        Preference fileChoice = fragment.findPreference(debug.getString(R.string.pref_debug_audio_file_to_input));
        // The file choice stays disabled while the switch is off and becomes enabled once the
        // switch is checked.
        assertFalse(fileChoice.isEnabled());

        // Turn file input on, then pick a file through the picker the option opens.
        useFile.performClick();
        assertTrue(useFile.isChecked());
        assertTrue(fileChoice.isEnabled());
        fileChoice.performClick();
        // peek returns the intent the preference click started, without removing it; the same
        // intent is handed back with the result below.
        Intent picker = shadowOf(debug).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // Fills 1500 bytes with i*7 cut to a byte: for example i=40 gives 280, stored as 24. A
        // varied pattern lets the final comparison catch lost or reordered bytes.
        byte[] pcm = new byte[1500];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (i * 7);
        }
        Uri picked = Uri.parse("content://com.example.files/audio/hello.pcm");
        // Makes the content resolver return these bytes when the picked URI is opened.
        shadowOf(debug.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(pcm));
        shadowOf(debug).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The summary is checked only after a pause and resume cycle; it should show the URI's
        // last path segment.
        controller.pause().resume();
        assertEquals("hello.pcm", fileChoice.getSummary().toString());

        // The recorder reads the chosen file instead of a microphone session.
        AudioReader reader = new AudioRecorder(debug).getAudioReader(1L);
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        // Reads chunks until getChunk returns null and appends each one's bytes, so equality shows
        // the whole file arrived in order.
        for (AudioChunk chunk = reader.getChunk(); chunk != null; chunk = reader.getChunk()) {
            heard.write(chunk.getByteAudio(), 0, chunk.getByteAudio().length);
        }
        assertArrayEquals(pcm, heard.toByteArray());
    }

    /**
     * Depth-first search in child order; returns the first EditText reached, or null if the tree
     * has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
