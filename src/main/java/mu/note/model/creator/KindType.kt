/*
 * Classifies a kind string by exact, case-sensitive match, returning OTHER when no constant
 * matches.
 */
package mu.note.model.creator

enum class KindType(val kind: String) {
  RSS("rss_store"),
  OTHER("");

  companion object {
    fun find(name: String): KindType {
      return values().find {
        it.kind == name
      } ?: OTHER
    }
  }
}
