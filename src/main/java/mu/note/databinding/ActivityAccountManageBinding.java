/*
 * Abstract binding for the account management screen. It holds final references to twenty members
 * of the layout, one of them the included toolbar's own binding, plus the AccountManageViewModel
 * they show. A subclass resolves the views and passes them in through the constructor. Assigning a
 * view model through setViewModel invalidates the whole binding, so the next pass rebinds every
 * expression against it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import mu.note.presentation.setting.AccountManageViewModel;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
    public final SwitchCompat promotionSwitch;
    public final LinearLayoutCompat allowPromotionButton;
    public final AppCompatTextView noteIdText;
    public final LinearLayoutCompat privacyGuideContainer;
    public final SwitchCompat noticeSwitch;
    /**
     * The toolbar is an included layout, so this field is a binding object rather than a view.
     */
    public final IncludeToolbarBinding includeToolbar;
    public final LinearLayoutCompat logoutButton;
    public final AppCompatTextView emailText;
    public final AppCompatTextView mailAccountText;
    public final AppCompatTextView mailAccountNotConnectedText;
    public final SwitchCompat socialConnectSwitch;
    public final AppCompatTextView emailChangeButton;
    public final SwitchCompat emailChangedSwitch;
    public final SwitchCompat noteIdChangedSwitch;
    public final LinearLayoutCompat googleAccountConnectedContainer;
    public final AppCompatTextView xTwitterConnectionText;
    public final AppCompatTextView serviceContractLink;
    public final SwitchCompat transmittingSwitch;
    public final AppCompatTextView transmittingText;
    public final SwitchCompat accountExistsSwitch;
    /**
     * Protected so a concrete subclass can read it while evaluating binding expressions. It stays
     * null until setViewModel is called.
     */
    protected AccountManageViewModel viewModel;
    public AccountManageViewModel getViewModel() { return viewModel; }
    /**
     * Stores the reference before calling invalidateAll, so the rebind it schedules already sees
     * the new view model. No null check is done.
     */
    public void setViewModel(AccountManageViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    /**
     * Takes every view already resolved by the subclass. Argument order must match the parameter
     * list exactly: neighbouring parameters often share a type, as the SwitchCompat and
     * AppCompatTextView ones do, and a swap would still compile.
     */
    public ActivityAccountManageBinding(Object bindingComponent, View root, SwitchCompat promotionSwitch, LinearLayoutCompat allowPromotionButton, AppCompatTextView noteIdText, LinearLayoutCompat privacyGuideContainer, SwitchCompat noticeSwitch, IncludeToolbarBinding includeToolbar, LinearLayoutCompat logoutButton, AppCompatTextView emailText, AppCompatTextView mailAccountText, AppCompatTextView mailAccountNotConnectedText, SwitchCompat socialConnectSwitch, AppCompatTextView emailChangeButton, SwitchCompat emailChangedSwitch, SwitchCompat noteIdChangedSwitch, LinearLayoutCompat googleAccountConnectedContainer, AppCompatTextView xTwitterConnectionText, AppCompatTextView serviceContractLink, SwitchCompat transmittingSwitch, AppCompatTextView transmittingText, SwitchCompat accountExistsSwitch) {
        // Reserves 31 local field slots for observables the subclass may register. Any slot id
        // used for registration must stay below this count.
        super(bindingComponent, root, 31);
        this.promotionSwitch = promotionSwitch;
        this.allowPromotionButton = allowPromotionButton;
        this.noteIdText = noteIdText;
        this.privacyGuideContainer = privacyGuideContainer;
        this.noticeSwitch = noticeSwitch;
        this.includeToolbar = includeToolbar;
        this.logoutButton = logoutButton;
        this.emailText = emailText;
        this.mailAccountText = mailAccountText;
        this.mailAccountNotConnectedText = mailAccountNotConnectedText;
        this.socialConnectSwitch = socialConnectSwitch;
        this.emailChangeButton = emailChangeButton;
        this.emailChangedSwitch = emailChangedSwitch;
        this.noteIdChangedSwitch = noteIdChangedSwitch;
        this.googleAccountConnectedContainer = googleAccountConnectedContainer;
        this.xTwitterConnectionText = xTwitterConnectionText;
        this.serviceContractLink = serviceContractLink;
        this.transmittingSwitch = transmittingSwitch;
        this.transmittingText = transmittingText;
        this.accountExistsSwitch = accountExistsSwitch;
    }
}
