/*
 * Reads a video file's duration from its metadata and returns whole seconds, or 0 when it cannot
 * be read.
 */
package app.helpers

import android.media.MediaMetadataRetriever
import android.net.Uri
import chinese.movie.duck.MovieApp
import com.blankj.utilcode.constant.TimeConstants
import java.io.File

object VideoDurationReader {

    fun getDurationSeconds(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(
                MovieApp.getAppContext(),
                Uri.fromFile(File(path))
            )
            val ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            // Integer division truncates, so 2999 ms gives 2 seconds.
            ms / TimeConstants.SEC
        } catch (e: Exception) {
            // A missing duration also lands here, because the non-null assertion throws.
            0
        } finally {
            retriever.release()
        }
    }
}
