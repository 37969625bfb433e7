package app.fragmentstate;

import androidx.fragment.app.D_2;

/**
 * Concrete pending state; all behavior comes from FragmentStateBase.
 */
public final class PendingFragmentState extends FragmentStateBase {
    public PendingFragmentState(D_2 fragment, String detail) {
        super(fragment, detail);
    }
}
