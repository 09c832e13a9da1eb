/*
 * Builds the form parameters for creating or updating a sound note. Values are read from the Note
 * once, at construction, into fields. addRequestParameter then writes those fields into an OkHttp
 * form body and adds optional ones only when they are non-null. The magazine selection is sent as
 * repeated magazine_ids[] entries.
 */
package mu.note.model.editor

import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import okhttp3.FormBody

class SoundNoteRequest(
	note: Note,
	currentUser: User,
	private val magazineSelectionList: List<Magazine>?,
) : BaseNoteRequest(note, currentUser) {
	
	/**
	 * A missing name, audio key or artist name becomes an empty string, so these are always sent;
	 * cover key, description and publish time stay null and are then omitted.
	 */
	private val name: String = note.name ?: ""
	private val coverKey: String? = note.audio?.coverKey
	private val audioKey: String = note.audio?.key ?: ""
	private val artistName: String = note.audio?.artistName ?: ""
	private val description: String? = note.description
	private val price: Int? = note.price
	
	private fun isEnableDownload(note: Note): Boolean {
		
		// Download is enabled when the price is positive or the audio is marked downloadable, so a
		// price of 0 with downloadable false gives false.
		val priceCondition = note.price != null && note.price!! > 0
		val sellingCondition = note.audio?.downloadable == true
		return priceCondition || sellingCondition
	}
	
	private val isEnablePaidFlag: Boolean = isEnablePaidFlag(note)
	private val isEnableDownload: Boolean = isEnableDownload(note)
	private val publishAt: String? = note.reservedPublishAt
	private val isRefund: Boolean? = note.isRefund
	
	override fun addRequestParameter(builder: FormBody.Builder) {
		builder.add("audio_key", audioKey)
		builder.add("name", name)
		builder.add("artist_name", artistName)
		description?.let { builder.add("description", it) }
		builder.add("price", price.toString())
		builder.add("paid_flag", isEnablePaidFlag.toString())
		builder.add("enable_download", isEnableDownload.toString())
		coverKey?.let { builder.add("cover_key", it) }
		publishAt?.let { builder.add("publish_at", it) }
		isRefund?.let { builder.add("is_refund", it.toString()) }
		
		// A null list takes the same branch as an empty one.
		if (magazineSelectionList.isNullOrEmpty()) {
			// マガジンリストが空の場合、空文字列を送信
			builder.add("magazine_ids[]", "")
		} else {
			magazineSelectionList.forEach { magazine ->
				builder.add("magazine_ids[]", magazine.id?.toInt().toString())
			}
		}
	}
}
