/*
 * Implements MagazinesRepository by handing every call straight to the client from
 * NoteClient.builder(context), which each method calls anew. Arguments go in unchanged and results
 * come back as they are. The class keeps no state besides the context, so it imposes no order on
 * calls.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineList
import mu.note.model.magazine.MagazineSyncResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Magazines. Reached through [NoteClient] with this [context]. */
class MagazinesRepositoryImpl(val context: Context) : MagazinesRepository {
    override suspend fun fetchMagazine(magazineKey: String?): ApiResponse<Magazine> =
        NoteClient.builder(context).fetchMagazine(magazineKey)

    override suspend fun followMagazine(magazineKey: String?): ApiResponse<MagazineSyncResponse> =
        NoteClient.builder(context).followMagazine(magazineKey)

    /**
     * This method and unFollowMagazine below both call the client's unFollowMagazine, so a change
     * to one should be mirrored in the other.
     */
    override suspend fun unfollowMagazine(magazineKey: String?): Response<Void> =
        NoteClient.builder(context).unFollowMagazine(magazineKey)

    override suspend fun unFollowMagazine(magazineKey: String?): Response<Void> =
        NoteClient.builder(context).unFollowMagazine(magazineKey)

    override suspend fun fetchMagazineList(): ApiResponse<MagazineList> =
        NoteClient.builder(context).fetchMagazineList()

    /**
     * page is nullable here, unlike in the editable and readable list methods, and it is passed on
     * even when null.
     */
    override suspend fun fetchFollowingMagazines(page: Int?): ApiResponse<MagazineList> =
        NoteClient.builder(context).fetchFollowingMagazines(page)

    override suspend fun fetchEditableMagazineList(page: Int): ApiResponse<MagazineList> =
        NoteClient.builder(context).fetchEditableMagazineList(page)

    override suspend fun fetchReadableMagazineList(page: Int): ApiResponse<MagazineList> =
        NoteClient.builder(context).fetchReadableMagazineList(page)

    override suspend fun fetchSelectableMagazines(noteKey: String?): ApiResponse<MagazineList> =
        NoteClient.builder(context).fetchSelectableMagazines(noteKey)

    override suspend fun deleteMagazine(key: String?): Response<Void> =
        NoteClient.builder(context).deleteMagazine(key)
}
