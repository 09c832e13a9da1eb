package mu.note.model.timeline

/** The tabs of the home screen's bottom navigation, in their order. */
enum class HomeTabMenu {
    HOME,
    NOTE_CREATION,
    NOTIFICATION,
    DISCOVERY,
    ACCOUNT;

    companion object {
        fun create(position: Int): HomeTabMenu? = values().getOrNull(position)
    }
}
