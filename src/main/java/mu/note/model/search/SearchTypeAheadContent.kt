package mu.note.model.search

/** An item of the type-ahead suggestions under the search box: a creator or a hashtag. */
interface SearchTypeAheadContent
