/*
 * Produces the body of a Compose column that shows up to three warning rows, each drawn only while
 * its own State flag is true. The flags are read through .value inside the returned lambda, so the
 * rows follow changes to those states on recomposition. Each row's click goes to its own handler.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import mu.note.R
import mu.note.compose.ui.ComposeText
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

/**
 * Returns a ColumnScope content lambda instead of drawing anything itself; the caller supplies the
 * scope when it hosts the lambda.
 */
internal fun WithdrawComponentsInitClosure1x2x2x1x6(
    viewModel: WithdrawViewModel,
    isMonthSalesVisible: State<Boolean>,
    focusManager: FocusManager,
    isUnpaidSalesVisible: State<Boolean>,
    isRemainingPointVisible: State<Boolean>
): @Composable (ColumnScope) -> Unit = { scope ->
        if (isMonthSalesVisible.value) {
            // Both sales rows open the same SALES_MANAGE page and carry a bottom spacing of
            // spacing_4dp.
            ComposeText.ListLinkify(
                text = stringResource(R.string.WithdrawActivity_danger_sales),
                url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.SALES_MANAGE),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_4dp)),
                linkText = stringResource(R.string.WithdrawActivity_danger_sales_link),
                onClick = WithdrawComponentsInitClosure1x2x2x1x6x1(focusManager, viewModel)
            )
        }
        if (isUnpaidSalesVisible.value) {
            ComposeText.ListLinkify(
                text = stringResource(R.string.WithdrawActivity_danger_transfer_request),
                url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.SALES_MANAGE),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_4dp)),
                linkText = stringResource(R.string.WithdrawActivity_danger_transfer_request_link),
                onClick = WithdrawComponentsInitClosure1x2x2x1x6x2(focusManager, viewModel)
            )
        }
        if (isRemainingPointVisible.value) {
            // This row passes no modifier, and its click handler is an existing value, not one
            // built from focusManager and viewModel.
            ComposeText.ListLinkify(
                text = stringResource(R.string.WithdrawActivity_danger_remaining_point),
                url = "",
                linkText = "",
                onClick = WithdrawComponentsInitClosure1x2x2x1x6x3
            )
        }
}
