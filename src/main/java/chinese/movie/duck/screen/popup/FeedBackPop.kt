/*
 * A centred popup that sends typed feedback to the server. The submit button, throttled against
 * double taps, calls submit. Submit trims the input, rejects empty text with a toast, wraps the
 * text as a JSON object with one content field and posts it through MovieRepository.submitBody. On
 * success it thanks the user and closes; on failure it stays open with the text kept.
 */
package chinese.movie.duck.screen.popup

import android.content.Context
import android.widget.EditText
import android.widget.TextView

import app.helpers.ToastHelper

import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

import movie.api.MovieRepository

import okhttp3.MediaType
import okhttp3.RequestBody

class FeedBackPop(context: Context) : CenterPopupView(context) {

    private var inputView: EditText? = null
    private var submitView: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.pop_feedback

    override fun onCreate() {
        super.onCreate()
        inputView = findViewById(R.id.pop_feedback_input)
        submitView = findViewById(R.id.pop_feedback_submit)

        // Clicks within 500 ms of the last handled one are ignored
        submitView?.let { view ->
            var lastClickTime = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap passes. It is set only after a
                // handled tap, so a tap 400 ms later is dropped and one 600 ms later goes through.
                if (now - lastClickTime > 500L) {
                    submit()
                    lastClickTime = now
                }
            }
        }
    }

    private fun submit() {
        val text = inputView?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            ToastHelper.show(context.getString(R.string.pop_feedback_empty))
            return
        }
        // Gson escapes quotes and line breaks in the text, giving for example {"content":"hello"}.
        val json = Gson().toJson(mapOf("content" to text))
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        MovieRepository.submitBody(body).subscribe({
            ToastHelper.show(context.getString(R.string.pop_feedback_thanks))
            dismiss()
        }, {
            ToastHelper.show(context.getString(R.string.pop_feedback_failed))
        })
    }
}
