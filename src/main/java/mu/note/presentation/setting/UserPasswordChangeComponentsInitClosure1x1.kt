/*
 * Returns the top bar content: the app bar sits on a Surface raised by the tab bar elevation, and
 * pressing back sets the view model's screenState to Close instead of navigating here.
 */
package mu.note.presentation.setting

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import mu.note.R
import mu.note.compose.ui.ComposeTopAppBar

internal fun UserPasswordChangeComponentsInitClosure1x1(viewModel: UserPasswordChangeViewModel): @Composable () -> Unit = {
        Surface(
            shadowElevation = dimensionResource(id = R.dimen.tab_bar_elevation)
        ) {
            ComposeTopAppBar.NoteTopAppBar(
                id = R.string.PasswordChangeActivity_title,
                onBackPressed = { viewModel.screenState.value = UserPasswordChangeScreenState.Close }
            )
        }
}
