/*
 * Drives the discovery screen's outer list, where position 0 is a header holding a category menu
 * and each later position shows one DiscoveryContent section as a nested vertical list.
 * getItemViewType picks header, loading, refreshing or a per-section type from the item's flags
 * and DiscoveryType, and onCreateViewHolder maps that to one of three layouts. onBindViewHolder
 * gives each nested list the field adapter for its section type on first bind and only refreshes
 * its items on later binds; four section types also get a visibility listener that reports
 * impressions through the presenter. Taps in the nested adapters come back through the listener
 * methods at the end, which log an event through the presenter's eventTracker and start an
 * activity using the presenter's view cast to DiscoveryFragment.
 */
package mu.note.adapter.timeline

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowDiscoveryContentListBinding
import mu.note.databinding.RowDiscoveryHeaderBinding
import mu.note.model.category.SubCategoryMenu
import mu.note.model.contest.Contest
import mu.note.model.creator.User
import mu.note.model.hashTag.TrendHashTag
import mu.note.model.note.Note
import mu.note.model.timeline.DiscoveryContent
import mu.note.model.timeline.DiscoveryType
import mu.note.presentation.category.CategoryListActivity
import mu.note.presentation.category.CategoryNoteListActivity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.discovery.fragment.DiscoveryFragment
import mu.note.presentation.discovery.fragment.DiscoveryPresenterImpl
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.service.CategoryMenuService
import mu.note.tracking.EventTracker
import mu.note.widget.BindingHolder
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

/**
 * The presenter must be a DiscoveryPresenterImpl that also implements DiscoveryAdapterListener,
 * because it is stored directly as listener.
 */
class DiscoveryAdapter(
    presenter: DiscoveryPresenterImpl,
) : RecyclerArrayAdapter<DiscoveryContent, BindingHolder<ViewDataBinding>>(),
    DiscoveryContentAdapter.DiscoveryContentAdapterListener,
    CategoryMenuAdapter.CategoryMenuAdapterListener {

    /**
     * Typed as the empty DiscoveryAdapterListener, so every callback below casts it back to
     * DiscoveryPresenterImpl to reach eventTracker and view.
     */
    val listener: DiscoveryAdapterListener = presenter

    /**
     * One category menu adapter for the header row; it is attached to the header's RecyclerView
     * only when that list has no adapter yet.
     */
    private val categoryMenuAdapter = CategoryMenuAdapter(this)

    /**
     * One nested adapter per section type, created once and kept for the adapter's lifetime;
     * isShowTag is true only for top articles, user reviewed notes and recommended users.
     */
    private val topArticleAdapter = DiscoveryContentAdapter(DiscoveryType.TOP_ARTICLE, this, isShowTag = true)
    private val userReviewedAdapter = DiscoveryContentAdapter(DiscoveryType.USER_REVIEWED, this, isShowTag = true)
    private val recommendNoteAdapter = DiscoveryContentAdapter(DiscoveryType.RECOMMEND_NOTE, this, isShowTag = false)
    private val recommendUserAdapter = DiscoveryContentAdapter(DiscoveryType.RECOMMEND_USER, this, isShowTag = true)
    private val trendHashTagAdapter = DiscoveryContentAdapter(DiscoveryType.TREND_HASH_TAG, this, isShowTag = false)
    private val contestAdapter = DiscoveryContentAdapter(DiscoveryType.CONTEST, this, isShowTag = false)

    /**
     * Counts the single header row, which getItemViewType always places at position 0.
     */
    override fun getHeaderCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                ItemViewType.HEADER.value
            }
            else -> {
                // A position without an item shows the loading row instead of failing.
                val discoveryContent = getItemOrNull(position)

                when {
                    discoveryContent == null -> ItemViewType.CONTENT_LOADING.value
                    // isLoading is checked before isRefreshing, so an item with both flags set
                    // shows the loading row.
                    discoveryContent.isLoading -> ItemViewType.CONTENT_LOADING.value
                    discoveryContent.isRefreshing -> ItemViewType.CONTENT_REFRESHING.value
                    else -> {
                        // This when has no else branch, so a new DiscoveryType needs a branch here
                        // and a matching one in onBindViewHolder.
                        when (discoveryContent.type) {
                            DiscoveryType.TOP_ARTICLE -> ItemViewType.DISCOVERY_TOP_ARTICLE_LIST.value
                            DiscoveryType.USER_REVIEWED -> ItemViewType.DISCOVERY_USER_REVIEWED_NOTE_LIST.value
                            DiscoveryType.RECOMMEND_NOTE -> ItemViewType.DISCOVERY_RECOMMEND_NOTE_LIST.value
                            DiscoveryType.RECOMMEND_USER -> ItemViewType.DISCOVERY_RECOMMEND_USER_LIST.value
                            DiscoveryType.TREND_HASH_TAG -> ItemViewType.DISCOVERY_TREND_HASH_TAG_LIST.value
                            DiscoveryType.CONTEST -> ItemViewType.DISCOVERY_CONTEST_LIST.value
                        }
                    }
                }
            }
        }
    }

    /**
     * Only three layouts exist: the six section types and CONTENT_REFRESHING share the content
     * list layout, and every other type, CONTENT_LOADING included, gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return when (viewType) {
            ItemViewType.HEADER.value -> {
                BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_discovery_header)
                    .apply {
                        // If the binding is not the header binding, the holder is returned without
                        // a category adapter.
                        val headerBinding = (binding as? RowDiscoveryHeaderBinding) ?: return@apply
                        if (headerBinding.categoryRecyclerView.adapter == null) {
                            headerBinding.categoryRecyclerView.adapter = categoryMenuAdapter
                        }
                    }
            }
            ItemViewType.DISCOVERY_TOP_ARTICLE_LIST.value,
            ItemViewType.DISCOVERY_USER_REVIEWED_NOTE_LIST.value,
            ItemViewType.DISCOVERY_RECOMMEND_NOTE_LIST.value,
            ItemViewType.DISCOVERY_RECOMMEND_USER_LIST.value,
            ItemViewType.DISCOVERY_TREND_HASH_TAG_LIST.value,
            ItemViewType.DISCOVERY_CONTEST_LIST.value,
            ItemViewType.CONTENT_REFRESHING.value,
            -> {
                BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_discovery_content_list)
            }
            else -> {
                BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_content_loading)
            }
        }
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // Each header bind rebuilds the menu from CategoryMenuService.cache; a null cache gives an
        // empty menu, categories that convert to null are dropped, and every kept menu is flagged
        // as interested, which selects the tracking call in onCategoryClick.
        if (holder.itemViewType == ItemViewType.HEADER.value) {
            categoryMenuAdapter.setItems(CategoryMenuService.cache.orEmpty().mapNotNull { category ->
                SubCategoryMenu.convert(category)?.apply { isInterestedSubCategory = true }
            })
        }
        // Header, loading and refreshing rows carry no section data, so binding stops here for
        // them.
        when (holder.itemViewType) {
            ItemViewType.HEADER.value,
            ItemViewType.CONTENT_LOADING.value,
            ItemViewType.CONTENT_REFRESHING.value,
            -> {
                return
            }
        }

        // A missing item leaves the row as it was.
        val discoveryContent = getItemOrNull(position) ?: return
        // Every view type that gets past the early return was inflated from
        // row_discovery_content_list, so this cast matches its layout.
        val binding = holder.binding as RowDiscoveryContentListBinding
        binding.root.context ?: return
        val recyclerView = binding.list

        // The adapter and scroll listener attached on first bind stay on this nested RecyclerView,
        // so this branch adds no second listener.
        if (recyclerView.adapter != null) {
            // 再利用されたViewは項目の更新のみ行う
            (recyclerView.adapter as DiscoveryContentAdapter).updateItems(discoveryContent.items)
            return
        }

        // Set before the branches because four of them cast layoutManager back to
        // LinearLayoutManager for their scroll listener.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)

        // Recommended users and contests get only an adapter, so no impressions are reported from
        // here for them; after the when, the chosen adapter receives the section's items.
        when (discoveryContent.type) {
            DiscoveryType.TOP_ARTICLE -> {
                recyclerView.adapter = topArticleAdapter

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // onVisible gets a position inside the nested list and looks the note up in the
                // same field adapter; a null item sends nothing.
                recyclerView.addOnScrollListener(RecyclerVisibleCalculationScrollListener(
                    layoutManager,
                    (listener as DiscoveryPresenterImpl).view as DiscoveryFragment,
                    object : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {
                        override fun onVisible(position: Int) {
                            val note = topArticleAdapter.getItemOrNull(position) as Note? ?: return
                            (listener as DiscoveryPresenterImpl).sendTopArticleImpression(note, position)
                        }
                    },
                    true
                ))
            }
            DiscoveryType.USER_REVIEWED -> {
                recyclerView.adapter = userReviewedAdapter

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Same wiring as top articles, reporting through sendUserReviewedNoteImpression.
                recyclerView.addOnScrollListener(RecyclerVisibleCalculationScrollListener(
                    layoutManager,
                    (listener as DiscoveryPresenterImpl).view as DiscoveryFragment,
                    object : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {
                        override fun onVisible(position: Int) {
                            val note = userReviewedAdapter.getItemOrNull(position) as Note? ?: return
                            (listener as DiscoveryPresenterImpl).sendUserReviewedNoteImpression(note, position)
                        }
                    },
                    true
                ))
            }
            DiscoveryType.RECOMMEND_USER -> {
                recyclerView.adapter = recommendUserAdapter
            }
            DiscoveryType.TREND_HASH_TAG -> {
                recyclerView.adapter = trendHashTagAdapter

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(RecyclerVisibleCalculationScrollListener(
                    layoutManager,
                    (listener as DiscoveryPresenterImpl).view as DiscoveryFragment,
                    object : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {
                        override fun onVisible(position: Int) {
                            // Impressions for trending hashtags go straight to the eventTracker
                            // with the tag's note, and without the position; a tag with no note is
                            // skipped.
                            val trendHashTag = trendHashTagAdapter.getItemOrNull(position) as TrendHashTag?
                            val note = trendHashTag?.note ?: return
                            (listener as DiscoveryPresenterImpl).apply {
                                eventTracker?.trackDiscoverImpression(DiscoveryType.TREND_HASH_TAG, note)
                            }
                        }
                    },
                    true
                ))
            }
            DiscoveryType.RECOMMEND_NOTE -> {
                recyclerView.adapter = recommendNoteAdapter

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Same wiring as top articles, reporting through sendRecommendNoteImpression.
                recyclerView.addOnScrollListener(RecyclerVisibleCalculationScrollListener(
                    layoutManager,
                    (listener as DiscoveryPresenterImpl).view as DiscoveryFragment,
                    object : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {
                        override fun onVisible(position: Int) {
                            val note = recommendNoteAdapter.getItemOrNull(position) as Note? ?: return
                            (listener as DiscoveryPresenterImpl).sendRecommendNoteImpression(note, position)
                        }
                    },
                    true
                ))
            }
            DiscoveryType.CONTEST -> {
                recyclerView.adapter = contestAdapter
            }
        }
        (recyclerView.adapter as DiscoveryContentAdapter).updateItems(discoveryContent.items)
    }

    /**
     * The event is sent before the context check, so it is logged even when the fragment has no
     * context and nothing opens.
     */
    override fun onContestSelected(contest: Contest) {
        val presenter = listener as DiscoveryPresenterImpl
        presenter.eventTracker?.sendEvent(bundleOf("name" to contest.name, "category" to contest.category), "discovery_contest_select")
        // The hashtag list opens for the contest tag as returned by hashTagNameWithoutTag.
        val hashTag = contest.hashTagNameWithoutTag()

        val context = (presenter.view as DiscoveryFragment).context ?: return
        context.startActivity(HashTagArticleListActivity.createIntent(context, hashTag, null))
    }

    override fun onRecommendUserSelected(user: User) {
        val presenter = listener as DiscoveryPresenterImpl
        // User fields go into the event bundle through EventTracker.addUserParams.
        presenter.eventTracker?.sendEvent(Bundle().also { EventTracker.addUserParams(it, user) }, "discovery_recommend_user_select")
        val context = (presenter.view as DiscoveryFragment).context ?: return
        // The creator screen receives a fixed discovery page URL together with the selected user.
        context.startActivity(CreatorActivity.createIntent(context, "https://note.com/discovery", user))
    }

    /**
     * Two tap events are logged, the second with the note's position in its nested list, then the
     * note detail opens by note key and the magazine key, which is null when the note has no
     * magazine.
     */
    override fun onNoteSelected(discoveryType: DiscoveryType, note: Note, position: Int) {
        val presenter = listener as DiscoveryPresenterImpl
        presenter.eventTracker?.trackTapNote("Discovery", note)
        presenter.eventTracker?.trackTapNotePosition(note, position, "Discovery")
        val context = (presenter.view as DiscoveryFragment).context ?: return
        context.startActivity(
            NoteDetailActivity.createIntent(context, note.key, note.magazine?.key, "https://note.com/discovery")
        )
    }

    /**
     * Opens the full category list with no tracking event.
     */
    override fun onMoreClick() {
        val context = ((listener as DiscoveryPresenterImpl).view as DiscoveryFragment).context ?: return
        context.startActivity(Intent(context, CategoryListActivity::class.java))
    }

    /**
     * The interested flag, which the header bind sets on every menu, decides which tracking call
     * runs.
     */
    override fun onCategoryClick(menu: SubCategoryMenu) {
        val presenter = listener as DiscoveryPresenterImpl
        if (menu.isInterestedSubCategory) {
            presenter.eventTracker?.trackTimelineInterestedCategorySelect(menu)
        } else {
            presenter.eventTracker?.trackTimelineCategoryMenuSelect(menu)
        }
        // Starts the activity from the fragment's activity rather than its context; nothing opens
        // once the fragment is detached.
        val context = (presenter.view as DiscoveryFragment).activity ?: return
        context.startActivity(CategoryNoteListActivity.createIntent(context, menu))
    }

    /**
     * Has no members; it only types the listener field.
     */
    interface DiscoveryAdapterListener
}
