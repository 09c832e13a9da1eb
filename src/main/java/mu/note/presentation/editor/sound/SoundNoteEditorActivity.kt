/*
 * Edits a sound note, either a new one for an uploaded recording or one fetched by key, and saves
 * it as a draft before closing or opening the publish settings. The lazily built binding, view
 * model and presenter share the view model, and onCreate wires the text fields and note relay
 * subscriptions to presenter closures. Those subscriptions sit in the presenter's disposables and
 * are cleared on destroy. The companion opens the editor and applies a cropped cover.
 */
package mu.note.presentation.editor.sound

import android.content.Context
import android.content.Intent
import android.os.Bundle
import mu.note.util.MessageGenerator
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.model.note.NoteType
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivitySoundNoteEditorBinding
import mu.note.model.note.Note
import mu.note.model.note.NoteAudio
import mu.note.notification.GlobalRelay
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker

// Writes a sound note: the recorded audio with a title, artist, text and cover.
class SoundNoteEditorActivity : AppCompatActivity(), SoundNoteEditorView {

    /**
     * Built on first use in onCreate, which sets the content view.
     */
    val binding: ActivitySoundNoteEditorBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_sound_note_editor)
    }

    val viewModel: SoundNoteEditorViewModel by lazy { ViewModelProvider(this).get(SoundNoteEditorViewModel::class.java) }

    val presenter: SoundNoteEditorPresenter by lazy {
        SoundNoteEditorPresenterImpl(this, viewModel, EditorNotesRepositoryImpl(this), NotesRepositoryImpl(this))
    }

    var optionsMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings() // typing reaches the note before the presenter's watchers read it

        val impl = presenter as SoundNoteEditorPresenterImpl
        impl.eventTracker = EventTracker(this)
        // Notes posted or edited elsewhere reach the presenter; anything that isn't a Note arrives
        // as null.
        impl.disposables.add(GlobalRelay.notePosted.subscribe { SoundNoteEditorPresenterImplInitClosure(impl).invoke(it as? Note) })
        impl.disposables.add(GlobalRelay.noteEdited.subscribe { SoundNoteEditorPresenterImplInitClosure2(impl).invoke(it as? Note) })
        binding.titleInput.addTextChangedListener(SoundNoteEditorPresenterImplInitClosure3(impl))
        binding.nameInput.addTextChangedListener(SoundNoteEditorPresenterImplInitClosure4(impl))
        binding.descriptionInput.addTextChangedListener(SoundNoteEditorPresenterImplInitClosure5(impl))

        val noteKey = intent.getStringExtra(EXTRA_NOTE_KEY)
        if (noteKey.isNullOrEmpty()) { // a new note of the recording the recorder uploaded
            viewModel.note.value = Note(audio = NoteAudio(intent.getStringExtra("audio_key"), null, null, null, null))
        } else {
            viewModel.isLoading.value = true
            // The fetch runs on the main dispatcher and hands its result to the closure given as
            // the callback.
            CoroutineScope(Dispatchers.Main).launch(
                block = SoundNoteEditorPresenterImplFetchNoteClosure(impl, noteKey, SoundNoteEditorPresenterImplInitClosure11(impl))
            )
        }
        // Runs right away, before any fetched note arrives.
        impl.updateMenuState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_editor, menu)
        // Hides the shared menu's items that this editor doesn't use; a missing item is skipped.
        listOf(R.id.draftSaveState, R.id.previewLink, R.id.previewOpen, R.id.other).forEach { menu.findItem(it)?.isVisible = false }
        return super.onCreateOptionsMenu(menu)
    }

    // Save draft and publish settings, as the talk and image editors: both save the draft first.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val impl = presenter as SoundNoteEditorPresenterImpl
        // Only save draft and publish settings are handled here; other items go to the framework.
        val publish = when (item.itemId) {
            R.id.saveDraft -> false
            R.id.publishSetting -> true
            else -> return super.onOptionsItemSelected(item)
        }
        // With no note or a failed validation, the item counts as handled and nothing is saved.
        val note = viewModel.note.value ?: return true
        if (!impl.validateNote()) return true
        viewModel.isLoading.value = true
        // The draft is saved first in both cases, so the publish screen gets a note with a key.
        impl.registerNoteDraft(note) { key, error ->
            viewModel.isLoading.value = false
            if (error != null || key == null) {
                // If the error has no description, the generic draft failure text is shown.
                showMessage(MessageGenerator(this).describeError(error) ?: getString(R.string.editor_draft_save_failed))
                return@registerNoteDraft
            }
            // The key is stored before the note is passed on, so the publish screen can fetch
            // magazines and memberships for it.
            note.key = key
            if (publish) {
                // Extras are keyed by class name, as the publish screen reads them.
                startActivity(Intent(this, NotePublishActivity::class.java)
                    .putExtra(Note::class.java.name, note).putExtra(NoteType::class.java.name, NoteType.SOUND))
            } else {
                // A plain draft save closes the editor.
                finish()
            }
        }
        return true
    }

    /**
     * Subscriptions end before the activity is torn down.
     */
    override fun onDestroy() {
        (presenter as SoundNoteEditorPresenterImpl).disposables.clear()
        super.onDestroy()
    }

    /**
     * Up closes without saving.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Locks or unlocks the three text fields and the record button together.
     */
    fun setDraftActionsEnabled(enabled: Boolean) {
        binding.titleInput.isEnabled = enabled
        binding.nameInput.isEnabled = enabled
        binding.descriptionInput.isEnabled = enabled
        binding.recordButton.isEnabled = enabled
    }

    fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        private const val EXTRA_NOTE_KEY = "note_key"

        /**
         * A null key takes the new-note path in onCreate.
         */
        fun open(context: Context, noteKey: String?) {
            context.startActivity(Intent(context, SoundNoteEditorActivity::class.java).putExtra(EXTRA_NOTE_KEY, noteKey))
        }

        // The cropped cover becomes the note's header image.
        fun handleCropResult(activity: SoundNoteEditorActivity, result: CropImageView.CropResult?) {
            // A missing result or URI, or a failed crop, leaves the note unchanged.
            val uri = result?.uriContent ?: return
            if (!result.isSuccessful) return
            activity.viewModel.headerImageUrl.value = uri.toString()
            activity.viewModel.isEdited.value = true
        }
    }
}
