package mu.note.datasource

/** Local storage of the followed contents' updates. */
interface ContentsUpdatesLocalDataSource {

    /**
     * Records [at] as when the followed contents' updates were last fetched.
     */
    suspend fun setFetchedAt(at: String)
}
