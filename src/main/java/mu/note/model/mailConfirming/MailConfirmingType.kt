/*
 * Lists the two mail-confirming kinds: Suggestion and Request.
 */
package mu.note.model.mailConfirming

enum class MailConfirmingType {
    Suggestion,
    Request,
}
