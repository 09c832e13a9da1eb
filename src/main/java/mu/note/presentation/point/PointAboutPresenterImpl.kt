package mu.note.presentation.point

/** The point information links, each through [PointAboutClickListener] in the order the screen lists them. */
class PointAboutPresenterImpl(val view: PointAboutActivity, val viewModel: PointAboutViewModel) {
    /**
     * The number picks the link in PointAboutClickListener, from 0 for twitter to 5 for
     * regulations; renumbering changes which link opens.
     */
    fun init() {
        viewModel.twitter.value = PointAboutClickListener(this, 0)
        viewModel.webSite.value = PointAboutClickListener(this, 1)
        viewModel.terms.value = PointAboutClickListener(this, 2)
        viewModel.notice.value = PointAboutClickListener(this, 3)
        viewModel.form.value = PointAboutClickListener(this, 4)
        viewModel.regulations.value = PointAboutClickListener(this, 5)
    }
}
