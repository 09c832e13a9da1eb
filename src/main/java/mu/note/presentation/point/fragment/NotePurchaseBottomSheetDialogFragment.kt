/*
 * A bottom sheet for buying one note. It reads the note, an optional balance and the social
 * discount flag from its arguments and starts the presenter. It wires the buy-with-points,
 * buy-points and cancel buttons. A one-shot billing receiver stored in billingReceiver reports the
 * end of a Play Billing flow through onPurchaseFinished.
 */
package mu.note.presentation.point.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentNotePurchaseBottomSheetBinding
import mu.note.model.note.Note
import mu.note.model.point.BillingStatus
import mu.note.model.point.PointBalance
import mu.note.repository.PointsRepositoryImpl
import mu.note.repository.PurchaseRepositoryImpl
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// The purchase sheet of a note: price, balance and reward, buy with points or through Play Billing.
class NotePurchaseBottomSheetDialogFragment : BottomSheetDialogFragment(), NotePurchaseView {

    /**
     * Cleared by the receiver closure when it unregisters itself.
     */
    var billingReceiver: BroadcastReceiver? = null

    /**
     * Set in onCreateView; showError and showMessage need it, so they work only once the view
     * exists.
     */
    private lateinit var binding: FragmentNotePurchaseBottomSheetBinding

    private val viewModel by lazy { ViewModelProvider(this).get(NotePurchaseViewModel::class.java) }

    private val presenter by lazy {
        // Lazy because requireContext needs the fragment attached; it is first used in
        // onViewCreated.
        NotePurchasePresenterImpl(this, viewModel, PointsRepositoryImpl(requireContext()), PurchaseRepositoryImpl(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_purchase_bottom_sheet, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The note is required; without it the sheet dismisses before the presenter starts.
        val note = BundleCompat.getSerializable(args, Note::class.java.name, Note::class.java) ?: return dismiss()
        val balance = BundleCompat.getSerializable(args, PointBalance::class.java.name, PointBalance::class.java)
        // The social discount flag reads false when the argument is absent.
        presenter.init(note, balance, args.getBoolean(ARG_SOCIAL_DISCOUNT))
        binding.purchaseButton.setOnClickListener { presenter.purchaseNoteWithPoint() }
        binding.confirmButton.setOnClickListener { presenter.purchasePoint() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    override fun showError(message: Int, throwable: Throwable?) {
        // The error's own text is preferred; the resource string is used when no text can be
        // built, such as for a null throwable.
        SnackBarExecutor.show(binding.root, MessageGenerator(requireContext()).describeError(throwable) ?: getString(message))
    }

    override fun showMessage(message: Int) = SnackBarExecutor.show(binding.root, getString(message))

    override fun dismissWithResult() = dismiss()

    /**
     * The status may be null when the broadcast carried none.
     */
    fun onPurchaseFinished(status: BillingStatus?) = presenter.onPurchaseFinished(status)

    companion object {
        private const val ARG_SOCIAL_DISCOUNT = "social_discount"

        fun newInstance(note: Note, pointBalance: PointBalance?, socialDiscount: Boolean) =
            NotePurchaseBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(Note::class.java.name, note)
                    // A null balance is stored as null, and onViewCreated reads it back as null.
                    putSerializable(PointBalance::class.java.name, pointBalance)
                    putBoolean(ARG_SOCIAL_DISCOUNT, socialDiscount)
                }
            }
    }
}
