package mu.note.presentation.setting

import androidx.compose.runtime.Composable

// changed is the caller's recomposition flag
internal fun UserEmailChangeComponentsUserEmailChangePreviewClosure(changed: Int): @Composable () -> Unit = {
    UserEmailChangeComponents.Init()
}
