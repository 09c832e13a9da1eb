/*
 * Checks that the shared Moshi instance from NoteMoshi reads API JSON into model classes: a
 * generic response envelope, a creator menu with a nested feed list, and a status looked up by its
 * API string. Each test takes its adapter from that one instance.
 */
package mu.note.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import mu.note.model.api.ApiResponse
import mu.note.model.creator.CustomMenu
import mu.note.model.follow.SuperFollowResponse
import mu.note.model.note.NoteStatus
import mu.note.moshi.NoteMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelJsonTest {

    @Test
    fun apiResponseEnvelopeIsReadIntoItsDataAndItsState() {
        // ApiResponse is generic, so the adapter is built from a parameterized type that tells
        // Moshi to read "data" as a SuperFollowResponse.
        val type = Types.newParameterizedType(ApiResponse::class.java, SuperFollowResponse::class.java)
        val adapter: JsonAdapter<ApiResponse<SuperFollowResponse>> = NoteMoshi.moshi().adapter(type)

        val response = adapter.fromJson("""{"data":{"status":"super_followed"},"meta":{}}""")!!

        assertTrue(response.data!!.isSuperFollowed)
    }

    @Test
    fun creatorMenuIsReadWithItsKindAndRssFeeds() {
        val menu = NoteMoshi.moshi().adapter(CustomMenu::class.java)
            .fromJson("""{"id":7,"kind":"rss_store","rss_feeds":[{"url":"https://feed.example/rss"}]}""")!!

        assertEquals(CustomMenu.MenuKind.RSS_STORE, menu.menuKind())
        assertEquals("https://feed.example/rss", menu.rssFeeds!!.single().url)
    }

    @Test
    fun noteStatusIsLookedUpByItsApiValue() {
        assertEquals(NoteStatus.PUBLISHED, NoteStatus["published"])
        // A value with no matching status, such as "gone", yields UNKNOWN instead of null or an
        // exception.
        assertEquals(NoteStatus.UNKNOWN, NoteStatus["gone"])
    }
}
