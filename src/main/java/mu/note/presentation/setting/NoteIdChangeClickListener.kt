/*
 * Handles a click on the note id change screen, with the action code given at construction picking
 * the behaviour. Action 0 clears the shown error, sets the loading flag, strips the entered URL
 * name of whitespace and launches a validation coroutine on the main dispatcher. That coroutine is
 * given the presenter, the cleaned name and a callback object built from the same two values. Any
 * other action code opens the note id change help page in a custom tab.
 */
package mu.note.presentation.setting

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator
import mu.note.util.WebBrowserOpener

class NoteIdChangeClickListener(val presenter: NoteIdChangePresenterImpl, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                presenter.viewModel.apply {
                    errorMessage.value = null
                    isLoading.value = true

                    val nameRaw = urlName.value.toString()
                    val nameTrimmed = StringBuilder()
                    // Every whitespace character is dropped, not only leading and trailing ones,
                    // so " my note " becomes "mynote".
                    nameRaw.forEach { char ->
                        if (!char.isWhitespace())
                            nameTrimmed.append(char)
                    }
                    val name = nameTrimmed.toString()

                    val callback = NoteIdChangePresenterImplInitClosure2x1(presenter, name)
                    CoroutineScope(Dispatchers.Main).launch(block = NoteIdChangePresenterImplValidateUrlNameClosure(presenter, name, callback))
                }
            }
            else -> {
                val noteUrl = HelpURLGenerator.getHelpUrl(HelpPage.NOTE_ID_CHANGE)
                // The cast requires the presenter's view to be a NoteIdChangeActivity, and a
                // different view type throws here.
                val view = presenter.view as NoteIdChangeActivity
                WebBrowserOpener.openCustomTab(view, noteUrl)
            }
        }
    }
}
