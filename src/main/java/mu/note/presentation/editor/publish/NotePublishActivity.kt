/*
 * Sets up the publish settings screen from the note and note type in the intent, then hands user
 * actions to the presenter implementation. The lazily built binding, view model and presenter
 * share one view model, whose LiveData fields the layout reads. onCreate fills those fields with
 * listeners, adapters and visibility flags before the presenter binds its publish state. The
 * hashtag-as-you-type, recommended hashtag, magazine and membership lookups run in the lifecycle
 * scope, and a failed lookup turns into an empty list. Back and up both go to the presenter, which
 * decides when the screen closes.
 */
package mu.note.presentation.editor.publish

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.editor.PublishRecommendHashtagAdapter
import mu.note.adapter.magazine.MagazineSelectionAdapter
import mu.note.adapter.membership.MembershipSelectionAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import mu.note.R
import mu.note.databinding.ActivityNotePublishBinding
import mu.note.model.contest.Contest
import mu.note.model.hashTag.HashTag
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.publish.fragment.NotePublishMagazineFragment
import mu.note.presentation.editor.publish.fragment.NotePublishMembershipFragment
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

    /**
     * Built on first use, which happens in onCreate after super.onCreate, so the content view is
     * set there.
     */
    val binding: ActivityNotePublishBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_note_publish)
    }

    /**
     * The provider keeps this across configuration changes, but onCreate still overwrites its
     * fields from the intent each time.
     */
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

        // The interface lacks the fetch and setup methods used below, so the implementation is
        // needed.
        val impl = presenter as NotePublishPresenterImpl
        impl.eventTracker = EventTracker(this)
        // Both extras are keyed by class name, as the sound editor puts them in; a missing extra
        // leaves null.
        viewModel.note.value = intent.getSerializableExtra(Note::class.java.name) as Note?
        viewModel.noteType.value = intent.getSerializableExtra(NoteType::class.java.name) as NoteType?
        viewModel.selectedHashTags.value = ArrayList(viewModel.note.value?.hashTagNoteList.orEmpty().map { it.hashTag })
        // The same listener class serves the submit button and the schedule switch, told apart by
        // the number passed.
        viewModel.submitClickListener.value = PublishClickListener(impl, 1)
        viewModel.editorActionListener.value = EditorActionListener(impl, 0)
        // the chosen hashtags, which addHashTag and onHashTagSelectionClicked add to and take from
        viewModel.hashTagSelectionAdapter.value = HashTagSelectionAdapter(impl).apply { setItems(viewModel.selectedHashTags.value.orEmpty()) }
        // hashtags and the price, for the note types that can be sold (the price row bindPublishState sets up)
        viewModel.statusVisible.value = viewModel.noteType.value?.canCreatePurchase()
        impl.bindPublishState()

        // Typing a hashtag lists the matching ones, a tap adds it; the ones suggested for the note's type list below.
        viewModel.textWatcher.value = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // The leading # is dropped and an empty keyword stops here: "#cat" searches for
                // "cat", while "#" alone searches nothing.
                val keyword = text?.toString().orEmpty().removePrefix("#").ifEmpty { return }
                // Each change launches its own lookup, which is cancelled with the activity's
                // lifecycle.
                lifecycleScope.launch {
                    // A failed lookup counts as no matches; the adapter is still replaced, and the
                    // drop-down opens only when there is something to show.
                    val hashTags = runCatching { impl.fetchHashtag(keyword) }.getOrNull().orEmpty()
                    binding.autoCompleteInput.setAdapter(HashTagSuggestionAdapter(hashTags))
                    if (hashTags.isNotEmpty()) binding.autoCompleteInput.showDropDown()
                }
            }
        }
        viewModel.itemClickListener.value = HashTagClickListener(impl)
        // The schedule switch, for the accounts that can schedule.
        viewModel.switchVisible.value = viewModel.canReservePosting.value
        viewModel.switchClickListener.value = PublishClickListener(impl, 2)

        // The magazines and the membership plans the note can be added to, chosen in their two tabs.
        viewModel.magazineSelectionAdapter.value = MagazineSelectionAdapter()
        viewModel.membershipSelectionAdapter.value = MembershipSelectionAdapter()
        viewModel.secondaryVisible.value = true
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.publish_tab_magazine))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.publish_tab_membership))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the magazine tab; any other position is the membership tab.
                val fragment = if (tab.position == 0) NotePublishMagazineFragment() else NotePublishMembershipFragment()
                // Replacing keeps only one of the two fragments in the frame.
                supportFragmentManager.beginTransaction().replace(R.id.secondaryFrame, fragment).commit()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first tab is already selected when it is added, before the listener exists, so its
        // fragment is put in here.
        supportFragmentManager.beginTransaction().replace(R.id.secondaryFrame, NotePublishMagazineFragment()).commit()
        viewModel.recommendHashtagAdapter.value = PublishRecommendHashtagAdapter(impl)
        lifecycleScope.launch {
            // A missing note type falls back to TEXT for suggestions; the three lookups run one
            // after another, and any failure leaves its list empty.
            val suggested = runCatching { impl.fetchSuggestedHashtag(viewModel.noteType.value ?: NoteType.TEXT) }.getOrNull()?.hashTagList
            viewModel.recommendHashtagAdapter.value?.setItems(suggested.orEmpty())
            val noteKey = viewModel.note.value?.key.orEmpty()
            val magazines = runCatching { impl.fetchMagazine(noteKey) }.getOrNull()?.magazines
            viewModel.magazineSelectionAdapter.value?.setItems(magazines.orEmpty())
            // A failed membership lookup passes null to setItems rather than an empty list.
            val memberships = runCatching { impl.fetchMembership(noteKey) }.getOrNull()?.convertMembershipList(this@NotePublishActivity)
            viewModel.membershipSelectionAdapter.value?.setItems(memberships?.toMutableList())
        }

        // Back doesn't close the screen by itself; the presenter decides.
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
    }

    // The hashtags the stub matched, by name, as they came (the field's own filtering left out).
    inner class HashTagSuggestionAdapter(val hashTags: List<HashTag>) : ArrayAdapter<HashTag>(this@NotePublishActivity, android.R.layout.simple_list_item_1, hashTags) {
        /**
         * Shows the hashtag's name rather than the item's toString text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.name }

        /**
         * Every constraint yields the full list, so the text field's own filtering doesn't drop
         * the server's matches.
         */
        override fun getFilter() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { values = hashTags; count = hashTags.size }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()
        }
    }

    /**
     * Up takes the same path as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        presenter.onBackPressed()
        return true
    }

    fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, nothing is hidden.
        currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    fun showLoading() {
        viewModel.isProgressVisible.value = true
    }

    // The contest's terms must be agreed to before its hashtag is added.
    fun showContestTermDialog(contest: Contest, listener: (Boolean) -> Unit) {
        // Dismissing the dialog without pressing a button never calls the listener.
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
        // The reservation row shows only when a time is given.
        viewModel.reserveVisible.value = reservedPublishAt != null
        (presenter as NotePublishPresenterImpl).setPublishEnabled(false)
    }

    fun setReserveTime(reservedPublishAt: String?, timeZoneName: String?) {
        // The label joins whichever of time and zone are present, with a space between; with
        // neither, it is empty and the row hides.
        updateReserveDisplay(reservedPublishAt, listOfNotNull(reservedPublishAt, timeZoneName).joinToString(" "))
    }
}
