// Stand-in for the result listener of Samsung's SCS AI SDK translation (under the package name the app
// uses), which no registry serves.
package translation;

public interface TranslationListener {
    void onResult(TranslationResult result);
}
