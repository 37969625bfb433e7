// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.EmbeddedTtsManager), which
// no registry serves: owns one android.speech.tts.TextToSpeech engine, tells every init listener the
// engine's init status (at once when it is known), speaks texts as utterances keyed by their text,
// and hands each utterance's progress to the ActionListener registered for it.
package com.samsung.phoebus.audio.output;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class EmbeddedTtsManager {
    /** Init status before the engine has answered. */
    public static final int NOT_INIT = -999;

    /** Progress of one utterance. */
    public interface ActionListener {
        /** The no-op start, done and error handlers of a listener that ignores them. */
        static void ignoreStart(String utteranceId) {
        }

        static void ignoreDone(String utteranceId) {
        }

        static void ignoreError(String utteranceId) {
        }

        default void onStart(String utteranceId) {
        }

        default void onDone(String utteranceId) {
        }

        default void onError(String utteranceId) {
        }

        default void onStop(String utteranceId) {
        }

        default void onCancel(String utteranceId) {
        }

        default void onAudioAvailable(String utteranceId, byte[] audio) {
        }

        default void onRangeStart(String utteranceId, int start, int end, int frame) {
        }

        default void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
        }
    }

    /** Routes the engine's progress callbacks to the ActionListener of each utterance. */
    public static class TtsProgressListener extends UtteranceProgressListener {
        private final Map<String, ActionListener> actions;

        public TtsProgressListener(Map<String, ActionListener> actions) {
            this.actions = actions;
        }

        private Optional<ActionListener> of(String utteranceId) {
            return Optional.ofNullable(utteranceId == null ? null : actions.get(utteranceId));
        }

        public static void notifyStart(String utteranceId, ActionListener action) {
            action.onStart(utteranceId);
        }

        public static void notifyDone(String utteranceId, ActionListener action) {
            action.onDone(utteranceId);
        }

        public static void notifyError(String utteranceId, ActionListener action) {
            action.onError(utteranceId);
        }

        public static void notifyStop(String utteranceId, ActionListener action) {
            action.onStop(utteranceId);
        }

        public static void notifyCancel(String utteranceId, ActionListener action) {
            action.onCancel(utteranceId);
        }

        public static void notifyAudioAvailable(String utteranceId, byte[] audio, ActionListener action) {
            action.onAudioAvailable(utteranceId, audio);
        }

        public static void notifyRangeStart(String utteranceId, int start, int end, int frame, ActionListener action) {
            action.onRangeStart(utteranceId, start, end, frame);
        }

        public static void notifyBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount,
                                                ActionListener action) {
            action.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount);
        }

        public static void handleStart(TtsProgressListener listener, String utteranceId) {
            listener.onStart(utteranceId);
        }

        public static void handleDone(TtsProgressListener listener, String utteranceId) {
            listener.onDone(utteranceId);
        }

        @Override
        public void onStart(String utteranceId) {
            of(utteranceId).ifPresent(a -> notifyStart(utteranceId, a));
        }

        /** The utterance is finished: its listener is told and dropped. */
        @Override
        public void onDone(String utteranceId) {
            of(utteranceId).ifPresent(a -> notifyDone(utteranceId, a));
            if (utteranceId != null) {
                actions.remove(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {
            of(utteranceId).ifPresent(a -> notifyError(utteranceId, a));
            if (utteranceId != null) {
                actions.remove(utteranceId);
            }
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            of(utteranceId).ifPresent(a -> {
                if (interrupted) {
                    notifyStop(utteranceId, a);
                } else {
                    notifyCancel(utteranceId, a);
                }
            });
            if (utteranceId != null) {
                actions.remove(utteranceId);
            }
        }

        @Override
        public void onAudioAvailable(String utteranceId, byte[] audio) {
            of(utteranceId).ifPresent(a -> notifyAudioAvailable(utteranceId, audio, a));
        }

        @Override
        public void onRangeStart(String utteranceId, int start, int end, int frame) {
            of(utteranceId).ifPresent(a -> notifyRangeStart(utteranceId, start, end, frame, a));
        }

        @Override
        public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
            of(utteranceId).ifPresent(a -> notifyBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount, a));
        }
    }

    private final Context context;
    private final String engine;
    private final Map<String, ActionListener> actions = new ConcurrentHashMap<>();
    private final List<TextToSpeech.OnInitListener> initListeners = new ArrayList<>();
    private TextToSpeech tts;
    private int initStatus = NOT_INIT;

    /** engine is the TTS engine package to use, or null for the default engine. */
    public EmbeddedTtsManager(Context context, String engine) {
        this.context = context;
        this.engine = engine;
    }

    /** Calls listener with the init status; at once when the engine has already answered. */
    public synchronized void addInitListener(TextToSpeech.OnInitListener listener) {
        if (initStatus != NOT_INIT) {
            notifyInitStatus(initStatus, listener);
        } else {
            initListeners.add(listener);
            if (tts == null) {
                initEngine(this);
            }
        }
    }

    public static void notifyInitStatus(Integer status, TextToSpeech.OnInitListener listener) {
        listener.onInit(status);
    }

    public static void forwardInitStatus(Integer status, TextToSpeech.OnInitListener listener) {
        listener.onInit(status);
    }

    /** The engine answered: remember the status and pass it to everyone waiting. */
    public static void onEngineInit(EmbeddedTtsManager manager, TextToSpeech.OnInitListener listener, Integer status) {
        List<TextToSpeech.OnInitListener> waiting;
        synchronized (manager) {
            manager.initStatus = status;
            waiting = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        if (listener != null) {
            forwardInitStatus(status, listener);
        }
        waiting.forEach(l -> forwardInitStatus(status, l));
    }

    public static void initEngine(EmbeddedTtsManager manager) {
        synchronized (manager) {
            if (manager.tts == null) {
                manager.tts = new TextToSpeech(manager.context, status -> onEngineInit(manager, null, status), manager.engine);
                manager.tts.setOnUtteranceProgressListener(new TtsProgressListener(manager.actions));
            }
        }
    }

    public static void shutdownEngine(EmbeddedTtsManager manager) {
        synchronized (manager) {
            if (manager.tts != null) {
                manager.tts.shutdown();
                manager.tts = null;
            }
            manager.initStatus = NOT_INIT;
        }
        manager.actions.clear();
    }

    /** Speaks text after what is queued; its progress goes to the listener registered for it. */
    public void speak(String text, ActionListener action) {
        if (action != null) {
            actions.put(text, action);
        }
        speakUtterance(this, text);
    }

    public static void speakUtterance(EmbeddedTtsManager manager, String text) {
        TextToSpeech engine = manager.tts;
        if (engine == null || manager.initStatus != TextToSpeech.SUCCESS
                || engine.speak(text, TextToSpeech.QUEUE_ADD, null, text) != TextToSpeech.SUCCESS) {
            Optional.ofNullable(manager.actions.remove(text)).ifPresent(a -> a.onError(text));
        }
    }

    /** Forgets an utterance's listener; later progress of that utterance goes nowhere. */
    public static void removeUtterance(EmbeddedTtsManager manager, String text) {
        manager.actions.remove(text);
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    public Voice getVoice() {
        return tts == null ? null : tts.getVoice();
    }
}
