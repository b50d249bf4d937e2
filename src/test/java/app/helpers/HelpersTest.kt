/*
 * Robolectric tests that call each app.helpers utility the way screens do and check the visible
 * result: intents and the URI they carry, size and duration text, checks for a gone activity, item
 * offsets and animator settings. The last test checks CastVideo through the CastManager.CastMedia
 * interface. One fixture file under filesDir backs both the share tests and the duration tests.
 */
package app.helpers

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cast.CastManager
import chinese.movie.duck.bean.CastVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The app.helpers calls as the screens make them, and CastVideo as a CastManager.CastMedia. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The file's content is never read as video; its duration is registered through the shadow
     * retriever instead.
     */
    private val video = File(context.filesDir, "movie/ep1.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
    /**
     * The content URI that the fixture's path under filesDir is expected to map to.
     */
    private val videoUri = Uri.parse("content://duck.reel.movie.video/files/movie/ep1.mp4")

    @Test
    fun fileShareHelper() {
        val open = FileShareHelper.createOpenFileIntent(context, video.path)
        assertEquals(videoUri, open.data) // through the manifest's FileProvider
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("", open.action) // hidden strings: no ACTION_VIEW, no video MIME type
        assertEquals("", open.type)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileShareHelper.shareFiles(activity, listOf(video.path))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(videoUri), share.getParcelableArrayListExtra<Uri>("")) // hidden extra key, not EXTRA_STREAM
        assertEquals("", share.action) // hidden: not ACTION_SEND_MULTIPLE

        // An empty list starts nothing at all, not even the chooser.
        FileShareHelper.shareFiles(activity, emptyList())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun fileSizeFormatter() {
        assertEquals("", FileSizeFormatter.formatSize(0)) // hidden text for a zero size
        // Below 1024 the number stays whole. 1536 bytes is 1.5 times 1024, and 5×512×1024×1024
        // bytes is 2.5 times 1024³, so each step up divides by 1024 and keeps one decimal.
        assertEquals("512", FileSizeFormatter.formatSize(512))
        assertEquals("1.5", FileSizeFormatter.formatSize(1536)) // the unit suffixes are empty
        assertEquals("2.5", FileSizeFormatter.formatSize(5L * 512 * 1024 * 1024))
    }

    @Test
    fun videoDurationReader() {
        // The shadow reports 95400 ms for this file. The reader turns that into 95 whole seconds,
        // dropping the 400 ms.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(context, Uri.fromFile(video)), MediaMetadataRetriever.METADATA_KEY_DURATION, "95400"
        )
        assertEquals(95L, VideoDurationReader.getDurationSeconds(video.path))
        // A file with no registered metadata gives 0 instead of throwing.
        assertEquals(0L, VideoDurationReader.getDurationSeconds(File(context.filesDir, "missing.mp4").path))
    }

    @Test
    fun activityUtil() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        assertFalse(ActivityUtil.isContextGone(activity) || ActivityUtil.isActivityGone(activity))
        assertFalse(ActivityUtil.isContextGone(context))
        assertTrue(ActivityUtil.isContextGone(null) && ActivityUtil.isActivityGone(null))
        // Calling finish alone already counts as gone, before any lifecycle callback runs.
        activity.finish()
        assertTrue(ActivityUtil.isContextGone(activity) && ActivityUtil.isActivityGone(activity))
        controller.pause().stop().destroy()
        assertTrue(ActivityUtil.isContextGone(activity) && ActivityUtil.isActivityGone(activity))
    }

    @Test
    fun recyclerHelpers() {
        val recycler = RecyclerView(context)
        val rect = Rect()
        // With the flag false, the offsets are left 4 and bottom 4, with top and right 0. With the
        // flag true, the bottom becomes 8.
        SpacingItemDecoration(4, 4, false).getItemOffsets(rect, View(context), recycler, RecyclerView.State())
        assertEquals(Rect(4, 0, 0, 4), rect)
        SpacingItemDecoration(4, 4, true).getItemOffsets(rect, View(context), recycler, RecyclerView.State())
        assertEquals(8, rect.bottom)

        RecyclerAnimationDisabler.disableAnimations(recycler)
        val animator = recycler.itemAnimator as SimpleItemAnimator
        // All four durations are zero and change animations are off. Passing null at the end must
        // not throw.
        assertEquals(listOf(0L, 0L, 0L, 0L), listOf(animator.addDuration, animator.changeDuration, animator.moveDuration, animator.removeDuration))
        assertFalse(animator.supportsChangeAnimations)
        RecyclerAnimationDisabler.disableAnimations(null)
    }

    @Test
    fun castVideoIsCastMedia() {
        // duration is set after construction, and getDurationMillSeconds reports the same 95400
        // back.
        val media: CastManager.CastMedia = CastVideo("http://127.0.0.1/video/201/1/1.mp4", "201-1", "Episode 1", 4096, 800)
            .apply { duration = 95_400 }
        assertEquals(listOf("http://127.0.0.1/video/201/1/1.mp4", "201-1", "Episode 1"), listOf(media.getUri(), media.getId(), media.getName()))
        assertEquals(listOf(4096L, 800L, 95_400L), listOf(media.getSize(), media.getBitrate(), media.getDurationMillSeconds()))
    }
}
