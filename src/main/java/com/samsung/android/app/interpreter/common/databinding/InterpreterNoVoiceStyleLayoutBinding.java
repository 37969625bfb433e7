/*
 * Gives typed, non-null access to the five views of the no-voice-style layout (two text views, two
 * ConstraintLayout containers and a button) and offers static ways to get a binding, either by
 * inflating that layout or by wrapping a view already inflated from it. Each inflate and bind path
 * ends in a ViewDataBinding library call with the same layout id, and the concrete subclass fills
 * the fields through the constructor. No variables are declared, so the binding only holds view
 * references.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.ResourceIds;

public abstract class InterpreterNoVoiceStyleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout descriptionContainer;
    @NonNull
    public final Button goToLanguagePacksButton;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final TextView subDescription;

    /**
     * Each field is assigned once here. The subclass passes views in this parameter order, which
     * is not the slot order of its mapping array, so both sides must change together.
     */
    public InterpreterNoVoiceStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ConstraintLayout descriptionContainer, Button goToLanguagePacksButton, ConstraintLayout mainContainer, TextView subDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.goToLanguagePacksButton = goToLanguagePacksButton;
        this.mainContainer = mainContainer;
        this.subDescription = subDescription;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToParent is true, the new root is added
     * to viewGroup, which may be null.
     */
    @NonNull
    public static InterpreterNoVoiceStyleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InterpreterNoVoiceStyleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (InterpreterNoVoiceStyleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.interpreter_no_voice_style_layout, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the returned root is not attached anywhere and the caller must
     * place it.
     */
    @NonNull
    public static InterpreterNoVoiceStyleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InterpreterNoVoiceStyleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (InterpreterNoVoiceStyleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.interpreter_no_voice_style_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating again.
     */
    public static InterpreterNoVoiceStyleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InterpreterNoVoiceStyleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (InterpreterNoVoiceStyleLayoutBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.interpreter_no_voice_style_layout);
    }
}
