package mu.note.compose.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import mu.note.R

/**
 * Composable Lambda Singletons for Compose TopAppBar.
 *
 * サンプルコンテンツをLambda形式で提供します。
 */
object ComposableSingletonsComposeTopAppBar {

    /** 戻るアイコンコンテンツ */
    val arrowBackIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }

    /** ログインタイトルコンテンツ */
    val loginTitleContent: @Composable () -> Unit = {
        ComposeTopAppBar.NoteTopAppBar(title = R.string.login)
    }
}
