/*
 * Known custom domain kinds, each keyed by its JSON type string, with OTHERS as the fallback.
 */
package mu.note.model.customDomain

enum class CustomDomainType(val type: String) {
    CREATOR("creator"),
    MAGAZINE("magazine"),
    OTHERS("")
}
