/*
 * Implements MovieApi by forwarding each call to one of three MovieApi clients that ApiFactory
 * builds on first use, and returns the result after passing it through
 * ThreadSchedulers.transformer(). The client is chosen again on every call, but each client
 * instance is cached for the life of the process. Because the object itself implements MovieApi,
 * callers can use it wherever a single client is expected.
 */
package movie.api

import app.helpers.ThreadSchedulers

import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.IpBean
import chinese.movie.duck.bean.console.AdConfig
import chinese.movie.duck.bean.console.BaseBean
import chinese.movie.duck.bean.console.UpdateBean
import chinese.movie.duck.bean.movie.FilmLibraryBean
import chinese.movie.duck.bean.movie.FilmSearchBean
import chinese.movie.duck.bean.movie.HomeCategoryBean
import chinese.movie.duck.bean.movie.HomeCategoryDetailBean
import chinese.movie.duck.bean.movie.HotSearchBean
import chinese.movie.duck.bean.movie.InitBean
import chinese.movie.duck.bean.movie.RankItemBean
import chinese.movie.duck.bean.movie.VodBean
import chinese.movie.duck.bean.movie.VodMatchBean

import io.reactivex.Observable

import okhttp3.RequestBody

import decoder.StringDecoder

// Movie endpoints go to the logged-in API or the configured one depending on the app state;
// console endpoints always use the default API.
object MovieRepository : BaseRepository(), MovieApi {

    /**
     * The ad configuration ignores the login state and always uses the default client.
     */
    override fun getAdConfig(): Observable<BaseBean<AdConfig>> {
        return getDefaultApi().getAdConfig().compose(ThreadSchedulers.transformer())
    }

    override fun getHomeCategories(): Observable<BaseBean<List<HomeCategoryBean>>> {
        // isLoggedIn is read when the method runs, so a login or logout takes effect on the next
        // request. An Observable that was already returned stays bound to the client chosen when
        // it was created.
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getHomeCategories().compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getHomeCategories().compose(ThreadSchedulers.transformer())
    }

    override fun getHomeCategoryDetail(id: Long): Observable<BaseBean<HomeCategoryDetailBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getHomeCategoryDetail(id).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getHomeCategoryDetail(id).compose(ThreadSchedulers.transformer())
    }

    /**
     * App initialisation also follows the login state, so the init request can reach the logged-in
     * client when isLoggedIn is already true.
     */
    override fun initApp(appId: String, deviceNo: String, signature: String): Observable<BaseBean<InitBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().initApp(appId, deviceNo, signature).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().initApp(appId, deviceNo, signature).compose(ThreadSchedulers.transformer())
    }

    override fun getHotSearch(): Observable<BaseBean<HotSearchBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getHotSearch().compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getHotSearch().compose(ThreadSchedulers.transformer())
    }

    override fun searchFilms(key: String, page: Int): Observable<BaseBean<FilmSearchBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().searchFilms(key, page).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().searchFilms(key, page).compose(ThreadSchedulers.transformer())
    }

    override fun matchVod(keyword: String): Observable<BaseBean<VodMatchBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().matchVod(keyword).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().matchVod(keyword).compose(ThreadSchedulers.transformer())
    }

    override fun getVodDetail(id: Long): Observable<BaseBean<VodBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getVodDetail(id).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getVodDetail(id).compose(ThreadSchedulers.transformer())
    }

    /**
     * All six filter arguments go unchanged and in the same order to whichever client is chosen.
     * Nothing here validates the filter strings or fills in defaults for them.
     */
    override fun filterFilms(classifyId: Long, area: String, year: String, lang: String, actor: String, page: Int): Observable<BaseBean<FilmLibraryBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().filterFilms(classifyId, area, year, lang, actor, page).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().filterFilms(classifyId, area, year, lang, actor, page).compose(ThreadSchedulers.transformer())
    }

    override fun getVodMatchById(vodId: Long): Observable<BaseBean<VodMatchBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getVodMatchById(vodId).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getVodMatchById(vodId).compose(ThreadSchedulers.transformer())
    }

    /**
     * Like getAdConfig, submitBody and checkUpdate, this call always uses the default client,
     * whatever the login state.
     */
    override fun postForIp(body: RequestBody): Observable<BaseBean<IpBean>> {
        return getDefaultApi().postForIp(body).compose(ThreadSchedulers.transformer())
    }

    /**
     * The result is a plain String, not a BaseBean, so callers handle the raw response text
     * themselves.
     */
    override fun submitBody(body: RequestBody): Observable<String> {
        return getDefaultApi().submitBody(body).compose(ThreadSchedulers.transformer())
    }

    override fun checkUpdate(buildNo: Int): Observable<BaseBean<UpdateBean>> {
        return getDefaultApi().checkUpdate(buildNo).compose(ThreadSchedulers.transformer())
    }

    override fun getRankItems(typeId: Long, type: String, page: Int): Observable<BaseBean<RankItemBean>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getRankItems(typeId, type, page).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getRankItems(typeId, type, page).compose(ThreadSchedulers.transformer())
    }

    /**
     * The payload is a String wrapped in BaseBean, unlike submitBody, which returns an unwrapped
     * String.
     */
    override fun getTextById(id: Long): Observable<BaseBean<String>> {
        return if (MovieApp.instance.isLoggedIn) getLoggedInApi().getTextById(id).compose(ThreadSchedulers.transformer())
        else getConfiguredApi().getTextById(id).compose(ThreadSchedulers.transformer())
    }

    /**
     * The client is built on the first getDefaultApi() call. Kotlin's lazy uses synchronized
     * initialisation by default, so concurrent first calls still produce a single instance.
     */
    private val defaultApi: Lazy<MovieApi> = lazy { ApiFactory.createDefault(MovieApi::class.java, StringDecoder.decode("", "")) }

    /**
     * configUrl is read only once, when this client is first built. Later changes to
     * MovieApp.instance.configUrl are not seen by this client for the rest of the process.
     */
    private val configuredApi: Lazy<MovieApi> = lazy {
        ApiFactory.createConfigured(MovieApi::class.java, MovieApp.instance.configUrl)
    }

    /**
     * This client is built by createLoggedIn rather than createDefault, with the same
     * StringDecoder.decode arguments, and is cached separately from the default client.
     */
    private val loggedInApi: Lazy<MovieApi> = lazy {
        ApiFactory.createLoggedIn(MovieApi::class.java, StringDecoder.decode("", ""))
    }

    /**
     * These public getters expose the cached clients directly. Calls made through them skip both
     * the login-based routing and ThreadSchedulers.transformer().
     */
    fun getDefaultApi() = defaultApi.value

    fun getLoggedInApi() = loggedInApi.value

    fun getConfiguredApi() = configuredApi.value

}
