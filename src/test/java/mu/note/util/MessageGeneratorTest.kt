/*
 * Checks how MessageGenerator turns an ApiResponseException into user text under Robolectric. A
 * not_found type maps to the app's error_not_found string. A limit type with status 429 passes the
 * server's message "Too many" through unchanged.
 */
package mu.note.util

import mu.note.R
import mu.note.model.error.ErrorResponseField
import mu.note.net.ApiResponseException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageGeneratorTest {
    @Test
    fun apiErrorsAreDescribedByTheirType() {
        val context = RuntimeEnvironment.getApplication()
        val generator = MessageGenerator(context)
        assertEquals(
            context.getString(R.string.error_not_found),
            generator.describeError(ApiResponseException(404, ErrorResponseField(null, "not_found", "gone")))
        )
        assertEquals("Too many", generator.describeError(ApiResponseException(429, ErrorResponseField(null, "limit", "Too many"))))
    }
}
