package mu.note.web.scheme.action

/** What a custom-scheme URL asks the app to do. */
interface CustomUrlAction {
    /**
     * CustomUrlScheme checks this before handing the action out; a guest never receives an action
     * returning true.
     */
    fun isLoginRequired(): Boolean

    fun execute()
}
