// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.PhSingleActiveTracks),
// which no registry serves: tracks made one per audio format, of which one plays at a time; here the
// tree's PhPausableAlternativeTracks does the work.
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioFormat;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.pipe.PipeWriter;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

class PhSingleActiveTracks extends PhPausableAlternativeTracks {
    PhSingleActiveTracks(AudioReader audioReader,
            BiFunction<BiConsumer<AudioFormat, PipeCompletable>, PipeWriter, PipeWriter> audioOutput,
            float maxSpeedRate, AudioAttributes attribute) {
        super(audioReader, audioOutput, "", null, null, maxSpeedRate, attribute);
    }

    static int writeToTrack(PhSingleActiveTracks tracks, byte[] data, int size, int packetSequence, int syncId) {
        return writeToLastTrack(tracks, data, size, packetSequence, syncId);
    }
}
