package storage

import com.blankj.utilcode.util.Utils
import java.io.File

/** The folder downloads are written to, created when missing. */
object StorageHelper {

    fun getRootDir(): File =
        File(Utils.getApp().getExternalFilesDir(null), "Download").apply { if (!exists()) mkdirs() }

    fun getStorageDir(): File = getRootDir()
}
