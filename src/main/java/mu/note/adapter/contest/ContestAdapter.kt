/*
 * Lists contests in three row kinds: an optional header, a full banner card for open contests in
 * the CONTEST hash tag category, and a lighter card for all other rows. getItemViewType picks the
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the binding to
 * that layout's type, so all three must agree. The constructor's contestState and headerText shape
 * only the header, while each item row reads its own state. Taps go to ContestClickListener with
 * the adapter, the contest and an action code: 0 to 2 on full cards and 3 to 5 on light cards.
 */
package mu.note.adapter.contest

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import melbelio.ContestClickListener
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowContestBinding
import mu.note.databinding.RowContestHeaderBinding
import mu.note.databinding.RowContestLightBinding
import mu.note.model.editor.NoteEditorContent
import mu.note.presentation.editor.web.NoteEditorWebBrowserActivity
import mu.note.model.contest.Contest
import mu.note.model.contest.ContestState
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.note.Note
import mu.note.util.DateFormatter
import mu.note.util.GlideUtil
import mu.note.util.VisibilityUtil
import mu.note.widget.BindingHolder

class ContestAdapter(val listener: ContestAdapterListener,
                     val contestState: ContestState,
                     val showHeader: Boolean=true,
                     val headerText: String?=null): RecyclerArrayAdapter<Contest, BindingHolder<ViewDataBinding>>() {
    interface ContestAdapterListener {
        fun onNoteTapped(note: Note)
        fun onHashTagTapped(tag: String)
        fun onSponsorClick(sponsor: String)
        fun onContestTapped(contest: Contest)
    }
    /**
     * With showHeader false no header slot is counted, so position 0 is an ordinary contest row.
     */
    override fun getHeaderCount(): Int = if (showHeader) 1 else 0

    /**
     * For example, with the header shown, position 0 is HEADER. An OPENED item in the CONTEST
     * category gets CONTEST_LIST_CONTEST. A closed CONTEST item, an item of any other category, or
     * a missing item gets CONTEST_LIST_LIGHT.
     */
    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0)
            return ItemViewType.HEADER.value
        val item = getItem(position)
        return if (item!=null && item.hashTagCategory() == HashTagCategory.CONTEST) {
            // This local shadows the constructor's contestState, which only the header uses.
            val contestState = ContestState.find(item.state)
            if (contestState == ContestState.OPENED) {
                ItemViewType.CONTEST_LIST_CONTEST.value
            } else {
                ItemViewType.CONTEST_LIST_LIGHT.value
            }
        } else {
            ItemViewType.CONTEST_LIST_LIGHT.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return if (viewType == ItemViewType.HEADER.value ) {
            BindingHolder(parent.context, parent, R.layout.row_contest_header)
        } else if (viewType == ItemViewType.CONTEST_LIST_CONTEST.value ) {
            BindingHolder(parent.context, parent, R.layout.row_contest)
        } else {
            BindingHolder(parent.context, parent, R.layout.row_contest_light)
        }
    }

    /**
     * The view type is recomputed here rather than read from the holder, so it must give the same
     * answer it gave when the holder was created.
     */
    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding

        if (getItemViewType(position) == ItemViewType.HEADER.value) {
            val headerBinding = binding as RowContestHeaderBinding
            // Header text takes priority over state: a non-blank headerText hides the icon
            // whatever the list's state.
            if (headerText!=null && headerText.isNotBlank() ) {
                headerBinding.titleView.text = headerText
                headerBinding.iconButton.visibility = View.GONE
            } else if (contestState == ContestState.OPENED) {
                headerBinding.titleView.text = headerBinding.titleView.context.getString(R.string.contest_try_to_entry)
                headerBinding.iconButton.apply {
                    visibility = View.VISIBLE
                    // The icon opens the web editor with a NoteEditorContent that holds no note
                    // key and no hash tag.
                    setOnClickListener { v -> v.context.startActivity(NoteEditorWebBrowserActivity.createIntent(v.context, NoteEditorContent(noteKey = null, hashTag = null), false)) }
                }
            } else {
                headerBinding.titleView.text = headerBinding.titleView.context.getString(R.string.contest_examination)
                headerBinding.iconButton.visibility = View.GONE
            }
        } else if (getItemViewType(position) == ItemViewType.CONTEST_LIST_CONTEST.value) {
            val contest = getItem(position) ?: return
            val contestBinding = binding as RowContestBinding

            // the last argument selects which action the click triggers
            binding.root.run {
                setOnClickListener(ContestClickListener(this@ContestAdapter, contest, 0))
            }

            // bannerThemeColor() must return a string that Color.parseColor accepts, such as
            // #RRGGBB, or this bind throws. The same color fills the card and draws its stroke.
            val colorStateList = ColorStateList.valueOf(Color.parseColor(contest.bannerThemeColor()))
            contestBinding.cardView.run {
                setCardBackgroundColor(colorStateList)
                strokeColor = Color.parseColor(contest.bannerThemeColor())
            }
            val imageView = contestBinding.bannerImageView
            // When no request manager is returned, the banner load is skipped and the image view
            // keeps its current drawable.
            GlideUtil.getRequestManager(imageView.context)?.run {
                this
                    .load(contest.bannerImage)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView)
            }

            contestBinding.sponsorButton.run {
                setOnClickListener(ContestClickListener(this@ContestAdapter, contest, 1))
            }

            contestBinding.noteButton.run {
                setOnClickListener(ContestClickListener(this@ContestAdapter, contest, 2))
            }

            val textColor = Color.parseColor(contest.bannerTextColor())
            val name = contest.name
            contestBinding.nameView.run {
                text = name
                setTextColor(textColor)
            }
            val description = contest.message
            contestBinding.messageView.run {
                text = description
                setTextColor(textColor)
            }
            contestBinding.countView.run {
                val hashTagCount = context.getString(R.string.countUnit, contest.hashTag?.count)
                val spannableString = SpannableString(hashTagCount)
                // The underline spans the whole formatted count, from index 0 to its length.
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannableString
                setTextColor(textColor)
            }
            contestBinding.closeDateView.run {
                text = context.getString(R.string.contest_close_date, DateFormatter.format(context, contest.closeAt))
            }
        } else if (getItemViewType(position) == ItemViewType.CONTEST_LIST_LIGHT.value) {
            val contest = getItem(position) ?: return
            val contestLightBinding = binding as RowContestLightBinding
            contestLightBinding.root.run {
                setOnClickListener(ContestClickListener(this@ContestAdapter, contest, 3))
            }
            contestLightBinding.hashTagButton.run {
                setOnClickListener(ContestClickListener(this@ContestAdapter, contest, 4))
            }
            contestLightBinding.noteButton.run {
                setOnClickListener(ContestClickListener(this@ContestAdapter, contest, 5))
                visibility = VisibilityUtil.visibleOrGone(contest.note!=null)
            }
            // contestColor is a color resource id, and the resolved color tints both the card
            // stroke and the hash tag text.
            val color = ContextCompat.getColor(binding.root.context, contest.contestColor)
            contestLightBinding.cardView.strokeColor = color
            contestLightBinding.hashTagView.setTextColor(color)
            contestLightBinding.hashTagView.text = contest.hashTag?.name
            contestLightBinding.nameView.text = contest.name
            contestLightBinding.sponsorView.text = contest.sponsor
            contestLightBinding.messageView.text = contest.message
            contestLightBinding.countView.text = contestLightBinding.countView.context.getString(R.string.countUnit, contest.hashTag?.count)
            val contestState = ContestState.find(contest.state)
            val isOpenContest = contestState == ContestState.OPENED
            // This later assignment decides the note button. It is GONE when there is no note.
            // Otherwise it is visible for open contests and INVISIBLE, keeping its space, for
            // closed ones.
            contestLightBinding.noteButton.visibility = if (contest.note == null) View.GONE else VisibilityUtil.visibleOrInvisible(isOpenContest)
            // INVISIBLE rather than GONE keeps the button's space, so closed and open cards keep
            // the same layout.
            contestLightBinding.hashTagButton.visibility = VisibilityUtil.visibleOrInvisible(isOpenContest)
            contestLightBinding.stateView.run {
                visibility = VisibilityUtil.visibleOrInvisible(!isOpenContest)
                // The label is set only when the view is shown. A closed item in the CONTEST
                // category reads R.string.contest, and any other category reads
                // R.string.contest_theme.
                if (!isOpenContest) {
                    val hashTagCategory  = contest.hashTagCategory()
                    text = if (hashTagCategory == HashTagCategory.CONTEST) context.getString(R.string.contest) else context.getString(R.string.contest_theme)
                }
            }
        }
    }
}
