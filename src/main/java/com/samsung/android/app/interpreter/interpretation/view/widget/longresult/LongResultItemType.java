/*
 * Kinds of row in the long result list, each tied to the layout resource used to inflate it. Rows
 * are looked up by ordinal.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public enum LongResultItemType {
    NONE(AppResources.layout.long_result_view_none),
    GUIDE_TEXT(AppResources.layout.long_result_view_guide),
    PROCESSING_DOT(AppResources.layout.long_result_view_processing_dot),
    RESULT(AppResources.layout.long_result_view_result);
    /**
     * The layout resource id for this kind, fixed when the constant is created.
     */
    private final int mLayoutId;
    LongResultItemType(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * Scans the constants for one whose ordinal equals type. For example, get(2) gives
     * PROCESSING_DOT, while -1 or 7 give NONE, so unknown values never throw.
     */
    public static LongResultItemType get(int type) {
        for (final LongResultItemType itemType : values()) {
            if (itemType.ordinal() == type) {
                return (itemType);
            }
        }
        return NONE;
    }

    public int getLayoutId() {
        return (mLayoutId);
    }
}
