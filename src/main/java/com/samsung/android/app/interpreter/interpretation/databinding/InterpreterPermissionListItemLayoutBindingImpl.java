/*
 * Concrete binding for a permission list row that resolves its views once and binds no variables.
 * ViewDataBinding.mapBindings fills a four-slot array: slot 0 holds the root, and sViewsWithIds
 * places the icon at slot 1, the name at slot 2 and the description at slot 3. The private
 * constructor casts those slots to the parent's view types. A dirty flag, guarded by synchronizing
 * on this, is set by invalidateAll and cleared by executeBindings.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class InterpreterPermissionListItemLayoutBindingImpl extends InterpreterPermissionListItemLayoutBinding  {

  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table; slot numbers must stay below the array size of 4 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.id.permission_icon, 1);
    sViewsWithIds.put(AppResources.id.permission_name, 2);
    sViewsWithIds.put(AppResources.id.permission_description, 3);
  }
  /**
   * Starts at -1 so the binding reads as dirty until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public InterpreterPermissionListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 is slot 0 for the root plus the three mapped slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private InterpreterPermissionListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order (description, icon, name), so the slots are
    // read as 3, 1, 2.
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears any tag on the outer LinearLayout before setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Placed after every field is assigned, so the scheduled rebind sees a complete binding.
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
      // No variables exist in this layout; nothing is stored and true is returned for any id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view updates are needed; clearing the flag is what lets hasPendingBindings report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
