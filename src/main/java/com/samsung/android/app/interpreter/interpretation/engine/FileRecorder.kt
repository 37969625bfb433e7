/*
 * Contract for starting and stopping a recording, with its state and saved paths as streams.
 */
package com.samsung.android.app.interpreter.interpretation.engine

import io.reactivex.rxjava3.core.Observable

interface FileRecorder {
    fun getFilePath(): Observable<String>
    fun isRecording(): Observable<Boolean>
    fun start()
    fun stop(isEmpty: Boolean)
}
