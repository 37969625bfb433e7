package fileshare

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.io.IOException

/**
 * Moves backup files between the app's cache and the locations a backup request names. The
 * request carries its document URIs in the intent's clip data (and data URI), with the read or
 * write permission granted on them; a URI is either a document tree or a single document.
 */
class FileShareHelper(private val context: Context) {

    /** The URIs the request names, clip data first, then the data URI; empty when it names none. */
    fun getDestinationUris(intent: Intent): List<Uri> {
        val uris = mutableListOf<Uri>()
        intent.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i).uri?.let { uris.add(it) }
            }
        }
        intent.data?.let { if (it !in uris) uris.add(it) }
        return uris
    }

    /**
     * Copies every file directly in [srcDir] to [dstUri]: into a new document of the tree when
     * [dstUri] is a tree, else into that one document (then [srcDir] must hold one file).
     */
    fun copyTo(srcDir: File, dstUri: Uri) {
        val files = srcDir.listFiles()?.filter { it.isFile } ?: throw IOException("cannot list $srcDir")
        val resolver = context.contentResolver
        if (DocumentsContract.isTreeUri(dstUri)) {
            val parent = DocumentsContract.buildDocumentUriUsingTree(
                dstUri, DocumentsContract.getTreeDocumentId(dstUri)
            )
            for (file in files) {
                val doc = DocumentsContract.createDocument(resolver, parent, "application/octet-stream", file.name)
                    ?: throw IOException("cannot create ${file.name} in $dstUri")
                copyFile(file, doc)
            }
        } else {
            if (files.size != 1) throw IOException("${files.size} files for the single document $dstUri")
            copyFile(files[0], dstUri)
        }
    }

    /**
     * Copies the files the request names into [dstDir]: each child of a tree URI, or the single
     * document, under its display name.
     */
    fun receiveInto(intent: Intent, dstDir: File) {
        val uris = getDestinationUris(intent)
        if (uris.isEmpty()) throw IOException("no source uri in $intent")
        val resolver = context.contentResolver
        for (uri in uris) {
            if (DocumentsContract.isTreeUri(uri)) {
                val children = DocumentsContract.buildChildDocumentsUriUsingTree(
                    uri, DocumentsContract.getTreeDocumentId(uri)
                )
                resolver.query(
                    children,
                    arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME),
                    null, null, null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val doc = DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))
                        receiveFile(doc, File(dstDir, safeName(cursor.getString(1))))
                    }
                }
            } else {
                receiveFile(uri, File(dstDir, safeName(displayName(uri))))
            }
        }
    }

    private fun copyFile(src: File, dst: Uri) {
        val out = context.contentResolver.openOutputStream(dst) ?: throw IOException("cannot write $dst")
        out.use { o -> src.inputStream().use { it.copyTo(o) } }
    }

    private fun receiveFile(src: Uri, dst: File) {
        val input = context.contentResolver.openInputStream(src) ?: throw IOException("cannot read $src")
        input.use { i -> dst.outputStream().use { i.copyTo(it) } }
    }

    private fun safeName(name: String): String {
        val base = name.substringAfterLast('/')
        if (base.isEmpty() || base == "." || base == "..") throw IOException("unusable name $name")
        return base
    }

    private fun displayName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment?.substringAfterLast('/')
            ?: throw IOException("no name for $uri")
}
