// Stand-in for XPopup's popup callback (com.lxj.xpopup.interfaces.XPopupCallback), which no registry serves, with
// the method names EpisodeDownloadActivity overrides. Every method has an empty default.
package callback

import com.lxj.xpopup.core.BasePopupView

interface PopupStateListener {
    /** Once, after the popup's layout is inflated and its onCreate ran. */
    fun onCreated(popupView: BasePopupView?) {}

    /** Before each show. */
    fun onBeforeShow(popupView: BasePopupView?) {}

    /** When the popup is on screen. */
    fun onShow(popupView: BasePopupView?) {}

    /** Back pressed while the popup is shown; returning true keeps the popup from handling it. */
    fun onBackPressed(popupView: BasePopupView?): Boolean = false

    /** Before the popup is removed. */
    fun onBeforeDismiss(popupView: BasePopupView?) {}

    /** After the popup has been removed. */
    fun onDismiss(popupView: BasePopupView?) {}

    /** Drag progress; these popups have no drag, so it is never called. */
    fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}

    /** Drag state; these popups have no drag, so it is never called. */
    fun onDragChange(popupView: BasePopupView?) {}

    /** Keyboard height changes; these popups do not follow the keyboard, so it is never called. */
    fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
}
