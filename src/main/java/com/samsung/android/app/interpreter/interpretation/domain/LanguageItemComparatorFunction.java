/*
 * Orders two LanguageSelectionDialogItem values by delegating to compareByRecentIndex with the
 * list given at construction. Wrapped in ItemComparator, it becomes a Comparator usable for
 * sorting.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

import java.util.List;


public final class LanguageItemComparatorFunction implements app.functions.BinaryFunction {
    public final List items;

    public LanguageItemComparatorFunction(List list) {
        this.items = list;
    }

    @Override // y7.n_2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be LanguageSelectionDialogItem; anything else throws
        // ClassCastException before the comparison.
        LanguageSelectionDialogItem left = (LanguageSelectionDialogItem) obj;
        LanguageSelectionDialogItem right = (LanguageSelectionDialogItem) obj2;
        List items = this.items;
        return GetLanguageSelectionDialogItemsUseCase.Companion.compareByRecentIndex(items, left, right);
    }
}
