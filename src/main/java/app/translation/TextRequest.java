package app.translation;

import callbacks.CallbackRegistry;

public final class TextRequest {
    public Boolean enabled;
    public String  text;

    /**
     * Builds a new CallbackRegistry on every call, with text set to the empty string.
     */
    public static CallbackRegistry emptyResult() {
        CallbackRegistry result = new CallbackRegistry();
        result.text = "";
        return result;
    }
}
