/*
 * Shows a note's membership plans as a selectable list. The note and its current permissions
 * arrive as intent extras, and the permissions become the adapter's rows.
 * ArticleMembershipListPresenterImpl handles selection changes and the action button.
 */
package mu.note.presentation.membership

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.adapter.membership.ArticleMembershipListAdapter
import mu.note.databinding.ActivityArticleMembershipListBinding
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.model.note.Note
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.repository.MembershipRepositoryImpl

// The membership plans an own note is shown to, from the note's permissions.
class ArticleMembershipListActivity : AppCompatActivity() {

    /**
     * Public because the presenter shows error snackbars on binding.root.
     */
    val binding: ActivityArticleMembershipListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_article_membership_list)
    }

    private val viewModel: ArticleMembershipListViewModel by lazy {
        ViewModelProvider(this).get(ArticleMembershipListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // Without a note there is nothing to show, so the screen closes.
        val note = intent.getSerializableExtra(Note::class.java.name) as Note? ?: return finish()
        // Permissions are optional; without them the adapter gets no rows.
        val permissions = intent.getSerializableExtra(MembershipPermissionsResponse::class.java.name) as MembershipPermissionsResponse?
        val presenter = ArticleMembershipListPresenterImpl(this, viewModel, MembershipRepositoryImpl(this), note)
        viewModel.adapter.value = ArticleMembershipListAdapter(presenter).apply {
            // The converted list is copied into a mutable list for the adapter.
            permissions?.let { setMemberships(it.convertMembershipList(this@ArticleMembershipListActivity).toMutableList()) }
        }
        viewModel.actionClickListener.value = ClickActionListener(presenter, 2)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
