package app.helpers

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object ContentUriHelper {
    private val videoSuffixes = setOf("mp4", "m3u8", "ts", "mkv", "mov", "avi", "flv", "wmv", "webm", "3gp", "m4v", "rmvb")

    /** Whether a file suffix (with or without its dot) names a video format. */
    fun isVideoSuffix(suffix: String): Boolean =
        suffix.trim().removePrefix(".").lowercase() in videoSuffixes

    /** The content:// URI of a file: its MediaStore entry when scanned, else the app's FileProvider URI. */
    fun getContentUriString(context: Context, path: String): String {
        val files = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(
            files, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null
        )?.use {
            if (it.moveToFirst()) return ContentUris.withAppendedId(files, it.getLong(0)).toString()
        }
        return FileProvider.getUriForFile(context, context.packageName, File(path)).toString()
    }
}
