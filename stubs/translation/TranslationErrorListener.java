// Stand-in for the error listener of Samsung's SCS AI SDK translation (under the package name the app
// uses), which no registry serves.
package translation;

public interface TranslationErrorListener {
    void onError(int errorCode);
}
