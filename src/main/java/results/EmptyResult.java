package results;

import app.speech2.TextSource;

/**
 * A recognition result that carries no text: what a missing result bundle turns into.
 */
public final class EmptyResult implements TextSource {
    private final boolean last;

    public EmptyResult(boolean last) {
        this.last = last;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getTimingInfo() {
        return "";
    }

    public boolean isLast() {
        return last;
    }
}
