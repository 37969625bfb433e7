/*
 * Holds translation options and texts in public mutable fields and gives value equality over all
 * fifteen of them. Because equals and hashCode read fields that can change, an instance modified
 * after being put in a hash-based collection can no longer be found under its old hash.
 */
package app.translation;

import java.util.Objects;

public final class TranslationSettings {
    public Boolean isDownloadable;
    public int priority;

    public String  sourceLanguage;
    public String  targetLanguage;
    public Boolean useNeural;
    public Boolean isPivot;
    public String  requestId;
    public Boolean formal;
    public String  domain;
    public String  translatedText;
    public String  modelName;
    public String  tone;
    public String  inputText;
    public boolean offline;
    public boolean cached;
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares exact runtime classes rather than using instanceof; since the class is final,
        // only TranslationSettings instances can ever match.
        if (obj == null || TranslationSettings.class != obj.getClass()) return false;
        TranslationSettings other = (TranslationSettings) obj;
        // Objects.equals treats two nulls as equal, so unset String or Boolean fields match each
        // other; the primitive fields are boxed only to compare them.
        return Objects.equals(sourceLanguage, other.sourceLanguage)
                && Objects.equals(targetLanguage, other.targetLanguage)
                && Objects.equals(inputText, other.inputText)
                && Objects.equals(translatedText, other.translatedText)
                && Objects.equals(modelName, other.modelName)
                && Objects.equals(useNeural, other.useNeural)
                && Objects.equals(isPivot, other.isPivot)
                && Objects.equals(isDownloadable, other.isDownloadable)
                && Objects.equals(domain, other.domain)
                && Objects.equals(formal, other.formal)
                && Objects.equals(tone, other.tone)
                && Boolean.valueOf(offline).equals(Boolean.valueOf(other.offline))
                && Objects.equals(requestId, other.requestId)
                && Boolean.valueOf(cached).equals(Boolean.valueOf(other.cached))
                && Integer.valueOf(priority).equals(Integer.valueOf(other.priority));
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances always give equal hashes;
        // the primitives are autoboxed into the varargs array.
        return Objects.hash(sourceLanguage, targetLanguage, inputText, translatedText,
                modelName, useNeural, isPivot, isDownloadable, domain, formal, tone,
                offline, requestId, cached, priority);
    }
}
