/*
 * Plain mutable holder for one translation's text, result, error and language pair.
 */
package app.translation;

public final class TranslationRecord {
    public boolean requiresNetwork;
    public boolean fromCache;

    public String  text;
    public Boolean success;
    public String  result;
    public String  errorMessage;

    public String sourceLanguage;
    public String targetLanguage;
}
