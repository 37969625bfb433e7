// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.SamsungMultiPttsParser), a parser
// of a TTS engine's output lines, which no registry serves. The app only builds one
// (ParserFactory); it keeps the line consumer and the pipe writer it is built with.
package com.samsung.phoebus.audio.output;

import com.samsung.phoebus.pipe.PipeWriter;

import java.util.function.BiConsumer;

public class SamsungMultiPttsParser {
    public final BiConsumer lineConsumer;
    public final PipeWriter writer;

    public SamsungMultiPttsParser(BiConsumer lineConsumer, PipeWriter writer) {
        this.lineConsumer = lineConsumer;
        this.writer = writer;
    }
}
