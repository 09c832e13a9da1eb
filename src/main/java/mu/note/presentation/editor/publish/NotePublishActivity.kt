package mu.note.presentation.editor.publish

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.magazine.MagazineSelectionAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mu.note.R
import mu.note.databinding.ActivityNotePublishBinding
import mu.note.model.contest.Contest
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.publish.fragment.NotePublishMagazineFragment
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.repository.HashtagsRepositoryImpl
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.repository.MembershipRepositoryImpl
import mu.note.repository.SearchesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

// The publish settings of a note (hashtags, contests, magazines, memberships, price, schedule), then publishing it.
class NotePublishActivity : AppCompatActivity(), NotePublishView {

    val binding: ActivityNotePublishBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_note_publish)
    }

    val viewModel: NotePublishViewModel by lazy { ViewModelProvider(this).get(NotePublishViewModel::class.java) }

    val presenter: NotePublishPresenter by lazy {
        NotePublishPresenterImpl(
            this, viewModel, EditorNotesRepositoryImpl(this), HashtagsRepositoryImpl(this), MagazinesRepositoryImpl(this),
            MembershipRepositoryImpl(this), SearchesRepositoryImpl(this), CurrentUserRepositoryImpl(this), MessageGenerator(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val impl = presenter as NotePublishPresenterImpl
        impl.eventTracker = EventTracker(this)
        viewModel.note.value = intent.getSerializableExtra(Note::class.java.name) as Note?
        viewModel.noteType.value = intent.getSerializableExtra(NoteType::class.java.name) as NoteType?
        viewModel.selectedHashTags.value = ArrayList(viewModel.note.value?.hashTagNoteList.orEmpty().map { it.hashTag })
        viewModel.submitClickListener.value = PublishClickListener(impl, 1)
        viewModel.editorActionListener.value = EditorActionListener(impl, 0)
        // the chosen hashtags, which addHashTag and onHashTagSelectionClicked add to and take from
        viewModel.hashTagSelectionAdapter.value = HashTagSelectionAdapter(impl).apply { setItems(viewModel.selectedHashTags.value.orEmpty()) }
        // hashtags and the price, for the note types that can be sold (the price row bindPublishState sets up)
        viewModel.statusVisible.value = viewModel.noteType.value?.canCreatePurchase()
        impl.bindPublishState()

        // The magazines the note can be added to, chosen in the magazine tab.
        viewModel.magazineSelectionAdapter.value = MagazineSelectionAdapter()
        viewModel.secondaryVisible.value = true
        supportFragmentManager.beginTransaction().replace(R.id.secondaryFrame, NotePublishMagazineFragment()).commit()
        lifecycleScope.launch {
            val magazines = runCatching { impl.fetchMagazine(viewModel.note.value?.key.orEmpty()) }.getOrNull()?.magazines
            viewModel.magazineSelectionAdapter.value?.setItems(magazines.orEmpty())
        }

        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
    }

    override fun onSupportNavigateUp(): Boolean {
        presenter.onBackPressed()
        return true
    }

    fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    fun showLoading() {
        viewModel.isProgressVisible.value = true
    }

    // The contest's terms must be agreed to before its hashtag is added.
    fun showContestTermDialog(contest: Contest, listener: (Boolean) -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setTitle(contest.name)
            .setPositiveButton(R.string.yes) { _, _ -> listener(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> listener(false) }
            .show()
    }

    fun showReservation(reservedPublishAt: String?, reservedText: String?) {
        updateReserveDisplay(reservedPublishAt, reservedText)
    }

    // Shows when the note is to be published, or nothing when it is published at once.
    fun updateReserveDisplay(reservedPublishAt: String?, reservedText: String?) {
        viewModel.reservedPublishText.value = reservedText
        viewModel.reserveVisible.value = reservedPublishAt != null
        (presenter as NotePublishPresenterImpl).setPublishEnabled(reservedPublishAt != null)
    }

    fun setReserveTime(reservedPublishAt: String?, timeZoneName: String?) {
        updateReserveDisplay(reservedPublishAt, listOfNotNull(reservedPublishAt, timeZoneName).joinToString(" "))
    }
}
