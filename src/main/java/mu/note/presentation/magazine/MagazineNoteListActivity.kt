/*
 * Opens one MagazineNoteListFragment for a magazine, built with a menu id of -1, an optional
 * year-month string and a hashtag id from the intent. The toolbar title is also taken from the
 * intent.
 */
package mu.note.presentation.magazine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.databinding.ActivityMagazineNoteListBinding
import mu.note.model.magazine.Magazine
import mu.note.presentation.magazine.fragment.MagazineNoteListFragment

// A magazine's notes of one month or one hashtag, titled with it.
class MagazineNoteListActivity : AppCompatActivity() {

    private val binding: ActivityMagazineNoteListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_magazine_note_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(EXTRA_TITLE)
        // Without a magazine the activity finishes before any fragment is added.
        val magazine = intent.getSerializableExtra(EXTRA_MAGAZINE) as Magazine? ?: return finish()
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            // The menu id is -1, and the hashtag id falls back to -1 when absent, which matches
            // what createIntent stores for a null id.
            val fragment = MagazineNoteListFragment.newInstance(
                magazine, -1, intent.getStringExtra(EXTRA_YEAR_MONTH), intent.getLongExtra(EXTRA_HASHTAG_ID, -1L)
            )
            supportFragmentManager.beginTransaction().replace(R.id.magazine_content, fragment).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_MAGAZINE = "magazine"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_YEAR_MONTH = "year_month"
        private const val EXTRA_HASHTAG_ID = "hashtag_id"

        /**
         * A null hashtagId is stored as -1L, so getLongExtra in onCreate reads -1 for it.
         */
        fun createIntent(context: Context, magazine: Magazine, title: String?, yearMonth: String?, hashtagId: Long?): Intent =
            Intent(context, MagazineNoteListActivity::class.java)
                .putExtra(EXTRA_MAGAZINE, magazine)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_YEAR_MONTH, yearMonth)
                .putExtra(EXTRA_HASHTAG_ID, hashtagId ?: -1L)

        /**
         * Builds a bare Magazine that carries only the key, for callers that have no full
         * magazine.
         */
        fun createIntent(context: Context, magazineKey: String, title: String?, yearMonth: String?, hashtagId: Long?): Intent =
            createIntent(context, Magazine().apply { key = magazineKey }, title, yearMonth, hashtagId)
    }
}
