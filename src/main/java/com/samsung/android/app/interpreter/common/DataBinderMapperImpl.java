/*
 * Turns a layout resource id and its inflated root view into the matching generated binding
 * object, for four layouts. getDataBinder first maps the resource id to a local code from 1 to 4
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that layout's
 * exact tag string before constructing the binding, and it returns null for unknown ids.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString goes
 * from a variable id to its name. collectDependencies returns two further mappers.
 */
package com.samsung.android.app.interpreter.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.databinding.InterpreterNoVoiceStyleLayoutBindingImpl;
import com.samsung.android.app.interpreter.common.databinding.LayoutLanguageSelectionDialogBindingImpl;
import com.samsung.android.app.interpreter.common.databinding.LayoutLanguageSelectionDialogDottedDividerBindingImpl;
import com.samsung.android.app.interpreter.common.databinding.LayoutLanguageSelectionDialogItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_INTERPRETERNOVOICESTYLELAYOUT = 1;
    private static final int LAYOUT_LAYOUTLANGUAGESELECTIONDIALOG = 2;
    private static final int LAYOUT_LAYOUTLANGUAGESELECTIONDIALOGDOTTEDDIVIDER = 3;
    private static final int LAYOUT_LAYOUTLANGUAGESELECTIONDIALOGITEM = 4;
    /**
     * Maps resource id to local code. SparseIntArray.get returns 0 for a missing key, so the codes
     * start at 1 and 0 means unknown.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        // Built once at class load from the values ResourceIds.layout holds at that moment; each
        // code must equal the LAYOUT_ constant its switch case uses.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.interpreter_no_voice_style_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.layout_language_selection_dialog, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.layout_language_selection_dialog_dotted_divider, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.layout_language_selection_dialog_item, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent localTokens, View view, int layoutId) {
        // Example: passing ResourceIds.layout.layout_language_selection_dialog gives 2 and so the
        // second case; any id outside the four gives 0 and goes straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only its own tag with the _0 suffix; a tag from another
                // layout, or with another suffix, throws IllegalArgumentException quoting the
                // received tag.
                switch (localizedLayoutId) {
                    case LAYOUT_INTERPRETERNOVOICESTYLELAYOUT:
                        if ("layout/interpreter_no_voice_style_layout_0".equals(tag)) {
                            return new InterpreterNoVoiceStyleLayoutBindingImpl(localTokens, view);
                        }
                        throw new IllegalArgumentException("The tag for interpreter_no_voice_style_layout is invalid. Received: " + tag);
                    case LAYOUT_LAYOUTLANGUAGESELECTIONDIALOG:
                        if ("layout/layout_language_selection_dialog_0".equals(tag)) {
                            return new LayoutLanguageSelectionDialogBindingImpl(localTokens, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_language_selection_dialog is invalid. Received: " + tag);
                    case LAYOUT_LAYOUTLANGUAGESELECTIONDIALOGDOTTEDDIVIDER:
                        if ("layout/layout_language_selection_dialog_dotted_divider_0".equals(tag)) {
                            return new LayoutLanguageSelectionDialogDottedDividerBindingImpl(localTokens, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_language_selection_dialog_dotted_divider is invalid. Received: " + tag);
                    case LAYOUT_LAYOUTLANGUAGESELECTIONDIALOGITEM:
                        if ("layout/layout_language_selection_dialog_item_0".equals(tag)) {
                            return new LayoutLanguageSelectionDialogItemBindingImpl(localTokens, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_language_selection_dialog_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for resource ids absent from the lookup, since every stored code has a case
        // that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent localTokens, View[] viewArr, int layoutId) {
        // Never builds a binding for several root views. It throws when the layout is known and
        // the first view has no tag, and otherwise returns null, as it also does for a null or
        // empty array.
        if (viewArr != null && viewArr.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 fits the two mappers added below; each call creates new instances of them.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.samsung.android.sdk.scs.ai.DataBinderMapperImpl());
        return result;
    }

    public String convertBrIdToString(int id) {
        // Only ids 0 and 1 have names here; any other id gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(id);
    }

    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or one not among the four keys, gives 0; the map lookup runs only once tag
        // is known to be non-null.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps tag string to resource id for the same four layouts as getDataBinder's switch; the
         * values are boxed from ResourceIds.layout when this class first loads.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/interpreter_no_voice_style_layout_0", Integer.valueOf(ResourceIds.layout.interpreter_no_voice_style_layout));
            sKeys.put("layout/layout_language_selection_dialog_0", Integer.valueOf(ResourceIds.layout.layout_language_selection_dialog));
            sKeys.put("layout/layout_language_selection_dialog_dotted_divider_0", Integer.valueOf(ResourceIds.layout.layout_language_selection_dialog_dotted_divider));
            sKeys.put("layout/layout_language_selection_dialog_item_0", Integer.valueOf(ResourceIds.layout.layout_language_selection_dialog_item));
        }
    }
}
