package mu.note.net.okhttp

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class NullBodyInterceptor : Interceptor {
    /**
     * 204 is the HTTP No Content status. Only responses with exactly this code are rewritten, and
     * they reach the caller as 200.
     */
    private val LIMIT = 204
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        /**
         * To check the case for a 204 (no content) response.
         */
        if(response.code == LIMIT){
            response = response.newBuilder()
                .code(200) // Modify the HTTP response code
                .build()

            // Check if the response body is empty
            val body: ResponseBody? = if ((response.body?.contentLength() ?: 0) > 0) {
                response.body // Use the original response body
            } else {
                // Create a new response body with custom JSON content
                val customResponseJsonObject = JSONObject()
                val dataJsonObject = JSONObject()
                dataJsonObject.put("status", "204: no contents")
                customResponseJsonObject.put("data", dataJsonObject)

                // Produces {"data":{"status":"204: no contents"}}.
                val customResponse =customResponseJsonObject.toString()
                customResponse.toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
            }

            // Replace the response body with the new response body
            response = response.newBuilder().body(body).build()

        }
        return response

    }
}
