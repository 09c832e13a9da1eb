/*
 * Edits a movie note, either a new one or one loaded by key, and saves it as a draft before
 * closing or opening the publish settings. onCreate casts the presenter to
 * MovieNoteEditorPresenterImpl and gives it an event tracker, subscriptions to posted and edited
 * notes, and the view model's watchers and click listener. The menu handler validates through the
 * presenter, saves the draft, and then either finishes or starts NotePublishActivity. The
 * subscriptions collected in disposables are cleared in onDestroy.
 */
package mu.note.presentation.editor.movie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityMovieNoteEditorBinding
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.util.MessageGenerator
import mu.note.notification.GlobalRelay
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker

// Writes a movie note: a video URL (shown by its thumbnail), a title and a text.
class MovieNoteEditorActivity : AppCompatActivity(), MovieNoteEditorView {

    /**
     * The first read, in onCreate after super.onCreate, sets the content view.
     */
    val binding: ActivityMovieNoteEditorBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_movie_note_editor)
    }

    val viewModel: MovieNoteEditorViewModel by lazy { ViewModelProvider(this).get(MovieNoteEditorViewModel::class.java) }

    /**
     * The casts in this class rely on this lazy value being a MovieNoteEditorPresenterImpl, which
     * is what it builds.
     */
    val presenter: MovieNoteEditorPresenter by lazy {
        MovieNoteEditorPresenterImpl(this, viewModel, EditorNotesRepositoryImpl(this), NotesRepositoryImpl(this))
    }

    var deleteMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this

        val impl = presenter as MovieNoteEditorPresenterImpl
        impl.eventTracker = EventTracker(this)
        // Each relayed value reaches a new closure as a Note, or as null when it is of another
        // type. The subscription stays in disposables until onDestroy.
        impl.disposables.add(GlobalRelay.notePosted.subscribe { MovieNoteEditorPresenterImplInitClosure(impl).invoke(it as? Note) })
        impl.disposables.add(GlobalRelay.noteEdited.subscribe { MovieNoteEditorPresenterImplInitClosure2(impl).invoke(it as? Note) })
        // the binding puts titleWatcher on the text field and bodyWatcher on the URL field (which shows the thumbnail)
        viewModel.titleWatcher.value = MovieNoteEditorPresenterImplInitClosure5(impl)
        viewModel.nameWatcher.value = MovieNoteEditorPresenterImplInitClosure4(impl)
        viewModel.bodyWatcher.value = MovieNoteEditorPresenterImplInitClosure3(impl)
        viewModel.photoClickListener.value = View.OnClickListener { impl.onMenuDeleteTapped() }

        // A null or empty key starts an empty Note without loading. Any other key sets the loading
        // flag and fetches that note.
        val noteKey = intent.getStringExtra(EXTRA_NOTE_KEY)
        if (noteKey.isNullOrEmpty()) {
            viewModel.note.value = Note()
        } else {
            viewModel.loading.value = true
            // The fetch closure receives the key and a closure for the result, and it runs as a
            // coroutine on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch(
                block = MovieNoteEditorPresenterImplFetchNoteClosure(impl, noteKey, MovieNoteEditorPresenterImplInitClosure10(impl))
            )
        }
        // Called on both paths, so it runs before any fetch has finished.
        impl.updateMenuState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_editor, menu)
        // Hides these four items of the shared editor menu; the other items keep the visibility
        // the menu resource gives them.
        listOf(R.id.draftSaveState, R.id.previewLink, R.id.previewOpen, R.id.other).forEach { menu.findItem(it)?.isVisible = false }
        return super.onCreateOptionsMenu(menu)
    }

    // Save draft and publish settings, as the talk and image editors: both save the draft first.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val impl = presenter as MovieNoteEditorPresenterImpl
        // Any other item id goes to super; both handled ids end by returning true.
        val publish = when (item.itemId) {
            R.id.saveDraft -> false
            R.id.publishSetting -> true
            else -> return super.onOptionsItemSelected(item)
        }
        // With no note yet there is nothing to save; returning true still consumes the tap.
        val note = viewModel.note.value ?: return true
        if (!impl.validateInput()) return true
        dismissKeyboard()
        viewModel.loading.value = true
        // Starts the draft save; its callback stops the spinner first on every outcome.
        impl.registerNoteDraft(note) { key, error ->
            viewModel.loading.value = false
            if (error != null || key == null) {
                // An error or a null key both count as failure. The generic draft-failed text is
                // used when describeError gives no message.
                showErrorMessage(MessageGenerator(this).describeError(error) ?: getString(R.string.editor_draft_save_failed))
                return@registerNoteDraft
            }
            // Stores the returned key on the note before it is handed on or the screen closes.
            note.key = key
            // The note now matches the saved draft.
            viewModel.isDirty.value = false
            if (publish) {
                // Passes the note under its class name and NoteType.MOVIE under NoteType's class
                // name. This editor stays open underneath.
                startActivity(Intent(this, NotePublishActivity::class.java)
                    .putExtra(Note::class.java.name, note).putExtra(NoteType::class.java.name, NoteType.MOVIE))
            } else {
                // Marks the note as submitted before finishing.
                viewModel.submitted.value = true
                finish()
            }
        }
        return true
    }

    override fun onDestroy() {
        (presenter as MovieNoteEditorPresenterImpl).disposables.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun dismissKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no keyboard window to hide, so nothing happens.
        currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Turns all three text fields on or off together.
     */
    fun setEditable(editable: Boolean) {
        binding.titleEditText.isEnabled = editable
        binding.bodyEditText.isEnabled = editable
        binding.captionEditText.isEnabled = editable
    }

    fun showErrorMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Only the key travels in the intent, and the editor loads the note again from it.
         */
        private const val EXTRA_NOTE_KEY = "note_key"

        /**
         * A note whose key is null or empty opens the editor as a new, empty note.
         */
        fun open(context: Context, note: Note) {
            context.startActivity(Intent(context, MovieNoteEditorActivity::class.java).putExtra(EXTRA_NOTE_KEY, note.key))
        }
    }
}
