/*
 * A centred popup that asks for a star rating. Each child of the star row is a TextView, and a tap
 * on it sets rating to its position plus one; showRating then lights the first rating stars. The
 * later button only closes the popup. The rate button opens the app's store page and then closes
 * the popup.
 */
package chinese.movie.duck.screen.popup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

class RatePop(context: Context) : CenterPopupView(context) {

    private val starViews = mutableListOf<TextView>()
    private var laterView: TextView? = null
    private var rateView: TextView? = null

    /**
     * Starts at 5, so every star is lit before any tap when the row has five children.
     */
    private var rating = 5

    override fun getImplLayoutId(): Int = R.layout.pop_rate

    override fun onCreate() {
        super.onCreate()
        // Emptied first so the list keeps matching the row's children if onCreate runs more than
        // once.
        starViews.clear()
        findViewById<LinearLayout>(R.id.pop_rate_stars)?.let { row ->
            for (i in 0 until row.childCount) {
                // The cast throws if any child of the row is not a TextView.
                val star = row.getChildAt(i) as TextView
                star.setOnClickListener {
                    // Each listener captures its own i, so a tap on the third star sets rating 3.
                    rating = i + 1
                    showRating()
                }
                starViews.add(star)
            }
        }
        laterView = findViewById(R.id.pop_rate_later)
        rateView = findViewById(R.id.pop_rate_submit)
        showRating()

        // Clicks within 500 ms of the last handled one are ignored
        laterView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    dismiss()
                    lastClickTime = now
                }
            }
        }
        rateView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    openStorePage()
                    dismiss()
                    lastClickTime = now
                }
            }
        }
    }

    private fun showRating() {
        // With rating 3, indexes 0 to 2 get the on colour and the selected state, and indexes 3
        // and 4 get the off colour.
        starViews.forEachIndexed { index, star ->
            val color = if (index < rating) R.color.pop_star_on else R.color.pop_star_off
            star.setTextColor(ContextCompat.getColor(context, color))
            star.isSelected = index < rating
        }
    }

    private fun openStorePage() {
        val packageName = context.packageName
        try {
            // The market scheme opens a store app. When no app handles it,
            // ActivityNotFoundException falls through to the web page for the same package. Any
            // other failure, including a failed fallback, is printed and ignored.
            try {
                context.startActivity(storeIntent("market://details?id=$packageName"))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * NEW_TASK lets the intent start from a context that is not an activity.
     */
    private fun storeIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
