/*
 * Names two backup entries; key is each name lowercased under Locale.ROOT, e.g. guest_token.
 */
package mu.note.backup

import java.util.Locale

enum class BackupKey {
    GUEST_TOKEN,
    GUEST_TOKEN_SECRET;

    val key: String = name.lowercase(Locale.ROOT)
}
