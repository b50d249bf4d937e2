// Stand-in for the app's movie and console API servers (the endpoints of movie.api.MovieApi).
// Serves them on loopback from stubs/server/catalogue.json, plus generated cover images, episode files and parser pages.
// Answers are BaseBean-shaped: {"code": 0, "msg": "ok", "data": ...}; a bad or unknown id gets a non-zero code and data null.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object MovieApiServer {

    private class Child(val type_id: Long = 0, val type_name: String = "")
    private class Category(val type_id: Long = 0, val type_name: String = "", val child: List<Child> = emptyList())
    // parsers: paths of the parser pages a line's episodes are sniffed through (sent as the detail's parseInfo)
    private class Line(val key: String = "", val name: String = "", val episodes: Int = 1, val parsers: List<String> = emptyList())
    private class Vod(
        val vod_id: Long = 0, val type_id: Long = 0, val vod_name: String = "", val vod_actor: String = "",
        val vod_director: String = "", val vod_area: String = "", val vod_lang: String = "", val vod_year: String = "",
        val vod_class: String = "", val vod_douban_score: String = "", val vod_hits: Int = 0, val vod_levels: Int = 0,
        val vod_remarks: String = "", val vod_time: Long = 0, val vod_blurb: String = "", val lines: List<Line> = emptyList()
    )
    private class Catalogue(
        val page_size: Int = 6, val categories: List<Category> = emptyList(), val vods: List<Vod> = emptyList(),
        val hot: Map<String, Long> = emptyMap(), val texts: Map<String, String> = emptyMap(),
        val init: JsonObject? = null, val ad_config: JsonObject? = null, val update: JsonObject? = null
    )

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var baseUrl = ""
    private lateinit var catalogue: Catalogue
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val feedback = CopyOnWriteArrayList<String>()
    private val ipPosts = CopyOnWriteArrayList<String>()

    /** Starts the server once (127.0.0.1, a free port) and returns its base URL "http://127.0.0.1:PORT/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server != null) return baseUrl
        val path = System.getProperty("movie.catalogue") ?: (System.getProperty("user.dir") + "/stubs/server/catalogue.json")
        catalogue = gson.fromJson(File(path).readText(), Catalogue::class.java)
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "movie-api").apply { isDaemon = true } }
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                sendJson(exchange, 500, fail(500, e.toString()))
            } finally {
                exchange.close()
            }
        }
        Thread { http.start() }.apply { isDaemon = true; start(); join() } // a daemon dispatcher: a JVM may end without stop()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        baseUrl = ""
    }

    /** The feedback bodies posted so far, oldest first. */
    @JvmStatic
    fun feedback(): List<String> = feedback.toList()

    /** The IP bodies posted so far, oldest first. */
    @JvmStatic
    fun ipPosts(): List<String> = ipPosts.toList()

    @JvmStatic
    fun main(args: Array<String>) {
        if (args.isNotEmpty()) System.setProperty("movie.catalogue", args[0])
        println("Movie API stand-in listening at " + start())
        Thread.currentThread().join()
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val q = query(ex.requestURI.rawQuery)
        val post = ex.requestMethod == "POST"
        when {
            path.startsWith("img/") -> sendFile(ex, path, "image/png") { image(path) }
            path.startsWith("video/") -> sendFile(ex, path, "video/mp4") { video(path) }
            path.startsWith("download/") -> sendFile(ex, path, "application/vnd.android.package-archive") { video(path) }
            path.startsWith("parse/") -> parserPage(ex, q["url"].orEmpty())
            path == "api/console/ad" -> ok(ex, catalogue.ad_config)
            path == "api/home/categories" -> ok(ex, catalogue.categories.map { category(it) })
            path == "api/home/category" -> withCategory(ex, q["id"]) { categoryDetail(it) }
            path == "api/init" -> ok(ex, catalogue.init)
            path == "api/search/hot" -> ok(ex, hotSearch())
            path == "api/search" -> ok(ex, page(search(q["key"].orEmpty()), q["page"]))
            path == "api/vod/match" && q.containsKey("id") -> withVod(ex, q["id"]) { vod ->
                val related = catalogue.vods.filter { it.type_id == vod.type_id && it != vod }.sortedByDescending { score(it) }
                page(listOf(vod) + related, "1")
            }
            path == "api/vod/match" -> ok(ex, page(match(q["keyword"].orEmpty()), "1"))
            path == "api/vod/detail" -> withVod(ex, q["id"]) { detail(it) }
            path == "api/library" -> ok(ex, page(library(q), q["page"]))
            path == "api/rank" -> ok(ex, page(rank(q["id"], q["type"].orEmpty()), q["page"]))
            path == "api/text" -> catalogue.texts[q["id"]]?.let { ok(ex, it) } ?: sendJson(ex, 200, fail(404, "no text with this id"))
            path == "api/console/update" -> ok(ex, update(q["build"]?.toIntOrNull()))
            path == "api/console/ip" && post -> store(ex, ipPosts) { mapOf("accesstoken" to "token-%08x".format(it.hashCode())) }
            path == "api/console/feedback" && post -> store(ex, feedback) { feedback.size }
            path == "api/console/ip" -> ok(ex, ipPosts())
            path == "api/console/feedback" -> ok(ex, feedback())
            else -> sendJson(ex, 404, fail(404, "no such endpoint: /$path"))
        }
    }

    // ---- answers built from the catalogue

    private fun parentOf(typeId: Long): Category? =
        catalogue.categories.firstOrNull { c -> c.type_id == typeId || c.child.any { it.type_id == typeId } }

    private fun vodsOf(category: Category) = catalogue.vods.filter { parentOf(it.type_id) == category }

    private fun score(vod: Vod) = vod.vod_douban_score.toDoubleOrNull() ?: 0.0

    private fun distinct(vods: List<Vod>, values: (Vod) -> List<String>) =
        vods.flatMap(values).filter { it.isNotEmpty() }.distinct()

    // The filter values a category offers: what its vods hold.
    private fun typeExtend(vods: List<Vod>) = mapOf(
        "class" to distinct(vods) { it.vod_class.split(",") }.joinToString(","),
        "area" to distinct(vods) { listOf(it.vod_area) }.joinToString(","),
        "lang" to distinct(vods) { listOf(it.vod_lang) }.joinToString(","),
        "year" to distinct(vods) { listOf(it.vod_year) }.sortedDescending().joinToString(",")
    )

    private fun category(c: Category) = mapOf(
        "type_id" to c.type_id, "type_name" to c.type_name, "child" to c.child, "type_extend" to typeExtend(vodsOf(c))
    )

    // A banner class of the category's top-level (vod_levels > 0) vods, then one class per child type, newest first.
    private fun categoryDetail(c: Category): Any {
        val vods = vodsOf(c).sortedByDescending { it.vod_time }
        val classes = mutableListOf<Map<String, Any>>()
        val banner = vods.filter { it.vod_levels > 0 }
        if (banner.isNotEmpty()) classes += mapOf("banner" to true, "name" to c.type_name, "type" to c.type_id, "vods" to banner.map { row(it) })
        c.child.forEach { child ->
            classes += mapOf("banner" to false, "name" to child.type_name, "type" to child.type_id,
                "vods" to vods.filter { it.type_id == child.type_id }.map { row(it) })
        }
        return mapOf("classes" to classes, "type_extend" to typeExtend(vods))
    }

    private fun hotSearch() = catalogue.hot.mapValues { (_, typeId) ->
        val c = catalogue.categories.first { it.type_id == typeId }
        mapOf("tag" to c.type_name, "titles" to vodsOf(c).sortedByDescending { it.vod_hits }.map { it.vod_name })
    }

    // Name matches first, then actor matches.
    private fun search(key: String): List<Vod> {
        if (key.isBlank()) return emptyList()
        val byName = catalogue.vods.filter { it.vod_name.contains(key, true) }
        return byName + catalogue.vods.filter { it !in byName && it.vod_actor.contains(key, true) }
    }

    // The exact name first, then names that contain the keyword.
    private fun match(keyword: String): List<Vod> =
        if (keyword.isBlank()) emptyList()
        else catalogue.vods.filter { it.vod_name.contains(keyword, true) }.sortedBy { !it.vod_name.equals(keyword, true) }

    // type_id 0 means every category; an empty area, year, lang or actor means no filter on it. Newest first.
    private fun library(q: Map<String, String>): List<Vod> {
        val typeId = q["type_id"]?.toLongOrNull() ?: 0
        val area = q["area"].orEmpty(); val year = q["year"].orEmpty(); val lang = q["lang"].orEmpty(); val actor = q["actor"].orEmpty()
        return catalogue.vods.filter { v ->
            (typeId == 0L || v.type_id == typeId || parentOf(v.type_id)?.type_id == typeId) &&
                (area.isEmpty() || v.vod_area.equals(area, true)) && (year.isEmpty() || v.vod_year == year) &&
                (lang.isEmpty() || v.vod_lang.equals(lang, true)) &&
                (actor.isEmpty() || v.vod_actor.split(",").any { it.contains(actor, true) })
        }.sortedByDescending { it.vod_time }
    }

    // id: a category or child type (0 = all); type: a class such as "Action" (empty = all). Best score first.
    private fun rank(id: String?, type: String): List<Vod> {
        val typeId = id?.toLongOrNull() ?: 0
        return catalogue.vods.filter { v ->
            (typeId == 0L || v.type_id == typeId || parentOf(v.type_id)?.type_id == typeId) &&
                (type.isEmpty() || v.vod_class.split(",").any { it.equals(type, true) })
        }.sortedByDescending { score(it) }
    }

    private fun update(build: Int?): Any? {
        val info = catalogue.update ?: return null
        if (build == null || build >= info.get("versioncode").asInt) return null
        val copy = info.deepCopy()
        copy.addProperty("downloadurl", baseUrl + info.get("downloadurl").asString)
        return mapOf("info" to copy)
    }

    // The fields of every list bean (VodsBean, FilmLibraryBean/FilmSearchBean/VodMatchBean/RankItemBean ListBean).
    private fun row(v: Vod) = mapOf(
        "vod_id" to v.vod_id, "type_id" to v.type_id, "type_pid" to (parentOf(v.type_id)?.type_id ?: 0),
        "vod_name" to v.vod_name, "vod_pic" to "${baseUrl}img/${v.vod_id}.png", "vod_pic_slide" to "${baseUrl}img/${v.vod_id}-slide.png",
        "vod_actor" to v.vod_actor, "vod_area" to v.vod_area, "vod_year" to v.vod_year, "vod_class" to v.vod_class,
        "vod_douban_score" to v.vod_douban_score, "vod_score" to v.vod_douban_score, "vod_hits" to v.vod_hits,
        "vod_levels" to v.vod_levels, "vod_remarks" to v.vod_remarks, "vod_content" to v.vod_blurb, "vod_utb" to 0,
        "vod_play_from" to v.lines.joinToString("$$$") { it.key }
    )

    // Play lines as "key1$$$key2" (vod_play_from), their names in vod_player, and per line
    // "Episode 1$url#Episode 2$url" joined with "$$$" (vod_play_url); parseInfo maps a line key to its parser URLs.
    private fun detail(v: Vod) = row(v) + mapOf(
        "type_id_1" to (parentOf(v.type_id)?.type_id ?: 0), "vod_director" to v.vod_director, "vod_lang" to v.vod_lang,
        "vod_blurb" to v.vod_blurb, "vod_time" to v.vod_time, "vod_time_add" to v.vod_time,
        "vod_player" to v.lines.joinToString("$$$") { it.name },
        "vod_play_url" to v.lines.mapIndexed { line, l ->
            (1..l.episodes).joinToString("#") { ep -> "Episode $ep\$${baseUrl}video/${v.vod_id}/${line + 1}/$ep.mp4" }
        }.joinToString("$$$"),
        "parseInfo" to v.lines.filter { it.parsers.isNotEmpty() }.associate { l -> l.key to l.parsers.joinToString(",") { baseUrl + it } }
    )

    private fun page(list: List<Vod>, page: String?): Map<String, Any> {
        val size = catalogue.page_size
        val p = maxOf(1, page?.toIntOrNull() ?: 1)
        return mapOf("limit" to size, "page" to p, "total" to list.size,
            "list" to list.drop((p - 1) * size).take(size).map { row(it) })
    }

    // ---- responses

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "data" to null, "time" to now())

    private fun now() = (System.currentTimeMillis() / 1000).toString()

    private fun ok(ex: HttpExchange, data: Any?) = sendJson(ex, 200, mapOf("code" to 0, "msg" to "ok", "data" to data, "time" to now()))

    private fun withVod(ex: HttpExchange, id: String?, answer: (Vod) -> Any) {
        val vod = id?.toLongOrNull()?.let { i -> catalogue.vods.firstOrNull { it.vod_id == i } }
        if (vod == null) sendJson(ex, 200, fail(404, "no vod with id $id")) else ok(ex, answer(vod))
    }

    private fun withCategory(ex: HttpExchange, id: String?, answer: (Category) -> Any) {
        val c = id?.toLongOrNull()?.let { i -> catalogue.categories.firstOrNull { it.type_id == i } }
        if (c == null) sendJson(ex, 200, fail(404, "no category with id $id")) else ok(ex, answer(c))
    }

    private fun store(ex: HttpExchange, into: MutableList<String>, answer: (String) -> Any) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (body.isBlank()) return sendJson(ex, 200, fail(400, "empty body"))
        into += body
        ok(ex, answer(body))
    }

    private fun sendJson(ex: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // A parser page: an HTML page whose video element plays the url it is given, so a web view requests that file.
    private fun parserPage(ex: HttpExchange, url: String) {
        if (url.isBlank()) return sendJson(ex, 400, fail(400, "no url to parse"))
        val src = url.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
        val bytes = "<!DOCTYPE html><html><body><video src=\"$src\" autoplay controls></video></body></html>".toByteArray()
        ex.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // Whole file, or the part a "Range: bytes=a-[b]" header asks for; HEAD gets the headers only.
    private fun sendFile(ex: HttpExchange, path: String, type: String, make: () -> ByteArray?) {
        val bytes = files.getOrPut(path) { make() ?: return sendJson(ex, 404, fail(404, "no such file: /$path")) }
        var from = 0
        var to = bytes.size - 1
        val range = Regex("bytes=(\\d*)-(\\d*)").find(ex.requestHeaders.getFirst("Range").orEmpty())
        if (range != null) {
            from = range.groupValues[1].toIntOrNull() ?: 0
            to = minOf(to, range.groupValues[2].toIntOrNull() ?: to)
            ex.responseHeaders.set("Content-Range", "bytes $from-$to/${bytes.size}")
        }
        ex.responseHeaders.set("Content-Type", type)
        ex.responseHeaders.set("Accept-Ranges", "bytes")
        val length = maxOf(0, to - from + 1)
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.set("Content-Length", length.toString())
            ex.sendResponseHeaders(if (range != null) 206 else 200, -1)
        } else {
            ex.sendResponseHeaders(if (range != null) 206 else 200, length.toLong())
            ex.responseBody.write(bytes, from, length)
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val kv = it.split("=", limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    // ---- generated files

    // img/<vodId>.png (120x160 cover) or img/<vodId>-slide.png (320x180): a diagonal gradient in the vod's own colours.
    private fun image(path: String): ByteArray? {
        val m = Regex("img/(\\d+)(-slide)?\\.png").matchEntire(path) ?: return null
        val id = m.groupValues[1].toLong()
        if (catalogue.vods.none { it.vod_id == id }) return null
        val (w, h) = if (m.groupValues[2].isEmpty()) 120 to 160 else 320 to 180
        val random = Random(id)
        val from = IntArray(3) { random.nextInt(256) }
        val to = IntArray(3) { random.nextInt(256) }
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) for (c in 0..2) {
                val t = (x + y).toDouble() / (w + h)
                raw.write(((from[c] + (to[c] - from[c]) * t).toInt()))
            }
        }
        val png = ByteArrayOutputStream()
        val out = DataOutputStream(png)
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            out.writeInt(data.size); out.write(type.toByteArray()); out.write(data); out.writeInt(crc.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { b ->
            DataOutputStream(b).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray())
        chunk("IDAT", ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { it.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    // video/<vodId>/<line>/<ep>.mp4 for an episode the catalogue has, or download/<name>: an MP4 "ftyp" box
    // followed by a "free" box of a few KB of bytes seeded by the path.
    private fun video(path: String): ByteArray? {
        val m = Regex("video/(\\d+)/(\\d+)/(\\d+)\\.mp4").matchEntire(path)
        if (m != null) {
            val (id, line, ep) = m.destructured
            val lines = catalogue.vods.firstOrNull { it.vod_id == id.toLong() }?.lines ?: return null
            if (line.toInt() !in 1..lines.size || ep.toInt() !in 1..lines[line.toInt() - 1].episodes) return null
        } else if (!path.startsWith("download/")) return null
        val payload = ByteArray(4096 + (path.hashCode() and 0x7ff)).also { Random(path.hashCode().toLong()).nextBytes(it) }
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            writeInt(24); writeBytes("ftypisom"); writeInt(0x200); writeBytes("isommp42")
            writeInt(8 + payload.size); writeBytes("free"); write(payload)
        }
        return out.toByteArray()
    }
}
