/*
 * Pairs each feedback kind with its string value; only NO_INTEREST exists.
 */
package mu.note.model.feedback

enum class FeedbackKind(val value: String) {
    NO_INTEREST("not_interested"),
}
