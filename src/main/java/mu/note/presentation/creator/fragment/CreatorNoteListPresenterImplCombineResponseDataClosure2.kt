/*
 * Coroutine body that turns a mixed result list into pickup content. It gathers every CustomLink
 * found inside nested lists and keeps one PickupMagazine. It builds the models from them, then
 * appends them to the view model's pickup adapter on the main thread.
 */
package mu.note.presentation.creator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mu.note.adapter.creator.PickupContentListAdapter
import mu.note.model.creator.CustomLink
import mu.note.model.creator.PickupContentModel
import mu.note.model.creator.PickupMagazine

class CreatorNoteListPresenterImplCombineResponseDataClosure2(
    private val result: List<Any?>,
    private val presenter: CreatorNoteListPresenterImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val customLinks = ArrayList<CustomLink>()
        var magazine: PickupMagazine? = null

        // Items that are lists add only their CustomLink elements. Other items count only if they
        // are a PickupMagazine, and a later one replaces an earlier one. Null entries match
        // neither branch.
        for (item in result) {
            if (item is List<*>) {
                for (element in item) {
                    if (element is CustomLink) {
                        customLinks.add(element)
                    }
                }
                continue
            }
            if (item is PickupMagazine) {
                magazine = item
            }
        }

        val contents = PickupContentModel.generate(customLinks, magazine)
        // The adapter is touched on Main. If init has not set it, the safe call adds nothing.
        // addAll appends to the existing contents rather than replacing them.
        withContext(Dispatchers.Main) {
            (presenter.viewModel.pickupContentAdapter.value as PickupContentListAdapter?)?.addAll(contents)
        }
    }
}
