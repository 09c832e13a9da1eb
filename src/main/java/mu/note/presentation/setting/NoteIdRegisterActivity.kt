/*
 * Screen where an account picks its first note ID. It binds the layout to the view model, hands
 * set-up to the presenter and closes on up navigation.
 */
package mu.note.presentation.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityNoteIdRegisterBinding
import mu.note.repository.SessionsRepositoryImpl
import mu.note.util.MessageGenerator

class NoteIdRegisterActivity : AppCompatActivity() {
    /**
     * First use calls setContentView, so binding is touched only after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityNoteIdRegisterBinding>(this, R.layout.activity_note_id_register)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(NoteIdRegisterViewModel::class.java) }

    private val presenter by lazy { NoteIdRegisterPresenterImpl(this, viewModel, SessionsRepositoryImpl(this), MessageGenerator(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must follow the binding set-up so the stored watcher and listener reach the layout.
        presenter.init()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * Takes no extras, since the screen needs nothing from its caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, NoteIdRegisterActivity::class.java)
    }
}
