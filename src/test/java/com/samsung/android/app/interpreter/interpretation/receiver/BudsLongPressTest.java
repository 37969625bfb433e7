package com.samsung.android.app.interpreter.interpretation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Galaxy Buds long press. */
@RunWith(RobolectricTestRunner.class)
public class BudsLongPressTest {

    @Test
    public void longPressWithNothingRunningOpensTheMainScreenFromBuds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        // The receiver asks the listening-mode service whether a session runs: none does.
        DeviceDefaults.bindListeningService(app);

        new BudsLongPressReceiver().onReceive(app, new Intent());

        // The press is handled off the main thread; the service answers on the main thread.
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(started);
        assertEquals("com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS", started.getAction());
        // The screen was open and unlocked, so nothing was spoken first.
        assertFalse(started.getBooleanExtra("isTtsPlayed", true));
    }
}
