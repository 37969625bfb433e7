/*
 * Wraps one step of an AudioOutputManager.AudioThread as a Runnable, so it can be handed to
 * anything that runs one. The action code picks the step: start, pause or resume writing; flush,
 * complete, release, drain, play or finish the track; stop the audio; or quit the thread.
 */
package com.samsung.phoebus.audio.output;

/**
 * Runs one AudioThread step, selected by {@code action}.
 */
public final class AudioThreadTask implements Runnable {
    /**
     * Codes 0 to 9 map to fixed steps; any other value, including 10 or a negative code, quits the
     * thread.
     */
    public final int action;
    public final AudioOutputManager.AudioThread thread;

    public AudioThreadTask(AudioOutputManager.AudioThread thread, int action) {
        this.action = action;
        this.thread = thread;
    }

    @Override 
    public final void run() {
        AudioOutputManager.AudioThread thread = this.thread;
        switch (this.action) { 
            case 0: { 
                boolean assertionsOff = AudioOutputManager.$assertionsOff; 
                AudioOutputManager.AudioThread.startWriting(thread); 
                break; 
            } 
            case 1: { 
                boolean assertionsOff = AudioOutputManager.$assertionsOff; 
                AudioOutputManager.AudioThread.pauseWriting(thread); 
                break; 
            } 
            case 2: { 
                boolean assertionsOff = AudioOutputManager.$assertionsOff; 
                AudioOutputManager.AudioThread.resumeWriting(thread); 
                break; 
            } 
            case 3: AudioOutputManager.AudioThread.flushTrack(thread); break; 
            case 4: AudioOutputManager.AudioThread.completeTrack(thread); break; 
            case 5: AudioOutputManager.AudioThread.releaseTrack(thread); break; 
            case 6: AudioOutputManager.AudioThread.drainTrack(thread); break; 
            case 7: AudioOutputManager.AudioThread.playTrack(thread); break; 
            // Only this step calls an instance method on the thread; every other case passes the
            // thread to a static helper.
            case 8: thread.stopAudio(); break; 
            case 9: AudioOutputManager.AudioThread.finishTrack(thread); break; 
            default: AudioOutputManager.AudioThread.quitThread(thread); break; 
        }
    }
}
