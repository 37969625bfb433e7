/*
 * Builds TtsPlayer objects that speak text either through the on-device TextToSpeech engine or
 * through a multi-codec player that reads from a supplied AudioReader. The embedded path starts
 * and checks an engine and splits the text into chunks short enough for the engine. It streams the
 * synthesized bytes into a pending-audio holder and gives that holder to a player as its reader.
 * When audio focus or external-event handling is requested, the player is wrapped in
 * EventHandleTtsPlayer, whose listener wrapper takes focus and registers a release hook on start
 * and gives them back on done or error. A locale the engine cannot serve yields a player that
 * reports the error as it is built and does nothing else.
 */
package com.samsung.phoebus.audio.output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.samsung.android.app.interpreter.voiceframework.audio.TtsInitListener;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.env.AudioManagerWrapper;
import com.samsung.phoebus.event.EventDispatcher;

import buffer.PendingFlagHolder;
import executor.ExecutorConfig;
import executor.HandlerHolder;
import executor.TaskExecutor;
import app.bluetooth.Logger3;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public interface TtsPlayerFactory {
  /**
   * Returns a factory that synthesizes speech with the on-device engine held by the given context.
   */
  static TtsPlayerFactory createEmbeddedPlayer(Context context) {
    return new EmbeddedTtsPlayerFactory(context);
  }

  /**
   * Returns a factory that only serves the reader-based overloads; its text-only overloads throw.
   */
  static TtsPlayerFactory createMultiCodecPlayer(Context context) {
    return new MultiCodecAudioPlayerTtsFactory(context);
  }

  /**
   * Text-only overload; implementations here pass true for focus handling and 3 for the
   * external-event mode to the full overload.
   */
  TtsPlayer get(
      String text,
      Locale voiceLocale,
      String voiceName,
      AudioAttributes audioAttributeBuilder,
      TtsPlayer.TtsPlayerListener listener);

  /**
   * Full text-only overload; handleAudioFocus false together with AUDIOFOCUS_NONE gives an
   * unwrapped player, and any other pair gives an EventHandleTtsPlayer.
   */
  TtsPlayer get(
      String text,
      Locale voiceLocale,
      String voiceName,
      AudioAttributes audioAttributeBuilder,
      TtsPlayer.TtsPlayerListener listener,
      boolean handleAudioFocus,
      int handleExternalEvent);

  /**
   * Reader-based overload; the caller supplies the audio source, and text, locale and voice only
   * describe it.
   */
  TtsPlayer get(
      AudioReader reader,
      String text,
      Locale voiceLocale,
      String voiceName,
      AudioAttributes audioAttributeBuilder,
      TtsPlayer.TtsPlayerListener listener);

  TtsPlayer get(
      AudioReader reader,
      String text,
      Locale voiceLocale,
      String voiceName,
      AudioAttributes audioAttributeBuilder,
      TtsPlayer.TtsPlayerListener listener,
      boolean handleAudioFocus,
      int handleExternalEvent);

  /**
   * Creates a new engine on every text-only get, so no engine state is shared between players; the
   * engine belongs to the returned player's listener and is shut down when that player finishes or
   * fails.
   */
  class EmbeddedTtsPlayerFactory implements TtsPlayerFactory {
    private static final String TAG = "EmbeddedTtsPlayerFactory";
    private static final String SAMSUNG_TTS_ENGINE = "com.samsung.SMT";
    private static final int TARGET_SAMPLE_RATE = 24000;
    private static final int NOT_INIT = -999;
    private static final float DEFAULT_PLAY_SPEED_RATE = 1.0f;
    /**
     * Chunk length limit for the engine's text input; longer utterances are split into pieces of
     * at most this size before synthesis.
     */
    private static final int MAX_SPEECH_INPUT_LENGTH =
          TextToSpeech.getMaxSpeechInputLength();
    private final Context mContext;

    @Override
    public TtsPlayer get(
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener) {
      return get(text, voiceLocale, voiceName, audioAttributeBuilder, listener, true, 3);
    }

    @Override
    public TtsPlayer get(
        String text,
        Locale ttsLocale,
        String ttsSpeaker,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener,
        boolean handleAudioFocus,
        int handleExternalEvent) {

      // Blocks until the engine finishes initializing; null means initialization did not report
      // SUCCESS.
      final TextToSpeech tts = createTts();
      if (tts == null) {
        return new NotSupportedLocaleTtsPlayer(listener, ttsLocale, TextToSpeech.ERROR);
      }
      int setLanguageResult;
      // A non-null speaker name becomes the locale variant, so for example en-US with speaker
      // "f01" asks the engine for language en, country US, variant f01.
      if(ttsSpeaker != null) {
        setLanguageResult = tts.setLanguage(new Locale(ttsLocale.getLanguage(), ttsLocale.getCountry(), ttsSpeaker));
      } else {
        setLanguageResult = tts.setLanguage(ttsLocale);
      }
      Logger3.d(TAG, "eTTS language set > " + setLanguageResult
          + ", locale :" + ttsLocale + ", spaker : " + ttsSpeaker);

      // setLanguage results below LANG_COUNTRY_AVAILABLE (LANG_AVAILABLE, LANG_MISSING_DATA,
      // LANG_NOT_SUPPORTED) are refused, so only a country or country-plus-variant match goes on.
      // The engine is shut down here because no player will take ownership of it.
      if (setLanguageResult < TextToSpeech.LANG_COUNTRY_AVAILABLE) {
        tts.shutdown();
        return new NotSupportedLocaleTtsPlayer(listener, ttsLocale, setLanguageResult);
      }

      // Wraps the caller's listener so that every terminal callback (onDone and both onError
      // forms) first stops any ongoing speech, detaches the progress listener and shuts the engine
      // down, then forwards. The caller's listener may be null, and each forward skips it then.
      TtsPlayer.TtsPlayerListener keepTtsListener =
          new TtsPlayer.TtsPlayerListener() {
            @Override
            public void onDone() {
              Logger3.e(TAG, "onDone isSpeaking : " + tts.isSpeaking());
              if (tts.isSpeaking()) tts.stop();
              tts.setOnUtteranceProgressListener(null);
              tts.shutdown();
              Optional.ofNullable(listener).ifPresent(s -> s.onDone());
            }

            @Override
            public void onStarted() {
              Optional.ofNullable(listener).ifPresent(s -> s.onStarted());
            }

            @Override
            public void onError(String errorMessage) {
              Logger3.e(TAG, "onError isSpeaking : " + tts.isSpeaking());
              if (tts.isSpeaking()) tts.stop();
              tts.setOnUtteranceProgressListener(null);
              tts.shutdown();
              Optional.ofNullable(listener).ifPresent(s -> s.onError(errorMessage));
            }

            @Override
            public void onError(int recycleId, String errorMessage) {
              Logger3.e(TAG, "onError, isSpeaking : " + tts.isSpeaking());
              if (tts.isSpeaking()) tts.stop();
              tts.setOnUtteranceProgressListener(null);
              tts.shutdown();
              Optional.ofNullable(listener).ifPresent(s -> s.onError(recycleId, errorMessage));
            }

            @Override
            public void onPaused() {
              Optional.ofNullable(listener).ifPresent(s -> s.onPaused());
            }
          };

      // loadAudio returns at once with an empty holder while synthesis fills it in the background;
      // an engine error runs the wrapped listener's onError, which also shuts the engine down.
      return get(
          loadAudio(tts, text, () -> keepTtsListener.onError("Error while audio loading")),
          text,
          ttsLocale,
          ttsSpeaker,
          audioAttributeBuilder,
          keepTtsListener,
          handleAudioFocus,
          handleExternalEvent);
    }

    private EmbeddedTtsPlayerFactory(Context context) {
      this.mContext = context;
    }

    /** Reports a failed audio load to the listener, as get() does for its own loads. */
    public static void reportLoadError(TtsPlayer.TtsPlayerListener listener) {
      listener.onError("Error while audio loading");
    }

    @Override
    public TtsPlayer get(
        AudioReader reader,
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener) {
      return get(reader, text, voiceLocale, voiceName, audioAttributeBuilder, listener, true, 3);
    }

    @Override
    public TtsPlayer get(
        AudioReader reader,
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener,
        boolean handleAudioFocus,
        int handleExternalEvent) {
      // With no focus handling and AUDIOFOCUS_NONE the player is returned bare. Otherwise the
      // wrapper must be built first and handed to the inner player, because EventHandleTtsPlayer
      // installs its focus and event hooks on that same wrapper.
      if (!handleAudioFocus && handleExternalEvent == AudioManager.AUDIOFOCUS_NONE) {
        return TtsPlayer.createEmbeddedTtsPlayer(
            reader, text, DEFAULT_PLAY_SPEED_RATE, audioAttributeBuilder, listener);
      } else {
        EventHandleTtsPlayer.ListenerWrapper listenerWrapper =
            new EventHandleTtsPlayer.ListenerWrapper(listener);
        return new EventHandleTtsPlayer(
            TtsPlayer.createEmbeddedTtsPlayer(
                reader, text, DEFAULT_PLAY_SPEED_RATE, audioAttributeBuilder, listenerWrapper),
            listenerWrapper,
            handleAudioFocus,
            handleExternalEvent);
      }
    }

    /**
     * Pitch and speech rate are set to 1 before waiting on the future completed through
     * TtsInitListener. A failed status shuts the engine down and returns null; an interrupt or
     * execution failure shuts it down and is rethrown unchecked.
     */
    private TextToSpeech createTts() {
      TextToSpeech tts = null;
      try {
        CompletableFuture<Integer> welcomeTtsResult = new CompletableFuture<>();
        tts =
            new TextToSpeech(mContext, new TtsInitListener(welcomeTtsResult), SAMSUNG_TTS_ENGINE);
        tts.setPitch(1);
        tts.setSpeechRate(1);
        if (welcomeTtsResult.get() == TextToSpeech.SUCCESS) return tts;
        tts.shutdown();
        return null;
      } catch (ExecutionException | InterruptedException e) {
        if (tts != null) tts.shutdown();
        throw new RuntimeException(e);
      }
    }

    /**
     * Receives engine progress for every chunk of one utterance and pushes raw audio into the
     * holder. It marks the holder done and deletes the cache file when the last chunk finishes, on
     * any error, or on stop.
     */
    public static class InnerProgressListener extends UtteranceProgressListener {
      private final PendingFlagHolder audioReader;
      private final File cacheFile;
      /**
       * Number of chunks queued; doneCnt is compared with it so that done is set only after the
       * final chunk, for example the third onDone when three chunks were queued.
       */
      private final int tokenCnt;
      private final Runnable onError;
      private int doneCnt = 0;
      /**
       * Stays 0 until onBeginSynthesis reports the engine's rate, so audio arriving before that is
       * passed through unchanged.
       */
      private int sampleRate;

      public InnerProgressListener(
          PendingFlagHolder audioReader, File cacheFile, int tokenCnt, Runnable onError) {
        this.audioReader = audioReader;
        this.cacheFile = cacheFile;
        this.tokenCnt = tokenCnt;
        this.onError = onError;
      }

      @Override
      public void onStart(String utteranceId) {
        Logger3.d(TAG, "TtsProgressListener::onStart:" + utteranceId);
      }

      @Override
      public void onAudioAvailable(String utteranceId, byte[] audio) {
        byte[] targetAudio;
        // Only a stream at twice the target rate (48000 Hz) is downsampled; any other rate is
        // forwarded as is.
        if (sampleRate == TARGET_SAMPLE_RATE * 2) targetAudio = getHalSamplingBytes(audio);
        else targetAudio = audio;
        audioReader.addAudio(targetAudio);
      }

      @Override
      public void onDone(String utteranceId) {
        Logger3.d(TAG, "TtsProgressListener::onDone:" + utteranceId + " " + (++doneCnt) + "/" + tokenCnt);
        if (doneCnt == tokenCnt) {
          Logger3.i(TAG, "TtsProgressListener:: all done");
          // Setting done tells the holder's reader that no more audio will arrive.
          audioReader.done = true;
          cacheFile.delete();
        }
      }

      @Override
      public void onError(String utteranceId) {
        Logger3.e(TAG, "TtsProgressListener::onError:" + utteranceId);
        // The error callback runs before done is set, so the listener sees the failure before the
        // reader can treat the stream as finished.
        onError.run();
        audioReader.done = true;
        cacheFile.delete();
      }

      @Override
      public void onStop(String utteranceId, boolean interrupted) {
        Logger3.d(TAG, "TtsProgressListener::onStop:" + utteranceId + ", interrupted : " + interrupted);
        audioReader.done = true;
        cacheFile.delete();
      }

      @Override
      public void onBeginSynthesis(
          String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
        Logger3.d(TAG, "TtsProgressListener::onBeginSynthesis:" +
            utteranceId + ", " + sampleRateInHz + ", " + audioFormat + ", " + channelCount);
        // Each chunk begins with this call, so the rate used for resampling follows the most
        // recent chunk.
        sampleRate = sampleRateInHz;
      }
    }

    private PendingFlagHolder getEmptyAudioReader() {
      return new PendingFlagHolder();
    }

    /**
     * The cache file name comes from the text's hashCode, so equal texts map to the same file
     * name. The progress listener is attached before any chunk is queued so that no callback is
     * lost, and all chunks synthesize into the same file with utterance ids such as "12345_0",
     * "12345_1".
     */
    private AudioReader loadAudio(
        TextToSpeech tts, String utterance, Runnable errorListener) {
      String fileName = String.valueOf(utterance.hashCode());
      File file = getTtsCachedFile(mContext, fileName);

      SplitTextUtils textUtils = new SplitTextUtils();
      List<String> textArray = textUtils.getSplitLimitedTextList(utterance, MAX_SPEECH_INPUT_LENGTH);
      int tokenCnt = textArray.size();
      Logger3.d(TAG, "Text token count : " + tokenCnt);

      PendingFlagHolder holder = getEmptyAudioReader();

      tts.setOnUtteranceProgressListener(new InnerProgressListener(holder,
          file, tokenCnt, errorListener));

      AtomicInteger index = new AtomicInteger();
      textArray.forEach(
        s -> tts.synthesizeToFile(s, null, file, fileName + "_" + (index.getAndIncrement())));

      return holder;
    }

    /**
     * Creates a "tts" folder under the app cache directory when it is missing, then an empty .wav
     * file in it. A failure to create the file is only printed, and the File is returned either
     * way.
     */
    private static File getTtsCachedFile(Context context, String name) {
      File cacheDir = new File(context.getCacheDir(), "tts");

      if (!cacheDir.exists()) {
        boolean isSuccess = cacheDir.mkdirs();
        Logger3.d(
            TAG,
            "getTtsCachedFile::path:"
                + cacheDir
                + ", mkdirs:"
                + isSuccess);
      }

      File file = new File(cacheDir, name + ".wav");
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return file;
    }

    // Keeps every other 16-bit sample, halving the sample rate.
    private static byte[] getHalSamplingBytes(byte[] arr) {
      // The output holds half the whole samples, rounded: for 8 input bytes it is (8+2)/4*2 = 4
      // bytes, taking bytes 0,1 and 4,5.
      byte[] brr = new byte[(arr.length + 2) / 4 * 2];
      // The bound i + 1 < brr.length keeps each pair whole, so an odd trailing byte is never
      // copied.
      for (int i = 0; i + 1 < brr.length; i += 2) {
        brr[i] = arr[i * 2];
        brr[i + 1] = arr[i * 2 + 1];
      }
      return brr;
    }
  }

  /**
   * Only the reader-based overloads produce players; they pass the locale as a language tag, e.g.
   * en-US, to the multi-codec player.
   */
  class MultiCodecAudioPlayerTtsFactory implements TtsPlayerFactory {
    private static final float DEFAULT_PLAY_SPEED_RATE = 1.0f;

    @Override
    public TtsPlayer get(
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener) {
      return get(text, voiceLocale, voiceName, audioAttributeBuilder, listener, true, 3);
    }

    @Override
    public TtsPlayer get(
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener,
        boolean handleAudioFocus,
        int handleExternalEvent) {
      // The five-argument text overload delegates here, so both text-only overloads throw.
      throw new RuntimeException("Not Supported!");
    }

    private MultiCodecAudioPlayerTtsFactory(Context context) {}

    @Override
    public TtsPlayer get(
        AudioReader reader,
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener) {
      return get(reader, text, voiceLocale, voiceName, audioAttributeBuilder, listener, true, 3);
    }

    @Override
    public TtsPlayer get(
        AudioReader reader,
        String text,
        Locale voiceLocale,
        String voiceName,
        AudioAttributes audioAttributeBuilder,
        TtsPlayer.TtsPlayerListener listener,
        boolean handleAudioFocus,
        int handleExternalEvent) {

      // Same wrapping rule as the embedded factory: a bare player only when focus handling is off
      // and the event mode is AUDIOFOCUS_NONE.
      if (!handleAudioFocus && handleExternalEvent == AudioManager.AUDIOFOCUS_NONE) {
        return TtsPlayer.createMultiCodecTtsPlayer(
            reader,
            text,
            voiceLocale.toLanguageTag(),
            voiceName,
            DEFAULT_PLAY_SPEED_RATE,
            audioAttributeBuilder,
            listener);
      } else {
        EventHandleTtsPlayer.ListenerWrapper listenerWrapper =
            new EventHandleTtsPlayer.ListenerWrapper(listener);
        return new EventHandleTtsPlayer(
            TtsPlayer.createMultiCodecTtsPlayer(
                reader,
                text,
                voiceLocale.toLanguageTag(),
                voiceName,
                DEFAULT_PLAY_SPEED_RATE,
                audioAttributeBuilder,
                listenerWrapper),
            listenerWrapper,
            handleAudioFocus,
            handleExternalEvent);
      }
    }
  }

  /**
   * Forwards every control call unchanged to the inner player. Its only added behaviour comes from
   * the listener wrapper hooks installed in the constructor and from the focus-change listener,
   * which can duck, restore or release the inner player.
   */
  class EventHandleTtsPlayer implements TtsPlayer {
    private static final String TAG = "EventHandleTtsPlayer";

    private final TtsPlayer originPlayer;
    private final ListenerWrapper listener;
    /**
     * Dispatcher that holds this player's release as a callback while playback is active; it is
     * filled and cleared only through posts to the shared handler.
     */
    private final EventDispatcher mExternalMediaEventManager = new EventDispatcher();

    /**
     * Last focus state seen: set to GAIN_TRANSIENT only when a request is granted, and overwritten
     * by every focus change afterwards.
     */
    private int currentAudioFocus = AudioManager.AUDIOFOCUS_NONE;

    /**
     * Calls the installed hooks with true on start and false on done or error, before forwarding
     * to the original listener. A pause gives up focus but leaves the external-event registration
     * in place.
     */
    public static class ListenerWrapper implements TtsPlayer.TtsPlayerListener {
      private final TtsPlayer.TtsPlayerListener origin;
      /**
       * Both hooks default to no-ops, so a feature that was not enabled in the player's
       * constructor costs nothing.
       */
      private Consumer<Boolean> handleAudioFocus = s -> {};
      private Consumer<Boolean> handleEvent = s -> {};

      private ListenerWrapper(TtsPlayer.TtsPlayerListener tts) {
        // A null listener is replaced by a placeholder that ignores every callback, so forwarding
        // never has to check for null.
        origin = Optional.ofNullable(tts).orElseGet(() -> new TtsPlayerListener() {
          @Override
          public void onDone() {}

          @Override
          public void onStarted() {}

          @Override
          public void onPaused() {}

          @Override
          public void onError(String errorMessage) {}
        });
      }

      /** The results of play and pause requests that nobody waits for. */
      public static void ignorePlayResult(Boolean result) {}

      public static void ignorePauseResult(Boolean result) {}

      public void setAudioFocusHandler(Consumer<Boolean> handleAudioFocus) {
        this.handleAudioFocus = handleAudioFocus;
      }

      public void setEventHandler(Consumer<Boolean> handleEvent) {
        this.handleEvent = handleEvent;
      }

      /**
       * Returns the wrapped listener, or the placeholder if none was given.
       */
      public static TtsPlayer.TtsPlayerListener getListener(ListenerWrapper wrapper) {
        return wrapper.origin;
      }

      @Override
      public void onDone() {
        handleAudioFocus.accept(false);
        handleEvent.accept(false);
        origin.onDone();
      }

      @Override
      public void onStarted() {
        handleAudioFocus.accept(true);
        handleEvent.accept(true);
        origin.onStarted();
      }

      @Override
      public void onError(String errorMessage) {
        handleAudioFocus.accept(false);
        handleEvent.accept(false);
        origin.onError(errorMessage);
      }

      @Override
      public void onPaused() {
        handleAudioFocus.accept(false);
        origin.onPaused();
      }
    }

    private EventHandleTtsPlayer(
        TtsPlayer tts,
        ListenerWrapper ttsPlayerListener,
        boolean handleAudioFocus,
        int handleExternalEvent) {
      this.originPlayer = tts;
      this.listener = ttsPlayerListener;

      // The event hook is installed only when the mode is not AUDIOFOCUS_NONE, and it passes that
      // mode on each registration.
      if (handleExternalEvent != AudioManager.AUDIOFOCUS_NONE) {
        ttsPlayerListener.setEventHandler(x -> {
          if (x) {
            registerExternalEventHandler(handleExternalEvent);
          } else {
            unregisterExternalEventHandler();
          }
        });
      }

      // The focus hook requests transient focus on start and abandons it on done, error or pause.
      if (handleAudioFocus) {
        ttsPlayerListener.setAudioFocusHandler(x -> {
          if (x) {
            requestAudioFocus();
          } else {
            abandonAudioFocus();
          }
        });
      }

      Logger3.d(
          TAG,
          "handleAudioFocus : "
              + handleAudioFocus
              + ", handleExternalEvent : "
              + handleExternalEvent);
    }

    @Override
    public boolean play() {
      return originPlayer.play();
    }

    @Override
    public boolean pause() {
      return originPlayer.pause();
    }

    @Override
    public void release() {
      originPlayer.release();
    }

    @Override
    public boolean isPlaying() {
      return originPlayer.isPlaying();
    }

    @Override
    public boolean isReleased() {
      return originPlayer.isReleased();
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
      originPlayer.setPreferredDevice(audioDeviceInfo);
    }

    @Override
    public void setVolume(float volume) {
      originPlayer.setVolume(volume);
    }

    @Override
    public void setSpeedRate(float speedRate) {
      originPlayer.setSpeedRate(speedRate);
    }

    @Override
    public void setPosition(int position) {
      originPlayer.setPosition(position);
    }

    private void requestAudioFocus() {
      Logger3.i(TAG, "requestAudioFocus. listener : " + mOnAudioFocusChangeListener);
      // Focus is requested for the music stream as transient gain. currentAudioFocus changes only
      // when the request is granted, so a refused request leaves it at its previous value.
      if (AudioManagerWrapper.requestAudioFocus(
              mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
          == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        currentAudioFocus = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
      }
    }

    private void abandonAudioFocus() {
      Logger3.i(TAG, "abandonAudioFocus. listener : " + mOnAudioFocusChangeListener);
      // Does not reset currentAudioFocus; the next focus change or granted request overwrites it.
      AudioManagerWrapper.abandonAudioFocus(mOnAudioFocusChangeListener);
    }

    private void registerExternalEventHandler(int audioFocus) {
      Logger3.i(TAG, "registerExternalEventHandler.  " + audioFocus);
      ExecutorConfig executorConfig = TaskExecutor.config;
      // Posting to the shared handler serializes register and clear in call order, so a start
      // followed by a done never leaves a stale registration behind.
      HandlerHolder.handler.post(() -> mExternalMediaEventManager.register(this::release, audioFocus));
    }

    private void unregisterExternalEventHandler() {
      ExecutorConfig executorConfig = TaskExecutor.config;
      Handler handler = HandlerHolder.handler;
      handler.post(mExternalMediaEventManager::clear);
    }

    /**
     * Checks run in order. A duck sets volume 0.3. A gain after a duck restores 1.0. Otherwise the
     * player is released and focus abandoned when the previous state was a loss or the new change
     * is a loss. For example, previous GAIN_TRANSIENT (2) and change LOSS_TRANSIENT (-2) releases;
     * previous LOSS_TRANSIENT (-2) and change GAIN (1) also releases, because the earlier state
     * was negative.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
        new AudioManager.OnAudioFocusChangeListener() {
          @Override
          public void onAudioFocusChange(final int focusChange) {
            Logger3.d(
                TAG,
                "EmbeddedTtsManager onAudioFocusChanged : "
                    + focusChange
                    + ", currentAudioFocus : "
                    + currentAudioFocus);

            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
              Logger3.d(TAG, "I have to decrease volume.");
              originPlayer.setVolume(0.3f);
            } else if (currentAudioFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                && focusChange >= AudioManager.AUDIOFOCUS_GAIN) {
              Logger3.d(TAG, "I have to revert to original volume.");
              originPlayer.setVolume(1.0f);
            } else if (currentAudioFocus < 0 || focusChange < AudioManager.AUDIOFOCUS_GAIN) {
              Logger3.d(TAG, "by audiofocus. call stop()");
              release();
              abandonAudioFocus();
            }
            // Recorded after every branch, so the next change is judged against this one.
            currentAudioFocus = focusChange;
          }
        };
  }

  /**
   * Stands in for a player whose engine failed to start or refused the locale. It reports the
   * failure once as it is built, and every control call afterwards does nothing and returns false.
   */
  class NotSupportedLocaleTtsPlayer implements TtsPlayer {
    private final static String TAG = "NotSupportedLocaleTtsPlayer";
    private final TtsPlayer.TtsPlayerListener listener;
    private final Locale locale;

    public NotSupportedLocaleTtsPlayer(
        TtsPlayer.TtsPlayerListener listener, Locale locale, int setLanguageResult) {
      this.listener = listener;
      this.locale = locale;
      Logger3.e(TAG, "NotSupportedLocaleTtsPlayer : " + locale);
      // The error reaches the listener on the calling thread before get() returns, so the listener
      // must be ready to handle it at that point.
      error(setLanguageResult);
    }

    private void error(int setLanguageResult) {

      // With a null listener the failure is only logged.
      if (listener != null) {
        listener.onError(
            -2,
            "SET LANGUAGE RESULT : " + setLanguageResult + ", LOCALE : " + locale);
      }
    }

    @Override
    public boolean play() {
      return false;
    }

    @Override
    public boolean pause() {
      return false;
    }

    @Override
    public void release() {}

    @Override
    public boolean isPlaying() {
      return false;
    }

    @Override
    public boolean isReleased() {
      // Reports not released even after release(), because release does nothing here.
      return false;
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {}

    @Override
    public void setVolume(float volume) {}

    @Override
    public void setSpeedRate(float speedRate) {}
  }
}
