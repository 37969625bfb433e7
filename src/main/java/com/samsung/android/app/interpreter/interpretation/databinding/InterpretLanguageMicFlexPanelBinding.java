/*
 * Declares the data-binding contract for the flex-mode language and microphone panel. It covers
 * the view references it exposes, three variables (host flag, panel language, view model), and
 * static factories that go through ViewDataBinding with this layout's resource ID.
 * InterpretLanguageMicFlexPanelBindingImpl implements the setters and turns variable changes into
 * view updates, while the getters only return the last stored value.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.LanguageSubTextView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModel;

public abstract class InterpretLanguageMicFlexPanelBinding
        extends ViewDataBinding {
    public final InterpretationInputPanel inputPanel;
    public final LinearLayout languageSelectButton;
    public final ImageView languageSelectButtonImage;
    public final TextView languageSelectButtonText;
    public final LanguageSubTextView languageSelectButtonTextSub;
    public final LinearLayout languageSelectButtonTexts;
    /**
     * Bound variables are written by the subclass setters; each getter returns its field as is, so
     * it reads null until the matching setter runs.
     */
    protected Boolean mIsHost;
    protected String mPanelLanguage;
    protected InterpretationViewModel mViewModel;

    /**
     * The subclass picks the view arguments out of the array that ViewDataBinding.mapBindings
     * builds. The first three arguments go straight to the ViewDataBinding constructor.
     */
    public InterpretLanguageMicFlexPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, InterpretationInputPanel inputPanel, LinearLayout languageSelectButton, ImageView languageSelectButtonImage, TextView languageSelectButtonText, LanguageSubTextView languageSelectButtonTextSub, LinearLayout languageSelectButtonTexts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputPanel = inputPanel;
        this.languageSelectButton = languageSelectButton;
        this.languageSelectButtonImage = languageSelectButtonImage;
        this.languageSelectButtonText = languageSelectButtonText;
        this.languageSelectButtonTextSub = languageSelectButtonTextSub;
        this.languageSelectButtonTexts = languageSelectButtonTexts;
    }

    @Deprecated
    public static InterpretLanguageMicFlexPanelBinding bind(View view, Object obj) {
        // The layout ID tells the data-binding mapper which binding class to create for an already
        // inflated view.
        return (InterpretLanguageMicFlexPanelBinding) ViewDataBinding.bind(obj, view, AppResources.layout.interpret_language_mic_flex_panel);
    }

    public static InterpretLanguageMicFlexPanelBinding inflate(LayoutInflater inflater) {
        // The non-deprecated bind and inflate overloads all delegate to the deprecated ones,
        // passing a null binding component.
        return InterpretLanguageMicFlexPanelBinding.inflate(inflater, null);
    }

    public static InterpretLanguageMicFlexPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return InterpretLanguageMicFlexPanelBinding.inflate(inflater, root, attachToRoot, null);
    }

    public static InterpretLanguageMicFlexPanelBinding bind(View view) {
        return InterpretLanguageMicFlexPanelBinding.bind(view, null);
    }

    @Deprecated
    public static InterpretLanguageMicFlexPanelBinding inflate(LayoutInflater inflater, Object obj) {
        // Inflating with no parent means the root element's layout parameters are not resolved
        // against any container.
        return (InterpretLanguageMicFlexPanelBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpret_language_mic_flex_panel, null, false, obj);
    }

    @Deprecated
    public static InterpretLanguageMicFlexPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        return (InterpretLanguageMicFlexPanelBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpret_language_mic_flex_panel, root, attachToRoot, obj);
    }

    public Boolean getIsHost() {
        return this.mIsHost;
    }

    public String getPanelLanguage() {
        return this.mPanelLanguage;
    }

    public InterpretationViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setIsHost(Boolean isHost);

    public abstract void setPanelLanguage(String panelLanguage);

    public abstract void setViewModel(InterpretationViewModel viewModel);
}
