/*
 * Item decoration that gives each item a left inset of spacing and a bottom inset of spacing,
 * doubled when extraBottom is set.
 */
package app.helpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int, orientation: Int, val extraBottom: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        rect.left = spacing
        if (extraBottom) {
            // With spacing 8, this gives a bottom inset of 16.
            rect.bottom = spacing * 2
        } else {
            rect.bottom = spacing
        }
    }
}
