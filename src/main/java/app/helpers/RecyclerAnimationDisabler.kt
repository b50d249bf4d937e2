/*
 * Switches a RecyclerView to an item animator that runs no add, change, move or remove animations;
 * a null view is ignored.
 */
package app.helpers

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerAnimationDisabler {
    fun disableAnimations(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        // A fresh DefaultItemAnimator is installed so the cast to SimpleItemAnimator below
        // succeeds, whatever animator was set before.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
