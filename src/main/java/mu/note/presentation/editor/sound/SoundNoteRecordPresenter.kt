package mu.note.presentation.editor.sound

/**
 * Marker type for the sound record presenter; it declares no members.
 */
interface SoundNoteRecordPresenter
