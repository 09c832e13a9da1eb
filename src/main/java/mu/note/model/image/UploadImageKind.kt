/*
 * Maps each upload target to the string value sent as its kind.
 */
package mu.note.model.image

enum class UploadImageKind(val uploadKind: String ) {
    PROFILE("tmp_profile"),
    HEADER("tmp_header")
}
