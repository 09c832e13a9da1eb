package mu.note.service

import mu.note.repository.WordWarningsRepositoryImpl

/** Where the word warnings (shown on hashtag pages and in the editor) are fetched from. */
object WordWarningService {
    /**
     * Null until the app assigns it; callers must handle null.
     */
    var wordWarningsRepository: WordWarningsRepositoryImpl? = null
}
