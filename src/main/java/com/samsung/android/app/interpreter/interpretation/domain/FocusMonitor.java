/*
 * Tracks whether the interpretation screen counts as focused and reports each change to a
 * callback. Three inputs feed update(): window focus from the activity, the buds tip popup's
 * visibility, and status bar expanded or collapsed broadcasts received while the activity is
 * resumed. update recomputes the state and calls the callback only when it differs from the last
 * computed value.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.app.interpreter.common.log.Log;

import java.util.function.Consumer;

public class FocusMonitor {
    private static final String TAG = "FocusMonitor";
    private static final String ACTION_STATUS_BAR_EXPANDED = "com.samsung.systemui.statusbar.EXPANDED";
    private static final String ACTION_STATUS_BAR_COLLAPSED = "com.samsung.systemui.statusbar.COLLAPSED";

    /**
     * Window focus wins. Without it, the screen still counts as focused while the buds tip popup
     * shows, unless the status bar is expanded. Example: focus lost to the popup with the bar
     * collapsed gives true; expanding the bar then gives false.
     */
    static Boolean computeFocusState(FocusMonitor monitor) {
        if (monitor.mHasWindowFocus) {
            return true;
        }
        return monitor.mBudsTipPopupShowing && !monitor.mStatusBarExpanded;
    }

    final private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.Interpretation.i(TAG, "onReceive() : " + action);
            // Only the two registered actions arrive here, so any action other than EXPANDED means
            // collapsed.
            mStatusBarExpanded = ACTION_STATUS_BAR_EXPANDED.equals(action);
            update();
        }
    };

    boolean mHasWindowFocus = true;
    private boolean mStatusBarExpanded = false;
    boolean mBudsTipPopupShowing = false;

    /**
     * Starts false while mHasWindowFocus starts true, so the first update reports true to the
     * callback.
     */
    private boolean mHasFocus = false;

    private Consumer<Boolean> mActionOnFocusChanged = (focus) -> {
        Log.Interpretation.i(TAG, "action not set yet");
    };

    public FocusMonitor() {
        Log.Interpretation.i(TAG, "FocusMonitor()");
    }

    public void setActionOnFocusChanged(Consumer<Boolean> action) {
        mActionOnFocusChanged = action;
    }

    public void update() {
        boolean hasFocus = computeFocusState(this);
        Log.Interpretation.i(TAG, "update() : " + hasFocus + " | " + mBudsTipPopupShowing + " | " + mStatusBarExpanded);

        if (hasFocus != mHasFocus) {
            Log.Interpretation.i(TAG, "update() - focus changed : " + hasFocus);
            mActionOnFocusChanged.accept(hasFocus);
        }

        mHasFocus = hasFocus;
    }

    public void onBudsTipPopupVisibilityChanged(boolean showing) {
        Log.Interpretation.i(TAG, "onBudsTipPopupVisibilityChanged() : " + showing);

        mBudsTipPopupShowing = showing;
        update();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Log.Interpretation.i(TAG, "onWindowFocusChanged() : " + hasFocus);

        mHasWindowFocus = hasFocus;
        update();
    }

    public void onActivityResumed(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_STATUS_BAR_EXPANDED);
        filter.addAction(ACTION_STATUS_BAR_COLLAPSED);
        // Exported so broadcasts sent by the system UI from outside this app are delivered. Each
        // resume must be paired with onActivityPaused, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.registerReceiver(mReceiver, filter,
                Context.RECEIVER_EXPORTED);
    }

    public void onActivityPaused(Context context) {
        context.unregisterReceiver(mReceiver);
    }
}
