package mu.note.service

import android.content.Context
import mu.note.model.contest.Contest
import mu.note.repository.HashtagsRepositoryImpl

/** The open contests and themes, for Discovery and the theme widget. */
object ContestService {
    private var repository: HashtagsRepositoryImpl? = null

    fun initialize(context: Context) {
        // Keeps the application context, so a passed activity is not held.
        if (repository == null) repository = HashtagsRepositoryImpl(context.applicationContext)
    }

    /** The open contests in priority order; null when they can't be fetched. */
    suspend fun fetchContests(): List<Contest>? = try {
        // Also null before [initialize] has been called.
        repository?.fetchOpenContestsList()?.data?.contests
    } catch (e: Exception) {
        null
    }

}
