/*
 * Single callback type that forwards a value to one of three handlers on
 * InterpretationManagerImpl, chosen by the callbackType fixed at construction, and always returns
 * Unit.
 */
package interpreter;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManagerImpl;

import app.functions.UnaryFunction;

public final class InterpretationDispatcher implements UnaryFunction {
    /**
     * 0 selects the result handler and 1 the ASR update handler; any other value, such as 2 or -1,
     * selects the state handler.
     */
    public final int callbackType;
    public final com.samsung.android.app.interpreter.interpretation.model.InterpretationManagerImpl manager;

    public InterpretationDispatcher(com.samsung.android.app.interpreter.interpretation.model.InterpretationManagerImpl interpretationManagerImpl, int i) {
        this.callbackType = i;
        this.manager = interpretationManagerImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to match the handler, so a value of the wrong type raises
        // ClassCastException, for example an InterpretState passed with type 0.
        switch (this.callbackType) {
            case 0:
                this.manager.handleResult((String) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.manager.handleAsrUpdate((String) obj);
                return kotlin.Unit.INSTANCE;
            default:
                this.manager.handleStateUpdate((InterpretState) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
