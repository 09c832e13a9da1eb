package mu.note.model.magazine

/** Which magazines a magazine list shows. */
enum class MagazineMenuType {
    OWN_MAGAZINE,
    FOLLOWING,
    EDITABLE,
    READABLE,
}
