/*
 * Builds the top bar for the withdrawal screen: an elevated Surface around the note app bar, whose
 * back callback closes the screen.
 */
package mu.note.presentation.withdraw

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.ui.ComposeTopAppBar

/**
 * 탈퇴 화면 상단 바
 */
internal fun WithdrawComponentsInitClosure1x1(
    viewModel: WithdrawViewModel,
): @Composable () -> Unit = {
        Surface(shadowElevation = dimensionResource(R.dimen.tab_bar_elevation)) {
            ComposeTopAppBar.NoteTopAppBar(R.string.WithdrawActivity_title) {
                // The bar does not navigate itself; whatever observes screenState acts on Close.
                viewModel.screenState.value = WithdrawScreenState.Close
            }
        }
}
