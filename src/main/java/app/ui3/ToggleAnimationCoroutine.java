/*
 * A three-argument coroutine body. On invoke, it makes a fresh copy with the same owner and the
 * caller's continuation and runs that copy at once. Running passes owner.resolveValue() to
 * owner.updateValue() and returns q_2.a. Both labels do the same work and differ only in the input
 * type they cast to.
 */
package app.ui3;

import k7.q_2;

import kotlin.coroutines.Continuation;

import q7.i_2;

import app.functions.o_2;

public final class ToggleAnimationCoroutine extends i_2 implements o_2 {
    /**
     * The same owner is handed to every copy that invoke creates.
     */
    public final DeviceSupplier owner;
    // 0: invoked with a packed offset, otherwise with a float value
    public final int label;

    /**
     * The 3 passed up matches the three parameters of invoke.
     */
    public ToggleAnimationCoroutine(DeviceSupplier owner, Continuation continuation, int label) {
        super(3, continuation);
        this.label = label;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object input, Object continuation) {
        int index = this.label;
        switch (index) {
            case 0: {
                // input must be an m0.c_2 here, or a Number in the default branch, or the cast
                // throws ClassCastException.
                m0.c_2 c = ((m0.c_2) input);
                long value = c.a;
                // The copy keeps label 0, while the default branch always builds label 1, so any
                // nonzero label becomes 1 in the copy.
                ToggleAnimationCoroutine coroutine = new ToggleAnimationCoroutine(this.owner, (Continuation) continuation, 0);
                q_2 unit = q_2.a;
                // Runs the copy's body synchronously, ignores its return value and returns q_2.a
                // instead.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                float unused = ((Number) input).floatValue();
                ToggleAnimationCoroutine coroutine = new ToggleAnimationCoroutine(this.owner, (Continuation) continuation, 1);
                q_2 unit = q_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Object result;
        p7.a_2 coroutineSuspended = p7.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                e3.b_2.y(input);
                DeviceSupplier owner = this.owner;
                // resolveValue is evaluated first and its result handed to updateValue.
                owner.updateValue(owner.resolveValue());
                result = q_2.a;
                return result;
            default:
                e3.b_2.y(input);
                ToggleAnimationCoroutine self = this;
                self.owner.updateValue(self.owner.resolveValue());
                result = q_2.a;
                return result;
        }
    }
}
