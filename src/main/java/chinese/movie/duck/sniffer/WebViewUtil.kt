/*
 * Drives a hidden WebView through a list of parser prefixes, loading each prefix joined to the
 * current URL, and queues every request the page makes that is not excluded. startParse resets the
 * state, builds the view and sends the first handler message. After each onPageFinished, mIndex
 * advances and the next load is scheduled two seconds later on the main looper. Once the prefixes
 * run out, a ParseCompleteEvent is posted after one more second. destroy clears the shared queue
 * and releases the WebView and any pending handler messages.
 */
package chinese.movie.duck.sniffer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ThreadUtils
import events.ParseCompleteEvent

/**
 * Describe: web view util
 */
class WebViewUtil private constructor() {

    /**
     * All callers share this one instance, so mIndex, mCurUrl, mParseList and the WebView are
     * common to every parse.
     */
    private object WebViewUtilHolder {
        val holder = WebViewUtil()
    }

    companion object {
        val instance: WebViewUtil = WebViewUtilHolder.holder
    }

    /**
     * web view
     */
    var mWebView: WebView? = null

    /**
     * 视频解析地址
     */
    private var mParseList: MutableList<String> = mutableListOf()

    /**
     * 当前解析地址
     */
    var mCurUrl: String = ""

    /**
     * 当前下标
     */
    var mIndex: Int = 0

    /**
     * handler
     */
    private var mHandler: Handler? = null

    private fun initHandler() {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Example: with two prefixes, loads run at mIndex 0 and 1. When the second page
                // finishes, mIndex becomes 2 and the completion branch runs.
                if (mIndex < mParseList.size) {
                    mWebView?.run {
                        // The prefix is concatenated directly with the target URL, with no
                        // encoding.
                        loadUrl(mParseList[mIndex] + mCurUrl)
                    }
                } else {
                    ThreadUtils.runOnUiThreadDelayed({
                        EventBus.getDefault().post(ParseCompleteEvent())
                    }, 1000)
                }
            }
        }
    }


    private fun shouldInterceptRequestNative(request: WebResourceRequest?): Boolean {
        request?.run {
            val url = url.toString()
            var mayBeVideo = true
            // A URL is skipped if it contains any substring from typeOther; every other URL is
            // queued.
            for (it in VideoFormatUtil.typeOther) {
                if (url.contains(it)) {
                    mayBeVideo = false
                    break
                }
            }
            if (mayBeVideo) {
                val waitParseBean = WaitParseBean()
                waitParseBean.pageUrl = mCurUrl
                waitParseBean.url = url
                val headMap = HashMap<String, String>()
                // If the request carries no headers, the bean keeps its own empty map.
                request.requestHeaders?.let {
                    for ((k, v) in it) {
                        headMap[k] = v
                    }
                    waitParseBean.headMap = headMap
                }
                VideoSniffer.instance.mWaitParseUrlQueue.add(waitParseBean)
            }
            // The caller ignores this result, and the request continues to load normally.
            return false
        }
        return false
    }

    fun destroy() {
        VideoSniffer.instance.mWaitParseUrlQueue.clear()
        mWebView?.stopLoading()
        mWebView?.destroy()
        mWebView = null
        // This cancels a pending next load, but it does not cancel a completion event already
        // scheduled through ThreadUtils.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    fun startParse(context: Context, curUrl: String, flag: String, parseList: HashMap<String, List<String>>) {
        this.mCurUrl = curUrl
        this.mIndex = 0
        // An unknown flag creates no WebView, loads nothing and never posts a completion event.
        if (parseList.containsKey(flag)) {
            this.mParseList = parseList[flag]!! as MutableList<String>
            initHandler()
            mWebView = WebView(context)
            mWebView?.run {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The next prefix loads two seconds after the current page reports that it
                        // has finished.
                        mIndex++
                        mHandler?.sendEmptyMessageDelayed(0, 2000)
                    }

                    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                        // WebView calls this off the UI thread, so the shared queue is also filled
                        // from that thread.
                        shouldInterceptRequestNative(request)
                        return super.shouldInterceptRequest(view, request)
                    }
                }
                webChromeClient = object : WebChromeClient() {}
                settings.apply {
                    // JavaScript lets the parser pages run, and requiring a user gesture stops
                    // media from playing automatically in the hidden view.
                    mediaPlaybackRequiresUserGesture = true
                    javaScriptEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // 接受 Cookie，包括第三方 Cookie
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().setAcceptThirdPartyCookies(this@run, true)
            }
            // This first message loads mParseList[0] at once.
            mHandler?.sendEmptyMessage(0)
        }
    }

}
