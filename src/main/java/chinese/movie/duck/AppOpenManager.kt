/*
 * Loads and shows an AppLovin MAX app-open ad whose unit id comes from a JSON config stored in
 * SharedPreferences. The constructor registers on EventBus and the process lifecycle, parses the
 * config and, when an open_id is present and enable is not 0, creates the ad, attaches a listener
 * and starts the first load. Shows are requested in two ways: each process resume after the first
 * calls showAppOpenAd one second later, and each AppOpenEvent sends a message to a main-thread
 * handler. The listener reloads after each hide and records failures in adLoadFailed, which
 * showAppOpenAd reads to decide whether to reload.
 */
package chinese.movie.duck

import event.AdDisplayedEvent
import event.AdHiddenEvent
import event.AppOpenEvent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import chinese.movie.duck.bean.console.AdConfig

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils

import decoder.StringDecoder

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class AppOpenManager(var appContext: Context) : LifecycleObserver {

    /**
     * Stays null when the config is missing, has no open_id or has enable 0; every later use
     * checks for null, so the manager then does nothing.
     */
    private var appOpenAd: MaxAppOpenAd? = null
    private var firstLaunch = true  //首次启动
    var isFullScreenShowing = false //全屏广告显示中
    /**
     * Shared by all AppOpenEvents and only ever decremented, so at most two handler messages lead
     * to a show attempt.
     */
    private var retryCount = 2
    var lastShownTime:Long = 0
    /**
     * Set by both failure callbacks and cleared on a successful load.
     */
    private var adLoadFailed:Boolean = false
    init {
        EventBus.getDefault().register(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        //初始化
        try {
            // Any exception while reading or parsing the config is caught below and printed,
            // leaving appOpenAd null.
            val adConfigStr: String? = SPUtils.getInstance().getString(StringDecoder.decode("", ""),"")
            val adConfig: AdConfig? = GsonUtils.fromJson(adConfigStr,AdConfig::class.java)
            if (adConfig?.ad != null && adConfig.ad.identity != null && !TextUtils.isEmpty(adConfig.ad.identity.open_id)) {
                if (adConfig.ad.enable!=0) {
                    appOpenAd = MaxAppOpenAd(adConfig.ad.identity.open_id,appContext)
                    appOpenAd?.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd?) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            adLoadFailed = false
                        }

                        override fun onAdDisplayed(ad: MaxAd?) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            EventBus.getDefault().post(AdDisplayedEvent())
                        }

                        override fun onAdHidden(ad: MaxAd?) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            EventBus.getDefault().post(AdHiddenEvent())
                            // Starts a new load as soon as the ad closes, so an ad can be ready
                            // for the next show.
                            appOpenAd?.loadAd()
                        }

                        override fun onAdClicked(ad: MaxAd?) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                        }

                        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "") + error?.message
                            adLoadFailed = true
                        }

                        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "") + error?.message
                            // A display failure also sets the flag, so the next show attempt
                            // starts a reload.
                            adLoadFailed = true
                        }
                    })
                    appOpenAd?.loadAd()
                }else{
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }
            } else {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Example: with retryCount 2, the first two messages drop it to 1 and then 0 and each
            // may show; a third message clears the pending messages instead. A message that
            // arrives while isFullScreenShowing is true still uses up one retry.
            if (retryCount>0){
                retryCount--
                if (!isFullScreenShowing){
                    showAppOpenAd()
                }
            }else{
                this.removeCallbacksAndMessages(null)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadAppOpenEvent(event: AppOpenEvent){
        // The message is handled on the main looper, so showAppOpenAd runs on the UI thread.
        handler.sendEmptyMessage(0)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        ThreadUtils.runOnUiThreadDelayed({
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            //App置于前台时，显示广告。（首次启动除外）
            if (!firstLaunch){
                showAppOpenAd()
            }
            firstLaunch = false
        }, 1000)
    }
    /**
     * 显示广告
     */
    fun showAppOpenAd() {
        //加载广告
        if (appOpenAd!=null
            && AppLovinSdk.getInstance(appContext).isInitialized
            && System.currentTimeMillis() - 12*1000 >= lastShownTime) {
            // Showing needs the SDK to be initialised and at least 12 seconds since lastShownTime;
            // with lastShownTime at 100000 ms, calls before 112000 ms do nothing.
            if (appOpenAd!=null && appOpenAd!!.isReady){
                appOpenAd?.showAd()
            }else {
                // A reload starts only after a failure, so a load that is still running is not
                // restarted.
                if (adLoadFailed){
                    appOpenAd?.loadAd()
                }
            }
        }
    }
    fun setFirstLaunch(firstLaunch: Boolean) {
    }
}
