package app.fragmentstate;

import androidx.fragment.app.D_2;

/**
 * Concrete restored state; all behavior comes from FragmentStateBase.
 */
public final class RestoredFragmentState extends FragmentStateBase {
    public RestoredFragmentState(D_2 fragment, String detail) {
        super(fragment, detail);
    }
}
