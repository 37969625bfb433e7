/*
 * Wraps an existing SpeechRecognitionConfig and forwards every getter it overrides, toString
 * included, to that wrapped instance. RequestBuilder.build returns it when LID is requested, and
 * RecognitionResultConsumer reaches through its config field to read dump settings. The wrapper's
 * own inherited fields are set only by the superclass constructor, so code that reads fields
 * directly on a LidConfig sees those values and not the wrapped ones.
 */
package app.result.dispatch;

import android.os.Bundle;

import app.speech3.TextAssistType;

import java.io.File;
import java.util.Locale;

public final class LidConfig
extends SpeechRecognitionConfig {
    /**
     * Every overridden getter reads through this reference, so later changes to the wrapped object
     * show through the wrapper.
     */
    public final SpeechRecognitionConfig config;

    /**
     * There is no null check: a null argument is stored, and every forwarded call then throws
     * NullPointerException.
     */
    public LidConfig(SpeechRecognitionConfig speechRecognitionConfig) {
        this.config = speechRecognitionConfig;
    }

    @Override
    public final File getAudioDumpFile() {
        return this.config.getAudioDumpFile();
    }

    @Override
    public final TextAssistType[] getActivationModes() {
        return this.config.getActivationModes();
    }

    @Override
    public final int getSource() {
        return this.config.getSource();
    }

    @Override
    public final Bundle getExtras() {
        return this.config.getExtras();
    }

    @Override
    public final long getListeningTimeout() {
        return this.config.getListeningTimeout();
    }

    @Override
    public final long getMaximumNoneSpeechListeningTimeout() {
        return this.config.getMaximumNoneSpeechListeningTimeout();
    }

    @Override
    public final Locale getLocale() {
        return this.config.getLocale();
    }

    @Override
    public final Locale[] getPreferredLocales() {
        return this.config.getPreferredLocales();
    }

    @Override
    public final EngineType getRecognizerType() {
        return this.config.getRecognizerType();
    }

    @Override
    public final String getRecordTag() {
        return this.config.getRecordTag();
    }

    @Override
    public final int getSampleRate() {
        return this.config.getSampleRate();
    }

    @Override
    public final long getSpeechInputSilenceLength() {
        return this.config.getSpeechInputSilenceLength();
    }

    @Override
    public final Locale getTargetLocale() {
        return this.config.getTargetLocale();
    }

    @Override
    public final ToneMode getTonePlayMode() {
        return this.config.getTonePlayMode();
    }

    @Override
    public final ToneMode getVibrateMode() {
        return this.config.getVibrateMode();
    }

    @Override
    public final boolean hasActivationMode(InteractionType interactionType) {
        return this.config.hasActivationMode(interactionType);
    }

    @Override
    public final boolean isCallMode() {
        return this.config.isCallMode();
    }

    @Override
    public final File getWholeAudioDumpFile() {
        return this.config.getWholeAudioDumpFile();
    }

    @Override
    public final String getWholeAudioDumpFileName() {
        return this.config.getWholeAudioDumpFileName();
    }

    @Override
    public final boolean isAudioFocusControllableByUser() {
        return this.config.isAudioFocusControllableByUser();
    }

    @Override
    public final boolean isCensoredEnabled() {
        return this.config.isCensoredEnabled();
    }

    @Override
    public final boolean isContinuousListeningEnabled() {
        return this.config.isContinuousListeningEnabled();
    }

    @Override
    public final boolean isMediaButtonListeningEnabled() {
        return this.config.isMediaButtonListeningEnabled();
    }

    @Override
    public final boolean isLidEnabled() {
        // Forwards like the rest; RequestBuilder.build sets the wrapped config's lid field to
        // false before wrapping it.
        return this.config.isLidEnabled();
    }

    @Override
    public final boolean isPartialResultsEnabled() {
        return this.config.isPartialResultsEnabled();
    }

    @Override
    public final String toString() {
        // Returns the wrapped config's text unchanged, so logs cannot tell a wrapper from the
        // plain config.
        return this.config.toString();
    }
}
