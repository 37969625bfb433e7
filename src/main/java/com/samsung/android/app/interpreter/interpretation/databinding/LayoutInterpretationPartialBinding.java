/*
 * Declares the data-binding type for the partial interpretation layout: twenty-one view references
 * plus one bindable view model, with the concrete work left to subclasses. Every static inflate
 * and bind method funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, and casts the instance the library creates back to this type. Subclasses resolve
 * the views and pass them to the constructor, implement setActivityViewModel, and decide when and
 * how bindings run.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.AutoScroller;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.LanguageSubTextView;
import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

public abstract class LayoutInterpretationPartialBinding extends ViewDataBinding {
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final View buttonSpace;

  /**
   * Root of the layout; the subclasses fill it from slot 0 of their bindings array.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The one view the subclasses update in executeBindings, where they set its dual-screen flag.
   */
  @NonNull
  public final InterpretationInputPanel inputPanel;

  @NonNull
  public final Group languageMicGroup;

  @NonNull
  public final LinearLayout languageSelectButton;

  @NonNull
  public final ImageView languageSelectButtonImage;

  @NonNull
  public final TextView languageSelectButtonText;

  @NonNull
  public final LanguageSubTextView languageSelectButtonTextSub;

  @NonNull
  public final LinearLayout languageSelectButtonTexts;

  @NonNull
  public final TextView lidText;

  @NonNull
  public final ImageView miniNeedTts;

  @NonNull
  public final ImageView miniPlayTts;

  @NonNull
  public final LinearLayout miniTtsButtonContainer;

  @NonNull
  public final ImageView needsTts;

  @NonNull
  public final ImageView partialBackgroundView;

  @NonNull
  public final ImageView playTts;

  @NonNull
  public final ResultView resultView;

  @NonNull
  public final AutoScroller textScrollView;

  @NonNull
  public final LinearLayout ttsButtonContainer;

  /**
   * Backing field for the activityViewModel variable. getActivityViewModel reads it and subclasses
   * assign it in setActivityViewModel, so it stays null until that setter runs.
   */
  @Bindable
  protected InterpretationMainViewModel mActivityViewModel;

  /**
   * Takes views the subclass has already resolved and forwards _localFieldCount to ViewDataBinding
   * as the number of observable fields it will track; the subclasses pass 0.
   */
  public LayoutInterpretationPartialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier buttonBarrier, ConstraintLayout buttonContainer,
      View buttonSpace, ConstraintLayout container, InterpretationInputPanel inputPanel,
      Group languageMicGroup, LinearLayout languageSelectButton, ImageView languageSelectButtonImage,
      TextView languageSelectButtonText, LanguageSubTextView languageSelectButtonTextSub,
      LinearLayout languageSelectButtonTexts, TextView lidText, ImageView miniNeedTts,
      ImageView miniPlayTts, LinearLayout miniTtsButtonContainer, ImageView needsTts,
      ImageView partialBackgroundView, ImageView playTts, ResultView resultView,
      AutoScroller textScrollView, LinearLayout ttsButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarrier = buttonBarrier;
    this.buttonContainer = buttonContainer;
    this.buttonSpace = buttonSpace;
    this.container = container;
    this.inputPanel = inputPanel;
    this.languageMicGroup = languageMicGroup;
    this.languageSelectButton = languageSelectButton;
    this.languageSelectButtonImage = languageSelectButtonImage;
    this.languageSelectButtonText = languageSelectButtonText;
    this.languageSelectButtonTextSub = languageSelectButtonTextSub;
    this.languageSelectButtonTexts = languageSelectButtonTexts;
    this.lidText = lidText;
    this.miniNeedTts = miniNeedTts;
    this.miniPlayTts = miniPlayTts;
    this.miniTtsButtonContainer = miniTtsButtonContainer;
    this.needsTts = needsTts;
    this.partialBackgroundView = partialBackgroundView;
    this.playTts = playTts;
    this.resultView = resultView;
    this.textScrollView = textScrollView;
    this.ttsButtonContainer = ttsButtonContainer;
  }

  /**
   * Reached through setVariable with BR.activityViewModel or called directly; each subclass
   * chooses whether storing the value schedules a rebind.
   */
  public abstract void setActivityViewModel(@Nullable InterpretationMainViewModel activityViewModel);

  @Nullable
  public InterpretationMainViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static LayoutInterpretationPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the data binding utilities are initialized
    // Delegates to the deprecated component overload with a null parent and no attach, so the root
    // is left detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutInterpretationPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes no binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LayoutInterpretationPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding instance; the cast expects the
    // instance the library builds for this layout to extend this class.
    return (LayoutInterpretationPartialBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.layout_interpretation_partial, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutInterpretationPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument path with parent null and attach false, so the root comes
    // back detached.
    return (LayoutInterpretationPartialBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.layout_interpretation_partial, null, false, component);
  }

  public static LayoutInterpretationPartialBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, without a component.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutInterpretationPartialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for view using this layout's id; view must come
    // from that layout for the cast to hold.
    return (LayoutInterpretationPartialBinding) ViewDataBinding.bind(component, view, AppResources.layout.layout_interpretation_partial);
  }
}
