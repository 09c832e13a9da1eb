/*
 * Groups the string values that the note editor exchanges: URL scheme paths for editor events,
 * post button types, and screen modes. The two string-backed enums each map a received string back
 * to a constant through a companion lookup.
 */
package mu.note.model.editor

object NoteEditorWebConstant {
	
	enum class URLSchemePath(val path: String) {
		EDITOR_STARTED("/note_editor/note_edit_started"),
		EDITOR_NOT_STARTED("/note_editor/note_edit_not_started"),
		UPDATE_POST_BUTTON("/note_editor/update_post_button"),
		AUTO_DRAFT_SAVE_STARTED("/note_editor/auto_draft_save_started"),
		AUTO_DRAFT_SAVE_FINISHED("/note_editor/auto_draft_save_finished"),
		DRAFT_SAVE_FINISHED("/note_editor/draft_save_finished"),
		DRAFT_SAVE_FAILED("/note_editor/draft_save_failed"),
		POST_FINISHED("/note_editor/post_finished"),
		POST_FAILED("/note_editor/post_failed"),
		SHOW_ALERT("/note_editor/show_alert"),
		MODAL_VIEW_OPENED("/note_editor/modal_view_opened"),
		MODAL_VIEW_CLOSED("/note_editor/modal_view_closed"),
		CANVA_EYECATCH_CREATION_TAPPED("/note_editor/canva_eyecatch_creation_tapped"),
		CANVA_EYECATCH_CHANGE_TAPPED("/note_editor/canva_eyecatch_change_tapped"),
		EDITOR_OPENED("/note_editor/note_edit_opened"),
		PUBLISH_OPENED("/note_editor/note_publish_opened"),
		;
		
		companion object {
			/**
			 * Uses an exact string match, so "/note_editor/show_alert" gives SHOW_ALERT, and any
			 * path that no constant matches returns null, which callers must handle.
			 */
			fun validation(path: String) = values().firstOrNull { it.path == path }
		}
	}
	
	enum class PostButtonType(val type: String) {
		POST("post"),
		RESERVE("reserve"),
		PURCHASE_AREA_SETTING("purchase_area_setting"),
		TRIAL_AREA_SETTING("trial_area_setting"),
		LEAD_FORM_SETTING("lead_form_setting"),
		;
		
		companion object {
			fun create(type: String): PostButtonType {
				// Unknown types fall back to POST instead of null, so "draft" yields POST.
				return PostButtonType.values().firstOrNull { it.type == type } ?: POST
			}
		}
	}
	
	enum class EditorScreenMode { EDIT, PUBLISH, UNKNOWN }
}
