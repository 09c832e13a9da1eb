/*
 * Maps a key string to its menu kind by exact match, returning null for a null or unknown key.
 */
package mu.note.model.magazine

enum class MagazineMenuKind(val key: String) {
    TAG("tag"),
    LINK("link"),
    ARCHIVE("archive"),
    HASHTAG("hashtag");

    companion object {
        fun find(key: String?): MagazineMenuKind? {
            return values().find { it.key == key }
        }
    }
}
