/*
 * Declares note reads, draft preview tokens, social images, likes, top articles and the timeline.
 * Several methods are aliases that map to one client call each in NotesRepositoryImpl: fetchNote
 * and getNote, the three draft preview token methods, the three social image methods, like and
 * likeNote, and unlike and unlikeNote.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.image.SocialImageResponse
import mu.note.model.note.Note
import mu.note.model.note.NoteExtra
import mu.note.model.note.NoteLikeResponse
import mu.note.model.note.NoteListResponse
import mu.note.model.note.TopArticleResponse
import mu.note.model.token.DraftPreviewTokenResponse
import retrofit2.Response

/** Notes: reading, likes, previews and social images. */
interface NotesRepository {
    suspend fun fetchNote(noteKey: String?): ApiResponse<Note>

    suspend fun getNote(noteKey: String?): ApiResponse<Note>

    suspend fun getNoteExtra(noteKey: String?): ApiResponse<NoteExtra>

    suspend fun createDraftPreviewToken(noteKey: String?): ApiResponse<DraftPreviewTokenResponse>

    suspend fun fetchDraftPreviewToken(noteKey: String?): ApiResponse<DraftPreviewTokenResponse>

    suspend fun getDraftPreviewToken(noteKey: String?): ApiResponse<DraftPreviewTokenResponse>

    suspend fun fetchSocialImage(noteKey: String?): ApiResponse<SocialImageResponse>

    suspend fun getSocialImage(noteKey: String?): ApiResponse<SocialImageResponse>

    suspend fun getNoteSocialImage(noteKey: String?): ApiResponse<SocialImageResponse>

    /**
     * fetchTopArticle takes only a page, while fetchTopArticleList also takes a page size. The
     * implementation gives fetchTopArticle a fixed size.
     */
    suspend fun fetchTopArticle(page: Int): ApiResponse<TopArticleResponse>

    suspend fun like(noteKey: String?): ApiResponse<NoteLikeResponse>

    suspend fun likeNote(noteKey: String?): ApiResponse<NoteLikeResponse>

    suspend fun unlike(noteKey: String?): Response<Void>

    suspend fun unlikeNote(noteKey: String?): Response<Void>

    suspend fun fetchTopArticleList(page: Int, pageSize: Int): ApiResponse<TopArticleResponse>

    /**
     * sinceCreatedAt is nullable and is passed to the client unchanged, together with page.
     */
    suspend fun timeline(page: Int, sinceCreatedAt: String?): ApiResponse<NoteListResponse>
}
