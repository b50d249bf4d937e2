// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry serves: a full-screen overlay on the
// Activity's content view that holds the subclass's layout, with the settings a popup.PopupFactory builder gave it.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {

    /** Settings given by the builder's asCustom; a popup shown without a builder keeps the defaults. */
    class Settings {
        var dismissOnTouchOutside = true
        var dismissOnBackPressed = true
        var hasShadow = true
        var destroyOnDismiss = false
        var listener: popupcallback.PopupStateListener? = null
        var callback: callback.PopupStateListener? = null
        var atView: View? = null
    }

    internal var settings = Settings()
    private var created = false

    val isShow: Boolean
        get() = parent != null

    /** Where the content sits inside the overlay. */
    protected open val contentGravity: Int
        get() = Gravity.CENTER

    protected open fun getImplLayoutId(): Int = 0

    /** Called once, after the layout is inflated into the popup and before it is shown. */
    protected open fun onCreate() {}

    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = findActivity(context) ?: return this
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        val s = settings
        val l = s.listener
        val c = s.callback
        if (!created) {
            created = true
            if (getImplLayoutId() != 0) {
                val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
                // The content takes its own touches, so only touches beside it count as outside.
                content.isClickable = true
                val params = content.layoutParams as LayoutParams
                if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) params.gravity = contentGravity
                addView(content, params)
            }
            onCreate()
            l?.onCreated(this)
            c?.onCreated(this)
        }
        if (l?.onBeforeShow(this) == true) return this
        setBackgroundColor(if (s.hasShadow) 0x80000000.toInt() else Color.TRANSPARENT)
        setOnClickListener {
            l?.onTouchOutside(this)
            if (s.dismissOnTouchOutside) dismiss()
        }
        l?.onShowing(this)
        l?.onPreShow(this)
        c?.onBeforeShow(this)
        root.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        l?.onAttach(this)
        // The popup takes the focus, so the back key reaches it before the Activity
        isFocusableInTouchMode = true
        requestFocus()
        l?.onShow(this)
        c?.onShow(this)
        return this
    }

    /** Back, pressed while the focus is in this popup: the listeners first, then dismissOnBackPressed. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK || !isShow) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            val handled = (settings.listener?.onBackPressed(this) == true) or (settings.callback?.onBackPressed(this) == true)
            if (!handled && settings.dismissOnBackPressed) dismiss()
        }
        return true
    }

    open fun dismiss() {
        val root = parent as? ViewGroup ?: return
        val l = settings.listener
        val c = settings.callback
        l?.onPreDismiss(this)
        c?.onBeforeDismiss(this)
        root.removeView(this)
        if (settings.destroyOnDismiss) {
            // The next show builds the content again
            removeAllViews()
            created = false
        }
        l?.onDismiss(this)
        l?.onDismissed(this)
        c?.onDismiss(this)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
