/*
 * Takes the same single step as RecyclerStyler under another name: it turns off the RecyclerView's
 * item animations.
 */
package helpers

import androidx.recyclerview.widget.RecyclerView
import app.helpers.RecyclerAnimationDisabler

object RecyclerViewHelper {
    fun setup(recyclerView: RecyclerView) = RecyclerAnimationDisabler.disableAnimations(recyclerView)
}
