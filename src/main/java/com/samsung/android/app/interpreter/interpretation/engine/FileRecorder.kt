package com.samsung.android.app.interpreter.interpretation.engine

import P6.Stream

/**
 * Audio recorder; stop's isEmpty flag tells whether the recording is to be discarded.
 */
interface FileRecorder {
    fun getFilePath(): Stream<String>
    fun isRecording(): Stream<Boolean>
    fun start()
    fun stop(isEmpty: Boolean)
}
