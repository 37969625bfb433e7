package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.functions.UnaryFunction;

import kotlin.Unit;

/**
 * The wave colour (a packed Color) and both animated states are captured at construction and
 * reused on every draw call.
 */
public final class MicButtonContentFunction implements UnaryFunction {
    public final State<Float> first;
    public final long index;
    public final State<Float> second;

    /**
     * first is the wave radius and second its alpha.
     */
    public MicButtonContentFunction(long index, State<Float> first, State<Float> second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope) {
        State<Float> second = this.second;
        MicButtonContainerKt.drawBehindWave(this.index, this.first, second, (DrawScope) scope);
        return Unit.INSTANCE;
    }
}
