/*
 * Adds a movie note's own form fields to a BaseNoteRequest. The values are captured from the note
 * at construction, so later changes to the note are not sent.
 */
package mu.note.model.editor

import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import okhttp3.FormBody

class MovieNoteRequest(
    note: Note,
    currentUser: User,
    private val magazineSelectionList: List<Magazine>?
) : BaseNoteRequest(note, currentUser) {

  private val name = note.name.orEmpty()
  private val externalUrl = note.externalUrl.orEmpty()
  private val description = note.description
  private val publishAt = note.reservedPublishAt

  override fun addRequestParameter(builder: FormBody.Builder) {
    builder.add("name", name)
    builder.add("external_url", externalUrl)
    description?.let { builder.add("description", it) }
    publishAt?.let { builder.add("publish_at", it) }

    // A null or empty selection still sends one empty magazine_ids[] entry; otherwise one repeated
    // entry is sent per magazine.
    if (magazineSelectionList.isNullOrEmpty()) {
      builder.add("magazine_ids[]", "")
    } else {
      for (magazine in magazineSelectionList) {
        builder.add("magazine_ids[]", magazine.id?.toInt().toString())
      }
    }
  }
}
