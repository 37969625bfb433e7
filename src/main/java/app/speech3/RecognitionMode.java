/*
 * Names the two recognition modes and their int codes, LOCAL 1 and NETWORK 2.
 */
package app.speech3;

public enum RecognitionMode {
    LOCAL(1),
    NETWORK(2);
    private final int type;

    private RecognitionMode(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
