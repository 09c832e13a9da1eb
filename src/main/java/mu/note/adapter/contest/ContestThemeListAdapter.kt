/*
 * Shows open contests grouped by theme. A fixed header row opens the web editor, and it is
 * followed by one row per ContestThemeList whose contests fill a nested list driven by a
 * ContentThemeGridAdapter. The adapter passes itself as that nested adapter's listener. It also
 * reaches into the presenter it was given to turn pull-to-refresh off while a nested list is being
 * dragged.
 */
package mu.note.adapter.contest

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowContestHeaderBinding
import mu.note.databinding.RowContestThemeListBinding
import mu.note.model.editor.NoteEditorContent
import mu.note.presentation.editor.web.NoteEditorWebBrowserActivity
import mu.note.model.contest.ContestThemeList
import mu.note.presentation.contest.fragment.OpenedContestListPresenterImpl
import mu.note.widget.BindingHolder

class ContestThemeListAdapter(listener: OpenedContestListPresenterImpl):
    RecyclerArrayAdapter<ContestThemeList, BindingHolder<ViewDataBinding>>(),
    ContentThemeGridAdapter.ContentThemeGridAdapterListener {
    val listener: ContestThemeListAdapterListener = listener

    interface ContestThemeListAdapterListener {
    }

    /**
     * There is exactly one header slot, so every position other than 0 is a theme row.
     */
    override fun getHeaderCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.HEADER.value) BindingHolder(parent.context, parent, R.layout.row_contest_header)
        else BindingHolder(parent.context, parent, R.layout.row_contest_theme_list)

    override fun getItemViewType(position: Int): Int {
        return (if (position == 0) ItemViewType.HEADER else ItemViewType.CONTEST_LIST_THEME).value
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        if (getItemViewType(position) == ItemViewType.HEADER.value) {
            val contestThemeHeaderBinding = binding as RowContestHeaderBinding
            contestThemeHeaderBinding.titleView.text = contestThemeHeaderBinding.titleView.context.getString(R.string.contest_find_theme)
            contestThemeHeaderBinding.iconButton.run {
                visibility = View.VISIBLE
                setOnClickListener { v -> v.context.startActivity(NoteEditorWebBrowserActivity.createIntent(v.context, NoteEditorContent(noteKey = null, hashTag = null), false)) }
            }
        } else if (getItemViewType(position) == ItemViewType.CONTEST_LIST_THEME.value) {
            val contestThemeList = getItem(position) ?: return
            binding as RowContestThemeListBinding
            binding.themeLabel.text = contestThemeList.categoryName
            val hashTagCategory = contestThemeList.category
            if (hashTagCategory!=null) {
                // The icon comes from the category; with no category the image is left as it was.
                binding.themeImage.setImageResource(hashTagCategory.iconImageResourceId())
            }
            // One span in vertical orientation gives the nested list a single column.
            val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            binding.themeList.layoutManager = layoutManager
            // A new nested adapter is built on every bind, so its contents match the current item;
            // null contests are dropped before adding.
            val adapter = ContentThemeGridAdapter(this)
            val contestList = contestThemeList.contestList
            if (contestList!=null) {
                adapter.addAll(contestList.filterNotNull())
            }
            binding.themeList.adapter = adapter
            val scrollListener = object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Refresh is disabled only while the user drags the nested list, so the drag
                    // does not trigger pull-to-refresh; idle and settling states turn it back on.
                    val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    (listener as OpenedContestListPresenterImpl).view.refreshController.setRefreshEnabled(!isDragging)
                }
            }
            binding.themeList.addOnScrollListener(scrollListener)
        }
    }
}
