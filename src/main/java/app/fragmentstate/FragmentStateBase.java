/*
 * Abstract strict-mode Violation subtype that passes a fragment and a detail message to Violation
 * and adds nothing.
 */
package app.fragmentstate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentStateBase extends Violation {
    public FragmentStateBase(Fragment fragment, String detail) {
        super(fragment, detail);
    }
}
