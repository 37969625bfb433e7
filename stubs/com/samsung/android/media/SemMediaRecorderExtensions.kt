// Stand-in for Samsung's MediaRecorder extensions (semSetAuthor, semSetRecordingMode), which only
// Samsung's framework has. Off a Samsung device the recorder has no such parameters, so the values
// are only kept on the recorder's side table and nothing else changes.
@file:JvmName("SemMediaRecorderExtensions")

package com.samsung.android.media

import android.media.MediaRecorder
import java.util.WeakHashMap

private val authors = WeakHashMap<MediaRecorder, Int>()
private val recordingModes = WeakHashMap<MediaRecorder, Int>()

/** Records which component authored the recording (Samsung: 1 = app). */
fun MediaRecorder.semSetAuthor(author: Int) {
    synchronized(authors) { authors[this] = author }
}

/** Selects a Samsung recording mode (e.g. 150 for the interpreter's listening mode). */
fun MediaRecorder.semSetRecordingMode(mode: Int) {
    synchronized(recordingModes) { recordingModes[this] = mode }
}
