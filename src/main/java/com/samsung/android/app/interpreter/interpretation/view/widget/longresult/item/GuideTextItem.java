package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultItemType;

/**
 * The guide row of the long result list. It has no fields, so the base type-only equality and
 * content check apply.
 */
public class GuideTextItem extends Item {
    @Override
    public LongResultItemType getItemType() {
        return LongResultItemType.GUIDE_TEXT;
    }
}
