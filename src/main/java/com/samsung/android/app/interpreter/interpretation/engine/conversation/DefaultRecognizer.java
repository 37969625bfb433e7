/*
 * Runs one recording session and feeds its audio to the on-device ASR, turning engine callbacks
 * into base Recognizer events. The AudioRecorder listener reports first audio once per start and
 * end of audio, and it cancels the ASR on audio errors. Recorder state changes, and in LID mode
 * the identified language, come back through RecognizerListener. Each ASR callback gets an
 * increasing result index plus word and character rates measured against the audio consumed since
 * the first callback. With flexible EPD, those rates shorten or lengthen the end-point timeout.
 * start passes the session id stored by setSessionId.
 */
package com.samsung.android.app.interpreter.interpretation.engine.conversation;

import app.speech.TranslationResult;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.data.SpeechSpeedModel;
import com.samsung.android.app.interpreter.interpretation.engine.Recognizer;
import com.samsung.android.app.interpreter.voiceframework.audio.AudioRecorder;
import com.samsung.android.app.interpreter.voiceframework.audio.AudioSpeechConfig;
import com.samsung.android.app.interpreter.voiceframework.audio.ESpeechRecorderState;
import com.samsung.android.app.interpreter.voiceframework.audio.IAudioListener;
import com.samsung.android.app.interpreter.voiceframework.engine.OnDeviceAsr;
import com.samsung.android.app.interpreter.voiceframework.util.AudioDeviceUtils;
import com.samsung.phoebus.audio.AudioSessionError;
import com.samsung.phoebus.audio.beta.AudioInputStream;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.speech2.TextSource;

import app.bluetooth.BluetoothHeadsetHelper;

import app.speech3.TextAssistType;

public class DefaultRecognizer extends Recognizer {

    private static final String TAG = "DefaultRecognizer";

    /**
     * 60,000 ms, passed to the recorder as the maximum none-speech duration in every end-point
     * setting.
     */
    private static final long MAX_NONE_SPEECH_DURATION = TimeUnit.SECONDS.toMillis(60);

    private final OnDeviceAsr mAsr;
    private final AudioRecorder mAudioRecorder;
    /**
     * Expected speaking rate for the current language; null during LID until onLanguageIdentified
     * sets it, which keeps flexible EPD off.
     */
    private SpeechSpeedModel mSpeechSpeedModel = null;
    private long mHostId;
    private long mGuestId;
    /**
     * Starts at -1 so the first ASR callback gets index 0.
     */
    private long mResultIndex = -1;
    /**
     * Consumed-audio duration at the first ASR callback, used as the zero point for speed
     * measurement; reset to 0 on each start.
     */
    private long mFirstDelay;
    /**
     * Makes onFirstAudioReceived fire only once per recording; reset in startAudioRecorder.
     */
    private boolean mIsFirstAudioReceived;

    public DefaultRecognizer(final Context context, final OnDeviceAsr asr, final AudioRecorder audioRecorder) {
        super(context);

        Log.Interpretation.i(TAG, "DefaultRecognizer()");

        this.mAsr = asr;
        this.mAsr.setDictationType(TextAssistType.TRANSLATION);
        // Engine results are delivered to onAsrCallback.
        this.mAsr.setListener(this::onAsrCallback);

        this.mAudioRecorder = audioRecorder;
        this.mAudioRecorder.init(new IAudioListener() {
            @Override
            public void onAudioBytesReceived() {
                if (!mIsFirstAudioReceived) {
                    mIsFirstAudioReceived = true;
                    onFirstAudioReceived();
                    Log.Interpretation.i(TAG, "onAudioBytesReceived()");
                }
            }

            @Override
            public void onAudioDone() {
                Log.Interpretation.i(TAG, "onAudioDone()");
                onLastAudioReceived();
            }

            @Override
            public void onAudioError(AudioSessionError errorCode) {
                mAsr.cancel();
            }
        });
        // Index 1 makes RecognizerListener route recorder state changes to onRecorderStateChanged.
        this.mAudioRecorder.setStateListener(new RecognizerListener(this, 1));
    }

    public static void notifyRecorderStateChanged(DefaultRecognizer recognizer, final ESpeechRecorderState state) {
        recognizer.onRecorderStateChanged(state);
    }

    private long getEpd() {
        // End-point duration in ms: 10,000 with the long-EPD debug option, otherwise 1,000.
        return DebugPreference.useLongEpd(getContext()) ? 10000 : 1000;
    }

    @Override
    public float getRms() {
        return mAudioRecorder.getRmsData();
    }

    public void onAsrCallback(TextSource textSource, boolean isFinal, boolean isEnd) {
        Log.Interpretation.i(TAG, "onAsrCallback() - got asr event + : " + isFinal);

        if (isEnd) {
            // End of stream is reported as a final, empty result with index -1 and zero rates,
            // without advancing mResultIndex.
            onAsr(-1, Collections.emptyList(), Collections.emptyList(), true, 0, 0);
            return;
        }

        if (textSource == null) {
            Log.Interpretation.i(TAG, "onReceive() - skip");
            return;
        }

        final long callbackTime = textSource.getExtras().getLong("consumedAudioDuration", 0L);

        // The first callback's duration becomes the baseline; if that first value is 0, the
        // baseline stays unset and the next callback sets it.
        if (mFirstDelay == 0) {
            mFirstDelay = callbackTime;
        }

        final long processedTime = callbackTime - mFirstDelay;

        // Splitting on single spaces counts an empty text as one word.
        final int wordCount = textSource.getText().split(" ").length;
        final int characterCount = textSource.getText().length();

        final float wps = wordCount / (float) processedTime * 1000;
        final float cps = characterCount / (float) processedTime * 1000;

        // Flexible EPD applies only after more than 2,500 ms of processed audio and only when a
        // speed model is known.
        if (DebugPreference.useFlexibleEpd(getContext()) && processedTime > 2500 && mSpeechSpeedModel != null) {
            final float smoothingFactor = DebugPreference.getFlexibleEpdFactor(getContext());

            float actualSpeed = mSpeechSpeedModel.isWps() ? wps : cps;
            float expectedSpeed = mSpeechSpeedModel.getSpeed();

            final float changeRate = actualSpeed / expectedSpeed;
            // The rate ratio is stretched by the smoothing factor and clamped to [0.1, 2.0]; for
            // example, actual 3.0 wps against expected 2.5 gives 1.2, and with factor 0.5 that
            // becomes 1.2 × 1.5 − 0.5 = 1.3.
            float speedFactor = Math.max(0.1f, Math.min(changeRate * (1 + smoothingFactor) - smoothingFactor, 2.0f));

            // Faster speech shortens the end point: EPD 1,000 with factor 1.3 gives 769 ms,
            // clamped to [100, 3000], so a 10,000 ms long EPD never exceeds 3,000 here.
            final long adjustedEpd = Math.max(100, Math.min((long) (getEpd() / speedFactor), 3000));

            Log.Interpretation.i(TAG, "fepd : factor " + speedFactor + " | epd " + adjustedEpd);
            mAudioRecorder.changeSpeechEndPoint((int) MAX_NONE_SPEECH_DURATION, adjustedEpd);
        }

        mResultIndex++;
        // The index wraps to 0 instead of staying at Long.MAX_VALUE.
        if (mResultIndex == Long.MAX_VALUE) mResultIndex = 0;

        onAsr(mResultIndex, textSource.getImmutableSentences(), textSource.getMutableSentences(), isFinal, wps, cps);

        final TranslationResult result = TranslationResult.fromBundle(textSource.getExtras());
        if (result != null) {
            // A translation bundled in the extras is reported under the same index as the ASR it
            // came with.
            onTranslated(mResultIndex, isFinal, Collections.singletonList(result.translatedText), Collections.emptyList());
        }
    }

    @Override
    public void onLanguageIdentified(Locale languageCode) {
        super.onLanguageIdentified(languageCode);

        mSpeechSpeedModel = SpeechSpeedModel.get(languageCode);
        // Replaces the unlimited end point used while recording for LID with the normal EPD, now
        // that the language is known.
        mAudioRecorder.changeSpeechEndPoint(MAX_NONE_SPEECH_DURATION, getEpd());
    }

    @Override
    public void release() {
        super.release();
        mAsr.release();
    }

    @Override
    public void setSessionId(long hostId, long guestId) {
        this.mHostId = hostId;
        this.mGuestId = guestId;
    }

    @Override
    public void start(boolean isFromHost, Locale srcCode, Locale dstCode) {
        super.start(isFromHost, srcCode, dstCode);
        Log.Interpretation.i(TAG, "start() +");
        // A speed model for the fixed source language enables flexible EPD from the start.
        mSpeechSpeedModel = SpeechSpeedModel.get(srcCode);
        // The recorder is prepared and started before the ASR is given a stream that reads its
        // audio.
        startAudioRecorder(isFromHost, false);
        // The ASR session id is chosen by speaker side from the ids stored in setSessionId.
        mAsr.start(srcCode, dstCode, createAudioInputStream(), isFromHost ? mHostId : mGuestId);
        Log.Interpretation.i(TAG, "start() -");
    }

    @Override
    public void startWithLid(boolean isFromHost, List<Locale> languages, Locale dstCode) {
        super.startWithLid(isFromHost, languages, dstCode);
        Log.Interpretation.i(TAG, "startWithLid() +");
        // No speed model exists until the language is identified.
        mSpeechSpeedModel = null;
        startAudioRecorder(isFromHost, true);
        // Index 0 makes RecognizerListener deliver the identified language to
        // onLanguageIdentified.
        mAsr.start(languages, dstCode, createAudioInputStream(), new RecognizerListener(this, 0));
        Log.Interpretation.i(TAG, "startWithLid() -");
    }

    private void startAudioRecorder(boolean isFromHost, boolean isFromLid) {
        mIsFirstAudioReceived = false;

        int audioInputType = getInputType(isFromHost);
        Log.Interpretation.i(TAG, "startAudioRecorder() audioInputType = " + audioInputType);

        // With LID the end point is Integer.MAX_VALUE, so recording is not ended before
        // onLanguageIdentified restores the normal EPD; audio is 16 kHz mono from the
        // voice-recognition source.
        AudioSpeechConfig speechConfig = new AudioSpeechConfig.Builder()
                .setChannelConfig(AudioFormat.CHANNEL_IN_MONO)
                .setEndPointDuration(isFromLid ? Integer.MAX_VALUE : (int) getEpd())
                .setMaxNoneSpeechDuration((int) MAX_NONE_SPEECH_DURATION)
                .setSampleRate(16000)
                .setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                .setInputType(audioInputType)
                .build();
        mAudioRecorder.prepare(speechConfig, false);
        mAudioRecorder.start();
        // Resets the speed baseline for the new session.
        mFirstDelay = 0;
    }

    private int getInputType(boolean isFromHost) {
        // Guest input always uses type 7; for the host, a connected Bluetooth headset (8) takes
        // priority over a wired headset (2).
        int inputType = 7;
        if (isFromHost) {
            if (BluetoothHeadsetHelper.isConnected()) {
                inputType = 8;
            } else if (AudioDeviceUtils.isWiredHeadsetConnected(getContext())) {
                inputType = 2;
            }
        }
        return inputType;
    }

    private AudioInputStream createAudioInputStream() {
        // The reader starts at the base class's start timestamp.
        return new AudioInputStream(this.mAudioRecorder.getAudioReader(getStartTimestamp()));
    }

    @Override
    public void stop() {
        super.stop();
        // The base stop runs first, then recording ends.
        mAudioRecorder.stop();
    }

}
