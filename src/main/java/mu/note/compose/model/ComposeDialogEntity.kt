/*
 * Pairs an optional message with an optional callback that takes a ComposeDialogType. hashCode and
 * toString list the message before the callback, and a null field hashes as 0.
 */
package mu.note.compose.model

data class ComposeDialogEntity(
    val callback: ((ComposeDialogType) -> Unit)?,
    val message: String?
) {
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ComposeDialogEntity(message=$message, callback=$callback)"
}
