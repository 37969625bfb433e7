/*
 * Collects speech recognition settings in mutable fields with defaults and turns them into a
 * SpeechRecognitionConfig. Setters and enable methods only change fields. build validates the two
 * durations, writes every field into the one config created with the builder, and returns either
 * that config or a LidConfig wrapping it. Some settings are fixed in build regardless of the
 * builder: no per-utterance dump file, zero maximum non-speech timeout, audio focus not user
 * controllable, lid false and no preferred locales.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.ArraySet;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public final class RequestBuilder {
   public final SpeechRecognitionConfig config;
   public final Bundle extras;
   /**
    * Fixed at 10000 ms, with no setter.
    */
   public final long listeningTimeoutMillis;
   public final ArraySet types;
   public File dumpFile;
   public boolean endOfSpeechEnabled;
   public EngineType engine;
   public Locale fallbackLocale;
   public boolean fullSentence;
   public boolean lidEnabled;
   public boolean listeningTimeoutEnabled;
   public long completeSilenceMillis;
   public Locale locale;
   public String packageName;
   public boolean mediaButtonListening;
   public int resultCount;
   public String recordTag;
   /**
    * Fixed at -1, which every built config receives.
    */
   public final int sampleRate;
   public ToneMode tonePlayMode;
   public ToneMode vibrateMode;
   public long lastActivityTime;

   public RequestBuilder() {
      this.locale = Locale.getDefault();
      this.fallbackLocale = Locale.ROOT;
      this.resultCount = 0;
      // Defaults to 500 ms; setSilenceLengthMillis with zero or a negative value makes build throw
      // IllegalArgumentException.
      this.completeSilenceMillis = TimeUnit.MILLISECONDS.toMillis(500L);
      this.fullSentence = false;
      this.engine = EngineType.CLOUD;
      this.endOfSpeechEnabled = false;
      this.dumpFile = null;
      this.packageName = "";
      this.listeningTimeoutMillis = TimeUnit.SECONDS.toMillis(10L);
      this.listeningTimeoutEnabled = false;
      this.types = new ArraySet();
      this.sampleRate = -1;
      this.extras = new Bundle();
      this.vibrateMode = ToneMode.NOTHING;
      // Both tone and vibration modes start as NOTHING.
      this.tonePlayMode = this.vibrateMode;
      this.recordTag = "";
      this.lidEnabled = false;
      this.mediaButtonListening = true;
      this.lastActivityTime = -1L;
      this.config = new SpeechRecognitionConfig();
   }

   public final void addTypes(InteractionType ... interactionTypes) {
      // A null array makes Optional.get throw NoSuchElementException; repeated types collapse in
      // the ArraySet.
      this.types.addAll(Arrays.asList((InteractionType[])Optional.ofNullable(interactionTypes).get()));
   }

   /**
    * Every call fills and returns the same config instance, and the types set and extras bundle
    * are shared by reference. Later builder calls therefore change configs that were already
    * built.
    */
   public final SpeechRecognitionConfig build() {
      long completeSilenceMillis = this.completeSilenceMillis;
      if (completeSilenceMillis <= 0L) {
         throw new IllegalArgumentException("SpeechInputCompleteSilenceLength value should be greater than 0");
      }
      long listeningTimeoutMillis = this.listeningTimeoutMillis;
      if (listeningTimeoutMillis <= 0L) {
         throw new IllegalArgumentException("listeningTimeout should be higher than 0");
      }
      SpeechRecognitionConfig speechRecognitionConfig = this.config;
      speechRecognitionConfig.mListeningTimeout = listeningTimeoutMillis;
      speechRecognitionConfig.speechInputSilenceLength = completeSilenceMillis;
      speechRecognitionConfig.enablePartialResults = this.fullSentence;
      speechRecognitionConfig.locale = this.locale;
      speechRecognitionConfig.targetLocale = this.fallbackLocale;
      // Some builder fields land under other config names: resultCount becomes source,
      // endOfSpeechEnabled becomes enabledCensored, packageName becomes wholeAudioDumpFileName and
      // listeningTimeoutEnabled becomes enabledContinuousListening.
      speechRecognitionConfig.source = this.resultCount;
      speechRecognitionConfig.recognizerType = this.engine;
      speechRecognitionConfig.enabledCensored = this.endOfSpeechEnabled;
      speechRecognitionConfig.mAudioDumpFile = null;
      // The builder's dump file goes only to the whole-audio dump, which RecognitionResultConsumer
      // uses when audio starts.
      speechRecognitionConfig.wholeAudioDumpFile = this.dumpFile;
      speechRecognitionConfig.wholeAudioDumpFileName = this.packageName;
      speechRecognitionConfig.enabledContinuousListening = this.listeningTimeoutEnabled;
      speechRecognitionConfig.mMaximumNoneSpeechListeningTimeout = 0L;
      speechRecognitionConfig.activationModeSet = this.types;
      speechRecognitionConfig.sampleRate = this.sampleRate;
      speechRecognitionConfig.extras = this.extras;
      speechRecognitionConfig.tonePlayMode = this.tonePlayMode;
      speechRecognitionConfig.vibrateMode = this.vibrateMode;
      speechRecognitionConfig.mAudioFocusControllableByUser = false;
      speechRecognitionConfig.recordTag = this.recordTag;
      speechRecognitionConfig.enableMediaButtonListening = this.mediaButtonListening;
      speechRecognitionConfig.lid = false;
      speechRecognitionConfig.preferredLocales = null;
      speechRecognitionConfig.lastActivityTime = this.lastActivityTime;
      // With LID enabled the shared config is handed out behind a delegating wrapper.
      if (this.lidEnabled) {
         return new LidConfig(speechRecognitionConfig);
      }
      return speechRecognitionConfig;
   }

    public final void disableRecognitionTimer() {
        // Clears mediaButtonListening, which starts true and which build copies to
        // enableMediaButtonListening.
        this.mediaButtonListening = false;
    }

    public final void enableEndOfSpeech() {
        this.endOfSpeechEnabled = true;
    }

    public final void enableFullSentence() {
        this.fullSentence = true;
    }

    public final void enableListeningTimeout() {
        this.listeningTimeoutEnabled = true;
    }

    public final void setDumpFile(File file) {
        this.dumpFile = file;
    }

    public final void setEngine(EngineType engineType) {
        this.engine = engineType;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public final void setSilenceLengthMillis(long silenceLengthMillis) {
        this.completeSilenceMillis = silenceLengthMillis;
    }

    public final void useInterpreterSource() {
        // Sets the record tag that build copies into the config; the default is the empty string.
        this.recordTag = "INTERPRETER";
    }
}
