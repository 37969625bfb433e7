/*
 * Lists four text-assist kinds with no codes attached, only their declaration order.
 */
package app.speech3;

public enum TextAssistType {
    TYPING,
    EMOJI,
    TRANSLATION,
    CALL;

    private TextAssistType() {
    }
}
