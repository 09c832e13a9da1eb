/*
 * Implements NotesRepository as thin forwarding: each method calls NoteClient.builder(context) and
 * returns the client's result without checking it or retrying. The interface's aliases collapse
 * here onto shared client calls, so changing what one alias does means editing every method that
 * shares its target. Only fetchTopArticle adds a value of its own, the page size.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.image.SocialImageResponse
import mu.note.model.note.Note
import mu.note.model.note.NoteExtra
import mu.note.model.note.NoteLikeResponse
import mu.note.model.note.NoteListResponse
import mu.note.model.note.TopArticleResponse
import mu.note.model.token.DraftPreviewTokenResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Notes: reading, likes, previews and social images. Reached through [NoteClient] with this [context]. */
class NotesRepositoryImpl(val context: Context) : NotesRepository {
    override suspend fun fetchNote(noteKey: String?): ApiResponse<Note> =
        NoteClient.builder(context).fetchNote(noteKey)

    override suspend fun getNote(noteKey: String?): ApiResponse<Note> =
        NoteClient.builder(context).fetchNote(noteKey)

    override suspend fun getNoteExtra(noteKey: String?): ApiResponse<NoteExtra> =
        NoteClient.builder(context).fetchNoteExtra(noteKey)

    /**
     * createDraftPreviewToken makes the same client fetch as fetchDraftPreviewToken and
     * getDraftPreviewToken; nothing here creates a token separately.
     */
    override suspend fun createDraftPreviewToken(noteKey: String?): ApiResponse<DraftPreviewTokenResponse> =
        NoteClient.builder(context).fetchDraftPreviewToken(noteKey)

    override suspend fun fetchDraftPreviewToken(noteKey: String?): ApiResponse<DraftPreviewTokenResponse> =
        NoteClient.builder(context).fetchDraftPreviewToken(noteKey)

    override suspend fun getDraftPreviewToken(noteKey: String?): ApiResponse<DraftPreviewTokenResponse> =
        NoteClient.builder(context).fetchDraftPreviewToken(noteKey)

    override suspend fun fetchSocialImage(noteKey: String?): ApiResponse<SocialImageResponse> =
        NoteClient.builder(context).fetchSocialImage(noteKey)

    override suspend fun getSocialImage(noteKey: String?): ApiResponse<SocialImageResponse> =
        NoteClient.builder(context).fetchSocialImage(noteKey)

    override suspend fun getNoteSocialImage(noteKey: String?): ApiResponse<SocialImageResponse> =
        NoteClient.builder(context).fetchSocialImage(noteKey)

    /**
     * Uses TOP_ARTICLE_PER_PAGE, so fetchTopArticle(2) makes the same client call as
     * fetchTopArticleList(2, 10).
     */
    override suspend fun fetchTopArticle(page: Int): ApiResponse<TopArticleResponse> =
        NoteClient.builder(context).fetchTopArticleList(page, TOP_ARTICLE_PER_PAGE)

    override suspend fun like(noteKey: String?): ApiResponse<NoteLikeResponse> =
        NoteClient.builder(context).postLikeNote(noteKey)

    override suspend fun likeNote(noteKey: String?): ApiResponse<NoteLikeResponse> =
        NoteClient.builder(context).postLikeNote(noteKey)

    /**
     * Unliking calls the client's deleteLikeNote and returns a bare Response<Void>, with status
     * only. Liking, by contrast, returns a parsed NoteLikeResponse.
     */
    override suspend fun unlike(noteKey: String?): Response<Void> =
        NoteClient.builder(context).deleteLikeNote(noteKey)

    override suspend fun unlikeNote(noteKey: String?): Response<Void> =
        NoteClient.builder(context).deleteLikeNote(noteKey)

    override suspend fun fetchTopArticleList(page: Int, pageSize: Int): ApiResponse<TopArticleResponse> =
        NoteClient.builder(context).fetchTopArticleList(page, pageSize)

    /**
     * page and sinceCreatedAt are forwarded in this order, and a null sinceCreatedAt stays null.
     */
    override suspend fun timeline(page: Int, sinceCreatedAt: String?): ApiResponse<NoteListResponse> =
        NoteClient.builder(context).fetchTimeline(page, sinceCreatedAt)

    private companion object {
        // Page size used only by fetchTopArticle; fetchTopArticleList takes its own size and does
        // not read this.
        private const val TOP_ARTICLE_PER_PAGE = 10
    }
}
