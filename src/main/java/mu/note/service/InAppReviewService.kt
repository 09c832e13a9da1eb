package mu.note.service

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import mu.note.datasource.PostCountLocalDataSourceImpl

/** Asks for a Play review once the user has posted [REVIEW_POST_COUNT] notes. */
object InAppReviewService {
    enum class Result { SUCCESS, FAILURE }

    private const val REVIEW_POST_COUNT = 3

    var reviewManager: ReviewManager? = null
    var postCountLocalDataSource: PostCountLocalDataSourceImpl? = null

    /** Counts a post; [callback] gets true when the review flow was shown. */
    suspend fun requestReview(activity: Activity, callback: (Boolean) -> Unit) {
        val dataSource = postCountLocalDataSource ?: return callback(false)
        // The count goes up on every call, even when no review follows.
        val count = (dataSource.readStore()?.postedCount ?: 0) + 1
        dataSource.setPostedCount(count)
        val manager = reviewManager
        // Only the third post asks; the count keeps rising past it, so the request is made once.
        if (count != REVIEW_POST_COUNT || manager == null) return callback(false)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (!request.isSuccessful) return@addOnCompleteListener callback(false)
            // The callback gets true once the flow completes, whether or not a review was left.
            manager.launchReviewFlow(activity, request.result).addOnCompleteListener { callback(true) }
        }
    }
}
