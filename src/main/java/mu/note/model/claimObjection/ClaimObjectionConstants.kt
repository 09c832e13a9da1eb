/*
 * Maps claim reasons and content kinds to the wire strings that ClaimObjection sends.
 */
package mu.note.model.claimObjection

object ClaimObjectionConstants {

    enum class Type(val type: String) {

        PORN(type = "porn");

        companion object {

            /**
             * Matches the wire string exactly and case-sensitively, so "Porn" or an unknown value
             * returns null.
             */
            fun find(type: String): Type? {
                var result: Type? = null

                for (value in entries) {
                    if (value.type == type) {
                        result = value
                        break
                    }
                }

                return result
            }
        }
    }

    enum class ContentType(val type: String) {

        NOTE(type = "Note")
    }
}
