/*
 * Adapter that forwards each text change unchanged to the given onChanged callback.
 */
package mu.note.presentation.setting

internal class UserPasswordChangeComponentsPasswordInputSectionClosure2x1(private val onChanged: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onChanged(value)
    }
}
