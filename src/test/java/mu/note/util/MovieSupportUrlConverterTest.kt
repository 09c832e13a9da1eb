/*
 * Checks the movie link conversion. YouTube watch, youtu.be and shorts links all become
 * youtube.com/embed/<id>, with query parameters such as t and si dropped. vimeo.com links,
 * including the /m/ form, become player.vimeo.com/video/<id>. Any other link is reported
 * unsupported. Thumbnails arrive through a callback: a YouTube link gets its mqdefault image on
 * i1.ytimg.com, while an unsupported link is handed back as it is.
 */
package mu.note.util

import mu.note.util.MovieSupportUrlConverter.Companion.generateThumbnailUrl
import mu.note.util.MovieSupportUrlConverter.Companion.isSupported
import mu.note.util.MovieSupportUrlConverter.Companion.toEmbedUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MovieSupportUrlConverterTest {

    @Test
    fun youTubeAndVimeoLinksBecomeTheirPlayersEmbedUrlsOtherLinksAreNotSupported() {
        assertEquals("https://www.youtube.com/embed/aqz-KE-bpKQ", toEmbedUrl("https://www.youtube.com/watch?v=aqz-KE-bpKQ&t=30"))
        assertEquals("https://www.youtube.com/embed/aqz-KE-bpKQ", toEmbedUrl("https://youtu.be/aqz-KE-bpKQ?si=x"))
        assertEquals("https://www.youtube.com/embed/aqz-KE-bpKQ", toEmbedUrl("https://www.youtube.com/shorts/aqz-KE-bpKQ"))
        assertEquals("https://player.vimeo.com/video/76979871", toEmbedUrl("https://vimeo.com/76979871"))
        assertEquals("https://player.vimeo.com/video/76979871", toEmbedUrl("https://vimeo.com/m/76979871"))

        val other = "https://example.com/movies/harbour.mp4"
        assertFalse(isSupported(other))
        // An unsupported link yields an empty string, not null.
        assertEquals("", toEmbedUrl(other))
    }

    @Test
    fun aYouTubeThumbnailIsItsMqDefaultImageAnUnsupportedLinkStandsForItself() {
        // The assertion right after the two calls expects both callbacks to have run already, in
        // call order.
        val thumbnails = mutableListOf<String>()
        generateThumbnailUrl({ thumbnails.add(it) }, "https://www.youtube.com/watch?v=aqz-KE-bpKQ")
        generateThumbnailUrl({ thumbnails.add(it) }, "https://example.com/movies/harbour.mp4")
        assertEquals(listOf("https://i1.ytimg.com/vi/aqz-KE-bpKQ/mqdefault.jpg", "https://example.com/movies/harbour.mp4"), thumbnails)
    }
}
