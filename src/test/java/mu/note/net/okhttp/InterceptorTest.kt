/*
 * Runs each interceptor through a real OkHttpClient against a local JDK HttpServer that answers
 * every path with an empty 204 and records the READ_TIMEOUT header it got. NullBodyInterceptor
 * must turn that 204 into a 200 with a JSON status body, and TimeoutInterceptor must drop the
 * timeout header before sending.
 */
package mu.note.net.okhttp

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptorTest {

    /**
     * Starts as "unset" so that a null after the call means the handler ran and saw no header.
     */
    private var readTimeoutHeader: String? = "unset"

    /**
     * Port 0 lets the system pick a free port, and call reads the chosen port back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            readTimeoutHeader = exchange.requestHeaders.getFirst("READ_TIMEOUT")
            // A length of -1 sends no body, which is the case NullBodyInterceptor has to fill in.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    private fun call(client: OkHttpClient, request: Request.Builder) =
        client.newCall(request.url("http://127.0.0.1:${server.address.port}/v3/x").build()).execute()

    @After
    fun stop() = server.stop(0)

    @Test
    fun noContentAnswerBecomesOkWithAStatusBody() {
        val response = call(OkHttpClient.Builder().addInterceptor(NullBodyInterceptor()).build(), Request.Builder())

        assertEquals(200, response.code)
        assertEquals("""{"data":{"status":"204: no contents"}}""", response.body?.string())
    }

    @Test
    fun timeoutHeadersAreTakenOffBeforeSending() {
        call(OkHttpClient.Builder().addInterceptor(TimeoutInterceptor()).build(), Request.Builder().header("READ_TIMEOUT", "300000"))

        assertNull(readTimeoutHeader)
    }
}
