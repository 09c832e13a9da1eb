/*
 * Builds one section of the discovery screen as a list: a title row first, then the section's
 * items, then a footer that opens a full list for some section kinds. The DiscoveryType passed in
 * sets the title text, the row layout for items (through listType), whether there is a footer and
 * which screen the footer opens. updateItems loads the data and also refills subContestAdapter,
 * which a contest section shows as a nested horizontal list. Row clicks go to click listeners
 * built from this adapter.
 */
package mu.note.adapter.timeline

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.noteList.NoteClickListener
import mu.note.databinding.RowDiscoveryContentListBinding
import mu.note.databinding.RowDiscoveryMainContestBinding
import mu.note.databinding.RowDiscoveryNoteBinding
import mu.note.databinding.RowDiscoveryTitleHeaderBinding
import mu.note.databinding.RowFooterMoreContentBinding
import mu.note.databinding.RowHashTagTrendBinding
import mu.note.databinding.RowUserListItemBinding
import mu.note.model.contest.Contest
import mu.note.model.contest.DiscoveryContentContest
import mu.note.model.creator.User
import mu.note.model.hashTag.TrendHashTag
import mu.note.model.note.Note
import mu.note.model.timeline.DiscoveryContentItem
import mu.note.model.timeline.DiscoveryType
import mu.note.model.creator.UserListType
import mu.note.presentation.contest.ContestListActivity
import mu.note.presentation.noteList.RecommendedNoteListActivity
import mu.note.presentation.userList.UserListActivity
import mu.note.widget.BindingHolder
import clicklistener.MultiTypeClickListener

@Suppress("UNCHECKED_CAST")
class DiscoveryContentAdapter(
    val discoveryType: DiscoveryType,
    val listener: DiscoveryContentAdapterListener,
    val isShowTag: Boolean
) : RecyclerArrayAdapter<DiscoveryContentItem, RecyclerView.ViewHolder>(), DiscoverySubContestListAdapter.DiscoverySubContestListAdapterListener {

    /**
     * Selection callbacks for the hosting screen; a note selection also carries its section kind
     * and row index.
     */
    interface DiscoveryContentAdapterListener {
        fun onContestSelected(contest: Contest)
        fun onRecommendUserSelected(user: User)
        fun onNoteSelected(discoveryType: DiscoveryType, note: Note, position: Int)
    }

    enum class ListType {
        NOTE,
        CREATOR,
        TREND_HASH_TAG,
        CONTEST
    }

    /**
     * One nested adapter per section, shared by every contest-list row; updateItems refills it and
     * onBindViewHolder attaches it.
     */
    val subContestAdapter = DiscoverySubContestListAdapter(this)

    /**
     * Groups section kinds by row layout. For example, TOP_ARTICLE, USER_REVIEWED and
     * RECOMMEND_NOTE all show note rows; getItemViewType reads this for every item row.
     */
    val listType = when (discoveryType) {
        DiscoveryType.TOP_ARTICLE,
        DiscoveryType.USER_REVIEWED,
        DiscoveryType.RECOMMEND_NOTE -> ListType.NOTE
        DiscoveryType.RECOMMEND_USER -> ListType.CREATOR
        DiscoveryType.TREND_HASH_TAG -> ListType.TREND_HASH_TAG
        DiscoveryType.CONTEST -> ListType.CONTEST
    }

    // The title row (getItemViewType: position 0) heads every section.
    override fun getHeaderCount(): Int {
        return 1
    }

    // "See all" under the sections that have a list of their own.
    override fun getFooterCount(): Int {
        return when (discoveryType) {
            DiscoveryType.CONTEST, DiscoveryType.RECOMMEND_NOTE, DiscoveryType.RECOMMEND_USER -> 1
            else -> 0
        }
    }

    // A section with nothing in it (a guest's reviewed, creators and recommended) shows no heading.
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else super.getItemCount()
    }

    /**
     * Target of the footer click. The three kinds given an intent are exactly the ones
     * getFooterCount gives a footer, so the other kinds return null and have no footer to click.
     * The creator list learns which list to show from an extra keyed by UserListType's class name.
     */
    private fun moreContentIntent(context: Context): Intent? = when (discoveryType) {
        DiscoveryType.CONTEST -> Intent(context, ContestListActivity::class.java)
        DiscoveryType.RECOMMEND_NOTE -> Intent(context, RecommendedNoteListActivity::class.java)
        DiscoveryType.RECOMMEND_USER -> Intent(context, UserListActivity::class.java)
            .putExtra(UserListType::class.java.name, UserListType.RECOMMEND_CREATOR)
        else -> null
    }

    /**
     * Replaces the section's items; a null list leaves the section empty and leaves
     * subContestAdapter as it was.
     */
    fun updateItems(list: List<DiscoveryContentItem>?) {
        clear()
        if (list != null) {
            addAll(list)
            (list.find { it is DiscoveryContentContest && !it.subContestList.isNullOrEmpty() } as? DiscoveryContentContest)
                ?.subContestList.let {
                    subContestAdapter.clear()
                    if (it != null) {
                        subContestAdapter.addAll(it.filterNotNull())
                    }
                }
        }
    }

    /**
     * Position 0 is always the title row. A position with no item gets the footer, and every other
     * row gets its type from listType. In a contest section each item is checked on its own: with
     * items [A without sub-contests, B with] and a footer, positions 1, 2 and 3 get CONTEST,
     * CONTEST_LIST and FOOTER_MORE_CONTENT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemViewType.HEADER.value // タイトルヘッダー
        } else {
            // メインコンテンツ
            val item = getItem(position)
            if (item == null) {
                ItemViewType.FOOTER_MORE_CONTENT.value // もっと見るフッター
            } else if (listType == ListType.CREATOR) {
                ItemViewType.RECOMMEND_CREATOR.value
            } else if (listType == ListType.TREND_HASH_TAG) {
                ItemViewType.HASH_TAG_TREND.value
            } else if (listType == ListType.CONTEST) {
                if (item is DiscoveryContentContest && item.subContestList.isNullOrEmpty().not()) {
                    ItemViewType.CONTEST_LIST.value
                } else {
                    ItemViewType.CONTEST.value
                }
            } else {
                ItemViewType.DISCOVERY_NOTE_LIST.value
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder makes every holder as a BindingHolder, so this unchecked cast holds;
        // each branch then casts the binding to the layout created for that view type.
        val h = holder as BindingHolder<ViewDataBinding>
        when (h.itemViewType) {
            ItemViewType.HEADER.value -> {
                // タイトル
                val binding = h.binding as RowDiscoveryTitleHeaderBinding
                val context = binding.root.context ?: return
                binding.discoveryTitle.text = when (discoveryType) {
                    DiscoveryType.TOP_ARTICLE -> context.getString(R.string.discovery_top_article)
                    DiscoveryType.USER_REVIEWED -> context.getString(R.string.discovery_user_reviewed_note)
                    DiscoveryType.RECOMMEND_NOTE -> context.getString(R.string.discovery_recommend_note)
                    DiscoveryType.RECOMMEND_USER -> context.getString(R.string.discovery_recommend_creator)
                    DiscoveryType.TREND_HASH_TAG -> context.getString(R.string.discovery_trend_hash_tag)
                    DiscoveryType.CONTEST -> context.getString(R.string.discovery_contest)
                }
            }
            ItemViewType.FOOTER_MORE_CONTENT.value -> {
                // もっと見る
                val binding = h.binding as RowFooterMoreContentBinding
                // The intent is built from the clicked view's context at click time; a null intent
                // makes the click do nothing.
                binding.root.setOnClickListener { v -> moreContentIntent(v.context)?.let { v.context.startActivity(it) } }
            }
            ItemViewType.RECOMMEND_CREATOR.value -> {
                val item = getItem(position)
                // A row whose item is not a User is left unbound.
                if (item is User) {
                    val binding = h.binding as RowUserListItemBinding
                    binding.setUser(item)
                    // The follow button is pointed at this row's user and marked as not in a
                    // related list before its state is updated.
                    binding.followButton.apply {
                        this.user = item
                        this.inRelatedList = false
                        this.updateButtonState(false)
                    }
                    binding.profileText.visibility = View.VISIBLE
                    // The number passed to MultiTypeClickListener is different for each row kind
                    // in this adapter and in DiscoverySubContestListAdapter (25 to 28).
                    binding.root.setOnClickListener(MultiTypeClickListener(this, 25, item))
                }
            }
            ItemViewType.HASH_TAG_TREND.value -> {
                val item = getItem(position) as? TrendHashTag
                if (item != null) {
                    val binding = h.binding as RowHashTagTrendBinding
                    // This is the index among the section's items, not counting the title row, so
                    // the first item at position 1 gets index 0.
                    val index = position - 1
                    binding.trendHashTag = item; binding.invalidateAll()
                    binding.hashTagArea.setOnClickListener(MultiTypeClickListener(this, 26, item))

                    // The note area of a trend row gets its own note listener, separate from the
                    // listener on the hash tag area.
                    binding.noteContainer.setOnClickListener(NoteClickListener(this, item, index, 3))
                }
            }
            ItemViewType.CONTEST.value -> {
                val item = getItem(position) as? DiscoveryContentContest
                if (item != null) {
                    val contest = item.mainContest
                    // A contest item without a main contest is left unbound.
                    if (contest != null) {
                        val binding = h.binding as RowDiscoveryMainContestBinding
                        binding.contest = contest
                        binding.root.setOnClickListener(MultiTypeClickListener(this, 27, contest))
                    }
                }
            }
            ItemViewType.CONTEST_LIST.value -> {
                val binding = h.binding as RowDiscoveryContentListBinding
                // The horizontal layout manager and the adapter are set only the first time a
                // holder is bound. The rows shown come from the shared subContestAdapter, not from
                // this position's item.
                if (binding.list.adapter == null && binding.root.context != null) {
                    val manager = LinearLayoutManager(binding.root.context)
                    manager.orientation = RecyclerView.HORIZONTAL
                    binding.list.layoutManager = manager
                    binding.list.adapter = subContestAdapter
                }
            }
            ItemViewType.DISCOVERY_NOTE_LIST.value -> {
                val binding = h.binding as RowDiscoveryNoteBinding
                val item = getItem(position) as? Note
                if (item != null) {
                    val index = position - 1
                    binding.note = item
                    // Each note row gets three listeners. The whole row reports the note with its
                    // index, while the like text and the user name get separate listeners told
                    // apart by 0 and 1.
                    binding.root.setOnClickListener(mu.note.adapter.noteList.NoteClickListener(this, item, index, 4))

                    binding.likeText.setOnClickListener(DiscoveryNoteClickListener(this, item, 0))
                    binding.userName.setOnClickListener(DiscoveryNoteClickListener(this, item, 1))
                }
            }
        }
    }

    /**
     * Picks the layout for each type that getItemViewType returns. Any type not listed, which here
     * is DISCOVERY_NOTE_LIST, falls through to the note row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.HEADER.value) {
            // ヘッダー
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_discovery_title_header)
        } else if (viewType == ItemViewType.FOOTER_MORE_CONTENT.value) {
            // フッター もっとみる
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_footer_more_content)
        } else if (viewType == ItemViewType.RECOMMEND_CREATOR.value) {
            // おすすめクリエイター
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_user_list_item)
        } else if (viewType == ItemViewType.HASH_TAG_TREND.value) {
            // トレンドハッシュタグ
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_hash_tag_trend)
        } else if (viewType == ItemViewType.CONTEST.value) {
            // メインコンテスト
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_discovery_main_contest)
        } else if (viewType == ItemViewType.CONTEST_LIST.value) {
            // コンテストリスト
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_discovery_content_list)
        } else {
            BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_discovery_note)
        }
    }
}
