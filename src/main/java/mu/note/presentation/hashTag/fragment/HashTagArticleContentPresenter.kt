/*
 * Declares no members, so callers cast to HashTagArticleContentPresenterImpl to use it.
 */
package mu.note.presentation.hashTag.fragment

interface HashTagArticleContentPresenter
