/*
 * Shows the notes of one hashtag under a toolbar titled with it. The name comes from the intent
 * that createIntent builds. One leading '#' is stripped, and the bare name goes into the keyword
 * of the activity-scoped HashTagArticleListViewModel. The hosted HashTagArticleContentFragment, in
 * hashtag mode, reads that view model and the sort extra from this activity's intent.
 */
package mu.note.presentation.hashTag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityHashtagListBinding
import mu.note.presentation.hashTag.fragment.HashTagArticleContentFragment

// The notes of a hashtag, titled "#name".
class HashTagArticleListActivity : AppCompatActivity() {

    /**
     * The first access calls setContentView, so onCreate's first use of binding is what inflates
     * the layout, after super.onCreate.
     */
    private val binding: ActivityHashtagListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hashtag_list)
    }

    private val viewModel: HashTagArticleListViewModel by lazy {
        ViewModelProvider(this).get(HashTagArticleListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only one '#' is removed, so "#coffee" and "coffee" both give "coffee". A missing extra
        // gives "" and a title of just "#".
        val name = intent.getStringExtra(EXTRA_NAME)?.removePrefix("#").orEmpty()
        title = "#$name"
        viewModel.keyword.value = name
        // After recreation the fragment manager restores the fragment itself, and replacing it
        // again would throw that one away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.contentLayout.id, HashTagArticleContentFragment.newInstance(false))
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_NAME = "name"
        /**
         * Public because the fragment reads it from its host activity's intent.
         */
        const val EXTRA_SORT_BY = "sort_by"

        fun createIntent(context: Context, name: String?, sortBy: String?): Intent =
            Intent(context, HashTagArticleListActivity::class.java)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_SORT_BY, sortBy)
    }
}
