/*
 * Replays the PasswordInputSection call on the captured components instance, using the same
 * arguments it was built with, so a recomposition can repeat it. Only the composer comes from the
 * invocation.
 */
package mu.note.presentation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/**
 * PasswordInputSectionを再コンポーズするためのラムダ
 */
internal class UserPasswordChangeComponentsPasswordInputSectionClosure3(
    private val components: UserPasswordChangeComponents,
    private val modifier: Modifier,
    private val textFieldModifier: Modifier,
    private val passwordFocusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val passwordType: UserPasswordChangeComponents.InputPasswordType,
    private val default: String,
    private val hintString: String,
    private val errorMessage: String?,
    private val onChanged: (String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, force: Int) {
        // The caller's changed flags get their lowest bit set and then pass through
        // updateChangedFlags. defaultFlags is forwarded unchanged, so the replayed call sees the
        // same defaults mask as the first one.
        components.PasswordInputSection(
            modifier,
            textFieldModifier,
            passwordFocusRequester,
            focusManager,
            passwordType,
            default,
            hintString,
            errorMessage,
            onChanged,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
