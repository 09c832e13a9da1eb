/*
 * Lists what the note detail screen asks of its presenter: init with the launch parameters,
 * loading the detail, actions from the menu, the creator, purchase and permission flows, and hooks
 * for resume and stop. It exposes the current note, flags about it, and one CompositeDisposable
 * for each kind of work.
 */
package mu.note.presentation.web.noteDetail

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import io.reactivex.disposables.CompositeDisposable
import mu.note.model.login.RegisterFrom
import mu.note.model.note.Note
import mu.note.model.note.NoteActionType
import mu.note.model.note.NoteModalContent
import mu.note.tracking.EventTracker

interface NoteDetailPresenter {
    var note: Note?
    val isPublished: Boolean
    val isDetailLoaded: Boolean
    val isOwnNote: Boolean
    /**
     * The groups are separate, so clearing one leaves the subscriptions in the others running.
     */
    val pageDisposables: CompositeDisposable
    val fetchDisposables: CompositeDisposable
    val blockDisposables: CompositeDisposable
    val pointDisposables: CompositeDisposable
    val downloadDisposables: CompositeDisposable

    /**
     * noteKey, magazineKey, trackingSource, actionType, modalContent and uri may be null. The
     * other parameters may not.
     */
    fun init(
        eventTracker: EventTracker,
        appScheme: String,
        referrer: String,
        noteKey: String?,
        magazineKey: String?,
        trackingSource: String?,
        isPushNotificationLaunched: Boolean,
        isPushLaunchFlow: Boolean,
        actionType: NoteActionType?,
        modalContent: NoteModalContent?,
        uri: Uri?
    )

    fun fetchNoteDetail()
    fun registerDraftPushNotification(isGranted: Boolean)
    fun showPurchaseResult(bundle: Bundle)
    fun openGuestSignupSuggestion(registerFrom: RegisterFrom)
    fun openViolationReport()
    fun openNoteEditor()
    fun openInWebBrowser()
    fun copyUrl()
    fun convertToPdf()
    fun onReActionClicked(item: MenuItem)
    fun onCreatorBlockMenuClicked()
    fun onCreatorFollowMenuClicked()
    fun fetchSelectionsAndOpenCreatorPage()
    fun onScreenResumed()
    fun onScreenStopped()
}
