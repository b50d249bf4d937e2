package chinese.movie.duck.screen.main.mine.favorite

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class FavoriteActivity : AppCompatActivity() {

    companion object FavoriteActivityLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoriteActivity::class.java))
        }

        fun launch(context: Context) = start(context)
    }
}
