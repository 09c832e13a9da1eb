/*
 * Runs the magazine editor. onCreate reads an optional serialized Magazine from the intent and
 * treats a missing one, or one without a key, as a new magazine. It then wires
 * EditMagazineViewModel, EditMagazinePaidViewModel and the presenter together through LiveData and
 * listeners. A picked cover goes through cropImageLauncher, which stores the cropped URI on the
 * presenter and flags the cover as changed for the save. An existing magazine is fetched on a
 * main-dispatcher coroutine while isLoading is raised, and failures reported here end in
 * showError's snackbar.
 */
package mu.note.presentation.magazine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityEditMagazineBinding
import mu.note.model.magazine.Magazine
import mu.note.repository.ImageUploadRepositoryImpl
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// Creates a magazine, or edits the one given: name, description, cover and paid settings.
class EditMagazineActivity : AppCompatActivity(), EditMagazineView {

    /**
     * Lazy, so the first read inflates the layout and sets it as the content view; onCreate reads
     * it only after super.onCreate.
     */
    val binding: ActivityEditMagazineBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_edit_magazine)
    }

    val viewModel: EditMagazineViewModel by lazy { ViewModelProvider(this).get(EditMagazineViewModel::class.java) }

    private val paidViewModel: EditMagazinePaidViewModel by lazy {
        ViewModelProvider(this).get(EditMagazinePaidViewModel::class.java)
    }

    /**
     * Built on first use with this activity as its view. onCreate casts it back to
     * EditMagazinePresenterImpl, which holds because this initializer always builds one.
     */
    val presenter: EditMagazinePresenter by lazy {
        EditMagazinePresenterImpl(this, viewModel, paidViewModel, MagazinesRepositoryImpl(this), ImageUploadRepositoryImpl(this))
    }

    // The picked cover, cropped: kept until the magazine is saved.
    val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        val uri = result.uriContent
        // A cancelled or failed crop leaves the current cover, the URI and coverChanged as they
        // were.
        if (result.isSuccessful && uri != null) {
            presenter.selectedImageUri = uri
            presenter.coverChanged = true
            viewModel.magazineImage.value = uri.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this

        val impl = presenter as EditMagazinePresenterImpl
        impl.eventTracker = EventTracker(this)
        // No extra, or a magazine without a key, means create mode, and a blank Magazine() is
        // edited instead.
        val magazine = intent.getSerializableExtra(EXTRA_MAGAZINE) as Magazine?
        impl.isCreateMode = magazine?.key == null
        viewModel.isNew.value = impl.isCreateMode
        viewModel.magazine.value = magazine ?: Magazine()
        viewModel.includePaidItemsViewModel.value = paidViewModel
        // The paid switch makes the magazine paid and shows its price field.
        viewModel.isPaid.observe(this) { paidViewModel.paidLive.value = it; paidViewModel.contentVisibleObjectModel.value = it }
        // A new magazine may be made paid (an existing one keeps its kind); its price's field brings the message to buyers.
        viewModel.isPaidContentVisible.value = impl.isCreateMode
        // Toggling the switch sets isPaid; the observer above copies it into paidLive and
        // contentVisibleObjectModel.
        paidViewModel.listener.value = CompoundButton.OnCheckedChangeListener { _, checked -> viewModel.isPaid.value = checked }
        // volumeDemand turns true on the first focus, and nothing here sets it back to false.
        paidViewModel.priceFocus.value = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) paidViewModel.volumeDemand.value = true }
        // The content, save and invite clicks share EditMagazineClickListener over the same
        // presenter, each built with its own index.
        viewModel.magazineContentClickListener.value = EditMagazineClickListener(impl, 0)
        viewModel.saveListener.value = EditMagazineClickListener(impl, 1)
        paidViewModel.inviteUserButton.value = EditMagazineClickListener(impl, 2)

        val key = magazine?.key
        if (key != null) {
            // Only an existing magazine is fetched, and isLoading is raised before the coroutine
            // starts.
            viewModel.isLoading.value = true
            CoroutineScope(Dispatchers.Main).launch(
                block = EditMagazinePresenterImplFetchOurMagazineClosure(impl, key, EditMagazinePresenterImplStartRefreshMagazineClosure(impl))
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun showError(error: Throwable?) {
        // A null error falls back to the generic errorStatusError text.
        val message = error?.let { MessageGenerator(this).describeError(it) } ?: getString(R.string.errorStatusError)
        SnackBarExecutor.show(binding.root, message)
    }

    companion object {
        private const val EXTRA_MAGAZINE = "magazine"

        /**
         * A null magazine opens the editor in create mode.
         */
        fun createIntent(context: Context, magazine: Magazine?): Intent =
            Intent(context, EditMagazineActivity::class.java).putExtra(EXTRA_MAGAZINE, magazine)
    }
}
