/*
 * Records microphone audio to an AAC .m4a file in the public Recordings folder and has the system
 * media scanner index each kept file. start() builds and starts a MediaRecorder and publishes true
 * on the recording-state stream. stop() finishes it, then either deletes the file or scans it,
 * publishes its path and shows a toast on the main thread. Both share filePath and mediaRecorder,
 * so stop() acts on whatever start() last set up and does nothing if no recorder exists.
 */
package com.samsung.android.app.interpreter.interpretation.engine

import android.content.Context
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.media.semSetAuthor
import com.samsung.android.media.semSetRecordingMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FileRecorderImpl(val context: Context) : FileRecorder,
    MediaScannerConnection.MediaScannerConnectionClient {

    companion object {
        private const val TAG = "FileRecorderImpl"

        private const val RECORDING_DIR = "/Interpreter/"

        private const val DATE_FORMAT = "yyMMdd_HHmmss"
        private const val AUDIO_MIMETYPE = "audio/*"

        private const val SAMPLING_RATE_48000 = 48000
        private const val ENCODING_BPS_128 = 128000

        private const val VOICE_RECORDER_PACKAGE_NAME = "com.sec.android.app.voicenote"
        private const val RECORDING_EXT = ".m4a"
    }

    private var mediaRecorder: MediaRecorder? = null
    private lateinit var mediaScannerConnection: MediaScannerConnection

    private val recordingTimeSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)
    /**
     * A behavior subject replays its latest value, so a new subscriber to isRecording() learns the
     * current state at once, false before any start().
     */
    private val isRecordingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * A publish subject keeps no value: only subscribers present when stop() saves a file receive
     * its path.
     */
    private val filePathSubject: PublishSubject<String> = PublishSubject.create()

    private val dirPath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_RECORDINGS
    ).path

    /**
     * Set by start() and read by stop() and the scan callback; empty until the first start().
     */
    private var filePath: String = ""


    private fun getFileName(): String {
        // Locale.US keeps the timestamp digits in ASCII whatever the device locale, giving a name
        // of the form <app name>_yyMMdd_HHmmss.
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
        return context.getString(R.string.interpreter_app_name) + "_" + sdf.format(Date())
    }

    override fun getFilePath(): Observable<String> {
        return filePathSubject
    }

    override fun isRecording(): Observable<Boolean> {
        return isRecordingSubject.hide()
    }

    override fun onMediaScannerConnected() {
        // Called after connect() in stop() succeeds; the scan uses the path held in filePath at
        // that moment.
        mediaScannerConnection.scanFile(filePath, AUDIO_MIMETYPE)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.Interpretation.d(TAG, "onScanCompleted $uri")
        // Disconnecting after the single scan releases the binding that each saved file opens.
        mediaScannerConnection.disconnect()
    }

    override fun start() {
        Log.Interpretation.i(TAG, "start()")
        // Recording is allowed only when the voice recorder package is installed; otherwise the
        // listening-mode recording preference is switched off and nothing is recorded or
        // published.
        if (!PackageUtils.isInstalled(packageName = VOICE_RECORDER_PACKAGE_NAME)) {
            Repository.preferences.setRecordingOnListeningMode(false)
            return
        }
        // Creates the Interpreter subfolder under the Recordings directory on first use; mkdirs()
        // also creates any missing parent folders.
        File(dirPath + RECORDING_DIR).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        filePath = dirPath + RECORDING_DIR + getFileName() + RECORDING_EXT
        MediaRecorder(context).also { mediaRecorder = it }.apply {
            // MediaRecorder requires this order: audio source, then output format, then encoder
            // and its settings, then the output file, all before prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(SAMPLING_RATE_48000)
            setAudioEncodingBitRate(ENCODING_BPS_128)
            setOutputFile(filePath)

            semSetAuthor(1)
            semSetRecordingMode(150)

            try {
                prepare()
            } catch (e: IOException) {
                Log.Interpretation.e(TAG, "prepare ${e.message}")
                // After a failed prepare() the recorder is released and dropped and isRecording
                // stays false, so a later stop() finds no recorder and does nothing.
                release()
                mediaRecorder = null
                return
            }
            start()
        }

        isRecordingSubject.onNext(true)
    }

    override fun stop(isEmpty: Boolean) {
        Log.Interpretation.i(TAG, "stop() isEmpty:$isEmpty")
        mediaRecorder?.run {
            try {
                // MediaRecorder.stop throws a RuntimeException, for example when it is stopped too
                // soon after start. In that case the method logs the error, releases the recorder,
                // deletes the partial file and returns early.
                stop()
                isRecordingSubject.onNext(false)
            } catch (e: RuntimeException) {
                Log.Interpretation.e(TAG, "mediaRecorder.stop ${e.message}")
                release()
                isRecordingSubject.onNext(false)
                File(filePath).delete()
                return
            }
            release()

            recordingTimeSubject.onNext(0L)
            // isEmpty discards the take: the file is deleted instead of being scanned, published
            // or announced.
            if (isEmpty) {
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
            } else {
                // A new scanner connection is made for each saved file; the scan itself starts in
                // onMediaScannerConnected.
                mediaScannerConnection = MediaScannerConnection(context, this@FileRecorderImpl)
                mediaScannerConnection.connect()

                filePathSubject.onNext(filePath)
                // The toast is posted to the main thread because stop() may be called from another
                // thread.
                AndroidSchedulers.mainThread().scheduleDirect { showSavedToast() }
            }
        }
    }

    fun showSavedToast() {
        Toast.makeText(
            context,
            com.samsung.android.app.interpreter.interpretation.R.string.interpretation_listening_mode_saved_toast,
            Toast.LENGTH_SHORT
        ).show()
    }
}
