package app.fragmentstate;

import androidx.fragment.app.D_2;

/**
 * Shared parent for the restored and pending fragment states.
 */
public abstract class FragmentStateBase extends FragmentState {
    public FragmentStateBase(D_2 fragment, String detail) {
        super(fragment, detail);
    }
}
