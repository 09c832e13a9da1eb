/*
 * Gives the two values a ComposeDialogEntity callback can be called with.
 */
package mu.note.compose.model

enum class ComposeDialogType {
    CONFIRM,
    DISMISS,
}
