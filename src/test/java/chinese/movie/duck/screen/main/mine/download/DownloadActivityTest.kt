/*
 * Tests for the downloads screen, using real downloads of episode files from the local
 * MovieApiServer through DownloadManager and VideoTaskManager. The manager's tasks are deleted
 * before and after every test, so each test begins with an empty list. download() enqueues an
 * episode and blocks until it succeeds. open() builds the activity and idles briefly so the list
 * loads. The click helpers idle after every click so rows, popups and task states settle before
 * the next assert.
 */
package chinese.movie.duck.screen.main.mine.download

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chinese.movie.duck.MovieApp
import com.jeffmony.downloader.model.VideoTaskItem
import com.jeffmony.downloader.model.VideoTaskState
import download.DownloadManager
import duck.reel.movie.video.R
import helpers.MediaHelper
import launcher.AppLauncher
import listener.DownloadListener
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MovieApiServer
import taskmanager.VideoTaskManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {

    /**
     * Both fields are created once per test instance; base is the server root that episode paths
     * are added to.
     */
    private val base = MovieApiServer.start()
    private val manager = VideoTaskManager.instance()

    /**
     * Runs both before and after each test, so no task is left over from another test.
     */
    @Before
    @After
    fun clear() = manager.tasks().forEach { manager.delete(it, true) }

    /**
     * The item's taskState is updated by the download worker; waiting for SUCCESS means filePath
     * and totalSize are set by the time it returns.
     */
    private fun download(ep: Int) = VideoTaskItem(base + "video/201/1/$ep.mp4").also { item ->
        DownloadManager.getInstance().enqueue(item, mutableMapOf())
        AppLauncher.idleUntil { item.taskState == VideoTaskState.SUCCESS }
    }

    private fun open() = Robolectric.buildActivity(DownloadActivity::class.java).setup().get().also { idle() }
    /**
     * A predicate that never holds makes idleUntil just run the looper until its limit of 100.
     */
    private fun idle() = AppLauncher.idleUntil(100) { false }
    private fun Activity.list() = findViewById<RecyclerView>(R.id.dl_list)
    private fun Activity.row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = window.decorView.click(id)
    /**
     * Every click idles afterwards, since the row and popup updates are posted.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    @Test
    fun rowsAndStatusButton() {
        val done = download(1)
        val url = base + "video/201/1/2.mp4"
        val screen = synchronized(manager) { // the manager's lock keeps the new download's worker from starting
            DownloadManager.getInstance().enqueue(VideoTaskItem(url), mutableMapOf())
            // Opening inside the lock shows the new download still waiting in row 0, above the
            // finished one in row 1.
            open().also { screen ->
                assertEquals("cn", screen.row(0).text(R.id.tx)) // waiting
                assertEquals(View.VISIBLE, screen.row(0).findViewById<View>(R.id.tz).visibility)
                assertEquals(View.GONE, screen.row(1).findViewById<View>(R.id.tz).visibility) // same day
                // The finished row's size text ends with formatSize of the downloaded total.
                assertTrue(screen.row(1).text(R.id.u2).endsWith(MediaHelper.formatSize(done.totalSize)))
                screen.row(0).click(R.id.im)
                assertEquals("cm", screen.row(0).text(R.id.tx)) // paused
            }
        }
        // Once the lock is released, a second tap on the status button resumes the task, and it
        // finishes with a real file.
        screen.row(0).click(R.id.im)
        AppLauncher.idleUntil { manager.find(url)?.taskState == VideoTaskState.SUCCESS }
        assertTrue(File(manager.find(url)!!.filePath).isFile)
    }

    @Test
    fun editModeDeletesSelectedAfterConfirm() {
        val items = listOf(download(1), download(2))
        val screen = open()
        // Edit mode shows the edit bar and a check control on each row.
        screen.click(R.id.dl_edit)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.dl_edit_bar).visibility)
        assertEquals(View.VISIBLE, screen.row(0).findViewById<View>(R.id.ic).visibility)
        screen.click(R.id.dl_select_all)
        screen.click(R.id.dl_delete)
        screen.click(R.id.d1) // ConfirmPop's submit
        // Confirming removes both tasks and their files, and the list falls back to its empty
        // view.
        assertTrue(manager.tasks().isEmpty())
        assertFalse(items.any { File(it.filePath).exists() })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.dl_empty).visibility)
    }

    @Test
    fun moreMenuSharesDownloadsAgainAndDeletes() {
        val item = download(1)
        val screen = open()
        // The more control on a row opens the menu. While the file exists, the download-again item
        // tm is hidden.
        screen.row(0).click(R.id.il)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tm).visibility) // file there: no "download again"
        // Both positions are in window coordinates, so the menu's top must equal the control's top
        // plus its height.
        val anchor = IntArray(2).also { screen.row(0).findViewById<View>(R.id.il).getLocationInWindow(it) }
        val menu = IntArray(2).also { (screen.findViewById<View>(R.id.t6).parent as View).getLocationInWindow(it) }
        assertEquals(anchor[1] + screen.row(0).findViewById<View>(R.id.il).height, menu[1]) // opens below its row's control
        // The share item starts a chooser.
        screen.click(R.id.tr)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)

        // With the file deleted, download again (tm) is offered, and tapping it downloads the
        // episode anew.
        File(item.filePath).delete()
        screen.row(0).click(R.id.il)
        screen.click(R.id.tm)
        AppLauncher.idleUntil { manager.find(item.url)?.taskState == VideoTaskState.SUCCESS }
        assertTrue(File(manager.find(item.url)!!.filePath).isFile)

        // The delete item t6 asks for confirmation first; only d1 removes the task.
        screen.row(0).click(R.id.il)
        screen.click(R.id.t6)
        screen.click(R.id.d1)
        assertTrue(manager.tasks().isEmpty())
    }

    @Test
    fun mainActivityForwardsSuccessToTheList() {
        AppLauncher.launch()
        val screen = open()
        // Opening the list registers it as MovieApp's download callback. The test wraps that
        // callback to record each success while still passing it on to the list.
        val list = MovieApp.instance.downloadCallback!!
        val succeeded = mutableListOf<VideoTaskItem>()
        MovieApp.instance.downloadCallback = object : DownloadListener() {
            override fun onTaskSuccess(item: VideoTaskItem) = list.onTaskSuccess(item).also { succeeded += item }
        }
        DownloadManager.getInstance().enqueue(VideoTaskItem(base + "video/201/1/3.mp4"), mutableMapOf())
        AppLauncher.idleUntil { succeeded.isNotEmpty() }
        idle()
        val item = succeeded.first()
        // The finished item comes through marked as a success, with view type 1 and a non-zero
        // size.
        assertTrue(item.itemViewType == 1 && item.isDownloadSuc && item.totalSize > 0)
        assertEquals(1, screen.list().adapter!!.getItemViewType(0)) // the list refreshed to a finished row
    }
}
