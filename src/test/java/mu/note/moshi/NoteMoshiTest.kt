/*
 * Checks that the adapter NoteMoshi provides for AllTimelineContentLogCamelCase writes null
 * properties as explicit nulls. It also checks that reading accepts a null value and skips an
 * unknown key such as "x".
 */
package mu.note.moshi

import mu.note.model.timeline.AllTimelineContentLogCamelCase
import org.junit.Assert.assertEquals
import org.junit.Test

class NoteMoshiTest {

    private val adapter = NoteMoshi.moshi().adapter(AllTimelineContentLogCamelCase::class.java)

    @Test
    fun serializeNullPropertiesAreWrittenAsNull() {
        assertEquals("""{"contentId":null,"contentType":null}""", adapter.toJson(AllTimelineContentLogCamelCase(null, null)))
        assertEquals("""{"contentId":3,"contentType":"note"}""", adapter.toJson(AllTimelineContentLogCamelCase(3, "note")))
        assertEquals(AllTimelineContentLogCamelCase(3, null), adapter.fromJson("""{"contentId":3,"contentType":null,"x":1}"""))
    }
}
