package mu.note.presentation.editor.sound

import android.media.MediaPlayer

// Playback reached the end of the recording: it stops where the trimmed range ends.
class PlaybackCompletionListener(
    private val presenter: SoundNoteRecordPresenterImpl,
    private val player: MediaPlayer,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // Does nothing when the presenter no longer counts as playing, so a completion after a
        // pause has no effect.
        if (presenter.isPlaying) presenter.pausePlayback()
    }
}
