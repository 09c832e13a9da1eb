/*
 * Shows a note's comments with endless scrolling and leaves the logic to CommentListPresenterImpl.
 * onCreate binds CommentListViewModel, starts the presenter with the note key from the intent, and
 * then hooks the scroll loader to the view model's adapter. The presenter calls back into the show
 * methods.
 */
package mu.note.presentation.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import mu.note.R
import mu.note.databinding.ActivityCommentBinding
import mu.note.databinding.DialogCommentAcknowledgementBinding
import mu.note.repository.CommentsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class CommentListActivity : AppCompatActivity(), CommentListView, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * The first access inflates the layout and sets it as the content view, so nothing may touch
     * this before onCreate.
     */
    val binding: ActivityCommentBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_comment)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(CommentListViewModel::class.java)
    }

    /**
     * Built on first use with this activity as its view and the same view model, so state the
     * presenter writes reaches the layout through the binding.
     */
    val presenter: CommentListPresenter by lazy {
        CommentListPresenterImpl(this, viewModel, NotesRepositoryImpl(this), CommentsRepositoryImpl(this), MessageGenerator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.commentList.layoutManager = LinearLayoutManager(this)

        // The key comes from the extra that createIntent sets; a missing extra yields an empty key
        // rather than null.
        presenter.init(EventTracker(this), intent.getStringExtra("note_key") ?: "")
        // Runs after init so any adapter the presenter has put in list is present; if list is
        // still unset, no scroll loader is attached.
        viewModel.list.value?.let { EndlessScrollLoadingBuilder(binding.commentList, this, it, this) }
    }

    override fun onLoadMore() = presenter.onLoadMore()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showMessage(message: String?) = SnackBarExecutor.show(binding.root, message)

    fun showError(message: String?) = showMessage(message)

    // The server asks the commenter to accept the terms first: the callback gets whether they did.
    fun showAcknowledgement(callback: (Boolean) -> Unit) {
        // Inflated without a parent because the dialog holds the view. OK passes the checkbox
        // state, so OK without ticking reports false. Dismissing with back invokes no callback.
        val dialogBinding = DataBindingUtil.inflate<DialogCommentAcknowledgementBinding>(LayoutInflater.from(this), R.layout.dialog_comment_acknowledgement, null, false)
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(dialogBinding.checkbox.isChecked) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback(false) }
            .show()
    }

    companion object {
        fun createIntent(context: Context, noteKey: String): Intent =
            Intent(context, CommentListActivity::class.java).putExtra("note_key", noteKey)
    }
}
