package chinese.movie.duck.screen.play.line

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class LinePlayActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_VOD_ID = "vod_id"

        fun start(context: Context, vodId: Long) {
            context.startActivity(Intent(context, LinePlayActivity::class.java).putExtra(EXTRA_VOD_ID, vodId))
        }
    }
}
