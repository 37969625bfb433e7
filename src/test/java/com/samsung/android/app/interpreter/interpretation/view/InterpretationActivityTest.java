package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.DeviceDefaults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher icon opens InterpretationActivity through its launcher alias; the default view tag
 * puts FaceToFaceFragment on screen with its guest and host halves. On a first run the permission
 * notice page has not been confirmed, so the preconditions send the user there.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpretationActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        DeviceDefaults.setFontWeightAdjustment(app);
        DeviceDefaults.bindListeningService(app);
        // the platform's permission groups, which the permission notice lists
        for (String group : new String[]{"android.permission-group.MICROPHONE",
                "android.permission-group.NEARBY_DEVICES", "android.permission-group.NOTIFICATIONS"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = group;
            info.packageName = "android";
            info.labelRes = android.R.string.ok;
            info.icon = android.R.drawable.ic_dialog_info;
            shadowOf(app.getPackageManager()).addPermissionGroupInfo(info);
        }
        shadowOf(app).grantPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void launcherShowsFaceToFaceThenPermissionNotice() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                        "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity"));
        InterpretationActivity activity = Robolectric.buildActivity(InterpretationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("CONVERSATION_MODE");
        assertTrue(fragment instanceof FaceToFaceFragment);
        FaceToFaceFragment faceToFace = (FaceToFaceFragment) fragment;
        assertTrue(faceToFace.getHostView().getRoot().isShown());
        assertTrue(faceToFace.getGuestView().getRoot().isShown());

        // first run: the preconditions (checked off the main thread) ask for the permission notice page,
        // which replaces this activity
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PermissionNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the notice lists the permissions the app needs
        PermissionNoticeActivity notice = Robolectric.buildActivity(PermissionNoticeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isFinishing());
        assertTrue(((ViewGroup) notice.findViewById(R.id.required_permission_list)).getChildCount() > 0);
    }
}
