/*
 * Answers data-binding lookups for this package with fixed results: no layout id or tag leads to a
 * binding. A lazily built table turns the nine listed BR field values back into their names, and
 * collectDependencies builds new dependency mappers on each call.
 */
package com.samsung.android.app.interpreter.translation;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the translation module. The module has no data-binding layouts, so it builds
 * no binding (null / 0 for every layout); it names the module's BR ids and its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id that was not put below. The first read of sKeys
        // here loads InnerBrLookup and runs its static block.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call returns a new list, with the base-adapters mapper ahead of the other. The
        // capacity of 2 matches the two adds.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.samsung.android.sdk.scs.ai.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(9);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.activityViewModel, "activityViewModel");
            sKeys.put(BR.baseFragment, "baseFragment");
            sKeys.put(BR.config, "config");
            sKeys.put(BR.isFlex, "isFlex");
            sKeys.put(BR.isHost, "isHost");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.panelLanguage, "panelLanguage");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
