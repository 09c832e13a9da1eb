/*
 * Posts a "no interest" feedback report for one reportable item and passes the callback a pair:
 * the HTTP success flag with a null error, or false with the thrown error.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.FeedbackReportsRepositoryImpl
import mu.note.model.feedback.FeedbackContext
import mu.note.model.feedback.FeedbackKind
import mu.note.model.feedback.FeedbackReportableType

internal class AllTimelinePresenterImplSendFeedbackReportClosure(
    private val presenter: AllTimelinePresenterImpl,
    private val reportableId: Long,
    private val reportableType: FeedbackReportableType,
    private val context: FeedbackContext,
    private val recommendSource: String?,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Builds the client from the repository's context, so the repository must be a
            // FeedbackReportsRepositoryImpl or the cast throws.
            val response = NoteClient.builder((presenter.feedbackReportsRepository as FeedbackReportsRepositoryImpl).context).postFeedbackReport(
                reportableId,
                reportableType.value,
                FeedbackKind.NO_INTEREST.value,
                null,
                null,
                context.value,
                recommendSource,
            )
            // A non-2xx reply gives false with a null error, which the result callbacks treat as a
            // failure that shows nothing.
            callback(response.isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
