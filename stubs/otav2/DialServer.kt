// Stand-in for the dial server (otav2) on loopback: the dial list with its time, checkClockDial and the preset dials' previews (signed requests), and the dial and preview files of its data folder.
package otav2

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

/** Serves dials.json of [dir] (and the files it names) on a free loopback port until [stop]; the app finds it through `otav2_url` = [url]. */
class DialServer(private val dir: File = File("stubs/otav2/data")) {
    private class Dial(val id: String, val adapterID: String, val dialName: String, val dialSize: String, val preview: String,
                       val file: String, val appDescribe: String, val prefab: Boolean)

    private val gson = Gson()
    private val dials = gson.fromJson(File(dir, "dials.json").readText(), Array<Dial>::class.java).toList()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The path and query of every API request, in the order they came. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val url: String get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    init {
        http.createContext("/otav2/api/v1/user/") { api(it) }
        http.createContext("/otav2/files/") { ex ->
            val file = File(dir, ex.requestURI.path.substringAfterLast('/'))
            if (file.isFile) reply(ex, 200, file.readBytes(), if (file.name.endsWith(".png")) "image/png" else "application/octet-stream")
            else json(ex, 404, mapOf("status" to 404, "msg" to "no such file"))
        }
        http.start()
    }

    fun stop() = http.stop(0)

    /** getDialList answers every dial and the server's time (seconds); the other two check md5(protoID + adapterID + clientType + time). */
    private fun api(ex: HttpExchange) {
        requests.add(ex.requestURI.toString())
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val name = ex.requestURI.path.substringAfterLast('/')
        if (name == "getDialList.php") return json(ex, 200, mapOf("status" to 0, "time" to System.currentTimeMillis() / 1000, "data" to dials.map(::out)))
        if (name != "checkClockDial.php" && name != "getDialPreviews.php") return json(ex, 404, mapOf("status" to 404, "msg" to "no such api"))
        val signed = "${q["protoID"]}${q["adapterID"]}${q["clientType"]}${q["time"]}"
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toByteArray())).toString(16).padStart(32, '0')
        if (md5 != q["md5"]) return json(ex, 403, mapOf("status" to 403, "msg" to "bad signature"))
        // checkClockDial gives the watch's dials to download, getDialPreviews its preset dials.
        val found = dials.filter { it.adapterID == q["adapterID"] && it.prefab == (name == "getDialPreviews.php") }
        json(ex, 200, if (found.isEmpty()) mapOf("status" to 1, "msg" to "no dials for this watch") else mapOf("status" to 0, "data" to found.map(::out)))
    }

    private fun out(d: Dial) = mapOf("id" to d.id, "adapterID" to d.adapterID, "dialName" to d.dialName, "dialSize" to d.dialSize,
        "dialPreviewPath" to "$url/otav2/files/${d.preview}", "filePath" to "$url/otav2/files/${d.file}", "appDescribe" to d.appDescribe)

    private fun json(ex: HttpExchange, status: Int, body: Any) = reply(ex, status, gson.toJson(body).toByteArray(), "application/json")

    private fun reply(ex: HttpExchange, status: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
