/*
 * Pairs a file path and class id with four nullable binary versions: actual, compiler, language
 * and expected. Equality compares all six.
 */
package app.metadata.loader

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId

data class IncompatibleVersionErrorData(
    val actualVersion: BinaryVersion?,
    val compilerVersion: BinaryVersion?,
    val languageVersion: BinaryVersion?,
    val expectedVersion: BinaryVersion?,
    val filePath: String,
    val classId: ClassId
)
