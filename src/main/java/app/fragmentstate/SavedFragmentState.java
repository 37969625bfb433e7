package app.fragmentstate;

import androidx.fragment.app.D_2;

/**
 * Concrete state for a saved fragment; adds nothing to FragmentState.
 */
public final class SavedFragmentState extends FragmentState {
    public SavedFragmentState(D_2 fragment, String detail) {
        super(fragment, detail);
    }
}
