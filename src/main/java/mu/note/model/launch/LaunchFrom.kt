package mu.note.model.launch

/** How the app was opened, as sent with the open-app tracking event. */
enum class LaunchFrom(val title: String) {
    /**
     * title is the value sent with the event, not a display label. Keep these strings stable.
     */
    INTERNAL("internal"),
    SHARE("share"),
    PUSH_NOTIFICATION("push_notification"),
}
