/*
 * Shows one magazine. The Magazine comes from the intent and goes into MagazineDetailViewModel for
 * the data-bound layout. Its key and an EventTracker go to MagazineDetailPresenterImpl, which is
 * built lazily with a layout-magazine repository, a tracking repository and a MessageGenerator.
 * onSelectedTabMagazine swaps the fragment for a tab into bottomFrame. onDestroy empties the
 * presenter's disposables.
 */
package mu.note.presentation.magazine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityMagazineDetailBinding
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineTabType
import mu.note.presentation.magazine.fragment.MagazineArchiveFragment
import mu.note.presentation.magazine.fragment.MagazineHashtagFragment
import mu.note.presentation.magazine.fragment.MagazineNoteListFragment
import mu.note.repository.LayoutMagazineRepositoryImpl
import mu.note.repository.TrackingRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

// A magazine's page: header, menu tabs, and the notes of the selected tab below.
class MagazineDetailActivity : AppCompatActivity(), MagazineDetailView {

    val binding: ActivityMagazineDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_magazine_detail)
    }

    val viewModel: MagazineDetailViewModel by lazy { ViewModelProvider(this).get(MagazineDetailViewModel::class.java) }

    /**
     * Built with this activity as its view, so it can call back methods such as
     * onSelectedTabMagazine.
     */
    val presenter: MagazineDetailPresenter by lazy {
        MagazineDetailPresenterImpl(this, viewModel, LayoutMagazineRepositoryImpl(this), TrackingRepositoryImpl(this), MessageGenerator(this))
    }

    var shareMenuItem: MenuItem? = null
    var reportMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val impl = presenter as MagazineDetailPresenterImpl
        // A missing magazine ends the activity before anything is bound. `return finish()` works
        // because finish returns Unit.
        val magazine = intent.getSerializableExtra(EXTRA_MAGAZINE) as Magazine? ?: return finish()
        // A null referrer, which createIntent allows, becomes "". It is set before init is called.
        impl.referrerName = intent.getStringExtra(EXTRA_REFERRER).orEmpty()
        viewModel.magazine.value = magazine
        // A magazine without a key also finishes the activity, even though the view model already
        // holds it.
        impl.init(EventTracker(this), magazine.key ?: return finish())
    }

    /**
     * The presenter's disposables are emptied before the activity goes.
     */
    override fun onDestroy() {
        (presenter as MagazineDetailPresenterImpl).disposables.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Shows the notes of the selected tab: the top or a custom menu, the archive by month, or the hashtags.
    fun onSelectedTabMagazine(magazine: Magazine, menuId: Int, type: MagazineTabType) {
        // Only ARCHIVE and HASHTAG get fragments of their own. Every other type falls to the note
        // list, the only branch that uses menuId.
        val fragment = when (type) {
            MagazineTabType.ARCHIVE -> MagazineArchiveFragment.newInstance(magazine)
            MagazineTabType.HASHTAG -> MagazineHashtagFragment.newInstance(magazine)
            else -> MagazineNoteListFragment.newInstance(magazine, menuId)
        }
        // bottomFrame holds the notes; contentFrame shows only for a forbidden magazine
        supportFragmentManager.beginTransaction().replace(binding.bottomFrame.id, fragment).commit()
    }

    companion object {
        private const val EXTRA_MAGAZINE = "magazine"
        private const val EXTRA_REFERRER = "referrer"
        private const val EXTRA_ORIGIN = "origin"

        /**
         * The referrer may be null; onCreate then reads it as "".
         */
        fun createIntent(context: Context, magazine: Magazine, referrer: String?): Intent =
            Intent(context, MagazineDetailActivity::class.java)
                .putExtra(EXTRA_MAGAZINE, magazine)
                .putExtra(EXTRA_REFERRER, referrer)

        /**
         * Passes no referrer, so a magazine opened this way has an empty referrerName.
         */
        fun newIntent(context: Context, magazine: Magazine, origin: String? = null): Intent =
            createIntent(context, magazine, null).putExtra(EXTRA_ORIGIN, origin)
    }
}
