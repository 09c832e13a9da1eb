/*
 * Hosts the withdrawal screen: a lazily built WithdrawViewModel is shared with the Compose UI, and
 * the activity observes its screenState to turn each state into one navigation step. That step is
 * opening a custom tab, starting another activity or finishing. The view model holds the state and
 * the activity only reacts to it. Because the view model can outlive this activity, the state is
 * reset to None in onDestroy so a new instance does not repeat the last navigation.
 */
package mu.note.presentation.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import mu.note.presentation.dashboard.SalesConfirmationActivity
import mu.note.presentation.magazine.MagazineListActivity
import mu.note.presentation.membership.MembershipListActivity
import mu.note.presentation.setting.NoteIdChangeActivity
import mu.note.presentation.setting.PasswordSettingsActivity
import mu.note.presentation.setting.UserEmailChangeActivity
import mu.note.presentation.setting.UserPasswordChangeActivity
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.usecase.WithdrawUseCaseImpl
import mu.note.util.MessageGenerator
import mu.note.util.WebBrowserOpener

class WithdrawActivity : AppCompatActivity() {
    /**
     * The lambda runs only when this activity's view model store has no WithdrawViewModel yet.
     * After recreation the existing instance is returned and these dependencies are not rebuilt.
     */
    private val viewModel: WithdrawViewModel by viewModels {
        val builder = InitializerViewModelFactoryBuilder()
        // One initializer keyed by WithdrawViewModel's class. Every dependency is created with
        // this activity as its context.
        builder.addInitializer(
            WithdrawViewModel::class,
            WithdrawViewModelCompanionCreateFactoryClosure1x1(
                WithdrawUseCaseImpl(UsersRepositoryImpl(this)),
                MessageGenerator(this),
                EventTracker(this)
            )
        )
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WithdrawComponents.Init(viewModel)
        }
        // The observer is tied to this activity's lifecycle, so it only receives states while the
        // activity is active and is removed on destroy. Each state maps to exactly one action.
        viewModel.screenState.observe(this) { screenState ->
            when (screenState) {
                is WithdrawScreenState.CustomTab -> {
                    WebBrowserOpener.openCustomTab(this, screenState.url)
                }

                WithdrawScreenState.NoteIdChange -> {
                    startActivity(Intent(this, NoteIdChangeActivity::class.java))
                }

                WithdrawScreenState.EmailChange -> {
                    startActivity(Intent(this, UserEmailChangeActivity::class.java))
                }

                WithdrawScreenState.PasswordChange -> {
                    startActivity(Intent(this, UserPasswordChangeActivity::class.java))
                }

                // Both states open password settings. Only EmailChangeRequiresPassword also passes
                // an intent for the email change screen; PasswordSettings passes null instead.
                WithdrawScreenState.PasswordSettings, WithdrawScreenState.EmailChangeRequiresPassword -> {
                    val intent =
                        if (screenState == WithdrawScreenState.EmailChangeRequiresPassword) {
                            Intent(this, UserEmailChangeActivity::class.java)
                        } else {
                            null
                        }
                    startActivity(PasswordSettingsActivity.newIntent(this, intent))
                }

                is WithdrawScreenState.MagazineList -> {
                    Intent(this, MagazineListActivity::class.java).let {
                        // The receiving activity must read the type under this same
                        // "MagazineMenuType" key.
                        it.putExtra("MagazineMenuType", screenState.type)
                        startActivity(it)
                    }
                }

                WithdrawScreenState.MembershipList -> {
                    startActivity(Intent(this, MembershipListActivity::class.java))
                }

                WithdrawScreenState.SalesConfirmation -> {
                    startActivity(Intent(this, SalesConfirmationActivity::class.java))
                }

                WithdrawScreenState.Complete -> {
                    // This activity is not finished here, so it stays on the back stack beneath
                    // the complete screen.
                    startActivity(Intent(this, WithdrawCompleteActivity::class.java))
                }

                WithdrawScreenState.Close -> {
                    finish()
                }

                WithdrawScreenState.None -> {
                    // 無し
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this reset, an activity recreated with the surviving view model would receive
        // the last state again and repeat its navigation.
        viewModel.screenState.value = WithdrawScreenState.None
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the back dispatcher, so it behaves like a system back
        // press, and the item is consumed.
        return if (item.itemId == android.R.id.home) {
            this.onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from screens started above, so each return is
        // logged again; nothing is sent when eventTracker is null.
        viewModel.eventTracker?.trackScreenView("WithdrawActivity")
    }
}
