/*
 * Gives each note in one section a timeline thumbnail URL, scaled to the timeline thumbnail width
 * and cropped from the centre. A text note with no header image falls back to its social image,
 * fetched through the presenter. Notes are handled one after another, so each social-image request
 * finishes before the next note starts, and a null list changes nothing.
 */
package mu.note.presentation.pager

import kotlinx.coroutines.CoroutineScope
import mu.note.NoteApp
import mu.note.R
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.service.FirebaseService
import mu.note.util.FastlyConfiguration

class PagerNoteListPresenterImplFetchPagerNoteClosure1x1(
    private val sectionNoteList: List<Note>?,
    private val presenter: PagerNoteListPresenterImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timelineImageWidth =
            NoteApp.getApplicationInstance().resources.getDimensionPixelSize(R.dimen.vertical_timeline_thumbnail_width)
        sectionNoteList?.forEach { timelineNote ->
            // Text notes without a header image use their social image instead
            val timelineImageUrl =
                if (timelineNote.headerImageUrl.isEmpty() &&
                    timelineNote.key.isBlank().not() &&
                    NoteType
                        .find(timelineNote) == NoteType.TEXT
                ) {
                    // The error is ignored. A failed lookup gives a null URL, which becomes "" and
                    // leaves the note with no thumbnail.
                    val (url, _) = presenter.fetchNoteSocialImage(timelineNote.key)
                    url
                } else {
                    timelineNote.headerImageUrl
                } ?: ""
            timelineNote.timelineImageUrl =
                if (timelineImageUrl.isNotBlank()) {
                    // A blank source, or a null result from buildImageUrl, stores "".
                    FastlyConfiguration.buildImageUrl(
                        timelineImageUrl,
                        timelineImageWidth,
                        ImageRatio.Thumbnail,
                        FastlyConfiguration.CropRegion.CENTER,
                        FirebaseService.defaultOptions(),
                    ) ?: ""
                } else {
                    ""
                }
        }
    }
}
