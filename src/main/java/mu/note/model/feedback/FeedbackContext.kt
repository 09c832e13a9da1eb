/*
 * Pairs each feedback context with its string value; only TIMELINE exists.
 */
package mu.note.model.feedback

enum class FeedbackContext(val value: String) {
    TIMELINE("timeline"),
}
