// Stand-in for Samsung's platform tip popup com.samsung.android.widget.SemTipPopup (Samsung
// framework, not served by any registry): a PopupWindow with the message text, shown at the target
// position (or below the anchor), reporting its state to the listener.
package com.samsung.android.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SemTipPopup {
    public static final int STATE_DISMISSED = 0;
    public static final int STATE_EXPANDED = 2;

    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }

    private final View mParentView;
    private CharSequence mMessage;
    private boolean mExpanded;
    private int mTargetX = -1;
    private int mTargetY = -1;
    private OnStateChangeListener mListener;
    private PopupWindow mWindow;

    public SemTipPopup(View parentView) {
        mParentView = parentView;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void setTargetPosition(int x, int y) {
        mTargetX = x;
        mTargetY = y;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    /** direction is the Samsung arrow direction; -1 lets the popup choose. */
    public void show(int direction) {
        TextView text = new TextView(mParentView.getContext());
        text.setText(mMessage);
        mWindow = new PopupWindow(text, -2, -2, false);
        mWindow.setOnDismissListener(() -> notifyState(STATE_DISMISSED));
        if (mTargetX >= 0 && mTargetY >= 0) {
            mWindow.showAtLocation(mParentView, Gravity.NO_GRAVITY, mTargetX, mTargetY);
        } else {
            mWindow.showAsDropDown(mParentView);
        }
        notifyState(mExpanded ? STATE_EXPANDED : 1);
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public void dismiss(boolean withAnimation) {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    private void notifyState(int state) {
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }
}
