// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.PhSingleAlternativeTracks),
// which no registry serves: tracks made one per audio format, played one after another; here the
// tree's PhPausableAlternativeTracks does the work.
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioFormat;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.pipe.PipeWriter;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

class PhSingleAlternativeTracks extends PhPausableAlternativeTracks {
    PhSingleAlternativeTracks(AudioReader audioReader,
            BiFunction<BiConsumer<AudioFormat, PipeCompletable>, PipeWriter, PipeWriter> audioOutput,
            float maxSpeedRate, AudioAttributes attribute) {
        super(audioReader, audioOutput, "", null, null, maxSpeedRate, attribute);
    }

    static int writeToTrack(PhSingleAlternativeTracks tracks, byte[] data, int size, int packetSequence, int syncId) {
        return writeToLastTrack(tracks, data, size, packetSequence, syncId);
    }
}
