/*
 * Adapts a two-argument function to java.util.Comparator. compare passes both items through and
 * narrows the returned Number to an int, whose sign gives the order.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.Comparator;


public final class ItemComparator implements Comparator {
    public final app.functions.BinaryFunction comparator;

    public ItemComparator(LanguageItemComparatorFunction languageItemComparatorFunction) {
        this.comparator = languageItemComparatorFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparator.invoke(obj, obj2)).intValue();
    }
}
