package image

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.GlideApp
import app.helpers.ActivityUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import extensions.gone
import extensions.visible

/** Loads pictures into image views (Glide) and shows or hides views. */
object ImageLoader {

    fun show(view: View) = view.visible()

    fun gone(view: View) = view.gone()

    /** Hides the view but keeps its space. */
    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Loads [url] cropped to the view with corners of [radius] px; shows [placeholder] meanwhile, on failure or without a url. */
    fun load(view: ImageView, url: String?, radius: Int, @DrawableRes placeholder: Int) {
        if (url.isNullOrEmpty() || ActivityUtil.isContextGone(view.context)) {
            view.setImageResource(placeholder)
            return
        }
        val request = GlideApp.with(view.context).loadUrl(url).placeholder(placeholder).error(placeholder)
        (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)) else request).into(view)
    }
}
