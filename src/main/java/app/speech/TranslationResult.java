/*
 * Builds a translation result from a recognizer's result Bundle. It first reads locale-tagged
 * translation data, which may be nested as a chain of trans_data bundles, and joins the first
 * link's source side with the last link's target side. When that yields nothing, it falls back to
 * a JSON string under translatedText. The format field records which constructor built the object
 * and picks the toString layout.
 */
package app.speech;

import android.os.Bundle;

import app.bluetooth.Logger2;

import com.samsung.android.app.interpreter.interpretation.engine.listening.ArrayListSupplier;

import app.util.BundleFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TranslationResult {
    public final List completeSentences;
    public final int format;
    public final List incompleteSentences;
    public final Locale sourceLocale;
    public final String sourceText;
    public final Locale targetLocale;
    public final String translatedText;

    /**
     * Format 1 constructor, used for single parsed links. Null sentence lists become empty lists,
     * so readers never see null here.
     */
    public TranslationResult(Locale locale, Locale locale2, String str, String str2, ArrayList arrayList, ArrayList arrayList2) {
        this.format = 1;
        this.sourceLocale = locale;
        this.targetLocale = locale2;
        this.sourceText = str;
        this.translatedText = str2;
        this.completeSentences = (List) Optional.ofNullable(arrayList).orElseGet(new ArrayListSupplier());
        this.incompleteSentences = (List) Optional.ofNullable(arrayList2).orElseGet(new ArrayListSupplier());
    }

    public static TranslationResult fromBundle(Bundle bundle) {
        TranslationResult translationResult;
        Bundle bundle3 = bundle;
        // A top-level extra bundle replaces the input, and all later lookups read the nested
        // bundle.
        if (bundle.containsKey("extra")) {
            Logger2.log(5, "SpeechToTranslateResult", "bundle has extra data so use that", BundleFormatter.format(1, bundle));
            bundle3 = bundle.getBundle("extra");
        }
        // parseTranslationData returns null when locales are missing, which sends the method to
        // the legacy JSON path.
        TranslationResult firstData = parseTranslationData(bundle3);
        TranslationResult resultData = null;
        if (firstData != null) {
            Logger2.log(4, "SpeechToTranslateResult", "firstData", firstData.sourceLocale, "->", firstData.targetLocale, firstData.sourceText, firstData.translatedText, firstData.completeSentences);
            Bundle bundle4 = bundle3;
            resultData = null;
            // Walks down the chain and keeps the last link that parsed. For example, first en to
            // ko and then ko to ja gives source en with its text and target ja with its text and
            // sentence lists.
            while (bundle4.containsKey("trans_data")) {
                bundle4 = bundle4.getBundle("trans_data");
                TranslationResult nextData = parseTranslationData(bundle4);
                if (nextData != null) {
                    Logger2.log(4, "SpeechToTranslateResult", "nextData", nextData.sourceLocale, "->", nextData.targetLocale, nextData.sourceText, nextData.translatedText, nextData.completeSentences);
                    resultData = nextData;
                }
            }
            // With no parsable later link, even a valid first link is dropped in favor of the JSON
            // path.
            if (resultData != null) {
                return new TranslationResult(firstData.sourceLocale, firstData.sourceText, resultData.targetLocale, resultData.translatedText, resultData.completeSentences, resultData.incompleteSentences);
            }
        }
        Logger2.log(5, "SpeechToTranslateResult", "handle result with legacy json parsing");
        // A second level of extra is unwrapped only when translatedText is not already present at
        // this level.
        if (bundle3.containsKey("extra") && !bundle3.containsKey("translatedText")) {
            bundle3 = bundle3.getBundle("extra");
        }
        // Without a translatedText key the result is null.
        if (bundle3 == null || !bundle3.containsKey("translatedText")) {
            translationResult = null;
        } else {
            String string = bundle3.getString("translatedText");
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            if (string != null) {
                try {
                    // targetText and sourceText are required, and a missing one throws
                    // JSONException. segData is optional.
                    JSONObject jSONObject = new JSONObject(string);
                    String string2 = jSONObject.getString("targetText");
                    String string3 = jSONObject.getString("sourceText");
                    JSONArray optJSONArray = jSONObject.optJSONArray("segData");
                    if (optJSONArray != null) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            String string4 = jSONObject2.getString("text");
                            // Segments flagged isSegmented become complete sentences. Unflagged or
                            // missing flags go to the incomplete list.
                            if (jSONObject2.optBoolean("isSegmented")) {
                                arrayList.add(string4);
                            } else {
                                arrayList2.add(string4);
                            }
                        }
                    } else {
                        Logger2.error("SpeechToTranslateResult", "segData is NULL");
                    }
                    // Locales are unknown in this path, so both are null. The two String arguments
                    // select the format 0 constructor.
                    resultData = new TranslationResult(null, string3, null, string2, arrayList, arrayList2);
                } catch (JSONException e) {
                    Logger2.error("SpeechToTranslateResult", "exception on translate result : " + e.getMessage());
                }
            }
            // When the translatedText string is null, the JSON step is skipped and resultData is
            // returned unchanged.
            translationResult = resultData;
        }
        return translationResult;
    }

    /**
     * Reads one link: the child trans_data bundle if present, otherwise the given bundle itself.
     */
    public static TranslationResult parseTranslationData(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("trans_data");
        Bundle bundle3 = bundle2;
        if (bundle2 == null) {
            Logger2.log(5, "TranslationData", "bundle has extra data so use that", BundleFormatter.format(2, bundle));
            bundle3 = bundle;
        }
        Locale locale = (Locale) bundle3.getSerializable("trans_slocale");
        Locale locale2 = (Locale) bundle3.getSerializable("trans_tlocale");
        // Both locales are required. Texts default to empty strings and sentence lists to empty
        // lists.
        if (locale == null || locale2 == null) {
            Logger2.log(5, "TranslationData", "no locale info in translation data", BundleFormatter.format(1, bundle));
            return null;
        }
        return new TranslationResult(locale, locale2, bundle3.getString("trans_origin_text", ""), bundle3.getString("trans_result_text", ""), (ArrayList) Optional.ofNullable(bundle3.getStringArrayList("trans_immutable_list")).orElseGet(new ArrayListSupplier()), (ArrayList) Optional.ofNullable(bundle3.getStringArrayList("trans_mutable_list")).orElseGet(new ArrayListSupplier()));
    }

    @Override
    public final String toString() {
        // Format 0 prints every field. Format 1, from single links, prints only the translated
        // text.
        switch (this.format) {
            case 0:
                return "SpeechToTranslateResult{sourceLocale=" + this.sourceLocale + ", sourceText=\"" + this.sourceText + "\", targetLocale=" + this.targetLocale + ", translatedText=\"" + this.translatedText + "\", completeSentences=" + this.completeSentences + ", incompleteSentences=" + this.incompleteSentences + "}";
            default:
                return "SimpleTranslationData{translatedText='" + this.translatedText + "'}";
        }
    }

    /**
     * Format 0 constructor. It stores the lists as given, without null defaults.
     */
    public TranslationResult(Locale locale, String str, Locale locale2, String str2, List list, List list2) {
        this.format = 0;
        this.sourceLocale = locale;
        this.sourceText = str;
        this.targetLocale = locale2;
        this.translatedText = str2;
        this.completeSentences = list;
        this.incompleteSentences = list2;
    }
}
