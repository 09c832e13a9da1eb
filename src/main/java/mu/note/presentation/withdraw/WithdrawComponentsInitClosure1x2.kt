/*
 * Builds the withdrawal screen's content lambda: it receives the Scaffold's inner padding,
 * subscribes to the view model's LiveData values with observeAsState, and lays them out in a
 * scrollable column. Every click, check and text change is handed to a separate closure built from
 * the view model, the focus manager or both, so this code keeps no state of its own beyond the
 * observed values and the scroll position. The restriction flag adds the warning card and the
 * confirmation checkbox, while the withdrawable value drives both that checkbox and the withdraw
 * button. A progress overlay and the confirmation dialog share the outer Box with the column and
 * are placed after it.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mu.note.R
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.captionStyle
import mu.note.compose.theme.headlineStyle
import mu.note.compose.ui.ComposeButton
import mu.note.compose.ui.ComposeCheckbox
import mu.note.compose.ui.ComposeDivider
import mu.note.compose.ui.ComposeImage
import mu.note.compose.ui.ComposeIndicator
import mu.note.compose.ui.ComposeTextField

/**
 * 退会画面の初期状態のコンテンツUIを表示します。
 */
internal fun WithdrawComponentsInitClosure1x2(
    viewModel: WithdrawViewModel,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        val focus = LocalFocusManager.current
        val isLoadingState = viewModel.loading.observeAsState()
        val showDialogState = viewModel.withdrawSucceeded.observeAsState(false)
        val userState = viewModel.accountInfo.observeAsState()
        val reasonState = viewModel.reason.observeAsState("")
        val errorMessageState = viewModel.errorMessage.observeAsState()
        val existRestrictionReasonState = viewModel.hasRestriction.observeAsState(false)
        val showsFirstDangerState = viewModel.currentMonthSalesExisted.observeAsState(false)
        val showsSecondDangerState = viewModel.unpaidSalesExisted.observeAsState(false)
        val showsThirdDangerState = viewModel.remainingPointExisted.observeAsState(false)
        val confirmedState = viewModel.withdrawable.observeAsState(false)
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .semantics(properties = WithdrawComponentsInitClosure1x2x1),
        ) {
            // Only the Column scrolls, using a remembered scroll state so the position survives
            // recomposition; the overlay and dialog outside it are not part of the scrolled
            // content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
            ) {
                // Until accountInfo emits, userState.value is null, so an empty URL is passed in
                // place of the profile icon URL.
                ComposeImage.CreatorIcon(
                    url = userState.value?.profileIconUrl ?: "",
                    size = 70f,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.spacing_24dp))
                        .align(Alignment.CenterHorizontally),
                )
                // Same null fallback for the display name; the headline style is copied to make it
                // bold and centred, and the "user_name" test tag lets UI tests find this Text.
                Text(
                    text = userState.value?.displayName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_16dp),
                            vertical = dimensionResource(R.dimen.spacing_8dp),
                        ).testTag("user_name"),
                    style = headlineStyle().copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
                )
                // Account help section: four help items, each routing its click to its own closure
                // built from focus and viewModel, with 8dp spacers between them.
                WithdrawComponents.SectionLabel(textRes = R.string.WithdrawActivity_account_help_title)
                WithdrawComponents.HelpSectionItem(
                    title = stringResource(R.string.WithdrawActivity_note_id_change_title),
                    description = stringResource(R.string.WithdrawActivity_note_id_change_description),
                    onClick = WithdrawComponentsInitClosure1x2x2x1x1(focus, viewModel),
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spacing_8dp)))
                WithdrawComponents.HelpSectionItem(
                    title = stringResource(R.string.WithdrawActivity_mail_address_change_title),
                    description = stringResource(R.string.WithdrawActivity_mail_address_change_description),
                    onClick = WithdrawComponentsInitClosure1x2x2x1x2(focus, viewModel),
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spacing_8dp)))
                WithdrawComponents.HelpSectionItem(
                    title = stringResource(R.string.WithdrawActivity_password_change_title),
                    description = stringResource(R.string.WithdrawActivity_password_change_description),
                    onClick = WithdrawComponentsInitClosure1x2x2x1x3(focus, viewModel),
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spacing_8dp)))
                // Only this help item passes a null description.
                WithdrawComponents.HelpSectionItem(
                    title = stringResource(R.string.WithdrawActivity_password_contact_title),
                    description = null,
                    onClick = WithdrawComponentsInitClosure1x2x2x1x4(focus, viewModel),
                )
                // Divider
                ComposeDivider.NoteDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_8dp)))
                // Caution section, always shown as a card with the danger surface and border
                // colours; its body comes from a closure given viewModel, focus and the userState
                // holder.
                WithdrawComponents.SectionLabel(textRes = R.string.WithdrawActivity_caution_title)
                WithdrawComponents.SectionCard(
                    containerColor = NoteTheme.colors.surface.dangerSubdued,
                    borderColor = NoteTheme.colors.border.danger,
                    content = WithdrawComponentsInitClosure1x2x2x1x5(viewModel, focus, userState),
                )
                // Shown only while hasRestriction is true, which is false before the first
                // emission; the card's closure receives the three State holders themselves rather
                // than their current values.
                if (existRestrictionReasonState.value) {
                    WithdrawComponents.SectionLabel(textRes = R.string.WithdrawActivity_danger_title)
                    WithdrawComponents.SectionCard(
                        containerColor = NoteTheme.colors.surface.cautionSubdued,
                        borderColor = NoteTheme.colors.border.caution,
                        content = WithdrawComponentsInitClosure1x2x2x1x6(
                            viewModel,
                            showsFirstDangerState,
                            focus,
                            showsSecondDangerState,
                            showsThirdDangerState,
                        ),
                    )
                }
                // The help link is always shown, between the optional restriction card and the
                // optional checkbox.
                WithdrawComponents.WithdrawHelpLink(
                    onClick = WithdrawComponentsInitClosure1x2x2x1x7(focus, viewModel),
                )
                // Same condition as the card above: the checkbox shows the withdrawable value and
                // sends changes to a closure given only viewModel. With no restriction the
                // checkbox is absent, so the button's enabled state follows only what withdrawable
                // emits, false until then.
                if (existRestrictionReasonState.value) {
                    ComposeCheckbox.CheckboxWithText(
                        text = stringResource(R.string.WithdrawActivity_danger_confirm_message),
                        checked = confirmedState.value,
                        onCheckedChange = WithdrawComponentsInitClosure1x2x2x1x8(viewModel),
                        modifier = Modifier.padding(all = dimensionResource(R.dimen.spacing_16dp)),
                    )
                }
                ComposeDivider.NoteDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_8dp)))
                // Reason section: the field shows reason, an empty string until it emits, and the
                // same value is passed to the confirmation dialog below.
                WithdrawComponents.SectionLabel(textRes = R.string.WithdrawActivity_caution_reason)
                // The first Modifier carries the start, top and end padding, the second the
                // minimum height and the "message" test tag; Done uses only the focus manager,
                // while each edit goes to a closure given viewModel.
                ComposeTextField.MultilineTextField(
                    Modifier
                        .padding(
                            start = dimensionResource(R.dimen.spacing_16dp),
                            top = dimensionResource(R.dimen.spacing_8dp),
                            end = dimensionResource(R.dimen.spacing_16dp),
                        ),
                    Modifier
                        .defaultMinSize(minHeight = dimensionResource(R.dimen.multiline_text_field_minimum_height))
                        .testTag("message"),
                    stringResource(id = R.string.WithdrawActivity_caution_reason_hint),
                    reasonState.value,
                    keyboardActions = KeyboardActions(
                        onDone = WithdrawComponentsInitClosure1x2x2x1x9(focus),
                    ),
                    onValueChanged = WithdrawComponentsInitClosure1x2x2x1x10(viewModel),
                )
                // The error Text is composed even when errorMessage is null, showing an empty
                // string in that case.
                val errorMessage = errorMessageState.value
                Text(
                    text = errorMessage ?: "",
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.spacing_16dp),
                            top = dimensionResource(R.dimen.spacing_8dp),
                            end = dimensionResource(R.dimen.spacing_16dp),
                        ).testTag("error_message"),
                    style = captionStyle().copy(color = NoteTheme.colors.text.danger),
                )
                // Enabled only while withdrawable is true; observeAsState's default of false means
                // the button starts disabled. The click goes to a closure given focus and
                // viewModel.
                ComposeButton.DangerButton(
                    modifier = Modifier
                        .padding(all = dimensionResource(R.dimen.spacing_16dp))
                        .fillMaxWidth()
                        .testTag("withdraw"),
                    label = stringResource(R.string.withdraw),
                    enabled = confirmedState.value,
                    onClick = WithdrawComponentsInitClosure1x2x2x1x11(focus, viewModel),
                )
            }
            // loading has no initial value, so its State can hold null; comparing with true treats
            // null as not loading. The overlay and the dialog after it come after the Column in
            // the Box, so they draw over it. The dialog is shown while withdrawSucceeded is true,
            // and isPasswordRegistered is true unless isTmpPassword is true: a null account or a
            // null flag both give true.
            if (isLoadingState.value == true) {
                ComposeIndicator.OverlayProgressIndicator()
            }
            // 確認ダイアログ
            WithdrawDialog.Confirm(
                isShowing = showDialogState.value,
                reason = reasonState.value,
                isPasswordRegistered = !(userState.value?.isTmpPassword == true),
                onClick = WithdrawComponentsInitClosure1x2x3(viewModel),
            )
        }
}
