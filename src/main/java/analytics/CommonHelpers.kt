/*
 * Stateless helpers that other classes call with everything they need as arguments. They cover
 * string and REST URL assembly with StringBuilder chains, building a Firebase field descriptor,
 * adding twitter4j HTTP parameters to a list, starting an activity from a fragment, sending a note
 * analytics event, setting a LiveData value and reading a string-array resource. Methods that take
 * a StringBuilder append to the caller's builder, so any text already in it stays in front of what
 * they add.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import mu.note.model.note.Note
import mu.note.presentation.setting.fragment.AccountSettingFragment
import mu.note.presentation.setting.fragment.AccountSettingMenuClickListener
import mu.note.tracking.EventTracker

object CommonHelpers {
    fun buildFieldDescriptor(
        protobuf: com.google.firebase.encoders.proto.AtProtobuf,
        builder: com.google.firebase.encoders.FieldDescriptor.Builder
    ): com.google.firebase.encoders.FieldDescriptor {
        // The protobuf annotation is built and attached before builder.build(), so the descriptor
        // that is returned carries it.
        builder.withProperty(protobuf.build())
        return builder.build()
    }

    // text only serves as the message of the null check on the result
    fun newSizedString(capacity: Int, prefix: String?, text: String?): String? {
        // The capacity only presizes the buffer. The result is just the prefix, or the text "null"
        // when prefix is null, since StringBuilder appends null as that word.
        val sb: StringBuilder = java.lang.StringBuilder(capacity).append(prefix)
        return sb.toString()
    }

    fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String? {
        // The first part goes through the StringBuilder(String) constructor, which throws
        // NullPointerException on null. A null in any later part is appended as "null".
        return java.lang.StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    fun concatList(prefix: String?, items: List<*>?, suffix: String?): String? {
        // The list is appended through its toString, so ("ids=", [1, 2], ";") gives "ids=[1, 2];".
        return java.lang.StringBuilder(prefix).append(items).append(suffix).toString()
    }

    fun appendFour(
        builder: java.lang.StringBuilder,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?
    ): String? {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        // Returns the whole builder, including any text it held before this call.
        return builder.toString()
    }

    fun appendRestUrl(
        configuration: twitter4j.conf.Configuration,
        builder: java.lang.StringBuilder,
        path: String?
    ): String? {
        // No separator is added between the base URL and the path, so the path must supply its own
        // slash if one is needed.
        builder.append(configuration.getRestBaseURL())
        builder.append(path)
        return builder.toString()
    }

    fun appendRestUrlWithId(
        configuration: twitter4j.conf.Configuration,
        builder: java.lang.StringBuilder,
        path: String?,
        id: Long
    ): String? {
        builder.append(configuration.getRestBaseURL())
        builder.append(path)
        // The id is appended as decimal digits, so path "items/" with id 42 ends the result in
        // "items/42".
        builder.append(id)
        return builder.toString()
    }

    fun launchIntentFrom(context: Context?, target: Class<*>?, fragment: AccountSettingFragment) {
        // The intent is built from the given context but started through the fragment.
        fragment.startActivity(Intent(context, target))
    }

    fun rejectNonNullView(view: View?) {
        // Returns normally only for null. Any real view throws ClassCastException.
        if (view != null) {
            throw ClassCastException()
        }
    }

    fun addHttpParameter(name: String?, value: String?, list: java.util.ArrayList<twitter4j.HttpParameter?>) {
        // Adds to the end of the list and keeps duplicate names.
        list.add(twitter4j.HttpParameter(name, value))
    }

    fun appendAll(builder: java.lang.StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    fun trackNoteEvent(note: Note?, tracker: mu.note.tracking.EventTracker, eventType: String) {
        // Each event gets a fresh bundle. The note parameters are added before the send, so the
        // event carries them.
        val bundle: Bundle = Bundle()
        EventTracker.addNoteParams(bundle, note)
        tracker.sendEvent(bundle, eventType)
    }

    fun postSettingObserver(presenter: mu.note.presentation.setting.fragment.AccountSettingPresenterImpl, index: Int, data: MutableLiveData<Any?>) {
        // Replaces the current value, so observers get a new listener that wraps the presenter and
        // menu index. LiveData.setValue must be called on the main thread.
        data.setValue(AccountSettingMenuClickListener(presenter, index))
    }

    fun appendRestUrlId(configuration: twitter4j.conf.Configuration, builder: java.lang.StringBuilder, path: String?, id: Long) {
        builder.append(configuration.getRestBaseURL())
        builder.append(path)
        // Like appendRestUrlWithId but returns nothing, leaving the caller to read the builder.
        builder.append(id)
    }

    fun getStringArrayChecked(context: android.content.Context, resId: Int, type: String?): Array<String> {
        // Returns the resource array as is. An unknown resId makes getResources throw
        // Resources.NotFoundException.
        val array = context.getResources().getStringArray(resId)
        return array
    }
}
