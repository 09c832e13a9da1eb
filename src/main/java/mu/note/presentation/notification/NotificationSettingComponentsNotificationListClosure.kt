/*
 * Fills a lazy list with notification settings. For each category it adds one header item, then
 * one switch row per notice item when the category's item list is not null. Each row shows the
 * item's label and enabled state and forwards toggles to onCheckedChanged together with that item.
 * A description line follows only when it is non-empty.
 */
package mu.note.presentation.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mu.note.R
import mu.note.compose.theme.bodyStyle
import mu.note.compose.ui.ComposeSwitch
import mu.note.model.notice.NoticeCategory
import mu.note.model.notice.NoticeItem

/**
 * Implementing (LazyListScope) -> Unit lets this object be passed wherever a lazy list builder is
 * expected, with the list and callback fixed at construction.
 */
internal class NotificationSettingComponentsNotificationListClosure(
    private val noticeCategoryList: List<NoticeCategory>,
    private val onCheckedChanged: (NoticeItem, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Header and rows are added in list order, so each category's rows sit directly under its
        // header. An empty but non-null list adds the header and no rows.
        noticeCategoryList.forEach { category ->
            scope.item(content = NotificationSettingComponentsNotificationListClosure1x1x1(category))
            // Categories without items only show their header.
            category.noticeItemList?.let { noticeItemList ->
                scope.items(
                    items = noticeItemList,
                    key = NotificationSettingComponentsNotificationListClosure1x1x2,
                    itemContent = { item ->
                        item.apply {
                            Column {
                                ComposeSwitch.SwitchWithText(
                                    label,
                                    enabled,
                                    onCheckedChanged = NotificationSettingComponentsNotificationListClosure1x1x3x1x1(onCheckedChanged, item),
                                )

                                // Both null and "" skip the text. This check is what makes the !!
                                // on description below hold.
                                if (!description.isNullOrEmpty()) {
                                    Text(
                                        text = description!!,
                                        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_4dp)),
                                        style = bodyStyle(),
                                    )
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
