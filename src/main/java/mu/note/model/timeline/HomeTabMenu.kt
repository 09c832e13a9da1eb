package mu.note.model.timeline

/** The tabs of the home screen's bottom navigation; [position] is the tab's page in the home pager. */
enum class HomeTabMenu(val position: Int) {
    HOME(0),
    NOTE_CREATION(1),
    NOTIFICATION(2),
    DISCOVERY(3),
    ACCOUNT(4);

    companion object {
        /**
         * A position no entry has, e.g. 7 or -1, falls back to HOME rather than failing.
         */
        fun create(position: Int): HomeTabMenu = values().find { it.position == position } ?: HOME
    }
}
