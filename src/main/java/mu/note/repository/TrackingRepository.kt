package mu.note.repository


/** Tracking of screen views. */
interface TrackingRepository
