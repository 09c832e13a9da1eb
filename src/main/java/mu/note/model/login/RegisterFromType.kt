package mu.note.model.login

/** Where a guest was asked to sign up or log in. */
enum class RegisterFromType {
    /**
     * RegisterFrom is Serializable and enums serialize by name, so renaming a constant breaks
     * stored instances.
     */
    ARTICLE,
    MAGAZINE,
    CREATOR,
    COMMENT,
    NOTE_PURCHASE,
    ACCOUNT_SETTING,
}
