/*
 * Second concrete binding for the partial interpretation layout, with the same slot mapping,
 * dirty-flag handling and single update as LayoutInterpretationPartialBindingImpl. The constructor
 * gathers the 21 views through mapBindings and hands them to the base type. It then clears the
 * tags on the root container and the input panel, registers itself on the root and invalidates.
 * executeBindings applies one constant: after each invalidateAll it sets the input panel's
 * dual-screen flag to false. The stored view model is never read here.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.BR;
import com.samsung.android.app.interpreter.interpretation.view.widget.AutoScroller;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.LanguageSubTextView;
import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

public class LayoutInterpretationPartialBindingLdrtlImpl extends LayoutInterpretationPartialBinding {
  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives the slot index for each view id; indices 0 and 1 have no entry because those views are
    // matched by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.id.partial_background_view, 2);
    sViewsWithIds.put(AppResources.id.lid_text, 3);
    sViewsWithIds.put(AppResources.id.text_scroll_view, 4);
    sViewsWithIds.put(AppResources.id.result_view, 5);
    sViewsWithIds.put(AppResources.id.button_container, 6);
    sViewsWithIds.put(AppResources.id.language_mic_group, 7);
    sViewsWithIds.put(AppResources.id.mini_tts_button_container, 8);
    sViewsWithIds.put(AppResources.id.mini_need_tts, 9);
    sViewsWithIds.put(AppResources.id.mini_play_tts, 10);
    sViewsWithIds.put(AppResources.id.tts_button_container, 11);
    sViewsWithIds.put(AppResources.id.needs_tts, 12);
    sViewsWithIds.put(AppResources.id.play_tts, 13);
    sViewsWithIds.put(AppResources.id.button_barrier, 14);
    sViewsWithIds.put(AppResources.id.button_space, 15);
    sViewsWithIds.put(AppResources.id.language_select_button, 16);
    sViewsWithIds.put(AppResources.id.language_select_button_texts, 17);
    sViewsWithIds.put(AppResources.id.language_select_button_text, 18);
    sViewsWithIds.put(AppResources.id.language_select_button_text_sub, 19);
    sViewsWithIds.put(AppResources.id.language_select_button_image, 20);
  }
  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutInterpretationPartialBindingLdrtlImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array length 21, one slot for each index from 0 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutInterpretationPartialBindingLdrtlImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing observable is registered, so onFieldChange never has work to
    // do.
    super(bindingComponent, root, 0
        , (Barrier) bindings[14]
        , (ConstraintLayout) bindings[6]
        , (View) bindings[15]
        , (ConstraintLayout) bindings[0]
        , (InterpretationInputPanel) bindings[1]
        , (Group) bindings[7]
        , (LinearLayout) bindings[16]
        , (ImageView) bindings[20]
        , (TextView) bindings[18]
        , (LanguageSubTextView) bindings[19]
        , (LinearLayout) bindings[17]
        , (TextView) bindings[3]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[12]
        , (ImageView) bindings[2]
        , (ImageView) bindings[13]
        , (ResultView) bindings[5]
        , (AutoScroller) bindings[4]
        , (LinearLayout) bindings[11]
        );
    // Slots 0 and 1 were located by their tags, which are cleared once the views have been
    // captured.
    this.container.setTag(null);
    this.inputPanel.setTag(null);
    // Attaches this binding to the root view so later lookups of the binding for that view return
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit that executeBindings tests, so the next pass updates the input
        // panel.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag value counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than activityViewModel is rejected, and the method returns false.
    if (BR.activityViewModel == variableId) {
      setActivityViewModel((InterpretationMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivityViewModel(@Nullable InterpretationMainViewModel ActivityViewModel) {
    // Assignment only; the binding is neither marked dirty nor rescheduled.
    this.mActivityViewModel = ActivityViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means an invalidation that arrives later
    // triggers its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The value is fixed at false and does not depend on the view model.
      this.inputPanel.setIsOnDualScreen(false);
    }
  }
}
