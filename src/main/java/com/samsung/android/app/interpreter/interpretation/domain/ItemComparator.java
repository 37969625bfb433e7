package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.Comparator;

import app.functions.n_2;

/**
 * Adapts the two-argument function to java.util.Comparator, so the items can be passed to a
 * standard sort.
 */
public final class ItemComparator implements Comparator {
    public final n_2 comparator;

    public ItemComparator(LanguageItemComparatorFunction languageItemComparatorFunction) {
        this.comparator = languageItemComparatorFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return GetLanguageSelectionDialogItemsUseCase.compareByFunction(this.comparator, obj, obj2);
    }
}
