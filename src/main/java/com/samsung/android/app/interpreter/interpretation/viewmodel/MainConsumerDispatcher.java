/*
 * Bridges a UnaryFunction into an RxJava Consumer: each accepted value goes unchanged to the
 * captured function, and the function's return value is dropped because accept returns nothing.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import app.functions.UnaryFunction;

// Dispatches to one of several lambda bodies, selected by kind.
public final class MainConsumerDispatcher implements Consumer {
    public final UnaryFunction action;
    public final int kind;

    public MainConsumerDispatcher(UnaryFunction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // All fifteen branches, cases 0 through 13 plus the default, make the identical call. So
        // kind only tells instances apart, and any int behaves the same, even one outside 0 to 13.
        // The value is neither cast nor checked here, so its type must suit the captured function.
        switch (kind) {
            case 0:
                action.invoke(value);
                break;
            case 1:
                action.invoke(value);
                break;
            case 2:
                action.invoke(value);
                break;
            case 3:
                action.invoke(value);
                break;
            case 4:
                action.invoke(value);
                break;
            case 5:
                action.invoke(value);
                break;
            case 6:
                action.invoke(value);
                break;
            case 7:
                action.invoke(value);
                break;
            case 8:
                action.invoke(value);
                break;
            case 9:
                action.invoke(value);
                break;
            case 10:
                action.invoke(value);
                break;
            case 11:
                action.invoke(value);
                break;
            case 12:
                action.invoke(value);
                break;
            case 13:
                action.invoke(value);
                break;
            default:
                action.invoke(value);
                break;
        }
    }
}
