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

    private var firstView: TextView? = null
    private var secondView: TextView? = null
    private var deleteView: TextView? = null

    var onMoreClick: DownloadMoreListener? = null

    override fun getImplLayoutId(): Int = R.layout.ek

    override fun onCreate() {
        super.onCreate()
        firstView = findViewById(R.id.tm)
        secondView = findViewById(R.id.tr)
        deleteView = findViewById(R.id.t6)

        // Clicks within 500 ms of the last handled one are ignored
        firstView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    onMoreClick?.onFirstAction()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        secondView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    onMoreClick?.onSecondAction()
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
                    onMoreClick?.onDelete()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
    }

    fun setData(task: VideoTaskItem) {
        when (task.itemViewType) {
            0 -> {
                secondView?.gone()
                firstView?.gone()
            }

            1 -> {
                secondView?.visible()
                if (FileUtils.isFileExists(task.filePath) && !task.isHlsType)
                    firstView?.gone()
                else firstView?.visible()
            }
        }
    }

    interface DownloadMoreListener {
        fun onFirstAction()

        fun onSecondAction()

        fun onDelete()
    }

}
