/*
 * Runs each MovieRepository call against a local MovieApiServer and checks the decoded answers
 * against fixed ids, names, totals and orders. Before every test, the server is started and its
 * address is put in the movie.api.url system property. Each test then turns a repository
 * Observable into its first value through await. The last test also drives HomeCategoryViewModel,
 * running the main looper until its detail changes.
 */
package movie.api

import chinese.movie.duck.screen.main.home.category.HomeCategoryViewModel
import io.reactivex.Observable
import launcher.AppLauncher
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MovieApiServer

/** The MovieRepository calls the screens make, each answer checked against stubs/server/catalogue.json. */
@RunWith(RobolectricTestRunner::class)
class MovieRepositoryTest {

    /**
     * Base address returned by the server; consoleCalls expects the update's download link to be
     * this address followed by download/app-2.0.0.apk.
     */
    private lateinit var url: String

    @Before
    fun startServer() {
        url = MovieApiServer.start()
        // JUnit runs this method ahead of each test, so the property is set before any repository
        // call in that test.
        System.setProperty("movie.api.url", url)
    }

    // The answer comes on an io thread and is delivered on the main looper.
    private fun <T> await(call: Observable<T>): T {
        // test() subscribes a TestObserver; idleUntil then runs the main looper until a value or
        // an error has arrived. Any error fails the test, and only the first value is returned.
        val observer = call.test()
        AppLauncher.idleUntil { observer.valueCount() > 0 || observer.errorCount() > 0 }
        observer.assertNoErrors()
        return observer.values()[0]
    }

    @Test
    fun browse() {
        val categories = await(MovieRepository.getHomeCategories()).data!!
        assertEquals(listOf("Movies", "TV Series", "Anime", "Variety"), categories.map { it.type_name })
        assertEquals(listOf(6L, 7L, 8L), categories[0].child.map { it.type_id })

        // Row 0 is the banner, holding vods 101, 104 and 102; the named rows follow it.
        val classes = await(MovieRepository.getHomeCategoryDetail(1)).data!!.classes
        assertTrue(classes[0].isBanner)
        assertEquals(listOf(101L, 104L, 102L), classes[0].vods.map { it.vod_id })
        assertEquals(listOf("Action", "Comedy", "Drama"), classes.drop(1).map { it.name })

        val vod = await(MovieRepository.getVodDetail(201)).data!!
        // Kotlin reads $\$\$ as three dollar signs, which separate the play sources.
        assertEquals("line1$\$\$line2", vod.vod_play_from)
        assertEquals("Line 1$\$\$Line 2", vod.vod_player)
        // Splitting the urls by $$$ and then by # gives the episodes per source: 6 on the first
        // line and 4 on the second.
        assertEquals(listOf(6, 4), vod.vod_play_url.split("$\$\$").map { it.split("#").size })
    }

    @Test
    fun search() {
        val hot = await(MovieRepository.getHotSearch()).data!!.movie
        assertEquals("Movies", hot.tag)
        assertEquals("Iron Harbor", hot.titles[0])

        val first = await(MovieRepository.searchFilms("ar", 1)).data!!
        val second = await(MovieRepository.searchFilms("ar", 2)).data!!
        assertEquals(10, first.total)
        assertEquals(listOf(101L, 201L, 301L), first.list.take(3).map { it.vod_id }) // names before actors
        // With 10 matches, page 1 holds 6 of them and page 2 the remaining 4.
        assertEquals(6, first.list.size)
        assertEquals(listOf(202L, 204L, 402L, 403L), second.list.map { it.vod_id })

        // A search with no match still gives data, with total 0 and an empty list rather than
        // null.
        val none = await(MovieRepository.searchFilms("zzz", 1)).data!!
        assertEquals(0, none.total)
        assertTrue(none.list.isEmpty())
    }

    @Test
    fun filterNarrowsAndPages() {
        // Empty strings apply no narrowing, so category 1 alone gives 6 films.
        assertEquals(6, await(MovieRepository.filterFilms(1, "", "", "", "", 1)).data!!.total)
        val usa = await(MovieRepository.filterFilms(1, "USA", "", "", "", 1)).data!!
        assertEquals(listOf(101L, 104L), usa.list.map { it.vod_id })
        // Category 0 is not limited to one category, so ids from several ranges come back.
        val english2023 = await(MovieRepository.filterFilms(0, "", "2023", "English", "", 1)).data!!
        assertEquals(listOf(201L, 401L, 101L, 104L), english2023.list.map { it.vod_id })
        assertEquals(listOf(301L, 302L), await(MovieRepository.filterFilms(0, "", "", "", "Ken Aoki", 1)).data!!.list.map { it.vod_id })

        val page3 = await(MovieRepository.filterFilms(0, "", "", "", "", 3)).data!!
        // There are 18 films at 6 a page, so page 3 holds the last 6 and page 4 is empty.
        assertEquals(18, page3.total)
        assertEquals(6, page3.list.size)
        assertTrue(await(MovieRepository.filterFilms(0, "", "", "", "", 4)).data!!.list.isEmpty())
    }

    @Test
    fun rankOrdersByScore() {
        val all = await(MovieRepository.getRankItems(0, "", 1)).data!!.list!!
        assertEquals(listOf(106L, 301L, 102L, 201L, 303L, 101L), all.map { it.vod_id })
        val crime = await(MovieRepository.getRankItems(2, "Crime", 1)).data!!.list!!
        assertEquals(listOf(201L, 202L, 205L), crime.map { it.vod_id }) // no score ranks last
    }

    @Test
    fun consoleCalls() {
        val update = await(MovieRepository.checkUpdate(1)).data!!.info!!
        assertEquals(20, update.versioncode)
        assertEquals(url + "download/app-2.0.0.apk", update.downloadurl)
        // A caller already at version 20 gets null data, because there is no newer build.
        assertNull(await(MovieRepository.checkUpdate(20)).data)

        assertEquals(0, await(MovieRepository.getAdConfig()).data!!.ad.enable)

        val json = "{\"content\":\"Subtitles are late\"}"
        // The raw JSON is posted as the body, and the answer comes back as a string, which is
        // checked for a zero code.
        val answer = await(MovieRepository.submitBody(RequestBody.create(MediaType.parse("application/json"), json)))
        assertTrue(answer, answer.contains("\"code\":0"))
        // The server keeps each body it received, with the newest last.
        assertEquals(json, MovieApiServer.feedback().last())
    }

    @Test
    fun badIdTakesTheErrorPath() {
        // An unknown id still arrives as a value with code 404 and null data, not as an Observable
        // error, so await accepts it.
        val answer = await(MovieRepository.getVodDetail(999))
        assertEquals(404, answer.code)
        assertNull(answer.data)

        val model = HomeCategoryViewModel()
        model.loadCategory(1)
        // This wait makes sure the later null comes from the failed load of 999, not from an
        // unfinished first load.
        AppLauncher.idleUntil { model.detail.value != null }
        assertNotNull(model.detail.value)
        // A failed load clears the detail shown before, instead of keeping it.
        model.loadCategory(999)
        AppLauncher.idleUntil { model.detail.value == null }
        assertNull(model.detail.value)
    }
}
