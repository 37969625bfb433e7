/*
 * Supplies text and timing info, with default methods that return an empty Bundle of extras, empty
 * sentence lists and a shortened form of text for logging.
 */
package app.speech2;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.bluetooth.Logger2;

public interface TextSource {
    String getText();

    String getTimingInfo();

    default String getDebugText(String text, int limit) {
        // When Logger2 is disabled, only the length is returned: "hello" gives "5" and null gives
        // "". When it is enabled, "abcdef" with limit 3 gives "6> abc...", and shorter or empty
        // text comes back unchanged.
        if (!Logger2.enabled) {
            return (String) Optional.ofNullable(text).map(String::length).map(String::valueOf).orElse("");
        }
        return (!TextUtils.isEmpty(text) && text.length() > limit) ? text.length() + "> " + text.substring(0, limit) + "..." : text;
    }

    default Bundle getExtras() {
        return new Bundle();
    }

    default List getImmutableSentences() {
        return Collections.emptyList();
    }

    default List getMutableSentences() {
        return Collections.emptyList();
    }
}
