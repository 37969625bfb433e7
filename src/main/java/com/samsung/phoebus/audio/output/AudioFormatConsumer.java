/*
 * Adapts an AudioFormat.Builder setter to a Consumer, so each accepted Integer is written to the
 * builder as either the sample rate or the channel mask.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;

import java.util.function.Consumer;

/**
 * Sets the sample rate (kind 0) or the channel mask (otherwise) on the builder.
 */
public final class AudioFormatConsumer implements Consumer {
    /**
     * Only 0 selects the sample rate; any other value, such as 1 or -1, selects the channel mask.
     */
    public final int kind;
    public final AudioFormat.Builder builder;

    public AudioFormatConsumer(AudioFormat.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) { 
            case 0: { 
                builder.setSampleRate(((Integer) value).intValue()); 
                break; 
            } 
            default: { 
                builder.setChannelMask(((Integer) value).intValue()); 
                break; 
            } 
        }
    }
}
