/*
 * Builds intents that hand local files to other apps, either several files shared through a
 * chooser or one file opened for viewing. Each path becomes a content URI before it leaves the
 * app, and each intent grants read access to it. Launches go through safedkStartActivity, which
 * logs before starting.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.safedk.android.utils.Logger
import duck.reel.movie.video.R
import decoder.StringDecoder
import java.io.File

object FileShareHelper {
    fun shareFiles(context: Context, paths: List<String>?) {
        // A null or empty list returns without showing anything.
        if (paths.isNullOrEmpty()) return
        val uris = ArrayList<Uri>()
        for (i in paths.indices) {
            try {
                // From Android Q the URI string comes from ContentUriHelper; older releases use
                // FileProvider with an authority of the package name plus a decoded suffix, which
                // must match a declared provider.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri.parse(ContentUriHelper.getContentUriString(context, paths[i]))
                } else {
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + StringDecoder.decode("", ""),
                        File(paths[i])
                    )
                }
                uris.add(uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val shareIntent = Intent(StringDecoder.decode("", ""))
        shareIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), uris)
        shareIntent.type = StringDecoder.decode("", "")
        // Without this grant the receiving app could not read the content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            safedkStartActivity(
                context,
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.hh)
                )
            )
        } catch (e1: Exception) {
            // Any failure to launch the chooser shows a toast instead of propagating.
            ToastHelper.show(context.getString(R.string.gg))
        }
    }

    fun createOpenFileIntent(context: Context, path: String): Intent {
        val file = File(path)
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + StringDecoder.decode("", ""),
                    file
                )
            } else {
                Uri.fromFile(file)
            }

        val openFile =
            Intent(StringDecoder.decode("", ""))
        openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        openFile.addCategory(StringDecoder.decode("", ""))
        // The new-task flag lets a non-Activity context start this intent.
        openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        openFile.setDataAndType(uri, StringDecoder.decode("", ""))
        return openFile
    }

    // Logs the call, then starts the activity; a null intent is ignored
    @JvmStatic
    fun safedkStartActivity(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
