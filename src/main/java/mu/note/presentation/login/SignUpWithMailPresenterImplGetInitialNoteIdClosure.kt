/*
 * Stores a suggested note ID in the view model, marks it valid, and records whether the suggestion
 * was non-blank.
 */
package mu.note.presentation.login

class SignUpWithMailPresenterImplGetInitialNoteIdClosure(
    private val presenter: SignUpWithMailPresenterImpl,
) : (String?) -> Unit {
    override fun invoke(initialNoteId: String?) {
        presenter.viewModel.apply {
            isNoteIdValid.value = true
            noteId.value = initialNoteId
            // A null, empty or all-space suggestion sets false.
            hasInitialNoteId.value = initialNoteId.isNullOrBlank().not()
        }
    }
}
