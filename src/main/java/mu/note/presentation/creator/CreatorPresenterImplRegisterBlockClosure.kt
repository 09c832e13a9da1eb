package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope

// Blocks or unblocks the creator; the callback gets whether they are blocked now, or the error.
internal class CreatorPresenterImplRegisterBlockClosure(
    private val isBlock: Boolean,
    private val presenter: CreatorPresenterImpl,
    private val userId: Long,
    private val callback: (Boolean?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = if (isBlock) {
                presenter.blocksRepository.postBlockUser(userId)
            } else {
                presenter.blocksRepository.deleteBlockUser(userId)
            }
            // If the response carries no isBlocking, the requested state is taken: true after a
            // block, false after an unblock.
            callback(response.data?.isBlocking ?: isBlock, null)
        } catch (e: Throwable) {
            // A null state tells the callback that the request failed.
            callback(null, e)
        }
    }
}
