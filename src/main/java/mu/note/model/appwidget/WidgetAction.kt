/*
 * Pairs each widget action constant with a fixed action string, and find maps an incoming string
 * back to its constant.
 */
package mu.note.model.appwidget

enum class WidgetAction(val value: String) {
    RELOAD("mu.note.appwidget.ACTION_WIDGET_RELOAD"),

    SIGNUP("mu.note.appwidget.ACTION_WIDGET_SIGNUP"),

    LOGIN("mu.note.appwidget.ACTION_WIDGET_LOGIN"),

    DASHBOARD("mu.note.appwidget.ACTION_WIDGET_DASHBOARD"),

    HOME("mu.note.appwidget.ACTION_WIDGET_HOME"),

    HASHTAG("mu.note.appwidget.ACTION_WIDGET_HASHTAG");

    companion object {
        /**
         * Matching is exact, and any unknown string gives null.
         */
        fun find(action: String): WidgetAction? {
            return values().find { it.value == action }
        }
    }
}
