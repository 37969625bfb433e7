/*
 * Wraps one AudioTrack and feeds it through a writer chain: decorators added with addDecorator,
 * then a RawByteDecorator, then a Cacheable, then one of the two inner write methods that call
 * AudioTrack.write. While the track is not in the PLAYING state, Cacheable queues incoming bytes
 * and reports 0. play() starts the track and drains that queue on a TaskPool thread. complete()
 * reaches innerComplete, which turns the byte count into a frame total and a duration. It then
 * sets a notification marker or posts a delayed release, so the track releases itself once its
 * last frame has been heard. The write path, the pool thread and the playback handler share
 * bytesWritten, the cache and mRemains.
 */
package com.samsung.phoebus.audio.output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.media.VolumeShaper;

import app.bluetooth.Logger3;

import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.pipe.PipeWriter;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import executor.ExecutorConfig;
import executor.TaskExecutor;
import executor.TaskPool;

import device.AudioDeviceUtils2;

/**
 * AudioTrack을 핸들링하는 객체. 기본 Writer는 Cacheable을 거쳐 AudioTrack으로 write하며,
 * addDecorator()로 Decorator를 추가하여 write 파이프라인을 변경할 수 있다.
 */
class PhPausableSingleTrack implements PhAudioTrack {
    private static final String TAG = "PhPausableSingleTrack";

    /**
     * Bytes accepted by AudioTrack.write through either inner write method; innerComplete adds the
     * still-cached bytes to get the stream length.
     */
    private int bytesWritten;
    /**
     * Despite the name this is bytes per frame: sample size times channel count, e.g. 16-bit
     * stereo gives 2 * 2 = 4, used to convert byte totals into frames.
     */
    private final int bytesPerSample;
    private final AudioTrack mTrack;
    private boolean mError = false;
    /**
     * Last known playing flag: play() sets it from the track's real play state, pause() and an
     * unfiltered stop() clear it.
     */
    private boolean mPlaying = false;
    private final Cacheable mCache;

    /**
     * Carries the trailing odd byte of a 16-bit or float write so the next call can prepend it and
     * each AudioTrack.write gets an even length.
     */
    private final ByteArrayOutputStream mRemains = new ByteArrayOutputStream();
    /**
     * Head of the writer chain; addDecorator puts new decorators in front, and the
     * RawByteDecorator built in the constructor stays at the tail.
     */
    private PipeCompletable mWriter;
    /**
     * One shared instance, so release() can cancel a pending postDelayed of the same runnable
     * through removeCallbacks.
     */
    private final Runnable mReleaseRunnable = this::release;
    /**
     * Set by complete(); once it is set and the track is stopped, isPlaying() reports false
     * whatever mPlaying holds.
     */
    private boolean mCompleted = false;
    private int mDuration;
    /**
     * Read on each stop() call; null means stop is never intercepted.
     */
    private final AtomicReference<BooleanSupplier> mStopFilter = new AtomicReference<>();

    public PhPausableSingleTrack(AudioTrack track) {
        Logger3.debug(TAG, "PhSingleTrack is created : bufferSize: " + track.getBufferSizeInFrames()
                + ", BufferCapacityInFrames : " + track.getBufferCapacityInFrames()
                + ", BufferSizeInFrames : " + track.getBufferSizeInFrames());
        mTrack = track;
        // Routing changes are only logged, on the PhTrackManager handler thread.
        track.addOnRoutingChangedListener((AudioRouting routing) -> logRoutingChange(routing),
                PhTrackManager.getPhAudioTrackHandler());
        // Throws IllegalArgumentException for any encoding other than 8-bit, 16-bit, default or
        // float, so such a track cannot be wrapped.
        int bytesPerSample = getBytesPerSample(track.getAudioFormat());
        this.bytesPerSample = bytesPerSample * track.getChannelCount();
        // 8-bit data has no sample alignment to keep, so it goes straight to the track; wider
        // encodings go through the odd-byte carrying writer.
        if (track.getFormat().getEncoding() == AudioFormat.ENCODING_PCM_8BIT) {
            mCache = new Cacheable(this::innerSingleByteWrite, this::playStateNotPlaying);
        } else {
            mCache = new Cacheable(this::innerDoubleByteWrite, this::playStateNotPlayingCheck);
        }
        // The cache is only reachable through this decorator, whose complete() runs innerComplete.
        mWriter = new RawByteDecorator(mCache, this::innerComplete);
    }

    /**
     * Builds the AudioTrack itself and delegates to the wrapping constructor.
     */
    private PhPausableSingleTrack(AudioAttributes attributes, AudioFormat format, int bufferSizeInBytes, int mode, int sessionId) {
        this(new AudioTrack(attributes, format, bufferSizeInBytes, mode, sessionId));
    }

    @Override
    public void changeOutput(AudioDeviceInfo dev) {
        if (mError) return;
        setPreferredDevice(dev);
    }

    @Override
    public void changeOutput(int deviceType) {
        if (mError) return;
        // Picks the first output device whose type matches; if none matches, routing is left as it
        // was.
        AudioManager audioManager = (AudioManager) GlobalConstant.getContext().getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo dev : audioDevices) {
            if (dev.getType() == deviceType) {
                changeOutput(dev);
                break;
            }
        }
    }

    @Override
    public boolean play() {
        // An uninitialized track is never touched and play() reports false.
        if (mTrack.getState() != AudioTrack.STATE_INITIALIZED) return false;
        // A track that is already playing gets no second start, and false is returned.
        if (getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            try {
                // Fresh start from stopped: stopping first lets the head be reset to frame 0, and
                // a new listener is installed so the end marker set later triggers release.
                if (getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
                    mTrack.stop();
                    mTrack.setPlaybackHeadPosition(0);
                    mTrack.setPlaybackPositionUpdateListener(new AudioTrackListener(this), PhTrackManager.getPhAudioTrackHandler());
                } else {
                    // 일시정지 상태에서 재개하는 경우, 마커까지 남은 프레임이 버퍼보다 작으면 버퍼 크기를 그만큼으로 줄인다.
                    int markedPosition = mTrack.getNotificationMarkerPosition();
                    int playbackPosition = mTrack.getPlaybackHeadPosition();
                    Logger3.debug(TAG, "marked : " + markedPosition + ", playback position : " + playbackPosition);
                    // Example: marker 48000, head 47000, buffer 2048 frames gives diff 1000, so
                    // the buffer is asked to shrink to 1000 frames; the track may apply a
                    // different size, which is only logged.
                    int diff = markedPosition - playbackPosition;
                    if (diff > 0 && diff < mTrack.getBufferSizeInFrames()) {
                        int resultSize = mTrack.setBufferSizeInFrames(diff);
                        Logger3.debug(TAG, "setStartThresholdInFrames : " + diff + ", result : " + resultSize);
                    }
                }
                mTrack.play();
                // 재생 시작 후 캐시된 데이터를 백그라운드에서 소비한다.
                ExecutorConfig executorConf = TaskExecutor.config;
                // Writes made before play() were held by Cacheable because the track was not
                // playing; this drain sends them to the track now that it is.
                TaskPool.executor.execute(this::consumeCache);
            } catch (IllegalStateException e) {
                Logger3.error(TAG, e);
            }
            // Taken from the track rather than assumed, so an IllegalStateException caught above
            // leaves mPlaying false and play() returns false.
            mPlaying = getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
            Logger3.debug(TAG, "Play routed::" + toString(mTrack.getRoutedDevice()) + " prefer::" + toString(mTrack.getPreferredDevice()) + ", " + this);
            int positionInFrames = mTrack.getPlaybackHeadPosition();
            int markerInFrames = mTrack.getNotificationMarkerPosition();
            int bufferSizeInFrames = mTrack.getBufferSizeInFrames();
            Logger3.debug(TAG, "Play >> " + positionInFrames + "::" + markerInFrames + ", mTrack.getBufferSizeInFrames() " + mTrack.getBufferSizeInFrames() + ", mPlaying : " + mPlaying
                    + ", under run : " + mTrack.getUnderrunCount() + ", bufferSize : " + bufferSizeInFrames + ", bytesWritten : " + bytesWritten);
            return mPlaying;
        } else {
            return false;
        }
    }

    @Override
    public boolean playAndRelease() {
        return play();
    }

    @Override
    public void release() {
        // Cancels a release already posted by innerComplete or onMarkerReached, so an explicit
        // release is not followed by a second one.
        PhTrackManager.getPhAudioTrackHandler().removeCallbacks(mReleaseRunnable);
        Logger3.debug(TAG, "Released " + this);
        // Detaching the listener stops a later marker from posting another release.
        mTrack.setPlaybackPositionUpdateListener(null);
        // Closing the cache drops queued chunks without writing them, before the chain and the
        // track are shut down.
        mCache.close();
        mWriter.close();
        // Goes through stop(), so an installed stop filter can skip the stop here; the track is
        // released either way.
        stop();
        mTrack.release();
        Logger3.verbose(TAG, "remove release callback");
    }

    @Override
    public void addDecorator(PipeCompletable decorator) {
        // The old head is captured so it can be linked behind the new decorator's chain.
        PipeCompletable owner = mWriter;
        if (decorator == null) return; // null인경우는 패스 시킨다.
        mWriter = decorator;
        // The added decorator may already be a chain; its last element is found and linked to the
        // old head. Example: chain R, add A gives A→R, then add B gives B→A→R.
        while (decorator.hasNext()) {
            decorator = decorator.getNext();
        }
        decorator.setNext(owner);
    }

    @Override
    public void complete() {
        // When the call reaches the RawByteDecorator at the tail of the chain, it runs
        // innerComplete.
        mCompleted = true;
        mWriter.complete();
    }

    /**
     * 데이터 write가 끝났을 때 호출되어 전체 길이를 계산하고, 재생이 끝나는 시점에 release되도록 마커를 설정한다.
     */
    private void innerComplete() {
        // Counts bytes still in the cache too, so the marker lies at the end of all data, not only
        // what the track has taken so far.
        int totalBytes = bytesWritten + mCache.cachedSize;
        mTotalSampleFrames = totalBytes / bytesPerSample;
        // Example: 96000 bytes at 4 bytes per frame is 24000 frames; at 48000 Hz that is 24000 *
        // 1000 / 48000 = 500 ms. The long cast keeps frames * 1000 from overflowing an int.
        mDuration = (int) (((long) mTotalSampleFrames * 1000) / mTrack.getSampleRate());
        // True when nothing waits in the cache and either some bytes reached the track or the
        // stream had no frames at all.
        boolean dataCompleted = mCache.cachedSize == 0 && (bytesWritten > 0 || mTotalSampleFrames == 0);
        if (dataCompleted) {
            Logger3.debug(TAG, "All Audio Data Writing Completed");
        }
        Logger3.debug(TAG, "[LatencyCheck] innerComplete AudioTrack mTotalSamples = " + mTotalSampleFrames + " totalBytes:"
                + bytesWritten + ", cached size :" + mCache.cachedSize + ", channelCount : " + getChannelCount() + " dur:" + mDuration + "ms, isWritingDone : " + dataCompleted + ", " + this);
        if (dataCompleted) {
            int currentPlayPosition = mTrack.getPlaybackHeadPosition();
            // Frames the playback head still has to pass before reaching the last written frame.
            long rest = mTotalSampleFrames - currentPlayPosition;
            Logger3.debug(TAG, "play : " + currentPlayPosition + "/" + mTotalSampleFrames);
            // 이미 마지막 프레임까지 재생 위치가 지났으면 마커 대신 남은 출력 시간 뒤에 release한다.
            if (rest <= 0) {
                AudioTimestamp ts = new AudioTimestamp();
                mTrack.getTimestamp(ts);
                long sampleRate = mTrack.getSampleRate();

                // Head position minus the timestamp's frame position estimates frames already
                // consumed but not yet heard; dividing by frames per millisecond gives the delay,
                // e.g. 960 frames at 48000 Hz is 960 / 48 = 20 ms.
                long diff1 = currentPlayPosition - ts.framePosition;
                long remainMillis = (diff1) / (sampleRate/1000);

                Logger3.debug(TAG, "play out : " + ts.framePosition + "/" + mTotalSampleFrames + ", remainsMs : " + remainMillis);
                PhTrackManager.getPhAudioTrackHandler().postDelayed(mReleaseRunnable, remainMillis);
            } else {
                // Head has not reached the end yet; AudioTrackListener.onMarkerReached posts the
                // release when it does.
                mTrack.setNotificationMarkerPosition(mTotalSampleFrames);
            }
        } else {
            // Data is still cached, so the marker is set at the projected end and release waits
            // until those bytes are written and played.
            mTrack.setNotificationMarkerPosition(mTotalSampleFrames);
        }
    }

    /**
     * Total frames of the stream, set by innerComplete and used as the notification marker
     * position.
     */
    private int mTotalSampleFrames;

    @Override
    public void fadeOut(long duration) {
        Logger3.debug(TAG, "fadeOut - duration : " + duration);
        // Linear ramp from full volume to silence over the given milliseconds, applied on top of
        // the track's volume.
        VolumeShaper.Configuration shaper = new VolumeShaper.Configuration.Builder()
                .setDuration(duration)
                .setCurve(new float[]{0.f, 1.f}, new float[]{1.f, 0.f})
                .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_LINEAR)
                .build();
        AudioTrack audioTrack = mTrack;
        VolumeShaper volumeShaper = audioTrack.createVolumeShaper(shaper);
        Logger3.debug(TAG, "apply volume shaper");
        volumeShaper.apply(VolumeShaper.Operation.PLAY);
    }

    @Override
    public int getChannelCount() {
        return mTrack.getChannelCount();
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public int getPlayState() {
        return mTrack.getPlayState();
    }

    @Override
    public int getState() {
        return mTrack.getState();
    }

    @Override
    public boolean isPlaying() {
        if (getState() == AudioTrack.STATE_UNINITIALIZED) return false;
        // A completed stream whose track has stopped reads as not playing even if mPlaying was
        // never cleared.
        return mCompleted && getPlayState() == AudioTrack.PLAYSTATE_STOPPED ? false : mPlaying;
    }

    @Override
    public boolean pause() {
        // Only a playing track is paused; the paused state is what sends the next play() down its
        // resume branch.
        if (getState() == AudioTrack.STATE_UNINITIALIZED || getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
            return false;
        Logger3.warn(TAG, "pause");
        mTrack.pause();
        mPlaying = false;
        return true;
    }

    @Override
    public void setPlaySpeedRate(float speed) {
        try {
            Logger3.debug(TAG, "setPlaySpeedRate :: " + speed + ", " + mTrack.getBufferSizeInFrames());
            // 현재 속도 기준의 버퍼 크기를 새 속도에 맞게 조정
            float currentPlaybackSpeed = mTrack.getPlaybackParams().getSpeed();
            // Keeps the buffer's length in time: size is scaled by new speed over current speed,
            // e.g. 2048 frames at 1.0 moved to 1.5 becomes 3072 frames, subject to the track's
            // capacity.
            float bufferMultiplicationFactor = (float) mTrack.getBufferSizeInFrames() / currentPlaybackSpeed;
            mTrack.setBufferSizeInFrames((int) (bufferMultiplicationFactor * speed));

            // PlaybackParams 생성 및 설정
            mTrack.setPlaybackParams(new PlaybackParams().setSpeed(speed));

            Logger3.warn(TAG, "BufferSizeInFrames : " + mTrack.getBufferSizeInFrames() + ", " + mTrack.getBufferCapacityInFrames());
        } catch (IllegalArgumentException e) {
            Logger3.warn(TAG, "error : " + e.getMessage() + "BufferSizeInFrames : " + mTrack.getBufferSizeInFrames());
        }
    }

    @Override
    public boolean setPreferredDevice(AudioDeviceInfo deviceInfo) {
        return mTrack.setPreferredDevice(deviceInfo);
    }

    @Override
    public void setStopFilter(BooleanSupplier filter) {
        // filter가 true를 반환하면 stop() 호출이 무시된다.
        mStopFilter.set(filter);
    }

    @Override
    public void setVolume(float volume) {
        mTrack.setVolume(volume);
    }

    @Override
    public void stop() {
        try {
            Logger3.debug(TAG, "stop called :: " + this);
            BooleanSupplier filter = mStopFilter.get();
            // When the filter returns true, neither mPlaying nor the track is changed.
            if (filter != null && filter.getAsBoolean()) {
                Logger3.debug(TAG, "intercepted by filter :: " + filter);
                return;
            }
            mPlaying = false;
            mTrack.stop();
        } catch (IllegalStateException e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * Writer 파이프라인(mWriter)으로 데이터를 전달한다.
     */
    @Override
    public int write(byte[] data, int offset, int length, int writeMode) {
        // Passes the call to the head of the writer chain.
        return mWriter.write(data, offset, length, writeMode);
    }

    /**
     * Holds writes while enabledCaching returns true and returns 0 for them. Otherwise it drains
     * the cache in order before the new write, and the return value includes the drained bytes.
     * The array reference itself is queued when the whole array is written, a sub-range is queued
     * as a copy, and only the most recent writeMode is kept and used
     * for every cached chunk.
     */
    public static class Cacheable implements PipeWriter {
        private final PipeWriter origin;
        private final Supplier<Boolean> enabledCaching;
        private final Deque<byte[]> cache = new ConcurrentLinkedDeque<>();
        private boolean closed = false;
        /**
         * Bytes queued and not yet accepted by origin; innerComplete reads it when computing the
         * stream length.
         */
        private int cachedSize = 0;
        /**
         * Every queued chunk is later written with this last mode, not the mode it arrived with.
         */
        private int writeMode;

        /**
         * @param origin        audio track to write
         * @param enabledCaching caching 지시하고 writing 시에 cache data flush 지시하는 부울 값
         */
        public Cacheable(PipeWriter origin, Supplier<Boolean> enabledCaching) {
            this.origin = origin;
            this.enabledCaching = enabledCaching;
        }

        @Override
        public int write(byte[] data, int mode) {
            return write(data, 0, data.length, mode);
        }

        @Override
        public int write(byte[] data, int offset, int length, int writeMode) {
            // The caching condition is checked on each call; in this class it is true whenever the
            // track is not in the PLAYING state.
            if (enabledCaching.get()) {
                cachedSize += length;
                cache.add(offset == 0 && length == data.length ? data
                        : Arrays.copyOfRange(data, offset, offset + length));
                this.writeMode = writeMode;
                return 0;
            } else {
                // Drains queued chunks first so older bytes reach origin before this write's
                // bytes; the local count shadows the field.
                int cachedSize = consume();
                if (cachedSize > 0) {
                    Logger3.verbose(TAG, "consume cache size before writing : " + cachedSize);
                }
                return origin.write(data, offset, length, writeMode) + cachedSize;
            }
        }

        /**
         * Synchronized so the pool-thread drain from play() and a drain from the write path cannot
         * interleave chunks.
         */
        private synchronized int consume() {
            int sizeTotal = 0;
            // caching 여부는 while문 안에서 매번 다시 확인한다.
            while (!cache.isEmpty() && !enabledCaching.get()) {
                byte[] lastData = cache.poll();
                if (lastData == null) {
                    Logger3.warn(TAG, "cache has null data");
                    continue;
                }
                int size = origin.write(lastData, writeMode);
                cachedSize -= size;
                // On a short write the unwritten tail goes back to the front of the queue and the
                // drain stops. Example: a 4096-byte chunk with 1024 accepted re-queues 3072 bytes
                // and lowers cachedSize by 1024.
                if (size != lastData.length) {
                    byte[] rest = Arrays.copyOfRange(lastData, size, lastData.length);
                    cache.addFirst(rest);
                    Logger3.warn(TAG, "write data failed >> requested size : " + lastData.length
                            + ", written size: " + size + ", rest : " + rest.length);
                    break;
                }
                sizeTotal += size;
            }
            return sizeTotal;
        }

        /**
         * Discards queued chunks without writing them.
         */
        private void flush() {
            Logger3.debug(TAG, "flush cache");
            cache.clear();
        }

        private boolean isEmpty() {
            return cache.isEmpty();
        }

        @Override
        public void close() {
            Logger3.debug(TAG, "close cache");
            // Queued data is dropped before origin is closed.
            flush();
            origin.close();
            closed = true;
        }

        @Override
        public boolean isOpen() {
            return !closed;
        }
    }

    /**
     * Static access to the routing log for callers outside the instance.
     */
    public static void onRoutingChanged(PhPausableSingleTrack track, AudioRouting routing) {
        track.logRoutingChange(routing);
    }

    private void logRoutingChange(AudioRouting routing) {
        Logger3.warn(TAG, "Routing Changed :: " + toString(routing.getRoutedDevice()) + ":::" + toString(routing.getPreferredDevice()));
    }

    /**
     * Installed by play() on each fresh start; when the end marker is reached it schedules the
     * owning track's release after the audio still in flight.
     */
    public static class AudioTrackListener implements AudioTrack.OnPlaybackPositionUpdateListener {
        private final PhAudioTrack mTrack;

        private AudioTrackListener(PhAudioTrack obj) {
            mTrack = obj;
        }

        @Override
        public void onMarkerReached(AudioTrack track) {
            if (track.getPlayState() == AudioTrack.STATE_UNINITIALIZED) {
                Logger3.warn(TAG, "[onMarkerReached] track state UNINITIALIZED" + "");
                return;
            }
            try {
                AudioTimestamp ts = new AudioTimestamp();
                track.getTimestamp(ts);

                int currentPlayPosition = track.getPlaybackHeadPosition();

                long sampleRate = track.getSampleRate();
                // Same in-flight estimate as innerComplete: head position minus timestamp frames,
                // divided by frames per millisecond.
                long diff = (currentPlayPosition - ts.framePosition) / (sampleRate / 1000);

                Logger3.debug(TAG, "[onMarkerReached] " + track.getPlayState() + " play position ==" + ts.framePosition + "/" + currentPlayPosition + " TS:" + ts.framePosition + " TS2:" + ts.nanoTime + " remains::" + diff);
                // A negative estimate is clamped so the release is posted with no delay.
                diff = diff < 0 ? 0 : diff;
                // 남은 출력 시간 뒤에 track을 release한다.
                PhTrackManager.getPhAudioTrackHandler().postDelayed(((PhPausableSingleTrack) mTrack).mReleaseRunnable, diff);
            } catch (IllegalStateException e) {
                Logger3.warn(TAG, "exception on onMarkerReached - " + e.getLocalizedMessage());
            }
        }

        @Override
        public void onPeriodicNotification(AudioTrack track) {
            Logger3.verbose(TAG, "onPeriodicNotification " + track);
        }
    }

    /**
     * Runs on a TaskPool thread after play(); the drained count is only logged.
     */
    private void consumeCache() {
        try {
            int cachedSize = mCache.consume();
            if (cachedSize < 0) {
                Logger3.warn(TAG, "something wrong : " + cachedSize + ", playstate : " + getPlayState());
            } else if (cachedSize == 0) {
                Logger3.debug(TAG, "no cached data, track completed : " + mCompleted + ", end of writer stream : " + mWriter.isEndOfStream() + ", playstate : " + getPlayState());
            } else {
                Logger3.debug(TAG, "consume cache done. consumed size : " + cachedSize + ", bytesWritten : " + bytesWritten
                        + ", track completed : " + mCompleted + ", end of writer stream : " + mWriter.isEndOfStream()
                        + ", playback head position : " + mTrack.getPlaybackHeadPosition() + ", playstate : " + getPlayState());
            }
        } catch (IllegalStateException e) {
            Logger3.warn(TAG, "exception on consumeCache - " + e.getLocalizedMessage());
        }
    }

    /**
     * Tail of the writer chain: writes go straight to the Cacheable, and complete() marks the pipe
     * complete before running the completion callback.
     */
    public static class RawByteDecorator extends PipeCompletable {
        private final PipeWriter byteWrite;
        private final Runnable complete;

        private RawByteDecorator(PipeWriter writer, Runnable runnable) {
            byteWrite = writer;
            complete = runnable;
        }

        @Override
        public int write(byte[] data, int mode) {
            return write(data, 0, data.length, mode);
        }

        @Override
        public int write(byte[] data, int offset, int length, int mode) {
            return byteWrite.write(data, offset, length, mode);
        }

        @Override
        public void complete() {
            super.complete();
            complete.run();
        }

        @Override
        public boolean isOpen() {
            return false;
        }
    }

    /**
     * Checks the whole array, not the requested length; a failing track write is reported as 0
     * bytes, which Cacheable treats as a short write.
     */
    private int innerSingleByteWrite(byte[] data, int offset, int length, int writeMode) {
        if (data.length == 0) {
            Logger3.warn(TAG, "audioData length is 0");
            return 0;
        }
        try {
            int written = mTrack.write(data, offset, length, writeMode);
            bytesWritten += written;
            return written;
        } catch (IllegalStateException e) {
            Logger3.error(TAG, e);
            return 0;
        }
    }

    /**
     * Example: a 5-byte call keeps byte 4 and writes 4; a following 3-byte call writes that byte
     * plus its first byte, then 2 more, and returns 4 for 3 input bytes.
     */
    private int innerDoubleByteWrite(byte[] data, int offset, int length, int writeMode) {
        if (data.length == 0) {
            Logger3.warn(TAG, "audioData length is 0");
            return 0;
        }
        int written = 0;
        try {
            // 이전 write에서 남겨둔 홀수 바이트를 이번 데이터의 첫 바이트와 합쳐서 먼저 쓴다.
            if (mRemains.size() != 0) {
                Logger3.debug(TAG, "innerDoubleByteWrite : flush " + mRemains.size());
                mRemains.write(data[offset]);
                written += mTrack.write(mRemains.toByteArray(), 0, mRemains.size(), writeMode);
                mRemains.reset();
                offset += 1;
                length -= 1;
            }
            // 길이가 홀수이면 마지막 바이트는 다음 write를 위해 남겨둔다.
            if (length % 2 != 0) {
                Logger3.debug(TAG, "innerDoubleByteWrite : keep because " + length);
                // The pre-decrement makes offset + length - 1 the stored index and leaves length
                // even.
                mRemains.write(data[offset + --length]);
            }
            written += mTrack.write(data, offset, length, writeMode);
            bytesWritten += written;
            return written;
        } catch (IllegalStateException e) {
            Logger3.error(TAG, e);
            // Returns what reached the track before the exception, so Cacheable re-queues only the
            // rest.
            return written;
        }
    }

    /**
     * Returns bytes for one sample of one channel.
     */
    private static int getBytesPerSample(int audioFormat) {
        switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_16BIT:
            case AudioFormat.ENCODING_DEFAULT:
                return 2;
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 4;
            case AudioFormat.ENCODING_INVALID:
            default:
                throw new IllegalArgumentException("Bad audio format " + audioFormat);
        }
    }

    /**
     * Caching condition for 8-bit tracks: writes are queued while the track is not in the PLAYING
     * state.
     */
    private Boolean playStateNotPlaying() {
        return getPlayState() != AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Caching condition for wider encodings; it tests the same state as playStateNotPlaying.
     */
    private Boolean playStateNotPlayingCheck() {
        return getPlayState() != AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Null-safe device description used only in log lines.
     */
    private String toString(AudioDeviceInfo deviceInfo) {
        return deviceInfo == null ? "DEVICE NULL"
                : "type:" + deviceInfo.getType() + " prod_name:" + deviceInfo.getProductName()
                + " addr:" +  AudioDeviceUtils2.getAddress(deviceInfo);
    }

    // Static entry points used by the task classes outside this class.
    public static int writeSingle(PhPausableSingleTrack track, byte[] data, int offset, int length, int writeMode) {
        return track.innerSingleByteWrite(data, offset, length, writeMode);
    }

    public static int writeDouble(PhPausableSingleTrack track, byte[] data, int offset, int length, int writeMode) {
        return track.innerDoubleByteWrite(data, offset, length, writeMode);
    }

    public static void completeTrack(PhPausableSingleTrack track) {
        track.innerComplete();
    }

    public static void runConsumeCache(PhPausableSingleTrack track) {
        track.consumeCache();
    }

    /**
     * Exposes the 8-bit caching condition to callers outside the instance.
     */
    public static Boolean isNotPlaying(PhPausableSingleTrack track) {
        return track.playStateNotPlaying();
    }

    public static Boolean isNotPlayingCheck(PhPausableSingleTrack track) {
        return track.playStateNotPlayingCheck();
    }
}
