/*
 * Mutable holder of settings for one speech-recognition session. Callers assign the public fields
 * directly, and readers use the getters, most of which return a field as is. Only a few methods
 * derive anything. getSampleRate swaps a -1 sentinel for the audio library's default rate, and
 * getActivationModes maps the stored interaction types to TextAssistType values. hasActivationMode
 * and isCallMode test set membership, and toString summarises most fields.
 */
package app.result.dispatch;

import android.os.Bundle;

import app.speech3.TextAssistType;

import com.samsung.phoebus.audio.AudioParams;

import java.io.File;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public class SpeechRecognitionConfig {

    public File mAudioDumpFile;
    public boolean mAudioFocusControllableByUser;
    public long mListeningTimeout;
    public long mMaximumNoneSpeechListeningTimeout;
    public Locale locale;
    public long speechInputSilenceLength;
    public boolean enableMediaButtonListening;
    public int source;
    public boolean enabledContinuousListening;
    public boolean enabledCensored;
    /**
     * Holds InteractionType values. The constructor leaves it null, which hasActivationMode
     * tolerates but getActivationModes does not, since that method calls size on it.
     */
    public Set activationModeSet;
    public boolean enablePartialResults;
    public EngineType recognizerType;
    public boolean lid;
    public long lastActivityTime;
    public String recordTag;
    public Locale targetLocale;
    public ToneMode tonePlayMode;
    public Locale[] preferredLocales;
    public File wholeAudioDumpFile;
    public String wholeAudioDumpFileName;
    public Bundle extras;
    public ToneMode vibrateMode;
    public int sampleRate;

    /**
     * Fields not set here start at Java defaults: zero timeouts and source, false flags, and null
     * locales, files, extras and activation set.
     */
    public SpeechRecognitionConfig() {
        // -1 means not set, and getSampleRate then substitutes the default from AudioParams.
        sampleRate = -1;
        vibrateMode = ToneMode.NOTHING;
        tonePlayMode = ToneMode.NOTHING;
        mAudioFocusControllableByUser = false;
        recordTag = "";
        // Media-button listening is the only flag that starts true.
        enableMediaButtonListening = true;
        lid = false;
        preferredLocales = null;
        lastActivityTime = -1;
    }

    public File getAudioDumpFile() {
        return mAudioDumpFile;
    }

    public boolean isAudioFocusControllableByUser() {
        return mAudioFocusControllableByUser;
    }

    public int getSource() {
        return source;
    }

    public Bundle getExtras() {
        return extras;
    }

    public TextAssistType[] getActivationModes() {
        // The array is sized to the whole set, so a value with no matching TextAssistType leaves a
        // trailing null slot. Example: three types with one unmatched give a length-3 array whose
        // last entry is null.
        TextAssistType[] textAssistTypes = new TextAssistType[activationModeSet.size()];

        int i = 0;

        for (InteractionType value : (Set<InteractionType>) activationModeSet) {
            // For each stored value, scans every TextAssistType and keeps any one that TypeMatcher
            // accepts. The array follows the set's iteration order.
            TextAssistType type = (TextAssistType) EnumSet.allOf(TextAssistType.class).stream()
                    .filter(new TypeMatcher(0, value)).findAny().orElse(null);

            if (type != null) {
                textAssistTypes[i] = type;
                i++;
            }
        }

        return textAssistTypes;
    }

    public long getListeningTimeout() {
        return mListeningTimeout;
    }

    public Locale getLocale() {
        return locale;
    }

    public long getMaximumNoneSpeechListeningTimeout() {
        return mMaximumNoneSpeechListeningTimeout;
    }

    /**
     * Returns the stored array itself, so changes made through it are seen by this config.
     */
    public Locale[] getPreferredLocales() {
        return preferredLocales;
    }

    public EngineType getRecognizerType() {
        return recognizerType;
    }

    public String getRecordTag() {
        return recordTag;
    }

    public int getSampleRate() {
        // Any value other than -1, including 0, is returned unchanged.
        return sampleRate == -1 ? AudioParams.defaultParams.getSampleRate() : sampleRate;
    }

    public long getSpeechInputSilenceLength() {
        return speechInputSilenceLength;
    }

    public Locale getTargetLocale() {
        return targetLocale;
    }

    public ToneMode getTonePlayMode() {
        return tonePlayMode;
    }

    public ToneMode getVibrateMode() {
        return vibrateMode;
    }

    public String getWholeAudioDumpFileName() {
        return wholeAudioDumpFileName;
    }

    public File getWholeAudioDumpFile() {
        return wholeAudioDumpFile;
    }

    public boolean hasActivationMode(InteractionType interactionType) {
        // A null set counts as containing nothing, so this returns false instead of throwing.
        return activationModeSet != null && activationModeSet.contains(interactionType);
    }

    public boolean isCallMode() {
        return hasActivationMode(InteractionType.CALL);
    }

    @Override
    public String toString() {
        // Extras, the activation set, lastActivityTime and sampleRate are left out.
        // preferredLocales is shown only as a count, which is 0 when the array is null.
        return "SpeechRecognitionConfig{locale=" + this.locale + "targetLocale=" + this.targetLocale + ", source=" + this.source + ", speechInputSilenceLength=" + this.speechInputSilenceLength + ", listeningTimeout=" + this.mListeningTimeout + ", enablePartialResults=" + this.enablePartialResults + ", recognizerType=" + this.recognizerType + ", enabledCensored=" + this.enabledCensored + ", mAudioDumpFileDstPatch=" + this.mAudioDumpFile + ", mWholeAudioDumpFileDstPath=" + this.wholeAudioDumpFile + ", mWholeAudioDumpFileName=" + this.wholeAudioDumpFileName + ", mEnabledContinuousListening=" + this.enabledContinuousListening + ", mMaximumNoneSpeechListeningTimeout=" + this.mMaximumNoneSpeechListeningTimeout + ", mTonePlayMode=" + this.tonePlayMode + ", mVibrateMode=" + this.vibrateMode + ", mAudioFocusControllableByUser=" + this.mAudioFocusControllableByUser + ", mRecordTag=" + this.recordTag + ", mEnableMediaButtonListening=" + this.enableMediaButtonListening + ", lid=" + this.lid + ", preferredLocales=" + (preferredLocales != null ? preferredLocales.length : 0) + '}';
    }

    public boolean isPartialResultsEnabled() {
        return enablePartialResults;
    }

    public boolean isCensoredEnabled() {
        return enabledCensored;
    }

    public boolean isContinuousListeningEnabled() {
        return enabledContinuousListening;
    }

    public boolean isLidEnabled() {
        return lid;
    }

    public boolean isMediaButtonListeningEnabled() {
        return enableMediaButtonListening;
    }
}
