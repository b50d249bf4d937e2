package movie.api

import chinese.movie.duck.MovieApp

import com.google.gson.Gson

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// Builds the three API clients. Each request is sent to its client's base URL as it stands at call time:
// an empty or relative base URL resolves against MovieApp.instance.configUrl, and the configured client
// always follows the current configUrl, so a later change of the setting takes effect.
object ApiFactory {

    // Retrofit needs a fixed base; requests are moved from it to the real base when they are sent.
    private val PLACEHOLDER: HttpUrl = HttpUrl.get("http://api.placeholder/")

    fun <T> createDefault(service: Class<T>, baseUrl: String): T = create(service) { baseUrl }

    fun <T> createConfigured(service: Class<T>, baseUrl: String): T =
        create(service) { MovieApp.instance.configUrl.ifEmpty { baseUrl } }

    fun <T> createLoggedIn(service: Class<T>, baseUrl: String): T = create(service) { baseUrl }

    private fun <T> create(service: Class<T>, baseUrl: () -> String): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val relative = request.url().toString().removePrefix(PLACEHOLDER.toString())
                val target = resolve(baseUrl())?.resolve(relative)
                    ?: throw IOException("No API base URL for $relative")
                chain.proceed(request.newBuilder().url(target).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(PLACEHOLDER)
            .client(client)
            .addConverterFactory(TextConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }

    private fun resolve(baseUrl: String): HttpUrl? =
        HttpUrl.parse(baseUrl) ?: HttpUrl.parse(MovieApp.instance.configUrl)?.resolve(baseUrl)

    // Hands a call declared to return String the response text as it came.
    private object TextConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}
