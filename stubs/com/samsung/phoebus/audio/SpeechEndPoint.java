// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.SpeechEndPoint), which no registry serves:
// the span, in ms from the start of recording, that holds speech.
package com.samsung.phoebus.audio;

public class SpeechEndPoint {
    public final long startPoint;
    public final long endPoint;

    public SpeechEndPoint(long startPoint, long endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public String toString() {
        return "SpeechEndPoint{" + startPoint + ", " + endPoint + "}";
    }
}
