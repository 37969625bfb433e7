// Stand-in for the SCS cloud translator (Samsung's SCS AI SDK), which no registry serves. It has no
// service behind it: each text comes back marked with the target language ("[ko] hello"), as
// com.samsung.android.sdk.scs.ai.translation.NeuralTranslator does.
package language;

import android.content.Context;

import com.samsung.android.sdk.scs.ai.translation.NeuralTranslator;
import com.samsung.android.sdk.scs.base.tasks.ControlTask;

import java.util.ArrayList;
import java.util.List;

import translation.TranslationResult;

public class ScsTranslator {
    private final Context context;

    public ScsTranslator(Context context) {
        this.context = context;
    }

    /** accountInfo identifies the caller to the service; this stand-in needs nothing from it. */
    public ControlTask<List<TranslationResult>> translate(Object accountInfo, List<String> texts,
            String sourceLanguage, String targetLanguage) {
        ControlTask<List<TranslationResult>> task = new ControlTask<>();
        if (texts == null || targetLanguage == null || targetLanguage.isEmpty()) {
            task.setException(new IllegalArgumentException("texts and target language are required"));
            return task;
        }
        List<TranslationResult> results = new ArrayList<>();
        for (String text : texts) {
            results.add(new TranslationResult(NeuralTranslator.translateText(text, targetLanguage), true));
        }
        task.setResult(results);
        return task;
    }
}
