package app.result.dispatch;

import app.speech3.TextAssistType;

import java.util.function.Predicate;

/**
 * Predicate over TextAssistType constants, picked by kind. Kind 0 (the only one used) matches the
 * constant whose ordinal equals the target InteractionType's, so both enums must list their
 * constants in the same order.
 */
public final class TypeMatcher implements Predicate {
    public final int kind;
    public final Object target;

    public TypeMatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        return ((TextAssistType) object).ordinal() == ((InteractionType) this.target).ordinal();
    }
}
