/*
 * Handles taps in RecyclerView rows on many screens. The integer kind picks one action, and the
 * three Any values are cast to the types that kind's branch expects. Callers must pass objects in
 * the order the branch reads them; a mismatch throws ClassCastException only at click time. Some
 * branches flip the row's activated state and forward the model to a publish presenter. Others
 * call a companion function on an adapter, and the rest start an activity, sometimes after sending
 * a tracking event.
 */
package mu.note.adapter.editor

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.chip.Chip
import mu.note.R
import mu.note.adapter.magazine.MagazineArchiveAdapter
import mu.note.adapter.magazine.MagazineNoteSortAdapter
import mu.note.adapter.noteList.InterestNoteListAdapter
import mu.note.adapter.timeline.ContentsUpdatesTimelineAdapter
import mu.note.adapter.timeline.FollowTimelineAdapter
import mu.note.adapter.timeline.TimelineHorizonAdapter
import mu.note.adapter.timeline.TimelineVerticalAdapter
import mu.note.databinding.RowContentsUpdatesTimelineBinding
import mu.note.databinding.RowCreatorArchiveItemBinding
import mu.note.databinding.RowCreatorMagazineItemBinding
import mu.note.databinding.RowInterestNoteBinding
import mu.note.databinding.RowNoteSortBinding
import mu.note.databinding.RowPublishContestBinding
import mu.note.databinding.RowPublishRecommendHashtagBinding
import mu.note.databinding.RowPublishSubContestBinding
import mu.note.databinding.RowRelationHashtagBinding
import mu.note.databinding.RowTimelineHorizonNoteBinding
import mu.note.databinding.RowTimelineVerticalNoteBinding
import mu.note.model.archive.CreatorArchiveContent
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.contest.Contest
import mu.note.model.hashTag.HashTag
import mu.note.model.login.RegisterFrom
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.presentation.editor.publish.NotePublishPresenterImpl
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.magazine.MagazineNoteListActivity
import mu.note.presentation.magazine.fragment.MagazineArchiveFragment
import mu.note.presentation.magazine.fragment.MagazineArchivePresenterImpl
import mu.note.presentation.noteList.ArchiveNoteListActivity
import mu.note.presentation.timeline.fragment.FollowTimelineFragment
import mu.note.recyclerview.CreatorArchiveAdapter
import mu.note.recyclerview.CreatorMagazineAdapter
import mu.note.recyclerview.HashTagRelatesAdapter
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.SnackBarExecutor

/**
 * RecyclerView Item内のClickListener
 * kind によって first / second / third の型と処理が切り替わる
 */
class EditorItemClickListener(
    val first: Any,
    val kind: Int,
    val second: Any,
    val third: Any
) : View.OnClickListener {

    /**
     * Argument order is not the same across kinds: kinds 0–3, 6 and 11 take the binding first,
     * kinds 5, 7, 8 and 10 take the adapter first, and the fallback branch takes the hashtag
     * first.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = first as RowPublishContestBinding
                val contest = second as Contest
                val adapter = third as PublishContestAdapter
                // The row's activated flag is set to the opposite of the model's current
                // isSelected, and the presenter then gets that unchanged isSelected value. For
                // example, an unselected contest (false) makes the row activated (true) and passes
                // false.
                binding.root.isActivated = !contest.isSelected
                (adapter.presenter as NotePublishPresenterImpl).onContestSelectionChanged(contest, contest.isSelected)
            }
            // Same flow as kind 0, but for the sub-contest row layout.
            1 -> {
                val binding = first as RowPublishSubContestBinding
                val contest = second as Contest
                val adapter = third as PublishContestAdapter
                binding.root.isActivated = !contest.isSelected
                (adapter.presenter as NotePublishPresenterImpl).onContestSelectionChanged(contest, contest.isSelected)
            }
            2 -> {
                val binding = first as RowPublishRecommendHashtagBinding
                val tag = second as HashTag
                val adapter = third as PublishRecommendHashtagAdapter
                // Same toggle pattern as the contest kinds, applied to a recommended hashtag with
                // the hashtag presenter callback.
                binding.root.isActivated = !tag.isSelected
                (adapter.presenter as NotePublishPresenterImpl).onSelectionChanged(tag, tag.isSelected)
            }
            3 -> {
                val binding = first as RowCreatorArchiveItemBinding
                val content = second as CreatorArchiveContent
                val adapter = third as MagazineArchiveAdapter
                // The display title is the archive string resource formatted with the content's
                // year and month.
                val title = binding.root.context.getString(R.string.magazine_detail_archive, content.year, content.month)

                // Year and month are concatenated as written, with "01" appended. Nothing pads the
                // month, so the string length depends on how many digits month has.
                val yearMonth = "${content.year}${content.month}01"
                val presenter = adapter.presenter as MagazineArchivePresenterImpl
                // The magazine comes from the presenter's view model and is null until it has been
                // loaded. In that case the user sees a preparation error instead of the note list.
                val magazine = presenter.viewModel.magazine.value
                val view = presenter.view
                if (magazine == null) {
                    // The fragment's context is null when it is detached, and then nothing is
                    // shown.
                    val context = (view as MagazineArchiveFragment).context
                    if (context != null) {
                        SnackBarExecutor.show(view.requireActivity(), context.getString(R.string.magazine_preparation_error))
                    }
                } else {
                    val context = (view as MagazineArchiveFragment).context
                    if (context != null) {
                        // Opens the month's note list with the magazine, title and yearMonth; the
                        // last argument is null.
                        context.startActivity(
                                MagazineNoteListActivity.createIntent(context, magazine, title, yearMonth, null)
                        )
                    }
                }
            }
            4 -> {
                // Kind 4 hands the work to the adapter's companion function in the order binding,
                // adapter, note.
                MagazineNoteSortAdapter.onNoteClick(
                        binding = first as RowNoteSortBinding,
                        adapter = second as MagazineNoteSortAdapter,
                        note = third as Note
                )
            }
            5 -> {
                // Kind 5 passes adapter, note, binding, the reverse of kind 4's binding-first
                // order.
                InterestNoteListAdapter.likeNote(
                        adapter = first as InterestNoteListAdapter,
                        note = second as Note,
                        binding = third as RowInterestNoteBinding
                )
            }
            6 -> {
                val binding = first as RowContentsUpdatesTimelineBinding
                val adapter = second as ContentsUpdatesTimelineAdapter
                val update = third as ContentsUpdate

                // The row is marked read before the update is shown.
                binding.setUnread(false)

                // The fragment is reached through a chain of casts. The contents-updates adapter's
                // listener must be a FollowTimelineAdapter, and its callback4 must be a
                // FollowTimelineFragment, or this cast throws.
                val timelineAdapter = adapter.listener as FollowTimelineAdapter
                val callback = timelineAdapter.callback4 as FollowTimelineFragment
                callback.showUpdate(update)
            }
            7 -> {
                // Kinds 7 and 8 share one pattern, adapter, note, binding, for the horizontal and
                // vertical timeline rows.
                TimelineHorizonAdapter.showReactionPopup(
                        adapter = first as TimelineHorizonAdapter,
                        note = second as Note,
                        binding = third as RowTimelineHorizonNoteBinding
                )
            }
            8 -> {
                TimelineVerticalAdapter.showReactionPopup(
                        adapter = first as TimelineVerticalAdapter,
                        note = second as Note,
                        binding = third as RowTimelineVerticalNoteBinding
                )
            }
            9 -> {
                val dialog = first as GuestSignupSuggestionDialogFragment
                val path: String = second as String
                val registerFrom: RegisterFrom = third as RegisterFrom
                // If the dialog is detached its context is null, so login is skipped, but the
                // dialog is still dismissed below.
                val context = dialog.context
                if (context != null) {
                    context.startActivity(LoginActivity.createIntent(context, path, registerFrom))
                }
                // Dismissal runs on both paths so the suggestion dialog never stays open after a
                // tap.
                dialog.dismiss()
            }
            10 -> {
                // 月別アーカイブをタップ
                val adapter = first as CreatorArchiveAdapter
                val binding = second as RowCreatorArchiveItemBinding
                val archive = third as CreatorArchiveContent
                // Without a user on the adapter the tap does nothing.
                val user = adapter.user ?: return
                binding.root.context.let {
                    val intent = Intent(it, ArchiveNoteListActivity::class.java)
                    // User and archive content travel as extras under the literal keys "User" and
                    // "CreatorArchiveContent".
                    intent.putExtra("User", user)
                    intent.putExtra("CreatorArchiveContent", archive)
                    it.startActivity(intent)
                }
            }
            11 -> {
                val binding = first as RowCreatorMagazineItemBinding
                val adapter = second as CreatorMagazineAdapter
                val magazine = third as Magazine
                val context = binding.root.context
                // The referrer is built from the adapter's user with "/magazines" appended, and
                // the same value goes to both tracking and the detail screen.
                val referrer = Referrer.fromUser(adapter.user).plus("/magazines")
                EventTracker(context).trackTapMagazine(magazine, referrer)
                context.startActivity(MagazineDetailActivity.createIntent(context, magazine, referrer))
            }
            else -> {
                // 関連ハッシュタグ
                val hashtag = first as HashTag
                // Any kind outside 0–11 falls through to this branch.
                val binding = second as RowRelationHashtagBinding
                val adapter = third as HashTagRelatesAdapter

                // A null name skips everything, including unchecking the chip.
                hashtag.name?.let {
                    // Names of one character or fewer open nothing. substring(1) drops the first
                    // character, so a four-character name opens the list for its last three.
                    if (1 < it.length) {
                        val context = binding.root.context
                        context.startActivity(HashTagArticleListActivity.createIntent(context, it.substring(1), null))

                        EventTracker(context).sendEvent(
                                params = Bundle().apply {
                                    // The event records the adapter's original hashtag, the
                                    // related hashtag's full name with its first character, and
                                    // its count. A null count is sent as 0.
                                    putString("original_hashtag_name", adapter.original.name)
                                    putString("relate_hashtag_name", hashtag.name)
                                    putInt("relate_hashtag_count", hashtag.count ?: 0)
                                },
                                eventName = "tapRelateHashtag"
                        )
                    }
                    (view as? Chip)?.isChecked = false
                }
            }
        }
    }
}
