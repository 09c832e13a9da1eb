package mu.note.presentation.home

// Opens the note a user popup points to.
class HomeActivityShowUserPopupClosure(
    private val activity: HomeActivity,
) : (String) -> Unit {
    override fun invoke(noteKey: String) {
        // The "user_popup" referrer records where the note was opened from.
        activity.openNoteDetail(noteKey, "user_popup")
    }
}
