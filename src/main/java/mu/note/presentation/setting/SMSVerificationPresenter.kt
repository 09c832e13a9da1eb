/*
 * Presenter entry point, given the tracker and whichever of user, country code and phone number
 * the intent carried.
 */
package mu.note.presentation.setting

import mu.note.model.creator.User
import mu.note.model.mfa.CountryCode
import mu.note.tracking.EventTracker

interface SMSVerificationPresenter {
    fun init(eventTracker: EventTracker, user: User?, countryCode: CountryCode?, phoneNumber: String?)
}
