package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.guest.GuestUser
import mu.note.net.NoteClient
import retrofit2.Response

/** The signed-in guest. Reached through [NoteClient] with this [context]. */
class CurrentGuestUserRepositoryImpl(val context: Context) : CurrentGuestUserRepository {
    /**
     * A client is asked from NoteClient.builder on each call; none is kept here.
     */
    override suspend fun fetchCurrentGuestUser(): ApiResponse<GuestUser> =
        NoteClient.builder(context).fetchCurrentGuestUser()
}
