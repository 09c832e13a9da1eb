/*
 * Captures the arguments of one ComposeText.TextWithIcon call so the call can be repeated later.
 * invoke forwards the stored text, icon, modifier and style with the given composer, and passes
 * the default mask unchanged.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

internal class ComposeTextTextWithIconClosure2(
    private val receiver: ComposeText,
    private val text: String,
    private val icon: @Composable () -> Unit,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val changed: Int,
    private val default: Int
) : (Composer?, Int) -> Unit, Lambda<Unit>(2) {
    override fun invoke(composer: Composer?, groupId: Int) {
        // Before the call, the stored changed flags get their lowest bit set and are normalized by
        // updateChangedFlags; the groupId argument is not used.
        return receiver.TextWithIcon(
            text = text,
            icon = icon,
            modifier = modifier,
            textStyle = textStyle,
            `$composer` = composer,
            `$changed` = updateChangedFlags(changed or 0x1),
            `$default` = default,
        )
    }

}
