package mu.note.firebase

/** Names used with Firebase Analytics. */
object FirebaseConstants {
    /** User properties set on Analytics for the signed-in user, cleared on logout. */
    enum class UserProperty(val key: String) {
        /**
         * The keys are the property names Analytics stores. Changing one starts a separate
         * property.
         */
        IS_ADMIN("is_admin"),
        IS_PREMIUM("is_premium"),
        IS_PRO("is_pro"),
        NEWSLETTER("newsletter"),
    }
}
