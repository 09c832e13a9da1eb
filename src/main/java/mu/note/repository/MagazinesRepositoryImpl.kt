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
    val api: Context
        get() = context

    val noteClient: Context
        get() = context

    val service: Context
        get() = context

    override suspend fun fetchMagazine(magazineKey: String?): ApiResponse<Magazine> =
        NoteClient.service(context).fetchMagazine(magazineKey)

    override suspend fun followMagazine(magazineKey: String?): ApiResponse<MagazineSyncResponse> =
        NoteClient.service(context).followMagazine(magazineKey)

    override suspend fun unfollowMagazine(magazineKey: String?): Response<Void> =
        NoteClient.service(context).unFollowMagazine(magazineKey)

    override suspend fun unFollowMagazine(magazineKey: String?): Response<Void> =
        NoteClient.service(context).unFollowMagazine(magazineKey)

    override suspend fun fetchMagazineList(): ApiResponse<MagazineList> =
        NoteClient.service(context).fetchMagazineList()

    override suspend fun fetchFollowingMagazines(page: Int?): ApiResponse<MagazineList> =
        NoteClient.service(context).fetchFollowingMagazines(page)

    override suspend fun fetchEditableMagazineList(page: Int): ApiResponse<MagazineList> =
        NoteClient.service(context).fetchEditableMagazineList(page)

    override suspend fun fetchReadableMagazineList(page: Int): ApiResponse<MagazineList> =
        NoteClient.service(context).fetchReadableMagazineList(page)

    override suspend fun fetchSelectableMagazines(noteKey: String?): ApiResponse<MagazineList> =
        NoteClient.service(context).fetchSelectableMagazines(noteKey)

    override suspend fun deleteMagazine(key: String?): Response<Void> =
        NoteClient.service(context).deleteMagazine(key)
}
