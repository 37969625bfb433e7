// Stand-in for the translation request parameters of Samsung's SCS AI SDK (under the package name the
// app uses), which no registry serves.
package translation;

public final class TranslationParams {
    public final String text;
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String requestId;
    public final boolean formality;
    public final boolean cached;
    public final String domain;
    public final boolean endOfStream;

    private TranslationParams(Builder b) {
        text = b.text;
        sourceLanguage = b.sourceLanguage;
        targetLanguage = b.targetLanguage;
        requestId = b.requestId;
        formality = b.formality;
        cached = b.cached;
        domain = b.domain;
        endOfStream = b.endOfStream;
    }

    public static final class Builder {
        public String text;
        public String sourceLanguage;
        public String targetLanguage;
        public String requestId;
        public boolean formality;
        public boolean cached;
        public String domain;
        public boolean endOfStream;

        public TranslationParams build() {
            return new TranslationParams(this);
        }
    }
}
