package mu.note.repository


/** Thank-you messages. */
interface UserAppealMessagesRepository
