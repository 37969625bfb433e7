package app.metadata.loader

import names.ClassName
import versions.VersionInfo

/**
 * Any of the four versions may be null; filePath and classId are always present.
 */
data class IncompatibleVersionErrorData(
    val actualVersion: VersionInfo?,
    val compilerVersion: VersionInfo?,
    val languageVersion: VersionInfo?,
    val expectedVersion: VersionInfo?,
    val filePath: String,
    val classId: ClassName
)
