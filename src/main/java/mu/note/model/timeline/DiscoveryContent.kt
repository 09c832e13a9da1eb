package mu.note.model.timeline

/** A section of the discovery tab: its type, its items once fetched, and whether it is (re)loading. */
class DiscoveryContent {
    /**
     * lateinit, so reading type before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var type: DiscoveryType

    var items: List<DiscoveryContentItem>? = null

    var loading: Boolean = false

    var refreshing: Boolean = false

    val isLoading: Boolean
        get() = loading

    val isRefreshing: Boolean
        get() = refreshing
}
