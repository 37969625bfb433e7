/*
 * Supplies the stored fragment as the result of a zero-argument function each time it is called.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.fragment.app.Fragment

class FaceToFaceFragmentSpecialViewModelsDefault1(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
