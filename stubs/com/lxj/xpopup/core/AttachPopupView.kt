// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup): a BasePopupView whose content sits at the top of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class AttachPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity: Int
        get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL
}
