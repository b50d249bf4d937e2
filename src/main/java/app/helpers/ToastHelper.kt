package app.helpers

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastHelper {
    fun show(text: String) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }
}
