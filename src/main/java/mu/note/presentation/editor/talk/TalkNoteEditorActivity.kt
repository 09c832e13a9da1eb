/*
 * The talk note editor screen. It wires the view model and presenter in onCreate and then calls
 * init with the note key from the intent. The submit button and both menu items save the draft
 * with the current text. The publish item also passes a callback that opens the publish screen
 * with a note. The presenter's disposables are cleared when the activity is destroyed.
 */
package mu.note.presentation.editor.talk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.components.DispatchingCallback
import mu.note.NoteApp
import mu.note.R
import mu.note.databinding.ActivityTalkNoteEditorBinding
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker

// Writes a talk note: a short message with at most one picture.
class TalkNoteEditorActivity : AppCompatActivity() {

    /**
     * The layout is set on first access, which happens in onCreate's setSupportActionBar call.
     */
    val binding: ActivityTalkNoteEditorBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_talk_note_editor)
    }

    val viewModel: TalkNoteEditorViewModel by lazy {
        ViewModelProvider(this).get(TalkNoteEditorViewModel::class.java)
    }

    val presenter: TalkNoteEditorPresenter by lazy {
        // Built lazily on first access, with the app object and the editor and notes repositories.
        TalkNoteEditorPresenterImpl(this, viewModel, NoteApp.fromContext(this), EditorNotesRepositoryImpl(this), NotesRepositoryImpl(this))
    }

    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 24).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        // Every new note value is copied into talk, so bindings on talk follow the loaded note.
        viewModel.note.observe(this) { viewModel.talk.value = it }
        // Text that is null is sent as an empty string.
        viewModel.submitClickListener.value = android.view.View.OnClickListener {
            (presenter as TalkNoteEditorPresenterImpl).saveDraft(binding.titleInput.text?.toString().orEmpty())
        }
        (presenter as TalkNoteEditorPresenterImpl).init(EventTracker(this), intent.getStringExtra(EXTRA_NOTE_KEY))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_editor, menu)
        // a talk note is saved or goes on to its publish settings; it has no preview
        listOf(R.id.draftSaveState, R.id.previewLink, R.id.previewOpen, R.id.other).forEach { menu.findItem(it)?.isVisible = false }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val impl = presenter as TalkNoteEditorPresenterImpl
        val body = binding.titleInput.text?.toString().orEmpty()
        when (item.itemId) {
            R.id.saveDraft -> impl.saveDraft(body)
            // Saves first and hands the presenter a callback that opens the publish screen with a
            // note.
            R.id.publishSetting -> impl.saveDraft(body) { startPublishActivity(it) }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun startPublishActivity(note: Note) {
        // The extras are keyed by class names; NoteType.TALK tells the publish screen what kind of
        // note it gets.
        startActivity(Intent(this, NotePublishActivity::class.java)
            .putExtra(Note::class.java.name, note).putExtra(NoteType::class.java.name, NoteType.TALK))
    }

    override fun onDestroy() {
        (presenter as TalkNoteEditorPresenterImpl).disposables.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun setEditable(editable: Boolean) {
        // The input and the submit button are always enabled or disabled together.
        binding.titleInput.isEnabled = editable
        binding.submitButton.isEnabled = editable
    }

    fun setMenuVisible(visible: Boolean) {
        // GONE also frees the icon's layout space.
        binding.icon.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun showErrorMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        private const val EXTRA_NOTE_KEY = "note_key"

        fun open(context: Context, note: Note) {
            // A note with a null key puts a null extra, and init then receives null.
            context.startActivity(Intent(context, TalkNoteEditorActivity::class.java).putExtra(EXTRA_NOTE_KEY, note.key))
        }
    }
}
