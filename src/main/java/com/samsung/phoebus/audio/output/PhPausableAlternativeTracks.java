/*
 * Plays a series of audio segments as one PhAudioTrack, building either a streaming AudioTrack
 * wrapper or a text-to-audio track for each segment. The constructor passes generateNewTrack and
 * innerWrite to the audioOutput function and keeps the PipeWriter it returns; every write goes
 * into that writer. New tracks wait in mTracks, and the newest of them receives incoming bytes.
 * The head of the queue is moved to mPlayedTracks when it becomes active, and its stop filter,
 * advanceOrStop, then starts the next one. mRequestPlayState records the caller's play, pause or
 * stop request and decides whether queued tracks may start.
 */
package com.samsung.phoebus.audio.output;

import android.util.Log;

import text.StringFormatter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;


import app.bluetooth.Logger3;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.pipe.PipeSpeechCompletable;
import com.samsung.phoebus.pipe.PipeWriter;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

class PhPausableAlternativeTracks implements PhAudioTrack {
    private static final String TAG = "PhPausableAlternativeTracks";
    /**
     * Tracks not yet activated: index 0 plays next and the last element takes incoming writes. The
     * copy-on-write list lets fadeOut, setVolume and stop iterate while other calls append or
     * remove.
     */
    private final List<PhAudioTrack> mTracks;
    /**
     * Every track ever activated, the current one included, kept so getDuration counts it and
     * release frees it.
     */
    private final List<PhAudioTrack> mPlayedTracks;

    /**
     * Device, volume and speed below are copied onto each new track in appendTrack, so later
     * segments pick up earlier changes.
     */
    private AudioDeviceInfo mPreferredDevice;
    private final AudioAttributes mAttribute;
    private float mVolume = 1.0f;
    private float mSpeedRate = 1.0f;
    private final String mText;
    private final String mSpeaker;
    private final String mLocale;
    private final float mMaxSpeedRate;
    /**
     * Null before the first activation and again after advanceOrStop finds the queue empty.
     */
    private PhAudioTrack mActiveTrack = null;

    private boolean mCompleted;
    /**
     * Starts as STOPPED, so tracks generated before play() are only queued and not started.
     */
    private int mRequestPlayState = AudioTrack.PLAYSTATE_STOPPED;
    private final PipeWriter mState;

    public PhPausableAlternativeTracks(AudioReader audioReader,
            BiFunction<BiConsumer<AudioFormat, PipeCompletable>, PipeWriter, PipeWriter> audioOutput,
            String text, String speaker, String locale, float maxSpeedRate, AudioAttributes attribute) {
        Logger3.debug(TAG, "PhPausableAlternativeTracks created");
        mTracks = new CopyOnWriteArrayList<>();
        mPlayedTracks = new CopyOnWriteArrayList<>();
        mState = audioOutput.apply(this::generateNewTrack, this::innerWrite);
        mText = text;
        mSpeaker = speaker;
        mLocale = locale;
        mMaxSpeedRate = maxSpeedRate;
        mAttribute = attribute;
    }

    @Override
    public void changeOutput(int deviceType) {
        // Only the first output device whose type equals deviceType is used; if none matches, the
        // preferred device stays as it was.
        AudioManager audioManager = (AudioManager) GlobalConstant.getContext().getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() == deviceType) {
                changeOutput(device);
                break;
            }
        }
    }

    @Override
    public void changeOutput(AudioDeviceInfo device) {
        setPreferredDevice(device);
    }

    private void generateNewTrack(AudioFormat format, PipeCompletable completable) {
        Logger3.debug(TAG, "generateNewTrack : " + format + ", " + completable + ", " + mSpeaker);
        // A speech completable with mime type "audio/ph-speech" and a personal speaker gets a
        // text-to-audio track built from its "text" value; anything else gets a streaming track
        // built from the format.
        PhAudioTrack track = appendTrack(
                (completable instanceof PipeSpeechCompletable pipeSpeechCompletable
                        && pipeSpeechCompletable.getMimeType().equals("audio/ph-speech")
                        && isPersonalTts(mSpeaker))
                        ? makeAlternativeTrack(
                                ((completable instanceof PipeSpeechCompletable speechCompletable) ? speechCompletable.getString("text") : ""), mSpeaker, mLocale, completable)
                        : makeTrack(format));

        /*
         * always add completable as a decorator
         */
        track.addDecorator(completable);
        // When this track stops, advanceOrStop either hands playback to the next queued track or
        // stops the whole set.
        track.setStopFilter(this::advanceOrStop);

        Logger3.debug(TAG, "generateNewTrack : " + track);
        // A new track starts at once only if play was requested and nothing is currently playing;
        // otherwise it just waits in the queue.
        activeTrack();
    }

    private boolean isPersonalTts(String speaker) {
        Logger3.debug(TAG, "speaker : " + speaker);
        // For example "p01" counts as personal, while "s01", an empty string or null do not.
        return !TextUtils.isEmpty(speaker) && speaker.startsWith("p");
    }

    private PhAudioTrack getLastTrackOrEmpty() {
        if (mTracks.isEmpty()) {
            return PhAudioTrack.EMPTY_TRACK;
        } else {
            return (PhAudioTrack) StringFormatter.getFromEnd(mTracks, 1);
        }
    }

    private int innerWrite(byte[] data, int size, int packetSequence, int syncId) {
        // A size of -1 marks the end of the stream: the newest track is completed, nothing is
        // written and 0 is returned.
        if (size == -1) {
            Logger3.info(TAG, "END - call complete. subId(" + packetSequence + ")");
            getLastTrackOrEmpty().complete();
            return 0;
        }
        // Writes always go to the newest track, not the active one, so a later segment can buffer
        // while an earlier one is playing.
        return getLastTrackOrEmpty().write(data, size, packetSequence, syncId);
    }

    private Integer lastTrackChannelCount() {
        return getLastTrackOrEmpty().getChannelCount();
    }

    private boolean advanceOrStop() {
        // Returns true only when the queue is empty and the whole set has been stopped. It returns
        // false after handing off, even if activeNextTrack declined because of a stop request.
        if (!mTracks.isEmpty()) {
            Log.d(TAG, "nextTrack Play : " + activeNextTrack());
        } else {
            Logger3.debug(TAG, "No more new tracks");
            mActiveTrack = null;
            stop();
            return true;
        }
        return false;
    }

    private PhAudioTrack appendTrack(PhAudioTrack track) {
        Logger3.debug(TAG, "appendTrack : " + track);
        track.setPreferredDevice(mPreferredDevice);
        track.setVolume(mVolume);
        track.setPlaySpeedRate(mSpeedRate);
        mTracks.add(track);
        return track;
    }

    private boolean activeNextTrack() {
        if (mTracks.isEmpty()) {
            Logger3.debug(TAG, "activeNextTrack :: no more tracks");
            return false;
        } else if (mRequestPlayState == AudioTrack.PLAYSTATE_STOPPED) {
            Logger3.debug(TAG, "activeNextTrack :: user requested stop");
            return false;
        } else {
            // The head is moved to the played list before play(), so duration and release still
            // cover it if play fails.
            mActiveTrack = mTracks.remove(0);
            // The rate is applied again because setPlaySpeedRate only updates the active track,
            // and it may have changed while this one was queued.
            setTrackPlaySpeedRate(mActiveTrack);
            mPlayedTracks.add(mActiveTrack);
            boolean playResult = mActiveTrack.play();
            Logger3.debug(TAG, "Play new track : " + mActiveTrack + ", " + playResult);
            return playResult;
        }
    }

    private boolean activeTrack() {
        // There are four cases. Do nothing while stop or pause is requested. Resume an active
        // track that is paused. Start the next track if there is no active track or it has
        // stopped. Otherwise the active track is already playing, so leave it.
        if ((mRequestPlayState == AudioTrack.PLAYSTATE_STOPPED) || (mRequestPlayState == AudioTrack.PLAYSTATE_PAUSED)) {
            Logger3.info(TAG, "Requested PlayState = " + mRequestPlayState + ", track size = " + mTracks.size()
                    + ", active track = " + mActiveTrack + ", active track state = " + Optional.ofNullable(mActiveTrack).map(PhAudioTrack::getPlayState).orElse(-1));
            return false;
        } else if ((mActiveTrack != null) && (mActiveTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED)) {
            Logger3.debug(TAG, "Play paused active track : " + mActiveTrack);
            return mActiveTrack.play();
        } else if ((mActiveTrack == null) || (mActiveTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED)) {
            return activeNextTrack();
        } else {
            Logger3.info(TAG, "Requested PlayState = " + mRequestPlayState + ", track size = " + mTracks.size()
                    + ", active track = " + mActiveTrack + ", active track state = " + Optional.ofNullable(mActiveTrack).map(PhAudioTrack::getPlayState).orElse(-1));
            return false;
        }
    }

    private void setTrackPlaySpeedRate(PhAudioTrack track) {
        track.setPlaySpeedRate(mSpeedRate);
    }

    static void setTrackPreferredDevice(AudioDeviceInfo device, PhAudioTrack track) {
        track.setPreferredDevice(device);
    }

    static void setTrackVolume(float volume, PhAudioTrack track) {
        track.setVolume(volume);
    }

    static void fadeOutTrack(long durationMs, PhAudioTrack track) {
        track.fadeOut(durationMs);
    }

    private PhAudioTrack makeAlternativeTrack(String text, String speaker, String locale, PipeCompletable decorator) {
        return new PhTextToAudioTrack(text, speaker, locale, decorator, mMaxSpeedRate, mAttribute);
    }

    private PhAudioTrack makeTrack(AudioFormat format) {
        final AudioTrack.Builder builder = new AudioTrack.Builder()
                .setAudioFormat(format);
        // Any channel count other than 1 is sized with the stereo mask.
        final int minimal = AudioTrack.getMinBufferSize(format.getSampleRate(),
                (format.getChannelCount() == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                format.getEncoding());
        builder
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setBufferSizeInBytes((int) (minimal * mMaxSpeedRate));
        if (null != mAttribute) {
            builder.setAudioAttributes(mAttribute);
        }
        AudioTrack track = PhTrackManager.getAudioTrackWithBuilder(builder);
        track.setBufferSizeInFrames(minimal);
        return new PhPausableSingleTrack(track);
    }

    @Override
    public synchronized void complete() {
        mCompleted = true;
    }

    @Override
    public void fadeOut(long durationMs) {
        // The active track is faded as well as the queued tracks, since it has already left mTracks.
        Optional.ofNullable(mActiveTrack).ifPresent(track -> fadeOutTrack(durationMs, track));
        mTracks.forEach(track -> fadeOutTrack(durationMs, track));
    }

    @Override
    public int getChannelCount() {
        // With no active track, the count comes from the newest queued track, or from EMPTY_TRACK
        // when the queue is empty.
        return Optional.ofNullable(mActiveTrack).map(PhAudioTrack::getChannelCount)
                .orElseGet(() -> lastTrackChannelCount());
    }

    @Override
    public long getDuration() {
        // The active track sits in mPlayedTracks, so these two sums cover played, active and
        // queued segments exactly once.
        long durationMs = mPlayedTracks.stream()
                .mapToLong(PhAudioTrack::getDuration).sum();
        durationMs += mTracks.stream()
                .mapToLong(PhAudioTrack::getDuration).sum();
        return durationMs;
    }

    @Override
    public int getPlayState() {
        return Optional.ofNullable(mActiveTrack).map(PhAudioTrack::getPlayState).orElse(AudioTrack.PLAYSTATE_STOPPED);
    }

    @Override
    public int getState() {
        // Reports initialized whatever the state of the underlying tracks.
        return AudioTrack.STATE_INITIALIZED;
    }

    @Override
    public boolean isPlaying() {
        return Optional.ofNullable(mActiveTrack).map(PhAudioTrack::isPlaying).orElse(false);
    }

    @Override
    public boolean pause() {
        Logger3.info(TAG, "pause : " + mActiveTrack + ", " + mTracks.size());
        // The paused request is recorded only if an active track actually paused; with no active
        // track, the state stays the same and false is returned.
        boolean actuallyActive = Optional.ofNullable(mActiveTrack).map(PhAudioTrack::pause).orElse(false);
        if (actuallyActive)
            mRequestPlayState = AudioTrack.PLAYSTATE_PAUSED;
        return actuallyActive;
    }

    @Override
    public boolean play() {
        Logger3.debug(TAG, "play : " + mActiveTrack + ", " + mTracks.size());
        // A repeated play() while playing is requested returns false and touches nothing. true
        // means the request was recorded, not that audio has started.
        if (mRequestPlayState == AudioTrack.PLAYSTATE_PLAYING) {
            return false;
        } else {
            mRequestPlayState = AudioTrack.PLAYSTATE_PLAYING;
            activeTrack();
            return true;
        }
    }

    @Override
    public boolean playAndRelease() {
        // Nothing extra is released here; this behaves the same as play().
        return play();
    }

    @Override
    public void release() {
        Logger3.info(TAG, "release : " + mActiveTrack + ", " + mTracks.size());
        // The writer is closed before any track is released. Then the active, queued and played
        // tracks are released, and both lists are emptied.
        mState.close();
        Optional.ofNullable(mActiveTrack).ifPresent(PhAudioTrack::release);
        mTracks.forEach(PhAudioTrack::release);
        mPlayedTracks.forEach(PhAudioTrack::release);
        mTracks.clear();
        mPlayedTracks.clear();
    }

    @Override
    public void setPlaySpeedRate(float rate) {
        mSpeedRate = rate;
        // Queued tracks are not changed here; each one gets the new rate in activeNextTrack when
        // it becomes active.
        Optional.ofNullable(mActiveTrack).ifPresent(this::setTrackPlaySpeedRate);
    }

    @Override
    public boolean setPreferredDevice(AudioDeviceInfo device) {
        mPreferredDevice = device;
        // Only queued tracks and those appended later get the new device; the active track is not
        // passed the device here.
        mTracks.forEach(track -> setTrackPreferredDevice(device, track));
        return true;
    }

    @Override
    public void setVolume(float volume) {
        // The stored volume also reaches tracks appended later through appendTrack.
        mVolume = volume;
        Optional.ofNullable(mActiveTrack).ifPresent(track -> setTrackVolume(volume, track));
        mTracks.forEach(track -> setTrackVolume(volume, track));
    }

    @Override
    public void stop() {
        Logger3.info(TAG, "stop : " + mActiveTrack + ", " + mTracks.size());
        // The stop request is set first, so any stop filter that fires during the stops below sees
        // STOPPED and does not start another track.
        mRequestPlayState = AudioTrack.PLAYSTATE_STOPPED;
        mState.close();
        Optional.ofNullable(mActiveTrack).ifPresent(PhAudioTrack::stop);
        mTracks.forEach(PhAudioTrack::stop);
    }

    @Override
    public synchronized int write(byte[] audioData, int sizeInBytes, int packetSequence, int syncId) {
        // Data written after complete() is still forwarded to the writer; the flag only triggers
        // this log.
        if (mCompleted) {
            Logger3.info(TAG, " write after Completed");
        }
        return mState.write(audioData, sizeInBytes, packetSequence, syncId);
    }

    // Static entry point used by the task classes outside this class.
    public static Integer lastTrackChannelCount(PhPausableAlternativeTracks tracks) {
        return tracks.lastTrackChannelCount();
    }

    public static void setTrackPlaySpeedRate(PhPausableAlternativeTracks tracks, PhAudioTrack track) {
        tracks.setTrackPlaySpeedRate(track);
    }

    public static boolean advanceOrStop(PhPausableAlternativeTracks tracks) {
        return tracks.advanceOrStop();
    }

    public static void generateTrack(PhPausableAlternativeTracks tracks, AudioFormat format, PipeCompletable completable) {
        tracks.generateNewTrack(format, completable);
    }

    /**
     * This passes a size of -1 through as well, which completes the newest track instead of
     * writing.
     */
    public static int writeToLastTrack(PhPausableAlternativeTracks tracks, byte[] data, int size, int packetSequence, int syncId) {
        return tracks.innerWrite(data, size, packetSequence, syncId);
    }
}
