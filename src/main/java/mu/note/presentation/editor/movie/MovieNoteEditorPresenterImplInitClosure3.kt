/*
 * Text watcher that, after each edit, reads the external URL from the view model rather than from
 * the edited text. It requests a thumbnail only when the converter supports that URL.
 */
package mu.note.presentation.editor.movie

import android.text.Editable
import android.text.TextWatcher
import mu.note.util.MovieSupportUrlConverter

class MovieNoteEditorPresenterImplInitClosure3(private val presenter: MovieNoteEditorPresenterImpl) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // No URL in the view model means no lookup.
        val url = presenter.viewModel.externalUrl.value ?: return
        if (MovieSupportUrlConverter.isSupported(url)) {
            MovieSupportUrlConverter.resolveThumbnail(MovieNoteEditorPresenterImplOnMovieUrlChangedClosure(url, presenter), url)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
