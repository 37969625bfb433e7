/*
 * Concrete binding for the partial interpretation layout. Construction maps the inflated views
 * into a 21-slot array, passes them to the base constructor, clears two view tags, registers
 * itself on the root and marks itself dirty. Slots 2 to 20 come from the ids in sViewsWithIds, and
 * slots 0 and 1 hold the root container and the input panel. The only dirty bit, 0x2, is consumed
 * by executeBindings, which sets the input panel's dual-screen flag to false once per
 * invalidation. The view model is stored but feeds no expression.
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

public class LayoutInterpretationPartialBindingImpl extends LayoutInterpretationPartialBinding {
  /**
   * Null because the layout includes no other layouts for mapBindings to resolve.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry and are found
   * by mapBindings through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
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
   * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutInterpretationPartialBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots cover indices 0 through 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutInterpretationPartialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are watched, which matches onFieldChange returning false.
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
    // These two views were matched through their tags rather than ids, and the tags are cleared
    // once read.
    this.container.setTag(null);
    this.inputPanel.setTag(null);
    // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on that view
    // finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings checks, so setting it forces the input panel update
        // on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // activityViewModel is the only variable this layout accepts; returning false tells the caller
    // that any other id was ignored.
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
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mActivityViewModel = ActivityViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock, so an invalidation that arrives
    // afterwards is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Constant false, independent of the view model.
      this.inputPanel.setIsOnDualScreen(false);
    }
  }
}
