package app.defaults;

import budget.Budget;

public abstract class DefaultSettings {
    public static final Settings DEFAULT;

    static {
        // One Budget instance fills all four slots, so they share the same object.
        Budget budget = new Budget(50);
        DEFAULT = new Settings(budget, budget, budget, budget, false);
    }
}
