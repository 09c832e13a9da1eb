/*
 * Pairs a main contest with sub contests as one discovery content item.
 */
package mu.note.model.contest

import mu.note.model.timeline.DiscoveryContentItem

data class DiscoveryContentContest(
    val mainContest: Contest?,
    val subContestList: List<Contest?>?
) : DiscoveryContentItem
