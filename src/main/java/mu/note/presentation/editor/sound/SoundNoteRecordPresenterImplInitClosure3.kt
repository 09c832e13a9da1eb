/*
 * When the graph's head moves, this listener copies the two handle positions into the activity as
 * ratios. It then shows the head's time measured from the left handle, capped at the right handle
 * and at zero.
 */
package mu.note.presentation.editor.sound

import kotlin.math.max
import kotlin.math.min
import mu.note.view.editor.sound.SoundRecordVisualView

class SoundNoteRecordPresenterImplInitClosure3(private val presenter: SoundNoteRecordPresenterImpl): SoundRecordVisualView.OnChangeListener {
    override fun onHeadTimeChanged() {
        val headTime = (presenter.view as SoundNoteRecordActivity).binding.visualView.headTime
        val playbackTime = presenter.playbackTime.toFloat()
        val activity = presenter.view as SoundNoteRecordActivity
        // the trim handles mark the part kept
        activity.startRatio = activity.binding.visualView.normalizedX(0)
        activity.endRatio = activity.binding.visualView.normalizedX(1)
        val playbackHeadTime = min(headTime, (activity.endRatio * playbackTime).toLong()).toFloat()

        // 헤드 위치를 재생 구간 안으로 제한하여 커서 시간 계산
        val startTime = presenter.playbackTime.toFloat()
        // With 20000 ms, handles 0.25 and 0.75: a head at 18000 is capped to 15000, giving a
        // cursor of 10000; a head at 3000 gives −2000, shown as 0.
        activity.setCursorTime(max(0L, (playbackHeadTime - activity.startRatio * startTime).toLong()))
    }
}
