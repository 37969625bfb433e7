/*
 * Holds every argument of one HistoryViewKt.ListeningTextBox call so that Compose can re-run it
 * with the same values when its scope restarts. invoke takes the Composer from its first argument
 * and requires the second to be a non-null Integer. It passes the fields through unchanged except
 * for the two flag words.
 */
package com.samsung.android.app.interpreter.interpretation.view;


public final class HistoryScreenLambda implements app.functions.BinaryFunction {
    /**
     * Each field is the argument at the same position of the ListeningTextBox call in invoke, and
     * the constructor takes them in that same order.
     */
    public final boolean swipingDirection;
    public final String swipeableState;
    public final String changedThreshold;
    /**
     * The only long value; it is the fourth argument.
     */
    public final long animationAnchors;
    public final String dampingRatio;
    /**
     * A FontFamily, passed sixth.
     */
    public final androidx.compose.ui.text.font.FontFamily actualPosition;
    public final boolean startImmediately;
    public final kotlin.jvm.functions.Function0 isShowingHistory;
    public final kotlin.jvm.functions.Function1 s;
    /**
     * This field is unrelated to the invoke parameter of the same name. invoke passes this.index,
     * the captured kotlin.jvm.functions.Function0.
     */
    public final kotlin.jvm.functions.Function0 index;
    public final kotlin.jvm.functions.Function0 showRelatedQuestions;
    public final androidx.compose.runtime.State relatedQuestions;
    public final boolean speakerManager;
    /**
     * Only this flag word gets bit 0 set before updateChangedFlags.
     */
    public final int languageCode;
    /**
     * Passed through updateChangedFlags with no bit added.
     */
    public final int state;

    /**
     * Values are stored as given, so the State and function objects stay shared with the caller
     * and nothing is checked for null.
     */
    public HistoryScreenLambda(boolean swipingDirection, String swipeableState, String changedThreshold, long animationAnchors, String dampingRatio, androidx.compose.ui.text.font.FontFamily actualPosition, boolean startImmediately, kotlin.jvm.functions.Function0 isShowingHistory, kotlin.jvm.functions.Function1 s, kotlin.jvm.functions.Function0 index, kotlin.jvm.functions.Function0 showRelatedQuestions, androidx.compose.runtime.State relatedQuestions, boolean speakerManager, int languageCode, int state) {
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
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) index).intValue();
        // ListeningTextBox's restart: languageCode and state hold its $changed and $changed1.
        // Several arguments share the same type (String, Function0 or boolean), so swapping two of
        // them still compiles. Their positions must match the callee's parameter list exactly.
        HistoryViewKt.ListeningTextBox(this.swipingDirection, this.swipeableState, this.changedThreshold, this.animationAnchors, this.dampingRatio, this.actualPosition, this.startImmediately, this.isShowingHistory, this.s, this.index, this.showRelatedQuestions, this.relatedQuestions, this.speakerManager, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.languageCode | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.state));
        // Returns kotlin.Unit.INSTANCE, the value a Kotlin function returning Unit yields.
        return kotlin.Unit.INSTANCE;
    }
}
