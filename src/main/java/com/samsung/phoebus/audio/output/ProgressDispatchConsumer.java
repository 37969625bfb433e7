/*
 * Holds an utterance text and three ints until an action listener arrives. It then forwards all
 * five to one TtsProgressListener notifier: range start for mode 0, and begin synthesis otherwise.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

/**
 * Passes {@code text} and three int values to the accepted listener; {@code mode} selects the callback.
 */
public final class ProgressDispatchConsumer implements Consumer { 
    public final int mode; 
    public final String text;
    public final int firstValue; 
    public final int secondValue; 
    public final int thirdValue;

    /**
     * The parameter order is three ints, then mode, then text, which differs from the field order.
     * The ints are forwarded by position, first to first, so callers must pass them in the order
     * the notifier expects.
     */
    public ProgressDispatchConsumer(int firstValue, int secondValue, int thirdValue, int mode, String text) { 
        this.mode = mode; 
        this.text = text; 
        this.firstValue = firstValue; 
        this.secondValue = secondValue; 
        this.thirdValue = thirdValue; 
    } 

    @Override 
    public final void accept(Object action) { 
        switch (this.mode) {
            case 0: { 
                int third = this.thirdValue; 
                EmbeddedTtsManager.TtsProgressListener.notifyRangeStart(this.text, this.firstValue, this.secondValue, third, 
                        (EmbeddedTtsManager.ActionListener) action); 
                break; 
            } 
            default: { 
                int third = this.thirdValue; 
                EmbeddedTtsManager.TtsProgressListener.notifyBeginSynthesis(this.text, this.firstValue, this.secondValue, third, 
                        (EmbeddedTtsManager.ActionListener) action); 
                break; 
            } 
        }
    }
}
