/*
 * Base screen for editing thank-you messages. A subclass names the kinds and lays out their panes
 * in setupReactionSettings. onCreate binds the activity-scoped ReactionSettingViewModel, which the
 * panes share, and starts the presenter with those kinds. The Send item is found when the menu is
 * made, and tapping it sets isSaveProgress and asks the presenter to save.
 */
package mu.note.presentation.reaction

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityReactionSettingBinding
import mu.note.model.reaction.ReactionKind
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.UserAppealMessagesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.SnackBarExecutor

// The thank-you message settings of some reaction kinds: each screen says which kinds and lays them out;
// saving is enabled once every kind's settings have loaded.
abstract class AbstractReactionSettingActivity : AppCompatActivity(), AbstractReactionSettingView {

    val binding: ActivityReactionSettingBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_reaction_setting)
    }

    /**
     * Activity-scoped, so each ReactionSettingFragment gets this same instance through
     * requireActivity().
     */
    val viewModel by lazy { ViewModelProvider(this).get(ReactionSettingViewModel::class.java) }

    val presenter: ReactionPresenter by lazy {
        ReactionPresenterImpl(this, viewModel, CurrentUserRepositoryImpl(this), UserAppealMessagesRepositoryImpl(this))
    }

    /**
     * Null until onCreateOptionsMenu runs, which comes after the presenter has started.
     */
    var saveMenuItem: MenuItem? = null

    abstract val reactionKinds: List<ReactionKind>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Started after the binding has its view model and owner, with the subclass's kinds.
        presenter.start(reactionKinds, EventTracker(this))
    }

    fun initViews() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        saveMenuItem = menu.findItem(R.id.action_send)
        // Asked again here because the Send item did not exist when the presenter started.
        presenter.updateSaveMenu()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_send -> {
                // Marks saving as in progress before the save request starts.
                viewModel.isSaveProgress.value = true
                presenter.saveReaction()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Takes a string resource id.
     */
    override fun showMessage(message: Int) = SnackBarExecutor.show(binding.root, getString(message))

    override fun showErrorMessage(message: String) = SnackBarExecutor.show(binding.root, message)
}
