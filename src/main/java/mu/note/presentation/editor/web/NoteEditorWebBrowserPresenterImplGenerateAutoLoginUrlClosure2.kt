/*
 * Suspending closure that asks AutoLoginService to build a URL from the editor URL held in the
 * shared atomic reference, and forwards that result to the callback with true.
 */
package mu.note.presentation.editor.web

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import mu.note.service.AutoLoginService

internal class NoteEditorWebBrowserPresenterImplGenerateAutoLoginUrlClosure2(
    private val editorUrl: AtomicReference<String?>,
    private val callback: (String?, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AutoLoginService.generateUrl(editorUrl.get(), true) { url: String? ->
            callback(url, true)
        }
    }
}
