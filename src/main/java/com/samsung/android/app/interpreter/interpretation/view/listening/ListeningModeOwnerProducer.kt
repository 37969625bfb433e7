/*
 * Supplies the given fragment itself as the owner, the same instance on every call.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.fragment.app.Fragment

class ListeningModeOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
