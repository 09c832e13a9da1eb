/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each suspend method describes one
 * request: the verb and relative path come from its annotation, path segments from @Path, and
 * query pairs from @Query plus any fixed query text written into the path string. The body comes
 * from @Field, @Part or @Body. Retrofit builds the implementation at runtime, so callers invoke
 * these methods from a coroutine. Results arrive either as a parsed model inside ApiResponse or
 * ApiPageResponse, or as a Response<Void> or Response<Unit> whose status is the whole outcome. No
 * method keeps state between calls, so ordering across calls is up to the callers.
 */
package mu.note.net

import mu.note.model.api.ApiPageResponse
import mu.note.model.api.ApiResponse
import mu.note.model.archive.CreatorArchiveSection
import mu.note.model.badges.ContinuousPostCountsResponse
import mu.note.model.block.UserBlockResponse
import mu.note.model.category.Category
import mu.note.model.comment.Comment
import mu.note.model.comment.CommentResponse
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.contest.ContestResponse
import mu.note.model.creator.CurrentUserState
import mu.note.model.creator.CustomLink
import mu.note.model.creator.CustomMenu
import mu.note.model.creator.MenuDisplaySetting
import mu.note.model.creator.MenuItem
import mu.note.model.creator.PickupMagazine
import mu.note.model.creator.ProfileIconPresetResponse
import mu.note.model.creator.RecommendCreatorResponse
import mu.note.model.creator.RelationCreatorResponse
import mu.note.model.creator.SocialContentResponse
import mu.note.model.creator.User
import mu.note.model.editor.AudioUploadResponse
import mu.note.model.file.AttachmentFileResponse
import mu.note.model.follow.FollowResponse
import mu.note.model.follow.FollowUserListResponse
import mu.note.model.follow.SuperFollowResponse
import mu.note.model.guest.GuestTokenResponse
import mu.note.model.guest.GuestUser
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagArticleResponse
import mu.note.model.hashTag.HashTagList
import mu.note.model.hashTag.TrendHashTag
import mu.note.model.image.Photo
import mu.note.model.image.PhotoResponse
import mu.note.model.image.PhotoUpdateResponse
import mu.note.model.image.SocialImageResponse
import mu.note.model.image.UploadImageResponse
import mu.note.model.like.LikeList
import mu.note.model.login.AccountTokenResponse
import mu.note.model.login.AvailableUrlNameResponse
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineContentListResponse
import mu.note.model.magazine.MagazineEditorListResponse
import mu.note.model.magazine.MagazineLayoutResponse
import mu.note.model.magazine.MagazineList
import mu.note.model.magazine.MagazineSectionResponse
import mu.note.model.magazine.MagazineSyncResponse
import mu.note.model.magazine.OurMagazineResponse
import mu.note.model.membership.BoardPostResponse
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.model.membership.MembershipResponse
import mu.note.model.mfa.CountryCode
import mu.note.model.mfa.MFALoginTokenResponse
import mu.note.model.mfa.MFAStatusResponse
import mu.note.model.note.DuplicateNote
import mu.note.model.note.Note
import mu.note.model.note.NoteArchiveListResponse
import mu.note.model.note.NoteContentListResponse
import mu.note.model.note.NoteContentReviewListResponse
import mu.note.model.note.NoteDraftData
import mu.note.model.note.NoteExtra
import mu.note.model.note.NoteLikeResponse
import mu.note.model.note.NoteListResponse
import mu.note.model.note.PreEmbeddedNoteResponse
import mu.note.model.note.RecommendNoteResponse
import mu.note.model.note.TopArticleResponse
import mu.note.model.note.UserReviewedNoteResponse
import mu.note.model.notice.NoticeCategory
import mu.note.model.notice.NoticeCountResponse
import mu.note.model.notice.TrendNotice
import mu.note.model.ownNote.OwnNoteResponse
import mu.note.model.pager.PagerContentResponse
import mu.note.model.point.PointBalanceResponse
import mu.note.model.point.PointBalanceSummaryResponse
import mu.note.model.point.PointProduct
import mu.note.model.point.PointPurchaseResponse
import mu.note.model.point.PointRewardResponse
import mu.note.model.point.PointTransactionsResponse
import mu.note.model.popup.UserPopup
import mu.note.model.preset.ReactionPresetResponse
import mu.note.model.purchase.NotePurchaseResponse
import mu.note.model.search.SearchHistoryResponse
import mu.note.model.search.SearchResponse
import mu.note.model.setting.UserEmail
import mu.note.model.setting.UserSettingList
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.model.social.AppSocialResponse
import mu.note.model.social.AuthenticationListResponse
import mu.note.model.social.OAuthConnectionsResponse
import mu.note.model.stats.PVResponse
import mu.note.model.token.AppAutoLoginToken
import mu.note.model.token.DraftPreviewTokenResponse
import mu.note.model.withdraw.PreCheckWithdrawResponse
import mu.note.model.withdraw.WithdrawResponse
import mu.note.model.wordWarning.WordWarningResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface NoteApi {

    /**
     * Form-encoded, so both values go in the body as code=…&mfa_login_token=…, percent-encoded by
     * Retrofit. The token field has the same name that postMFAResend sends.
     */
    @POST("v3/auth/sessions/mfa_login")
    @FormUrlEncoded
    suspend fun mfaLogin(@Field("code") code: String,
                         @Field("mfa_login_token") token: String): ApiResponse<AccountTokenResponse>

    /**
     * Sends the single value under mfa_request_token and returns a different model from mfaLogin.
     * The parameter is non-null, so the field is always present in the form.
     */
    @POST("v3/auth/sessions/mfa_login_token")
    @FormUrlEncoded
    suspend fun fetchMFALoginToken(@Field("mfa_request_token") token: String): ApiResponse<MFALoginTokenResponse>

    /**
     * Returns only a status: Retrofit's built-in Void handling discards any body. A non-2xx status
     * comes back as a normal Response rather than an exception.
     */
    @POST("v3/auth/mfa/sms/send_sms")
    @FormUrlEncoded
    suspend fun postSMSSend(@Field("country_code") countryCode: String,
                            @Field("phone_number") phoneNumber: String): Response<Void>

    /**
     * Country code and phone number are sent with the same field names as postSMSSend, plus the
     * code, so callers must pass the exact pair used for sending.
     */
    @POST("v3/auth/mfa/sms/verify_code")
    @FormUrlEncoded
    suspend fun verifySMSCode(@Field("country_code") countryCode: String,
                              @Field("phone_number") phoneNumber: String,
                              @Field("code") code: String): Response<Void>

    @POST("v3/auth/sessions/mfa_resend")
    @FormUrlEncoded
    suspend fun postMFAResend(@Field("mfa_login_token") token: String): Response<Void>

    /**
     * Read and delete share the path v3/auth/mfa and differ only by verb. The delete returns only
     * a status.
     */
    @GET("v3/auth/mfa")
    suspend fun fetchMFAStatus(): ApiResponse<MFAStatusResponse>

    @DELETE("v3/auth/mfa")
    suspend fun deleteMFAAuth(): Response<Void>

    @GET("v3/auth/country_codes")
    suspend fun fetchCountryCodeList(): ApiResponse<List<CountryCode>>

    /**
     * POST with no parameters. Retrofit sends an empty body, and require_app_token=true is fixed
     * in the path so it is on every call.
     */
    @POST("v1/sessions/activation_resend?require_app_token=true")
    suspend fun resendMail(): Response<Void>

    /**
     * The category ids travel as one query value, not a form body, so they must already be joined
     * into a single string. A null string drops the categories parameter, leaving only
     * camelize=false.
     */
    @POST("v2/user_interests?camelize=false")
    suspend fun registerUserInterests(@Query("categories") categoryIds: String?): Response<Void>

    /**
     * A null urlname drops the only field, and the form body then goes out empty instead of the
     * call failing locally.
     */
    @POST("v1/sessions/pick_urlname")
    @FormUrlEncoded
    suspend fun registerUrlName(@Field("urlname") urlname: String?): ApiResponse<User>

    /**
     * PUT with a form body. Either field may be null and is then omitted, so passing both as null
     * sends an empty form.
     */
    @PUT("v1/push_notification/conversions")
    @FormUrlEncoded
    suspend fun sendConversionOfPushNotification(@Field("key")key: String?,
                                                 @Field("user_id")userId: String?): Response<Void>

    @POST("v2/notes/{noteKey}/change_status?camelize=false")
    @FormUrlEncoded
    suspend fun registerNoteStatus(@Path("noteKey")noteKey: String?,
                                    @Field("status")status: String?): Response<Void>

    /**
     * Nothing in this call names a user or a page; the whole archive list comes back in one
     * response.
     */
    @GET("v2/note_list/archives?camelize=false")
    suspend fun fetchOwnNoteListArchives(): ApiResponse<List<NoteArchiveListResponse>>

    /**
     * The fixed note_intro_only=true is merged with page. With page=2 the URL becomes
     * v1/purchase?note_intro_only=true&page=2, and a null page leaves only the fixed pair.
     */
    @GET("v1/purchase?note_intro_only=true")
    suspend fun fetchPurchasedNotes(@Query("page") page: Int?): ApiResponse<NoteListResponse>

    @kotlin.Deprecated("V3に移行する")
    @GET("v1/notes/liked?note_intro_only=true")
    suspend fun fetchLikedNotes(@Query("page") page: Int?): ApiResponse<NoteListResponse>

    /**
     * Returns ApiPageResponse over a plain List<Note> instead of the NoteListResponse model used
     * by the v1 list calls above, so callers handle a different wrapper type.
     */
    @GET("v3/notes/recently?note_intro_only=true")
    suspend fun fetchRecentlyReadNotes(@Query("page") page: Int?): ApiPageResponse<List<Note>>

    /**
     * page is a non-null Int here, so every request carries it, starting from whatever number the
     * caller passes.
     */
    @GET("v2/user_reviewed_notes?camelize=false")
    suspend fun fetchReviewedNoteList(@Query("page") page: Int): ApiResponse<UserReviewedNoteResponse>

    /**
     * Both page and per are non-null, so each request carries both. For example, page=1 with
     * pageSize=10 produces v3/notes/top_articles?page=1&per=10.
     */
    @GET("v3/notes/top_articles")
    suspend fun fetchTopArticleList(@Query("page") page: Int,
                                    @Query("per") pageSize: Int): ApiResponse<TopArticleResponse>

    /**
     * PATCH with a raw RequestBody. No converter touches a RequestBody, so the caller sets the
     * content type and encodes the payload itself.
     */
    @PATCH("v1/notes/{note_key}")
    suspend fun saveDraftNoteHashtags(@Path("note_key")noteKey: String,
                                      @Body body: RequestBody?): Response<Void>

    /**
     * Unlike and like share v3/notes/{note_key}/likes and differ by verb. Only the POST returns a
     * parsed model.
     */
    @DELETE("v3/notes/{note_key}/likes")
    suspend fun deleteLikeNote(@Path("note_key")noteKey: String?): Response<Void>

    @POST("v3/notes/{note_key}/likes")
    suspend fun postLikeNote(@Path("note_key")noteKey: String?): ApiResponse<NoteLikeResponse>

    /**
     * Takes the numeric note id, which Retrofit turns into the path with toString, while the v3
     * note endpoints take a string key. The body is a caller-built RequestBody.
     */
    @PUT("v1/image_notes/{note_id}")
    suspend fun editImageNote(@Path("note_id")noteId: Long,
                              @Body body: RequestBody?): ApiResponse<Note>

    /**
     * Same shape as editImageNote, under the movie_notes path: numeric id in the path, raw body
     * passed through unchanged.
     */
    @PUT("v1/movie_notes/{note_id}")
    suspend fun editMovieNote(@Path("note_id")noteId: Long,
                              @Body body: RequestBody?): ApiResponse<Note>

    /**
     * Same shape as editImageNote, under the sound_notes path.
     */
    @PUT("v1/sound_notes/{note_id}")
    suspend fun editSoundNote(@Path("note_id")noteId: Long,
                              @Body body: RequestBody?): ApiResponse<Note>

    /**
     * Same shape as editImageNote, under the talk_notes path.
     */
    @PUT("v1/talk_notes/{note_id}")
    suspend fun editTalkNote(@Path("note_id")noteId: Long,
                             @Body body: RequestBody?): ApiResponse<Note>

    /**
     * Deletion by numeric id on v1. The deprecation only warns callers; it does not block the
     * request.
     */
    @kotlin.Deprecated("V3に移行する")
    @DELETE("v1/notes/{note_id}")
    suspend fun deleteNote(@Path("note_id")noteId: Long): Response<Void>

    @GET("v2/attachments/check/{key}?camelize=false")
    suspend fun fetchAttachmentFile(@Path("key")key: String?): ApiResponse<AttachmentFileResponse>

    /**
     * All six fields are nullable and Retrofit omits each null one. A call with email, password
     * and password_confirmation null, and urlname, provider and social_register_key set, therefore
     * sends the same form as signUpWithSocialService.
     */
    @FormUrlEncoded
    @POST("v1/sessions/sign_up?require_app_token=true")
    suspend fun signUp(@Field("urlname") noteId: String?,
                       @Field("email") email: String?,
                       @Field("password") password: String?,
                       @Field("password_confirmation") passwordConfirmation: String?,
                       @Field("provider") provider: String?,
                       @Field("social_register_key") socialRegisterKey: String?): ApiResponse<User>

    /**
     * Same endpoint as signUp, but every parameter is non-null, so all three fields always appear
     * in the body.
     */
    @FormUrlEncoded
    @POST("v1/sessions/sign_up?require_app_token=true")
    suspend fun signUpWithSocialService(@Field("urlname") noteId: String,
                                        @Field("provider")provider: String,
                                        @Field("social_register_key")socialRegisterKey: String): ApiResponse<User>

    /**
     * Credentials go in a form body, not the URL. A null login or password just drops that field.
     */
    @FormUrlEncoded
    @POST("v1/sessions/sign_in?require_app_token=true")
    suspend fun signIn(@Field("login") login: String?,
                       @Field("password") password: String?): ApiResponse<User>

    /**
     * Deprecated v1 read of the current user; it returns the same User model that signIn and
     * signUp return.
     */
    @Deprecated("V2に移行する")
    @GET("v1/current_user")
    suspend fun fetchCurrentUser(): ApiResponse<User>

    /**
     * Guest user read on v3. It returns its own GuestUser model rather than User.
     */
    @GET("v3/current_guest_user")
    suspend fun fetchCurrentGuestUser(): ApiResponse<GuestUser>

    /**
     * The fixed size=20 is joined by the non-null arguments. For example, keyword "cat",
     * noteCursor null, start 0, sort null and context "note" give
     * v3/searches?size=20&q=cat&start=0&context=note.
     */
    @GET("v3/searches?size=20")
    suspend fun fetchSearchesNote(@Query("q") keyword: String?,
                                  @Query("note_cursor") noteCursor: String?,
                                  @Query("start") start: Int?,
                                  @Query("sort") sort: String?,
                                  @Query("context") context: String?): ApiResponse<SearchResponse>

    /**
     * context and mode are fixed in the path, so only q varies. A null keyword drops q and sends
     * just the fixed pairs.
     */
    @GET("v3/searches?context=hashtag&mode=typeahead")
    suspend fun fetchTypeAheadHashTag(@Query("q") keyword: String?): ApiResponse<SearchResponse>

    /**
     * Same as fetchTypeAheadHashTag except that the fixed context is user.
     */
    @GET("v3/searches?context=user&mode=typeahead")
    suspend fun fetchTypeAheadUser(@Query("q") keyword: String?): ApiResponse<SearchResponse>

    /**
     * The cursor is passed through as a string. A null cursor omits user_cursor, so the URL
     * carries only the fixed pairs and q.
     */
    @GET("v3/searches?context=user&size=20")
    suspend fun fetchSearchesUser(@Query("q") keyword: String?,
                                  @Query("user_cursor") userCursor: String?): ApiResponse<SearchResponse>

    /**
     * Same pattern as fetchSearchesUser with a magazine context, under the magazine_cursor name.
     */
    @GET("v3/searches?context=magazine&size=20")
    suspend fun fetchSearchesMagazine(@Query("q") keyword: String?,
                                      @Query("magazine_cursor") magazineCursor: String?): ApiResponse<SearchResponse>

    @GET("v2/search_histories?camelize=false")
    suspend fun fetchSearchHistoryList(): ApiResponse<SearchHistoryResponse>

    /**
     * Saves a search word as a form field named q, the same name the search calls use as a query
     * key.
     */
    @POST("v2/search_histories?camelize=false")
    @FormUrlEncoded
    suspend fun registerSearchHistory(@Field("q") word: String?): Response<Void>

    /**
     * A DELETE cannot take a form body here, so the word goes as a query parameter. If word is
     * null it is dropped, and the URL differs from deleteSearchHistoryAll only by the missing
     * mode=all.
     */
    @DELETE("v2/search_histories?camelize=false")
    suspend fun deleteSearchHistory(@Query("word") word: String?): Response<Void>

    /**
     * mode=all fixed in the path is the only thing separating this from deleteSearchHistory.
     */
    @DELETE("v2/search_histories?mode=all&camelize=false")
    suspend fun deleteSearchHistoryAll(): Response<Void>

    /**
     * The hashtag text is placed in a path segment that Retrofit percent-encodes, so spaces and
     * non-ASCII characters reach the server escaped.
     */
    @GET("v2/hashtags/{hashtag}?camelize=false")
    suspend fun fetchHashTag(@Path("hashtag")hashtag: String?): ApiResponse<HashTag>

    @GET("v3/trend_notices")
    suspend fun fetchTrendNotices(): ApiResponse<List<TrendNotice>>

    @GET("v2/contents_updates?camelize=false")
    suspend fun fetchContentsUpdateList(): ApiResponse<List<ContentsUpdate>>

    /**
     * The three contest lists share one path and differ only in the fixed query text: the state
     * filter, the order and the group flag.
     */
    @GET("v2/contests?camelize=false&state=opened&order=priority")
    suspend fun fetchOpenContestsList(): ApiResponse<ContestResponse>

    /**
     * state[] appears twice, so both closed and finished are sent as repeated values of one
     * array-style key.
     */
    @GET("v2/contests?camelize=false&state[]=closed&state[]=finished&order=display&group=false")
    suspend fun fetchClosedContestList(): ApiResponse<ContestResponse>

    @GET("v2/contests?camelize=false&state=opened&order=priority&group=true")
    suspend fun fetchRecruitingContestList(): ApiResponse<ContestResponse>

    @GET("v2/creators/{urlname}?camelize=false")
    suspend fun fetchCreators(@Path("urlname") urlname: String?): ApiResponse<User>

    /**
     * is_creator_follow_number_displayed is a non-null Boolean, sent as the text true or false on
     * every update. The four String? fields are dropped when null, so passing null leaves that
     * field out of the form rather than sending it empty.
     */
    @FormUrlEncoded
    @PUT("v2/creators/{urlname}?camelize=false")
    suspend fun updateCreator(@Path("urlname") urlname: String?,
                              @Field("nickname") nickname: String?,
                              @Field("profile") profile: String?,
                              @Field("tmp_header_image_key") tmp_header_image_key: String?,
                              @Field("tmp_profile_image_key") tmp_profile_image_key: String?,
                              @Field("is_creator_follow_number_displayed") isCreatorFollowNumberDisplayed: Boolean): Response<Void>

    @GET("v2/creators/{urlname}/related_users?camelize=false")
    suspend fun fetchRelationCreatorList(@Path("urlname") urlname: String?): ApiResponse<RelationCreatorResponse>

    /**
     * Unlike most creator calls, urlName is a non-null String here, so a null can never reach this
     * path.
     */
    @GET("v2/creators/{urlName}/social_links?camelize=false")
    suspend fun fetchSocialLinks(@Path("urlName") urlName: String): ApiResponse<SocialContentResponse>

    @GET("v2/creators/{urlname}/custom_links?camelize=false")
    suspend fun fetchCreatorCustomLinkList(@Path("urlname") urlname: String?): ApiResponse<List<CustomLink>>

    @GET("v2/creators/{urlname}/menus?camelize=false")
    suspend fun fetchCreatorCustomMenuList(@Path("urlname") urlname: String?): ApiResponse<List<CustomMenu>>

    /**
     * disabled_pinned=true and kind=note are fixed in the path. publish_on is optional and is left
     * out when publishOn is null, while page is always sent.
     */
    @GET("v2/creators/{urlname}/contents?kind=note&disabled_pinned=true&camelize=false")
    suspend fun fetchCreatorArchiveNoteList(@Path("urlname") urlname: String?,
                                            @Query("publish_on") publishOn: String?,
                                            @Query("page") page: Int): ApiResponse<NoteContentListResponse>

    @GET("v2/creators/{urlname}/archives?camelize=false")
    suspend fun fetchCreatorArchiveSectionList(@Path("urlname")urlname: String?): ApiResponse<List<CreatorArchiveSection>>

    /**
     * Same contents path as the note list with kind=likes and disabled_pinned=false fixed.
     */
    @GET("v2/creators/{urlname}/contents?disabled_pinned=false&kind=likes&camelize=false")
    suspend fun fetchCreatorLikedContentsNote(@Path("urlname")urlName: String?,
                                              @Query("page") page: Int): ApiResponse<NoteContentListResponse>

    /**
     * Same contents path again, with kind=magazine. It parses into the magazine list model instead
     * of the note one.
     */
    @GET("v2/creators/{urlname}/contents?disabled_pinned=false&kind=magazine&camelize=false")
    suspend fun fetchCreatorMagazineList(@Path("urlname")urlname: String?,
                                         @Query("page") page: Int): ApiResponse<MagazineContentListResponse>

    /**
     * Overload without a menu. For example, ("alice", 1, true) sends
     * kind=note&camelize=false&page=1&disabled_pinned=true. Adding a Long menu id as the second
     * argument selects the next overload.
     */
    @GET("v2/creators/{urlname}/contents?kind=note&camelize=false")
    suspend fun fetchCreatorContentsNote(@Path("urlname")urlname: String?,
                                         @Query("page") page: Int,
                                         @Query("disabled_pinned") disabledPinned: Boolean): ApiResponse<NoteContentListResponse>

    /**
     * Selected when a Long comes second. Passing 5L yields
     * …&menu_id=5&page=1&disabled_pinned=true. A plain Int literal there would instead match the
     * page parameter of the overload above, if the argument count fits.
     */
    @GET("v2/creators/{urlname}/contents?kind=note&camelize=false")
    suspend fun fetchCreatorContentsNote(@Path("urlname")urlname: String?,
                                         @Query("menu_id") menuId: Long,
                                         @Query("page") page: Int,
                                         @Query("disabled_pinned") disabledPinned: Boolean): ApiResponse<NoteContentListResponse>

    @GET("v2/creators/{urlName}/pickup_contents?camelize=false&kind=magazine")
    suspend fun fetchPickupMagazine(@Path("urlName")urlName: String?): ApiResponse<PickupMagazine>

    @GET("v2/creators/{urlName}/menus/settings?camelize=false")
    suspend fun fetchCreatorMenusSettings(@Path("urlName")urlName: String?): ApiResponse<List<MenuItem>>

    @GET("v2/creators/{urlName}/menu_display_settings?camelize=false")
    suspend fun fetchMenuDisplaySetting(@Path("urlName")urlName: String?): ApiResponse<MenuDisplaySetting>

    /**
     * Bulk update of display settings uses POST with a raw body, whereas updateSocialLinks below
     * uses PUT for its bulk_update. The verbs must stay as written for each path.
     */
    @POST("v2/creators/{urlName}/menu_display_settings/bulk_update")
    suspend fun updateMenuDisplaySetting(@Path("urlName") creator: String?,
                                         @Body body: RequestBody?): Response<Void>

    /**
     * urlName is non-null here, matching fetchSocialLinks. The body is passed through as built by
     * the caller.
     */
    @PUT("v2/creators/{urlName}/social_links/bulk_update")
    suspend fun updateSocialLinks(@Path("urlName") urlName: String,
                                  @Body body: RequestBody?): Response<Void>

    /**
     * The feed URL travels as a query value that Retrofit percent-encodes, so any & or ? inside it
     * is escaped rather than splitting the query.
     */
    @PUT("v2/creators/{urlName}/custom_menus/rss_store")
    suspend fun updateRssStoreURL(@Path("urlName") creator: String?,
                                   @Query("rss_feed_url") rssStoreUrl: String?): Response<Void>

    /**
     * app=true and camelize=false are fixed. The key fills the path segment.
     */
    @GET("v2/user_popup_previews/{key}?app=true&camelize=false")
    suspend fun fetchUserPopupPreview(@Path("key")key: String?): ApiResponse<UserPopup>

    @GET("v2/current_user/user_popup?camelize=false")
    suspend fun fetchUserPopup(): ApiResponse<UserPopup>

    /**
     * sort is dropped when null and page is always sent, after the fixed note_intro_only=true.
     */
    @GET("v1/categories/{eng_name}?note_intro_only=true")
    suspend fun fetchCategoryNoteList(@Path("eng_name")engName: String?,
                                      @Query("sort") sort: String?,
                                      @Query("page") page: Int): ApiResponse<NoteListResponse>

    @GET("v1/magazines/{magazine_key}")
    suspend fun fetchMagazine(@Path("magazine_key")magazineKey: String?): ApiResponse<Magazine>

    /**
     * Returns Response<Unit> rather than Response<Void>; Retrofit's built-in Unit handling also
     * discards the body. Adds with a POST form, while update and delete below use raw bodies on
     * the same path.
     */
    @FormUrlEncoded
    @POST("v3/memberships/circle_permissions")
    suspend fun addMembershipPermissions(@Field("note_key")noteKey: String,
                                         @Field("kind")kind: String,
                                         @Field("key")key: String): Response<Unit>

    /**
     * include_details=true is fixed, so the layout always includes details.
     */
    @GET("v1/layout/magazine/{key}?include_details=true")
    suspend fun fetchLayoutMagazine(@Path("key")key: String?): ApiResponse<MagazineLayoutResponse>

    /**
     * The four fetchMagazineSection overloads share one path and differ by the extra parameter's
     * type. This one needs a Long, so fetchMagazineSection(key, 1, 7L) sends hashtag_id=7.
     */
    @GET("v1/layout/magazine/{key}/section?include_details=true")
    suspend fun fetchMagazineSection(@Path("key")key: String?,
                                     @Query("page") page: Int,
                                     @Query("hashtag_id")hashtagId: Long): ApiResponse<MagazineSectionResponse>

    /**
     * Chosen for an Int third argument: fetchMagazineSection(key, 1, 7) sends menu_id=7, not
     * hashtag_id. Changing a variable from Int to Long at a call site switches the query key.
     */
    @GET("v1/layout/magazine/{key}/section?include_details=true")
    suspend fun fetchMagazineSection(@Path("key")key: String?,
                                     @Query("page") page: Int,
                                     @Query("menu_id") menuId: Int): ApiResponse<MagazineSectionResponse>

    /**
     * Chosen for a String third argument and, unlike the other three, fixes include_details=false.
     * For example, yearMonth "2020-01" is sent as ym=2020-01.
     */
    @GET("v1/layout/magazine/{key}/section?include_details=false")
    suspend fun fetchMagazineSection(@Path("key")key: String?,
                                     @Query("page") page: Int,
                                     @Query("ym")yearMonth: String): ApiResponse<MagazineSectionResponse>

    /**
     * Two-argument form with no filter, carrying only the fixed include_details=true and page.
     */
    @GET("v1/layout/magazine/{key}/section?include_details=true")
    suspend fun fetchMagazineSection(@Path("key")key: String?,
                                     @Query("page") page: Int): ApiResponse<MagazineSectionResponse>

    /**
     * Follow and unfollow share v1/magazines/{magazine_key}/followers and differ by verb. Only the
     * follow parses a response model.
     */
    @NonJson
    @DELETE("v1/magazines/{magazine_key}/followers")
    suspend fun unFollowMagazine(@Path("magazine_key")magazineKey: String?): Response<Void>

    @POST("v1/magazines/{magazine_key}/followers")
    suspend fun followMagazine(@Path("magazine_key")magazineKey: String?): ApiResponse<MagazineSyncResponse>

    /**
     * The note key is a query value here, not a path segment, so a null note key drops it instead
     * of throwing.
     */
    @GET("v1/magazines/having_the_note")
    suspend fun fetchMagazinesWhichHaveTheNote(@Query("note_key")noteKey: String?): ApiResponse<MagazineList>

    @GET("v1/my/magazines/followings")
    suspend fun fetchFollowingMagazines(@Query("page") page: Int?): ApiResponse<MagazineList>

    @GET("v1/my/magazines")
    suspend fun fetchMagazineList(): ApiResponse<MagazineList>

    /**
     * The editable and readable lists differ only in the last path segment. Both require a page
     * number.
     */
    @GET("v1/my/magazines/editable")
    suspend fun fetchEditableMagazineList(@Query("page") page: Int): ApiResponse<MagazineList>

    @GET("v1/my/magazines/readable")
    suspend fun fetchReadableMagazineList(@Query("page") page: Int): ApiResponse<MagazineList>

    @GET("v1/our/magazines/{key}/editors/auth")
    suspend fun fetchOurMagazine(@Path("key")key: String?): ApiResponse<OurMagazineResponse>

    /**
     * page is always sent; the magazine key fills the path.
     */
    @GET("v2/magazines/{magazine_key}/editors?camelize=false")
    suspend fun fetchMagazineEditorList(@Path("magazine_key")magazineKey: String?,
                                        @Query("page") page: Int): ApiResponse<MagazineEditorListResponse>

    /**
     * PUT with a raw body. The arrangement payload is encoded entirely by the caller.
     */
    @PUT("v2/magazines/{magazine_key}/arrangement")
    suspend fun updateMagazineArrangement(@Path("magazine_key")magazineKey: String?,
                                          @Body body: RequestBody?): Response<Void>

    /**
     * Removal is done with a PUT to a path ending in delete, not with the DELETE verb. The
     * magazine key goes in the form body.
     */
    @PUT("v1/image_upload/magazine_cover/delete")
    @FormUrlEncoded
    suspend fun deleteUploadedMagazineCover(@Field("magazine_key")magazineKey: String?): Response<Void>

    /**
     * price is a non-null Int, so it is always present, for example price=0. The five String?
     * fields are dropped when null.
     */
    @POST("v1/my/magazines")
    @FormUrlEncoded
    suspend fun createMagazine(@Field("status")status: String?,
                               @Field("name")name: String?,
                               @Field("description")description: String?,
                               @Field("price")price: Int,
                               @Field("message")message: String?,
                               @Field("magazine_cover_key")magazineCoverKey: String?): ApiResponse<Magazine>

    @DELETE("v1/my/magazines/{key}")
    suspend fun deleteMagazine(@Path("key")key: String?): Response<Void>

    /**
     * Uses the same field names as createMagazine but a PUT on v1/our/magazines/{key}. The message
     * field is filled from appealMessage.
     */
    @PUT("v1/our/magazines/{key}")
    @FormUrlEncoded
    suspend fun editMagazine(@Path("key")magazineKey: String?,
                             @Field("status")status: String?,
                             @Field("name")name: String?,
                             @Field("description")description: String?,
                             @Field("price")price: Int,
                             @Field("message")appealMessage: String?,
                             @Field("magazine_cover_key")magazineCoverKey: String?): ApiResponse<Magazine>

    @GET("v1/our/magazines/{magazine_key}/notes")
    suspend fun fetchMagazineWithNotes(@Path("magazine_key")magazineKey: String?): ApiResponse<List<Note>>

    /**
     * Adding and removing a note share one path and differ only by verb. Both return
     * MagazineSyncResponse.
     */
    @PUT("v1/our/magazines/{magazine_key}/notes/{note_key}")
    suspend fun registerNoteToMagazine(@Path("magazine_key")magazineKey: String?,
                                       @Path("note_key")noteKey: String?): ApiResponse<MagazineSyncResponse>

    @DELETE("v1/our/magazines/{magazine_key}/notes/{note_key}")
    suspend fun deleteNoteFromMagazine(@Path("magazine_key")magazineKey: String?,
                                       @Path("note_key")noteKey: String?): ApiResponse<MagazineSyncResponse>

    /**
     * The reason and password go in a form body; either is dropped when null.
     */
    @POST("v2/user/withdraw?camelize=false")
    @FormUrlEncoded
    suspend fun registerWithdraw(@Field("reason") reason: String?,
                                 @Field("password") password: String?): ApiResponse<WithdrawResponse>

    @GET("v3/users/precheck_withdraw")
    suspend fun preCheckWithdraw(): ApiResponse<PreCheckWithdrawResponse>

    /**
     * GET on a confirm path that returns the same WithdrawResponse model as registerWithdraw.
     */
    @GET("v2/user/confirm_withdraw?camelize=false")
    suspend fun validateWithdraw(): ApiResponse<WithdrawResponse>

    /**
     * Raw body posts: content type and encoding are set by the caller.
     */
    @POST("v2/user_appeal_messages/add?camelize=false")
    suspend fun registerUserAppealMessage(@Body body: RequestBody?): Response<Void>

    @POST("v2/objection_claims?camelize=false")
    suspend fun sendClaimObjection(@Body body: RequestBody?): Response<Void>

    /**
     * A null id drops note_id, and the form body then goes out empty.
     */
    @POST("v2/creators/{urlname}/custom_menus/{menu}?camelize=false")
    @FormUrlEncoded
    suspend fun registerCustomMenuContent(@Path("urlname") urlName: String?,
                                          @Path("menu") menu: String?,
                                          @Field("note_id") id: Long?): Response<Void>

    /**
     * Removes by creator and menu only; no content id is sent.
     */
    @DELETE("v2/creators/{urlname}/custom_menus/{menu}?camelize=false")
    suspend fun deleteCustomMenuContent(@Path("urlname") urlName: String?,
                                          @Path("menu") menu: String?): Response<Void>

    // The file part name carries a fixed filename so the body is sent as an uploaded file
    @Multipart
    @POST("v2/images?camelize=false")
    suspend fun uploadImage(@Query("kind") kind: String?,
                            @Part("file\"; filename=\"image1.png") body: RequestBody?): ApiResponse<UploadImageResponse>

    /**
     * The caller builds the whole part, including its name, filename and content type. This
     * differs from the overload above, where the name and filename are fixed in the annotation.
     */
    @Multipart
    @POST("v1/image_upload/{image_type}")
    suspend fun uploadImage(@Path("image_type") imageType: String?,
                            @Part file: MultipartBody.Part): ApiResponse<UploadImageResponse>

    /**
     * env fills the first path segment. For example, env "v2" and imageType "header" post to
     * v2/image_upload/header?camelize=false. Kotlin tells this apart from the two-argument
     * overload by the extra String.
     */
    @Multipart
    @POST("{env}/image_upload/{image_type}?camelize=false")
    suspend fun uploadImage(@Path("env") env: String?,
                            @Path("image_type") imageType: String?,
                            @Part file: MultipartBody.Part): ApiResponse<UploadImageResponse>

    @Multipart
    @POST("v1/file_upload/audio")
    @Headers("CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000")
    suspend fun uploadAudio(@Part file: MultipartBody.Part): ApiResponse<AudioUploadResponse>

    @GET("v2/current_user/interested_categories")
    suspend fun fetchInterestedCategories(): ApiResponse<List<Category>>


    /**
     * The key fills the path here, while registerSuperFollow below sends it as a query value on
     * the collection path.
     */
    @GET("v3/users/super_user_follows/{key}")
    suspend fun fetchSuperFollow(@Path("key")key: String): ApiResponse<SuperFollowResponse>

    @GET("v3/users/recommended_users")
    suspend fun fetchRecommendUserList(): ApiResponse<RecommendCreatorResponse>

    @GET("v3/notice_counts")
    suspend fun fetchNoticeCount(): ApiResponse<NoticeCountResponse>

    /**
     * The push and mail lists are the android and mail variants of
     * v3/settings/notices/{target_type}, the same path updateNoticeSetting writes to.
     */
    @GET("v3/settings/notices/android")
    suspend fun fetchPushNoticeSettingList(): ApiResponse<List<NoticeCategory>>

    @GET("v3/settings/notices/mail")
    suspend fun fetchMailNoticeSettingList(): ApiResponse<List<NoticeCategory>>

    /**
     * PUT with no body: type and enable are query values. The Boolean is sent as true or false.
     */
    @PUT("v3/settings/notices/{target_type}")
    suspend fun updateNoticeSetting(@Path("target_type") targetType: String,
                                    @Query("type") type: String,
                                    @Query("enable") enable: Boolean): Response<Void>

    @GET("v1/my/setting")
    suspend fun fetchUserSetting(): ApiResponse<UserSettingList>

    /**
     * Each map entry becomes one form field, written in the map's iteration order. An empty map
     * yields an empty form body.
     */
    @POST("v1/my/user_setting")
    @FormUrlEncoded
    suspend fun updateUserSetting(@FieldMap params: Map<String, String>): Response<Void>

    @GET("v2/current_user/email?camelize=false")
    suspend fun fetchUserEmail(): ApiResponse<UserEmail>

    /**
     * The new address goes as a form field and is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/my/email")
    suspend fun changeUserEmail(@Field("email")email: String?): ApiResponse<UserSettingSyncResponse>

    /**
     * Old and new password are form fields. A null in either drops just that field.
     */
    @FormUrlEncoded
    @POST("v1/my/password")
    suspend fun changeUserPassword(@Field("old_password")oldPassword: String?,
                                   @Field("new_password")newPassword: String?): ApiResponse<UserSettingSyncResponse>

    /**
     * password is non-null, so the field is always sent.
     */
    @FormUrlEncoded
    @POST("v3/current_user/register_password_from_tmp")
    suspend fun registerPasswordFromTmp(@Field("password")password: String): Response<Void>

    @FormUrlEncoded
    @POST("v1/sessions/reset_password")
    suspend fun resetUserPassword(@Field("email")email: String?): ApiResponse<UserSettingSyncResponse>

    /**
     * type=android is fixed in the path for both token calls, so only the device_token field
     * varies.
     */
    @FormUrlEncoded
    @POST("v3/device_tokens/generate_token?type=android")
    suspend fun activateDeviceToken(@Field("device_token")token: String?): Response<Void>

    @FormUrlEncoded
    @POST("v3/device_tokens/deactivate?type=android")
    suspend fun deactivateDeviceToken(@Field("device_token")deviceToken: String?): Response<Void>

    /**
     * The fixed addable_only and includes_editable flags are joined by note_key, which is dropped
     * when null.
     */
    @GET("v1/my/magazines?addable_only=true&includes_editable=true")
    suspend fun fetchSelectableMagazines(@Query("note_key")noteKey: String?): ApiResponse<MagazineList>

    /**
     * The note type is a non-null path segment.
     */
    @GET("v1/hashtags/suggested/{note_type}")
    suspend fun fetchSuggestedHashtags(@Path("note_type")noteType: String): ApiResponse<HashTagList>

    /**
     * The note key fills the path, with suggested_only=true fixed.
     */
    @GET("v1/hashtags/{note_key}?suggested_only=true")
    suspend fun fetchHashtagsAddedToNote(@Path("note_key")noteKey: String?): ApiResponse<HashTagList>

    /**
     * Both ids are non-null Longs, so both are always in the form as decimal text.
     */
    @POST("v2/stock_photo_images/block/notes?camelize=false")
    @FormUrlEncoded
    suspend fun registerStockPhotoBlockNote(@Field("image_id")imageId: Long,
                                            @Field("note_id")noteId: Long): Response<Void>

    /**
     * Same as registerStockPhotoBlockNote, with user_id in place of note_id.
     */
    @POST("v2/stock_photo_images/block/users?camelize=false")
    @FormUrlEncoded
    suspend fun registerStockPhotoBlockUser(@Field("image_id")imageId: Long,
                                            @Field("user_id")userId: Long): Response<Void>

    /**
     * The note id is sent under the plain field name id. provider is dropped when null.
     */
    @FormUrlEncoded
    @POST("v2/stats/share_history?camelize=false")
    suspend fun registerShareHistory(@Field("id") noteId: Long,
                                     @Field("provider") provider: String?): Response<Void>

    @GET("v2/note_list/contents?camelize=false")
    suspend fun fetchOwnNoteList(@Query("status") status: String?,
                                 @Query("from") from: String?,
                                 @Query("to") to: String?,
                                 @Query("page") page: Int): ApiResponse<OwnNoteResponse>

    /**
     * Same endpoint as fetchOwnNoteList plus limit. A null limit makes the request identical to
     * fetchOwnNoteList with the same other arguments.
     */
    @GET("v2/note_list/contents?camelize=false")
    suspend fun fetchWidgetOwnNoteList(@Query("status") status: String?,
                                       @Query("from") from: String?,
                                       @Query("to") to: String?,
                                       @Query("page") page: Int,
                                       @Query("limit") limit: Int?): ApiResponse<OwnNoteResponse>

    /**
     * Publish and draft-save use different paths. The draft path fixes status=draft in the query.
     */
    @POST("v1/image_notes")
    suspend fun postImageNote(@Body body: RequestBody?): ApiResponse<Note>

    @POST("v1/image_notes/draft_save?status=draft")
    suspend fun saveDraftImageNote(@Body body: RequestBody?): ApiResponse<Note>

    /**
     * A null id drops the id field, so the same call sends a draft form with or without an id.
     */
    @FormUrlEncoded
    @POST("v1/movie_notes/draft_save?status=draft")
    suspend fun saveDraftMovieNote(@Field("id") noteId: Long?,
                                   @Field("name") name: String?,
                                   @Field("external_url") externalUrl: String?,
                                   @Field("description") description: String?) : ApiResponse<Note>

    @POST("v1/movie_notes")
    suspend fun postMovieNote(@Body body: RequestBody?): ApiResponse<Note>


    /**
     * price, paid_flag and enable_download are non-null and always sent. is_refund and the String?
     * fields are dropped when null. For example, price 0 with paidFlag false sends price=0 and
     * paid_flag=false.
     */
    @FormUrlEncoded
    @POST("v1/sound_notes/draft_save?status=draft")
    suspend fun saveDraftSoundNote(@Field("id") noteId: Long?,
                                   @Field("audio_key") audioKey: String?,
                                   @Field("name") name: String?,
                                   @Field("artist_name") artistName: String?,
                                   @Field("description") description: String?,
                                   @Field("price") price: Int,
                                   @Field("is_refund") isRefund: Boolean?,
                                   @Field("paid_flag") paidFlag: Boolean,
                                   @Field("enable_download") enableDownload: Boolean,
                                   @Field("cover_key") coverKey: String?): ApiResponse<Note>
    /**
     * Publishing a sound note takes a raw body, while its draft-save above is form-encoded.
     */
    @POST("v1/sound_notes")
    suspend fun postSoundNote(@Body body: RequestBody?): ApiResponse<Note>

    /**
     * Talk notes use raw bodies for both draft-save and publish.
     */
    @POST("v1/talk_notes/draft_save?status=draft")
    suspend fun saveDraftTalkNote(@Body body: RequestBody?): ApiResponse<Note>

    @POST("v1/talk_notes")
    suspend fun postTalkNote(@Body body: RequestBody?): ApiResponse<Note>

    /**
     * since_created_at is dropped when null, and page is always sent.
     */
    @kotlin.Deprecated("V3に移行する")
    @GET("v1/notes/timeline?note_intro_only=true")
    suspend fun fetchTimeline(@Query("page") page: Int,
                              @Query("since_created_at") sinceCreatedAt: String?): ApiResponse<NoteListResponse>

    /**
     * location is dropped when null.
     */
    @GET("v2/word_warnings?camelize=false")
    suspend fun fetchWordWarning(@Query("location") location: String?): ApiResponse<WordWarningResponse>

    @GET("v1/oauth/connections")
    suspend fun fetchAuthenticationList(): ApiResponse<AuthenticationListResponse>

    /**
     * The provider name fills the path segment.
     */
    @DELETE("v1/oauth/connections/{provider}")
    suspend fun deleteOauthConnection(@Path("provider")provider: String?): Response<Void>

    /**
     * POST with no parameters; the result is parsed into AppAutoLoginToken.
     */
    @POST("v2/app_auto_login_token?camelize=false")
    suspend fun createAutoLoginToken(): ApiResponse<AppAutoLoginToken>

    /**
     * content_key is non-null and always sent. The four other fields are dropped when null.
     */
    @POST("v3/violations")
    @FormUrlEncoded
    suspend fun sendViolationReport(@Field("content_key") contentKey: String,
                                    @Field("content_type") contentType: String?,
                                    @Field("context") context: String?,
                                    @Field("kind") kind: String?,
                                    @Field("message") message: String?): Response<Void>

    /**
     * Every parameter except order and query is non-null. A call such as (1, true, 30, null, null)
     * sends page=1&shared=true&size=30 after camelize=false.
     */
    @GET("v2/images?camelize=false")
    suspend fun fetchPhoto(@Query("page") page: Int,
                           @Query("shared") isShared: Boolean,
                           @Query("size") size: Int,
                           @Query("order") order: String?,
                           @Query("query") query: String?): ApiResponse<PhotoResponse>

    @DELETE("v2/images/{key}?camelize=false")
    suspend fun deleteImage(@Path("key") key: String?): Response<Void>

    /**
     * The outcome is carried only by the status code, since Response<Void> discards the body.
     */
    @GET("v2/user/check_urlname?camelize=false")
    suspend fun validateUrlName(@Query("urlname")urlName: String?): Response<Void>

    /**
     * PUT with no body: the new urlname goes as a query value.
     */
    @PUT("v2/user/update_urlname?camelize=false")
    suspend fun updateUrlName(@Query("urlname") urlName: String?): Response<Void>

    /**
     * Follow and unfollow share v3/users/{key}/following and differ by verb.
     */
    @POST("v3/users/{key}/following")
    suspend fun followUser(@Path("key")key: String): ApiResponse<FollowResponse>

    @DELETE("v3/users/{key}/following")
    suspend fun unFollowUser(@Path("key")key: String): Response<Void>

    /**
     * Followings and followers differ only in the last path segment and share a response model.
     */
    @GET("v3/users/{key}/followings")
    suspend fun fetchFollowingList(@Path("key")key: String?,
                                   @Query("page") page: Int): ApiResponse<FollowUserListResponse>

    @GET("v3/users/{key}/followers")
    suspend fun fetchFollowerList(@Path("key")key: String?,
                                  @Query("page") page: Int): ApiResponse<FollowUserListResponse>

    /**
     * The password goes as a form field and is dropped when null.
     */
    @FormUrlEncoded
    @POST("v2/user_verification")
    suspend fun verifyUser(@Field("password") password: String?): Response<Void>

    /**
     * Returns ApiPageResponse over List<Note>, like fetchRecentlyReadNotes.
     */
    @GET("v3/notes/availables")
    suspend fun fetchAvailableNoteList(@Query("page") page: Int): ApiPageResponse<List<Note>>

    @DELETE("v3/users/super_user_follows/{key}")
    suspend fun unregisterSuperFollow(@Path("key")key: String): Response<Void>

    /**
     * Registers with the key as a query value on the collection path; unregisterSuperFollow above
     * deletes by key in the path.
     */
    @POST("v3/users/super_user_follows")
    suspend fun registerSuperFollow(@Query("key")key: String): Response<Void>

    /**
     * Creating and updating go through the image_upload path, while deleting uses
     * stock_photo_images. The three paths are not symmetric.
     */
    @POST("v2/image_upload/stock_photo_images?camelize=false")
    suspend fun registerPhotoStock(@Body body: RequestBody?): ApiResponse<Photo>

    @PUT("v2/image_upload/stock_photo_images/{stock_photo_image_id}?camelize=false")
    suspend fun updatePhotoStock(@Path("stock_photo_image_id")stockPhotoImageId: Long,
                                 @Body body: RequestBody?): ApiResponse<PhotoUpdateResponse>

    @DELETE("v2/stock_photo_images/{stock_photo_image_id}?camelize=false")
    suspend fun deletePhotoStock(@Path("stock_photo_image_id")stockPhotoImageId: Long): Response<Void>

    @GET("v3/users/available_urlname?suggest=true")
    suspend fun fetchAvailableUrlName(): ApiResponse<AvailableUrlNameResponse>

    @GET("v3/current_user/oauth_connections")
    suspend fun fetchOAuthConnections(): ApiResponse<OAuthConnectionsResponse>

    /**
     * Two-field overload. The three-field overload below sends the same form plus
     * provider_access_secret, which is dropped when null, so a null secret makes the two requests
     * identical.
     */
    @POST("v1/sessions/app_social_callback")
    @FormUrlEncoded
    suspend fun postAppSocialCallback(@Field("provider") provider: String?,
                                      @Field("provider_access_token") accessToken: String?): ApiResponse<AppSocialResponse>

    /**
     * The trailing comma after the last parameter is allowed by Kotlin and has no effect.
     */
    @POST("v1/sessions/app_social_callback")
    @FormUrlEncoded
    suspend fun postAppSocialCallback(@Field("provider") provider: String?,
                                      @Field("provider_access_token") providerAccessToken: String?,
                                      @Field("provider_access_secret") providerAccessSecret: String?,
    ): ApiResponse<AppSocialResponse>

    /**
     * Block and unblock share v1/blocks/{user_id}, and both parse into UserBlockResponse.
     */
    @POST("v1/blocks/{user_id}")
    suspend fun postBlockUser(@Path("user_id")userId: Long): ApiResponse<UserBlockResponse>

    @DELETE("v1/blocks/{user_id}")
    suspend fun deleteBlockUser(@Path("user_id")userId: Long): ApiResponse<UserBlockResponse>

    /**
     * reportable_id is a non-null Long and always sent. source_id and the String? fields are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("v2/feedback_reports?camelize=false")
    suspend fun postFeedbackReport(@Field("reportable_id")reportableId: Long,
                                   @Field("reportable_type")reportableType: String?,
                                   @Field("kind")kind: String?,
                                   @Field("source_type")sourceType: String?,
                                   @Field("source_id")sourceId: Long?,
                                   @Field("context")context: String?,
                                   @Field("model")model: String?): Response<Void>

    @HTTP(method = "DELETE", path = "v2/feedback_reports?camelize=false", hasBody = true)
    suspend fun deleteFeedbackReport(@Body body: RequestBody?): Response<Void>

    /**
     * The parameter named search is sent under the query key order.
     */
    @GET("v3/hashtags/{hashtag}/notes")
    suspend fun fetchHashTagArticleList(@Path("hashtag")hashtag: String?,
                                        @Query("page") page: Int,
                                        @Query("order") search: String?): ApiResponse<HashTagArticleResponse>

    @GET("v3/search/hashtags")
    suspend fun fetchHashtagList(@Query("keyword")keyword: String?): ApiResponse<List<HashTag>>

    @GET("v2/users/recommended_notes?camelize=false")
    suspend fun fetchRecommendNoteList(@Query("limit")limit: Int): ApiResponse<RecommendNoteResponse>

    /**
     * per=9 is fixed in the path, so each page holds at most nine items as requested.
     */
    @GET("v2/creators/{url_name}/content_reviews?per=9&camelize=false")
    suspend fun fetchRecommendedNoteList(@Path("url_name")urlName: String?,
                                         @Query("page") page: Int): ApiResponse<UserReviewedNoteResponse>

    /**
     * contentable_type=Note is fixed, and the Long id goes as contentable_id.
     */
    @GET("v2/content_reviews?contentable_type=Note&camelize=false")
    suspend fun fetchNoteContentReviewList(@Query("contentable_id")contentableId: Long,
                                           @Query("page") page: Int): ApiResponse<NoteContentReviewListResponse>

    /**
     * The pinned id is an Int? in the path, while setPinnedContents sends a Long. A null id throws
     * in Retrofit before sending.
     */
    @DELETE("v2/creators/{urlname}/pinned_contents/{id}?camelize=false")
    suspend fun deletePinnedContents(@Path("urlname")urlname: String?,
                                     @Path("id")id: Int?): Response<Void>

    /**
     * content_id and content_type are dropped when null.
     */
    @FormUrlEncoded
    @POST("v2/creators/{urlname}/pinned_contents?camelize=false")
    suspend fun setPinnedContents(@Path("urlname")urlname: String?,
                                  @Field("content_id")id: Long?,
                                  @Field("content_type")contentType: String?): Response<Void>

    @GET("v3/hashtags/pickups")
    suspend fun fetchTrendHashTagList(): ApiResponse<List<TrendHashTag>>

    /**
     * limit=20 is fixed, and max_id is dropped when null, so the first request carries only the
     * limit.
     */
    @kotlin.Deprecated("V3に移行する")
    @GET("v1/note/{note_id}/comments?limit=20")
    suspend fun fetchCommentList(@Path("note_id")noteId: Long,
                                 @Query("max_id") maxId: Long?): ApiResponse<CommentResponse>

    /**
     * Same endpoint as registerCommentWithAcknowledgement without the acknowledgement field.
     */
    @FormUrlEncoded
    @POST("v3/notes/{note_key}/comments")
    suspend fun registerComment(@Path("note_key")noteKey: String?,
                                @Field("comment")comment: String?): ApiResponse<Comment>

    /**
     * acknowledgement is a non-null Boolean, always sent as true or false.
     */
    @FormUrlEncoded
    @POST("v3/notes/{note_key}/comments")
    suspend fun registerCommentWithAcknowledgement(@Path("note_key")noteKey: String?,
                                                   @Field("comment")comment: String?,
                                                   @Field("acknowledgement")acknowledgement: Boolean): ApiResponse<Comment>

    /**
     * The edited text goes as a query value on a PUT, not in a body, so it appears in the URL
     * percent-encoded.
     */
    @PUT("v3/notes/{note_key}/comments/{comment_key}")
    suspend fun updateComment(@Path("note_key")noteKey: String?,
                              @Path("comment_key")commentKey: String?,
                              @Query("comment")comment: String?): Response<Void>

    /**
     * Same as updateComment plus the acknowledgement query value.
     */
    @PUT("v3/notes/{note_key}/comments/{comment_key}")
    suspend fun updateCommentWithAcknowledgement(@Path("note_key")noteKey: String?,
                                                 @Path("comment_key")commentKey: String?,
                                                 @Query("comment")comment: String?,
                                                 @Query("acknowledgement")acknowledgement: Boolean): Response<Void>

    @DELETE("v3/notes/{note_key}/comments/{comment_key}")
    suspend fun deleteComment(@Path("note_key")noteKey: String?,
                              @Path("comment_key")commentKey: String?): Response<Void>

    /**
     * Despite the fetch name, this is a POST to the access_tokens path.
     */
    @POST("v2/notes/{noteKey}/access_tokens?camelize=false")
    suspend fun fetchDraftPreviewToken(@Path("noteKey")noteKey: String?): ApiResponse<DraftPreviewTokenResponse>

    @GET("v3/notes/{note_key}/latest_draft")
    suspend fun fetchLatestDraft(@Path("note_key")noteKey: String?): ApiResponse<NoteDraftData>

    /**
     * Note likes, comment likes and board post likes all parse into ApiPageResponse<LikeList>.
     */
    @GET("v3/notes/{note_key}/likes")
    suspend fun fetchNoteLikeList(@Path("note_key")noteKey: String?,
                                  @Query("page") page: Int): ApiPageResponse<LikeList>

    @GET("v3/comments/{key}/likes")
    suspend fun fetchCommentLikeList(@Path("key")commentKey: String,
                                     @Query("page") page: Int): ApiPageResponse<LikeList>

    /**
     * Like and unlike share v3/comments/{key}/likes and differ by verb.
     */
    @POST("v3/comments/{key}/likes")
    suspend fun likeComment(@Path("key")commentKey: String): Response<Void>

    @DELETE("v3/comments/{key}/likes")
    suspend fun unlikeComment(@Path("key")commentKey: String): Response<Void>

    @PUT("v3/current_user/preset_user_image/{key}")
    suspend fun updatePresetUserImage(@Path("key")key: String?): Response<Void>

    /**
     * keys is a single non-null string, so several keys must be joined by the caller.
     */
    @GET("v3/current_user/states")
    suspend fun fetchCurrentUserStates(@Query("keys")keys: String): ApiResponse<CurrentUserState>

    /**
     * Both the key and the body are non-null here.
     */
    @POST("v3/discount_campaigns/{key}/achieve")
    suspend fun achieveDiscountCampaigns(@Path("key")key: String, @Body body: RequestBody): Response<Void>

    @POST("v3/notes/pre_embedded_note")
    suspend fun registerPreEmbeddedNote(@Body body: RequestBody?): ApiResponse<PreEmbeddedNoteResponse>

    /**
     * refresh_token is non-null and always sent. The guest variant below posts to its own path and
     * returns its own model.
     */
    @FormUrlEncoded
    @POST("v3/auth/token")
    suspend fun refreshAccessToken(@Field("refresh_token") refreshToken: String): ApiResponse<AccountTokenResponse>

    @FormUrlEncoded
    @POST("v3/auth/guest_token")
    suspend fun refreshGuestAccessToken(@Field("refresh_token") refreshToken: String): ApiResponse<GuestTokenResponse>

    /**
     * A null token drops the field, and the form then goes out empty.
     */
    @FormUrlEncoded
    @POST("v3/auth/revoke")
    suspend fun revokeAuthToken(@Field("token") token: String?): Response<Void>

    @GET("v3/points/balance")
    suspend fun fetchPointBalance(): ApiResponse<PointBalanceResponse>

    @GET("v3/points/balance_summary")
    suspend fun fetchPointBalanceSummary(): ApiResponse<PointBalanceSummaryResponse>

    /**
     * page is always sent, and per is dropped when null.
     */
    @GET("v3/points/transactions")
    suspend fun fetchPointTransactions(@Query("page") page: Int, @Query("per") per: Int?): ApiPageResponse<PointTransactionsResponse>

    /**
     * point_type=google is fixed in the path, and purchases go to the google path below.
     */
    @GET("v3/points/products?point_type=google")
    suspend fun fetchProductList(): ApiResponse<List<PointProduct>>

    /**
     * receipt and signature are non-null, so both are always present in the form.
     */
    @FormUrlEncoded
    @POST("v3/points/purchase/google")
    suspend fun registerPointPurchase(@Field("receipt")receipt: String,
                                      @Field("signature")signature: String): ApiResponse<PointPurchaseResponse>

    /**
     * event_type=purchase is fixed, and the body is required.
     */
    @POST("v3/points/rewards/calculate?event_type=purchase")
    suspend fun calculatePointReward(@Body body: RequestBody): ApiResponse<PointRewardResponse>

    /**
     * Both the note key and the body are non-null.
     */
    @POST("v3/purchase/note/{noteKey}")
    suspend fun purchaseNote(@Path("noteKey") noteKey: String, @Body body: RequestBody): ApiResponse<NotePurchaseResponse>

    /**
     * content_id, content_type and report_user_key are non-null. context, kind and message are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("v3/timeline/violations")
    suspend fun postTimelineReport(@Field("content_id")contentId: Long,
                                   @Field("content_type")contentType: String,
                                   @Field("context")context: String?,
                                   @Field("kind")kind: String?,
                                   @Field("message")message: String?,
                                   @Field("report_user_key")reportUserKey: String): Response<Unit>

    /**
     * option is dropped when null; context and page are always sent.
     */
    @GET("v3/pagers")
    suspend fun fetchPagerContents(@Query("context")context: String,
                                   @Query("page") page: Int,
                                   @Query("option")option: String?): ApiResponse<PagerContentResponse>

    @GET("v1/stats/pv")
    suspend fun fetchPV(@Query("filter") filter: String): ApiResponse<PVResponse>

    @GET("v3/action_log_kinds")
    suspend fun fetchActionLogKindList(): ApiResponse<List<String>>

    @GET("v3/notes/{note_key}")
    suspend fun fetchNote(@Path("note_key") noteKey: String?): ApiResponse<Note>

    @GET("v3/notes/{note_key}/extra_items")
    suspend fun fetchNoteExtra(@Path("note_key") noteKey: String?): ApiResponse<NoteExtra>

    /**
     * A POST that creates a copy and parses the result into DuplicateNote.
     */
    @POST("v3/notes/{note_key}/duplicate")
    suspend fun postNoteDuplicate(@Path("note_key") noteKey: String?): ApiResponse<DuplicateNote>

    @GET("v3/notes/{note_key}/social_image")
    suspend fun fetchSocialImage(@Path("note_key") noteKey: String?): ApiResponse<SocialImageResponse>

    @GET("v3/preset_reaction_images")
    suspend fun fetchReactionPresetList(@Query("kind") kind: String): ApiResponse<ReactionPresetResponse>

    @GET("v3/preset_user_images")
    suspend fun fetchPresetUserImageList(): ApiResponse<ProfileIconPresetResponse>

    @GET("v3/memberships/circle_permissions")
    suspend fun fetchMembershipPermissions(@Query("note_key")noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>>

    @PUT("v3/memberships/circle_permissions")
    suspend fun updateMembershipPermissions(@Body body: RequestBody?): ApiResponse<List<MembershipPermissionsResponse>>

    @HTTP(method = "DELETE", path = "v3/memberships/circle_permissions", hasBody = true)
    suspend fun deleteMembershipPermissions(@Body body: RequestBody?): Response<Unit>

    @GET("v2/creators/{urlname}/circle?camelize=false")
    suspend fun fetchMembership(@Path("urlname") urlName: String?): ApiResponse<MembershipResponse>

    /**
     * Both keys fill path segments, so a null in either throws in Retrofit.
     */
    @GET("v2/boards/{boardKey}/posts/{postKey}?camelize=false")
    suspend fun fetchBoardPost(@Path("boardKey") boardKey: String?,
                               @Path("postKey") postKey: String?): ApiResponse<BoardPostResponse>

    @GET("v3/board_posts/{key}/likes")
    suspend fun fetchBoardPostLikeList(@Path("key") key: String?,
                                       @Query("page") page: Int): ApiPageResponse<LikeList>

    /**
     * Pinning is a POST with the post key in a form body. Unpinning below puts the post key in the
     * path.
     */
    @FormUrlEncoded
    @POST("v3/memberships/boards/{boardKey}/pinned_posts")
    suspend fun pinBoardPost(@Path("boardKey") boardKey: String,
                             @Field("post_key") postKey: String): Response<Void>

    @DELETE("v3/memberships/boards/{boardKey}/pinned_posts/{postKey}")
    suspend fun unpinBoardPost(@Path("boardKey") boardKey: String,
                               @Path("postKey") postKey: String): Response<Void>

    /**
     * No parameters; the whole result comes from one GET.
     */
    @GET("v3/users/badges/continuous_post_counts")
    suspend fun fetchContinuousPostCounts(): ApiResponse<ContinuousPostCountsResponse>
}
