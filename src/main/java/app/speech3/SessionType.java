/*
 * Names the two session kinds with int codes, TYPE_NORMAL 0 and TYPE_CALL 1.
 */
package app.speech3;

public enum SessionType {
    TYPE_NORMAL(0),
    TYPE_CALL(1);
    private final int type;

    private SessionType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
