package mu.note.tracking

/** The fields every action-log record carries, as sent in the "records" of the action_log request. */
abstract class ActionLogRecord(
    val userId: Long?,
    val kind: String,
    val tid: String,
    val uuid: String,
    val prevUuid: String?,
    val referrer: String,
    val url: String,
    val actedAt: String,
)
