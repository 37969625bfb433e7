// Stand-in for the speech recognizer interface of Samsung's SCS speech-to-translation SDK, which no
// registry serves. Its clients only hold the engine by this type; see app.metadata.loader.AsrEngine.
package app.result.dispatch;

public interface RecognizerEngine {
}
