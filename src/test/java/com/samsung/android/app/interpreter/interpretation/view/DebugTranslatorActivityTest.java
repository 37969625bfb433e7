package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.DeviceDefaults;
import com.samsung.android.app.interpreter.Screens;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage;
import com.samsung.android.app.interpreter.interpretation.viewmodel.DebugTranslatorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Developer tools: the debug translator translates typed text line by line on the device. */
@RunWith(RobolectricTestRunner.class)
public class DebugTranslatorActivityTest {

    @Test
    public void translateButtonTranslatesEachTypedLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonContextHolder.INSTANCE.setContext(app);
        DeviceDefaults.setFontWeightAdjustment(app);
        // the language list the last session stored (the language service is offline); Korean needs its pack
        Repository.INSTANCE.getPreferences().setTranslationLanguages(Arrays.asList(
                new TranslationLanguage("en", "en-US", "en", "en", true, null),
                new TranslationLanguage("ko", "ko-KR", "ko", "ko", true, "com.samsung.android.nmt.ko")));
        // the interpreter's languages the user chose last time: English host, Korean guest
        Repository.INSTANCE.getPreferences().setInterpretationGuestLanguageCode("ko-KR", null);
        // loaded as the app loads it (the first-run gate keeps this screen's own load from running)
        Repository.INSTANCE.getTranslationLanguage().refreshTranslationLanguages(true, CommonContract.App.INTERPRETER).blockingAwait();
        DeviceDefaults.installApp(app, "com.samsung.android.nmt.ko");

        Intent intent = new Intent(app, DebugTranslatorActivity.class).putExtra("text", "Good morning\n\nThank you");
        DebugTranslatorActivity activity = Robolectric.buildActivity(DebugTranslatorActivity.class, intent).setup().get();
        DebugTranslatorViewModel viewModel = new ViewModelProvider(activity).get(DebugTranslatorViewModel.class);

        Screens.tap(activity, "Translate");

        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.getTranslatedText().getValue().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("[ko] Good morning\n[ko] Thank you", viewModel.getTranslatedText().getValue());
    }
}
