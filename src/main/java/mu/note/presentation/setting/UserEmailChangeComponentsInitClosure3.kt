package mu.note.presentation.setting

import androidx.compose.runtime.Composable

// changed and default are the caller's recomposition flags
internal fun UserEmailChangeComponentsInitClosure3(components: UserEmailChangeComponents, viewModel: UserEmailChangeViewModel, changed: Int, default: Int): @Composable () -> Unit = {
    components.Init(viewModel)
}
