/*
 * Tests the quick-settings tile service by playing System UI's part. A proxy IQSService reaches
 * the tile through the "service" binder in the bind intent's extras and records each PendingIntent
 * the tile asks it to start. The tap test binds the tile, locks the device, clicks through the
 * tile's binder and idles the main looper. It then expects the device unlocked and exactly one
 * start: the conversation screen in a new task with launch_method 1. The long-press test resolves
 * the tile-preferences action and expects the settings activity.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.IQSTileService;
import android.service.quicksettings.TileService;

import com.samsung.android.app.interpreter.common.CommonContextHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Quick-settings tile, bound and tapped as System UI does it. */
@RunWith(RobolectricTestRunner.class)
public class QuickTileTest {

    @Test
    public void tapOnLockedDeviceUnlocksThenOpensTheConversationScreenFromTheQuickPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        // System UI's side of the tile: it records the activities the tile asks it to start.
        List<PendingIntent> started = new ArrayList<>();
        IQSService systemUi = (IQSService) Proxy.newProxyInstance(IQSService.class.getClassLoader(),
                new Class<?>[] {IQSService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startActivity")) {
                        // The PendingIntent is the second argument of startActivity; every other
                        // method is only answered, not recorded.
                        started.add((PendingIntent) args[1]);
                    }
                    Class<?> type = method.getReturnType();
                    // A proxy that returns null for a primitive return type throws when the value
                    // is unboxed, so boolean and int calls get false and 0, and all others get
                    // null.
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        Bundle extras = new Bundle();
        extras.putBinder("service", new Binder() {
            // Returning the proxy here lets Stub.asInterface on the tile's side use it directly
            // instead of wrapping this Binder in a remote proxy.
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return systemUi;
            }
        });
        extras.putBinder("token", new Binder());
        Intent bind = new Intent(TileService.ACTION_QS_TILE).putExtras(extras);

        ServiceController<InterpreterQuickTileService> controller =
                Robolectric.buildService(InterpreterQuickTileService.class, bind).create();
        InterpreterQuickTileService tile = controller.get();
        IBinder tileBinder = tile.onBind(bind);
        // The device is locked before the tap so the click goes through the unlock step before
        // anything is started.
        shadowOf(tile).setLocked(true);

        // The click goes through the tile's binder stub, the way System UI delivers it; the
        // IBinder argument is null.
        IQSTileService.Stub.asInterface(tileBinder).onClick(null);
        // Work the click posts to the main looper runs here, so the assertions below see its
        // effects.
        ShadowLooper.idleMainLooper();

        assertFalse(tile.isLocked());
        assertEquals(1, started.size());
        Intent opened = shadowOf(started.get(0)).getSavedIntent();
        assertEquals(InterpretationActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check as well.
        assertEquals(1, opened.getIntExtra("launch_method", 0));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void longPressOpensTheSettingsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // What System UI resolves on a tile's long press: the tile's package's preferences activity.
        Intent longPress = new Intent(TileService.ACTION_QS_TILE_PREFERENCES).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_COMPONENT_NAME, new ComponentName(app, InterpreterQuickTileService.class));
        // If no activity in the package declares the preferences action, resolveActivity gives
        // null and the next line throws.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(longPress, 0);
        assertEquals(InterpreterSettingsActivity.class.getName(), resolved.activityInfo.name);
    }
}
