/*
 * Holds an immutable pair of input and output text.
 */
package com.samsung.android.app.interpreter.interpretation.data;

public class TranslationTextSet {
    private final String mInput;
    private final String mOutput;

    public TranslationTextSet(String input, String output) {
        this.mInput = input;
        this.mOutput = output;
    }

    public String getInput() {
        return this.mInput;
    }

    public String getOutput() {
        return this.mOutput;
    }

    /**
     * True only when both strings are empty; a null input or output throws NullPointerException.
     */
    public boolean isEmpty() {
        return getInput().isEmpty() && getOutput().isEmpty();
    }
}
