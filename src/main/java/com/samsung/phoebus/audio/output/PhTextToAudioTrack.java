/*
 * Plays text as speech. The constructor builds a 24 kHz mono 16-bit streaming track. It then runs
 * an asynchronous chain that creates the TTS engine, sets its language and speaker, splits the
 * text and queues each piece for synthesis, then drains the synthesized audio into the track.
 * Audio reaches the track through InnerProgressListener, which reduces 48 kHz output to 24 kHz and
 * appends it to a PendingFlagHolder reader that writeReaderToTrack polls. The engine is held in
 * the volatile mTts so both the normal drain path and the failure handler can shut it down, and
 * most PhAudioTrack methods simply forward to the wrapped track.
 */
package com.samsung.phoebus.audio.output;

import android.util.Log;

import text.StringFormatter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;


import com.samsung.android.app.interpreter.voiceframework.audio.TtsInitListener;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.utils.GlobalConstant;

import app.bluetooth.Logger3;
import buffer.PendingFlagHolder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

public class PhTextToAudioTrack implements PhAudioTrack {
    /**
     * Sample rate of the output track; it is also the rate that 48 kHz engine output is reduced
     * to, and the basis of the sleep pacing in WaitingDecoratorChain.
     */
    private static final int TARGET_SAMPLE_RATE = 24000;
    private static final String TAG = "PhTextToAudioTrack";
    /**
     * Length limit passed to the splitter in loadAudio, so each queued piece respects the engine's
     * input limit.
     */
    private static final int MAX_SPEECH_INPUT_LENGTH = TextToSpeech.getMaxSpeechInputLength();
    private static final String SAMSUNG_TTS_ENGINE = "com.samsung.SMT";

    private final PhAudioTrack mPhAudioTrack;
    private final Context mContext;
    private final float mMaxSpeedRate;
    /**
     * Volatile because createTts writes it on a pool thread and shutdownTts clears it from
     * whichever stage finishes or fails.
     */
    private volatile TextToSpeech mTts;

    public PhTextToAudioTrack(String text, String speaker, String locale, PipeCompletable tail, float maxSpeedRate, AudioAttributes audioAttributes) {
        mContext = GlobalConstant.getContext();

        Logger3.debug(TAG, new StringBuilder("PhTextTrack is created. speaker : ").append(speaker).append(", locale : ").append(locale).append(", decorator ").append(tail).toString());

        this.mMaxSpeedRate = maxSpeedRate;
        // The track exists before any synthesis starts, so play and the other forwarded calls work
        // while the engine is still initializing.
        mPhAudioTrack = makeTrack(audioAttributes);

        // Runs on the common pool: engine creation, then language setup, then splitting and
        // queueing, then a blocking drain into the track. A null engine from a failed init makes
        // the next stage throw, so any failure reaches exceptionally, which shuts the engine down
        // and completes the track.
        CompletableFuture.supplyAsync(this::createTts)
                .thenApplyAsync(new TtsStepFunction(locale, speaker))
                .thenApplyAsync(new TtsStepFunction(this, text))
                .thenAcceptAsync(audioReader -> writeReaderToTrack(this, (AudioReader) audioReader))
                .exceptionally(e -> {
                    Logger3.error(TAG, "tts failed " + e);
                    shutdownTts();
                    mPhAudioTrack.complete();
                    return null;
                });

        if (tail != null) {
            Logger3.debug(TAG, "setNext");
            // Appends a stage that sleeps in proportion to each blocking write, so downstream
            // stages receive data at roughly playback speed.
            tail.append(new WaitingDecoratorChain());
        }
    }

    public static void synthesizeToFile(TextToSpeech tts, File cacheFile, String filePrefix, AtomicInteger counter, String inputText) {
        // Every piece is written to the same cache file and only the utterance id differs: prefix
        // 12345 gives ids 12345_0, 12345_1 and so on, and the listener's onDone callbacks for
        // these ids are what it counts.
        tts.synthesizeToFile(inputText, null, cacheFile, new StringBuilder(filePrefix).append("_").append(counter.getAndIncrement()).toString());
    }

    public static void writeReaderToTrack(PhTextToAudioTrack thiz, AudioReader audioReader) {
        // Blocks the pool thread until the reader reports closed; a null chunk just loops again,
        // and a short write is logged and skipped rather than retried.
        while (!audioReader.isClosed()) {
            AudioChunk audioChunk = audioReader.getChunk();
            if (audioChunk == null)
                continue;
            byte[] data = audioChunk.getByteAudio();
            int ret = thiz.mPhAudioTrack.write(data, 0, data.length, 0);
            if (data.length != ret) {
                Logger3.error(TAG, "tts write failed" + data.length + ", " + ret);
                continue;
            }
        }
        // Reached only after the reader closes; the engine is released before the track is
        // completed.
        thiz.shutdownTts();
        thiz.mPhAudioTrack.complete();
    }

    /**
     * Swapping the field to null before shutdown makes a second call, from the drain path and the
     * failure path alike, do nothing.
     */
    private void shutdownTts() {
        TextToSpeech tts = mTts;
        mTts = null;
        if (tts != null)
            tts.shutdown();
    }

    public static AudioReader loadAudioSource(PhTextToAudioTrack thiz, String text, TextToSpeech tts) {
        return thiz.loadAudio(tts, text);
    }

    private TextToSpeech createTts() {
        try {
            CompletableFuture<Integer> future = new CompletableFuture<>();
            // The listener completes the future with the init status; mTts is set right away so a
            // failure path can still shut this instance down.
            TextToSpeech tts = new TextToSpeech(mContext, new TtsInitListener(future), SAMSUNG_TTS_ENGINE);
            mTts = tts;
            tts.setPitch(1);
            tts.setSpeechRate(1);
            // Blocks this pool thread until initialization reports back.
            int status = future.get();
            if (status != TextToSpeech.SUCCESS) {
                shutdownTts();
                // Returns null instead of throwing; the next stage then fails on the null engine.
                return null;
            }
            return tts;
        } catch (ExecutionException | InterruptedException e) {
            // Wrapping makes the future fail, which routes to the constructor's exceptionally
            // handler.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the same engine so it feeds the next stage; the setLanguage result is only logged,
     * so an unsupported locale does not stop synthesis.
     */
    public static TextToSpeech configureLanguage(String locale, String speaker, TextToSpeech tts) {
        Locale loc = Locale.forLanguageTag(locale);
        int ret;

        if (speaker != null) {
            // The speaker string becomes the locale variant: tag en-US with speaker v1 yields
            // language en, country US, variant v1.
            Locale locVar = new Locale(
                    loc.getLanguage(),
                    loc.getCountry(),
                    speaker);
            ret = tts.setLanguage(locVar);
        } else {
            ret = tts.setLanguage(loc);
        }

        Log.d(TAG, "eTTS language set > " + ret);

        return tts;
    }

    private AudioReader loadAudio(TextToSpeech tts, String text) {
        File cacheFile;
        String filePrefix;
        int tokenCnt;

        // The text's hash names both the cache file and the utterance ids, so equal texts map to
        // the same file name.
        filePrefix = String.valueOf(text.hashCode());
        cacheFile = getTtsCachedFile(mContext, filePrefix);
        List textList = new SplitTextUtils().getSplitLimitedTextList(text, MAX_SPEECH_INPUT_LENGTH);
        tokenCnt = textList.size();
        Log.d(TAG, "Text token count : " + tokenCnt);

        PendingFlagHolder audioReader = getEmptyAudioReader();
        // Registered before any piece is queued so no callback for the first piece is missed; on
        // error the listener stops the engine through tts::stop.
        tts.setOnUtteranceProgressListener(new InnerProgressListener(audioReader, cacheFile, tokenCnt, tts::stop));

        AtomicInteger counter = new AtomicInteger();
        textList.forEach(new TtsSynthesisConsumer(tts, cacheFile, filePrefix, counter, 0));

        // Returned at once while the engine synthesizes; listener callbacks append audio to it
        // afterwards.
        return audioReader;
    }

    private PendingFlagHolder getEmptyAudioReader() {
        return new PendingFlagHolder();
    }

    private static byte[] getHalSamplingBytes(byte[] in) {
        // Keeps every other 16-bit sample: an 8-byte input holds four samples, and out gets
        // (8+2)/4*2 = 4 bytes, copied from input bytes 0-1 and 4-5, which are samples 0 and 2.
        byte[] out = new byte[(in.length + 2) / 4 * 2];
        // in_index steps through output bytes and is doubled to address the input, so the bound
        // in.length / 2 covers the whole input.
        for (int in_index = 0, out_index = 0; in_index < in.length / 2; in_index += 2, out_index += 2) {
            /**
             * dropping, if the sample index is odd
             */
            final int in_index_inc = in_index << 1;
            out[out_index] = in[in_index_inc];
            out[out_index + 1] = in[in_index_inc + 1];
        }
        return out;
    }

    /**
     * Halves a 16-bit mono stream's rate, for example 48 kHz to 24 kHz, by dropping odd samples
     * with no filtering.
     */
    public static byte[] halveSampleRate(byte[] bytes) {
        return getHalSamplingBytes(bytes);
    }

    @Override
    public void changeOutput(int routeId) {
        mPhAudioTrack.changeOutput(routeId);
    }

    @Override
    public void changeOutput(AudioDeviceInfo info) {
        mPhAudioTrack.changeOutput(info);
    }

    @Override
    public void complete() {
        mPhAudioTrack.complete();
    }

    @Override
    public boolean setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        return mPhAudioTrack.setPreferredDevice(audioDeviceInfo);
    }

    @Override
    public void release() {
        mPhAudioTrack.release();
    }

    @Override
    public boolean isPlaying() {
        return mPhAudioTrack.isPlaying();
    }

    @Override
    public int write(byte[] audioData, int offsetInBytes, int sizeInBytes, int writeMode) {
        Log.d(TAG, "write " + sizeInBytes);

        return 0;
    }

    @Override
    public boolean pause() {
        return mPhAudioTrack.pause();
    }

    @Override
    public boolean play() {
        return mPhAudioTrack.play();
    }

    @Override
    public boolean playAndRelease() {
        // Plays without releasing; release remains a separate call.
        return play();
    }

    @Override
    public int getPlayState() {
        return mPhAudioTrack.getPlayState();
    }

    @Override
    public void stop() {
        mPhAudioTrack.stop();
    }

    @Override
    public void setVolume(float volume) {
        mPhAudioTrack.setVolume(volume);
    }

    @Override
    public void fadeOut(long fadingDurationInMillis) {
        mPhAudioTrack.fadeOut(fadingDurationInMillis);
    }

    @Override
    public void setPlaySpeedRate(float rate) {
        mPhAudioTrack.setPlaySpeedRate(rate);
    }

    @Override
    public int getChannelCount() {
        return mPhAudioTrack.getChannelCount();
    }

    @Override
    public long getDuration() {
        return mPhAudioTrack.getDuration();
    }

    @Override
    public int getState() {
        return mPhAudioTrack.getState();
    }

    @Override
    public void setStopFilter(BooleanSupplier stopFilter) {
        mPhAudioTrack.setStopFilter(stopFilter);
    }

    private File getTtsCachedFile(Context context, String filePrefix) {
        // Files live under cacheDir/tts; the directory is created on first use, and a failed
        // mkdirs is only logged.
        File path = new File(context.getCacheDir(), "tts");

        if (!path.exists()) {
            boolean _dir = path.mkdirs();
            Logger3.debug(TAG, "getTtsCachedFile::path:" + path + ", mkdirs:" + _dir);
        }
        File file = new File(path, StringFormatter.concat(filePrefix, ".wav"));
        // An existing file is left as it is; an IOException is printed and the File is still
        // returned.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    private PhAudioTrack makeTrack(AudioAttributes audioAttributes) {
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(TARGET_SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .build();

        AudioTrack.Builder audioTrackBuilder = new AudioTrack.Builder().setAudioFormat(audioFormat);
        int minBufferSize = AudioTrack.getMinBufferSize(TARGET_SAMPLE_RATE,
                audioFormat.getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, audioFormat.getEncoding());
        // Capacity is scaled by mMaxSpeedRate to give faster playback headroom: a minimum of 3840
        // bytes with rate 1.5 gives 5760 bytes.
        audioTrackBuilder.setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes((int) (minBufferSize * mMaxSpeedRate));

        if (null != audioAttributes)
            audioTrackBuilder.setAudioAttributes(audioAttributes);

        AudioTrack audioTrack = PhTrackManager.getAudioTrackWithBuilder(audioTrackBuilder);
        // After creation the usable buffer is limited to minBufferSize, while the allocation keeps
        // the larger capacity.
        audioTrack.setBufferSizeInFrames(minBufferSize);

        // Every forwarded call reaches the AudioTrack through this wrapper.
        return new PhPausableSingleTrack(audioTrack);
    }

    ////////////////////////////////////////////////////////////////
    // PipeCompletable
    public static class WaitingDecoratorChain extends PipeCompletable {
        /**
         * Private, so instances come only from the constructor's tail append.
         */
        private WaitingDecoratorChain() {
        }

        @Override
        public int write(byte[] data, int sizeInBytes) {
            return write(data, 0, data.length, sizeInBytes);
        }

        @Override
        public int write(byte[] data, int offsetInBytes, int sizeInBytes, int trackWriteMode) {
            if (AudioTrack.WRITE_BLOCKING == trackWriteMode) {
                try {
                    // 24000 * 2 / 1000 is 48 bytes per millisecond, so 9600 bytes sleep 200
                    // ms. Integer division makes any write under 48 bytes sleep 0 ms.
                    TimeUnit.MILLISECONDS.sleep(sizeInBytes / (TARGET_SAMPLE_RATE * 2 / 1000));
                } catch (InterruptedException e) {
                    Logger3.error("WaitingDecoratorChain", e.getMessage());
                }
            }
            // Passing the data on after the sleep means the next stage sees each blocking write
            // delayed by about its playback time.
            return super.write(data, offsetInBytes, sizeInBytes, trackWriteMode);
        }

        @Override
        public boolean isOpen() {
            return false;
        }
    }

    /**
     * Receives callbacks for every queued piece, turns audio into reader data, and marks the
     * reader done once all pieces finish or any one fails.
     */
    public static class InnerProgressListener extends UtteranceProgressListener {
        private final PendingFlagHolder audioReader;
        private final Runnable onError;
        private final int tokenCnt;
        private final File cacheFile;
        /**
         * Last rate reported by onBeginSynthesis; it is 0 until then, so audio that arrives before
         * that callback passes through unchanged.
         */
        private int sampleRate;
        /**
         * Counts finished utterances and is compared with tokenCnt to detect the end of the whole
         * text.
         */
        private int doneCnt = 0;

        public InnerProgressListener(PendingFlagHolder audioReader, File cacheFile, int tokenCnt, Runnable onError) {
            this.audioReader = audioReader;
            this.cacheFile = cacheFile;
            this.tokenCnt = tokenCnt;
            this.onError = onError;
        }

        /**
         * @param utteranceId the unique ID used to identify this utterance.
         * @param audio       The audio bytes.
         */
        @Override
        public void onAudioAvailable(String utteranceId, byte[] audio) {
            byte[] data;

            // Only 48 kHz is converted, to match the 24 kHz track; audio at other rates is
            // appended as it is.
            if (sampleRate == 48000) {
                data = halveSampleRate(audio);
            } else {
                data = audio;
            }
            audioReader.appendAudio(data);
        }

        @Override
        public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat,
                                     int channelCount) {
            Logger3.debug(TAG, "TtsProgressListener::onBeginSynthesis:" + utteranceId + ", " + sampleRateInHz + ", " + audioFormat + ", " + channelCount);
            sampleRate = sampleRateInHz;
        }

        @Override
        public void onDone(String utteranceId) {
            ++doneCnt;
            Log.d(TAG, new StringBuilder("TtsProgressListener::onDone:").append(utteranceId).append(" ").append(doneCnt).append("/").append(tokenCnt).toString());
            // With three pieces, the third onDone makes doneCnt 3 and marks the reader done; the
            // shared cache file is deleted only then, after every piece has been written.
            if (doneCnt == tokenCnt) {
                Logger3.info(TAG, "TtsProgressListener:: all done");
                audioReader.done = true;
                cacheFile.delete();
            }
        }

        @Override
        public void onError(String utteranceId) {
            Logger3.error(TAG, "TtsProgressListener::onError:" + utteranceId);
            // One failure is enough to stop the engine and finish the reader at once, without
            // waiting for the remaining pieces.
            onError.run();
            audioReader.done = true;
            cacheFile.delete();
        }

        @Override
        public void onStart(String utteranceId) {
            Logger3.info(TAG, "TtsProgressListener::onStart:" + utteranceId);
        }
    }

    // Static entry point used by the task classes outside this class.
    public static TextToSpeech createTtsEngine(PhTextToAudioTrack track) {
        // Lets outside callers reuse the private creation logic, including its blocking wait and
        // its null result on failure.
        return track.createTts();
    }
}
