/*
 * Activation modes for a request; DispatchPredicate compares their ordinals with TextAssistType.
 */
package app.result.dispatch;

public enum InteractionType {

    TYPING,
    EMOJI,
    TRANSLATION,
    CALL;
}
