// Stand-in for XPopup's builder (com.lxj.xpopup.XPopup.Builder), which no registry serves, under the two names and
// setter sets the callers use. asCustom hands the builder's settings to the popup and returns it for show();
// the context goes unused, as the popup finds its Activity through its own.
package popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

class PopupFactory {

    class PopupBuilder(context: Context) {
        private val settings = BasePopupView.Settings()

        fun setListener(listener: popupcallback.PopupStateListener?) = apply { settings.listener = listener }

        fun setPopupListener(listener: popupcallback.PopupStateListener?) = apply { settings.listener = listener }

        fun setDismissOnTouchOutside(dismiss: Boolean) = apply { settings.dismissOnTouchOutside = dismiss }

        fun setHasShadow(hasShadow: Boolean) = apply { settings.hasShadow = hasShadow }

        fun setDestroyOnDismiss(destroy: Boolean) = apply { settings.destroyOnDismiss = destroy }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { it.settings = settings }
    }

    class Builder(context: Context) {
        private val settings = BasePopupView.Settings()

        fun setPopupCallback(callback: callback.PopupStateListener?) = apply { settings.callback = callback }

        fun dismissOnBackPressed(dismiss: Boolean) = apply { settings.dismissOnBackPressed = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { settings.dismissOnTouchOutside = dismiss }

        /** The view an AttachPopupView opens below. */
        fun atView(view: View) = apply { settings.atView = view }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { it.settings = settings }
    }
}
