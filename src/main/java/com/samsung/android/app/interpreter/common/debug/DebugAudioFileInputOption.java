/*
 * Copies an audio file picked through a content URI into an AudioInput folder in the app's
 * external cache, and rebuilds a full path from the stored name. store deletes the previously
 * selected file, creates the folder if it is missing, and copies the content. It returns the bare
 * file name, or an empty string on failure, and the caller saves that through DebugPreference.
 * getSelectedAudioFile returns null when the option is off or no name is saved.
 */
package com.samsung.android.app.interpreter.common.debug;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.samsung.android.app.interpreter.common.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DebugAudioFileInputOption {
	private static final String TAG = "DebugAudioFileInputOption";
	private static final String AUDIO_FILE_PATH = "/AudioInput";

	/**
	 * Prefers the provider's DISPLAY_NAME column. It falls back to the URI's string form when the
	 * query yields no cursor, no rows or no such column.
	 */
	private static String getFileName(ContentResolver contentResolver, Uri uri) {
		try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
			if (cursor == null) {
				return uri.toString();
			}
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
				if (0 <= index) {
					return cursor.getString(index);
				}
			}
		}
		return uri.toString();
	}

	public static String getSelectedAudioFile(Context context) {
		if (DebugPreference.useAudioFileToInput(context) == false) {
			return null;
		}
		String fileName = DebugPreference.getSelectedAudioFileToInput(context);
		if (TextUtils.isEmpty(fileName)) {
			return null;
		}
		// Example: a saved name "a.wav" yields <external cache dir>/AudioInput/a.wav.
		return context.getExternalCacheDir() + AUDIO_FILE_PATH + "/" + fileName;
	}

	public static String store(Context context, Uri uri) {
		// Only one input file is kept, so the file the current preference points at is removed
		// before the new copy is made.
		String prevAudioFile = getSelectedAudioFile(context);
		if (prevAudioFile != null) {
			File file = new File(prevAudioFile);
			if (file.delete()) {
				Log.Common.i(TAG, "prev file deleted");
			}
		}

		File file = new File(context.getExternalCacheDir(), AUDIO_FILE_PATH);
		if (!file.exists() && file.mkdir()) {
			Log.Common.i(TAG, "make folder :" + file.getName());
		}

		String fileName = "";
		try {
			ContentResolver contentResolver = context.getContentResolver();
			// getName keeps only the last path segment of the display name.
			fileName = new File(getFileName(contentResolver, uri)).getName();
			File output = new File(file, fileName);
			// Rejects names such as ".." whose canonical parent is not the AudioInput folder
			// itself.
			if (!file.getCanonicalFile().equals(output.getCanonicalFile().getParentFile())) {
				Log.Common.e(TAG, "invalid file name");
				return "";
			}

			try (InputStream inputStream = contentResolver.openInputStream(uri)) {
				if (inputStream == null) {
					return "";
				}
				try (OutputStream outputStream = new FileOutputStream(output)) {
					// Copies in 4 KiB chunks until read returns -1. Each write uses only the bytes
					// actually read.
					byte[] buffer = new byte[4 * 1024];
					while (true) {
						int read = inputStream.read(buffer);
						if (read == -1) {
							break;
						}
						outputStream.write(buffer, 0, read);
					}
				}
			}
		} catch (IOException e) {
			Log.Common.e(TAG, "error", e);
			// The empty string signals failure. The caller stores it as the selected name, and by
			// then the previous file has already been deleted.
			return "";
		}
		return fileName;
	}
}
