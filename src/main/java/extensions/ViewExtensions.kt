/*
 * Shorthands to show a view or to remove it from layout; GONE also frees the space the view took.
 */
package extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
