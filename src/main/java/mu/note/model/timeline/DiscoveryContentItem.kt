package mu.note.model.timeline

/** An item of a discovery section's horizontal list: a note, creator, trend hashtag or contest. */
interface DiscoveryContentItem
