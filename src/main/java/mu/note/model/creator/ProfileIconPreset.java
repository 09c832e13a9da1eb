/*
 * Holds a preset's key, title and image_url from JSON, plus a selected flag used apart from the
 * JSON mapping.
 */
package mu.note.model.creator;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;

/** A preset image a creator can pick as profile icon. */
@JsonClass(generateAdapter = true)
public class ProfileIconPreset implements Serializable {

    @Json(name = "key")
    private final String key;

    @Json(name = "title")
    private final String title;

    @Json(name = "image_url")
    private final String imageUrl;

    /**
     * ProfileIconPresetJsonAdapter neither reads nor writes this flag, so each parsed preset
     * starts false; it is not transient, so Java serialization keeps it.
     */
    private boolean selected;

    public ProfileIconPreset(String key, String title, String imageUrl) {
        this.key = key;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
