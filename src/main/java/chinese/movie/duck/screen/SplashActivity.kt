package chinese.movie.duck.screen

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import chinese.movie.duck.MovieApp
import duck.reel.movie.video.R
import io.reactivex.disposables.Disposable
import movie.api.MovieRepository

/** Launcher: loads the home configuration that HomeFragment reads once, then opens MainActivity. */
class SplashActivity : AppCompatActivity() {

    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.app_name); textSize = 24f; gravity = Gravity.CENTER })
        loading = MovieRepository.getHomeCategories().subscribe({
            MovieApp.instance.homeConfig = it.data
            openMain()
        }, { openMain() })
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }
}
