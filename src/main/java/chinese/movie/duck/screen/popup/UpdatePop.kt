/*
 * A centred popup for an app update described by an UpdateBean. setData stores the bean, and bind
 * copies the version, size and notes into the views once onCreate has found them, so the two may
 * come in either order. The update button opens the download URL with ACTION_VIEW. When enforce is
 * 1 the cancel button is hidden and the popup stays open after an update tap, so its own buttons
 * cannot close it.
 */
package chinese.movie.duck.screen.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import chinese.movie.duck.bean.console.UpdateBean

import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

class UpdatePop(context: Context) : CenterPopupView(context) {

    private var versionView: TextView? = null
    private var sizeView: TextView? = null
    private var contentView: TextView? = null
    private var cancelView: TextView? = null
    private var updateView: TextView? = null

    /**
     * Null until setData; bind then shows nothing and isForced answers false.
     */
    private var bean: UpdateBean? = null

    override fun getImplLayoutId(): Int = R.layout.pop_update

    override fun onCreate() {
        super.onCreate()
        versionView = findViewById(R.id.pop_update_version)
        sizeView = findViewById(R.id.pop_update_size)
        contentView = findViewById(R.id.pop_update_content)
        cancelView = findViewById(R.id.pop_update_cancel)
        updateView = findViewById(R.id.pop_update_submit)
        // Lets long release notes scroll inside their text view.
        contentView?.movementMethod = ScrollingMovementMethod()

        // Clicks within 500 ms of the last handled one are ignored
        cancelView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        // A forced update keeps the popup open
        updateView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    openDownload()
                    if (!isForced()) dismiss()
                    lastClickTime = now
                }
            }
        }
        // Binds here as well, for a bean that was set before the views existed.
        bind()
    }

    /** May come before or after onCreate: the bean is kept and shown once the views exist. */
    fun setData(bean: UpdateBean) {
        this.bean = bean
        bind()
    }

    private fun isForced(): Boolean = bean?.info?.enforce == 1

    private fun bind() {
        val info = bean?.info ?: return
        // versionView is still null before onCreate, so a setData that comes that early only
        // stores the bean.
        if (versionView == null) return
        versionView?.text = context.getString(R.string.pop_update_version, info.newversion)
        contentView?.text = info.content
        sizeView?.text = context.getString(R.string.pop_update_size, info.packagesize)
        // An empty or null packagesize hides the size line instead of showing the format with
        // nothing in it.
        sizeView?.visibility = if (TextUtils.isEmpty(info.packagesize)) View.GONE else View.VISIBLE
        cancelView?.visibility = if (isForced()) View.GONE else View.VISIBLE
    }

    private fun openDownload() {
        val url = bean?.info?.downloadurl
        // With no URL the update tap opens nothing, though a popup that is not forced still
        // closes.
        if (TextUtils.isEmpty(url)) return
        // A URL that nothing can open is printed and ignored.
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
