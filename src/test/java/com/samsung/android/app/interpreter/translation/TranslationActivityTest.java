/*
 * Robolectric tests that start TranslationActivity with a process-text intent and then follow the
 * TranslationViewModel it uses until the expected target text appears. setUp gives the common
 * holder the application context, stores a list of four languages in the repository and installs
 * the Korean and French pack packages; only the fallback test also installs Spanish. The
 * translation result arrives from another thread, so awaitTargetText idles the main looper and
 * sleeps in turns until the text matches or ten seconds have passed. The view model is fetched
 * through ViewModelProvider on the activity, so the tests read the same instance as the screen.
 */
package com.samsung.android.app.interpreter.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.app.interpreter.ComposeTexts;
import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage;
import com.samsung.android.app.interpreter.translation.view.TranslationActivity;
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Text selected in another app reaches TranslationActivity through ACTION_PROCESS_TEXT; the
 * on-device translation stand-in marks the text with the target language.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {
    /**
     * Package names of the Korean, French and Spanish entries in the language list below;
     * installing one adds that package to the device.
     */
    private static final String KO_LANG_PACK = "com.samsung.android.nmt.ko";
    private static final String FR_LANG_PACK = "com.samsung.android.nmt.fr";
    private static final String ES_LANG_PACK = "com.samsung.android.nmt.es";

    @Before
    public void setUp() {
        // Set before each test because Robolectric creates a new application for every test.
        CommonContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        // The language list the last session stored; Korean, French and Spanish need their on-device packs.
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("ko", "ko-KR", "ko", "ko", true, KO_LANG_PACK),
                new TranslationLanguage("fr", "fr-FR", "fr", "fr", true, FR_LANG_PACK),
                new TranslationLanguage("es", "es-ES", "es", "es", true, ES_LANG_PACK)));
        // Spanish is not installed here, so only the test that installs it can offer Spanish.
        installLangPack(KO_LANG_PACK);
        installLangPack(FR_LANG_PACK);
    }

    @Test
    public void processTextIsTranslatedIntoTheTargetLanguage() {
        TranslationActivity activity = startWithGoodMorning();
        // ViewModelProvider on the activity returns the instance the activity already holds, not a
        // new one.
        TranslationViewModel viewModel = new ViewModelProvider(activity).get(TranslationViewModel.class);
        awaitTargetText(viewModel, "[ko] Good morning");

        // "Replace" hands the translated text back to the app that sent the selection.
        activity.onTranslatedTextResultClicked();
        ShadowActivity shadow = shadowOf(activity);
        // The result intent carries the text under translatedText, together with the result code
        // RESULT_OK.
        String translated = shadow.getResultIntent().getStringExtra("translatedText");
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("[ko] Good morning", translated);
    }

    @Test
    public void changingTheTargetLanguageTranslatesAgain() {
        TranslationViewModel viewModel = new ViewModelProvider(startWithGoodMorning()).get(TranslationViewModel.class);
        awaitTargetText(viewModel, "[ko] Good morning");

        // What the language dialog's item click calls for the target side.
        viewModel.onTargetLanguageChangedByUser("fr", false);
        awaitTargetText(viewModel, "[fr] Good morning");
        // The selected target language changes together with the new translation.
        assertEquals("fr", viewModel.getSelectedTargetLang().getValue());
    }

    @Test
    public void emptyTextFromTheEditorClearsTheResult() {
        TranslationViewModel viewModel = new ViewModelProvider(startWithGoodMorning()).get(TranslationViewModel.class);
        awaitTargetText(viewModel, "[ko] Good morning");

        // The editor's Translate button with nothing typed: no translation, nothing to copy.
        viewModel.onTranslateClicked("");
        // An empty request gives an empty target text and a disabled copy button, and the earlier
        // Korean result is not kept.
        assertEquals("", viewModel.getTargetText().getValue());
        assertFalse(viewModel.getCopyButtonEnabled().getValue());
    }

    @Test
    public void englishTextOnAnEnglishDeviceFallsBackToSpanish() {
        // Installed only in this test, so Spanish is available as a target here.
        installLangPack(ES_LANG_PACK);
        // A text selection sends no language codes; the source is detected as English.
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class,
                processText("Where is the train station?")).setup().get();
        TranslationViewModel viewModel = new ViewModelProvider(activity).get(TranslationViewModel.class);
        // No target is given and English is detected, so Spanish is picked and the text is
        // translated into it.
        awaitTargetText(viewModel, "[es] Where is the train station?");
        assertEquals("es", viewModel.getSelectedTargetLang().getValue());
        // the label over the source names the detected language
        assertTrue(ComposeTexts.of(activity).toString(), ComposeTexts.of(activity).contains("Detected: English"));
    }

    @Test
    public void openedWithNoTextStartsEmpty() {
        // An intent with no action and no text extra: it only names the class.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), TranslationActivity.class.getName());
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", new ViewModelProvider(activity).get(TranslationViewModel.class).getSourceText().getValue());
    }

    private static void installLangPack(String packageName) {
        DeviceDefaults.installApp(RuntimeEnvironment.getApplication(), packageName);
    }

    private static TranslationActivity startWithGoodMorning() {
        // Both language codes are given, so the source is set rather than detected;
        // needsTranslatedTextResult makes the activity able to return the text as its result.
        Intent intent = processText("Good morning")
                .putExtra("source_language_code", "en")
                .putExtra("target_language_code", "ko")
                .putExtra("needsTranslatedTextResult", true);
        return Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
    }

    /** What another app sends for a text selection: the text alone. */
    private static Intent processText(String text) {
        return new Intent(Intent.ACTION_PROCESS_TEXT)
                .setClassName(RuntimeEnvironment.getApplication(), TranslationActivity.class.getName())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text);
    }

    // The translator answers on its own thread; idling the main looper lets the view model
    // publish the result.
    private static void awaitTargetText(TranslationViewModel viewModel, String expected) {
        // Ten seconds in nanoseconds; nanoTime is used because it measures elapsed time and is not
        // affected by changes to the wall clock.
        long deadline = System.nanoTime() + 10_000_000_000L;
        // Stops as soon as the value matches; otherwise each round idles the looper and sleeps 50
        // ms.
        while (!expected.equals(viewModel.getTargetText().getValue()) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // Asserted again after the loop, so a timeout fails and shows the expected value and the
        // last value seen.
        assertEquals(expected, viewModel.getTargetText().getValue());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; every later sleep then returns at once, so the loop
            // keeps idling without pauses until the text matches or the deadline passes.
            Thread.currentThread().interrupt();
        }
    }
}
