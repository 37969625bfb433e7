/*
 * Connects this module to data binding by mapping binding-variable ids to names, mapping layout
 * tags to layout ids, and listing the mappers of the libraries it depends on. Its layout tables
 * are empty, so it creates no bindings itself and every tag resolves to 0.
 */
package com.samsung.android.app.interpreter.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing puts into this table, so get returns its default of 0 for every layoutId and the tag
     * checks below never throw.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the check; otherwise only the first view's tag is examined.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.samsung.android.app.interpreter.common.DataBinderMapperImpl());
        list.add(new com.samsung.android.app.interpreter.interpretation.DataBinderMapperImpl());
        list.add(new com.samsung.android.app.interpreter.translation.DataBinderMapperImpl());
        list.add(new com.samsung.android.sdk.scs.ai.DataBinderMapperImpl());
        return list;
    }

    public String convertBrIdToString(int localId) {
        // An id with no entry, such as 9, gives null; id 3 gives "config".
        return InnerBrLookup.sKeys.get(localId);
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every non-null tag also ends at 0; the null check avoids unboxing a
        // missing entry.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {}
    }

    public static class InnerBrLookup {
        /**
         * These entries must stay in step with the constants in BR, which use the same numbers.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "activityViewModel");
            sKeys.put(2, "baseFragment");
            sKeys.put(3, "config");
            sKeys.put(4, "isFlex");
            sKeys.put(5, "isHost");
            sKeys.put(6, "item");
            sKeys.put(7, "panelLanguage");
            sKeys.put(8, "viewModel");
        }

        private InnerBrLookup() {}
    }
}
