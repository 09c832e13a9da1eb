package mu.note.datastore

import kotlinx.serialization.Serializable

/** The period filters chosen on the dashboard widgets. */
@Serializable
data class AppWidgetStore(
    var dashboardFilter: String? = null,
    var dashboardShortFilter: String? = null,
)
