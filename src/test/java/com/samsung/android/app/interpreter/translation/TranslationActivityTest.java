package com.samsung.android.app.interpreter.translation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Text selected in another app reaches TranslationActivity through ACTION_PROCESS_TEXT; the
 * on-device translation stand-in marks the text with the target language.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {
    private static final String KO_LANG_PACK = "com.samsung.android.nmt.ko";

    @Before
    public void setUp() {
        CommonContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        // The language list the last session stored; Korean needs its on-device pack installed.
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("ko", "ko-KR", "ko", "ko", true, KO_LANG_PACK)));
        PackageInfo langPack = new PackageInfo();
        langPack.packageName = KO_LANG_PACK;
        langPack.applicationInfo = new ApplicationInfo();
        langPack.applicationInfo.packageName = KO_LANG_PACK;
        langPack.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(langPack);
    }

    @Test
    public void processTextIsTranslatedIntoTheTargetLanguage() {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT)
                .setClassName(RuntimeEnvironment.getApplication(), TranslationActivity.class.getName())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "Good morning")
                .putExtra("source_language_code", "en")
                .putExtra("target_language_code", "ko")
                .putExtra("needsTranslatedTextResult", true);
        ActivityController<TranslationActivity> controller =
                Robolectric.buildActivity(TranslationActivity.class, intent).setup();
        TranslationActivity activity = controller.get();

        // The translator answers on its own thread; idling the main looper lets the view model
        // publish the result.
        TranslationViewModel viewModel = new ViewModelProvider(activity).get(TranslationViewModel.class);
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (viewModel.getTargetText().getValue().isEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        // "Replace" hands the translated text back to the app that sent the selection.
        activity.onTranslatedTextResultClicked();
        ShadowActivity shadow = shadowOf(activity);
        String translated = shadow.getResultIntent().getStringExtra("translatedText");
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("[ko] Good morning", translated);
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
