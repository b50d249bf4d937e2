/*
 * Shows a centered confirmation popup with caller-set title, description and submit label. Views
 * are bound in onCreate, so before then the setters' null-safe calls do nothing. The listener is
 * read at click time, so it can be assigned any time before submit is pressed.
 */
package chinese.movie.duck.screen.popup

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

import extensions.visible

class ConfirmPop(context: Context) : CenterPopupView(context) {

    private var titleView: TextView? = null
    private var desView: TextView? = null
    private var cancelView: TextView? = null
    private var submitView: TextView? = null

    var listener: ConfirmListener? = null

    override fun getImplLayoutId(): Int = R.layout.ei

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.u1)
        desView = findViewById(R.id.t7)
        cancelView = findViewById(R.id.cw)
        submitView = findViewById(R.id.d1)

        // Clicks within 500 ms of the last handled one are ignored
        cancelView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // Each button keeps its own lastClickTime, starting at 0 so the first click
                // passes; for example, clicks at 1000, 1400 and 1501 ms are handled, ignored and
                // handled.
                if (now - lastClickTime > 500L) {
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        submitView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    // Cancel only dismisses, while submit calls onConfirm before dismiss, so the
                    // callback runs with the popup still showing.
                    listener?.onConfirm()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
    }

    fun setTitle(title: String) {
        titleView?.text = title
        titleView?.visible()
    }

    /**
     * Like setTitle, this also calls visible(), whereas setSubmitBtn only changes the label text.
     */
    fun setDes(des: String) {
        desView?.text = des
        desView?.visible()
    }

    fun setSubmitBtn(btn: String) {
        submitView?.text = btn
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
