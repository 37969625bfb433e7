/*
 * Returns the context's no-backup files directory.
 */
package app.database

import android.content.Context
import java.io.File

object NoBackupDirProvider {
    fun getNoBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
