/*
 * Opens a list of users for one piece of content. createIntent stores the content under its class
 * name together with a list type, and onCreate reads each possible extra back into the view model
 * before starting the presenter. The presenter gets the view model and one repository per kind of
 * content, all built with this activity as their context. A note can arrive either as a plain key
 * string or as a Note extra.
 */
package mu.note.presentation.userList

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import mu.note.R
import mu.note.databinding.ActivityUserListBinding
import mu.note.model.comment.Comment
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.model.magazine.Magazine
import mu.note.model.membership.BoardPost
import mu.note.model.note.Note
import mu.note.repository.BoardPostsRepositoryImpl
import mu.note.repository.CommentsRepositoryImpl
import mu.note.repository.ContentReviewsRepositoryImpl
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

class UserListActivity : AppCompatActivity(), UserListView {

    /**
     * The first use, in onCreate, inflates the layout and makes it the content view.
     */
    val binding: ActivityUserListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_user_list)
    }

    val messageGenerator by lazy { MessageGenerator(this) }

    private val viewModel by lazy {
        ViewModelProvider(this).get(UserListViewModel::class.java)
    }

    /**
     * Created on first use in onCreate. Every repository gets this activity as its context.
     */
    private val presenter: UserListPresenter by lazy {
        UserListPresenterImpl(
            this, viewModel, UsersRepositoryImpl(this), NotesRepositoryImpl(this), MagazinesRepositoryImpl(this),
            CommentsRepositoryImpl(this), BoardPostsRepositoryImpl(this), ContentReviewsRepositoryImpl(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each extra is looked up by its class name, which is the key createIntent writes. Any
        // kind that was not sent leaves its LiveData null.
        viewModel.userListType.value = extra(UserListType::class.java)
        viewModel.user.value = extra(User::class.java)
        viewModel.comment.value = extra(Comment::class.java)
        viewModel.boardPost.value = extra(BoardPost::class.java)
        viewModel.magazine.value = extra(Magazine::class.java)
        // A note_key string, as written by createIntentForNote, takes precedence over the key of a
        // Note extra.
        viewModel.targetNoteKey.value = intent.getStringExtra("note_key") ?: extra(Note::class.java)?.key
        // The id comes only from a Note extra, so a screen opened by key alone leaves it null.
        viewModel.targetNoteId.value = extra(Note::class.java)?.id
        viewModel.referrer.value = intent.getStringExtra("referrer")
        // Runs last so that the presenter sees every value read above.
        presenter.init(EventTracker(this))
    }

    /**
     * Returns the extra stored under the class's name, or null when there is none.
     */
    private fun <T : Serializable> extra(type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(type.name, type)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getSerializableExtra(type.name) as? T
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and any other item falls through to the
        // default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Content is keyed by its runtime class name, so onCreate finds it only when that class is
     * User, Comment, BoardPost, Magazine or Note.
     */
    companion object {
        // The list of the given kind for a note, magazine, comment, board post or creator
        fun createIntent(context: Context, content: Serializable, type: UserListType): Intent =
            Intent(context, UserListActivity::class.java)
                .putExtra(content.javaClass.name, content)
                .putExtra(UserListType::class.java.name, type)

        // Who liked the note
        fun createIntentForNote(context: Context, noteKey: String): Intent =
            Intent(context, UserListActivity::class.java)
                .putExtra("note_key", noteKey)
                .putExtra(UserListType::class.java.name, UserListType.NOTE_LIKE)
    }
}
