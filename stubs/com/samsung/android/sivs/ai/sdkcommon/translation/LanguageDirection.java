// Stand-in for Samsung's speech/translation service SDK (SIVS sdkcommon), which no registry serves: a
// translation direction, from a source to a target language; equal when both languages are.
package com.samsung.android.sivs.ai.sdkcommon.translation;

import java.util.Objects;

public final class LanguageDirection {
    private final String source;
    private final String target;

    public LanguageDirection(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageDirection
                && Objects.equals(source, ((LanguageDirection) o).source)
                && Objects.equals(target, ((LanguageDirection) o).target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, target);
    }

    @Override
    public String toString() {
        return "(" + source + ", " + target + ")";
    }
}
