/*
 * Shows a one-time guide tip above an anchor view when a buds device connects, and hides it when
 * another device connects or the configuration changes. onConnectedDeviceChanged calls show, which
 * posts a task one second later; that task goes through showOnceAt to showPopupOnce, which builds
 * the popup and shows it. mBudsTipPopup is set only on creation and never cleared, so each
 * instance builds at most one popup. Once that popup is dismissed, later buds connections log a
 * bypass instead of showing it again. Popup state changes are passed on to
 * mActionOnVisibilityChanged as a boolean.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.util.UiUtils;
import com.samsung.android.widget.SemTipPopup;

import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

public class BudsTipPopup {
    private static final String TAG = "BudsTipPopup";

    private final Context mContext;
    private final Supplier<Boolean> mIsDisabled;
    private final Runnable mValueUpdater;
    private final Supplier<View> mAnchorViewSupplier;
    private final int mGuideTextResId;

    private SemTipPopup mBudsTipPopup;
    /**
     * This receives true for a nonzero popup state and false for state 0. If it is set to null,
     * the state listener skips it.
     */
    private Consumer<Boolean> mActionOnVisibilityChanged = new BudsTipConsumer();

    public BudsTipPopup(Context context, Supplier<Boolean> isDisabled, Runnable valueUpdater,
            Supplier<View> anchorViewSupplier, int guideTextResId) {
        mContext = context;
        mIsDisabled = isDisabled;
        mValueUpdater = valueUpdater;
        mAnchorViewSupplier = anchorViewSupplier;
        mGuideTextResId = guideTextResId;
    }

    // Entry points for the default visibility action and the delayed show task.
    public static void logUnsetAction(Boolean ignored) {
        logNotSet(ignored);
    }

    public static void showOnceAt(BudsTipPopup popup, View anchorView) {
        popup.showPopupOnce(anchorView);
    }

    private SemTipPopup createBudsTipPopup(Context context, View anchorView) {
        SemTipPopup budsTipPopup = new SemTipPopup(anchorView);
        budsTipPopup.setMessage(context.getResources().getString(mGuideTextResId));
        budsTipPopup.setExpanded(true);
        budsTipPopup.setOnStateChangeListener(state -> {
            Log.Interpretation.i(TAG, "tipPopup state = " + state);
            if (mActionOnVisibilityChanged == null) {
                return;
            }
            // Any nonzero state counts as visible. Only state 0 is reported as hidden.
            mActionOnVisibilityChanged.accept(state != 0);
        });

        // The target is computed once, at creation. It is horizontally centered on the anchor and
        // 10 dp above the anchor's top on screen. For example, an anchor at (100, 500) that is 200
        // px wide, with 10 dp as 30 px, gives the target (200, 470).
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int y = (int) UiUtils.convertDpToPx(context, 10.0f);
        budsTipPopup.setTargetPosition(location[0] + anchorView.getWidth() / 2, location[1] - y);
        return budsTipPopup;
    }

    private static void logNotSet(Boolean ignored) {
        Log.Interpretation.i(TAG, "action not set yet");
    }

    private void showPopupOnce(View anchorView) {
        // The disabled supplier is read on every attempt, and a null Boolean from it would throw
        // on unboxing. Once a popup exists, every later call takes the bypass branch.
        if (mBudsTipPopup == null && !((Boolean) mIsDisabled.get())) {
            Log.Interpretation.i(TAG, "showBudsTipPopupOnce");
            // The value updater runs only on the path that creates the popup, and before it is
            // built.
            mValueUpdater.run();

            SemTipPopup budsTipPopup = createBudsTipPopup(mContext, anchorView);
            mBudsTipPopup = budsTipPopup;
            // If the anchor was detached before the delayed task ran, the popup is still stored
            // but not shown. Because it is stored, later calls will not build another one.
            if (anchorView.isAttachedToWindow()) {
                budsTipPopup.show(-1);
            }
        } else {
            Log.Interpretation.i(TAG, "not null or disabled - bypass");
        }
    }

    private void show() {
        // The anchor is looked up when show is called, not at construction, so the supplier may
        // return null before the view exists.
        View anchorView = (View) mAnchorViewSupplier.get();
        if (anchorView == null) {
            Log.Interpretation.w(TAG, "failed to show tip popup");
        } else {
            // The task is posted on the anchor view and runs after 1000 ms, against the anchor
            // captured now.
            anchorView.postDelayed(() -> showOnceAt(this, anchorView), 1000);
        }
    }

    public void hide() {
        // This does nothing before the first popup is created or while it is not showing.
        if (isShowing()) {
            mBudsTipPopup.dismiss(false);
        }
    }

    public boolean isShowing() {
        return mBudsTipPopup != null && mBudsTipPopup.isShowing();
    }

    public void onConfigurationChanged(Configuration ignored) {
        // The configuration is ignored. A visible tip is dismissed because its target position was
        // computed for the old layout.
        hide();
    }

    public void onConnectedDeviceChanged(ConnectedDevice connectedDevice) {
        Log.Interpretation.i(TAG, "onConnectedDeviceChanged() : " + connectedDevice);
        // A null device throws here. Any device that is not buds hides the tip.
        if (connectedDevice.isBuds()) {
            show();
        } else {
            hide();
        }
    }

    public void setActionOnVisibilityChanged(Consumer<Boolean> consumer2) {
        // Null is accepted and turns off visibility forwarding.
        mActionOnVisibilityChanged = consumer2;
    }
}
