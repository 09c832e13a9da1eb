package mu.note.databinding

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.point.PointBalanceSummary
import mu.note.presentation.point.PointManageViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theScreenShowsItsViewModelsLiveDataAndDrivesItsIncludes() {
        val binding = DataBindingUtil.setContentView<ActivityPointManageBinding>(activity, R.layout.activity_point_manage)
        val viewModel = PointManageViewModel()
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        viewModel.balanceSummary.value = PointBalanceSummary(1200, 1000, 200, 0, null, null)
        viewModel.error.value = true
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1200", binding.balanceText.text.toString())
        assertEquals(View.VISIBLE, (binding as ActivityPointManageBindingImpl).pointDivider.visibility)
        assertEquals(View.GONE, binding.footerArea.visibility)
        assertEquals(View.VISIBLE, binding.loadingError.root.visibility)
        assertEquals(View.GONE, binding.emptyHistory.root.visibility)
    }

    @Test
    fun aRowShowsTheUserItIsBoundTo() {
        val binding = DataBindingUtil.inflate<RowRelationCreatorBinding>(
            LayoutInflater.from(activity), R.layout.row_relation_creator, FrameLayout(activity), false)
        binding.user = User().apply { nickname = "Aoi"; profile = "Writes about tea" }
        binding.executePendingBindings()

        assertEquals("Aoi", binding.displayNameText.text.toString())
        assertEquals("Writes about tea", binding.profileText.text.toString())
    }
}
