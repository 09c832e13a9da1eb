/*
 * RecyclerView adapter that places up to three header rows above the inherited note list: an
 * optional contest header, an always-present sort/search header, and an optional related-hashtag
 * header. Header positions are recomputed from the current hashTag on every call, so
 * getItemViewType, onBindViewHolder and refreshHeaders agree after hashTag changes. A sort picked
 * in the header spinner is stored in sortType and forwarded to the presenter's switchSort, and
 * contest taps go to its onContestSelected. Any position that is not a header falls through to
 * NoteListAdapter for its view type, creation and binding.
 */
package mu.note.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.adapter.search.SortTypeAdapter
import mu.note.databinding.ContestHashTagHeaderBinding
import mu.note.databinding.ContestLightHashTagHeaderBinding
import mu.note.databinding.RelatedTagContainerBinding
import mu.note.databinding.SearchSortHeaderBinding
import mu.note.model.contest.Contest
import mu.note.model.editor.NoteEditorContent
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.search.SearchMode
import mu.note.model.search.SortType
import mu.note.model.wordWarning.WordWarningContent
import mu.note.presentation.editor.web.NoteEditorWebBrowserActivity
import mu.note.presentation.hashTag.fragment.HashTagArticleContentPresenterImpl
import mu.note.recyclerview.HashTagRelatesAdapter
import mu.note.util.WebURLOpenExecutor
import mu.note.view.WebURLOpenLinkMovementMethod
import mu.note.widget.BindingHolder

/**
 * contestVisible only feeds the full contest header's opening state, and referrer is passed to
 * every link opener so that opened URLs carry it.
 */
@StabilityInferred(parameters = 0)
class HashTagArticleListAdapter(
    private val contestVisible: Boolean,
    private val referrer: String,
    defaultSortType: SortType,
    callback: HashTagArticleContentPresenterImpl
) : NoteListAdapter(callback, null) {
    /**
     * Decides which optional headers exist and where they sit; refreshHeaders reads it at call
     * time, so the positions it notifies reflect its current value.
     */
    var hashTag: HashTag? = null
    /**
     * When null, the search header's layout is hidden and the search button does nothing.
     */
    var wordWarning: WordWarningContent? = null
    var resultCount = 0
    private val callback: HashTagArticleListAdapterCallback
    /**
     * Current sort; the spinner listener compares against it, so reselecting the active type does
     * not call switchSort again.
     */
    var sortType: SortType

    init {
        this.callback = callback
        this.sortType = defaultSortType
    }

    /**
     * After the base refresh, the search header is always notified, and the other two headers only
     * when their position resolves.
     */
    override fun refreshHeaders() {
        super.refreshHeaders()

        getRelationHashTagHeaderPosition()?.let { notifyItemChanged(it) }
        notifyItemChanged(searchHeaderPosition)
        getContestHeaderPosition()?.let { notifyItemChanged(it) }
    }

    override fun getHeaderCount(): Int {
        // Starts at 1 for the always-present search header, and each relation check adds one,
        // giving at most 3.
        var count = 1

        hashTag?.let { if (it.hasRelationHashTag()) count++ }

        hashTag?.let { if (it.hasRelationContest()) count++ }

        return count
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        when (holder.itemViewType) {
            ItemViewType.HEADER.value -> {
                (holder.binding as? SearchSortHeaderBinding)?.let {
                    it.sortIndex = resultCount
                    it.searchMode = SearchMode.HASHTAG
                    it.wordWarningContent = wordWarning
                    it.headerLayout.visibility =
                        wordWarning?.let { View.VISIBLE } ?: let { View.GONE }

                    val sortSpinner = it.sortSpinner
                    // The spinner adapter and listener are attached only once per view, because a
                    // recycled holder keeps both across binds.
                    if (sortSpinner.adapter == null) {
                        sortSpinner.adapter =
                            SortTypeAdapter(it.root.context, SortType.hashtagTypeList())
                    }

                    // On the first bind this runs before any listener exists; on later binds it
                    // reselects the stored type, which the equality check below ignores.
                    sortSpinner.setSelection(sortType.index)
                    if (sortSpinner.onItemSelectedListener == null) {
                        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                var sortType: SortType? = null
                                try {
                                    sortType = SortType.hashtagTypeList()[position]
                                } catch (_: IndexOutOfBoundsException) {
                                    // An out-of-range position selects nothing
                                }

                                // A null type from a bad position, or the type already active, is
                                // ignored. The callback cast holds because the field was assigned
                                // from the presenter given to the constructor.
                                if (sortType != null && sortType != this@HashTagArticleListAdapter.sortType) {
                                    this@HashTagArticleListAdapter.sortType = sortType
                                    (callback as HashTagArticleContentPresenterImpl).switchSort(
                                        sortType
                                    )
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // do nothing
                            }
                        }
                    }

                    it.sortLabel.movementMethod = WebURLOpenLinkMovementMethod(referrer)

                    // Opens the warning's button URL with the referrer; nothing happens when there
                    // is no warning or no URL.
                    it.searchButton.setOnClickListener { v ->
                        wordWarning?.buttonUrl?.let { url -> WebURLOpenExecutor.open(v.context, url, referrer) }
                    }
                }
            }

            ItemViewType.HEADER_RELATION_HASH_TAG.value -> {
                val relatedTagContainerBinding = holder.binding as? RelatedTagContainerBinding
                if (relatedTagContainerBinding != null) {
                    val hashTag = this.hashTag
                    if (hashTag != null) {
                        // A new related-tag adapter is made on every bind, so it always reflects
                        // the current hashTag.
                        relatedTagContainerBinding.relatedTagRecyclerView.adapter = HashTagRelatesAdapter(hashTag)
                    }
                }
            }

            ItemViewType.HEADER_CONTEST.value -> {
                val binding = holder.binding as? ContestHashTagHeaderBinding
                if (binding != null) {
                    // With no first contest, the header is left unbound.
                    getFirstContest()?.let {
                        binding.setOpening(contestVisible)
                        binding.setContest(it)

                        // Starts the editor for a new note, with no key, prefilled with the
                        // contest's hashtag name.
                        binding.openingButton.setOnClickListener { v ->
                            val content = NoteEditorContent(noteKey = null, hashTag = it.hashTag?.name)
                            v.context.startActivity(NoteEditorWebBrowserActivity.createIntent(v.context, content, false))
                        }
                        binding.actionButton.setOnClickListener { _ ->
                            (callback as HashTagArticleContentPresenterImpl).onContestSelected(it)
                        }

                        val recyclerView: RecyclerView = binding.hashTagRecyclerView
                        // Built only when the view has no adapter yet. It shares this adapter's
                        // callback and takes the contest's top notes, adding none when that list
                        // is null.
                        if (recyclerView.adapter == null) {
                            val adapter: NoteListAdapter = NoteListAdapter(this.callback, null)
                            it.relationTopNoteList?.let { items ->
                                adapter.addAll(items)
                            }

                            recyclerView.adapter = adapter
                        }
                    }
                }
            }

            ItemViewType.HEADER_CONTEST_LIGHT.value -> {
                val binding = holder.binding as? ContestLightHashTagHeaderBinding
                if (binding != null) {
                    getFirstContest()?.let {
                        binding.setContest(it)

                        binding.noteLabel.setOnClickListener { _ -> (callback as HashTagArticleContentPresenterImpl).onContestSelected(it) }
                    }
                }
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        when {
            viewType == ItemViewType.HEADER.value -> BindingHolder(
                parent.context,
                parent,
                R.layout.search_sort_header
            )
            viewType == ItemViewType.HEADER_RELATION_HASH_TAG.value -> BindingHolder(
                parent.context,
                parent,
                R.layout.related_tag_container
            )
            viewType == ItemViewType.HEADER_CONTEST.value -> BindingHolder(
                parent.context,
                parent,
                R.layout.contest_hash_tag_header
            )
            viewType == ItemViewType.HEADER_CONTEST_LIGHT.value -> BindingHolder(
                parent.context,
                parent,
                R.layout.contest_light_hash_tag_header
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * Only the first related contest drives both contest header variants.
     */
    private fun getFirstContest(): Contest? =
        hashTag?.relationContestList?.firstOrNull()

    // The contest header, when present, is always the first row
    private fun getContestHeaderPosition(): Int? =
        hashTag?.let { if (it.hasRelationContest()) 0 else null }

    /**
     * Null when the list is null or empty; otherwise 1, or 2 when a contest header takes row 0.
     * Example: with both a contest and tags, the contest is at 0, search at 1 and related at 2.
     */
    private fun getRelationHashTagHeaderPosition(): Int? = hashTag?.relationHashTagList?.let {
        if (it.isEmpty()) {
            null
        } else {
            if (getContestHeaderPosition() == null) 1 else 2
        }
    }

    /**
     * Shifts to 1 when the contest header occupies row 0.
     */
    val searchHeaderPosition: Int get() =
        if (getContestHeaderPosition() != null) 1 else 0

    override fun getItemViewType(position: Int): Int {

        // The search header is checked first. A null position from the helpers never equals an
        // Int, so absent headers fall through to the note list.
        return when (position) {
            searchHeaderPosition -> ItemViewType.HEADER.value
            getRelationHashTagHeaderPosition() -> ItemViewType.HEADER_RELATION_HASH_TAG.value
            getContestHeaderPosition() -> {
                // Contests in the CONTEST category get the full header; any other category, or
                // none, gets the light one.
                when (getFirstContest()?.hashTagCategory()) {
                    HashTagCategory.CONTEST -> ItemViewType.HEADER_CONTEST.value
                    else -> ItemViewType.HEADER_CONTEST_LIGHT.value
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Adds nothing to NoteListAdapterCallback; it names the type held in the adapter's callback
     * field.
     */
    interface HashTagArticleListAdapterCallback : NoteListAdapter.NoteListAdapterCallback
}
