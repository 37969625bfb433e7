// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.SplitTextUtils), which no
// registry serves: splits a text for a TTS engine into pieces no longer than its input limit, at
// sentence ends where it can, else at spaces, else anywhere.
package com.samsung.phoebus.audio.output;

import java.util.ArrayList;
import java.util.List;

public class SplitTextUtils {
    /** Sentence ends, kept with the sentence before them. */
    private static final String SENTENCE_END = "(?<=[.!?\u3002\uff1f\uff01\n])";

    public List<String> getSplitLimitedTextList(String text, int limit) {
        List<String> segments = new ArrayList<>();
        if (text == null || text.length() <= limit || limit <= 0) {
            segments.add(text == null ? "" : text);
            return segments;
        }
        for (String sentence : text.split(SENTENCE_END)) {
            new SplitTextConsumer(this, limit, segments, sentence.length() > limit ? 0 : 1).accept(sentence);
        }
        return segments;
    }

    /** Cuts a text longer than limit into pieces, each ending at its last space within limit if any. */
    @SuppressWarnings("unchecked")
    public static void splitIntoSegments(SplitTextUtils utils, int limit, List segments, String text) {
        String rest = text;
        while (rest.length() > limit) {
            int cut = rest.lastIndexOf(' ', limit);
            if (cut <= 0) {
                cut = limit;
            }
            segments.add(rest.substring(0, cut));
            rest = rest.substring(cut);
        }
        if (!rest.isEmpty()) {
            segments.add(rest);
        }
    }

    /** Adds the text to the last piece while both fit in limit, else starts a new piece. */
    @SuppressWarnings("unchecked")
    public static void appendSegment(SplitTextUtils utils, int limit, List segments, String text) {
        int last = segments.size() - 1;
        if (last >= 0 && ((String) segments.get(last)).length() + text.length() <= limit) {
            segments.set(last, segments.get(last) + text);
        } else {
            segments.add(text);
        }
    }
}
