/*
 * Shows a congratulation for the note whose key is in the intent. The signed-in user's nickname
 * fills the texts at once. The note is then fetched, and when it arrives it is stored and the view
 * model's display flags are turned on. Without a key the close button still works, but the action
 * button gets no listener and nothing is fetched.
 */
package mu.note.presentation.editor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityNoteCreationPraiseBinding
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService

// Praises a new user for the first note ("EXTRA_NOTE_KEY"); the button opens the note.
class NoteCreationPraiseActivity : AppCompatActivity() {

    private val binding: ActivityNoteCreationPraiseBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_note_creation_praise)
    }

    private val viewModel: NoteCreationPraiseViewModel by lazy {
        ViewModelProvider(this).get(NoteCreationPraiseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        binding.closeImage.setOnClickListener { finish() }
        binding.userNameText.text = AccountService.getCurrentUser()?.nickname
        // orEmpty puts an empty name into the format when no user is signed in, instead of a null.
        binding.descriptionText.text = getString(R.string.note_creation_praise_description_format, AccountService.getCurrentUser()?.nickname.orEmpty())

        val noteKey = intent.getStringExtra("EXTRA_NOTE_KEY") ?: return
        // Opens the note's detail screen and then closes this one, so back does not return here.
        viewModel.actionListener.value = View.OnClickListener {
            startActivity(NoteDetailActivity.createIntent(this, noteKey, null, null))
            finish()
        }
        // The coroutine runs on the main dispatcher, so the view model values are set directly.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // If the response carries no data, nothing changes and every flag stays false.
                NotesRepositoryImpl(this@NoteCreationPraiseActivity).fetchNote(noteKey).data?.let {
                    viewModel.note.value = it
                    viewModel.isPraised.value = true
                    viewModel.isShownTitle.value = true
                    viewModel.shownHeader.value = true
                }
            } catch (e: Throwable) {
                // Only the title flag is written on failure; the other flags keep their false
                // defaults.
                viewModel.isShownTitle.value = false
            }
        }
    }
}
