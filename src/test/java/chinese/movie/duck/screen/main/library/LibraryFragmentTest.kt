/*
 * Tests for the library tab. Its category, area and language filter rows narrow the film list
 * fetched from the test server, and tapping a film opens LinePlayActivity. Each filter change
 * reloads asynchronously, so the tests wait on the film count rather than idling once. The second
 * test clears the cached libraryConfig to check that the fragment fetches the configuration
 * itself.
 */
package chinese.movie.duck.screen.main.library

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import chinese.movie.duck.MovieApp
import chinese.movie.duck.screen.play.line.LinePlayActivity
import duck.reel.movie.video.R
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LibraryFragmentTest {

    /**
     * The holder must already be bound and laid out; for a position off screen the !! throws.
     */
    private fun RecyclerView.click(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun names(library: LibraryFragment) = library.films.data.map { it.vod_name }

    @Test
    fun libraryTabNarrowsByTheChosenFiltersAndOpensTheTappedFilm() {
        val main = AppLauncher.launch()
        main.mBinding.bottomNavigation.selectedItemId = R.id.mq
        val library = main.libraryFragment
        // With no filter chosen the server returns six films.
        AppLauncher.idleUntil { library.films.data.size == 6 }
        assertEquals(listOf("Movies", "TV Series", "Anime", "Variety"), library.categories.data)
        assertEquals(listOf("", "USA", "South Korea", "China", "UK"), library.areas.data)
        // The first area entry is the unfiltered choice, and it is shown as All.
        val all = library.mBinding.areaList.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("All", all.text.toString())
        val rows = library.mBinding.categoryList.parent as ViewGroup // the filter rows start at the top, no blank band
        assertEquals(library.mBinding.categoryList, (0 until rows.childCount).map(rows::getChildAt).first { it.isVisible })

        // Position 3 is China in the area list, which leaves two films.
        library.mBinding.areaList.click(3)
        AppLauncher.idleUntil { library.films.data.size == 2 }
        assertEquals(listOf("Quiet Valley", "Skyline Run"), names(library))

        // Choosing a category resets the area filter to its first entry, so the list widens to
        // five films before the language pick narrows it to two.
        library.mBinding.categoryList.click(1)
        AppLauncher.idleUntil { library.films.data.size == 5 }
        assertEquals("", library.areas.value)
        library.mBinding.languageList.click(1)
        AppLauncher.idleUntil { library.films.data.size == 2 }
        assertEquals(listOf("Harbour Precinct", "Letters from Lisbon"), names(library))

        // The first film left after both filters is vod 201.
        library.mBinding.filmList.click(0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LinePlayActivity::class.java.name, intent.component!!.className)
        assertEquals(201L, intent.getLongExtra(LinePlayActivity.EXTRA_VOD_ID, 0))
    }

    @Test
    fun libraryFetchesItsConfigurationWhenStartHasNotYet() {
        val main = AppLauncher.launch()
        // Clearing the config before the tab is first shown makes the fragment request it and
        // store it back on MovieApp.
        MovieApp.instance.libraryConfig = null
        main.mBinding.bottomNavigation.selectedItemId = R.id.mq
        AppLauncher.idleUntil { main.libraryFragment.films.data.size == 6 }
        assertEquals(6, main.libraryFragment.films.data.size)
        assertNotNull(MovieApp.instance.libraryConfig)
    }
}
