/*
 * Private composables for the withdraw screen: a help icon, a card of three linkified danger
 * notices, and a help link. ThemedCard builds the card from NoteTheme colors and passes its
 * content lambda's receiver to DangerSection, which ignores it. The notices are emitted in that
 * card content one after another.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.ui.ComposeText

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
@Composable
private fun HelpIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
        contentDescription = null,
        tint = NoteTheme.colors.text.secondary,
    )
}

@Composable
private fun DangerSection(
        @Suppress("UNUSED_PARAMETER") columnScope: ColumnScope
) {
    // All three notices get an empty onClickableClick lambda. The first two share the same
    // spacing_4dp bottom padding.
    ComposeText.listLinkify(
            text = stringResource(id = R.string.WithdrawActivity_danger_sales),
            url = "https://dummy",
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_4dp)),
            linkAt = stringResource(id = R.string.WithdrawActivity_danger_sales_link),
            onClickableClick = {},
    )
    ComposeText.listLinkify(
            text = stringResource(id = R.string.WithdrawActivity_danger_transfer_request),
            url = "https://dummy",
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_4dp)),
            linkAt = stringResource(id = R.string.WithdrawActivity_danger_transfer_request_link),
            onClickableClick = {},
    )
    // This last notice has no bottom padding, and its url and linkAt are empty strings, unlike the
    // two above.
    ComposeText.listLinkify(
            text = stringResource(id = R.string.WithdrawActivity_danger_remaining_point),
            url = "",
            linkAt = "",
            onClickableClick = {},
    )
}

/**
 * The card background uses the theme's card surface color and the content uses its primary
 * on-surface color.
 */
@Composable
private fun ThemedCard() {
    WithdrawComponents.SectionCard(
            containerColor = NoteTheme.colors.surface.card,
            contentColor = NoteTheme.colors.onSurface.primary,
            content = { DangerSection(this) }
    )
}

/**
 * Passes an empty trailing lambda to withdrawHelpLink.
 */
@Composable
private fun Clickable() {
    WithdrawComponents.withdrawHelpLink {}
}
