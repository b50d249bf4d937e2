package chinese.movie.duck.screen.popup

import android.content.Context
import android.view.View

import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

/** A centred progress with a "Loading" text; when [cancelable], a tap on it dismisses it. */
class LoadingPop(context: Context, private val cancelable: Boolean) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_loading

    override fun onCreate() {
        super.onCreate()
        if (cancelable) {
            findViewById<View>(R.id.pop_loading_card)?.setOnClickListener { dismiss() }
        }
    }
}
