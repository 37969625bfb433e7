/*
 * Streams audio captured by a separate wakeup service into this process as fixed-size chunks. The
 * constructor creates a socket pair and keeps the read end. It hands the write end to the service
 * through an intent carrying a LocalBinder, and the service fetches it with getFd, which also
 * delivers a backup path and session id. startRecording then runs readAudio on a shared executor,
 * which waits for that handoff, reads the pipe into 20 ms chunks and queues them for getChunk.
 * stop and release close the read end with an error to end the transfer, and a read failure
 * switches getChunk to an error chunk.
 */
package com.samsung.phoebus.audio.generate;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.samsung.android.bixby.wakeup.SpotterListener;
import com.samsung.android.bixby.wakeup.SpotterProviderStub;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioConfiguration;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.AudioUtils;
import com.samsung.phoebus.audio.PhSpotterAudioSession;
import com.samsung.phoebus.audio.sensors.MicAwareAudioSource;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.samsung.phoebus.audio.storage.AwsPathStorage;
import com.samsung.phoebus.utils.GlobalConstant;

import app.bluetooth.Logger3;
import executor.TaskExecutor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

public class SpotterInput implements AudioChunkSource, MicAwareAudioSource {

    public static final String PACKAGE_WAKEUP =
            "com.samsung.android.bixby.wakeup";
    /**
     * Both limits are counted in 10 ms sleeps in readAudio, so each allows about 5 seconds: one
     * for the service to fetch the write end, one for consecutive polls that find no data.
     */
    public static final int CHECKING_FD_COUNT = 500;
    public static final int CHECKING_NOT_AVAILABLE_COUNT = 500;

    /**
     * Positions of the read and write ends in the array returned by createReliableSocketPair.
     */
    public static final int INDEX_READ = 0;
    public static final int INDEX_WRITE= 1;

    public static final String CLASS_SPOTTER_RECORD_SERVICE =
            "com.samsung.android.tormevan.audiorecord.SpotterService";

    public static final String ACTION_SPOTTER_RECORDING =
            "com.samsung.android.tormevan.action.SPOTTER_RECORDING";
    private static final String TAG = "SpotterInput";

    private final AudioParams mAudioParams;
    private final AudioSrc mAudioSrc;
    private final Queue<AudioChunk> mAudioQueue;
    // 0: closed, 1: opened
    private final AtomicInteger mState = new AtomicInteger(0);
    // 1: stopped, 3: recording
    private final AtomicInteger mRecordingState = new AtomicInteger(1);

    /**
     * Source for getChunk; it starts as the queue poll and is replaced by a supplier of a fixed
     * error chunk once reading fails, so every later call returns that error.
     */
    private Supplier<AudioChunk> mChunkSupplier = this::getChunkFromQueue;
    /**
     * Read end of the socket pair; set by startWakeupAudioService and set to null by stop and
     * release after they close it.
     */
    private ParcelFileDescriptor mPfd;
    private LocalBinder mBinder;
    /**
     * Loop flag for readAudio and gate for getChunkFromQueue; only startRecording sets it, and
     * stop and release clear it.
     */
    private boolean mRecording;

    private final int BUFFER_READ_SIZE;

    /**
     * Static, so each new instance replaces the listener held for all instances.
     */
    private static SpotterListener listener;

    private String keyword;

    /**
     * The bundle must carry a PhSpotterAudioSession.LocalBinder under listenerBinder, since it is
     * cast to that type. A failure to start the service is logged and leaves the state at 0, so
     * startRecording later refuses to run. Chunk size example: 16000 Hz, 2 bytes per sample and
     * one channel give 16000 × 0.02 × 2 × 1 = 640 bytes.
     */
    public SpotterInput(AudioParams audioParams, AudioSrc audioSrc, final Bundle inputParams) {
        Logger3.debug(TAG, "SpotterInput created. audio source type : "+ audioSrc+ " bundle "+ inputParams);
        mAudioQueue = new LinkedBlockingQueue<>();
        mAudioParams = audioParams;
        mAudioSrc = audioSrc;
        // 20 ms of audio per chunk
        BUFFER_READ_SIZE = (int) (audioParams.getSampleRate() * 0.02
                * AudioUtils.getBytePerSample(audioParams.getFormat())
                * audioParams.getChannelCount());
        Logger3.debug(TAG,"audio param : " + audioParams +", read size : " +
                BUFFER_READ_SIZE );

        PhSpotterAudioSession.LocalBinder localbinder;
        localbinder = (PhSpotterAudioSession.LocalBinder) inputParams.getBinder("listenerBinder");
        listener = localbinder.getListener();
        keyword = inputParams.getString("spotterKeyword");
        try {
            startWakeupAudioService();
        } catch (Exception e) {
            Logger3.error(TAG,"Can NOT start WakeupAudioService :: " + e.getMessage());
            mState.set(0);
        }
    }

    public void setSpotterListener(SpotterListener listener) {
    }

    /**
     * Binder passed to the wakeup service under the ISpotterProvider interface; the service calls
     * getFd to take the write end of the pipe, and readAudio polls the bound flag to learn that
     * the handoff has happened.
     */
    public static class LocalBinder extends SpotterProviderStub {
        private final ParcelFileDescriptor writePfd;
        private final AtomicBoolean mIsFDBounded = new AtomicBoolean(false);
        private String awsPath;
        private int mSessionId=0;

        public boolean isFDBounded() {
            return mIsFDBounded.get();
        }

        public String getAwsPath() {
            return awsPath;
        }

        public int getAudioSessionId() {
            return mSessionId;
        }

        public LocalBinder(ParcelFileDescriptor writePfd) {
            attachInterface(this, "com.samsung.android.bixby.wakeup.ISpotterProvider");
            this.writePfd = writePfd;
        }

        /**
         * Records the backup path and session id from the caller's bundle and returns the same
         * write end on every call; the finally block marks the descriptor as handed over even if
         * reading the bundle throws.
         */
        @Override
        public ParcelFileDescriptor getFd(Bundle b) {
            try {
                Logger3.debug(TAG,"got pipe for write ");
                awsPath= b.getString("AwsPath");
                mSessionId = b.getInt("AudioSessionId");

                Logger3.debug(TAG,"got Session Id from Provider = "+ mSessionId);
                return this.writePfd;
            } finally {
                mIsFDBounded.set(true);
            }
        }
        @Override
        public SpotterListener getListener() {
            Log.d("SpotterInput", "return null");

            return null;
        }
    }

    /**
     * Reports closed unless both the flag and the state say recording; readAudio drops the state
     * to 1 when it ends, so a worker that stopped on its own also reads as closed.
     */
    @Override
    public boolean isClosed() {
        return !mRecording || getRecordingState() != 3;
    }

    @Override
    public int getState() {
        return mState.get();
    }

    /**
     * Returns a view that reads through to the stored parameters on each call. The configuration
     * is built at call time from the binder, so the path and session id are only filled after the
     * service has called getFd; until then they are null and 0.
     */
    @Override
    public AudioParams getAudioParams() {
        return new AudioParams() {
            @Override
            public int getSampleRate() {
                return mAudioParams.getSampleRate();
            }

            @Override
            public int getFormat() {
                return mAudioParams.getFormat();
            }

            @Override
            public int getChannelConfig() {
                return mAudioParams.getChannelConfig();
            }

            @Override
            public int getSource() {
                return mAudioParams.getSource();
            }

            @Override
            public int getChannelCount() {
                return mAudioParams.getChannelCount();
            }

            @Override
            public int getBufferSize() {
                return mAudioParams.getBufferSize();
            }

            @Override
            public int getReadBlockSize() {
                return mAudioParams.getReadBlockSize();
            }

            @Override
            public AudioConfiguration getConfiguration() {
                return (new AudioConfiguration.Builder())
                        .setBackupPath(mBinder.getAwsPath())
                        .setSessionId(mBinder.getAudioSessionId())
                         .build();
            }
        };
    }

    @Override
    public AudioChunk getChunk() {
        return mChunkSupplier.get();
    }

    @Override
    public int getRecordingState() {
        return mRecordingState.get();
    }

    /**
     * Audio is delivered only as chunks through getChunk, so this short-array read always returns
     * -1.
     */
    @Override
    public int read(short[] b, int offset, int size) {
        return -1;
    }

    /**
     * Needs the read end and a started service (state 1), otherwise it falls back to stop; the
     * reading itself runs off the caller's thread.
     */
    @Override
    public void startRecording() {
        Logger3.debug(TAG,"startRecording");
        if (null == mPfd || mState.get() != 1) {
            Logger3.error(TAG,"fd is null or Unavailable WakeupAudioService. so call stop : "+mState.get());
            stop();
            return;
        }
        mRecording = true;
        mRecordingState.set(3);
        // start ExecutorService
        TaskExecutor.EXECUTOR.execute(SpotterInput.this::readAudio);
    }

    /**
     * Closing the read end with an error is what ends a blocked or polling readAudio. mState stays
     * 1 here, but with mPfd cleared a later startRecording still falls back to stop.
     */
    @Override
    public void stop() {
        Logger3.debug(TAG," stop");
        mRecording = false;
        mRecordingState.set(1);

        Optional.ofNullable(mPfd).ifPresent(pfd -> {
            // unblock the 'write thread'
            // read() on the read pipe end of <mPfd>
            // will throw a IOException with this message
            try {
                pfd.closeWithError("stop recording");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        mPfd = null;
    }

    /**
     * Same as stop, plus setting the state to 0.
     */
    @Override
    public void release() {
        Logger3.debug(TAG," release");
        mRecording = false;
        mRecordingState.set(1);
        mState.set(0);
        Optional.ofNullable(mPfd).ifPresent(pfd -> {
            // unblock the 'write thread'
            // read() on the read pipe end of <mPfd>
            // will throw a IOException with this message
            try {
                pfd.closeWithError("stop recording");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        mPfd = null;
    }

    /**
     * Runs on the executor and works on a local copy of mPfd, so stop clearing the field does not
     * affect the stream in use. Any IOException switches getChunk to an error chunk chosen by mic
     * access, and the recording state returns to 1 at the end in every case.
     */
    private void readAudio() {
        Logger3.debug(TAG,"readAudio");
        ParcelFileDescriptor pfd = mPfd;
        if (null != pfd) {
            try (InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                pfd.checkError();
                Logger3.debug(TAG,"got input stream from fd");
                byte[] b = new byte[BUFFER_READ_SIZE];
                int readSize;
                int offset = 0;
                int notAvailableCount = 0;
                boolean hasUpdatedAwsPath = false;

                int checking = 0;

                int readBufferSize = 0;
                // wait until the provider has taken the write end of the pipe
                while (!mBinder.mIsFDBounded.get()) {
                    if (checking++ >= CHECKING_FD_COUNT) {
                        break;
                    }
                    try {
                        Logger3.warn(TAG,"write fd is not bounded yet. "+ checking);
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // If the service never fetched the write end within about 5 seconds, stop clears
                // mRecording and the read loop below is skipped.
                if (!mBinder.mIsFDBounded.get()) {
                    Logger3.error(TAG,"write fd is not bounded. 10*" + CHECKING_FD_COUNT + "ms");
                    stop();
                }

                while (mRecording) {
                    // With no data yet, checkError surfaces a close-with-error from the other end
                    // as an IOException. After 500 consecutive empty polls, about 5 s, stop is
                    // called and the loop ends on its next check.
                    if (in.available() <= 0) {
                        if (pfd.canDetectErrors()) {
                            pfd.checkError();
                        }
                        if (++notAvailableCount >= CHECKING_NOT_AVAILABLE_COUNT) {
                            Logger3.error(TAG,"write fd is not available 10*" +
                                    CHECKING_NOT_AVAILABLE_COUNT + "ms");
                            stop();
                        }
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    // TODO: check in.available() statement. Can "available > 0" and read 0?
                    readSize = in.read(b, offset, BUFFER_READ_SIZE - offset);

                    // -1 means the write end was closed normally, which ends the loop without an
                    // error chunk.
                    if (readSize < 0) {
                        Logger3.error(TAG,"readSize : " + readSize);
                        break;
                    }
                    // offset accumulates across short reads, so each chunk is exactly
                    // BUFFER_READ_SIZE bytes. With 640, reads of 400 and 240 fill one chunk, and
                    // bytes still pending when the loop ends are never queued.
                    offset += readSize;
                    // A chunk is queued as soon as offset reaches BUFFER_READ_SIZE. b then goes
                    // to the builder, and a new array is taken for the next chunk instead of
                    // refilling b.
                    if (offset == BUFFER_READ_SIZE) {
                        AudioChunk chunk = new AudioChunkBuilder().setByteAudio(b).build();

                        mAudioQueue.offer(chunk);
                        readBufferSize += b.length;
                        b = new byte[BUFFER_READ_SIZE];
                        offset = 0;
                    }
                    // Any successful read resets the idle counter, so the 5 second limit applies
                    // only to consecutive empty polls.
                    notAvailableCount = 0;
                    // The backup path is published once, after the first read made while the
                    // descriptor is handed over.
                    if (!hasUpdatedAwsPath && Optional.ofNullable(mBinder).map(LocalBinder::isFDBounded).orElse(Boolean.FALSE)) {
                        AwsPathStorage.AWS.updatePath(mBinder.getAwsPath());
                        hasUpdatedAwsPath = true;

                    }
                }
                Logger3.debug(TAG,"finish offer audio");
                Logger3.debug(TAG,"read buffer size :: " + readBufferSize);
                // Raises an IOException if the writer closed with an error, so that case also ends
                // in an error chunk.
                if (pfd.canDetectErrors()) {
                    pfd.checkError();
                } else {
                    Logger3.debug(TAG,"cannot detect error.");
                }
                pfd.closeWithError("read fd is closed");
            } catch (IOException e) {
                Logger3.debug(TAG,"readAudio exception : "+ e.getLocalizedMessage());
                if (!isMicAccessAllowed()) {
                    mChunkSupplier = () -> AudioChunkError.MIC_ACCESS_FAILED;
                } else {
                    mChunkSupplier = () -> AudioChunkError.AUDIO_RECORD_FAILED;
                }
            } finally {
                mRecordingState.set(1);
            }
        } else {
            // Without a read end no chunks can arrive, so getChunk is switched straight to the
            // recording-failed error.
            Logger3.error(TAG, "pfd is null. mRecording : " + mRecording);
            mChunkSupplier = () -> AudioChunkError.AUDIO_RECORD_FAILED;
            stop();
        }
    }

    /**
     * The read end is stored and the binder built before the intent is sent, and the state becomes
     * 1 only after startService returns. If startService throws, the write end is closed here and
     * the exception is rethrown to the constructor, leaving the state at 0.
     */
    private void startWakeupAudioService() throws IOException {
        ParcelFileDescriptor[] pfds;
        Logger3.debug(TAG,"startWakeupAudioService with " + mAudioParams.getConfiguration());

        pfds = ParcelFileDescriptor.createReliableSocketPair();
        mPfd = pfds[INDEX_READ];

        Intent intent = new Intent(ACTION_SPOTTER_RECORDING);
        Bundle bundle = new Bundle();

        mBinder = getBinder(pfds[INDEX_WRITE]);
        bundle.putBinder("SpotterBinder", mBinder);

        intent.putExtra("UtteranceBundle", bundle);
        Bundle audioParamsbundle = new Bundle();
        audioParamsbundle.putInt("samplerate", mAudioParams.getSampleRate());
        audioParamsbundle.putInt("source", mAudioParams.getSource());
        audioParamsbundle.putInt("channel", mAudioParams.getChannelConfig());
        // At most one of these three flags is true, chosen by the audio source; any other source
        // sends all three as false.
        audioParamsbundle.putBoolean("needOptimal", mAudioSrc == AudioSrc.OPTIMAL);
        audioParamsbundle.putBoolean("needEchoCancelled", mAudioSrc == AudioSrc.ECHO_CANCELLED);
        audioParamsbundle.putBoolean("customEnroll", mAudioSrc == AudioSrc.CUSTOM_ENROLL);
        intent.putExtra("AudioParams", audioParamsbundle);
        intent.putExtra("spotterKeyword", keyword);
        intent.setComponent(new ComponentName(PACKAGE_WAKEUP, CLASS_SPOTTER_RECORD_SERVICE));
        try {
            GlobalConstant.getContext().startService(intent);
        } catch (RuntimeException e) {
            pfds[INDEX_WRITE].close();
            throw e;
        }
        mState.set(1);
        Logger3.debug(TAG,"startWakeupAudioService DONE!");
    }

    private LocalBinder getBinder(ParcelFileDescriptor writePfd) {
        return new LocalBinder(writePfd);
    }

    /**
     * Returns null when not recording, even if chunks remain queued, and also returns null when
     * the queue is empty.
     */
    private AudioChunk getChunkFromQueue() {
        if (!mRecording) {
            return null;
        }
        return mAudioQueue.poll();
    }
}
