package mu.note.model.creator;

import java.util.ArrayList;
import java.util.List;

import mu.note.model.magazine.Magazine;

/** An item of a creator's pickup row: the pickup magazine or one of the custom links. */
public class PickupContentModel {

    private final PickupContentType type;
    private final Magazine magazine;
    private final CustomLink customLink;

    /**
     * Private: generate is the only way in, so exactly one of magazine or customLink is set,
     * matching type.
     */
    private PickupContentModel(PickupContentType type, Magazine magazine, CustomLink customLink) {
        this.type = type;
        this.magazine = magazine;
        this.customLink = customLink;
    }

    public PickupContentType getType() {
        return type;
    }

    public Magazine getMagazine() {
        return magazine;
    }

    public CustomLink getCustomLink() {
        return customLink;
    }

    /** The pickup magazine first, when there is one, then the custom links in their order. */
    public static List<PickupContentModel> generate(List<CustomLink> customLinks, PickupMagazine pickupMagazine) {
        List<PickupContentModel> contents = new ArrayList<>();
        // No magazine item when either the wrapper or its magazine is null.
        if (pickupMagazine != null && pickupMagazine.getMagazine() != null) {
            contents.add(new PickupContentModel(PickupContentType.MAGAZINE, pickupMagazine.getMagazine(), null));
        }
        // customLinks must be non-null; an empty list still yields the magazine item alone.
        for (CustomLink customLink : customLinks) {
            contents.add(new PickupContentModel(PickupContentType.CUSTOM_LINK, null, customLink));
        }
        return contents;
    }
}
