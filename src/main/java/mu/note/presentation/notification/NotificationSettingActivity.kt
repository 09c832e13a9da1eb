/*
 * Notification settings screen that builds its view model from a settings use case, a notification
 * manager, a message generator and an event tracker, then renders Compose content bound to that
 * view model. Navigation flows back from the view model as observed state: one value closes the
 * screen and another opens the system notification page for this app. The state is reset when the
 * activity is destroyed.
 */
package mu.note.presentation.notification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import mu.note.repository.SettingsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.usecase.NotificationSettingUseCaseImpl
import mu.note.util.MessageGenerator

/**
 * 通知設定画面
 */
class NotificationSettingActivity : AppCompatActivity() {

    /**
     * This factory lambda runs on first access of viewModel, so dependencies are built with this
     * activity as their context.
     */
    val viewModel: NotificationSettingViewModel by viewModels {
        val initializer = NotificationSettingViewModelCompanionCreateFactoryClosure1x1(
            NotificationSettingUseCaseImpl(SettingsRepositoryImpl(this)),
            NotificationManagerCompat.from(this),
            MessageGenerator(this),
            EventTracker(this),
        )
        InitializerViewModelFactoryBuilder().apply {
            // The resulting factory can build only NotificationSettingViewModel.
            addInitializer(NotificationSettingViewModel::class, initializer)
        }.build()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 画面の内容を設定
        setContent {
            NotificationSettingComponents.Init(
                viewModel = viewModel
            )
        }

        // ViewModelからのデータ変更を監視
        viewModel.state.observe(this) { state ->
            when (state) {
                // Idle state, so observing it does nothing.
                NotificationSettingState.None -> {
                    // 無し
                }
                NotificationSettingState.Close -> {
                    // 画面を閉じる
                    finish()
                }

                // Opens the system per-app notification settings page, and the package extra picks
                // this app.
                NotificationSettingState.AppNotificationSettings -> {

                    // アプリの通知設定へ遷移
                    val intent = Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", packageName) // 対象アプリのパッケージ名
                    }
                    startActivity(intent)

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when returning from the system settings page.
        with(viewModel) {
            eventTracker?.trackScreenView("NotificationSettingActivity")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated activity, so a leftover Close or settings state
        // would otherwise be redelivered to the new observer.
        viewModel.state.value = NotificationSettingState.None
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home (up) button goes through the back dispatcher so registered back callbacks
            // still apply.
            onBackPressedDispatcher.onBackPressed() // back btn
            true
        } else super.onOptionsItemSelected(item)
    }
}
