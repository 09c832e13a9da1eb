/*
 * Checks link parsing. A note link yields the key after /n/ with its query dropped, and an /m/
 * link yields no note id. A membership link yields the creator's path segment. A hashtag is read
 * from the path.
 */
package mu.note.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkValidatorTest {
    @Test
    fun extractsIdsFromNoteLinks() {
        assertEquals("n0123456789ab", LinkValidator.extractNoteId("https://note.com/creator/n/n0123456789ab?ref=top"))
        assertNull(LinkValidator.extractNoteId("https://note.com/creator/m/m0123456789ab"))
        assertEquals("creator", LinkValidator.extractMembershipId("https://note.com/creator/membership"))
    }

    @Test
    fun hashtagLinkWithAStrayPercentSignHasNoTag() {
        assertEquals("coffee", LinkValidator.extractHashTag("https://note.com/hashtag/coffee"))
        // In "50%off" the % is followed by "of", which is not two hex digits, and such a tag gives
        // null rather than the raw segment.
        assertNull(LinkValidator.extractHashTag("https://note.com/hashtag/50%off"))
    }
}
