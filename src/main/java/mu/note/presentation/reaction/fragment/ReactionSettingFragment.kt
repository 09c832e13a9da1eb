/*
 * Edits one reaction kind's messages. It watches that kind's list in the shared view model and
 * shows each item in a ReactionSettingAdapter. On every real text change it rebuilds the kind's
 * whole list into a request body, queued in saveRequestBodyList for the activity's Send. Arrival
 * of the list marks the kind loaded and asks the presenter to refresh the Send item.
 * ReactionSettingActivity adds one pane per kind.
 */
package mu.note.presentation.reaction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.adapter.reaction.ReactionSettingAdapter
import mu.note.databinding.FragmentReactionSettingBinding
import mu.note.model.reaction.Reaction
import mu.note.model.reaction.ReactionContent
import mu.note.model.reaction.ReactionKind
import mu.note.presentation.reaction.AbstractReactionSettingActivity
import mu.note.presentation.reaction.ReactionSettingViewModel

// One reaction kind's thank-you messages, a field each: an edited list is queued for the screen's Send.
class ReactionSettingFragment : Fragment() {

    /**
     * Read from the arguments set by newInstance; the cast throws if the pane was made without
     * them.
     */
    private val kind by lazy { requireArguments().getSerializable(ARG_KIND) as ReactionKind }

    private val viewModel by lazy { ViewModelProvider(this).get(ReactionSettingContentViewModel::class.java) }

    /**
     * The activity's view model, shared with the other panes and the presenter.
     */
    private val screenViewModel by lazy { ViewModelProvider(requireActivity()).get(ReactionSettingViewModel::class.java) }

    /**
     * The kind's latest list with local edits applied; its positions match the adapter's rows.
     */
    private var contents: List<ReactionContent> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentReactionSettingBinding>(inflater, R.layout.fragment_reaction_setting, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ReactionSettingAdapter(::onTextChanged)
        viewModel.navigationTitleId.value = kind.description()
        viewModel.adapter.value = adapter
        // Each new list replaces contents and the rows; a body already queued in
        // saveRequestBodyList is left as it is.
        settingList().observe(viewLifecycleOwner) { list ->
            contents = list
            adapter.setItems(list.map { Reaction(it.text, it.image) })
            settingLoaded().value = true
            (activity as AbstractReactionSettingActivity).presenter.updateSaveMenu()
        }
    }

    /**
     * Ignores a position outside contents and a text equal to the current one, with a null text
     * counting as empty. Example: row 1 holds "Thanks" and becomes "Thanks!". Row 1 is replaced
     * with a copy carrying the kind's value and the new text. This kind's queued pair is removed,
     * and one body built from the whole updated list is added.
     */
    private fun onTextChanged(position: Int, text: String) {
        val content = contents.getOrNull(position)?.takeIf { it.text.orEmpty() != text } ?: return
        contents = contents.toMutableList().also { it[position] = content.copy(kind = kind.value, text = text) }
        // The list is changed in place and then set again, so observers of saveRequestBodyList are
        // notified.
        val requests = screenViewModel.saveRequestBodyList.value ?: mutableListOf()
        requests.removeAll { it.first == kind }
        requests.add(kind to ReactionContent.createRequestBody(kind, contents))
        screenViewModel.saveRequestBodyList.value = requests
    }

    /**
     * Maps the kind to its list in the shared view model; the when has no else, so a new
     * ReactionKind needs a branch here and in settingLoaded.
     */
    private fun settingList(): MutableLiveData<List<ReactionContent>> = with(screenViewModel) {
        when (kind) {
            ReactionKind.NOTE_LIKE -> settingListNoteLike
            ReactionKind.COMMENT_LIKE -> settingListCommentLike
            ReactionKind.CIRCLE_LIKE -> settingListCirclePosting
            ReactionKind.FOLLOW -> settingListFollow
            ReactionKind.MAGAZINE_ADDITIONAL -> settingListMagazineAddition
            ReactionKind.SHARE -> settingListShare
            ReactionKind.PURCHASE_NOTE -> settingListPurchaseNote
        }
    }

    private fun settingLoaded(): MutableLiveData<Boolean> = with(screenViewModel) {
        when (kind) {
            ReactionKind.NOTE_LIKE -> settingLoadedNoteLike
            ReactionKind.COMMENT_LIKE -> settingLoadedCommentLike
            ReactionKind.CIRCLE_LIKE -> settingLoadedCirclePosting
            ReactionKind.FOLLOW -> settingLoadedFollow
            ReactionKind.MAGAZINE_ADDITIONAL -> settingLoadedMagazineAddition
            ReactionKind.SHARE -> settingLoadedShare
            ReactionKind.PURCHASE_NOTE -> settingLoadedPurchaseNote
        }
    }

    companion object {
        private const val ARG_KIND = "reaction_kind"

        /**
         * The kind travels as a Serializable argument under ARG_KIND.
         */
        fun newInstance(kind: ReactionKind): ReactionSettingFragment =
            ReactionSettingFragment().apply { arguments = bundleOf(ARG_KIND to kind) }
    }
}
