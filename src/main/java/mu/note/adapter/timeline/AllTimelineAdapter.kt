/*
 * Turns a list of timeline sections into RecyclerView rows, with at most one announcement header
 * at position 0. getItemViewType picks a view type from each section's type and its not-interested
 * or reported flags, onCreateItemViewHolder inflates the matching data-binding layout, and
 * onBindItemViewHolder fills it. Rows that hold a list create a nested adapter once per row view
 * and refill it on every bind. Taps go to listener objects built from this adapter and a numeric
 * action code, and nested adapters report to the presenter given to the constructor. Header flags
 * should change through updateHeaderState so the row count and RecyclerView notifications stay in
 * step.
 */
package mu.note.adapter.timeline

import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.util.regex.Pattern
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowNoteListNoInterestHashTagBinding
import mu.note.databinding.RowNoteListReportedHashTagBinding
import mu.note.databinding.RowOsSupportAnnouncementTimelineHeaderBinding
import mu.note.databinding.RowRecommendCreatorListNoInterestBinding
import mu.note.databinding.RowTimelineBannerNoticeBinding
import mu.note.databinding.RowTimelineHorizonContestsListBinding
import mu.note.databinding.RowTimelineHorizonCreatorListBinding
import mu.note.databinding.RowTimelineHorizonNoteListBinding
import mu.note.databinding.RowTimelineTopPageNoticeBinding
import mu.note.databinding.RowTimelineTrendHashTagListBinding
import mu.note.databinding.RowTimelineVerticalNoteListBinding
import mu.note.databinding.RowTrendAnnouncementTimelineHeaderBinding
import mu.note.model.announcement.AnnouncementContent
import mu.note.model.note.Note
import mu.note.model.pager.PagerSectionType
import mu.note.model.timeline.AllTimelineContentLog
import mu.note.model.timeline.AllTimelineContentSection
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.service.FirebaseService
import mu.note.service.TimelinePluggedContentService
import mu.note.util.GlideUtil
import mu.note.util.VideoThumbnailURLGenerator
import mu.note.util.VisibilityUtil
import mu.note.widget.BindingHolder
import mu.note.widget.recyclerView.RemoveLastDividerItemDecorator
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

/**
 * The presenter is kept only as callback. The binding code later casts it back to
 * AllTimelinePresenterImpl to reach its view, and that cast always holds because the constructor
 * accepts only that type.
 */
class AllTimelineAdapter(presenter: AllTimelinePresenterImpl) :
    LoadingAdapter<AllTimelineContentSection>() {

    /**
     * Points at the most recently created recommended-creator adapter. It is set only in the
     * RECOMMENDED_USERS bind, when the nested list has no adapter yet, so it stays null until such
     * a row first binds.
     */
    var recommendCreatorAdapter: RecommendCreatorAdapter? = null

    /**
     * Assigned only for a RECOMMENDED_NOTES section when its horizontal adapter is first created.
     * Following and user-reviewed sections use the same adapter class but never overwrite this
     * field.
     */
    var timelineHorizonAdapter: TimelineHorizonAdapter? = null

    /**
     * The two header flags share a single row. When both are true, getItemViewType shows the
     * OS-support header and the trend header is not shown.
     */
    var osSupportHeaderShown = false
    var trendHeaderShown = false

    /**
     * The same object is handed to every nested adapter, so all nested lists report to one
     * presenter.
     */
    val callback: AllTimelineAdapterCallback = presenter

    /**
     * True when either announcement is on. Both flags on still means one header row.
     */
    fun hasHeader(): Boolean {
        return osSupportHeaderShown || trendHeaderShown
    }

    /**
     * Tells LoadingAdapter there are 0 or 1 header rows, based only on the two flags.
     */
    override fun getHeaderCount(): Int = if (hasHeader()) 1 else 0

    /**
     * Returns at once when neither flag changes. Otherwise it compares header presence before and
     * after the change. For example, (false,false) to (true,false) inserts row 0. (true,false) to
     * (false,true) keeps one row and calls notifyItemChanged(0), so getItemViewType runs again and
     * row 0 turns into the trend header.
     */
    fun updateHeaderState(osSupportShown: Boolean, trendShown: Boolean) {
        if (osSupportHeaderShown == osSupportShown && trendHeaderShown == trendShown) return

        // Read before the flags are written, since hasHeader reads the fields and would otherwise
        // report the new state.
        val wasHeader = hasHeader()
        osSupportHeaderShown = osSupportShown
        trendHeaderShown = trendShown
        val isHeader = hasHeader()

        when {
            // 表示状態が変わらない場合は header 位置のみ更新
            wasHeader == isHeader -> notifyItemChanged(0)
            // 0 件→1 件
            !wasHeader && isHeader -> notifyItemInserted(0)
            // 1 件→0 件
            wasHeader && !isHeader -> notifyItemRemoved(0)
        }
    }

    /**
     * With a header, position 0 is always the header. Every other position maps from its section's
     * sectionType, and any type not listed here falls back to LoadingAdapter's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // The inner else cannot be reached in practice, because hasHeader is true only when
            // one of the two flags is set.
            hasHeader() && position == 0 -> when {
                osSupportHeaderShown -> ItemViewType.HEADER_OS_SUPPORT_ANNOUNCEMENT.value
                trendHeaderShown -> ItemViewType.HEADER_TREND_ANNOUNCEMENT.value
                else -> super.getItemViewType(position)
            }
            else -> {
                // A missing item, for example an out-of-range position, gives a null sectionType
                // and falls to super.getItemViewType.
                val item = this.getItemOrNull(position)
                when (item?.sectionType) {
                    PagerSectionType.BANNER_NOTICE -> ItemViewType.TIMELINE_BANNER_NOTICE.value
                    PagerSectionType.TOP_PAGE_NOTICE -> ItemViewType.TIMELINE_TOP_PAGE_NOTICE.value
                    PagerSectionType.CONTESTS -> ItemViewType.TIMELINE_CONTESTS.value
                    PagerSectionType.TREND_PICKUP -> ItemViewType.TIMELINE_TREND_PICKUP.value
                    PagerSectionType.RECOMMENDED_USERS -> {
                        // A not-interested recommended-user section is replaced by a separate row
                        // type, which gets its own layout and bind branch.
                        if (item.isNotInterested) {
                            ItemViewType.TIMELINE_NO_INTEREST_RECOMMEND_CREATOR_LIST.value
                        } else {
                            ItemViewType.TIMELINE_RECOMMEND_CREATOR_LIST.value
                        }
                    }
                    PagerSectionType.FOLLOWING_NOTES ->
                        ItemViewType.TIMELINE_HORIZON_FOLLOWING_NOTE_LIST.value
                    PagerSectionType.RECOMMENDED_NOTES ->
                        ItemViewType.TIMELINE_HORIZON_RECOMMEND_NOTE_LIST.value
                    PagerSectionType.USER_REVIEWED_NOTES ->
                        ItemViewType.TIMELINE_HORIZON_USER_REVIEWED_NOTE_LIST.value
                    // Order matters here. A hashtag section that is both not-interested and
                    // reported shows the not-interested row. Only a section with neither flag gets
                    // the vertical note list.
                    PagerSectionType.HASHTAG_NOTES -> when {
                        item.isNotInterested -> ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value
                        item.isReported -> ItemViewType.TIMELINE_REPORTED_HASHTAG_NOTE.value
                        else -> ItemViewType.TIMELINE_VERTICAL_NOTE_LIST.value
                    }
                    else -> super.getItemViewType(position)
                }
            }
        }
    }

    /**
     * Each view type gets its own layout. Any view type not listed, including
     * TIMELINE_VERTICAL_NOTE_LIST, gets the vertical note list layout, which is what the unchecked
     * cast in the bind's else branch relies on.
     */
    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> {

        return when (viewType) {
            ItemViewType.HEADER_OS_SUPPORT_ANNOUNCEMENT.value -> BindingHolder<RowOsSupportAnnouncementTimelineHeaderBinding>(
                parent.context,
                parent,
                R.layout.row_os_support_announcement_timeline_header
            )

            ItemViewType.HEADER_TREND_ANNOUNCEMENT.value -> BindingHolder<RowTrendAnnouncementTimelineHeaderBinding>(
                parent.context,
                parent,
                R.layout.row_trend_announcement_timeline_header
            )

            ItemViewType.TIMELINE_BANNER_NOTICE.value -> BindingHolder<RowTimelineBannerNoticeBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_banner_notice
            )

            ItemViewType.TIMELINE_TOP_PAGE_NOTICE.value -> BindingHolder<RowTimelineTopPageNoticeBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_top_page_notice
            )
            ItemViewType.TIMELINE_CONTESTS.value -> BindingHolder<RowTimelineHorizonContestsListBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_horizon_contests_list
            )

            ItemViewType.TIMELINE_TREND_PICKUP.value -> BindingHolder<RowTimelineTrendHashTagListBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_trend_hash_tag_list
            )

            ItemViewType.TIMELINE_RECOMMEND_CREATOR_LIST.value -> BindingHolder<RowTimelineHorizonCreatorListBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_horizon_creator_list
            )

            ItemViewType.TIMELINE_NO_INTEREST_RECOMMEND_CREATOR_LIST.value -> BindingHolder<RowRecommendCreatorListNoInterestBinding>(
                parent.context,
                parent,
                R.layout.row_recommend_creator_list_no_interest
            )

            ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value -> BindingHolder<RowNoteListNoInterestHashTagBinding>(
                parent.context,
                parent,
                R.layout.row_note_list_no_interest_hash_tag
            )

            ItemViewType.TIMELINE_REPORTED_HASHTAG_NOTE.value -> BindingHolder<RowNoteListReportedHashTagBinding>(
                parent.context,
                parent,
                R.layout.row_note_list_reported_hash_tag
            )

            // The three horizontal note sections share one layout. They differ only in the section
            // data bound to it.
            ItemViewType.TIMELINE_HORIZON_FOLLOWING_NOTE_LIST.value,
            ItemViewType.TIMELINE_HORIZON_RECOMMEND_NOTE_LIST.value,
            ItemViewType.TIMELINE_HORIZON_USER_REVIEWED_NOTE_LIST.value -> BindingHolder<RowTimelineHorizonNoteListBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_horizon_note_list
            )
            else -> BindingHolder<RowTimelineVerticalNoteListBinding>(
                parent.context,
                parent,
                R.layout.row_timeline_vertical_note_list
            )
        }
    }

    /**
     * Dispatches on holder.itemViewType, the type chosen when the holder was created, so each
     * branch's binding cast matches the layout inflated above.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        when (holder.itemViewType) {
            ItemViewType.HEADER_OS_SUPPORT_ANNOUNCEMENT.value -> {
                val binding = (holder.binding as RowOsSupportAnnouncementTimelineHeaderBinding)
                // Each field reads the remote-config data store again. A null anywhere in that
                // chain makes that field null, and TextView shows null text as empty.
                val model = AnnouncementContent(
                    FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.osMinimalSupportTitle,
                    FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.osMinimalSupportMessage,
                    FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.osMinimalSupportUrl,
                    FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.osMinimalSupportButtonTitle
                )
                binding.titleText.text = model.title
                binding.messageText.text = model.description
                binding.actionButton.text = model.buttonTitle
                // A tap on the whole container sends action code 0 through
                // TimelineActionClickListener. The button instead sends code 20 through
                // MultiTypeClickListener and carries the announcement model.
                binding.container.setOnClickListener(TimelineActionClickListener(this, 0))
                binding.actionButton.setOnClickListener(
                    MultiTypeClickListener(
                        model,
                        20,
                        this
                    )
                )
            }

            ItemViewType.HEADER_TREND_ANNOUNCEMENT.value -> {
                val binding = (holder.binding as RowTrendAnnouncementTimelineHeaderBinding)
                // The message comes from TimelinePluggedContentService. The close button sends
                // action code 1 and a tap on the message sends code 2.
                binding.trendAnnouncement.messageText.text = TimelinePluggedContentService.getMessage()
                binding.trendAnnouncement.closeButton.setOnClickListener(
                    TimelineActionClickListener(
                        this,
                        1
                    )
                )
                binding.trendAnnouncement.messageText.setOnClickListener(
                    TimelineActionClickListener(
                        this,
                        2
                    )
                )
            }

            ItemViewType.TIMELINE_BANNER_NOTICE.value -> {
                val binding = (holder.binding as RowTimelineBannerNoticeBinding)
                val item = this.getItemOrNull(position) ?: return
                // Guards against the item at this position no longer being a banner section. If it
                // isn't, nothing is bound.
                if (item.sectionType != PagerSectionType.BANNER_NOTICE) return
                val notice = item.generateBannerNotice()
                binding.banner = notice
                // The argument order differs from the header's: the adapter comes first, then code
                // 21, then the binding as the third argument.
                binding.bannerLayout.setOnClickListener(
                    MultiTypeClickListener(
                        this,
                        21,
                        binding
                    )
                )
            }

            ItemViewType.TIMELINE_TOP_PAGE_NOTICE.value -> {
                val binding = (holder.binding as RowTimelineTopPageNoticeBinding)
                val item = this.getItemOrNull(position) ?: return
                // Sections without a topPageNotice leave the row unbound.
                val notice = item.topPageNotice ?: return
                // If Glide returns no request manager, the safe-call chain skips the load.
                // Otherwise the placeholder shows until the thumbnail from getThumbURL arrives.
                val requestManager = GlideUtil.getRequestManager(binding.image.context)
                requestManager?.load(getThumbURL(notice.imageUrl))
                    ?.dontAnimate()
                    ?.centerCrop()
                    ?.placeholder(R.drawable.ic_note_empty)
                    ?.into(binding.image)
                binding.labelText.text = notice.labelText
                // labelTextColor is a color resource id, resolved through ContextCompat against
                // the label's context. labelBackground is likewise applied as a resource.
                binding.labelText.setTextColor(
                    ContextCompat.getColor(
                        binding.labelText.context,
                        notice.labelTextColor
                    )
                )
                binding.labelBackground.setBackgroundResource(notice.labelBackground)
                binding.descriptionText.text = notice.description
                // A tap anywhere on the row sends code 22 together with the notice.
                binding.root.setOnClickListener(
                    MultiTypeClickListener(
                        this,
                        22,
                        notice
                    )
                )
            }

            ItemViewType.TIMELINE_CONTESTS.value -> {
                val binding = (holder.binding as RowTimelineHorizonContestsListBinding)
                val item = this.getItemOrNull(position) ?: return
                binding.section = item

                // The nested adapter is created only the first time this row view binds. Recycled
                // views keep it, so later binds only refill it.
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = ContestsHorizonAdapter(callback)
                }

                val contestsAdapter = binding.recyclerView.adapter as? ContestsHorizonAdapter
                val list = item.contests
                contestsAdapter?.let {
                    // Clearing first stops items from piling up when a recycled row is bound
                    // again. Null contests leave the list empty.
                    it.clear()
                    list?.let { it1 -> it.addAll(it1) }
                }

                binding.moreContentAll.setOnClickListener(
                    TimelineActionClickListener(
                        this,
                        3
                    )
                )
            }

            ItemViewType.TIMELINE_TREND_PICKUP.value -> {
                val binding = (holder.binding as RowTimelineTrendHashTagListBinding)
                val item = this.getItemOrNull(position) ?: return
                // A section without hashTags returns before any nested adapter or scroll listener
                // is created.
                val hashTags = item.hashTags ?: return

                // The visibility scroll listener is attached together with the adapter, so a
                // recycled row never stacks a second listener. The closure receives the new
                // adapter, this row's position and this adapter.
                if (binding.recyclerView.adapter == null) {
                    val adapter = TrendHashTagHorizonAdapter(callback)
                    binding.recyclerView.adapter = adapter
                    val linearLayoutManager = binding.recyclerView.layoutManager
                    // Requires the nested RecyclerView to use a LinearLayoutManager and the
                    // presenter's view to be an AllTimelineFragment. Otherwise these casts throw.
                    val scrollListener = RecyclerVisibleCalculationScrollListener(
                        linearLayoutManager as LinearLayoutManager,
                        ((callback as AllTimelinePresenterImpl).view as AllTimelineFragment),
                        AllTimelineAdapterOnBindItemViewHolderImpressionListenerClosure(adapter, position, this),
                        true
                    )
                    binding.recyclerView.addOnScrollListener(scrollListener)
                }

                val trendHashTagGridAdapter =
                    binding.recyclerView.adapter as? TrendHashTagHorizonAdapter

                trendHashTagGridAdapter?.let {
                    it.clear()
                    it.addAll(hashTags)
                }
            }

            ItemViewType.TIMELINE_RECOMMEND_CREATOR_LIST.value -> {
                val binding = (holder.binding as RowTimelineHorizonCreatorListBinding)
                val context = binding.root.context ?: return
                val item = this.getItemOrNull(position) ?: return
                // Only a RECOMMENDED_USERS section is bound into this layout. sectionName needs
                // the row's context to build the title.
                if (item.sectionType != PagerSectionType.RECOMMENDED_USERS) return
                binding.title.text = item.sectionName(context)

                // The user list is loaded only when the adapter is created. Later binds of this
                // view update only the title and the menu, and leave the nested list as it is.
                if (binding.recyclerView.adapter == null) {
                    val adapter = RecommendCreatorAdapter(callback)
                    val recommendUserList = item.recommendUserList
                    adapter.clear()
                    recommendUserList?.let { adapter.addAll(it) }
                    recommendCreatorAdapter = adapter
                    binding.recyclerView.adapter = adapter
                }

                // The menu shows only when needsShowNoInterestFlow is true. A tap sends code 4.
                binding.menu.visibility = VisibilityUtil.visibleOrGone(item.needsShowNoInterestFlow)
                binding.menu.setOnClickListener(
                    TimelineActionClickListener(
                        this,
                        4
                    )
                )
            }

            ItemViewType.TIMELINE_NO_INTEREST_RECOMMEND_CREATOR_LIST.value -> {
                val binding = (holder.binding as RowRecommendCreatorListNoInterestBinding)
                // No section data is read here. The row just wires its button to code 5.
                binding.noInterestButton.setOnClickListener(TimelineActionClickListener(this, 5))
            }
            ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value -> {
                val binding = (holder.binding as RowNoteListNoInterestHashTagBinding)
                val item = this.getItemOrNull(position) ?: return
                // This two-argument form passes the adapter before the item and carries no action
                // code, unlike the three-argument calls further down.
                binding.noInterestButton.setOnClickListener(
                    SectionClickListener(
                        this,
                        item
                    )
                )
            }

            ItemViewType.TIMELINE_REPORTED_HASHTAG_NOTE.value -> {
                // Reported hashtag rows have nothing to bind. The inflated layout is shown as it
                // is.
                return
            }

            ItemViewType.TIMELINE_HORIZON_FOLLOWING_NOTE_LIST.value,
            ItemViewType.TIMELINE_HORIZON_RECOMMEND_NOTE_LIST.value,
            ItemViewType.TIMELINE_HORIZON_USER_REVIEWED_NOTE_LIST.value -> {
                // Unlike the other branches, this uses a safe cast and skips binding if the
                // holder's binding is of another type.
                val binding =
                    holder.binding as? RowTimelineHorizonNoteListBinding ?: return

                val item = this.getItemOrNull(position) ?: return

                // Captured as non-null so it can be assigned to the nested adapter's sectionType
                // below.
                val sectionType = item.sectionType ?: return

                binding.section = item

                // The adapter, the scroll listener and the RECOMMENDED_NOTES field assignment all
                // happen once, when this row view first binds.
                if (binding.recyclerView.adapter == null) {
                    val adapter = TimelineHorizonAdapter(callback)
                    binding.recyclerView.adapter = adapter
                    val linearLayoutManager = binding.recyclerView.layoutManager
                    val scrollListener = RecyclerVisibleCalculationScrollListener(
                        linearLayoutManager as LinearLayoutManager,
                        ((callback as AllTimelinePresenterImpl).view as AllTimelineFragment),
                        AllTimelineAdapterOnBindItemViewHolderImpressionListenerClosure2(
                            item,
                            adapter,
                            this,
                            position
                        ),
                        true
                    )
                    binding.recyclerView.addOnScrollListener(scrollListener)
                    if (item.sectionType == PagerSectionType.RECOMMENDED_NOTES) {
                        timelineHorizonAdapter = adapter
                    }
                }

                val horizonAdapter =
                    binding.recyclerView.adapter as? TimelineHorizonAdapter

                // Runs on every bind. It replaces the notes and stamps the nested adapter with
                // this row's position, section type, hashtag label and content log, so data from a
                // previously bound section is overwritten.
                horizonAdapter?.let {
                    val list = item.noteList
                    it.clear()
                    list?.let { it1 -> it.addAll(it1) }
                    it.selectedPosition = position
                    it.sectionType = sectionType
                    it.hashTagName = item.labelName
                    it.contentLog = item.contents
                }

                // Any non-null description shows the description view, even an empty one.
                binding.descriptionText.visibility =
                    VisibilityUtil.visibleOrGone(item.description != null)
                binding.moreContentAll.visibility = VisibilityUtil.visibleOrGone(item.canShowMoreContent)
                // The "more" tap sends SectionClickListener code 0 with the section. The
                // no-interest button below sends code 1.
                binding.moreContentAll.setOnClickListener(
                    SectionClickListener(
                        item,
                        this,
                        0
                    )
                )

                binding.noInterestButton.visibility = VisibilityUtil.visibleOrGone(item.needsShowNoInterestFlow)
                binding.noInterestButton.setOnClickListener(
                    SectionClickListener(
                        item,
                        this,
                        1
                    )
                )
            }

            else -> {
                // The unchecked cast holds because onCreateItemViewHolder inflates the vertical
                // layout for every view type not matched above.
                val binding =
                    holder.binding as RowTimelineVerticalNoteListBinding

                val item = this.getItemOrNull(position) ?: return

                val sectionType = item.sectionType ?: return

                binding.section = item

                if (binding.recyclerView.adapter == null) {
                    val adapter = TimelineVerticalAdapter(callback)
                    binding.recyclerView.adapter = adapter

                    // The divider decoration is added only alongside the adapter, so recycled rows
                    // don't stack decorations. If the drawable cannot be loaded, no decoration is
                    // added.
                    val drawable =
                        ContextCompat.getDrawable(
                            binding.recyclerView.context,
                            R.drawable.list_divider
                        )
                    drawable?.let { RemoveLastDividerItemDecorator(it) }
                        ?.let { binding.recyclerView.addItemDecoration(it) }

                    val linearLayoutManager = binding.recyclerView.layoutManager
                    val scrollListener = RecyclerVisibleCalculationScrollListener(
                        linearLayoutManager as LinearLayoutManager,
                        ((callback as AllTimelinePresenterImpl).view as AllTimelineFragment),
                        AllTimelineAdapterOnBindItemViewHolderImpressionListenerClosure3(item, adapter, this, position),
                        true
                    )
                    binding.recyclerView.addOnScrollListener(scrollListener)
                }

                val verticalAdapter =
                    binding.recyclerView.adapter as? TimelineVerticalAdapter

                verticalAdapter?.let { adapter ->
                    val list = item.trimVerticalNoteList()
                    adapter.clear()
                    list?.let { adapter.addAll(it) }
                    adapter.selectedPosition = position
                    adapter.sectionType = sectionType
                    adapter.hashTagName = item.labelName
                    adapter.contentLog = item.contents
                    adapter.keyword = item.url
                    adapter.hasMoreContent = item.canShowMoreContent
                }

                binding.descriptionText.visibility =
                    VisibilityUtil.visibleOrGone(item.description != null)
                binding.menuButton.visibility = VisibilityUtil.visibleOrGone(item.needsShowNoInterestFlow)
                // The menu tap sends SectionClickListener code 2. It shows only when
                // needsShowNoInterestFlow is true.
                binding.menuButton.setOnClickListener(
                    SectionClickListener(
                        item,
                        this,
                        2
                    )
                )
            }
        }
    }

    // YouTube / Vimeo の URL であればサムネイル画像の URL に置き換える
    private fun getThumbURL(imageUrl: String?): String {
        // A null image URL yields an empty string, never null.
        if (imageUrl == null) return ""
        // java.net.URL throws MalformedURLException for strings without a known protocol. It is
        // not caught here, so the exception leaves onBindItemViewHolder.
        val host = URL(imageUrl).host
        val hostRegex = Regex(host)
        var youtubeThumbUrl: String? = null
        if (hostRegex.containsMatchIn("www.youtube.com") || hostRegex.containsMatchIn("youtu.be")) {
            val prefixMatcher = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/")
                .matcher(imageUrl)
            val path = if (prefixMatcher.find()) imageUrl.replace(prefixMatcher.group(), "") else imageUrl
            val idPatterns = VideoThumbnailURLGenerator.youtubeIdPatterns
            // Tries the first four patterns of youtubeIdPatterns in order, so that list must hold
            // at least four entries. Group 1 of the first match is taken as the video id and put
            // into the YouTube thumbnail URL.
            for (index in 0 until 4) {
                val idMatcher = Pattern.compile(idPatterns[index]).matcher(path)
                if (idMatcher.find()) {
                    youtubeThumbUrl = String.format(
                        "https://img.youtube.com/vi/%s/mqdefault.jpg",
                        idMatcher.group(1)
                    )
                    break
                }
            }
        }
        if (youtubeThumbUrl != null) return youtubeThumbUrl

        val vimeoMatcher = Pattern.compile(
            "(?:http:|https:|)//(?:player.|www.)?vimeo\\.com/(?:video/|embed/|watch\\?\\S*v=|v/)?(\\d*).*$",
            Pattern.CASE_INSENSITIVE
        ).matcher(imageUrl)
        val vimeoId = if (vimeoMatcher.matches()) vimeoMatcher.group(1) else null
        val vimeoThumbUrl = vimeoId?.let { String.format("https://vumbnail.com/%s.jpg", it) }
        // A URL that matches neither service is returned unchanged.
        return vimeoThumbUrl ?: imageUrl
    }

    /**
     * Scans items in order and returns the index of the first HASHTAG_NOTES section whose
     * hashtagId equals the argument, or null if none matches. No header offset is added.
     */
    fun findPositionByHashtagId(hashTagId: Long): Int? {
        for ((position, item) in items.withIndex()) {
            if (item.sectionType != PagerSectionType.HASHTAG_NOTES) continue
            if (item.hashtagId == null) continue
            if (item.hashtagId == hashTagId) return position
        }
        return null
    }

    /**
     * Returns the index of the first section of the given type. indexOfFirst's -1 becomes null.
     */
    fun findPositionBySectionType(sectionType: PagerSectionType): Int? {
        return items.indexOfFirst { it.sectionType == sectionType }
            .takeIf { it != -1 }
    }

    /**
     * Extends the recommended-creator listener so the same callback can be passed to
     * RecommendCreatorAdapter. It adds note-action logging that carries the section type,
     * positions, section id and content log.
     */
    interface AllTimelineAdapterCallback : RecommendCreatorAdapter.RecommendCreatorAdapterListener {
        fun logTimelineNoteAction(
            sectionType: PagerSectionType,
            note: Note,
            sectionContentPosition: Int,
            sectionPosition: Int,
            sectionId: String?,
            contentLog: AllTimelineContentLog
        )
    }
}
