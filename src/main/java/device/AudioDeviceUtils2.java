package device;

import android.media.AudioDeviceInfo;
import android.media.MediaRecorder;

import com.samsung.android.media.SemMediaRecorder;

/**
 * Audio device helpers: a device's address, and the input sources to record speech from.
 */
public final class AudioDeviceUtils2 {
    /** The platform's input source for interpretation (source 7), else voice recognition. */
    public static final int interpretSource = lookUpInterpretSource();
    public static final int defaultSource = MediaRecorder.AudioSource.MIC;

    private AudioDeviceUtils2() {
    }

    private static int lookUpInterpretSource() {
        try {
            return SemMediaRecorder.semGetInputSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        } catch (RuntimeException | LinkageError e) {
            return MediaRecorder.AudioSource.VOICE_RECOGNITION;
        }
    }

    public static String getAddress(AudioDeviceInfo deviceInfo) {
        return deviceInfo == null ? "" : deviceInfo.getAddress();
    }
}
