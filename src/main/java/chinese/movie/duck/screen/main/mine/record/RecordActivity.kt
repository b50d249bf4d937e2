package chinese.movie.duck.screen.main.mine.record

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class RecordActivity : AppCompatActivity() {

    companion object RecordActivityLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecordActivity::class.java))
        }

        fun launch(context: Context) = start(context)
    }
}
