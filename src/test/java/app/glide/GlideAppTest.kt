package app.glide

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import duck.reel.movie.video.R
import image.ImageLoader
import launcher.AppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.MovieApiServer

/** GlideApp's request builders and the app's ImageLoader load covers from the API stand-in into image views. */
@RunWith(RobolectricTestRunner::class)
class GlideAppTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var url: String

    @Before
    fun startServer() {
        url = MovieApiServer.start()
    }

    @After
    fun tearDown() = Glide.tearDown()

    private fun view(context: android.content.Context = this.context) =
        ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(60, 80) }

    // Glide fetches and decodes on its executors and posts the result to the main looper.
    private fun loaded(view: ImageView): BitmapDrawable {
        AppLauncher.idleUntil { view.drawable is BitmapDrawable }
        return view.drawable as BitmapDrawable
    }

    @Test
    fun requestBuildersLoadIntoImageViews() {
        val requests: GlideRequests = GlideApp.with(context)
        val builders = listOf(
            requests.asBitmap().load("${url}img/101.png"),
            requests.asDrawable().load("${url}img/102.png"),
            requests.`as`(Drawable::class.java).load("${url}img/103.png"),
            requests.loadUrl("${url}img/104.png")
        )
        for (builder in builders) {
            val target = view()
            builder.into(target)
            val bitmap = loaded(target).bitmap
            assertEquals(60, bitmap.width) // the 120x160 cover fitted into the view
            assertEquals(80, bitmap.height)
        }
    }

    @Test
    fun imageLoaderShowsPlaceholderThenCover() {
        val target = view()
        ImageLoader.load(target, "${url}img/201-slide.png", 8, R.drawable.fr)
        assertFalse(target.drawable is BitmapDrawable) // the placeholder while loading
        assertEquals(60, loaded(target).bitmap.width) // cropped to the view

        // No url, or a view of a destroyed activity: the placeholder and no request (Glide refuses destroyed activities).
        val activity = Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy().get()
        for ((v, u) in listOf(view() to null, view(activity) to "${url}img/202.png")) {
            ImageLoader.load(v, u, 0, R.drawable.fr)
            AppLauncher.idleUntil(300) { false }
            assertNotNull(v.drawable)
            assertFalse(v.drawable is BitmapDrawable)
        }
    }
}
