package mu.note.receiver

/** What can be shared: a note, a magazine, a creator or a user popup. */
interface SharableContent
