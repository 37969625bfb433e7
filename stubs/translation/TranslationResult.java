// Stand-in for a translation result of Samsung's SCS AI SDK (under the package name the app uses),
// which no registry serves: a piece of translated text; enabled marks the last piece.
package translation;

public final class TranslationResult {
    public final String text;
    public final boolean enabled;

    public TranslationResult(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
