package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import chinese.movie.duck.screen.MainActivity
import chinese.movie.duck.screen.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.MovieApiServer
import java.io.File

/**
 * The host's part of a start: the API stand-in on loopback, the launcher activity built by Robolectric, the main
 * looper idled until the first data has arrived, and a PNG of the screen in target/screens/.
 * Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        screenshot(launch(), "main")
    }

    companion object {
        /** Starts the app as a user does and returns the main screen once its first data is shown. */
        fun launch(): MainActivity {
            System.setProperty("movie.api.url", MovieApiServer.start())
            Robolectric.setupContentProvider(InitializationProvider::class.java, "duck.reel.movie.video.androidx-startup")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
            idleUntil { splash.get().isFinishing }
            val intent = shadowOf(splash.get()).nextStartedActivity
            // As the system does: the finished splash pauses, the main screen comes up, then the splash goes
            splash.pause()
            main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            splash.stop().destroy()
            idleUntil(2000) { false }
            return main.get()
        }

        /** The main screen's controller of the last [launch], for moving it through its lifecycle as the system does. */
        lateinit var main: ActivityController<MainActivity>

        /** Idles the main looper until [done] holds or [millis] have passed (background threads post results). */
        fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
        }

        /** Every view of [type] under [root], in layout order. */
        fun <T : android.view.View> views(root: android.view.View, type: Class<T>): List<T> {
            val found = mutableListOf<T>()
            fun walk(view: android.view.View) {
                if (type.isInstance(view)) found.add(type.cast(view))
                if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            return found
        }

        fun screenshot(activity: android.app.Activity, name: String): File {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
