/*
 * Top-level helpers that push model values (users, notes, magazines, contests, hash tags) into
 * Android views. They set text with link spans or badge images, colors, visibility and refresh
 * state, or start Glide image loads. Image helpers that resize remote images go through
 * buildFastlyImageUrl, which takes a width from the view or its CardView parent before
 * FastlyConfiguration builds the URL. loadNoteImageWithSocialFallback also starts a coroutine for
 * text notes that lack a header image. No state is kept between calls, and each call reads the
 * view's own context.
 */
@file:JvmName("DataBindingAttribute")

package mu.note

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.model.contest.Contest
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.hashTag.HashTagColor
import mu.note.model.image.ImageRatio
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineStatus
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.service.FirebaseService
import mu.note.util.FastlyConfiguration
import mu.note.util.FastlyConfiguration.CropRegion
import mu.note.util.GlideUtil
import mu.note.util.StringUtil
import mu.note.util.TextViewUtil
import mu.note.util.VisibilityUtil
import mu.note.view.WebURLOpenLinkMovementMethod
import mu.note.view.WebUrlSpan

import timber.log.Timber

/**
 * Wraps every match of StringUtil.LINK_URL_PATTERN in a WebUrlSpan. A null text becomes an empty
 * builder, so the view is cleared rather than left unchanged.
 */
fun setLinkifiedText(v: TextView, text: CharSequence?, webUrl: String?) {
    val builder = SpannableStringBuilder(text ?: "")
    val matcher = StringUtil.LINK_URL_PATTERN.matcher(builder)
    var pos = 0
    // find(pos) resumes at the end of the previous match, so matches never overlap and one link is
    // never spanned twice.
    while (matcher.find(pos)) {
        val url = matcher.group(0) ?: ""
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at either edge of the URL out of the
        // span.
        builder.setSpan(WebUrlSpan(url), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        pos = matcher.end()
    }

    v.text = builder
    // Spans only react to taps with a movement method installed; a null webUrl is passed as an
    // empty string.
    v.movementMethod = WebURLOpenLinkMovementMethod(webUrl ?: "")
}

/**
 * A null or empty code leaves the current color untouched. Color.parseColor throws on strings it
 * cannot parse; that is logged at debug level and the color also stays as it was.
 */
fun setTextColorFromHex(view: TextView, colorCode: String?) {
    if (colorCode.isNullOrEmpty()) {
        return
    }
    try {
        @ColorInt val color: Int = Color.parseColor(colorCode)
        view.setTextColor(color)
    } catch (e: Exception) {
        Timber.d(e)
    }
}

/**
 * setCompoundDrawables draws with the bounds already on each drawable, so bounds are set first.
 * The float is truncated, so 16.7 gives 16×16 bounds.
 */
fun setCompoundDrawableSize(view: AppCompatTextView, sizeInDp: Float) {
    val newDrawables = mutableListOf<Drawable?>()
    // Null slots are kept in the list so indices 0 to 3 stay aligned with the four positions the
    // array always has.
    view.compoundDrawablesRelative.forEach { drawable ->
        drawable?.setBounds(0, 0, sizeInDp.toInt(), sizeInDp.toInt())
        newDrawables.add(drawable)
    }
    view.setCompoundDrawables(newDrawables[0], newDrawables[1], newDrawables[2], newDrawables[3])
}

/**
 * A null user leaves the previous text in place.
 */
fun setUserNameWithBadge(v: TextView, user: User?) {
    if (user == null) {
        return
    }

    val stringBuilder = SpannableStringBuilder()
    stringBuilder.append(user.displayName)

    if (user.isOfficial == true) {
        // The ImageSpan below covers exactly this one character, so the badge is drawn in place of
        // the space. For "Ann" the text becomes "Ann " and the span covers 3..4.
        stringBuilder.append(' ') // insert space for center image of badge
        val image = ImageSpan(v.context, R.drawable.ic_verified_offset)
        stringBuilder.setSpan(image, stringBuilder.length - 1, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    v.text = stringBuilder
}

/**
 * Users without urlName get a formatted string built from displayName; others get profileAsMinify.
 * A null user yields null, which setLinkifiedText shows as empty text.
 */
fun setUserProfileText(view: TextView, user: User?, changeVisibility: Boolean, webUrl: String?) {
    val profileText = if (user != null) {
        if (user.urlName.isNullOrEmpty()) {
            view.context.getString(R.string.non_url_name_creator_profile, user.displayName)
        } else {
            user.profileAsMinify
        }
    } else null
    setLinkifiedText(view, profileText, webUrl)

    // When requested, the view is hidden for null or empty profile text and shown otherwise.
    if (changeVisibility) {
        view.visibility = VisibilityUtil.visibleOrGone(!profileText.isNullOrEmpty())
    }
}

fun setSwipeRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    view.isRefreshing = isRefreshing
}

/**
 * Returns without touching the view when either the context or the note is missing.
 */
fun setLikeIcon(v: ImageView, note: Note?) {
    val context = v.context ?: return
    if (note == null) return

    if (note.isLiked) {
        v.setImageResource(R.drawable.ic_heart_fill)
        // Tinting must follow setImageResource because v.drawable is only the new heart once it
        // has been set.
        DrawableCompat.setTint(v.drawable, ContextCompat.getColor(context, R.color.text_like))
        v.contentDescription = context.getString(R.string.a11y_note_unlike)
    } else {
        v.setImageResource(R.drawable.ic_heart)
        DrawableCompat.setTint(v.drawable, ContextCompat.getColor(context, R.color.text_clickable))
        v.contentDescription = context.getString(R.string.a11y_note_like)
    }
}

/**
 * Width is taken from the first source that has both width and height positive: measured view,
 * view layout params, measured CardView parent, then CardView layout params. Height only gates
 * each choice. MATCH_PARENT and WRAP_CONTENT are negative, so they fail the test. An unmeasured
 * view with params 300×200 gives 300. If no source qualifies, 0 is passed on.
 */
fun buildFastlyImageUrl(view: ImageView, url: String?, imageRatio: ImageRatio, centerCrop: CropRegion): String? {
    val parentView = view.parent
    val imageWidth = if (view.width > 0 && view.height > 0) {
        // すでに実測値がある場合はそれを使う
        view.width
    } else if (view.layoutParams != null && view.layoutParams.width > 0 && view.layoutParams.height > 0) {
        // 論理サイズの指定値がある場合はそれを使う
        view.layoutParams.width
    } else if (parentView is CardView && parentView.width > 0 && parentView.height > 0) {
        // CardView の実測値がある場合はそれを使う
        parentView.width
    } else if (parentView is CardView && parentView.layoutParams != null && parentView.layoutParams.width > 0 && parentView.layoutParams.height > 0) {
        // CardView の論理サイズの指定値がある場合はそれを使う
        parentView.layoutParams.width
    } else {
        0
    }

    return FastlyConfiguration.buildImageUrl(url, imageWidth, imageRatio, centerCrop, FirebaseService.defaultOptions())
}

/**
 * Without a banner URL no request is made, so the view keeps whatever it showed before.
 */
fun loadContestBanner(v: ImageView, contest: Contest?) {
    if (!contest?.bannerImage.isNullOrEmpty()) {
        GlideUtil.getRequestManager(v.context)
            ?.load(contest?.bannerImage)
            ?.centerCrop()
            ?.error(R.color.background_secondary)
            ?.dontAnimate()
            ?.into(v)
    }
}

/**
 * The placeholder color shows while loading; a null url is passed straight to Glide.
 */
fun loadImageWithPlaceholder(v: ImageView, url: String?) {
    GlideUtil.getRequestManager(v.context)
        ?.load(url)
        ?.centerCrop()
        ?.placeholder(R.color.background_secondary)
        ?.into(v)
}

/**
 * Empty avatars get the local default drawable and no network request.
 */
fun loadUserAvatar(view: ImageView, avatar: String?) {
    val context = view.context ?: return
    if (avatar.isNullOrEmpty()) {
        // avoid http access
        view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_default_avatar))
        return
    }

    var fastlyUrl: String? = avatar
    // Only URLs starting with "http" are rewritten. The rewrite is skipped only when the URL
    // contains both "poc-image" and "preset_user_image"; containing just one still triggers it.
    if (fastlyUrl.startsWith("http") && (!fastlyUrl.contains("poc-image") || !fastlyUrl.contains("preset_user_image"))) {
        fastlyUrl = buildFastlyImageUrl(view, fastlyUrl, ImageRatio.CreatorIcon, CropRegion.CENTER)
    }

    // Drawables that fail to resolve are simply not applied, so placeholder and error stay
    // optional. The result is always cropped to a circle.
    GlideUtil.getRequestManager(context)?.let { manager ->
        manager.load(fastlyUrl)
            ?.also { options ->
                ContextCompat.getDrawable(context, R.drawable.user_icon_placeholder)?.let { options.placeholder(it) }
                ContextCompat.getDrawable(context, R.drawable.ic_default_avatar)?.let { options.error(it) }
            }
            ?.dontAnimate()
            ?.circleCrop()
            ?.into(view)
    }
}

fun loadUserIcon(view: ImageView, user: User?) {
    loadUserAvatar(view, user?.profileIconUrl)
}

/**
 * The elvis operator falls back to cover only when coverLandscapeSp is null. An empty
 * coverLandscapeSp is kept and loads the background color.
 */
fun loadMagazineCover(view: ImageView, magazine: Magazine?) {
    val iconUrl = magazine?.coverLandscapeSp ?: magazine?.cover

    if (iconUrl.isNullOrEmpty()) {
        GlideUtil.getRequestManager(view.context)
            ?.load(R.color.background_secondary)
    } else {
        GlideUtil.getRequestManager(view.context)?.load(iconUrl)
    }?.dontAnimate()
        ?.placeholder(R.color.background_secondary)
        ?.centerCrop()
        ?.error(R.color.background_secondary)
        ?.into(view)
}

/**
 * A null magazine or status, and any status not listed, leaves the text unchanged.
 */
fun setMagazineStatusText(view: TextView, magazine: Magazine?) {
    magazine?.magazineStatus?.let { status ->
        when (status) {
            MagazineStatus.PUBLIC -> view.setText(R.string.magazine_status_public)
            MagazineStatus.PRIVATE -> view.setText(R.string.magazine_status_private)
            MagazineStatus.SUSPENDED -> view.setText(R.string.magazine_status_suspend)
            else -> {}
        }
    }
}

/**
 * PRIVATE and SUSPENDED share one background; other statuses leave the background as it was.
 */
fun setMagazineStatusBackground(view: View, magazine: Magazine?) {
    magazine?.magazineStatus?.let { status ->
        when (status) {
            MagazineStatus.PUBLIC -> view.setBackgroundResource(R.drawable.background_magazine_status_public)
            MagazineStatus.PRIVATE, MagazineStatus.SUSPENDED -> view.setBackgroundResource(R.drawable.background_magazine_status_private_and_suspend)
            else -> {}
        }
    }
}

/**
 * A missing key or header URL becomes an empty string, which the fallback treats as absent.
 */
fun loadNoteEyecatch(view: ImageView, note: Note?) {
    val noteType = NoteType.find(note)
    loadNoteImageWithSocialFallback(view, noteType, note?.key ?: "", note?.headerImageUrl ?: "", ImageRatio.NoteEyecatch, CropRegion.CENTER)
}

/**
 * A blank url loads the local empty-note drawable instead of a Fastly URL. overrideOf forces
 * decoding to the ratio's width×height whatever the view's size.
 */
fun loadNoteImage(view: ImageView, url: String, ratio: ImageRatio, region: CropRegion) {
    val model = if (url.isNotBlank()) {
        buildFastlyImageUrl(view, url, ratio, region)
    } else {
        R.drawable.ic_note_empty
    }
    GlideUtil.getRequestManager(view.context)
        ?.load(model)
        ?.placeholder(R.drawable.ic_note_empty)
        ?.dontAnimate()
        ?.centerCrop()
        ?.apply(RequestOptions.overrideOf(ratio.width, ratio.height))
        ?.listener(DataBindingAttributeLoadNoteImageUrlClosure2x1())
        ?.into(view)
}

fun loadNoteImageWithSocialFallback(view: ImageView,
                                    type: NoteType?,
                                    key: String,
                                    url: String,
                                    ratio: ImageRatio,
                                    region: CropRegion
) {
    // The social fetch runs only for TEXT notes that have a key but no header image, and only when
    // the view has a context. loadNoteImage still runs right away, so the empty-note image shows
    // while the coroutine works.
    if (url.isEmpty() && key.isNotEmpty() && type == NoteType.TEXT) {
        // text note without a header image: fetch its social image
        val context = view.context
        val callback = DataBindingAttributeLoadNoteImageUrlClosure(view, ratio, region)
        if (context != null) {
            // The coroutine is launched on the main dispatcher in a scope created just for this
            // call.
            CoroutineScope(Dispatchers.Main).launch(
                block = DataBindingAttributeFetchNoteSocialImageClosure(context, key, callback)
            )
        }
    }
    loadNoteImage(view, url, ratio, region)
}

fun loadNoteThumbnail(view: ImageView, note: Note?) {
    val noteType = NoteType.find(note)
    loadNoteImageWithSocialFallback(view, noteType, note?.key ?: "", note?.headerImageUrl ?: "", ImageRatio.Thumbnail, CropRegion.CENTER)
}

fun setRefreshColors(view: SwipeRefreshLayout, @ColorInt colorResId: Int) {
    view.setColorSchemeColors(colorResId)
}

fun setContestHashTagIcon(v: ImageView, contest: Contest?) {
    // The hash-tag color is checked only for CONTEST and CONTEST_LIGHT categories. A null contest,
    // another category or an unlisted color gives the plain icon.
    val resourceId = when {
        contest?.hashTagCategory() == HashTagCategory.CONTEST ||
                contest?.hashTagCategory() == HashTagCategory.CONTEST_LIGHT -> {
            when (contest?.hashTagColor()) {
                HashTagColor.RED -> R.drawable.ic_hash_tag_icon_red
                HashTagColor.BLUE -> R.drawable.ic_hash_tag_icon_blue
                HashTagColor.GREEN -> R.drawable.ic_hash_tag_icon_green
                HashTagColor.YELLOW -> R.drawable.ic_hash_tag_icon_yellow
                HashTagColor.PURPLE -> R.drawable.ic_hash_tag_icon_purple
                else -> R.drawable.ic_hash_tag_icon
            }
        }
        else -> {
            R.drawable.ic_hash_tag_icon
        }
    }
    v.setImageResource(resourceId)
}

/**
 * A null or empty url leaves the current image. DiskCacheStrategy.ALL stores both the source and
 * the transformed image on disk.
 */
fun loadImageCached(v: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        return // Do nothing.
    }

    GlideUtil.getRequestManager(v.context)
        ?.load(url)
        ?.diskCacheStrategy(DiskCacheStrategy.ALL)
        ?.into(v)
}

fun setHashTagCount(v: TextView, hashTag: HashTag?) {
    val context = v.context ?: return
    @StringRes val countStringRes = R.string.countUnit
    // A null tag or count is shown as 0.
    val count = hashTag?.count ?: 0
    v.text = context.getString(countStringRes, count)
}

fun setLinkifyText(v: AppCompatTextView, text: String?, linkUrl: String?) {
    // Nothing happens unless the view's context is itself an Activity and linkUrl is non-empty;
    // the text is not set otherwise either.
    val activity = v.context as? Activity
    if (activity == null) {
        return
    } else if (!linkUrl.isNullOrEmpty()) {
        TextViewUtil.setClickableText(v, text.toString(), DataBindingAttributeSetLinkifyClosure(activity, linkUrl))
    }
}

fun setMagazineEditorCount(view: TextView, magazine: Magazine?) {
    val editorCount = magazine?.editorCount
    // Hidden for magazines not jointly managed, unknown counts, and counts of 1 or less. A null
    // isJointlyManaged does not hide the view by itself.
    if (magazine?.isJointlyManaged == false ||
        editorCount == null ||
        editorCount == 1 || // Owner only
        editorCount <= 0) {
        view.visibility = View.GONE
        return
    }

    view.visibility = View.VISIBLE
    val context = view.context
    // One is subtracted to leave out the owner: 3 editors show as 2 others.
    view.text = context.getString(R.string.magazine_other_editors_format, magazine?.editorCount?.minus(1))
}

/**
 * Free or null magazines show the bare owner name. Paid ones append the pay label, or the
 * subscription label only when isSubscribable is true; null counts as not subscribable.
 */
fun setMagazineOwnerText(view: TextView, magazine: Magazine?) {
    val ownerName = magazine?.user?.displayName ?: ""
    if (magazine == null || magazine.isFree()) {
        view.text = ownerName
    } else {
        val resource = view.resources
        if (magazine.isSubscribable != true) {
            view.text = resource.getString(R.string.magazine_owner_text_format, ownerName, resource.getString(R.string.pay))
        } else {
            view.text = resource.getString(R.string.magazine_owner_text_format, ownerName, resource.getString(R.string.subscription))
        }
    }
}

/**
 * Uses the same split as the owner text but shows only the label, and empty text for free or null
 * magazines.
 */
fun setMagazinePriceText(view: TextView, magazine: Magazine?) {
    if (magazine == null || magazine.isFree()) {
        view.text = ""
    } else {
        val resource = view.resources
        if (magazine.isSubscribable != true) {
            view.text = resource.getString(R.string.pay)
        } else {
            view.text = resource.getString(R.string.subscription)
        }
    }
}

fun loadPictureBackground(v: ImageView, url: String?) {
    // A blank or null url loads the local picture background instead.
    val model = if (url.isNullOrBlank()) {
        R.drawable.picture_background
    } else {
        url
    }
    GlideUtil.getRequestManager(v.context)
        ?.load(model)
        ?.placeholder(R.drawable.picture_background)
        ?.diskCacheStrategy(DiskCacheStrategy.ALL)
        ?.into(v)
}

fun setNoteDate(v: TextView, note: Note?) {
    if (note == null) return

    val context = v.context ?: return
    v.text = note.displayDate(context)
}

/**
 * Talk notes use their body as title; other notes use name, then the draft's name. Null or empty
 * results show the untitled string.
 */
fun setNoteTitle(v: TextView, note: Note?) {
    if (note == null) return

    val context = v.context ?: return
    val title = if (note.isTalkNote) {
        note.body
    } else {
        note.name ?: note.noteDraft?.name
    }

    v.text = if (title.isNullOrEmpty()) {
        context.getString(R.string.note_non_title)
    } else {
        title
    }
}

fun setProgressBackgroundColor(view: SwipeRefreshLayout, @ColorInt colorResId: Int) {
    view.setProgressBackgroundColorSchemeColor(colorResId)
}

/**
 * A null listener is passed through, replacing any earlier one.
 */
fun setRefreshListener(view: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) {
    view.setOnRefreshListener(listener)
}
