/*
 * Binds contest cards in a horizontal list from PagerContests items. CONTEST cards show a banner
 * image and a closing deadline. CONTEST_LIGHT and THEME cards hide the image and deadline and show
 * a hashtag strip instead: filled with contestColor and white text, or transparent with text in
 * contestColor. Each bind then writes an underlined entry count, attaches a MultiTypeClickListener
 * and sets edge margins so the first and last cards line up with 16dp padding.
 */
package mu.note.adapter.timeline

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

import clicklistener.MultiTypeClickListener

import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowTimelineHorizonContestsBinding
import mu.note.model.contest.ContestType
import mu.note.model.contest.PagerContests
import mu.note.util.DateFormatter
import mu.note.util.GlideUtil
import mu.note.widget.BindingHolder

class ContestsHorizonAdapter(
    val callback: AllTimelineAdapter.AllTimelineAdapterCallback
) : RecyclerArrayAdapter<PagerContests, RecyclerView.ViewHolder>() {

    //region RecyclerView.Adapter
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as BindingHolder<*>
        // Positions without an item are left unbound.
        val contests = getItemOrNull(i) as PagerContests? ?: return
        val binding = holder.binding as RowTimelineHorizonContestsBinding
        val imageArea = binding.imageAreaView
        val deadlineView = binding.deadLineView
        val contestsHashTagLayout = binding.hashTagAreaLayout
        // Each listed branch sets the visibility of the hashtag layout, the image area and the
        // deadline, so a recycled card shows only the views for its current type.
        when (contests.contestType) {
            ContestType.CONTEST -> {
                contestsHashTagLayout.visibility = View.GONE
                imageArea.visibility = View.VISIBLE
                deadlineView.visibility = View.VISIBLE
                val imageView = binding.imageView
                val requestManager = GlideUtil.getRequestManager(imageView.context)
                // The banner loads only when GlideUtil returns a request manager. The placeholder
                // shows until the image arrives, and the image is center-cropped to the view.
                if (requestManager != null) {
                    requestManager.load(contests.bannerImage)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_note_empty)
                        .centerCrop()
                        .into(imageView)
                }

                // The closing date is formatted by DateFormatter and inserted into the
                // contestClosing string.
                deadlineView.text = deadlineView.context.getString(
                    R.string.contestClosing,
                    DateFormatter.format(deadlineView.context, contests.closeAt)
                )
            }
            ContestType.CONTEST_LIGHT -> {
                contestsHashTagLayout.visibility = View.VISIBLE
                imageArea.visibility = View.GONE
                deadlineView.visibility = View.GONE
                // contestColor is a color resource id that ContextCompat.getColor resolves for the
                // background.
                contestsHashTagLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        contestsHashTagLayout.context,
                        contests.contestColor
                    )
                )
                val hashTagWhite = ContextCompat.getColor(
                    binding.hashTagNameView.context,
                    R.color.white
                )
                binding.hashTagView.setTextColor(hashTagWhite)
                val sponsor = contests.sponsor
                // A non-blank sponsor is shown with the tag name through
                // hash_tag_with_sponsor_format. A null, empty or whitespace-only sponsor shows the
                // bare name.
                if (!sponsor.isNullOrBlank()) {
                    binding.hashTagNameView.text = binding.hashTagNameView.context.getString(
                        R.string.hash_tag_with_sponsor_format,
                        contests.hashTagNameWithoutTag(),
                        contests.sponsor
                    )
                    binding.hashTagNameView.setTextColor(hashTagWhite)
                } else {
                    binding.hashTagNameView.setTextColor(hashTagWhite)
                    binding.hashTagNameView.text = contests.hashTagNameWithoutTag()
                }
            }
            ContestType.THEME -> {
                contestsHashTagLayout.visibility = View.VISIBLE
                imageArea.visibility = View.GONE
                deadlineView.visibility = View.GONE
                // THEME clears any background color left from an earlier CONTEST_LIGHT bind and
                // moves the contest color onto the text.
                contestsHashTagLayout.setBackgroundColor(Color.TRANSPARENT)
                val contestColor = ContextCompat.getColor(
                    binding.hashTagNameView.context,
                    contests.contestColor
                )
                binding.hashTagView.setTextColor(contestColor)
                val sponsor = contests.sponsor
                // Same sponsor rule as CONTEST_LIGHT, but the text is in the contest color instead
                // of white.
                if (!sponsor.isNullOrBlank()) {
                    binding.hashTagNameView.text = binding.hashTagNameView.context.getString(
                        R.string.hash_tag_with_sponsor_format,
                        contests.hashTagNameWithoutTag(),
                        contests.sponsor
                    )
                    binding.hashTagNameView.setTextColor(contestColor)
                } else {
                    binding.hashTagNameView.setTextColor(contestColor)
                    binding.hashTagNameView.text = contests.hashTagNameWithoutTag()
                }
            }
            else -> {}
        }

        // The count comes through a nullable hashTag and is formatted with the countUnit string.
        val countString = binding.countView.context.getString(
            R.string.countUnit,
            contests.hashTag?.count
        )
        val countSpannable = SpannableString(countString)
        // The underline covers the whole count text, from 0 to its length.
        countSpannable.setSpan(
            UnderlineSpan(),
            0,
            countSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countView.text = countSpannable

        // The listener gets this adapter, the number 24 and the bound contest.
        binding.root.setOnClickListener(
            MultiTypeClickListener(this, 24, contests)
        )

        // layoutマージン変更
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The first card gets 16dp of leading space and the last gets 16dp of trailing space,
            // while others get 0 and 8dp. With 3 items, position 0 gets 16/8, 1 gets 0/8 and 2
            // gets 0/16. A single item gets 16/16.
            marginStart = if (i == 0) {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
            } else {
                0
            }
            val endMargin = if (i == itemCount - 1) {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
            } else {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_8dp)
            }
            marginEnd = endMargin
            binding.root.layoutParams = this
        }

    }

    override fun onCreateViewHolder(view: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every view type uses the same row_timeline_horizon_contests layout.
        return BindingHolder<ViewDataBinding>(view.context, view, R.layout.row_timeline_horizon_contests)
    }
    //endregion
}
