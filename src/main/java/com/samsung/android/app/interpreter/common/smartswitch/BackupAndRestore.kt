/*
 * Handles broadcast requests to back up or restore the interpreter's settings and listening
 * history, and broadcasts a result back. onReceive reads the request extras and launches backup or
 * restore on a coroutine scope bound to ioContext. Backup writes the settings entries and the
 * history sessions and sentences as JSON to a temporary file inside a cache subdirectory. It
 * passes each through EncryptDecrypt into its own named file, then copies the directory to the
 * first destination URI from FileShareHelper. Restore receives files into the same subdirectory,
 * decrypts, parses and applies each, then deletes the directory, while the backupCanceled flag can
 * suppress the result broadcast.
 */
package com.samsung.android.app.interpreter.common.smartswitch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.HistoryRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.smartswitch.vo.BackupData
import com.samsung.android.app.interpreter.common.smartswitch.vo.BackupItem
import com.samsung.android.app.interpreter.common.smartswitch.vo.HistoryBackupData
import fileshare.FileShareHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileReader
import java.io.FileWriter

/**
 * BackupAndRestore class
 *
 * class to manage backup and restore interpreter's settings
 *
 */
class BackupAndRestore(
    private val ioContext: CoroutineDispatcher = Dispatchers.IO
): BroadcastReceiver() {
    /**
     * Set by a cancel request and cleared at the start of every onReceive; only sendResultResponse
     * reads it, so it decides whether a result is broadcast but does not stop a coroutine that was
     * already launched.
     */
    private var backupCanceled = false
    private val repository: HistoryRepository = Repository.history
    /**
     * The scope has no parent job and lives as long as this receiver instance, so launched jobs
     * keep running after onReceive returns.
     */
    private val scope = CoroutineScope(ioContext)

    /**
     * Do backup operation
     */
    private suspend fun backup(
        context: Context, source: String?, sessionKey: String?, securityLevel: Int,
        sessionTime: String?, intent: Intent, fileShareHelper: FileShareHelper
    ) {
        var errorCode = 0
        // Backup stages its files in the same cache subdirectory that restore uses; leftovers are
        // deleted first, and failures to delete or create it are only logged, so the run
        // continues.
        val backupDir = File(context.cacheDir, RESTORE_DIR_NAME)
        if (backupDir.exists() && !backupDir.deleteRecursively()) {
            Log.Common.e(TAG, "backup - backupDir preparing failed.")
        }
        if (!backupDir.mkdir()) {
            Log.Common.e(TAG, "backup - making backupDir failed.")
        }
        // doBackup gives 0 when at least one part was written; only then is the directory copied
        // out, otherwise errorCode 1 goes straight into the response.
        errorCode = doBackup(backupDir, sessionKey, securityLevel)
        if (errorCode == 0) {
            try {
                val dstPaths: List<Uri> =
                    fileShareHelper.getDestinationUris(intent)
                // Only the first destination URI is used; an empty list is turned into an
                // exception so it lands in the same catch as a failed copy and reports errorCode
                // 6.
                if (dstPaths.isEmpty()) {
                    throw IllegalArgumentException("copy can not find dstUri")
                }
                fileShareHelper.copyTo(backupDir, dstPaths[0])
                // The staging directory is deleted here only after a successful copy; otherwise
                // the next backup or restore clears it before starting.
                if (!backupDir.deleteRecursively()) {
                    Log.Common.e(TAG, "backup - srcFile delete failed.")
                }
            } catch (e: Exception) {
                Log.Common.e(TAG, "backup copy from $backupDir to $intent failed: $e")
                errorCode = 6
            }
        }
        // Sent for every outcome unless a cancel has been received.
        sendResultResponse(
            context, ACTION_RESPONSE_BACKUP,
            errorCode, source, sessionTime
        )
    }

    /**
     * Runs on ioContext and takes only the first emitted value of the sessions flow. Returns 0 on
     * success and 1 if JSON writing or encryption fails.
     */
    private suspend fun backupHistory(backupDir: File, sessionKey: String?, securityLevel: Int): Int {
        return withContext(ioContext) {
            val backupPreferences = HistoryBackupData(
                version = HISTORY_BACKUP_VERSION,
                listeningSessions = repository.getListeningSessions().first(),
                listeningSentences = repository.getListeningSentences()
            )
            var result = 0
            // Shares its temporary name with backupSettings; FileWriter truncates any file left by
            // an earlier step, so the old contents are overwritten.
            var intermediateFile = File(backupDir, TEMPORARY_BACKUP_FILE_NAME)
            FileWriter(intermediateFile).use {
                try {
                    Gson().toJson(backupPreferences, it)
                } catch (e: Exception) {
                    Log.Common.e(TAG, "doBackup failed: $e")
                    // Returns 1 from the whole withContext block; use closes the writer on this
                    // early return.
                    return@withContext 1
                }
            }
            val encryptedFile = File(backupDir, BACKUP_FILE_NAME_FOR_HISTORY)
            // An encryption failure sets the result to 1, but the plaintext temporary file is
            // still deleted below.
            if (!EncryptDecrypt.encryptFile(intermediateFile, encryptedFile, sessionKey, securityLevel)) {
                result = 1
            }
            // Deletion problems are only logged and never change the result.
            try {
                if (!intermediateFile.delete()) {
                    Log.Common.e(TAG, "doBackup - intermediateFile delete failed.")
                }
            } catch (e: Exception) {
                Log.Common.e(TAG, "doBackup - intermediateFile delete failed: $e")
            }
            return@withContext result
        }
    }

    /**
     * Do backup operation
     */
    private fun backupSettings(backupDir: File, sessionKey: String?, securityLevel: Int): Int {
        // One BackupItem per BackupItemInfo entry, pairing the entry name with its get() value;
        // restoreSettings maps names back with valueOf.
        val backupPreferences = BackupData(
            BackupItemInfo.entries.map { BackupItem(it.name, it.get()) }
        )
        var result = 0
        var intermediateFile = File(backupDir, TEMPORARY_BACKUP_FILE_NAME)
        FileWriter(intermediateFile).use {
            try {
                Gson().toJson(backupPreferences, it)
            } catch (e: Exception) {
                Log.Common.e(TAG, "doBackup failed: $e")
                // This return leaves backupSettings directly, after use has closed the writer.
                return 1
            }
        }
        val encryptedFile = File(backupDir, BACKUP_FILE_NAME_FOR_SETTINGS)
        if (!EncryptDecrypt.encryptFile(intermediateFile, encryptedFile, sessionKey, securityLevel)) {
            result = 1
        }
        try {
            if (!intermediateFile.delete()) {
                Log.Common.e(TAG, "doBackup - intermediateFile delete failed.")
            }
        } catch (e: Exception) {
            Log.Common.e(TAG, "doBackup - intermediateFile delete failed: $e")
        }
        return result
    }

    // Returns 0 if the settings or the history backup succeeded, 1 otherwise.
    private suspend fun doBackup(backupDir: File, sessionKey: String?, securityLevel: Int): Int {
        // Both parts always run, so settings 1 and history 0 still give 0.
        var hasFailed = true
        if (backupSettings(backupDir, sessionKey, securityLevel) == 0) {
            hasFailed = false
        }
        if (backupHistory(backupDir, sessionKey, securityLevel) == 0) {
            hasFailed = false
        }
        return if (hasFailed) { 1 } else { 0 }
    }

    /**
     * Do restore operation
     */
    private suspend fun doRestore(context: Context, dstDir: File, sessionKey: String?, securityLevel: Int): Int {
        // dstDir.list() is null when the directory is missing, so the log then shows null.
        Log.Common.i(TAG, "doRestore for ${dstDir.list()?.toList()}")
        // Both restore steps are attempted regardless of the first one's result.
        var hasFailed = true
        if (restoreSettings(context, dstDir, sessionKey, securityLevel) == 0) {
            hasFailed = false
        }
        if (restoreHistory(dstDir, sessionKey, securityLevel) == 0) {
            hasFailed = false
        }
        return if (hasFailed) { 1 } else { 0 }
    }

    private suspend fun restore(
        context: Context,
        source: String?,
        sessionKey: String?,
        securityLevel: Int,
        sessionTime: String?,
        intent: Intent,
        fileShareHelper: FileShareHelper
    ) {
        var errorCode = 0
        // Cleared and recreated so stale files from a previous run are not mistaken for received
        // ones.
        val dstDir = File(context.cacheDir, RESTORE_DIR_NAME)
        if (dstDir.exists() && !dstDir.deleteRecursively()) {
            Log.Common.e(TAG, "restore - dstDir preparing failed.")
        }
        if (!dstDir.mkdir()) {
            Log.Common.e(TAG, "restore - making dstDir failed.")
        }
        try {
            // Files are received into dstDir, where restoreHistory reads them (restoreSettings
            // falls back to it when the cache directory holds no settings file).
            fileShareHelper.receiveInto(intent, dstDir)
        } catch (e: Exception) {
            Log.Common.e(TAG, "restore from $intent to $dstDir failed: $e")
            // A receive failure reports 6 and skips doRestore; the directory is still deleted
            // below.
            errorCode = 6
        }
        if (errorCode == 0) {
            errorCode = doRestore(context, dstDir, sessionKey, securityLevel)
        }
        // Cleanup runs whatever errorCode is.
        if (dstDir.exists() && !dstDir.deleteRecursively()) {
            Log.Common.e(TAG, "restore - dstDir clear up failed.")
        }

        sendResultResponse(
            context, ACTION_RESPONSE_RESTORE,
            errorCode, source, sessionTime
        )
    }

    /**
     * Decrypts the history file into the temporary file, parses it with Gson and inserts the data
     * through the repository. Returns 1 only when decryption fails; a parse failure falls back to
     * a default HistoryBackupData and still reaches return 0.
     */
    private suspend fun restoreHistory(dstDir: File, sessionKey: String?, securityLevel: Int): Int {
        return withContext(ioContext) {
            val encryptedFile = File(dstDir, BACKUP_FILE_NAME_FOR_HISTORY)
            val intermediateFile = File(dstDir, TEMPORARY_BACKUP_FILE_NAME)
            if (!EncryptDecrypt.decryptFile(encryptedFile, intermediateFile,
                    sessionKey, securityLevel)) {
                Log.Common.e(TAG, "restoreHistory - decryptFile failed.")
                return@withContext 1
            }

            // run with finally closes the reader whether parsing succeeds or throws.
            val backupPreferences: HistoryBackupData = FileReader(intermediateFile).run {
                try {
                    Gson().fromJson(this, HistoryBackupData::class.java)
                } catch (e: Exception) {
                    Log.Common.e(TAG, "doBackup failed: $e")
                    HistoryBackupData()
                } finally {
                    close()
                }
            }
            Log.Common.i(TAG, "history version : ${backupPreferences.version} " +
                    "session : ${backupPreferences.listeningSessions.size}, " +
                    "sentences : ${backupPreferences.listeningSentences.size}")

            // Sessions are inserted before sentences.
            repository.insertListeningSessions(backupPreferences.listeningSessions)
            repository.insertListeningSentences(backupPreferences.listeningSentences)

            try {
                if (!intermediateFile.delete()) {
                    Log.Common.e(TAG, "restoreHistory - decryptedFile delete failed.")
                }
            } catch (e: Exception) {
                Log.Common.e(TAG, "restoreHistory - decryptedFile delete failed: $e")
            }
            return@withContext 0
        }
    }

    /**
     * Do restore operation
     */
    private fun restoreSettings(context: Context, dstDir: File, sessionKey: String?, securityLevel: Int): Int {
        // Looks first in the app cache directory itself; a length of 0, which File.length also
        // reports for a missing file, switches to the copy received into dstDir.
        var encryptedFile = File(context.cacheDir, BACKUP_FILE_NAME_FOR_SETTINGS)
        val length = encryptedFile.length()
        Log.Common.i(TAG, "cache file size : $length")
        if (length == 0L) {
            Log.Common.e(TAG, "$BACKUP_FILE_NAME_FOR_SETTINGS is not exist")
            encryptedFile = File(dstDir, BACKUP_FILE_NAME_FOR_SETTINGS)
        }
        val intermediateFile = File(dstDir, TEMPORARY_BACKUP_FILE_NAME)
        // A decryption failure returns 1 before anything is parsed or applied.
        if (!EncryptDecrypt.decryptFile(encryptedFile, intermediateFile,
                sessionKey, securityLevel)) {
            Log.Common.e(TAG, "restoreSettings - decryptFile failed.")
            return 1
        }

        // Assigned inside apply; the callsInPlace contract on the standard apply lets a val be set
        // exactly once in its lambda.
        val backupDat: BackupData
        FileReader(intermediateFile).apply {
            backupDat = try {
                Gson().fromJson(this, BackupData::class.java)
            } catch (e: Exception) {
                Log.Common.e(TAG, "doBackup failed: $e")
                // Unreadable JSON becomes an empty list, so no item is applied and 0 is still
                // returned.
                BackupData(emptyList())
            } finally {
                close()
            }
        }

        try {
            if (!intermediateFile.delete()) {
                Log.Common.e(TAG, "restoreSettings - decryptedFile delete failed.")
            }
        } catch (e: Exception) {
            Log.Common.e(TAG, "restoreSettings - decryptedFile delete failed: $e")
        }

        Log.Common.i(TAG, "doRestore - backupData.items: ${backupDat.items}")
        // Each item is applied on its own: an unknown name makes valueOf throw, and that item is
        // logged and skipped while the rest continue.
        backupDat.items.forEach { backupItem ->
            try {
                BackupItemInfo.valueOf(backupItem.name).set(backupItem.value)
            } catch (e: Exception) {
                Log.Common.e(TAG, "Restoring $backupItem failed.")
            }
        }
        // Returns 0 even if some or all items failed to apply.
        return 0
    }

    /**
     * Send Response consists of RESULT value and ERR_CODE
     *
     * @param context    context used to send the broadcast
     * @param action     corresponding action name
     * @param errorCode  error code, 0 on success
     * @param source     source of the request
     * @param sessionTime session time of the request
     */
    private fun sendResultResponse(context: Context, action: String, errorCode: Int, source: String?, sessionTime: String?) {
        // A pending cancel drops the response for backup and restore alike.
        if (backupCanceled) {
            Log.Common.i(TAG, "sendResultResponse: canceled because backup is canceled.")
            return
        }

        Log.Common.i(TAG, "sendResultResponse - errorCode($errorCode), source($source), sessionTime($sessionTime)")
        // RESULT turns the error code into a flag: 0 stays 0, and any other code such as 1 or 6
        // becomes 1, while ERR_CODE carries the exact value.
        val result = if (errorCode != 0) 1 else 0
        // The broadcast is limited to a single receiver package and to holders of WSS_PERMISSION.
        val resultIntent = Intent(action).apply {
            `package` = "com.sec.android.easyMover"
            putExtra("RESULT", result)
            putExtra("ERR_CODE", errorCode)
            putExtra("SOURCE", source)
            putExtra("EXPORT_SESSION_TIME ", sessionTime)
        }
        context.sendBroadcast(resultIntent, WSS_PERMISSION)
    }

    /**
     * The work is launched on scope so that onReceive returns at once; a broadcast without an
     * action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        val source = intent.getStringExtra("SOURCE")
        val session = intent.getStringExtra("SESSION_KEY")
        val sessionTime = intent.getStringExtra("EXPORT_SESSION_TIME")
        // ACTION and SECURITY_LEVEL default to 0 when absent, and level is passed unchanged to
        // EncryptDecrypt.
        val extraAction = intent.getIntExtra("ACTION", 0)
        val level = intent.getIntExtra("SECURITY_LEVEL", 0)
        // Created per broadcast and handed to the launched job, which uses it after onReceive has
        // returned.
        val fileShareHelper = FileShareHelper(context)
        Log.Common.i(TAG, "onReceive($action) - source:$source, sessionTime:$sessionTime, extraAction:$extraAction")
        // The log shows only whether a session key is present, never the key itself.
        Log.Common.i(TAG, "onReceive - session:${if (session != null) "****" else null}, level:${level}")

        // Reset on every broadcast, so a cancel holds only until the next request arrives,
        // including a restore.
        backupCanceled = false

        if (action == ACTION_REQUEST_BACKUP) {
            // extra action 2 cancels a running backup
            if (extraAction == 2) {
                // No job is launched for a cancel; the flag only suppresses the response of a job
                // still running.
                backupCanceled = true
                return
            }
            scope.launch {
                backup(context, source, session, level, sessionTime, intent, fileShareHelper)
            }
        } else if (action == ACTION_REQUEST_RESTORE) {
            // Restore has no cancel branch, and actions other than the two request actions do
            // nothing.
            scope.launch {
                restore(context, source, session, level, sessionTime, intent, fileShareHelper)
            }
        }
    }

    companion object {
        private const val TAG = "BackupAndRestore"
        private const val ACTION_REQUEST_BACKUP = "com.samsung.android.intent.action.REQUEST_BACKUP_INTERPRETER_SETTING"
        private const val ACTION_REQUEST_RESTORE = "com.samsung.android.intent.action.REQUEST_RESTORE_INTERPRETER_SETTING"
        private const val ACTION_RESPONSE_BACKUP = "com.samsung.android.intent.action.RESPONSE_BACKUP_INTERPRETER_SETTING"
        private const val ACTION_RESPONSE_RESTORE = "com.samsung.android.intent.action.RESPONSE_RESTORE_INTERPRETER_SETTING"
        /**
         * Written into the history JSON; restore logs it but does not branch on it.
         */
        private const val HISTORY_BACKUP_VERSION = 1
        // File path stuff
        private const val BACKUP_FILE_NAME_FOR_SETTINGS = "encrypted_backup_for_smartswitch"
        private const val BACKUP_FILE_NAME_FOR_HISTORY = "encrypted_backup_for_history"
        /**
         * The plaintext staging name used by all four backup and restore steps, inside backupDir
         * or dstDir.
         */
        private const val TEMPORARY_BACKUP_FILE_NAME = "backup_for_smartswitch"
        /**
         * Names both the backup staging directory and the restore receive directory.
         */
        private const val RESTORE_DIR_NAME = "restore_temp"
        /**
         * Receivers of the result broadcast must hold this permission.
         */
        private const val WSS_PERMISSION = "com.wssnps.permission.COM_WSSNPS"
    }
}
