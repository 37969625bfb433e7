/*
 * Holds references to the eleven views of the listening detail layout: the LinearLayout root plus
 * ten views found by id, among them a toolbar, a scroll view, source and target language labels, a
 * menu icon, a progress bar and a text view. inflate creates the tree from
 * layout_interpretation_listening_detail and bind wraps an existing one; overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that call the
 * library. No bindable variables exist, so callers drive these views directly.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.NoChildFocusScrollView;

public abstract class LayoutInterpretationListeningDetailBinding extends ViewDataBinding {
  public final LinearLayout bubbleContainer;

  /**
   * Scroll view subclass from the app's widget package; the subclass takes it from slot 3.
   */
  public final NoChildFocusScrollView content;

  public final ConstraintLayout contentContainer;

  public final LinearLayout languageContainer;

  public final ImageView moreMenu;

  public final ProgressBar progress;

  public final TextView sourceLanguage;

  public final TextView targetLanguage;

  public final TextView text;

  public final Toolbar toolbar;

  /**
   * The root view, slot 0, not a child found by id.
   */
  public final LinearLayout translationMain;

  /**
   * Parameters arrive in field-name order, not slot order; the subclass reorders its mapped array
   * to match, so bubbleContainer comes from slot 4 yet is the first view argument.
   */
  public LayoutInterpretationListeningDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bubbleContainer, NoChildFocusScrollView content,
      ConstraintLayout contentContainer, LinearLayout languageContainer, ImageView moreMenu,
      ProgressBar progress, TextView sourceLanguage, TextView targetLanguage, TextView text,
      Toolbar toolbar, LinearLayout translationMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContainer = bubbleContainer;
    this.content = content;
    this.contentContainer = contentContainer;
    this.languageContainer = languageContainer;
    this.moreMenu = moreMenu;
    this.progress = progress;
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
    this.text = text;
    this.toolbar = toolbar;
    this.translationMain = translationMain;
  }

  public static LayoutInterpretationListeningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutInterpretationListeningDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpretationListeningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInterpretationListeningDetailBinding>inflateInternal(inflater, AppResources.layout.layout_interpretation_listening_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutInterpretationListeningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false attach leaves the returned root without a parent.
    return ViewDataBinding.<LayoutInterpretationListeningDetailBinding>inflateInternal(inflater, AppResources.layout.layout_interpretation_listening_detail, null, false, component);
  }

  public static LayoutInterpretationListeningDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpretationListeningDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the library builds around the view; the result is
    // narrowed to this type.
    return (LayoutInterpretationListeningDetailBinding)bind(component, view, AppResources.layout.layout_interpretation_listening_detail);
  }
}
