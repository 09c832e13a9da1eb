/*
 * Suspend block that fetches a creator's social links by URL name. It passes the contents
 * generated from them to a callback that receives no error.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.SocialContents
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class CreatorPresenterImplFetchSocialLinksClosure(
  private val presenter: CreatorPresenterImpl,
  private val urlName: String,
  private val callback: (SocialContents?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val socialLinks = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
        .fetchSocialLinks(urlName)
        .data
      callback(socialLinks?.generateSocialContents())
    } catch (e: Throwable) {
      // Any failure reports null, including one raised while generating the contents.
      callback(null)
    }
  }
}
