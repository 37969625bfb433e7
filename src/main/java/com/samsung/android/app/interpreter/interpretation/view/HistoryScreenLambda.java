package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

/**
 * Captures all fifteen values and forwards them unchanged, in declared order, to
 * HistoryViewKt.showListeningTextBox.
 */
public final class HistoryScreenLambda implements y7.n_2 {
    public final boolean swipingDirection;
    public final String swipeableState;
    public final String changedThreshold;
    public final long animationAnchors;
    public final String dampingRatio;
    public final S0.j_2 actualPosition;
    public final boolean startImmediately;
    public final y7.a_2 isShowingHistory;
    public final y7.k s;
    /**
     * This field is unrelated to the invoke parameter of the same name. invoke passes this.index,
     * the captured y7.a_2.
     */
    public final y7.a_2 index;
    public final y7.a_2 showRelatedQuestions;
    public final U.a1_2 relatedQuestions;
    public final boolean speakerManager;
    public final int languageCode;
    public final int state;

    public HistoryScreenLambda(boolean swipingDirection, String swipeableState, String changedThreshold, long animationAnchors, String dampingRatio, S0.j_2 actualPosition, boolean startImmediately, y7.a_2 isShowingHistory, y7.k s, y7.a_2 index, y7.a_2 showRelatedQuestions, U.a1_2 relatedQuestions, boolean speakerManager, int languageCode, int state) {
        this.swipingDirection = swipingDirection;
        this.swipeableState = swipeableState;
        this.changedThreshold = changedThreshold;
        this.animationAnchors = animationAnchors;
        this.dampingRatio = dampingRatio;
        this.actualPosition = actualPosition;
        this.startImmediately = startImmediately;
        this.isShowingHistory = isShowingHistory;
        this.s = s;
        this.index = index;
        this.showRelatedQuestions = showRelatedQuestions;
        this.relatedQuestions = relatedQuestions;
        this.speakerManager = speakerManager;
        this.languageCode = languageCode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        o_2 composer2 = (o_2) composer;
        int intValue = ((Integer) index).intValue();
        // Several arguments share the same type (String, y7.a_2 or boolean), so swapping two of
        // them still compiles. Their positions must match the callee's parameter list exactly.
        return HistoryViewKt.showListeningTextBox(this.swipingDirection, this.swipeableState, this.changedThreshold, this.animationAnchors, this.dampingRatio, this.actualPosition, this.startImmediately, this.isShowingHistory, this.s, this.index, this.showRelatedQuestions, this.relatedQuestions, this.speakerManager, this.languageCode, this.state, composer2, intValue);
    }
}
