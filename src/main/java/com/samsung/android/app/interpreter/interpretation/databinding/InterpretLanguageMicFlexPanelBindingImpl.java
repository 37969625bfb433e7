/*
 * Implements the flex panel binding by recording pending work in a bit mask and applying it in
 * executeBindings. Construction maps the layout's views into an array, clears their tags and marks
 * the whole binding invalid, so the first pass puts the input panel into flex mode. Only setIsHost
 * sets a bit and requests a rebind; the panel language and view model are stored but drive no view
 * update here.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.BR;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.ItemViewDataBindingAdapterKt;
import com.samsung.android.app.interpreter.interpretation.view.widget.LanguageSubTextView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModel;

public class InterpretLanguageMicFlexPanelBindingImpl
        extends InterpretLanguageMicFlexPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views without binding expressions to their slots, 4 to 6; slots 0 to 3 hold
     * the root and the views with expressions, which mapBindings finds by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 2 means isHost changed and bit 8 means the whole binding is invalid. Bits 16 and 32
     * record which isHost branch was taken during executeBindings. The starting value -1 has every
     * bit set.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(AppResources.id.language_select_button, 4);
        sViewsWithIds.put(AppResources.id.language_select_button_texts, 5);
        sViewsWithIds.put(AppResources.id.language_select_button_image, 6);
    }

    public InterpretLanguageMicFlexPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InterpretLanguageMicFlexPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (InterpretationInputPanel) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[6], (TextView) bindings[1], (LanguageSubTextView) bindings[2], (LinearLayout) bindings[5]);
        // These tags were only needed for mapBindings to locate the views, so they are cleared.
        this.inputPanel.setTag(null);
        this.languageSelectButtonText.setTag(null);
        this.languageSelectButtonTextSub.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int viewModelLanguageSelectButtonTextTextFlex;
        // The mask is read and reset under the lock, so a setter running on another thread during
        // this pass leaves its bit set for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isHost = this.mIsHost;
        if ((dirtyFlags & 10L) != 0L) {
            // safeUnbox turns a null isHost into false, so an unset host flag gives weight 400.
            boolean boolean_isHost = ViewDataBinding.safeUnbox(isHost);
            if ((dirtyFlags & 10L) != 0L) {
                {
                    dirtyFlags |= boolean_isHost ? 32 : 16;
                }
            }
            // Font weight for both language labels is 600 when the panel is the host and 400
            // otherwise; it is applied only when bit 2 or bit 8 is set.
            viewModelLanguageSelectButtonTextTextFlex = boolean_isHost ? 600 : 400;
        } else {
            viewModelLanguageSelectButtonTextTextFlex = 0;
        }
        if ((dirtyFlags & 8) != 0) {
            this.inputPanel.setIsFlexMode(true);
        }
        if ((dirtyFlags & 10) != 0) {
            ItemViewDataBindingAdapterKt.setFlexFontWeight(this.languageSelectButtonText, viewModelLanguageSelectButtonTextTextFlex);
            ItemViewDataBindingAdapterKt.setFlexFontWeight(this.languageSelectButtonTextSub, viewModelLanguageSelectButtonTextTextFlex);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than adding to it; bit 8 alone covers every update, because
            // each test in executeBindings uses a mask that includes 8.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent got a field count of 0), so no change
        // notification can mark the binding dirty.
        return false;
    }

    @Override
    public void setIsHost(Boolean isHost) {
        this.mIsHost = isHost;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.isHost);
        super.requestRebind();
    }

    @Override
    public void setPanelLanguage(String panelLanguage) {
        // The value is only stored: no dirty bit is set and no rebind is requested, so changing
        // the language does not by itself update any view.
        this.mPanelLanguage = panelLanguage;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.panelLanguage == variableId) {
            this.setPanelLanguage((String) variable);
        } else if (BR.isHost == variableId) {
            this.setIsHost((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((InterpretationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(InterpretationViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
