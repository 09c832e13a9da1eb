/*
 * Maps a menu's display label to a tab type, falling back to OTHERS.
 */
package mu.note.model.creator

enum class MenuDisplayType(val type: String) {
  LIKE("スキ"),
  PROFILE("プロフィール"),
  JOB_OFFER("仕事依頼"),
  OTHERS("");

  companion object {
    /**
     * Scans the entries in declaration order, comparing name with each label exactly, and returns
     * OTHERS when nothing matches.
     */
    fun find(name: String): MenuDisplayType {
      values().forEach {
        if (it.type == name) return it
      }
      return OTHERS
    }
  }
}
