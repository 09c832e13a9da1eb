/*
 * Declares the magazine operations callers depend on, and MagazinesRepositoryImpl implements each
 * one by forwarding it to NoteClient. Keys are nullable throughout, so a null key reaches the
 * client unchanged.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineList
import mu.note.model.magazine.MagazineSyncResponse
import retrofit2.Response

/** Magazines. */
interface MagazinesRepository {
    suspend fun fetchMagazine(magazineKey: String?): ApiResponse<Magazine>

    suspend fun followMagazine(magazineKey: String?): ApiResponse<MagazineSyncResponse>

    /**
     * Returns a bare Retrofit Response<Void>, which carries only status and headers.
     * unfollowMagazine and unFollowMagazine share one signature, and in the implementation they
     * make the same client call.
     */
    suspend fun unfollowMagazine(magazineKey: String?): Response<Void>

    suspend fun unFollowMagazine(magazineKey: String?): Response<Void>

    suspend fun fetchMagazineList(): ApiResponse<MagazineList>

    suspend fun fetchFollowingMagazines(page: Int?): ApiResponse<MagazineList>

    suspend fun fetchEditableMagazineList(page: Int): ApiResponse<MagazineList>

    suspend fun fetchReadableMagazineList(page: Int): ApiResponse<MagazineList>

    suspend fun fetchSelectableMagazines(noteKey: String?): ApiResponse<MagazineList>

    suspend fun deleteMagazine(key: String?): Response<Void>
}
