package mu.note.compose.ui

/**
 * Fits the (String) -> Unit shape of onValueChange and keeps no state.
 */
internal class ComposableSingletonsComposeTextFieldKtClosure3x1 : (String) -> Unit {
    // Ignores the entered text.
    override fun invoke(it: String) {}
}
