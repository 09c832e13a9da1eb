/*
 * Reacts to a tab selection by finding the menu behind the tab, then either switching the content
 * shown or opening another screen. Each tab's tag is its index in viewModel.menuList, as set when
 * the tabs are built, so the tag selects the menu. Reselecting or unselecting a tab does nothing.
 * Every branch needs a loaded magazine and returns quietly without one.
 */
package mu.note.presentation.magazine

import com.google.android.material.tabs.TabLayout
import mu.note.model.magazine.MagazineDisplayType
import mu.note.model.magazine.MagazineMenuKind
import mu.note.model.magazine.MagazineTabType
import mu.note.model.note.Note
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.tracking.Referrer
import mu.note.util.WebURLOpenExecutor

class MagazineDetailPresenterImplInitClosure6(
    val presenter: MagazineDetailPresenterImpl
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        // no-op
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val menus = presenter.viewModel.menuList.value ?: return
        // A tab without an Int tag, or with an index outside the menu list, is ignored.
        val position = tab.tag as? Int ?: return
        if (menus.size <= position) return
        val menu = menus[position]
        val kind = menu.menuKind
        val view = presenter.view as MagazineDetailActivity
        val viewModel = presenter.viewModel
        when (kind) {
            MagazineMenuKind.ARCHIVE -> {
                val m = viewModel.magazine.value ?: return
                val counters = viewModel.archiveNoteCounters.value ?: return
                // The counters are copied onto the magazine before it is handed over. -3 is the id
                // given to the archive tab when the tabs are built.
                m.archiveNoteCounters = counters
                view.onSelectedTabMagazine(m, -3, MagazineTabType.ARCHIVE)
            }
            MagazineMenuKind.HASHTAG -> {
                val m = viewModel.magazine.value ?: return
                val counters = viewModel.categoryNoteCounters.value ?: return
                m.categoryNoteCounters = counters
                // -2 matches the id of the hashtag tab.
                view.onSelectedTabMagazine(m, -2, MagazineTabType.HASHTAG)
            }
            MagazineMenuKind.TAG -> {
                val m = viewModel.magazine.value ?: return
                // The top menu the presenter builds has id -1, so that id selects TOP. Any other
                // id marks a custom tab and is passed on as it is.
                val type = if (menu.id == -1) {
                    MagazineTabType.TOP
                } else {
                    MagazineTabType.CUSTOM
                }
                val menuId = menu.id ?: return
                view.onSelectedTabMagazine(m, menuId, type)
            }
            MagazineMenuKind.LINK -> {
                val m = viewModel.magazine.value ?: return
                when (menu.displayType) {
                    MagazineDisplayType.TRANSITION -> {
                        val note = Note()
                        // A link without a note key does nothing.
                        note.key = menu.noteKey ?: return
                        if (note.key != null) {
                            presenter.eventTracker?.trackTapNote(presenter.referrerName, note)
                            view.startActivity(
                                NoteDetailActivity.createIntent(view, note.key, null, Referrer.fromMagazine(m))
                            )
                        }
                    }
                    MagazineDisplayType.OPENER -> {
                        // Opener links open their URL with the magazine as referrer. A missing URL
                        // is skipped.
                        menu.linkUrl?.let {
                            WebURLOpenExecutor.open(view, it, Referrer.fromMagazine(m))
                        }
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            else -> {
                // A menu kind that matches none of the branches above falls back to the top
                // content with id -1.
                val m = viewModel.magazine.value ?: return
                view.onSelectedTabMagazine(m, -1, MagazineTabType.TOP)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no-op
    }
}
