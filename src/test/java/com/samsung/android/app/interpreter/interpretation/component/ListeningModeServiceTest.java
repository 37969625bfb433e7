/*
 * Robolectric end-to-end test that feeds a sentence to SpeechRecognizerFeed and starts the
 * ListeningModeUseCase taken from the service's binder. It then polls the repository's listening
 * history until a sentence appears and checks its input and translated text. The shared Repository
 * singleton is the state that links these steps: history is cleared first and the language list is
 * stored and refreshed before the service is created. Kotlin suspend calls are run on the test
 * thread through the await helper.
 */
package com.samsung.android.app.interpreter.interpretation.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence;
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage;
import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;
import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListeningModeServiceTest {

    /** A spoken sentence goes recognizer -> translator -> service -> listening history. */
    @Test
    public void fedSpeechIsSavedTranslatedInListeningHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        // Clears history first so the exact count of one below is not affected by sentences
        // already stored in the shared repository.
        await((scope, cont) -> Repository.INSTANCE.getHistory().removeAll(cont));
        installEnglishAndKorean(app);

        ServiceController<ListeningModeService> controller = Robolectric.buildService(ListeningModeService.class).create();
        ListeningModeUseCase useCase = ((ListeningModeService.LocalBinder) controller.get().onBind(new Intent())).getUseCase();
        // With Korean as host and US English as guest, the expected translation carries the "[ko]
        // " prefix checked at the end.
        useCase.setHostLocale(Locale.KOREA);
        useCase.setGuestLocale(Locale.US);
        // The sentence is handed to the feed before start, so it is already there when recognition
        // begins.
        SpeechRecognizerFeed.give("Where is the station?");
        useCase.start();

        List<ListeningSentence> sentences = null;
        // Polls at most 100 times, 50 ms apart, for about 5 seconds; each round idles the main
        // looper so posted work runs, then rereads history, stopping at the first non-empty list.
        // If nothing arrives, the list stays empty and the size assertion fails.
        for (int i = 0; i < 100 && (sentences == null || sentences.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sentences = await((scope, cont) -> Repository.INSTANCE.getHistory().getListeningSentences(cont));
        }
        useCase.stop();
        controller.destroy();

        assertEquals(1, sentences.size());
        assertEquals("Where is the station?", sentences.get(0).getInputText());
        assertEquals("[ko] Where is the station?", sentences.get(0).getTranslatedText());
    }

    /** The language list a last session stored; the Korean on-device pack is installed. */
    public static void installEnglishAndKorean(Application app) {
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("ko", "ko-KR", "ko", "ko", true, "com.samsung.android.nmt.ko")));
        DeviceDefaults.installApp(app, "com.samsung.android.nmt.ko");
        Repository.INSTANCE.getTranslationLanguage().refreshTranslationLanguages(true, CommonContract.App.INTERPRETER).blockingAwait();
    }

    /**
     * Runs the suspend block to completion with runBlocking on the calling thread and casts its
     * result unchecked to whatever type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
