package mu.note.repository


/** Linked Google and X accounts. */
interface OAuthRepository
