/*
 * Mutable volume sample that pairs a time with a level; create sets both.
 */
package mu.note.model.editor

class SoundVolumeEntity() {
	var time: Long = 0L
	var value: Int = 0
	
	companion object {
		fun create(time: Long, value: Int) =
			SoundVolumeEntity().apply {
				this.time = time
				this.value = value
			}
	}
}
