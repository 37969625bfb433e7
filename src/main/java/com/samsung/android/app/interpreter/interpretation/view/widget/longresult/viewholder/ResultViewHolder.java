/*
 * Shows an item's ASR text and result text in two TextViews and animates their growth as the item
 * moves through its states. setItem dispatches on the state: INIT resets everything and continues
 * as ASR, and ASR grows the input view. RESULT starts the margin, result and input-height
 * animations, while COMPLETE sets final sizes with no animation. Target heights come from a
 * DynamicLayout that copies each TextView's text settings, and ValueAnimators apply them through
 * ViewHolderUpdateListener and ResultUpdateListener. Every height or margin step runs the shared
 * scroll callback so whoever set it can react to the size change.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.DynamicLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.utils.Extensions;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.util.UiUtils;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item.ResultItem;

public class ResultViewHolder<I extends ResultItem> extends ViewHolder<I> {

    /**
     * mInputView displays item.getAsr() and mOutputView item.getResult(); both need
     * MarginLayoutParams, since updateHeight and updateBottomMargin cast to that type.
     */
    private final TextView mInputView;
    private final TextView mOutputView;

    /**
     * Swaps in a no-op so animation callbacks still running after detach no longer invoke the old
     * scroll callback.
     */
    public void onDetached() {
        setScrollTrigger(() -> { });
    }

    /**
     * The hash code keeps log lines of separate holders apart.
     */
    private final String mTag = "ResultViewHolder@" + hashCode();
    /**
     * Pixel margins converted from 6dp and 20dp; the views reach them at the end of the margin
     * animation or directly in the COMPLETE state.
     */
    private final int mTargetInnerMargin;
    private final int mTargetBottomMargin;
    /**
     * Starts as a no-op so triggerScroll can run before setScrollTrigger is called.
     */
    private Runnable mScrollTrigger = () -> { };
    /**
     * A null animator field means no animation of that kind is tracked; end listeners reset the
     * margin and result fields, and the ASR field when it was started from onAsrCase.
     */
    private ValueAnimator mMarginAnimator = null;
    private ValueAnimator mAsrAnimator = null;
    private ValueAnimator mResultAnimator = null;

    public ResultViewHolder(View itemView) {
        super(itemView);

        mTargetInnerMargin = (int) UiUtils.convertDpToPx(itemView.getContext(), 6.0F);
        mTargetBottomMargin = (int) UiUtils.convertDpToPx(itemView.getContext(), 20.0F);
        mInputView = itemView.findViewById(R.id.result_set_input);
        mOutputView = itemView.findViewById(R.id.result_set_output);
    }

    /**
     * Setting the params back requests a new layout, which changing the height field alone would
     * not do.
     */
    public void updateHeight(View view, int height) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private void updateBottomMargin(TextView view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }

    public void setScrollTrigger(Runnable callback) {
        mScrollTrigger = callback;
    }

    public void triggerScroll() {
        mScrollTrigger.run();
    }

    /**
     * A running result animation hands over its current height, so the output grows on without
     * jumping back; e.g. cancelled at 120px, the next runs from 120 to the new layout height.
     * cancel() also runs the old end listeners, which mark the old item COMPLETE, set the view to
     * WRAP_CONTENT and null this field before it is reassigned.
     */
    private void triggerResultAnimation(ResultItem item) {
        final int outputCurrentHeight;
        final ResultItem i = item;
        if (mResultAnimator != null) {
            outputCurrentHeight = (int) mResultAnimator.getAnimatedValue();
            mResultAnimator.cancel();
        } else {
            outputCurrentHeight = 0;
        }
        DynamicLayout outputLayout = createLayout(mOutputView, itemView.getMeasuredWidth(),
                item.getResult());
        mResultAnimator = createResultAnimator(mOutputView, outputLayout, outputCurrentHeight);
        mResultAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Marking the item COMPLETE makes any later setItem for it take the onCompleteCase
                // path.
                i.setState(ResultItem.State.COMPLETE);
                mResultAnimator = null;
            }
        });
        mResultAnimator.start();
        mOutputView.setText(item.getResult());
    }

    /**
     * Animates the view's height from startHeight to the layout's full height, applying each value
     * through ViewHolderUpdateListener; at the end the height returns to WRAP_CONTENT so the view
     * sizes to its text again.
     */
    private ValueAnimator createResultAnimator(final TextView view, DynamicLayout layout,
            final int startHeight) {
        Log.Interpretation.i(mTag,
                "createResultAnimator() : " + Extensions.maskString(layout.getText().toString()));
        triggerScroll();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight,
                layout.getHeight());
        animator.setDuration(getTextAnimationDuration(layout.getLineCount()));
        Log.Interpretation.i(mTag, "duration - " + animator.getDuration());
        Log.Interpretation.i(mTag, "height - " + view.getMeasuredHeight() + " | " + layout.getHeight());

        animator.addUpdateListener(
                new ViewHolderUpdateListener(ViewHolderUpdateListener.RESULT_ANIMATION, this,
                        view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.Interpretation.i(mTag, "createResultAnimator() - onAnimationEnd()");
                super.onAnimationEnd(animation);
                updateHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
                triggerScroll();
            }
        });
        return animator;
    }

    /**
     * Starts from 0 when the view is still empty, otherwise from its current measured height, so
     * it must run before the new text is set.
     */
    private ValueAnimator createAsrAnimator(final TextView view, DynamicLayout layout) {
        Log.Interpretation.i(mTag,
                "createAsrAnimator() : " + Extensions.maskString(layout.getText().toString()));
        triggerScroll();
        ValueAnimator animator = ValueAnimator.ofInt(
                view.getText().length() == 0 ? 0 : view.getMeasuredHeight(), layout.getHeight());
        animator.setDuration(getTextAnimationDuration(layout.getLineCount()));
        Log.Interpretation.i(mTag, "createAsrAnimator() : duration - " + animator.getDuration());
        Log.Interpretation.i(mTag, "createAsrAnimator() : line - " + view.getLineCount() + " | " + layout.getLineCount());
        Log.Interpretation.i(mTag, "createAsrAnimator() : height - " + view.getMeasuredHeight() + " | " + layout.getHeight());

        animator.addUpdateListener(
                new ViewHolderUpdateListener(ViewHolderUpdateListener.ASR_ANIMATION, this, view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.Interpretation.i(mTag, "createAsrAnimator() : onAnimationEnd()");
                super.onAnimationEnd(animation);
                updateHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
                triggerScroll();
            }
        });
        return animator;
    }

    private long getTextAnimationDuration(int lineCount) {
        return 175L + Math.abs(25L * (long) lineCount);
    }

    /**
     * Per-frame callbacks from ViewHolderUpdateListener: each applies the animated int as the
     * view's height and then runs the scroll callback.
     */
    void onAsrAnimationUpdate(final TextView view, ValueAnimator animation) {
        int calculatedHeight = (int) animation.getAnimatedValue();
        updateHeight(view, calculatedHeight);
        triggerScroll();
    }

    void onResultAnimationUpdate(final TextView view, ValueAnimator animation) {
        int calculatedHeight = (int) animation.getAnimatedValue();
        updateHeight(view, calculatedHeight);
        triggerScroll();
    }

    /**
     * Clears the text and collapses height and bottom margin to zero, the starting point for later
     * animations.
     */
    private void resetTextView(TextView view) {
        view.setText("");
        updateHeight(view, 0);
        updateBottomMargin(view, 0);
    }

    /**
     * The ratio runs from 0 to 1 over the margin animation; at 0.5 each view gets half its target
     * margin, truncated to whole pixels.
     */
    void onResultMarginUpdate(ValueAnimator animation) {
        float ratio = (float) animation.getAnimatedValue();
        updateBottomMargin(mOutputView, (int) (mTargetBottomMargin * ratio));
        updateBottomMargin(mInputView, (int) (mTargetInnerMargin * ratio));
        triggerScroll();
    }

    /**
     * Drives the input view's height during the re-measure animation that onResultCase starts.
     */
    void onResultHeightUpdate(ValueAnimator animation) {
        int calculatedHeight = (int) animation.getAnimatedValue();
        updateHeight(mInputView, calculatedHeight);
        triggerScroll();
    }

    @SuppressWarnings("unchecked")
    public void retrySetItem(ResultItem item) {
        setItem((I) item);
    }

    @Override
    public void setItem(I item) {
        // COMPLETE is handled before the width check because it needs no measurement: it only sets
        // text, WRAP_CONTENT heights and full margins.
        if (ResultItem.State.COMPLETE.equals(item.getState())) {
            onCompleteCase(item);
            return;
        }

        Log.Interpretation.i(mTag, "setItem() : asrLen "
                + Extensions.maskString(item.getAsr())
                + " | resultLen "
                + Extensions.maskString(item.getResult())
                + " | asrLines "
                + item.getAsrLineCount());

        // Not laid out yet: measure and retry once the view has been posted
        if (itemView.getMeasuredWidth() == 0) {
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            itemView.post(() -> retrySetItem(item));
            return;
        }

        // RESULT returns here; INIT resets and then falls through to the ASR path, as does any
        // other state.
        if (ResultItem.State.RESULT.equals(item.getState())) {
            onResultCase(item);
            return;
        }
        if (ResultItem.State.INIT.equals(item.getState())) {
            onInitCase(item);
        }
        onAsrCase(item);
    }

    private void onAsrCase(ResultItem item) {
        Log.Interpretation.i(mTag, "onAsrCase() : " + item);
        // While only ASR text is shown, the output stays empty and all bottom margins stay at
        // zero.
        mOutputView.setText("");
        updateHeight(mOutputView, 0);
        updateBottomMargin(mInputView, 0);
        updateBottomMargin(mOutputView, 0);

        // Nothing to animate when both the current and the new ASR text are empty.
        if (mInputView.getText().length() == 0 && item.getAsr().isEmpty()) {
            Log.Interpretation.i(mTag, "triggerAsrAnimation() - empty text - skip");
            return;
        }

        DynamicLayout inputLayout = createLayout(mInputView, itemView.getMeasuredWidth(),
                item.getAsr());
        Log.Interpretation.i(mTag,
                "triggerAsrAnimation() - line count : " + inputLayout.getLineCount());

        // The line count is stored on the item so onResultCase can tell whether the ASR text
        // changed height in between.
        item.setAsrLineCount(inputLayout.getLineCount());
        // Same line count means the same height, so only the text is swapped; e.g. 2 lines before
        // and after skips the animation.
        if (mInputView.getText().length() > 0
                && inputLayout.getText().length() > 0
                && mInputView.getLineCount() == inputLayout.getLineCount()) {
            Log.Interpretation.i(mTag, "triggerAsrAnimation() - line count skip");
            mInputView.setText(item.getAsr());
            return;
        }

        // cancel() also runs the old animator's end listeners before the field is replaced.
        if (mAsrAnimator != null) {
            mAsrAnimator.cancel();
        }
        mAsrAnimator = createAsrAnimator(mInputView, inputLayout);
        mAsrAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAsrAnimator = null;
            }
        });
        mAsrAnimator.start();
        // Set after createAsrAnimator, which reads the old text and height to choose its start
        // value.
        mInputView.setText(item.getAsr());
    }

    /**
     * Final layout with no animators, so a holder can be rebound to a finished item without
     * animating again.
     */
    private void onCompleteCase(ResultItem item) {
        mInputView.setText(item.getAsr());
        updateHeight(mInputView, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateBottomMargin(mInputView, mTargetInnerMargin);
        mOutputView.setText(item.getResult());
        updateHeight(mOutputView, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateBottomMargin(mOutputView, mTargetBottomMargin);
    }

    /**
     * cancel() also runs each animator's end listeners, so a cancelled result animation still
     * marks its own item COMPLETE before both views are reset to empty and zero height.
     */
    private void onInitCase(ResultItem item) {
        Log.Interpretation.i(mTag, "onInitCase()");
        if (mResultAnimator != null) {
            mResultAnimator.cancel();
            mResultAnimator = null;
        }
        if (mMarginAnimator != null) {
            mMarginAnimator.cancel();
            mMarginAnimator = null;
        }
        if (mAsrAnimator != null) {
            mAsrAnimator.cancel();
            mAsrAnimator = null;
        }
        resetTextView(mInputView);
        resetTextView(mOutputView);
        // Moving to ASR keeps a later setItem of this item from resetting the views again.
        item.setState(ResultItem.State.ASR);
    }

    private void onResultCase(ResultItem item) {
        Log.Interpretation.i(mTag, "onResultCase() : " + item);
        // Started only when none is tracked, so repeated RESULT updates during its 500ms do not
        // restart it; after it ends the field is null again.
        if (mMarginAnimator == null) {
            Log.Interpretation.i(mTag, "onResultCase() - animate() - margin");
            mMarginAnimator = ValueAnimator.ofFloat(0, 1);
            mMarginAnimator.setDuration(500);
            mMarginAnimator.addUpdateListener(
                    new ResultUpdateListener(this, ResultUpdateListener.RESULT_MARGIN_ANIMATION));
            mMarginAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mMarginAnimator = null;
                    triggerScroll();
                }
            });
            mMarginAnimator.start();
        }

        triggerResultAnimation(item);

        DynamicLayout inputLayout = createLayout(mInputView, itemView.getMeasuredWidth(),
                item.getAsr());
        Log.Interpretation.i(mTag,
                "onResultCase() - asr_lines : " + item.getAsrLineCount() + " | layout_lines "
                        + inputLayout.getLineCount());
        // Compares the line count stored by onAsrCase with the count for the current ASR text; if
        // unchanged the input simply wraps its content.
        if (item.getAsrLineCount() == inputLayout.getLineCount()) {
            updateHeight(mInputView, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Log.Interpretation.i(mTag, "onResultCase() - line height  : "
                    + item.getAsrLineCount() * mInputView.getLineHeight()
                    + " | "
                    + inputLayout.getHeight());
            Log.Interpretation.i(mTag, "onResultCase() - asr animation start");
            // The start height is estimated as stored lines times line height, or taken from a
            // running ASR animation; e.g. 2 stored lines at 40px with a new 3-line layout animates
            // from 80px to the layout height over 200ms, the duration counting only the one
            // changed line.
            int calculatedInputHeight = item.getAsrLineCount() * mInputView.getLineHeight();
            if (mAsrAnimator != null) {
                calculatedInputHeight = (int) mAsrAnimator.getAnimatedValue();
                mAsrAnimator.cancel();
            }

            mAsrAnimator = ValueAnimator.ofInt(calculatedInputHeight, inputLayout.getHeight());
            mAsrAnimator.setDuration(getTextAnimationDuration(
                    Math.abs(item.getAsrLineCount() - inputLayout.getLineCount())));
            mAsrAnimator.addUpdateListener(
                    new ResultUpdateListener(this, ResultUpdateListener.RESULT_HEIGHT_ANIMATION));
            mAsrAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Log.Interpretation.i(mTag, "onResultCase() - asr animation end");
                }
            });
            mAsrAnimator.start();
        }
        mInputView.setText(item.getAsr());
    }

    /**
     * Builds a layout with the TextView's paint, line spacing, fallback spacing and font padding,
     * so its height and line count match what the view would show at that width; callers pass the
     * item view's measured width.
     */
    public DynamicLayout createLayout(TextView textView, int widthInPixels, String contents) {
        return DynamicLayout.Builder
                .obtain(contents, textView.getPaint(), widthInPixels)
                .setUseLineSpacingFromFallbacks(textView.isFallbackLineSpacing())
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
    }

}
