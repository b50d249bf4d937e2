package views

import android.view.View

/** The visibility helpers of [image.ImageLoader] under the names the settings screen uses. */
object ImageLoader {

    fun showView(view: View) = image.ImageLoader.show(view)

    fun hideView(view: View) = image.ImageLoader.gone(view)
}
