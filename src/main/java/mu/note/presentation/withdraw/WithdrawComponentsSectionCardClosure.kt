/*
 * Wraps column content in a composable lambda that lays it out inside a Column padded on every
 * side by the spacing_16dp dimension.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R

internal fun WithdrawComponentsSectionCardClosure(
    content: @Composable ColumnScope.() -> Unit,
): @Composable (ColumnScope) -> Unit = { columnScope ->
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16dp))) {
            // Content runs with the inner Column's ColumnScope as receiver, so its items stack
            // inside that padding.
            content()
        }
}
