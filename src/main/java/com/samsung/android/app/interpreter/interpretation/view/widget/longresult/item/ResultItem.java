/*
 * Models one interpreted row: recognised speech text, translated text, a stage state and an ASR
 * line count. The static factories set the text and the state for each stage; the adapter uses
 * INIT and ASR for the in-progress row, RESULT when a translation arrives, and COMPLETE for
 * restored rows.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult.item;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultItemType;

import java.util.Objects;

public class ResultItem extends Item {
    /**
     * The adapter copies this count from the old current row into each new row that replaces it.
     */
    private int mAsrLineCount;
    private State mState;
    /**
     * Both texts start empty so isEmpty, equals and hashCode work before any setter runs.
     */
    private String mAsr = "";
    private String mResult = "";

    public enum State {
        INIT,
        ASR,
        RESULT,
        COMPLETE
    }

    public ResultItem() {
        // A bare item is COMPLETE with no text, so isEmpty is true.
        this.mState = State.COMPLETE;
        this.mAsrLineCount = 0;
    }

    public static ResultItem createAsr(String asr) {
        ResultItem resultItem = new ResultItem();
        resultItem.setAsr(asr);
        resultItem.setState(State.ASR);
        return resultItem;
    }

    public static ResultItem createComplete(String asr, String result) {
        ResultItem resultItem = new ResultItem();
        resultItem.setAsr(asr);
        resultItem.setResult(result);
        resultItem.setState(State.COMPLETE);
        return resultItem;
    }

    public static ResultItem createInit(String asr) {
        ResultItem resultItem = new ResultItem();
        resultItem.setAsr(asr);
        resultItem.setState(State.INIT);
        return resultItem;
    }

    public static ResultItem createResult(String asr, String result) {
        ResultItem resultItem = new ResultItem();
        resultItem.setAsr(asr);
        resultItem.setResult(result);
        resultItem.setState(State.RESULT);
        return resultItem;
    }

    public boolean isEmpty() {
        // For example, createAsr("") is empty, while createInit("hi") is not.
        return getAsr().isEmpty() && getResult().isEmpty();
    }

    public String getAsr() {
        return this.mAsr;
    }

    public void setAsr(String asr) {
        this.mAsr = asr;
    }

    public String getResult() {
        return this.mResult;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    public State getState() {
        return this.mState;
    }

    public void setState(State state) {
        this.mState = state;
    }

    public int getAsrLineCount() {
        return this.mAsrLineCount;
    }

    public void setAsrLineCount(int asrLineCount) {
        this.mAsrLineCount = asrLineCount;
    }

    @Override
    public LongResultItemType getItemType() {
        return LongResultItemType.RESULT;
    }

    @Override
    public <I extends Item> boolean contentEquals(I other) {
        // Only the text counts: an INIT row and an ASR row holding "hi" have equal content, and a
        // change of state or line count alone does not trigger a rebind.
        if (!super.contentEquals(other)) {
            return false;
        }
        ResultItem resultItem = (ResultItem) other;
        return getAsr().equals(resultItem.getAsr()) &&
                getResult().equals(resultItem.getResult());
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ResultItem resultItem = (ResultItem) obj;
        return getAsr().equals(resultItem.getAsr()) &&
                getResult().equals(resultItem.getResult());
    }

    @Override
    public int hashCode() {
        // The hash uses the same text fields as equals, plus the type.
        return Objects.hash(getAsr(), getResult(), getItemType());
    }
}
