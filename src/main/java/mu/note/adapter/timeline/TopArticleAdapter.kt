/*
 * Shows a top-articles note list with one extra header row at position 0, handing every other
 * position to NoteListAdapter. The header holds a category menu, a welcome banner and a trend
 * announcement, whose visibility flags are copied from this adapter when the row is created and
 * again on each bind. Taps in the header go to TopArticleClickListener with an integer per button,
 * while category taps come back through onMoreClick and onCategoryClick, which log through the
 * presenter's event tracker and open activities from the presenter's fragment.
 */
package mu.note.adapter.timeline

import android.os.Bundle
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.databinding.RowTopArticleContentHeaderBinding
import mu.note.model.category.SubCategoryMenu
import mu.note.presentation.category.CategoryListActivity
import mu.note.presentation.category.CategoryNoteListActivity
import mu.note.presentation.timeline.fragment.TopArticleFragment
import mu.note.presentation.timeline.fragment.TopArticlePresenterImpl
import mu.note.service.TimelinePluggedContentService
import mu.note.widget.BindingHolder

/**
 * The constructor requires a TopArticlePresenterImpl, which is why the later casts of presenter
 * back to that type succeed.
 */
class TopArticleAdapter(presenter: TopArticlePresenterImpl) : NoteListAdapter(presenter, null), CategoryMenuAdapter.CategoryMenuAdapterListener {
    val presenter: TopArticleAdapterCallback = presenter
    /**
     * A single CategoryMenuAdapter, with this adapter as its listener, is attached to the header's
     * category list.
     */
    val categoryMenuAdapter = CategoryMenuAdapter(this)
    /**
     * These flags are read only when the header is created or bound, so a change shows after the
     * header is rebound.
     */
    var showWelcomeBanner = false
    var showRecommendedTrend = false

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, and NoteListAdapter decides every other position.
        return if (position == 0) {
            ItemViewType.HEADER_TOP_ARTICLE.value
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getHeaderCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        if (holder.itemViewType == ItemViewType.HEADER_TOP_ARTICLE.value) {
            (holder.binding as? RowTopArticleContentHeaderBinding)?.apply {
                showRecommendedTrend = this@TopArticleAdapter.showRecommendedTrend
                showWelcomeBanner = this@TopArticleAdapter.showWelcomeBanner
                // The announcement text is refreshed on every bind from
                // TimelinePluggedContentService.
                trendAnnouncementInclude.messageText.setText(TimelinePluggedContentService.announcementTitle())
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return if (viewType == ItemViewType.HEADER_TOP_ARTICLE.value) {
            var binding = BindingHolder<ViewDataBinding>(group.context, group, R.layout.row_top_article_content_header)
            (binding.binding as? RowTopArticleContentHeaderBinding)?.apply {
                // The null check keeps an adapter already set on the list from being replaced.
                if (categoryRecyclerView.adapter == null) {
                    categoryRecyclerView.adapter = categoryMenuAdapter
                }

                showRecommendedTrend = this@TopArticleAdapter.showRecommendedTrend
                showWelcomeBanner = this@TopArticleAdapter.showWelcomeBanner

                // The integers 0 to 4 tell apart the five header buttons that share
                // TopArticleClickListener.
                welcomeSignUpButton.setOnClickListener(TopArticleClickListener(this@TopArticleAdapter, 0))
                welcomeLoginButton.setOnClickListener(TopArticleClickListener(this@TopArticleAdapter, 1))
                welcomeCloseButton.setOnClickListener(TopArticleClickListener(this@TopArticleAdapter, 2))

                trendAnnouncementInclude.apply {
                    messageText.setOnClickListener(TopArticleClickListener(this@TopArticleAdapter, 3))
                    closeButton.setOnClickListener(TopArticleClickListener(this@TopArticleAdapter, 4))
                    closeButton.contentDescription = group.context.getString(R.string.retry)
                }
                (presenter as TopArticlePresenterImpl).eventTracker?.let { tracker ->
                    tracker.sendEvent(Bundle().apply { putString("action", "show") }, "register_recommend")
                }
            }

            binding
        } else {
            super.onCreateViewHolder(group, viewType)
        }
    }

    override fun onMoreClick() {
        // Requires the presenter's view to be a TopArticleFragment, and the activity starts from
        // that fragment's context.
        val fragment: TopArticleFragment = (presenter as TopArticlePresenterImpl).view as TopArticleFragment
        fragment.startActivity(Intent(fragment.requireContext(), CategoryListActivity::class.java))
    }

    override fun onCategoryClick(menu: SubCategoryMenu) {
        val presenterImpl = presenter as TopArticlePresenterImpl
        // Interested sub-categories and ordinary ones are logged through different tracker calls
        // before the same activity opens.
        if (menu.isInterestedSubCategory) {
            presenterImpl.eventTracker?.trackTimelineInterestedCategorySelect(menu)
        } else {
            presenterImpl.eventTracker?.trackTimelineCategoryMenuSelect(menu)
        }
        val fragment = presenterImpl.view as TopArticleFragment
        fragment.startActivity(CategoryNoteListActivity.createIntent(fragment.requireContext(), menu))
    }

    /**
     * Adds nothing to NoteListAdapterCallback, and TopArticlePresenterImpl implements it, since it
     * is assigned to presenter.
     */
    interface TopArticleAdapterCallback : NoteListAdapter.NoteListAdapterCallback
}
