package app.translation;

public final class TextRequest {
    public Boolean enabled;
    public String  text;

    /**
     * Builds a new TextRequest on every call, with text set to the empty string.
     */
    public static TextRequest emptyResult() {
        TextRequest result = new TextRequest();
        result.text = "";
        return result;
    }
}
