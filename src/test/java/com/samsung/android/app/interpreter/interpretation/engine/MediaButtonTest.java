/*
 * Two tests deliver a headset play/pause key straight into the media session of the app's media
 * browser service and check where it ends up. The first test makes a wired headset the only output
 * and lets the shadow media player accept any source. It also makes both kinds of bind reach one
 * real service instance. Then it builds the conversation manager, gives its window focus and
 * expects exactly one PRESSED from the manager. The second sends the same key to a service with no
 * conversation attached and only checks that the session is still active.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.service.media.MediaBrowserService;
import android.media.session.ISessionCallback;
import android.view.KeyEvent;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.interpretation.engine.conversation.DefaultInterpreter;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManagerImpl;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Headset media buttons: a play/pause press reaches the conversation as MediaEvent.PRESSED. */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonTest {

    @Test
    public void headsetPlayPauseReachesTheConversationWhileItsWindowHasFocus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        // Robolectric reports runtime permissions as denied until they are granted, so this one is
        // granted before anything asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        // The device's player can play the app's silent clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The system finds the app's media browser service by its action. As on a device, binding it
        // (locally or as a media browser) reaches its real binder.
        Intent browse = new Intent(MediaBrowserService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        // Resolving the browse action within the app's own package yields the component the
        // manifest declares. If nothing is declared, the lookup returns null and this line fails
        // with a NullPointerException.
        ComponentName declared = app.getPackageManager().resolveService(browse, 0).serviceInfo.getComponentName();
        // The shadow pairs bind requests with binders by matching intents. This one is reshaped to
        // carry the browse action with an explicit component and no package.
        browse.setPackage(null).setComponent(declared);
        // Plain component-only intent for a local bind, the other shape a bind can take.
        Intent bind = new Intent().setComponent(declared);
        // One created instance serves both intents, so a local bind and a browser connection reach
        // the same session.
        InterpretDummyMediaService service = Robolectric.buildService(InterpretDummyMediaService.class, bind).create().get();
        // onBind is asked once per intent shape, so each bind receives whatever binder the service
        // returns for that intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, declared, service.onBind(bind));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, declared, service.onBind(browse));

        // The conversation screen's manager, as InterpretationViewModelFactory builds it.
        InterpretationManagerImpl conversation = new InterpretationManagerImpl(app, new DefaultInterpreter(app));
        // Subscribing before focus and the press means the emission cannot be missed. The
        // TestObserver records every value it receives.
        TestObserver<MediaEvent> presses = conversation.getMediaButtonPressedObservable().test();
        conversation.windowFocusChanged(true);
        // Runs the main-thread work posted by the focus change before the key arrives.
        ShadowLooper.idleMainLooper();

        // The system's media session service hands the headset's key to the app's active session.
        ISessionCallback session = ReflectionHelpers.getField(service.mMediaSession.getMediaSession(), "mCbStub");
        // Arguments are the caller package, pid 0, uid 0, the media-button intent carrying an
        // ACTION_DOWN play/pause KeyEvent, sequence number 0 and no result receiver.
        session.onMediaButton("com.android.bluetooth", 0, 0, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)), 0, null);
        // Advancing the looper clock by one second also runs delayed messages. That includes the
        // default MediaSession.Callback's wait for a possible second play/pause tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Waits up to RxJava's default five seconds for one value, and returns without failing on
        // timeout. If nothing arrived, the next assertion is the one that fails.
        presses.awaitCount(1);
        // Passes only with exactly one value equal to PRESSED, so a duplicate emission also fails.
        presses.assertValue(MediaEvent.PRESSED);
    }

    /** A press that comes before the conversation has set its listener is dropped, and the service lives on. */
    @Test
    public void pressBeforeTheConversationListensIsDropped() throws Exception {
        CommonContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        // Built without a bind intent and never bound, so no manager listens for presses.
        InterpretDummyMediaService service = Robolectric.buildService(InterpretDummyMediaService.class).create().get();
        ISessionCallback session = ReflectionHelpers.getField(service.mMediaSession.getMediaSession(), "mCbStub");
        session.onMediaButton("com.android.bluetooth", 0, 0, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)), 0, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The press must leave the session active rather than tearing it down.
        assertTrue(service.mMediaSession.isActive());
    }
}
