/*
 * Wraps fetchTrendHashTagList as a suspend function of a CoroutineScope so it fits async's block
 * parameter, and the scope argument goes unused.
 */
package mu.note.presentation.discovery.fragment

import kotlinx.coroutines.CoroutineScope

import mu.note.model.timeline.DiscoveryContent

internal class DiscoveryPresenterImplFetchAllContentApiJobsListClosure1x1(
    val presenter: DiscoveryPresenterImpl
) : suspend (CoroutineScope) -> DiscoveryContent {
    override suspend fun invoke(scope: CoroutineScope): DiscoveryContent {
        return presenter.fetchTrendHashTagList()
    }
}
