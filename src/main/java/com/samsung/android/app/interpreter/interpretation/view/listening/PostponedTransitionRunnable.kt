/*
 * Wraps starting the fragment's postponed enter transition in a Runnable so it can be posted.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import android.view.View

class PostponedTransitionRunnable(private val view: View, private val fragment: ListeningModeFragment) : Runnable {
    override fun run() = fragment.startPostponedEnterTransition()
}
