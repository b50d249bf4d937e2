// Stand-in for the popup callback interface of XPopup (com.lxj.xpopup), which no registry serves, with the method
// names MainActivity and MineFragment override. Every method has an empty default, so each caller overrides its own.
package popupcallback

import com.lxj.xpopup.core.BasePopupView

interface PopupStateListener {
    /** Once, after the popup's layout is inflated and its onCreate ran. */
    fun onCreated(popupView: BasePopupView?) {}

    /** Before each show; returning true keeps the popup from showing. */
    fun onBeforeShow(popupView: BasePopupView?): Boolean = false

    /** Before each show, just before the popup is added to the screen. */
    fun onShowing(popupView: BasePopupView?) {}

    /** Before each show, just before the popup is added to the screen. */
    fun onPreShow(view: BasePopupView?) {}

    /** Right after the popup has been added to the Activity's content view. */
    fun onAttach(view: BasePopupView?) {}

    /** When the popup is on screen. */
    fun onShow(popupView: BasePopupView?) {}

    /** A touch beside the popup's content (it then dismisses if dismissOnTouchOutside). */
    fun onTouchOutside(popupView: BasePopupView?) {}

    /** Back pressed while the popup is shown; returning true keeps the popup from handling it. */
    fun onBackPressed(view: BasePopupView?): Boolean = false

    /** Before the popup is removed. */
    fun onPreDismiss(view: BasePopupView?) {}

    /** After the popup has been removed. */
    fun onDismiss(popupView: BasePopupView?) {}

    /** After the popup has been removed, after onDismiss. */
    fun onDismissed(popupView: BasePopupView?) {}

    /** Drag progress; these popups have no drag, so it is never called. */
    fun onScrolling(popupView: BasePopupView?, position: Int, offset: Float, toRight: Boolean) {}

    /** Drag progress; these popups have no drag, so it is never called. */
    fun onScrolled(view: BasePopupView?, position: Int, offset: Float, flag: Boolean) {}

    /** Keyboard height changes; these popups do not follow the keyboard, so it is never called. */
    fun onPageChanged(popupView: BasePopupView?, position: Int) {}

    /** Keyboard height changes; these popups do not follow the keyboard, so it is never called. */
    fun onPageSelected(view: BasePopupView?, position: Int) {}
}
