/*
 * Robolectric tests that drive MainActivity as AppLauncher launches it against the test server:
 * the four bottom-navigation tabs, the update and rate popups fed through the view model's update
 * LiveData, the back-press sequence, and the rows of the Mine tab. Three small extension helpers
 * do most of the work. One finds the showing popup of a type in the activity's view tree, one
 * switches tabs and drains the main looper, and one reads the class name of the next started
 * activity. Each test launches its own activity. Some tests change shared state in place, such as
 * SPUtils preferences and MovieApp.instance fields.
 */
package chinese.movie.duck.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.console.UpdateBean
import chinese.movie.duck.screen.main.mine.download.DownloadActivity
import chinese.movie.duck.screen.main.mine.favorite.FavoriteActivity
import chinese.movie.duck.screen.main.mine.record.RecordActivity
import chinese.movie.duck.screen.popup.FeedBackPop
import chinese.movie.duck.screen.popup.RatePop
import chinese.movie.duck.screen.popup.UpdatePop
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import duck.reel.movie.video.R
import event.AppOpenEvent
import launcher.AppLauncher
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.MovieApiServer
import storage.StorageHelper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    /**
     * Walks the views under the decor view and keeps only a popup whose isShow is true, so a
     * dismissed popup left in the hierarchy reads as null.
     */
    private fun <T : BasePopupView> Activity.popup(type: Class<T>): T? =
        AppLauncher.views(window.decorView, type).firstOrNull { it.isShow }

    /**
     * Setting selectedItemId fires the navigation listener; the fragment transaction it starts is
     * only applied once the main looper is idled.
     */
    private fun MainActivity.tab(id: Int) {
        mBinding.bottomNavigation.selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next started intent, so every call uses up one intent; it gives null when nothing
     * else was started.
     */
    private fun Activity.started(): String? = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun startShowsTabsHomeCategoriesUpdateAndCachesAdConfig() {
        val main = AppLauncher.launch()
        assertEquals(4, main.mBinding.bottomNavigation.menu.size())
        val pages = main.homeFragment.mBinding.viewPager.adapter!!
        assertEquals(listOf("Movies", "TV Series", "Anime", "Variety"), (0 until pages.count).map { pages.getPageTitle(it) })
        // The update popup is already showing right after launch, filled from the server's update
        // response, so no extra idling is needed before looking it up.
        val update = main.popup(UpdatePop::class.java)!!
        assertEquals("Version 2.0.0", update.findViewById<TextView>(R.id.pop_update_version).text.toString())
        update.findViewById<TextView>(R.id.pop_update_submit).performClick()
        // Submitting starts an activity whose data ends with the apk path for the advertised
        // version.
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("download/app-2.0.0.apk"))
        // The ad config fetched during start-up is cached on MovieApp, and something has
        // subscribed to AppOpenEvent on the default bus.
        assertEquals(0, MovieApp.instance.adConfig!!.ad.enable)
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(AppOpenEvent::class.java))
    }

    @Test
    fun bottomNavigationAddsEachTabOnceAndShowsTheSelectedOne() {
        val main = AppLauncher.launch()
        // Visits all four tabs and then returns to ms. Reselecting a tab that was already added
        // must show its existing fragment, so the manager still holds exactly four fragments.
        listOf(R.id.ms, R.id.mq, R.id.mr, R.id.mp, R.id.ms).forEach { main.tab(it) }
        assertEquals(4, main.supportFragmentManager.fragments.size)
        assertTrue(main.rankFragment.isVisible)
        assertEquals(listOf(true, true, true), listOf(main.homeFragment, main.libraryFragment, main.mineFragment).map { it.isHidden })
        val again = AppLauncher.main.recreate().get() // as after a rotation: the restored tabs are reused, Rank stays shown
        // After recreation the fragment count is still four and the selected item id is restored
        // to ms.
        assertEquals(4, again.supportFragmentManager.fragments.size)
        assertTrue(again.rankFragment.isVisible && again.homeFragment.isHidden)
        assertEquals(R.id.ms, again.mBinding.bottomNavigation.selectedItemId)
    }

    /**
     * Sends a full down/up pair, as a hardware key does, and then idles so any posted dismissal or
     * toast is handled before the asserts.
     */
    private fun Activity.pressBack() {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backClosesAnOpenPopupFirstThenASecondBackWithinTwoSecondsCloses() {
        val main = AppLauncher.launch()
        // The first back only dismisses the update popup shown at launch; it shows no toast.
        main.pressBack()
        assertNull(main.popup(UpdatePop::class.java))
        assertNull(ShadowToast.getTextOfLatestToast())
        // The second back shows the exit hint and keeps the activity open; the third comes with no
        // looper time passed, so it falls inside the window and finishes.
        main.pressBack()
        assertEquals(main.getString(R.string.da), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.pressBack()
        assertTrue(main.isFinishing)
    }

    @Test
    fun ratePopAtMostOnceADayAndNoPopupsForVip() {
        val main = AppLauncher.launch()
        // Dismissing the update popup and clearing SPUtils wipes any stored rate day. Posting null
        // as the update result (no update) then lets the rate popup show in its place.
        main.popup(UpdatePop::class.java)!!.dismiss()
        SPUtils.getInstance().clear()
        main.mViewModel.mUpdateLD.value = null
        // The rate submit opens the store page for the app's package, and the popup closes.
        main.popup(RatePop::class.java)!!.findViewById<TextView>(R.id.pop_rate_submit).performClick()
        assertEquals("market://details?id=duck.reel.movie.video", shadowOf(main).nextStartedActivity.dataString)
        assertNull(main.popup(RatePop::class.java))
        // A second null update on the same day finds the stored day and shows no rate popup.
        main.mViewModel.mUpdateLD.value = null
        assertNull(main.popup(RatePop::class.java))
        // With isVip set, even a non-null update bean brings up no update popup.
        MovieApp.instance.isVip = true
        main.mViewModel.mUpdateLD.value = UpdateBean().apply { info = UpdateBean.InfoBean() }
        assertNull(main.popup(UpdatePop::class.java))
    }

    @Test
    fun mineRowsOpenScreensPopupsShareAndClearCache() {
        val main = AppLauncher.launch()
        main.tab(R.id.mr)
        val mine = main.mineFragment
        // The Mine tab fills its version line asynchronously, so the test waits for it before
        // reading the storage path line.
        AppLauncher.idleUntil { mine.mBinding.secondaryText.text.startsWith("Version") }
        assertEquals(StorageHelper.getStorageDir().absolutePath, mine.mBinding.primaryText.text.toString())
        assertNotNull(main.popup(UpdatePop::class.java))
        // Drains every intent already queued, so each row click below is compared with only the
        // activity that click starts.
        while (main.started() != null) Unit
        mine.mBinding.downloadsRow.performClick()
        assertEquals(DownloadActivity::class.java.name, main.started())
        mine.mBinding.recordsRow.performClick()
        assertEquals(RecordActivity::class.java.name, main.started())
        mine.mBinding.favoritesRow.performClick()
        assertEquals(FavoriteActivity::class.java.name, main.started())
        mine.mBinding.shareRow.performClick()
        // Share wraps its send intent in a chooser; the inner intent sits under EXTRA_INTENT and
        // carries the share text.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.hj), share.getStringExtra(Intent.EXTRA_TEXT))
        mine.mBinding.rateRow.performClick()
        assertNotNull(main.popup(RatePop::class.java))
        mine.mBinding.feedbackRow.performClick()
        // The typed text is posted to the test server, and the popup closes once the request
        // completes; the server's recorded feedback then holds it.
        val feedback = main.popup(FeedBackPop::class.java)!!
        feedback.findViewById<EditText>(R.id.pop_feedback_input).setText("Subtitles please")
        feedback.findViewById<TextView>(R.id.pop_feedback_submit).performClick()
        AppLauncher.idleUntil { !feedback.isShow }
        assertTrue(MovieApiServer.feedback().any { it.contains("Subtitles please") })
        // A file written straight into cacheDir must be gone after clear-cache, showing the row
        // deletes files from that directory.
        val cached = File(main.cacheDir, "poster.tmp").apply { writeText("x") }
        mine.mBinding.clearCacheRow.performClick()
        assertFalse(cached.exists())
    }

    @Test
    fun mineToastsWhenThereIsNoUpdate() {
        val main = AppLauncher.launch()
        main.tab(R.id.mr)
        (main.mineFragment.mViewModel.updateInfo() as MutableLiveData).value = null
        assertEquals(main.getString(R.string.e5), ShadowToast.getTextOfLatestToast())
    }
}
