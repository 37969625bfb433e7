package com.samsung.android.app.interpreter.interpretation.view.listening

import rx.disposables.Disposable

// Disposes the given disposable whenever it is invoked, whatever the cause.
internal class ErrorDisposer(private val disposable: Disposable) : (Throwable?) -> Unit {
    /**
     * The throwable, even null, is ignored; only dispose is called.
     */
    override fun invoke(t: Throwable?) = disposable.dispose()
}
