/*
 * Runs a settings-style screen of rows. On view setup it wires each row to open another screen,
 * show a popup, share text or clear the cache, shows a storage path, and asks the view model to
 * load data with the current context. createObserve subscribes to two view model streams: one
 * fills the secondary text, and the other opens an update popup from the received bean or shows a
 * toast when the bean is null. On API 23 and later, each resume re-checks battery optimization and
 * shows or hides the battery row and its divider. The settings intent is started through the
 * companion's safeStartActivity.
 */
package chinese.movie.duck.screen.main.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.View
import androidx.annotation.RequiresApi
import app.databinding.LinearRowsBaseBinding
import app.helpers.ShareHelper
import app.helpers.ToastHelper
import chinese.movie.duck.bean.console.UpdateBean
import chinese.movie.duck.screen.main.mine.download.DownloadActivity
import chinese.movie.duck.screen.main.mine.favorite.FavoriteActivity
import chinese.movie.duck.screen.main.mine.record.RecordActivity
import chinese.movie.duck.screen.popup.FeedBackPop
import chinese.movie.duck.screen.popup.RatePop
import chinese.movie.duck.screen.popup.UpdatePop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.movie.base.base.BaseVMBFragment
import com.safedk.android.utils.Logger
import duck.reel.movie.video.R
import image.ImageLoader
import popup.PopupFactory
import storage.StorageHelper
import popupcallback.PopupStateListener
import decoder.StringDecoder

class MineFragment : BaseVMBFragment<MineViewModel, LinearRowsBaseBinding>(R.layout.br) {

    override fun createObserve() {
        super.createObserve()
        // The text observer writes straight into the binding, so it relies on the binding existing
        // while this fragment's lifecycle is active.
        mViewModel.infoText().observe(this) { text -> mBinding.secondaryText.text = text }
        // A null bean only produces a toast. A non-null bean builds the popup only while the
        // fragment still has a context.
        mViewModel.updateInfo().observe(this) { bean: UpdateBean? ->
            if (bean != null) {
                context?.let { ctx ->
                    val updatePop = UpdatePop(ctx)
                    PopupFactory.PopupBuilder(ctx)
                        .setPopupListener(object : PopupStateListener {
                            // The bean is handed to the popup in onCreated, so its content is set
                            // when the library creates the popup view. Every other callback is a
                            // no-op.
                            override fun onCreated(view: BasePopupView?) {
                                updatePop.setData(bean)
                            }

                            override fun onAttach(view: BasePopupView?) {}

                            override fun onShow(view: BasePopupView?) {}

                            override fun onDismiss(view: BasePopupView?) {}

                            // Returning false leaves back-press handling to the popup library's
                            // default behaviour.
                            override fun onBackPressed(view: BasePopupView?): Boolean {
                                return false
                            }

                            override fun onPreShow(view: BasePopupView?) {}

                            override fun onScrolled(
                                view: BasePopupView?,
                                position: Int,
                                offset: Float,
                                flag: Boolean
                            ) {
                            }

                            override fun onPageSelected(view: BasePopupView?, position: Int) {}

                            override fun onPreDismiss(view: BasePopupView?) {}
                        })
                        .setDismissOnTouchOutside(bean.info!!.enforce != 1)
                        .setDestroyOnDismiss(false)
                        .asCustom(updatePop)
                        .show()
                }
            } else {
                context?.let {
                    // Message for the null-bean case, read from string resources.
                    ToastHelper.show(it.getString(R.string.e5))
                }
            }
        }
    }

    /**
     * Builds an intent from decoded strings, appends the package name to the data URI, and starts
     * it on the top activity. Any exception is printed and swallowed, so a failing launch does not
     * propagate out of the click handler.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun openAppSettings() {
        try {
            val intent =
                Intent(StringDecoder.decode("", ""))
            intent.data =
                Uri.parse(StringDecoder.decode("", "") + AppUtils.getAppPackageName())
            safeStartActivity(ActivityUtils.getTopActivity(), intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun isBatteryOptimizationIgnored(): Boolean {
        // The service name comes from StringDecoder and the result is cast to a nullable
        // PowerManager. A null service makes the method return false rather than throw.
        val powerManager =
            ActivityUtils.getTopActivity().getSystemService(StringDecoder.decode("", "")) as PowerManager?
        return powerManager?.isIgnoringBatteryOptimizations(AppUtils.getAppPackageName())
            ?: false
    }

    /**
     * Listeners are attached first. The storage path text and loadData both need a non-null
     * context, so a fragment without one skips them.
     */
    override fun initView() {
        setupClickListeners()
        context?.let {
            mBinding.primaryText.text = StorageHelper.getStorageDir().absolutePath
            mViewModel.loadData(it)
        }
    }

    // Each row ignores clicks that come within 500 ms of its previous accepted click
    private fun setupClickListeners() {
        mBinding.downloadsRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // Example: if a click is accepted at 1000 ms, a click at 1400 gives 400 and is
                // ignored, while one at 1600 gives 600, is accepted and becomes the new reference.
                // lastClickTime starts at 0, so the first click always passes.
                if (currentTime - lastClickTime > 500) {
                    context?.let { DownloadActivity.start(it) }
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.recordsRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    context?.let { RecordActivity.start(it) }
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.favoritesRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    context?.let { FavoriteActivity.start(it) }
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.batteryRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    // openAppSettings is the only caller path here. Its own try/catch keeps a
                    // launch failure inside that method.
                    openAppSettings()
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.rateRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    context?.let { ctx -> PopupFactory.PopupBuilder(ctx).asCustom(RatePop(ctx)).show() }
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.feedbackRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    context?.let { ctx -> PopupFactory.PopupBuilder(ctx).asCustom(FeedBackPop(ctx)).show() }
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.shareRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    // Sharing needs an activity rather than just a context, so nothing happens
                    // while the fragment has no activity.
                    activity?.let { act -> ShareHelper.share(act, getString(R.string.hj)) }
                    lastClickTime = currentTime
                }
            }
        })

        mBinding.clearCacheRow.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    // Cache clearing is delegated entirely to the view model. This fragment shows
                    // no result for it.
                    mViewModel.clearCache()
                    lastClickTime = currentTime
                }
            }
        })
        // The about row gets no click listener, only this ImageLoader.show call.
        ImageLoader.show(mBinding.aboutRow)
    }

    override fun onResume() {
        super.onResume()
        // On API 23 and later, the battery row and divider are shown when the package is already
        // ignoring battery optimizations and hidden otherwise. Below API 23 they are always shown.
        // Because this runs in onResume, the check repeats every time the user comes back to this
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBatteryOptimizationIgnored()) {
                ImageLoader.show(mBinding.batteryRow)
                ImageLoader.show(mBinding.divider)
            } else {
                ImageLoader.gone(mBinding.batteryRow)
                ImageLoader.gone(mBinding.divider)
            }
        } else {
            ImageLoader.show(mBinding.batteryRow)
            ImageLoader.show(mBinding.divider)

        }
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun safeStartActivity(activity: Activity, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
