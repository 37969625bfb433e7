/*
 * Saves debug TTS clips as .wav files in a per-session folder under the app's external cache,
 * running each step on an IO coroutine gated by a debug preference. createTtsFolder first removes
 * leftover empty folders, then makes a timestamp-named folder and records its name in folderName.
 * saveTtsFile writes each clip into that folder, so it depends on folder creation having run, and
 * it stops early when the named folder does not exist.
 */
package com.samsung.android.app.interpreter.common.debug

import android.content.Context
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.time.LocalDateTime

class DebugTtsHandler(private val context: Context) {

    private val rootDirectory = File(context.externalCacheDir, "listening_mode_tts")

    /**
     * Shared state: set by runCreateTtsFolder and read by writeTtsFile, each running on its own
     * coroutine.
     */
    private var folderName = ""

    // Runs the block on the IO dispatcher, gated by the debug preference for saving listening mode TTS.
    private fun run(block: () -> Unit): Job {
        // Each call builds a fresh scope, so the returned Job is the only handle for awaiting or
        // cancelling the work.
        return CoroutineScope(Dispatchers.IO).launch {
            with(Extensions) {
                DebugPreference.needSaveListeningModeTts(context).invoke(block)
            }
        }
    }

    // The block is DebugTtsSupplier kind 0, which runs runCreateTtsFolder.
    fun createTtsFolder(): Job = run { DebugTtsSupplier(this, 0).invoke() }

    fun saveTtsFile(ttsFileGenerator: (String, File) -> Unit): Job = run { writeTtsFile(ttsFileGenerator) }

    /** saveTtsFile's block; DebugDelegateSupplier calls it too. */
    fun writeTtsFile(ttsFileGenerator: (String, File) -> Unit) {
        val folder = File(rootDirectory, folderName)
        if (!folder.exists()) {
            Log.Common.i(TAG, "saveTtsFile() not exist!!")
            return
        }

        val fileName = System.currentTimeMillis().toString()
        val ttsFile = File(folder, "$fileName.wav")
        // createNewFile returns false if the file already exists, as with two clips in the same
        // millisecond, and an I/O exception becomes null; in either case no audio is written.
        val created = runCatching {
            ttsFile.createNewFile()
        }.getOrNull()

        if (created == true) {
            ttsFileGenerator.invoke(fileName, ttsFile)
        }
    }

    companion object {
        private const val TAG = "DebugTtsHandler"

        /**
         * The filter AudioFileFilter applies: File.list() is null for plain files and on I/O
         * errors, so those entries are taken along with empty folders.
         */
        @JvmStatic
        fun isEmptyFolder(dir: File, name: String): Boolean {
            val files = File(dir, name).list()
            return files == null || files.isEmpty()
        }

        @JvmStatic
        fun runDeleteEmptyFolders(handler: DebugTtsHandler) {
            Log.Common.i(TAG, "deleteEmptyFolders()")

            val parentDirectory = File(handler.context.externalCacheDir, "listening_mode_tts")
            if (!parentDirectory.exists()) return

            // listFiles returns null when the parent can't be read, which skips the loop; a failed
            // delete() is ignored.
            parentDirectory.listFiles(AudioFileFilter())?.forEach { folder ->
                Log.Common.i(TAG, "delete an empty directory [${folder.name}]")
                folder.delete()
            }
        }

        @JvmStatic
        fun runCreateTtsFolder(handler: DebugTtsHandler) {
            // The cleanup runs on this thread and finishes before the steps below.
            runDeleteEmptyFolders(handler)

            // mkdir makes only one level, so the root must exist before the session folder is
            // made.
            if (!handler.rootDirectory.exists()) {
                handler.rootDirectory.mkdir()
            }

            val currentMillis = LocalDateTime.now().toString()
            handler.folderName = currentMillis

            val folder = File(handler.rootDirectory, handler.folderName)
            // mkdir signals failure by returning false, so only a thrown exception, such as
            // SecurityException, reaches onFailure and clears folderName.
            runCatching {
                if (!folder.exists()) {
                    folder.mkdir()
                }
            }.onFailure {
                Log.Common.i(TAG, "onFailure on creating a new directory")
                handler.folderName = ""
            }.onSuccess {
                Log.Common.i(TAG, "onSuccess on creating a new directory ${handler.folderName}")
            }
        }
    }
}
