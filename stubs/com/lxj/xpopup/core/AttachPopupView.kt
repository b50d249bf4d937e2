// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup): a BasePopupView whose content opens just below the builder's
// atView, on the anchor's side of the screen (its end edge in the right half, its start edge in the left half);
// without an anchor it sits at the top of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

open class AttachPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity: Int
        get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun show(): BasePopupView {
        super.show()
        val anchor = settings.atView ?: return this
        val content = getChildAt(0) ?: return this
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val root = parent as? ViewGroup ?: return this
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        val left = at[0] - origin[0]
        val params = content.layoutParams as LayoutParams
        params.topMargin = at[1] - origin[1] + anchor.height
        if (left + anchor.width / 2 > root.width / 2) {
            params.gravity = Gravity.TOP or Gravity.END
            params.rightMargin = root.width - left - anchor.width
        } else {
            params.gravity = Gravity.TOP or Gravity.START
            params.leftMargin = left
        }
        content.layoutParams = params
        return this
    }
}
