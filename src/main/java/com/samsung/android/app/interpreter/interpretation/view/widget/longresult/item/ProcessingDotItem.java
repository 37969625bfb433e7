/*
 * Row model for the processing-dot row, holding only an ASR-mode flag.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultItemType;

import java.util.Objects;

public class ProcessingDotItem extends Item {
    private final boolean mIsAsrMode;

    public ProcessingDotItem(boolean isAsrMode) {
        this.mIsAsrMode = isAsrMode;
    }

    public boolean isAsrMode() {
        return this.mIsAsrMode;
    }

    @Override
    public LongResultItemType getItemType() {
        return LongResultItemType.PROCESSING_DOT;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // contentEquals is not overridden, so the diff treats dot rows with different flags as
        // unchanged, while equals does tell them apart.
        return isAsrMode() == ((ProcessingDotItem) obj).isAsrMode();
    }

    @Override
    public int hashCode() {
        // The hash uses the flag and the type, the same fields equals compares.
        return Objects.hash(Boolean.valueOf(isAsrMode()), getItemType());
    }
}
