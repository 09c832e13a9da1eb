/*
 * Turns a custom-scheme URL from a web page into the app action it asks for. createAction parses
 * the URL and offers it to a freshly built list of parsers in order. The first parser whose
 * matches returns true builds the action, and the opening of the URL is tracked. An action that
 * needs login is then swapped for the login-or-signup action when no account is logged in. The
 * caller gets back an action to execute, or null when nothing matched or the matching parser made
 * no action.
 */
package mu.note.web.scheme

import android.content.Context
import android.net.Uri
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.LoginOrSignupAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.dashboard.BadgeDetailParser
import mu.note.web.scheme.parser.external.ExternalUrlOpenParser
import mu.note.web.scheme.parser.file.FileDownloadParser
import mu.note.web.scheme.parser.hashTag.HashtagParser
import mu.note.web.scheme.parser.image.DisallowUseOfStockPhotoParser
import mu.note.web.scheme.parser.image.NotePictureOpenParser
import mu.note.web.scheme.parser.image.WebImageOpenParser
import mu.note.web.scheme.parser.like.NotifyLikedNoteParser
import mu.note.web.scheme.parser.like.NotifyUnlikedNoteParser
import mu.note.web.scheme.parser.login.LoginOrSignupParser
import mu.note.web.scheme.parser.login.SignInParser
import mu.note.web.scheme.parser.login.SignUpParser
import mu.note.web.scheme.parser.magazine.AddNoteToMagazineParser
import mu.note.web.scheme.parser.magazine.FollowMagazineParser
import mu.note.web.scheme.parser.magazine.MagazineEditorListParser
import mu.note.web.scheme.parser.magazine.MagazineListOfIncludeNoteParser
import mu.note.web.scheme.parser.magazine.MagazineParser
import mu.note.web.scheme.parser.magazine.UnfollowMagazineParser
import mu.note.web.scheme.parser.mailActivation.MailActivationParser
import mu.note.web.scheme.parser.membership.LikeListOfMembershipParser
import mu.note.web.scheme.parser.membership.MembershipArticleParser
import mu.note.web.scheme.parser.membership.MembershipBoardParser
import mu.note.web.scheme.parser.membership.MembershipDetailParser
import mu.note.web.scheme.parser.membership.MembershipInformationParser
import mu.note.web.scheme.parser.membership.MembershipJoinParser
import mu.note.web.scheme.parser.membership.MembershipMagazineParser
import mu.note.web.scheme.parser.membership.MembershipMemberCardParser
import mu.note.web.scheme.parser.membership.MembershipMemberJoinedCardParser
import mu.note.web.scheme.parser.membership.MembershipMemberListParser
import mu.note.web.scheme.parser.membership.MembershipNoteListParser
import mu.note.web.scheme.parser.membership.MembershipPostCompleteParser
import mu.note.web.scheme.parser.membership.MembershipPostLikeParser
import mu.note.web.scheme.parser.noteDetail.CommentListOfNoteParser
import mu.note.web.scheme.parser.noteDetail.LikeListOfNoteParser
import mu.note.web.scheme.parser.noteDetail.NextNoteParser
import mu.note.web.scheme.parser.noteDetail.NoteDetailReadingRateParser
import mu.note.web.scheme.parser.noteDetail.NoteDetailReadyParser
import mu.note.web.scheme.parser.noteDetail.NoteParser
import mu.note.web.scheme.parser.noteDetail.NotePurchaseParser
import mu.note.web.scheme.parser.noteDetail.NotePurchaseSocialDiscountParser
import mu.note.web.scheme.parser.noteDetail.PreviousNoteParser
import mu.note.web.scheme.parser.purchase.OpenPurchaseMagazineParser
import mu.note.web.scheme.parser.purchase.OpenPurchaseNoteParser
import mu.note.web.scheme.parser.ready.WebReadyParser
import mu.note.web.scheme.parser.receipt.ReceiptParser
import mu.note.web.scheme.parser.reload.WebReloadParser
import mu.note.web.scheme.parser.setting.OpenNoteIdRegisterParser
import mu.note.web.scheme.parser.share.NoteShareParser
import mu.note.web.scheme.parser.user.FollowUserParser
import mu.note.web.scheme.parser.user.NoteReviewerListParser
import mu.note.web.scheme.parser.user.UnfollowUserParser
import mu.note.web.scheme.parser.user.UserParser

/**
 * The registry of the custom URL scheme: the first parser that matches the URL makes its action;
 * an action that needs login asks a guest to log in or sign up instead.
 */
object CustomUrlScheme {

    /**
     * Only builds and returns the action and never calls execute; running it is the caller's job.
     * The referrer and screenName are passed into the parsers that take them, so the same URL can
     * yield actions carrying a different origin screen.
     */
    fun createAction(
        context: Context,
        url: String,
        referrer: String?,
        screenName: String
    ): CustomUrlAction? {
        // Uri.parse does not check the text, so a malformed url is not rejected here and simply
        // goes through each parser's matches check.
        val uri = Uri.parse(url)
        // The list is checked in order and the first match wins, so a URL that two parsers accept
        // goes to the one listed earlier. Moving a parser up or down can change which action a URL
        // gets. No later parser is tried after a match, even when the matching parser then returns
        // no action.
        val parser = parsers(context, referrer, screenName).firstOrNull { it.matches(uri) } ?: return null
        // A matching parser may still return null, for example when a needed path segment is
        // absent, and then nothing is tracked or run.
        val action = parser.createAction(uri) ?: return null
        // Tracking comes after a real action exists but before the login check, so the URL is
        // recorded even when a guest gets the login step instead.
        EventTracker(context).trackOpenCustomUrl(uri, screenName)
        // The login rule is applied here, once for every action, rather than inside each action;
        // an action only declares the rule through isLoginRequired.
        return if (action.isLoginRequired() && !AccountService.isLoggedIn()) {
            // The requested action is dropped, not queued, so after logging in the user has to
            // trigger the URL again.
            LoginOrSignupAction(context, null)
        } else {
            action
        }
    }

    /**
     * Every call builds new parsers bound to the current context, referrer and screen name. listOf
     * creates them all eagerly, even though usually only the first few are asked to match. The
     * order of this list is the matching priority.
     */
    private fun parsers(context: Context, referrer: String?, screenName: String): List<CustomUrlParser> =
        listOf(
            NoteParser(context, referrer, screenName),
            NextNoteParser(context),
            PreviousNoteParser(context),
            UserParser(context, referrer, screenName),
            MagazineParser(context, referrer, screenName),
            HashtagParser(context, referrer),
            SignInParser(context, screenName),
            SignUpParser(context),
            LoginOrSignupParser(context, screenName),
            NoteDetailReadyParser(context),
            NoteDetailReadingRateParser(context),
            NotePurchaseParser(context),
            NotePurchaseSocialDiscountParser(context),
            LikeListOfNoteParser(context),
            CommentListOfNoteParser(context),
            NotifyLikedNoteParser(context, screenName),
            NotifyUnlikedNoteParser(context, screenName),
            NoteShareParser(context),
            NoteReviewerListParser(context),
            FollowUserParser(context, referrer, screenName),
            UnfollowUserParser(context, referrer, screenName),
            AddNoteToMagazineParser(context),
            FollowMagazineParser(context, screenName),
            UnfollowMagazineParser(context, screenName),
            MagazineEditorListParser(context),
            MagazineListOfIncludeNoteParser(context),
            FileDownloadParser(context),
            DisallowUseOfStockPhotoParser(context),
            NotePictureOpenParser(context),
            WebImageOpenParser(context),
            ExternalUrlOpenParser(context, referrer),
            BadgeDetailParser(context),
            MailActivationParser(context),
            OpenNoteIdRegisterParser(context),
            OpenPurchaseNoteParser(context),
            OpenPurchaseMagazineParser(context),
            WebReadyParser(context),
            WebReloadParser(context),
            ReceiptParser(context),
            MembershipDetailParser(context),
            MembershipArticleParser(context),
            MembershipBoardParser(context),
            MembershipInformationParser(context),
            MembershipJoinParser(context),
            MembershipMagazineParser(context),
            MembershipMemberCardParser(context),
            MembershipMemberJoinedCardParser(context),
            MembershipMemberListParser(context),
            MembershipNoteListParser(context),
            MembershipPostCompleteParser(context),
            MembershipPostLikeParser(context),
            LikeListOfMembershipParser(context),
        )
}
