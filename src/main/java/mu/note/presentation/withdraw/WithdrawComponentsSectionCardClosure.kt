package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R

internal class WithdrawComponentsSectionCardClosure(
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    @Suppress("FunctionNaming")
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") columnScope: ColumnScope,
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16dp))) {
            content()
        }
    }

}
