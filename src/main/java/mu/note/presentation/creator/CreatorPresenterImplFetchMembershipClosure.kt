/*
 * Suspend block that fetches a creator's memberships by URL name and passes the response to a
 * callback that takes no error.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.membership.MembershipResponse
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorPresenterImplFetchMembershipClosure(
  private val presenter: CreatorPresenterImpl,
  private val urlName: String,
  private val callback: (memberships: MembershipResponse?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val memberships: MembershipResponse? =
        NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
          .fetchMembership(urlName)
          .data
      callback(memberships)
    } catch (e: Throwable) {
      // Errors are swallowed here, so this null looks the same as a reply with no data.
      callback(null)
    }
  }
}
