package mu.note.repository


/** Page views and share history. */
interface StatsRepository
