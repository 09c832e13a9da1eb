/*
 * Click handler for a contest row. The type code decides which callback on the adapter's listener
 * gets the tap, so one class serves the hashtag, contest and note parts of the row.
 */
package melbelio

import android.view.View
import mu.note.adapter.contest.ContestAdapter
import mu.note.model.contest.Contest

class ContestClickListener(
    val adapter: ContestAdapter,
    val contest: Contest,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Codes 0 and 3 send the hashtag without its tag, 1 and 4 send the contest, and 2 or any
        // other code sends its note.
        when (type) {
            // ハッシュタグ
            0 -> {
                adapter.listener.onHashTagTapped(contest.hashTagNameWithoutTag())
            }
            1 -> {
                adapter.listener.onContestTapped(contest)
            }
            // 記事
            2 -> {
                // When the contest has no note, the tap is ignored.
                contest.note?.let {
                    adapter.listener.onNoteTapped(it)
                }
            }

            // ハッシュタグ
            3 -> {
                adapter.listener.onHashTagTapped(contest.hashTagNameWithoutTag())
            }
            4 -> {
                adapter.listener.onContestTapped(contest)
            }
            // 記事
            else -> {
                contest.note?.let {
                    adapter.listener.onNoteTapped(it)
                }
            }
        }
    }
}
