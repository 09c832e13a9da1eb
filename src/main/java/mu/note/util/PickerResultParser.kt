package mu.note.util

import android.content.Intent
import android.net.Uri

/** The media picked in a picker's result: its clip data items, or its single data URI. */
object PickerResultParser {
    /**
     * A null intent gives an empty list.
     */
    fun parse(intent: Intent?): List<Uri> {
        intent ?: return emptyList()
        val clipData = intent.clipData
        // Multiple selections come in clipData and take precedence; items without a URI are
        // dropped.
        if (clipData != null) return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        return listOfNotNull(intent.data)
    }
}
