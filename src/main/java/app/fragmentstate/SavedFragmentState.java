package app.fragmentstate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Concrete state for a saved fragment; adds nothing to Violation.
 */
public final class SavedFragmentState extends Violation {
    public SavedFragmentState(Fragment fragment, String detail) {
        super(fragment, detail);
    }
}
