package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.ComposeTexts;
import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory;
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;
import com.samsung.android.app.interpreter.interpretation.domain.Contract;
import com.samsung.android.app.interpreter.interpretation.domain.GetLanguageSelectionDialogItemsUseCase;
import com.samsung.android.app.interpreter.interpretation.view.widget.TipsDialogFragment;
import com.samsung.android.app.interpreter.interpretation.viewmodel.ConversationUiStateViewModel;
import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The launcher icon opens InterpretationActivity through its launcher alias; the default view tag
 * puts FaceToFaceFragment on screen with its guest and host halves. On a first run the permission
 * notice page has not been confirmed, so the preconditions send the user there; with nobody signed
 * in to Samsung Account its Continue asks for the sign-in screen. A shop-demo device runs the
 * conversation without Samsung Account.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpretationActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        DeviceDefaults.setFontWeightAdjustment(app);
        DeviceDefaults.bindListeningService(app);
        DeviceDefaults.bindAccountService(app);
        // the platform's permission groups, which the permission notice lists
        DeviceDefaults.addPermissionGroups(app);
        shadowOf(app).grantPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void launcherShowsFaceToFaceThenPermissionNotice() throws Exception {
        InterpretationActivity activity = launch();
        FaceToFaceFragment faceToFace = faceToFace(activity);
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

        // Continue: nobody is signed in, so the account check asks for Samsung Account's sign-in
        // screen; backing out of it closes the notice
        while (shadowOf(notice).getNextStartedActivityForResult() != null) {
            // what the launcher activity asked for before it made way (the notice, the Galaxy AI guide)
        }
        notice.findViewById(R.id.continue_button).performClick();
        ShadowActivity.IntentForResult signIn = null;
        for (int i = 0; i < 100 && signIn == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            signIn = shadowOf(notice).getNextStartedActivityForResult();
        }
        assertEquals("com.solvalor.action.samsungaccount.REQUEST_ACCESSTOKEN", signIn.intent.getAction());
        shadowOf(notice).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notice.isFinishing());
    }

    /**
     * A shop-demo device runs without Samsung Account (the code's "LDU Model"): the launcher opens
     * the conversation; what each side says is recognised, shown translated in the other half and
     * kept in the conversation history.
     */
    @Test
    public void eachSideIsRecognisedTranslatedShownAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        useEnglishAndKorean(app);
        FaceToFaceFragment f2f = faceToFace(launch());

        speak(f2f, true, "Good morning", "[ko] Good morning");
        speak(f2f, false, "안녕하세요", "[en] 안녕하세요");

        List<ConversationHistory> saved = null;
        for (int i = 0; i < 100 && (saved == null || saved.size() < 2); i++) {
            Thread.sleep(20);
            saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> FlowKt.first(Repository.INSTANCE.getHistory().getConversationHistories(), cont));
        }
        assertEquals(2, saved.size());
        for (ConversationHistory turn : saved) {
            boolean host = turn.getParticipant() == CommonContract.InterpretationParticipant.HOST;
            assertEquals(host ? "Good morning" : "안녕하세요", turn.getInputText());
            assertEquals(host ? "[ko] Good morning" : "[en] 안녕하세요", turn.getTranslatedText());
        }
    }

    /**
     * The toolbar's drawer button opens the drawer; its rows switch to listening mode, show the
     * tips card and put the launcher icon on the Apps screen.
     */
    @Test
    public void drawerButtonOpensTheDrawerWhoseRowsDoTheirJobs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER", "1");
        // a frame every 16 ms of the clock, as a display draws them (the tips' animations run on)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        InterpretationActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        Screens.tap(activity, app.getString(R.string.interpretation_accessibility_drawer));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Screens.tap(activity, app.getString(R.string.interpretation_listening_mode_title));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LISTENING_MODE").isVisible());

        Screens.tap(activity, app.getString(R.string.interpretation_accessibility_drawer));
        Screens.tap(activity, app.getString(R.string.show_on_apps_screen));
        assertEquals(app.getString(R.string.ps_added_to_apps_screen_toast_message, "Interpreter"), ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(
                new ComponentName(app, "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity")));

        Screens.tap(activity, app.getString(R.string.interpretation_accessibility_drawer));
        Screens.tap(activity, app.getString(R.string.interpretation_first_guide_dialog_title));
        TipsDialogFragment tips = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            tips = f instanceof TipsDialogFragment ? (TipsDialogFragment) f : tips;
        }
        // the listening mode's tips card, with its OK
        assertTrue(ComposeTexts.of(tips.getDialog().getWindow().getDecorView()).containsAll(Arrays.asList(
                app.getString(R.string.interpretation_tips_listening_guide_detail),
                app.getString(R.string.interpretation_first_guide_dialog_ok))));
    }

    /**
     * On a tablet the drawer stands beside the conversation; its rows and its settings button do
     * their jobs.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void tabletShowsTheDrawerBesideTheConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_CONFIG_INTERPRETER", "1");
        InterpretationActivity activity = launch();
        assertTrue(Screens.onScreen(faceToFace(activity).getHostView().getRoot()));

        Screens.tap(activity, app.getString(R.string.interpretation_listening_mode_title));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LISTENING_MODE").isVisible());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screen asked for before (the Galaxy AI guide)
        }
        Screens.tap(activity, "id/settings_button");
        assertEquals(InterpreterSettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The toolbar's Change mode button turns the guest's half round to face the host. */
    @Test
    public void changeModeButtonTurnsTheGuestHalf() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), "shopdemo", 1);
        InterpretationActivity activity = launch();
        ConversationUiStateViewModel uiState = faceToFace(activity).getUiStateViewModel();
        boolean faceToFace = uiState.getUiState().getValue().isFaceToFaceOn();
        Screens.tap(activity, app.getString(R.string.change_mode));
        assertEquals(!faceToFace, uiState.getUiState().getValue().isFaceToFaceOn());
    }

    /** With no recent languages yet, the selected language is listed once: among the recent ones. */
    @Test
    public void selectedLanguageIsListedOnceOnAFirstRun() {
        DeviceDefaults.installLanguagePacks(RuntimeEnvironment.getApplication(), "en-US", "ko-KR");
        useEnglishAndKorean(RuntimeEnvironment.getApplication());
        Repository.INSTANCE.getTranslationLanguage().refreshTranslationLanguages(true, CommonContract.App.INTERPRETER).blockingAwait();
        Contract.LanguageSelectionDialogItems items =
                new GetLanguageSelectionDialogItemsUseCase().invoke("en-US", Collections.emptyList());
        assertEquals("en-US", items.getRecentLanguages().get(0).getLanguageCode());
        for (LanguageSelectionDialogItem item : items.getAvailableLanguages()) {
            assertFalse(item.getLanguageCode().equals("en-US"));
        }
    }

    /** With the media volume at zero the conversation screen tells the user with its own toast. */
    @Test
    public void mediaVolumeAtZeroShowsTheVolumeGuide() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        launch();
        assertEquals(app.getString(com.samsung.android.app.interpreter.common.R.string.volume_zero_guide),
                ShadowToast.getTextOfLatestToast());
    }

    private static void useEnglishAndKorean(Application app) {
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("ko", "ko-KR", "ko", "ko", true, "com.samsung.android.nmt.ko")));
        Repository.INSTANCE.getPreferences().setInterpretationHostLanguageCode("en-US", null);
        Repository.INSTANCE.getPreferences().setInterpretationGuestLanguageCode("ko-KR", null);
        DeviceDefaults.installApp(app, "com.samsung.android.nmt.ko");
    }

    private static InterpretationActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                        "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity"));
        InterpretationActivity activity = Robolectric.buildActivity(InterpretationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FaceToFaceFragment faceToFace(InterpretationActivity activity) {
        return (FaceToFaceFragment) activity.getSupportFragmentManager().findFragmentByTag("CONVERSATION_MODE");
    }

    /** Feeds the recognizer stand-in and taps that side's mic: the words show there, the translation in the other half. */
    private static void speak(FaceToFaceFragment f2f, boolean host, String words, String translated) throws Exception {
        SpeechRecognizerFeed.give(words);
        LayoutInterpretationPartialBinding side = host ? f2f.getHostView() : f2f.getGuestView();
        LayoutInterpretationPartialBinding other = host ? f2f.getGuestView() : f2f.getHostView();
        assertTrue("the mic button takes a tap", Screens.click(side.inputPanel));
        for (int i = 0; i < 500 && (f2f.getViewModel().isRunning() || !translated.equals(other.resultView.getText().trim())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(words, side.resultView.getText().trim());
        assertEquals(translated, other.resultView.getText().trim());
        // the mic keeps its size at the bottom of its half, and both texts show above the mics
        assertEquals(side.inputPanel.getResources().getDimensionPixelSize(R.dimen.interpretation_mic_button_container),
                side.inputPanel.getHeight());
        assertTrue(Screens.onScreen(side.resultView));
        assertTrue(Screens.onScreen(other.resultView));
    }
}
