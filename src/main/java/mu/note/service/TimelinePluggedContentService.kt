package mu.note.service

import android.content.Context
import java.util.Date
import mu.note.NoteApp
import mu.note.datasource.RecommendLocalDataSourceImpl
import mu.note.datasource.TrendLocalDataSourceImpl
import mu.note.model.notice.TrendNotice
import mu.note.util.DateFormatter

/**
 * What is plugged into the top of the timelines: the trend announcement (shown from its start to its end
 * until the user closes it, again when a new one comes) and the recommended creators (closable for a day).
 */
object TimelinePluggedContentService {
    interface TimelinePluggedContentServiceListener

    var trendLocalDataSource: TrendLocalDataSourceImpl? = null
    var recommendLocalDataSource: RecommendLocalDataSourceImpl? = null
    private var listener: TimelinePluggedContentServiceListener? = null

    fun initialize(context: Context, listener: TimelinePluggedContentServiceListener) {
        // If either data source is missing, both are set again, along with this call's listener.
        if (trendLocalDataSource == null || recommendLocalDataSource == null) {
            trendLocalDataSource = TrendLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
            recommendLocalDataSource = RecommendLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
            this.listener = listener
        }
    }

    val title: String
        get() = trendLocalDataSource?.currentStore()?.trendAnnounceTitle.orEmpty()

    val url: String
        get() = trendLocalDataSource?.currentStore()?.trendAnnounceLink.orEmpty()

    /** The announcement's key, sent as the content key of its action logs. */
    val subtitle: String
        get() = trendLocalDataSource?.currentStore()?.trendAnnounceKey.orEmpty()

    // The names the timelines and their adapters read the announcement by.
    fun getMessage(): String = title
    fun getTrendMessage(): String = title
    fun trendMessageText(): String = title
    fun trendMessageTitle(): String = title
    fun trendMessageBody(): String = title
    fun announcementTitle(): String = title
    fun getTrendMessageUrl(): String = url
    fun trendMessageLinkUrl(): String = url
    fun trendMessageLink(): String = url
    fun getTrendMessageLinkText(): String = subtitle
    fun trendMessageLinkTitle(): String = subtitle
    /**
     * Shown only while not closed and between start and end; a missing date, or one that parses to
     * null, sets no limit.
     */
    fun isPlugged(): Boolean {
        val store = trendLocalDataSource?.currentStore() ?: return false
        if (!store.canShowTrendAnnounce) return false
        val now = Date()
        // Example: a start yesterday and an end tomorrow show it; an end an hour ago hides it.
        val started = store.startAt?.let { DateFormatter.parseDate(it) }?.before(now) ?: true
        val notEnded = store.endAt?.let { DateFormatter.parseDate(it) }?.after(now) ?: true
        return started && notEnded
    }

    /** Stores a new announcement, to be shown again even if the previous one was closed. */
    suspend fun updateNotice(notice: TrendNotice?) {
        val dataSource = trendLocalDataSource ?: return
        // A notice without a key, or with the stored key, changes nothing, so a closed
        // announcement stays closed.
        if (notice?.key == null || notice.key == dataSource.currentStore()?.trendAnnounceKey) return
        dataSource.setTrendAnnounceKey(notice.key)
        dataSource.setTrendAnnounceTitle(notice.text.orEmpty())
        dataSource.setTrendAnnounceLink(notice.url.orEmpty())
        dataSource.setTrendAnnounceStartAt(notice.startAt.orEmpty())
        dataSource.setTrendAnnounceEndAt(notice.endAt.orEmpty())
        dataSource.setCanShowTrendAnnounce(true)
    }

    /**
     * Only hides it; the announcement stays stored, so the same key stays closed.
     */
    suspend fun close() {
        trendLocalDataSource?.setCanShowTrendAnnounce(false)
    }

    /**
     * Clears both stores, so a later notice shows even if it has the old key.
     */
    suspend fun clear() {
        trendLocalDataSource?.clear()
        recommendLocalDataSource?.clear()
    }
}
