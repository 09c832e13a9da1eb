/*
 * Serializable holder of a URL name, board key and post key, compared by value.
 */
package mu.note.model.membership

import java.io.Serializable

data class MembershipBoardEntity(
    val urlName: String,
    val boardKey: String,
    val postKey: String
) : Serializable
