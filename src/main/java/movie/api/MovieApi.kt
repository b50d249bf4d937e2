/*
 * Retrofit declarations for the movie and console endpoints, each returning an RxJava Observable
 * that emits the parsed reply. Most replies are typed as BaseBean with the payload as its data.
 * submitBody instead yields the raw response text, which ApiFactory's String converter supplies.
 * Query arguments are appended to the path as key=value pairs.
 */
package movie.api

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// The movie and console endpoints; paths are relative to the client's base URL.
interface MovieApi {

    @GET("api/console/ad")
    fun getAdConfig(): Observable<BaseBean<AdConfig>>

    @GET("api/home/categories")
    fun getHomeCategories(): Observable<BaseBean<List<HomeCategoryBean>>>

    @GET("api/home/category")
    fun getHomeCategoryDetail(@Query("id") id: Long): Observable<BaseBean<HomeCategoryDetailBean>>

    @GET("api/init")
    fun initApp(@Query("app_id") appId: String, @Query("device_no") deviceNo: String, @Query("signature") signature: String): Observable<BaseBean<InitBean>>

    @GET("api/search/hot")
    fun getHotSearch(): Observable<BaseBean<HotSearchBean>>

    /**
     * Retrofit URL-encodes the keyword before putting it in the key parameter.
     */
    @GET("api/search")
    fun searchFilms(@Query("key") key: String, @Query("page") page: Int): Observable<BaseBean<FilmSearchBean>>

    /**
     * matchVod and getVodMatchById share this path and differ only in sending keyword or id.
     */
    @GET("api/vod/match")
    fun matchVod(@Query("keyword") keyword: String): Observable<BaseBean<VodMatchBean>>

    @GET("api/vod/detail")
    fun getVodDetail(@Query("id") id: Long): Observable<BaseBean<VodBean>>

    /**
     * All six filters are always sent. Retrofit leaves out a query only when its value is null,
     * and none of these parameters can be null.
     */
    @GET("api/library")
    fun filterFilms(
        @Query("type_id") classifyId: Long, @Query("area") area: String, @Query("year") year: String,
        @Query("lang") lang: String, @Query("actor") actor: String, @Query("page") page: Int
    ): Observable<BaseBean<FilmLibraryBean>>

    @GET("api/vod/match")
    fun getVodMatchById(@Query("id") vodId: Long): Observable<BaseBean<VodMatchBean>>

    /**
     * The body is sent as given, so its content type comes from the RequestBody the caller builds.
     */
    @POST("api/console/ip")
    fun postForIp(@Body body: RequestBody): Observable<BaseBean<IpBean>>

    /**
     * Declared as a bare String, so TextConverterFactory, registered before Gson, returns the body
     * text unchanged.
     */
    @POST("api/console/feedback")
    fun submitBody(@Body body: RequestBody): Observable<String>

    @GET("api/console/update")
    fun checkUpdate(@Query("build") buildNo: Int): Observable<BaseBean<UpdateBean>>

    @GET("api/rank")
    fun getRankItems(@Query("id") typeId: Long, @Query("type") type: String, @Query("page") page: Int): Observable<BaseBean<RankItemBean>>

    /**
     * Here the String sits inside BaseBean, so Gson parses the whole envelope;
     * TextConverterFactory matches only a bare String type.
     */
    @GET("api/text")
    fun getTextById(@Query("id") id: Long): Observable<BaseBean<String>>
}
