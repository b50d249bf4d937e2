/*
 * Checks the watch-record screen when its database cannot be built. It must still show its own
 * title, the empty state and the same failure toast as favorites, and its menu must still reveal
 * the edit bar's delete control.
 */
package chinese.movie.duck.screen.main.mine.record

import android.widget.TextView
import duck.reel.movie.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecordActivityTest {

    @Test
    fun opensToTheEmptyStateWithAToastWhenTheDatabaseCannotBeBuilt() {
        val records = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        assertEquals(records.getString(R.string.lbl_record), records.mBinding.titleText.text.toString())
        assertTrue(records.mBinding.emptyLayout.isShown)
        assertEquals(records.getString(R.string.fav_db_failed), ShadowToast.getTextOfLatestToast())
        // The menu works on an empty list as well, showing fav_delete from the shared edit bar.
        records.mBinding.menuImage.performClick()
        assertTrue(records.findViewById<TextView>(R.id.fav_delete).isShown)
    }
}
