/*
 * Builds the withdraw screen's caution section as a composable lambda that receives a ColumnScope.
 * It renders four linked list items, each with 4dp bottom padding and its own tap handler:
 * subscribed magazines, premium, joined memberships and managed memberships. These are followed by
 * a caption with 16dp top padding. A Pro-cancel item is inserted before the caption only when the
 * user read from userDelegate is non-null and a Pro user. Every handler shares the same
 * focusManager and viewModel, so each tap drops focus and then changes the view model's
 * screenState.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.captionStyle
import mu.note.compose.theme.emphasisSpanStyle
import mu.note.compose.ui.ComposeText
import mu.note.model.creator.User
import mu.note.model.help.HelpPage
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService
import mu.note.util.HelpURLGenerator

/**
 * 注意セクション
 */
internal fun WithdrawComponentsInitClosure1x2x2x1x5(
    viewModel: WithdrawViewModel,
    focusManager: FocusManager,
    userDelegate: State<User?>
): @Composable (ColumnScope) -> Unit = { scope ->
        val subscribedMagazine = androidx.compose.ui.res.stringResource(R.string.WithdrawActivity_caution_subscribed_magazine)
        ComposeText.ListLinkify(
            text = subscribedMagazine,
            url = "https://site.example/magazines/follow",
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_4dp)),
            onClick = SubscribedMagazineCautionHandler(focusManager, viewModel)
        )

        val premium = androidx.compose.ui.res.stringResource(R.string.WithdrawActivity_caution_premium)
        ComposeText.ListLinkify(
            text = premium,
            url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.PREMIUM_INFO),
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_4dp)),
            onClick = PremiumCautionHandler(focusManager, viewModel)
        )

        val joinedMembership = androidx.compose.ui.res.stringResource(R.string.WithdrawActivity_caution_joined_membership)
        ComposeText.ListLinkify(
            text = joinedMembership,
            url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERSHIP_JOINED),
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_4dp)),
            onClick = JoinedMembershipCautionHandler(focusManager, viewModel)
        )

        val managedMembership = androidx.compose.ui.res.stringResource(R.string.WithdrawActivity_caution_managed_membership)
        ComposeText.ListLinkify(
            text = managedMembership,
            url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERSHIP_MANAGE),
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_4dp)),
            onClick = ManagedMembershipCautionHandler(focusManager, viewModel)
        )

        val currentUser = userDelegate.value
        if (currentUser != null && currentUser.isProUser) {
            // userDelegate.value is read during composition, so a change in the user state
            // recomposes this section and adds or removes this item. A null user is treated as not
            // Pro.
            val noteProCancel = androidx.compose.ui.res.stringResource(R.string.WithdrawActivity_caution_note_pro)
            // Unlike the items above, this one has no bottom padding and draws its link in bold
            // with the theme's clickable text colour. Its URL is the PRO_CANCEL help page, and
            // ProCautionHandler opens it as a custom tab.
            ComposeText.ListLinkify(
                text = noteProCancel,
                url = HelpURLGenerator.getHelpUrl(HelpPage.PRO_CANCEL),
                linkStyle = emphasisSpanStyle().copy(
                    color = NoteTheme.colors.text.clickable,
                    fontWeight = FontWeight.Bold
                ),
                onClick = ProCautionHandler(focusManager, viewModel)
            )
        }

        val caution = androidx.compose.ui.res.stringResource(R.string.WithdrawActivity_caution_description)
        Text(
            text = caution,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_16dp)),
            style = captionStyle()
        )
}
