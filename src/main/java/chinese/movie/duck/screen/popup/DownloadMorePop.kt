/*
 * Shows an XPopup attached to an anchor, offering redownload, share and delete actions for one
 * download task, forwarded to an optional DownloadMoreListener. Buttons are bound in onCreate,
 * each with its own 500 ms repeat-click filter, and every handled click calls the listener, then
 * dismisses. setData chooses which actions appear from the task's itemViewType and file state; it
 * works only after onCreate has bound the views, and it never hides delete.
 */
package chinese.movie.duck.screen.popup

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.FileUtils
import com.jeffmony.downloader.model.VideoTaskItem
import com.lxj.xpopup.core.AttachPopupView

import duck.reel.movie.video.R

import extensions.gone
import extensions.visible

class DownloadMorePop(context: Context) : AttachPopupView(context) {

    private var redownloadView: TextView? = null
    private var shareView: TextView? = null
    private var deleteView: TextView? = null

    var onMoreClick: DownloadMoreListener? = null

    override fun getImplLayoutId(): Int = R.layout.ek

    override fun onCreate() {
        super.onCreate()
        redownloadView = findViewById(R.id.tm)
        shareView = findViewById(R.id.tr)
        deleteView = findViewById(R.id.t6)

        // Clicks within 500 ms of the last handled one are ignored
        redownloadView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    onMoreClick?.onRedownload()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        shareView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    onMoreClick?.onShare()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        deleteView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    // The listener runs before dismiss, so the popup is still showing during each
                    // callback.
                    onMoreClick?.onDelete()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
    }

    fun setData(task: VideoTaskItem) {
        // Type 0 hides share and redownload, leaving delete; type 1 shows share and decides
        // redownload from the file; any other value changes nothing.
        when (task.itemViewType) {
            0 -> {
                shareView?.gone()
                redownloadView?.gone()
            }

            1 -> {
                shareView?.visible()
                // Redownload is hidden only when the file exists and the task is not HLS; an HLS
                // task with an existing file, or a task whose file is missing, keeps it visible.
                if (FileUtils.isFileExists(task.filePath) && !task.isHlsType)
                    redownloadView?.gone()
                else redownloadView?.visible()
            }
        }
    }

    interface DownloadMoreListener {
        fun onRedownload()

        fun onShare()

        fun onDelete()
    }

}
