/*
 * Screen for changing the note ID. The layout binds to the view model, and the presenter fills
 * that view model with listeners and state. A name confirmed in the confirmation dialog comes back
 * here and is passed on to the presenter.
 */
package mu.note.presentation.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityNoteIdChangeBinding
import mu.note.presentation.setting.fragment.NoteIdChangeConfirmDialogFragment
import mu.note.repository.UsersRepositoryImpl
import mu.note.util.MessageGenerator

class NoteIdChangeActivity : AppCompatActivity(), NoteIdChangeConfirmDialogFragment.OnNoteIdChangeConfirmDialogFragmentListener {
    /**
     * Touching binding for the first time runs setContentView, so it must happen after
     * super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityNoteIdChangeBinding>(this, R.layout.activity_note_id_change)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(NoteIdChangeViewModel::class.java) }

    val presenter by lazy { NoteIdChangePresenterImpl(this, viewModel, UsersRepositoryImpl(this), MessageGenerator(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        // Without a lifecycle owner, the layout would not follow LiveData changes.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after the binding set-up, so the listeners it stores reach the bound layout.
        presenter.init()
    }

    override fun onNoteIdChangeConfirmed(urlName: String) {
        presenter.changeUrlName(urlName)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
