/*
 * RecyclerView that shows a running interpretation's result rows and keeps the newest row in view
 * while the user is not reading further up. State is kept in flags for auto-scroll mode, dragging,
 * fling, and whether the top area is expanded. Touch, fling and scroll-state callbacks update
 * these flags. When the top area should expand or collapse, the view reports it through
 * mActionTopArea. Checks that cannot run right now (while layout is being computed, or while
 * scrolling is still moving) post a LongResultViewRunnable to retry. start() clears the rows and
 * turns on following; end() stops the adapter and expands the top area.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult;

import androidx.core.util.Consumer;
import androidx.core.util.Pair;



import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;

import java.util.List;

public class LongResultView extends RecyclerView {
    private static final String TAG = "LongResultView";

    private final LongResultViewAdapter mAdapter;

    /**
     * True while the view should follow the last row. It is set only by start() and
     * updateAutoScrollMode().
     */
    private boolean mIsAutoScrollMode;
    private boolean mIsDragging;
    private boolean mIsFling;
    private boolean mIsTopExpanded;

    /**
     * -1 means no position is saved. setLastVisibleItemPosition fills it, and restoreItemPosition
     * uses it once and resets it.
     */
    private int mLastVisibleItemPosition;

    /**
     * Receives true to expand the top area and false to collapse it. Until setActionTopArea is
     * called, it does nothing.
     */
    private Consumer<Boolean> mActionTopArea;

    /**
     * Y of the last ACTION_DOWN. Move events are compared with this point, not with the previous
     * move.
     */
    private float mPrevY;

    public LongResultView(Context context) {
        this(context, null);
    }

    public LongResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAdapter = new LongResultViewAdapter();
        mIsAutoScrollMode = true;
        mIsDragging = false;
        mIsFling = false;
        mIsTopExpanded = true;
        mLastVisibleItemPosition = -1;

        mActionTopArea = LongResultView::defaultTopAreaAction;
        mPrevY = 0.0f;

        Log.Interpretation.i(TAG, "LongResultView()");
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(mAdapter);
        addItemDecoration(new LongResultViewItemDecoration());
        setItemAnimator(null);

        // The adapter is given a runnable bound to this view, so the adapter can call back into
        // it.
        mAdapter.setScrollTrigger(new LongResultViewRunnable(this, 0));
    }

    // Entry points for the runnables and the default top-area action.
    public static void runUpdateAutoScrollMode(LongResultView view) {
        view.updateAutoScrollMode();
    }

    public static void runDefaultTopAreaAction(Boolean expanded) {
        defaultTopAreaAction(expanded);
    }

    public static void runTriggerAutoScroll(LongResultView view) {
        view.triggerAutoScroll();
    }

    public static void runTriggerUpdateTopAreaVisibility(LongResultView view) {
        view.triggerUpdateTopAreaVisibility();
    }

    // Default top-area action: does nothing.
    private static void defaultTopAreaAction(Boolean expanded) {}

    private void triggerAutoScroll() {
        // Auto-scroll only moves the list while following is on, no finger or fling is moving it,
        // and the adapter is running.
        if (!mIsAutoScrollMode || mIsDragging || mIsFling || !mAdapter.isRunning()) {
            return;
        }

        final boolean canScrollDown = canScrollVertically(0);
        if (!canScrollDown) {
            return;
        }

        // Jumps to the last row; for example, with 5 rows it scrolls to position 4.
        scrollToPosition(mAdapter.getItemCount() - 1);

        triggerUpdateTopAreaVisibility();
    }

    private void triggerUpdateTopAreaVisibility() {
        // Scroll metrics are not read while layout is being computed, so the same check is posted
        // to run after layout.
        if (isComputingLayout()) {
            Log.Interpretation.i(TAG, "triggerUpdateTopAreaVisibility() - isComputingLayout - post");
            post(new LongResultViewRunnable(this, 2));
        } else if ((computeVerticalScrollRange() > computeVerticalScrollExtent())
                && isRunning()) {
            if (!mIsAutoScrollMode && !mIsTopExpanded) {
                Log.Interpretation.i(TAG, "triggerUpdateTopAreaVisibility() - expand");
                updateTopAreaVisibility(true);
            }
            // Example: following, offset 400, range 1200, extent 800, top expanded, so the top
            // area collapses to give the results more room.
            if (mIsAutoScrollMode && computeVerticalScrollOffset() >0  && mIsTopExpanded) {
                Log.Interpretation.i(TAG, "triggerUpdateTopAreaVisibility() - collapse");
                updateTopAreaVisibility(false);
            }
        }
    }

    private void updateAutoScrollMode() {
        // 0: scroll state idle
        if (getScrollState() != 0) {
            // Mode is only decided once scrolling is idle; until then the check keeps re-posting
            // itself.
            post(new LongResultViewRunnable(this, 1));
            return;
        }

        int scrollExtent = computeVerticalScrollExtent();
        int scrollOffset = computeVerticalScrollOffset();
        int scrollRange = computeVerticalScrollRange();

        // Follows again only when the viewport reaches the bottom. For example, offset 400 +
        // extent 800 >= range 1200 gives true; offset 300 gives false.
        mIsAutoScrollMode = scrollOffset + scrollExtent >= scrollRange;
        triggerUpdateTopAreaVisibility();
    }

    private void updateTopAreaVisibility(boolean isExpand) {
        Log.Interpretation.i(TAG, "updateTopAreaVisibility() : " + isExpand);

        mIsTopExpanded = isExpand;
        mActionTopArea.accept(isExpand);
    }

    /**
     * isVoiceInput is unboxed, so it must not be null.
     */
    public void adjustGuideTopMargin(final Boolean isVoiceInput) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // Row 0 is taken as the guide row. The method returns quietly if that row is not laid out
        // yet.
        final View guideView = layoutManager.findViewByPosition(0);
        if (guideView == null) {
            return;
        }

        final Space guideSpace = guideView.findViewById(AppResources.id.result_guide_space);
        if (guideSpace == null) {
            return;
        }

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guideSpace.getLayoutParams();
        if (isVoiceInput) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = (int) getResources().getDimension(
                    AppResources.dimen.interpretation_listening_mode_guide_top_margin
            );
        }
        guideSpace.setLayoutParams(layoutParams);
    }

    public void end() {
        Log.Interpretation.i(TAG, "end()");
        // The adapter is stopped first, so isRunning() is false afterwards and auto-scroll and
        // collapse checks stop acting.
        mAdapter.stop();
        updateTopAreaVisibility(true);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        Log.Interpretation.i(TAG, "fling() : " + velocityY);

        // A fling with no vertical speed does not count. The flag is cleared when scrolling goes
        // idle or on the next ACTION_DOWN.
        mIsFling = velocityY != 0;

        return (super.fling(velocityX, velocityY));
    }

    public void init() {
        Log.Interpretation.i(TAG, "init()");
        mAdapter.init();
    }

    public boolean isRunning() {
        return (mAdapter.isRunning());
    }

    @Override
    public void onScrollStateChanged(int state) {
        Log.Interpretation.i(TAG, "onScrollStateChanged() : " + state);

        if (mIsAutoScrollMode) {
            int scrollExtent = computeVerticalScrollExtent();
            int scrollOffset = computeVerticalScrollOffset();
            int scrollRange = computeVerticalScrollRange();
            int diffForAutoScroll = 10;
            // Catches up only when more than 10 px short of the bottom. For example, range 1000,
            // extent 600, offset 390 gives 1000 <= 1000, so it scrolls; offset 391 does not.
            if (scrollOffset + scrollExtent + diffForAutoScroll <= scrollRange) {
                triggerAutoScroll();
            }
        }

        // 0: scroll state idle
        if (state != 0) {
            return;
        }

        // Once a fling has settled, the view re-decides whether to keep following based on where
        // the fling stopped.
        if (mIsFling) {
            mIsFling = false;
            updateAutoScrollMode();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Log.Interpretation.i(TAG, "onTouchEvent() : " + e);

        // A new touch cancels any fling state and blocks auto-scroll until the finger lifts.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mIsFling = false;
            mIsDragging = true;
            mPrevY = e.getY();
        } else if (MotionEvent.ACTION_UP == e.getAction()
                || MotionEvent.ACTION_CANCEL == e.getAction()) {
            mIsDragging = false;
            // After the finger lifts, whether to follow depends on where the user left the list.
            updateAutoScrollMode();
        } else if (MotionEvent.ACTION_MOVE == e.getAction()) {
            // Any vertical movement away from the down point rechecks the top area.
            if (Float.compare(e.getY() - mPrevY, 0) != 0) {
                triggerUpdateTopAreaVisibility();
            }
        }

        return super.onTouchEvent(e);
    }

    public void restore(final Pair<String, List<TranslationTextSet>> resultSet) {
        Log.Interpretation.i(TAG, "restore()");
        mAdapter.restore(resultSet);
    }

    public void restoreItemPosition() {
        if (mLastVisibleItemPosition == -1) {
            return;
        }

        scrollToPosition(mLastVisibleItemPosition);
        mLastVisibleItemPosition = -1;
    }

    public void setActionTopArea(Consumer<Boolean> action) {
        mActionTopArea = action;
    }

    public void setLastVisibleItemPosition() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // An already saved position is kept until restoreItemPosition consumes it, so repeated
        // calls do not overwrite it.
        if (mLastVisibleItemPosition != -1) {
            return;
        }

        // The last completely visible row, found from the end; -1 when there is none.
        mLastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
    }

    public void setResultSet(final Pair<Object, Object> resultSet) {
        mAdapter.setResult(resultSet);
    }

    public void start() {
        Log.Interpretation.i(TAG, "start()");
        mAdapter.clear();
        mAdapter.start();
        // The top area collapses and following is turned on before the first auto-scroll check, so
        // that check can act right away.
        updateTopAreaVisibility(false);
        mIsAutoScrollMode = true;
        triggerAutoScroll();
    }
}
