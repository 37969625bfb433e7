/*
 * Concrete binding for the permission dialog layout that resolves its views once and binds no
 * variables. The public constructor has ViewDataBinding.mapBindings fill a three-slot array, with
 * the root at slot 0 and the ids listed in sViewsWithIds at slots 1 and 2. It then hands that
 * array to the private constructor, which casts the slots to the parent's view types. A single
 * dirty flag, read and written only while synchronized on this, is set by invalidateAll, cleared
 * by executeBindings and reported by hasPendingBindings.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class InterpreterPermissionDialogLayoutBindingImpl extends InterpreterPermissionDialogLayoutBinding  {

  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table: the list container goes to slot 1 and the dialog text to slot 2, leaving
   * slot 0 for the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.id.permission_list_container, 1);
    sViewsWithIds.put(AppResources.id.permission_denied_dialog_text, 2);
  }
  /**
   * Starts at -1 so any check made before the constructor's invalidateAll sees pending work; after
   * that only 1 (dirty) or 0 (clean) is stored.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public InterpreterPermissionDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 3 covers slot 0 plus the two mapped slots; adding an id with slot 3 would need
    // this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InterpreterPermissionDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: bindings[2] is the TextView and bindings[1]
    // the ListView, matching the table above.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (ListView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears any tag on the outer ConstraintLayout before setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once the views are assigned, so the scheduled rebind finds every field set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so nothing is stored and true is returned for every id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to write to the views; resetting the flag is what makes hasPendingBindings
    // return false again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
