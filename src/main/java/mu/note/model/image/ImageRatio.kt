package mu.note.model.image

/** The size (in pixels) an image is requested and drawn at, for each place images are shown. */
enum class ImageRatio(val width: Int, val height: Int) {
    /**
     * The first four share 1280×670, about 1.91:1. Icons, notifications and photos are square.
     */
    NoteEyecatch(1280, 670),
    Thumbnail(1280, 670),
    MagazineThumbnail(1280, 670),
    Widget(1280, 670),
    CreatorIcon(400, 400),
    Notification(256, 256),
    Photo(1280, 1280),
}
