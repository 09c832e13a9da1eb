/*
 * Enumerates four magazine tab kinds: top, custom, archive, hashtag.
 */
package mu.note.model.magazine

enum class MagazineTabType {
    TOP, CUSTOM, ARCHIVE, HASHTAG
}
