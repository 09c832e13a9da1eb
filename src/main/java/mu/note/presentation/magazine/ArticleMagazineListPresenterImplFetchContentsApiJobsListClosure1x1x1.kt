/*
 * Wraps the presenter's selectable-magazine fetch for one note key as a suspend function of a
 * coroutine scope, ignoring the scope itself.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope

import mu.note.model.magazine.MagazineList

internal class ArticleMagazineListPresenterImplFetchContentsApiJobsListClosure1x1x1(
    val presenter: ArticleMagazineListPresenterImpl,
    val noteKey: String
) : suspend (CoroutineScope) -> MagazineList? {

    override suspend fun invoke(scope: CoroutineScope): MagazineList? =
        presenter.fetchSelectableMagazineList(noteKey)
}
