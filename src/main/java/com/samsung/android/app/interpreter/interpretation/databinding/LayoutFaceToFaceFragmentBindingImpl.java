/*
 * Implements the face-to-face fragment binding. It records which inputs changed in a dirty-flag
 * bit set and pushes values into the nested bindings when executeBindings runs. Construction maps
 * the inflated tree into nine slots, links the four included bindings as children, and invalidates
 * everything so that the first pass sets all values. Setters and child-change callbacks OR bits
 * into mDirtyFlags under the object lock. executeBindings takes a snapshot of those bits and
 * clears them, forwards the activity view model and the fixed host and guest roles, and then runs
 * each child's own pending bindings.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.BR;

public class LayoutFaceToFaceFragmentBindingImpl extends LayoutFaceToFaceFragmentBinding {

    /**
     * Describes which slots of the nine-slot bindings array are filled by included layouts,
     * indexed by the slot of the parent view that contains them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // views 3 and 4 are the partial panels included inside view 1
        sIncludes.layouts[1] = new String[] {"layout_interpretation_partial", "layout_interpretation_partial"};
        sIncludes.indexes[1] = new int[] {3, 4};
        sIncludes.layoutIds[1] = new int[] {AppResources.layout.layout_interpretation_partial, AppResources.layout.layout_interpretation_partial};
        // views 5 and 6 are the flex mic panels included inside view 2
        sIncludes.layouts[2] = new String[] {"interpret_language_mic_flex_panel", "interpret_language_mic_flex_panel"};
        sIncludes.indexes[2] = new int[] {5, 6};
        sIncludes.layoutIds[2] = new int[] {AppResources.layout.interpret_language_mic_flex_panel, AppResources.layout.interpret_language_mic_flex_panel};
        // These views are found by id rather than by binding tag: the divider goes to slot 7 and
        // the fold spacer to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.divider, 7);
        sViewsWithIds.put(AppResources.id.flex_fold_mic_spacer, 8);
    }

    public LayoutFaceToFaceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-element array: slot 0 is the root container, 1 is faceToFace,
        // 2 is flexGroup, 3 and 4 are the guest and host partials, 5 and 6 are the guest and host
        // flex panels, and 7 and 8 are the two spacers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFaceToFaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four nested bindings, which are reported to
        // onFieldChange under ids 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Space) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding) bindings[3]
            , (com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding) bindings[5]
            , (com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding) bindings[4]
            , (com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding) bindings[6]
            );
        // Removes the view tags that were used to locate these views while mapping.
        this.container.setTag(null);
        this.faceToFace.setTag(null);
        this.flexGroup.setTag(null);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.guest);
        setContainedBinding(this.guestFlex);
        setContainedBinding(this.host);
        setContainedBinding(this.hostFlex);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into the nested bindings and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. executeBindings tests 0x50 and 0x40, so this one bit makes
                // the next pass push both the activity view model and the isHost values. The child
                // bits 0x1 to 0x8 are not needed because each child is invalidated directly below.
                mDirtyFlags = 0x40L;
        }
        guest.invalidateAll();
        host.invalidateAll();
        guestFlex.invalidateAll();
        hostFlex.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the lock, and the children are asked afterwards
        // outside it. Any nonzero bit counts as pending, even one that executeBindings does not
        // test.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (guest.hasPendingBindings()) {
            return true;
        }
        if (host.hasPendingBindings()) {
            return true;
        }
        if (guestFlex.hasPendingBindings()) {
            return true;
        }
        if (hostFlex.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell
        // that the value was ignored.
        boolean variableSet = true;
        if (BR.activityViewModel == variableId) {
            setActivityViewModel((com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Sets 0x10, which the 0x50 test covers but the 0x40 test does not. A new activity
            // view model is therefore forwarded to guest and host without reapplying isHost.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModel ViewModel) {
        // Only stores the reference: executeBindings never reads mViewModel, and no dirty bit or
        // rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all four nested bindings, so they observe with the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        guest.setLifecycleOwner(lifecycleOwner);
        host.setLifecycleOwner(lifecycleOwner);
        guestFlex.setLifecycleOwner(lifecycleOwner);
        hostFlex.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order 0 guestFlex, 1 hostFlex, 2 host, 3 guest; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGuestFlex((com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding) object, fieldId);
            case 1 :
                return onChangeHostFlex((com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding) object, fieldId);
            case 2 :
                return onChangeHost((com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding) object, fieldId);
            case 3 :
                return onChangeGuest((com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuestFlex(com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding GuestFlex, int fieldId) {
        // Reacts only to a whole-object change (BR._all), and returning true reports that a dirty
        // bit was set. For example, a _all change on guestFlex sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHostFlex(com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding HostFlex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost(com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuest(com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding Guest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so that a change arriving while bindings run sets
            // fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that both nested bindings receive the same instance, even if
        // the setter runs in between.
        com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel activityViewModel = mActivityViewModel;

        // 0x50 combines bit 0x10 from setActivityViewModel and bit 0x40 from invalidateAll. Either
        // bit forwards the current model, which may be null.
        if ((dirtyFlags & 0x50L) != 0) {
            this.guest.setActivityViewModel(activityViewModel);
            this.host.setActivityViewModel(activityViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The roles are fixed: the guest panel is not the host and the host panel is. Only a
            // full invalidation reapplies them.
            this.guestFlex.setIsHost(false);
            this.hostFlex.setIsHost(true);
        }
        // Runs each nested binding's pending work after its inputs are set above, even when no bit
        // in this binding was dirty.
        executeBindingsOn(guest);
        executeBindingsOn(host);
        executeBindingsOn(guestFlex);
        executeBindingsOn(hostFlex);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guestFlex
        flag 1 (0x2L): hostFlex
        flag 2 (0x4L): host
        flag 3 (0x8L): guest
        flag 4 (0x10L): activityViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
