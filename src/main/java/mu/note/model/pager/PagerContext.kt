/*
 * Pager contexts; key lowercases the name, so RECOMMENDED_TOP gives recommended_top.
 */
package mu.note.model.pager

enum class PagerContext {
    HOME_TIMELINE_MAIN, INTEREST_LABEL_TOP, RECOMMENDED_TOP,
    ;

    val key: String
        get() = name.lowercase()
}
