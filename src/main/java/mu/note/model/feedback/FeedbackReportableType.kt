/*
 * Pairs each reportable feedback target type with its capitalized string value.
 */
package mu.note.model.feedback

enum class FeedbackReportableType(val value: String) {
    NOTE("Note"),
    USER("User"),
    HASH_TAG("Hashtag"),
}
