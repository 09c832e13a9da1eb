/*
 * Handles the buttons of the contest entry sheet by action code. Action 0 logs a selection event,
 * named by whether the contest's hash tag category is CONTEST, and then opens the contest's note
 * in the note detail screen. Action 1 shows progress and disables the entry button. When the
 * contest forces following a related user, it starts a follow whose result goes to a callback;
 * otherwise it marks the fragment as followed and closes the sheet. Any other action only closes
 * the sheet.
 */
package mu.note.presentation.bottomSheet.fragment

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.hashTag.HashTagCategory
import mu.note.presentation.web.noteDetail.NoteDetailActivity

class ContestEntryClickListener(private val fragment: ContestEntryBottomSheetDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Without a note there is nothing to open, so the tap is ignored and no event is
                // logged.
                val note = fragment.contest?.note ?: return
                if (fragment.contest!!.hashTagCategory() === HashTagCategory.CONTEST) {
                    val contest = fragment.contest!!
                    val bundle = Bundle().apply { putString("name", contest.name) }
                    fragment.eventTracker.sendEvent(params = bundle, eventName = "contest_confirm_summary_select")
                } else {
                    val contest = fragment.contest!!
                    val bundle = Bundle().apply { putString("name", contest.name) }
                    fragment.eventTracker.sendEvent(params = bundle, eventName = "contest_light_confirm_summary_select")
                }
                fragment.apply {
                    // A detached fragment has no context, so the detail screen is not started,
                    // although the event has already been sent.
                    val context = context ?: return
                    startActivity(
                            NoteDetailActivity.createIntent(
                                    context = context,
                                    noteKey = note.key,
                                    magazineKey = null,
                                    trackingSource = "https://publisher.example/editor/publish"
                            )
                    )
                }
            }
            1 -> {
                fragment.binding!!.progress.visibility = View.VISIBLE
                fragment.binding!!.entryButton.isEnabled = false
                val contest = fragment.contest
                // Entry requires following the related user first
                if (contest != null && contest.isForceFollowingEnabled == true && contest.relatedUser != null) {
                    val relatedUser = fragment.contest?.relatedUser ?: return
                    // This callback receives the follow result on both paths below.
                    val callback: (Boolean) -> Unit = ContestEntryBottomSheetDialogFragmentOnCreateViewClosure3x1(fragment)
                    val userKey = relatedUser.key
                    // A related user without a key reports false at once, and only while the
                    // fragment is still added.
                    if (userKey == null) {
                        if (fragment.isAdded) {
                            callback.invoke(false)
                        }
                    } else {
                        // The follow runs in a new coroutine on the main dispatcher, which is
                        // given the fragment, the callback and the user key.
                        CoroutineScope(Dispatchers.Main).launch(
                                block = ContestEntryBottomSheetDialogFragmentFollowClosure(fragment, callback, userKey)
                        )
                    }
                } else {
                    // No follow is needed, so progress is hidden and the fragment is flagged as
                    // followed before the sheet closes.
                    fragment.binding!!.progress.visibility = View.GONE
                    fragment.followed = true
                    fragment.dismiss()
                }
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
