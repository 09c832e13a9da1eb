/*
 * Covers the whole screen with a Surface at half opacity, with an indeterminate circular spinner
 * centred in it.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object ComposeIndicator {

    @Composable
    fun OverlayProgressIndicator() {
        Surface(
            modifier = Modifier.fillMaxSize().alpha(0.5f),
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        )
    }
}
