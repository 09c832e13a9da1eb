package mu.note.model.login

/** How the user signed up or logged in, as sent with the tracking events. */
enum class LoginProvider(val provider: String) {
    /**
     * provider is the value sent with events. EMAIL is the only provider listed.
     */
    EMAIL("email"),
}
