package app.fragmentstate;

import androidx.fragment.app.Fragment;

/**
 * Final Violation subtype through FragmentStateBase that passes fragment and detail unchanged.
 */
public final class PendingFragmentState extends FragmentStateBase {
    public PendingFragmentState(Fragment fragment, String detail) {
        super(fragment, detail);
    }
}
