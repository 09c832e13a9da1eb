/*
 * Lists the sound recorder's states: idle, recording, recorded and playing.
 */
package mu.note.model.editor

enum class SoundRecordState {
	NORMAL, RECORDING, RECORDED, PLAYING
}
