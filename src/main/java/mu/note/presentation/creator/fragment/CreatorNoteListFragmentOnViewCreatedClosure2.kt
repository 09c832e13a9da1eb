package mu.note.presentation.creator.fragment

import androidx.recyclerview.widget.DefaultItemAnimator
import com.annimon.stream.function.Consumer

// No change animation, so a row updated in place (like, pin) doesn't flash.
object CreatorNoteListFragmentOnViewCreatedClosure2 : Consumer<DefaultItemAnimator> {
    /**
     * Only change animations are turned off. Add, remove and move still animate.
     */
    override fun accept(animator: DefaultItemAnimator) {
        animator.supportsChangeAnimations = false
    }
}
