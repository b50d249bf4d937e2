/*
 * Gives screens one call that turns off a RecyclerView's item animations through
 * RecyclerAnimationDisabler.
 */
package helpers

import androidx.recyclerview.widget.RecyclerView
import app.helpers.RecyclerAnimationDisabler

object RecyclerStyler {
    fun style(recyclerView: RecyclerView) = RecyclerAnimationDisabler.disableAnimations(recyclerView)
}
