package mu.note.presentation.login

class SignUpWithMailPresenterImplGetInitialNoteIdClosure(
    private val presenter: SignUpWithMailPresenterImpl,
) : (String?) -> Unit {
    override fun invoke(initialNoteId: String?) {
        presenter.viewModel.apply {
            isNoteIdValid.k(true)
            noteId.k(initialNoteId)
            hasInitialNoteId.k(initialNoteId.isNullOrBlank().not())
        }
    }
}
