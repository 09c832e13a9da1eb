package mu.note.presentation.creator

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// The creator's name shows in the toolbar once the header has scrolled away.
internal class CreatorAppBarOffsetChangedListener(private val activity: CreatorActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is zero or negative, so the title shows only once the bar has fully
        // collapsed.
        activity.supportActionBar?.setDisplayShowTitleEnabled(abs(verticalOffset) >= appBarLayout.totalScrollRange)
    }
}
