// Stand-in for the note platform's REST API (https://note.com/api/, reached through mu/note/net/NoteApi.kt),
// which can't be had here: a small HTTP server on localhost that keeps its state in memory (Store.kt) and
// answers the endpoints the app's jobs call (Routes.kt) in the JSON shapes the app's models read.
// Start: NoteStub().start() (port from -Dnote.stub.port, else a free one); its url is the app's note.api.baseUrl.
package notestub

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class Fail(val status: Int, val type: String, message: String) : RuntimeException(message)

/** A form-encoded answer (OAuth 1.0a's token steps answer so), not JSON. */
class FormBody(val text: String)

/** One request: path parameters, query, form or JSON body fields, uploaded files and the caller's session. */
class Req(val method: String, val query: Map<String, List<String>>, val form: Map<String, List<String>>,
          val json: Map<*, *>, val files: Map<String, Pair<String, ByteArray>>, val session: Session?, val store: Store) {
    var params: Map<String, String> = emptyMap()

    fun arg(name: String): String? = params[name] ?: form[name]?.firstOrNull() ?: query[name]?.firstOrNull() ?: json[name]?.let(::text)

    fun need(name: String): String = arg(name)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "invalid_params", "$name is required")
    /** A list field: name[] in a form or query, or a JSON array. */
    fun list(name: String): List<String>? =
        form["$name[]"] ?: form[name] ?: query["$name[]"] ?: (json[name] as? List<*>)?.map(::text)

    /** A JSON value as the text a form would carry (whole numbers without ".0"). */
    private fun text(v: Any?) = if (v is Double && v % 1.0 == 0.0) v.toLong().toString() else v.toString()

    fun int(name: String, default: Int) = arg(name)?.toIntOrNull() ?: default
    fun bool(name: String) = arg(name) == "true" || arg(name) == "1"

    /** The signed-in user, or null for a guest or an anonymous caller. */
    val me: U? get() = session?.userId?.let { store.users[it] }
    val user: U get() = me ?: if (session != null) throw Fail(403, "auth", "Log in to do this") else throw Fail(401, "invalid_token", "Login required")
    val guest: U? get() = session?.guestId?.let { store.guests[it] }
}

/** An endpoint; an open one (sign-in, token refresh) takes a stale token as no token instead of answering 401. */
class Route(val method: String, val parts: List<String>, val open: Boolean, val handle: (Req) -> Any?)

class NoteStub(port: Int = Integer.getInteger("note.stub.port", 0), val store: Store = Store()) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val routes = mutableListOf<Route>()

    /** The base URL the app's NoteClient takes as note.api.baseUrl. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    fun route(method: String, path: String, open: Boolean = false, handle: (Req) -> Any?) {
        routes.add(Route(method, path.split("/"), open, handle))
    }

    fun start(): NoteStub {
        store.baseUrl = "http://127.0.0.1:${server.address.port}/"
        if (store.users.isEmpty()) store.seed()
        routes(this)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newFixedThreadPool(4)
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trim('/').removePrefix("api/").trim('/')
        if (ex.requestMethod == "GET" && path.startsWith("files/")) {
            val file = store.files[path.removePrefix("files/")]
            if (file == null) ex.sendResponseHeaders(404, -1)
            else { ex.responseHeaders.add("Content-Type", file.first); ex.sendResponseHeaders(200, file.second.size.toLong()); ex.responseBody.write(file.second) }
            return
        }
        val (status, body) = try {
            synchronized(store) { dispatch(ex, path) }
        } catch (f: Fail) {
            f.status to mapOf("error" to mapOf("code" to f.status.toString(), "type" to f.type, "message" to f.message))
        } catch (e: Exception) {
            400 to mapOf("error" to mapOf("code" to "400", "type" to "invalid_params", "message" to (e.message ?: e.toString())))
        }
        if (body == null) { ex.sendResponseHeaders(204, -1); return }
        val bytes = (body as? FormBody)?.text?.toByteArray() ?: json.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", if (body is FormBody) "application/x-www-form-urlencoded" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun dispatch(ex: HttpExchange, path: String): Pair<Int, Any?> {
        val parts = path.split("/")
        var pathMatched = false
        for (r in routes) {
            if (r.parts.size != parts.size) continue
            val params = mutableMapOf<String, String>()
            val ok = r.parts.indices.all { i ->
                val p = r.parts[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = URLDecoder.decode(parts[i], "UTF-8"); true } else p == parts[i]
            }
            if (!ok) continue
            pathMatched = true
            if (r.method != ex.requestMethod) continue
            val req = parse(ex, r.open)
            req.params = params
            val out = r.handle(req)
            return if (out is Pair<*, *>) (out.first as Int) to out.second else 200 to out
        }
        throw if (pathMatched) Fail(405, "method_not_allowed", "Method not allowed") else Fail(404, "not_found", "Not found: $path")
    }

    private fun parse(ex: HttpExchange, open: Boolean): Req {
        val authorization = ex.requestHeaders.getFirst("Authorization")
        val oauth = authorization?.takeIf { it.startsWith("OAuth ") } // OAuth 1.0a's parameters ride in this header
            ?.let { h -> Regex("(\\w+)=\"([^\"]*)\"").findAll(h).associate { it.groupValues[1] to listOf(URLDecoder.decode(it.groupValues[2], "UTF-8")) } }.orEmpty()
        val token = ex.requestHeaders.getFirst("X-Note-Access-Token")
            ?: authorization?.takeIf { oauth.isEmpty() }?.removePrefix("Bearer ")
        val guestToken = ex.requestHeaders.getFirst("X-Note-Guest-Access-Token")
        val session = when {
            !token.isNullOrEmpty() -> store.session(token) ?: if (open) null else throw Fail(401, "invalid_token", "Access token is invalid or expired")
            !guestToken.isNullOrEmpty() -> store.session(guestToken) ?: if (open) null else throw Fail(401, "invalid_guest_token", "Guest token is invalid or expired")
            else -> null
        }
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val text = String(bytes, Charsets.UTF_8)
        val form = (if (type.startsWith("application/x-www-form-urlencoded")) decode(text) else emptyMap()) + oauth
        val body = if (type.startsWith("application/json") && text.isNotBlank()) (json.fromJson(text) as? Map<*, *>) ?: emptyMap<Any, Any>() else emptyMap<Any, Any>()
        val files = if (type.startsWith("multipart/")) multipart(bytes, type.substringAfter("boundary=").trim('"')) else emptyMap()
        return Req(ex.requestMethod, decode(ex.requestURI.rawQuery ?: ""), form, body, files, session, store)
    }

    private fun decode(s: String): Map<String, List<String>> = s.split("&").filter { it.isNotEmpty() }
        .map { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })

    /** Parts of a multipart body by name: (content type, bytes). */
    private fun multipart(bytes: ByteArray, boundary: String): Map<String, Pair<String, ByteArray>> {
        val latin = String(bytes, Charsets.ISO_8859_1)
        return latin.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val ctype = Regex("(?i)content-type: *([^\r\n]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            name to (ctype to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
}

fun main() {
    val stub = NoteStub().start()
    println(stub.url)
}
