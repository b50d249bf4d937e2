/*
 * Tests the favorites screen when its Room database cannot be built and when a built database's
 * DAO calls fail. In both cases the screen should fall back to the empty state with a failure
 * toast and keep working. The private static INSTANCE field of MovieDataBase is reached by
 * reflection. One test uses it to inject an in-memory database, and it is set back to null after
 * every test so the next test starts without one.
 */
package chinese.movie.duck.screen.main.mine.favorite

import android.widget.TextView
import androidx.room.Room
import chinese.movie.duck.db.MovieDataBase
import chinese.movie.duck.db.entity.FavoriteVod
import chinese.movie.duck.screen.play.line.LinePlayActivity
import chinese.movie.duck.screen.popup.ConfirmPop
import duck.reel.movie.video.R
import launcher.AppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavoriteActivityTest {

    /**
     * getDeclaredField with setAccessible lets the test read and write the private singleton
     * field.
     */
    private val instance = MovieDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }

    @After
    fun reset() = instance.set(null, null)

    private fun open() = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()

    @Test
    fun opensToTheEmptyStateWithAToastWhenTheDatabaseCannotBeBuilt() {
        // With INSTANCE left null the activity builds the database itself, and in this environment
        // that build fails.
        val favorites = open()
        assertTrue(favorites.mBinding.emptyLayout.isShown)
        assertEquals(favorites.getString(R.string.fav_db_failed), ShadowToast.getTextOfLatestToast())
        // The menu still opens the edit bar when the list is empty.
        favorites.mBinding.menuImage.performClick()
        assertTrue(favorites.findViewById<TextView>(R.id.fav_select_all).isShown)
    }

    @Test
    fun daoErrorsLeaveTheListAsItIsAndSayTheDatabaseFailed() {
        // A database that builds (in memory), so the given DAO's own calls run and fail on their hidden SQL
        instance.set(null, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MovieDataBase::class.java)
            .allowMainThreadQueries().build())
        val favorites = open()
        assertTrue(favorites.mBinding.emptyLayout.isShown)
        assertEquals(favorites.getString(R.string.fav_db_failed), ShadowToast.getTextOfLatestToast())
        // Rows as a working query would give them
        val rows = listOf(101L, 102L).map { id ->
            VodEditList.Row(FavoriteVod().apply { vodId = id }, id, "", "Vod $id", "8.0", id)
        }
        // setList goes around the failing DAO, so taps and selection can still be exercised on
        // real rows.
        favorites.list.adapter.setList(rows)
        // The rows are bound only after the looper runs, so the test waits for position 1 to have
        // a holder.
        AppLauncher.idleUntil { favorites.mBinding.recyclerList.findViewHolderForAdapterPosition(1) != null }
        // Row 1 holds vod 102, which is passed on under the vod_id extra.
        favorites.mBinding.recyclerList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val play = shadowOf(favorites).nextStartedActivity
        assertEquals(LinePlayActivity::class.java.name, play.component!!.className)
        assertEquals(102L, play.getLongExtra("vod_id", 0))
        favorites.mBinding.menuImage.performClick()
        favorites.findViewById<TextView>(R.id.fav_select_all).performClick()
        assertTrue(rows.all { it.checked })
        // Clearing earlier toasts makes sure the toast checked below comes from the delete.
        ShadowToast.reset()
        favorites.findViewById<TextView>(R.id.fav_delete).performClick()
        val confirm = AppLauncher.views(favorites.window.decorView, ConfirmPop::class.java).single { it.isShow }
        // Confirming runs the failing delete. The failure toast shows, and the adapter still holds
        // the same rows.
        confirm.findViewById<TextView>(R.id.d1).performClick()
        assertEquals(favorites.getString(R.string.fav_db_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(rows, favorites.list.adapter.data)
    }
}
