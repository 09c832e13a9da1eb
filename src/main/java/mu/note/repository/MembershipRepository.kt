/*
 * Declares reads and one update of the membership plans a note is open to. Every method returns
 * the same list-of-permission-responses type, so the update's result has the same shape as the
 * reads'.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.membership.MembershipPermission
import mu.note.model.membership.MembershipPermissionsResponse
import retrofit2.Response

/** Membership plans a note is open to. */
interface MembershipRepository {
    /**
     * fetchMembershipPermissions, fetchPermission and getMembershipPermissions take the same
     * argument, and in MembershipRepositoryImpl all three make one and the same client call.
     */
    suspend fun fetchMembershipPermissions(noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>>

    suspend fun fetchPermission(noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>>

    suspend fun getMembershipPermissions(noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>>

    suspend fun setPermissions(noteKey: String, permissions: List<MembershipPermission>): ApiResponse<List<MembershipPermissionsResponse>>
}
