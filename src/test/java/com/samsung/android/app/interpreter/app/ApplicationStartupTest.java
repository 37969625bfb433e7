/*
 * Checks that the application sets itself up when Robolectric creates it, and that the capsule
 * actions it registers answer through a content provider call. Each action test goes through the
 * content resolver: the action id is the call's argument and the parameters travel as a
 * serializable map of one-item string lists. The test then pulls the "state" value out of the
 * answer's "result" JSON string. Icon actions are judged by the enabled states the package manager
 * reports afterwards. The language-code call runs on its own thread while the test idles the main
 * looper, so work the call posts to the main thread can run while the caller waits.
 */
package com.samsung.android.app.interpreter.app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.interpretation.view.InterpretationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start-up and the Bixby capsule actions it registers, called as Bixby calls them. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartupTest {
    /**
     * Every call goes to this URI; its authority picks the provider that answers.
     */
    private static final Uri CAPSULE = Uri.parse("content://com.samsung.android.app.interpreter.bixby2");
    /**
     * The two launcher entries whose enabled states the icon actions set opposite to each other.
     */
    private static final String LAUNCHER = "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity";
    private static final String SEARCHABLE = "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity";

    @Test
    public void startRegistersTheCapsuleActionsAndTheErrorHook() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);
        // Start-up must hand the very same application instance to the context holder, not a
        // wrapper or a copy.
        assertSame(app, CommonContextHolder.INSTANCE.getApplicationContext());
        // A non-null handler means start-up installed a global Rx error handler.
        assertNotNull(RxJavaPlugins.getErrorHandler());
        // The registered key set must equal exactly these four action ids, so any extra or missing
        // action fails.
        assertEquals(new HashSet<>(Arrays.asList("getSupportedLanguageCodes", "launchInterpreter", "EnableIcon", "DisableIcon")),
                com.samsung.android.sdk.bixby2.provider.CapsuleProvider.r.keySet());
    }

    @Test
    public void launchInterpreterAnswersWithAPendingIntentForTheLanguages() {
        // Parameters are name/value pairs, turned by call into {"sourceLanguageCode": ["en-US"],
        // ...}.
        Bundle answer = call("launchInterpreter", "sourceLanguageCode", "en-US", "targetLanguageCode", "ko-KR", "mode", "CONVERSATION_MODE");

        assertEquals("Success", state(answer));
        // The shadow returns the intent the pending intent was built with, so its target and
        // extras can be checked.
        PendingIntent pending = answer.getParcelable("pending_intent");
        Intent intent = shadowOf(pending).getSavedIntent();
        assertEquals(InterpretationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("en-US", intent.getStringExtra("host_language_code"));
        assertEquals("ko-KR", intent.getStringExtra("guest_language_code"));
        // The -1 default makes a missing extra fail; "CONVERSATION_MODE" must arrive as 0.
        assertEquals(0, intent.getIntExtra("interpretation_mode", -1));
    }

    @Test
    public void iconActionsSwitchTheLauncherAliasOnceEach() {
        assertEquals("Success", state(call("EnableIcon")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SEARCHABLE));
        // A second EnableIcon while the launcher is already enabled answers "Fail", so each action
        // switches only once.
        assertEquals("Fail", state(call("EnableIcon")));

        // DisableIcon reverses both states set by EnableIcon.
        assertEquals("Success", state(call("DisableIcon")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(LAUNCHER));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(SEARCHABLE));
    }

    @Test
    public void supportedLanguageCodesAnswerFailWhenTheLanguageListCannotBeRefreshed() throws Exception {
        // A one-element array lets the lambda hand the answer back out of the other thread.
        Bundle[] answer = new Bundle[1];
        Thread bixby = new Thread(() -> answer[0] = call("getSupportedLanguageCodes", "bixbyLanguageCode", "ko-KR"));
        bixby.start();
        // Idles the main looper between 20 ms joins until the calling thread ends, so main-thread
        // work the call waits on keeps running.
        while (bixby.isAlive()) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            bixby.join(20);
        }
        assertNotNull(answer[0]);
        // the language service stand-in fails as a device with no network does: one "Fail" answer
        assertEquals("Fail", state(answer[0]));
    }

    /** Bixby's call: the action id as the argument, the parameters as lists in a "params" map. */
    private static Bundle call(String action, String... params) {
        // Pairs params two at a time: call("x", "a", "b") gives {"a": ["b"]}, and an odd count
        // throws on params[i + 1].
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], new ArrayList<>(Arrays.asList(params[i + 1])));
        }
        Bundle extras = new Bundle();
        // HashMap and ArrayList are both Serializable, which putSerializable needs.
        extras.putSerializable("params", map);
        return RuntimeEnvironment.getApplication().getContentResolver().call(CAPSULE, "action", action, extras);
    }

    private static String state(Bundle answer) {
        String json = answer.getString("result");
        // The pattern must match the whole string; for {"state":"Success",...} it leaves
        // "Success". With no "state" field the JSON comes back unchanged, and a null result
        // throws.
        return json.replaceAll(".*\"state\":\"([^\"]*)\".*", "$1");
    }

    private static int state(String className) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Reports COMPONENT_ENABLED_STATE_DEFAULT for a component whose state was never set.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, className));
    }
}
