/*
 * Inflates the app's data-binding layouts in a plain AppCompatActivity and checks what their
 * bindings write into the views: a screen fed by its view model's LiveData, a row fed by a
 * variable, and several layouts bound before any value is set.
 */
package mu.note.databinding

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.point.PointBalanceSummary
import mu.note.presentation.home.HomeViewModel
import mu.note.presentation.magazine.MagazineDetailViewModel
import mu.note.presentation.point.PointManageViewModel
import mu.note.presentation.reaction.fragment.ReactionSettingContentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theScreenShowsItsViewModelsLiveDataAndDrivesItsIncludes() {
        val binding = DataBindingUtil.setContentView<ActivityPointManageBinding>(activity, R.layout.activity_point_manage)
        val viewModel = PointManageViewModel()
        // LiveData is observed only while the binding has a lifecycle owner; without it the values
        // set below would not reach the views.
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        viewModel.balanceSummary.value = PointBalanceSummary(1200, 1000, 200, 0, null, null)
        viewModel.error.value = true
        var retried = false
        viewModel.retryClickListener.value = View.OnClickListener { retried = true }
        // The bindings rerun on the main looper, so it is idled before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1200", binding.balanceText.text.toString())
        // pointDivider is read from the generated Impl class.
        assertEquals(View.VISIBLE, (binding as ActivityPointManageBindingImpl).pointDivider.visibility)
        assertEquals(View.GONE, binding.footerArea.visibility)
        assertEquals(View.VISIBLE, binding.loadingError.root.visibility)
        // The error include's first child carries the retry listener set above.
        assertTrue((binding.loadingError.root as ViewGroup).getChildAt(0).performClick() && retried)
        assertEquals(View.GONE, binding.emptyHistory.root.visibility)
    }

    @Test
    fun aRowShowsTheUserItIsBoundTo() {
        // The FrameLayout parent only supplies layout params; attachToParent is false.
        val binding = DataBindingUtil.inflate<RowRelationCreatorBinding>(
            LayoutInflater.from(activity), R.layout.row_relation_creator, FrameLayout(activity), false)
        binding.user = User().apply { nickname = "Aoi"; profile = "Writes about tea" }
        // executePendingBindings applies the new variable at once instead of on the next frame.
        binding.executePendingBindings()

        assertEquals("Aoi", binding.displayNameText.text.toString())
        assertEquals("Writes about tea", binding.profileText.text.toString())
    }

    // As a screen is created: its variables unset, or its view model's LiveData still empty.
    @Test
    fun layoutsBindBeforeTheirVariablesHaveValues() {
        // Binds once with nothing set, then sets the variables, invalidates every expression and
        // binds again; a layout passes when neither pass throws.
        fun <T : ViewDataBinding> bind(layout: Int, set: T.() -> Unit = {}) =
            DataBindingUtil.inflate<T>(LayoutInflater.from(activity), layout, FrameLayout(activity), false)
                .apply { executePendingBindings(); set(); invalidateAll(); executePendingBindings() }
        bind<ActivityHomeBinding>(R.layout.activity_home) { viewModel = HomeViewModel() }
        bind<ActivityMagazineDetailBinding>(R.layout.activity_magazine_detail) { viewModel = MagazineDetailViewModel() }
        bind<ContestHashTagHeaderBinding>(R.layout.contest_hash_tag_header)
        bind<RowContentsUpdatesTimelineBinding>(R.layout.row_contents_updates_timeline) { setUnread(true) }
        // A new reaction view model has no title yet, so the title binds as an empty string.
        val reaction = bind<FragmentReactionSettingBinding>(R.layout.fragment_reaction_setting) { setViewModel(ReactionSettingContentViewModel()) }
        assertEquals("", reaction.titleText.text.toString())
    }
}
