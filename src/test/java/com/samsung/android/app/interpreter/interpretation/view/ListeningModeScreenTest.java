package com.samsung.android.app.interpreter.interpretation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.Screens;
import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence;
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeServiceTest;
import com.samsung.android.app.interpreter.interpretation.view.listening.ListeningModeFragment;
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningModeViewModel;
import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;

/**
 * The listening-mode launch (as the listening widget sends it) on a shop-demo device, which runs
 * without a Samsung account: the mic button starts the listening service, whose recognizer and
 * translator results fill the fragment's result list and the listening history.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningModeScreenTest {

    @Test
    public void twoSentencesAreShownTranslatedAndSavedUntilStopFromNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ListeningModeService> service = setUpDevice(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT);
        InterpretationActivity activity = launch(app);
        ShadowChoreographer.setPaused(true); // frames only as the test's clock moves: the mic animates endlessly
        ListeningModeFragment fragment =
                (ListeningModeFragment) activity.getSupportFragmentManager().findFragmentByTag("LISTENING_MODE");
        ListeningModeViewModel viewModel = new ViewModelProvider(fragment).get(ListeningModeViewModel.class);
        waitFor(() -> viewModel.isServiceConnected().blockingFirst());
        // the screen shows both languages (the app bar's selector) and the mic button (the TTS toggle
        // beside it shows only with Buds connected); the folded phone's second selector is hidden
        View header = activity.findViewById(R.id.listening_mode_header_view);
        for (View shown : List.<View>of(header.findViewById(R.id.language_selector_input_button),
                header.findViewById(R.id.language_selector_output_button),
                fragment.requireView().findViewById(R.id.listening_mode_mic_button))) {
            assertTrue(shown.toString(), Screens.onScreen(shown));
        }
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById(R.id.listening_mode_sub_language_selector).getVisibility());

        assertTrue(Screens.click(fragment.requireView().findViewById(R.id.listening_mode_mic_button)));
        // the service runs in the foreground with its notification, and a listening session is opened
        waitFor(() -> viewModel.getRunningState().blockingFirst() && !sessions().isEmpty());
        assertTrue(listeningServiceStarted(app));
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertFalse(shadowOf(service.get()).isForegroundStopped());

        // what is heard shows recognised and translated in the result list
        RecyclerView list = fragment.requireView().findViewById(R.id.listening_mode_output_view);
        for (String sentence : List.of("Where is the station?", "How much is it?")) {
            SpeechRecognizerFeed.give(sentence);
            waitFor(() -> newestTexts(list).containsAll(List.of(sentence, "[ko] " + sentence)));
        }
        // each sentence shows with its translation under it
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView input = list.getChildAt(i).findViewById(R.id.result_set_input);
            TextView output = list.getChildAt(i).findViewById(R.id.result_set_output);
            if (input != null && "How much is it?".contentEquals(input.getText())) {
                assertEquals("[ko] How much is it?", output.getText().toString());
                assertTrue(Screens.onScreen(input) && output.getLeft() == input.getLeft() && output.getTop() >= input.getBottom());
            }
        }

        // the system delivers the notification's Stop action (a service intent) to the service
        service.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 1);
        // the session's end (INTERPRET_END) reaches the service after the running state
        waitFor(() -> !viewModel.getRunningState().blockingFirst() && shadowOf(service.get()).isForegroundStopped());

        // the session and its two sentences are in the listening history
        List<ListeningSession> sessions = sessions();
        assertEquals(1, sessions.size());
        List<ListeningSentence> sentences = await((scope, cont) -> Repository.INSTANCE.getHistory().getListeningSentence(sessions.get(0).getId(), cont));
        assertEquals(List.of("Where is the station?", "How much is it?"), sentences.stream().map(ListeningSentence::getInputText).collect(Collectors.toList()));
        assertEquals("[ko] How much is it?", sentences.get(1).getTranslatedText());
    }

    /** Without the microphone permission the screen asks for it, starts no listening, and closes when refused. */
    @Test
    public void withoutMicrophonePermissionItIsRequestedAndRefusalCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setUpDevice(app);
        InterpretationActivity activity = launch(app);

        // the preconditions (checked off the main thread) ask for it
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null && Arrays.asList(
                shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertFalse(listeningServiceStarted(app));

        int[] denied = new int[requested.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, requested, denied);
        assertTrue(activity.isFinishing());
        assertFalse(listeningServiceStarted(app));
    }

    private static boolean listeningServiceStarted(Application app) {
        return shadowOf(app).getAllStartedServices().stream().anyMatch(
                started -> ListeningModeService.class.getName().equals(started.getComponent().getClassName()));
    }

    /** A shop-demo device (runs without Samsung Account) on One UI 7 with English and Korean packs. */
    private static ServiceController<ListeningModeService> setUpDevice(Application app) {
        CommonContextHolder.INSTANCE.setContext(app);
        DeviceDefaults.setFontWeightAdjustment(app);
        DeviceDefaults.installLanguagePacks(app, "en-US", "ko-KR");
        ListeningModeServiceTest.installEnglishAndKorean(app);
        DeviceDefaults.bindAccountService(app);
        ShadowSystemProperties.override("ro.build.version.oneui", "70000"); // its notification has a Stop action
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        return DeviceDefaults.bindListeningService(app);
    }

    /** The launcher icon's intent with listening mode and languages, as the listening widget sends them. */
    private static InterpretationActivity launch(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app,
                        "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity"))
                .putExtra("interpretation_mode", 1)
                .putExtra("host_language_code", "ko-KR").putExtra("guest_language_code", "en-US");
        return Robolectric.buildActivity(InterpretationActivity.class, intent).setup().get();
    }

    private static List<ListeningSession> sessions() {
        return await((scope, cont) -> FlowKt.first(Repository.INSTANCE.getHistory().getListeningSessions(), cont));
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts the result list shows scrolled to its newest item, after the layout pass of a frame. */
    private static List<String> newestTexts(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return texts(list);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
