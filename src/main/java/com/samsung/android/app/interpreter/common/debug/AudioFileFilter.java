/*
 * Filters directory listings by passing each file and name pair to DebugTtsHandler.isEmptyFolder
 * and accepting whatever it returns.
 */
package com.samsung.android.app.interpreter.common.debug;

import java.io.File;
import java.io.FilenameFilter;

public final class AudioFileFilter
		implements FilenameFilter {
	@Override
	public final boolean accept(File file, String name) {
		return DebugTtsHandler.isEmptyFolder(file, name);
	}
}
