package mu.note.model.search

/** An item of a search result list: a note, magazine, creator or hashtag. */
interface SearchContent
