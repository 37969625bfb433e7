/*
 * Base of every row model; by default identity, equality and content all depend only on the row
 * type, and subclasses narrow them.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultItemType;

import java.util.Objects;

public abstract class Item {
    public abstract LongResultItemType getItemType();

    /**
     * The adapter's diff calls this; by default, any two items of the same type count as equal in
     * content.
     */
    public <I extends Item> boolean contentEquals(I other) {
        return getItemType().equals(other.getItemType());
    }

    @Override
    public boolean equals(Object obj) {
        // Any two items of the same type are equal at this level.
        return this == obj || (obj instanceof Item && getItemType().equals(((Item) obj).getItemType()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getItemType());
    }
}
