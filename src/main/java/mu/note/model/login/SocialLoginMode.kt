package mu.note.model.login

/** What a social (X / Google) sign-in is for: logging in, registering, or linking it to the account. */
enum class SocialLoginMode {
    /**
     * These carry no string value, so only the constant itself identifies a mode.
     */
    LOGIN,
    REGISTER,
    LINK,
}
