package app.text;

/**
 * A text whose numbers are re-scaled word by word (see DispatchFunction kind 5).
 */
public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
