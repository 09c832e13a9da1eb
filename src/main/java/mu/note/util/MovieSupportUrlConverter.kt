/*
 * Recognises YouTube and Vimeo video links by regex and derives an embed player URL or a thumbnail
 * URL from the captured video ID. Each entry point first asks SupportService.fromUrl for a
 * matching service, then rematches that service's pattern to read group 1. YouTube thumbnails are
 * built directly, while Vimeo thumbnails come from JSON handled in a lambda given to a
 * DispatchRunnable that is run on a newly started Thread, so that callback can fire after
 * generateThumbnailUrl returns.
 */
package mu.note.util

import app.tasks.DispatchRunnable
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.regex.Pattern
import mu.note.model.vimeo.VimeoDataResponse

class MovieSupportUrlConverter {

    companion object {
        fun toEmbedUrl(url: String): String {
            // Unsupported URLs give an empty string rather than null.
            val service = SupportService.fromUrl(url) ?: return ""
            val matcher = service.pattern().matcher(url)

            return if (matcher.find()) {
                when(service) {
                    // E.g. a youtu.be link with an 11-character ID becomes the YouTube embed
                    // address for that ID, and a vimeo.com/m/ link with a numeric ID becomes the
                    // Vimeo player address.
                    MovieSupportUrlConverter.SupportService.YOUTUBE -> "https://www.youtube.com/embed/${matcher.group(1)}"
                    MovieSupportUrlConverter.SupportService.VIMEO -> "https://player.vimeo.com/video/${matcher.group(1)}"
                }
            } else {
                ""
            }
        }

        fun generateThumbnailUrl(callback: (thumbnailUrl: String) -> Unit, url: String) {
            val service = SupportService.fromUrl(url)
            if (service == null) {
                // Every failure path hands back the original URL unchanged instead of an empty
                // string.
                callback.invoke(url)
                return
            }

            val matcher = service.pattern().matcher(url)
            if (matcher.find()) {
                when(service) {
                    MovieSupportUrlConverter.SupportService.YOUTUBE -> callback.invoke("https://i1.ytimg.com/vi/${matcher.group(1)}/mqdefault.jpg")
                    MovieSupportUrlConverter.SupportService.VIMEO -> {
                        var ret = ""
                        val videoId = matcher.group(1) ?: ""
                        val thread = Thread(DispatchRunnable(videoId, 16) { jsonString: String ->
                            if (jsonString.isEmpty()) {
                                callback.invoke(url)
                                return@DispatchRunnable
                            }

                            // The JSON is read as a list of VimeoDataResponse; a parse error
                            // becomes an empty list, and an empty list, a null result or a missing
                            // thumbnailLarge all fall back to the original URL.
                            val type = Types.newParameterizedType(List::class.java, VimeoDataResponse::class.java)
                            val moshi = Moshi.Builder().build().adapter<List<VimeoDataResponse>>(type)
                            val list = try {
                                moshi.fromJson(jsonString)
                            } catch (e: Exception) {
                                emptyList()
                            }
                            ret = list?.firstOrNull()?.thumbnailLarge ?: url
                            callback.invoke(ret)
                        })
                        thread.start()
                    }
                }
            } else {
                callback.invoke(url)
            }
        }

        fun isSupported(url: String): Boolean {
            return SupportService.fromUrl(url) != null
        }

        fun resolveThumbnail(callback: (thumbnailUrl: String) -> Unit, url: String) = generateThumbnailUrl(callback, url)
    }

    enum class SupportService(private val regex: String) {
        /**
         * Group 1 captures the ID: an 11-character run without '?' or '/' for YouTube, digits for
         * Vimeo. Declaration order matters because fromUrl returns the first service whose pattern
         * matches.
         */
        YOUTUBE("(?:youtube\\.com/[^/]+/|youtube\\.com/watch\\?v=|youtu\\.be/)([^?/]{11})"),
        VIMEO("(?:vimeo\\.com/video/|vimeo\\.com/m/|vimeo\\.com/)(\\d+)");

        /**
         * Compiles the regex anew on each call.
         */
        fun pattern(): Pattern {
            return Pattern.compile(regex)
        }

        companion object {
            /**
             * Uses find rather than matches, so scheme and query text around the match are
             * allowed; returns null when no service pattern matches.
             */
            fun fromUrl(url: String): SupportService? {
                for(item in SupportService.values()) {
                    if (item.pattern().matcher(url).find()) {
                        return item
                    }
                }
                return null
            }
        }
    }
}
