/*
 * Base screen for the reader's note lists: each subclass supplies a list type and a page loader,
 * and this class builds the shared layout, toolbar, view model and presenter. onCreate binds the
 * view model, sets a vertical list layout and then starts the presenter with an event tracker and
 * the list type. The toolbar's up arrow finishes the activity.
 */
package mu.note.presentation.noteList

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import mu.note.R
import mu.note.databinding.ActivityBaseNoteListBinding
import mu.note.model.login.RegisterFrom
import mu.note.model.note.Note
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

// The reader's note lists: each kind says its title and how a page of it is loaded.
abstract class NoteListActivity : AppCompatActivity(), NoteListView {

    /**
     * Lazy, so setContentView runs on first access, in onCreate after super.onCreate.
     */
    private val dataBinding: ActivityBaseNoteListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_base_note_list)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(NoteListViewModel::class.java)
    }

    /**
     * Built on first use in onCreate, with this activity as view, the shared view model and a
     * notes repository.
     */
    val presenter: NoteListPresenter by lazy {
        NoteListPresenterImpl(this, viewModel, NotesRepositoryImpl(this), MessageGenerator(this))
    }

    abstract val noteListType: NoteListType

    // Loads the given page; the callback gets the notes, whether it was the last page, or the error
    abstract fun loadNotes(callback: (List<Note>?, Boolean, Throwable?) -> Unit, page: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        setSupportActionBar(dataBinding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        presenter.init(EventTracker(this), noteListType)
    }

    fun getBinding(): ActivityBaseNoteListBinding = dataBinding

    /**
     * Every list type maps to ActedArea.InterestNoteList, so each subclass returns that same name.
     */
    fun getTransitionSource(): String = noteListType.actedArea().name

    /**
     * Opens the login suggestion sheet for the given registration source.
     */
    fun showRegister(registerFrom: RegisterFrom) {
        LoginSuggestionBottomSheetDialogFragment.newInstance(registerFrom)
            .show(supportFragmentManager, "LoginSuggestionBottomSheetDialogFragment")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
