/*
 * Shows a centered popup with a cancel text and a confirm area, both reporting to an optional
 * DownloadEpisodeListener. The views are bound in onCreate, and each click handler reads the
 * listener when it fires, so it may be set after the popup is created. Each button filters repeat
 * taps with its own timestamp.
 */
package chinese.movie.duck.screen.popup

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

class DownloadEpisodePop(context: Context) : CenterPopupView(context) {

    private var cancelView: TextView? = null
    private var confirmView: RelativeLayout? = null

    var onDownloadEpisodeClick: DownloadEpisodeListener? = null

    override fun getImplLayoutId(): Int = R.layout.ej

    override fun onCreate() {
        super.onCreate()
        cancelView = findViewById(R.id.t2)
        confirmView = findViewById(R.id.ty)

        // Clicks within 500 ms of the last handled one are ignored
        cancelView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    // onCancel runs before dismiss, and a null listener still lets the popup
                    // close.
                    onDownloadEpisodeClick?.onCancel()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        // The popup stays open after the episode action
        confirmView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    // Confirms more than 500 ms apart each call onConfirm again, since nothing
                    // here ends the popup or disables the button.
                    onDownloadEpisodeClick?.onConfirm()
                    lastClickTime = now
                }
            }
        }
    }

    interface DownloadEpisodeListener {
        fun onCancel()

        fun onConfirm()
    }
}
