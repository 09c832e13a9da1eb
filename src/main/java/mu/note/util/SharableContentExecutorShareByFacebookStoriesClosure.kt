/*
 * Builds a share image for a Note and hands it to the Facebook Stories intent. invoke first checks
 * that an activity resolves the intent. On the IO dispatcher it then clears earlier images, stacks
 * the header image, title text and tinted logo into one rounded white card, writes it as PNG and
 * exposes it through the FileProvider. The URI is granted to the Facebook package, the intent is
 * launched, and share history, tracking and the global relay are updated in that order.
 */
package mu.note.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mu.note.R
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.receiver.SharableContent
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.receiver.ShareHistoryConstants.ShareFrom

import timber.log.Timber

internal class SharableContentExecutorShareByFacebookStoriesClosure(
  private val content: SharableContent,
  private val activity: ComponentActivity,
  private val shareFrom: ShareFrom
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Only Note content can be shared this way; any other SharableContent returns without a
    // message.
    if (content !is Note) {
      return
    }
    val provider = Provider.FACEBOOK_STORIES

    // The provider's package name serves as the intent action; this same intent later receives the
    // image URI and the background colors as extras.
    val intent = Intent(provider.packageName).apply {
      type = "image/png"
      putExtra("com.facebook.platform.extra.APPLICATION_ID", activity.getString(R.string.facebook_app_id))
    }
    val resultFolder = File(activity.cacheDir, "facebook")
    val packageName = Provider.FACEBOOK.packageName

    try {
      // When nothing resolves the intent, the user is offered an install of the Facebook package
      // instead, and no file is written.
      if (activity.packageManager.resolveActivity(
          intent,
          0
        ) == null
      ) {
        SharableContentExecutor.showAppInstallDialog(activity, activity.getString(R.string.facebook), packageName)
        return
      }
      val uriForFile = withContext(Dispatchers.IO) {
        // 古いファイルを削除
        resultFolder.let { folder ->
          if (!folder.exists()) {
            folder.mkdir()
          }
          val files = folder.listFiles()
          if (files != null) {
            for (file in files) {
              try {
                // Read grants handed out for earlier images are revoked before their files are
                // removed, so stale URIs do not stay readable.
                activity.revokeUriPermission(
                  FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.fileprovider",
                    file
                  ),
                  Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
              } catch (throwable: Throwable) {
                // 権限の取り消しに失敗してもファイルは削除する
              }
              file.delete()
            }
          }
        }
        // 新しい画像ファイル
        val resultFile = File(resultFolder, "${UUID.randomUUID()}.png")

        // ヘッダ画像をGlideを使って読み込み
        val headerUrl = withContext(
          Dispatchers.IO,
          SharableContentExecutorFetchHeaderUrlClosure2(
            content,
            activity,
            ImageRatio.NoteEyecatch.width,
            ImageRatio.NoteEyecatch,
            FastlyConfiguration.CropRegion.CENTER
          )
        )
        // headerBitmap is null when the note has no header URL, when no request manager is
        // available, or when the Glide load throws; the layout then drops the header and its gap.
        val headerBitmap = if (headerUrl.isNullOrEmpty()) {
          null
        } else {
          runCatching {
            GlideUtil.getRequestManager(activity)
              ?.asBitmap()
              ?.override(ImageRatio.NoteEyecatch.width, ImageRatio.NoteEyecatch.height)
              ?.load(headerUrl)
              ?.centerCrop()
              ?.submit()
              ?.get()
          }.getOrNull()
        }

        // タイトルテキストをBitmapに変換
        val titleText = content.title(activity)
        val size = 56f
        val textColor = activity.getColor(R.color.share_stories_black)

        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
          textSize = size
          color = textColor
          isFakeBoldText = true // Bold効果を付与
        }

        // Text wraps within the card width minus 96px, and the bitmap is drawn at x=48, leaving
        // 48px on each side.
        val staticLayout = StaticLayout.Builder.obtain(
          titleText, 0, titleText.length, paint,
          ImageRatio.NoteEyecatch.width - 96 // 左右48pxのパディング
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
          .setTextDirection(TextDirectionHeuristics.LTR)
          .setLineSpacing(8f, 1f) // 行間を広げる
          .build()

        val textBitmap = Bitmap.createBitmap(
          ImageRatio.NoteEyecatch.width,
          staticLayout.height, Bitmap.Config.ARGB_8888
        )
        val textCanvas = Canvas(textBitmap)
        staticLayout.draw(textCanvas)

        // ロゴ画像をBitmapに変換

        val logoDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_logo)
          ?.apply { setTint(activity.getColor(R.color.share_stories_gray)) }
          ?: throw NullPointerException()

        // Scales a drawable to its intrinsic size times scale, e.g. an intrinsic 200x50 at 0.4
        // gives 80x20; a BitmapDrawable already of that size returns its own bitmap.
        fun Drawable.toBitmap(scale: Float): Bitmap {
          val width = (intrinsicWidth * scale).roundToInt()
          val height = (intrinsicHeight * scale).roundToInt()

          return when (this) {
            is BitmapDrawable -> {
              if (bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
              }
              if (width == bitmap.width && height == bitmap.height) {
                bitmap
              } else {
                Bitmap.createScaledBitmap(
                  bitmap,
                  width,
                  height,
                  true
                )
              }
            }

            else -> {
              // Bounds are saved and restored so drawing into the temporary bitmap leaves the
              // drawable's own bounds as they were.
              val originalBounds = bounds

              val left = originalBounds.left
              val top = originalBounds.top
              val right = originalBounds.right
              val bottom = originalBounds.bottom

              val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
              setBounds(0, 0, width, height)
              draw(Canvas(bitmap))
              setBounds(left, top, right, bottom)

              bitmap
            }
          }
        }

        val logoBitmap = logoDrawable.toBitmap(0.4f)

        // 全体の高さを計算（余白48px × 3）
        val totalHeight = textBitmap.height +
          (headerBitmap?.height ?: 0) + logoBitmap.height +
          144

        // 最終的なBitmapを作成
        val finalBitmap = Bitmap.createBitmap(
          ImageRatio.NoteEyecatch.width,
          totalHeight,
          Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(finalBitmap)

        // 角丸Pathを作成
        val cornerRadius = 32f // 角丸の半径
        val path = Path().apply {
          addRoundRect(
            0f, 0f, finalBitmap.width.toFloat(), finalBitmap.height.toFloat(),
            cornerRadius, cornerRadius, Path.Direction.CW
          )
        }
        // Clipping before the white fill keeps the corners outside the 32px rounded rectangle
        // transparent, since a new ARGB_8888 bitmap starts transparent.
        canvas.clipPath(path)

        // キャンバスを白で塗りつぶし
        canvas.drawColor(activity.getColor(R.color.share_stories_white))

        // With a header, the text starts at header+48 and the logo at header+text+96, leaving 48px
        // below it in the header+text+logo+144 height; without a header, the text starts at 48 and
        // the same 48px remains.
        var yOffset = 0f

        // ヘッダ画像を描画
        headerBitmap?.let {
          canvas.drawBitmap(it, 0f, yOffset, null)
          yOffset += it.height + 48f

          // 背景色情報を付与
          val topColor = SharableContentExecutor.formatColorHex(
            headerBitmap.getPixel(
              headerBitmap.width / 2,
              0
            )
          )
          val bottomColor = SharableContentExecutor.formatColorHex(
            headerBitmap.getPixel(
              headerBitmap.width / 2,
              headerBitmap.height - 1
            )
          )
          intent.putExtra("top_background_color", topColor)
          intent.putExtra("bottom_background_color", bottomColor)
        } ?: run {
          yOffset += 48f

          // ヘッダ画像がない場合の背景色
          val grayColor = SharableContentExecutor.formatColorHex(
            activity.getColor(R.color.share_stories_gray)
          )
          intent.putExtra("top_background_color", grayColor)
          intent.putExtra("bottom_background_color", grayColor)
        }

        // タイトルテキストを描画
        canvas.drawBitmap(textBitmap, 48f, yOffset, Paint(Paint.ANTI_ALIAS_FLAG))
        yOffset += textBitmap.height + 48

        // ロゴを右寄せで描画
        val logoX = finalBitmap.width - logoBitmap.width - 48f
        // The logo's right edge sits 48px in from the card's right edge.
        canvas.drawBitmap(logoBitmap, logoX, yOffset, null)

        FileOutputStream(resultFile).use {
          finalBitmap.compress(Bitmap.CompressFormat.PNG, 95, it)
        }

        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", resultFile)

        // The content URI, not a file path, goes to the other app; read access is granted to the
        // Facebook package once this block returns.
        intent.putExtra("interactive_asset_uri", uri)

        textBitmap.recycle()
        logoBitmap.recycle()
        finalBitmap.recycle()

        uri
      }
      // Facebookに画像を渡すために権限を付与
      activity.grantUriPermission(
        packageName,
        uriForFile,
        Intent.FLAG_GRANT_READ_URI_PERMISSION
      )

      // If no activity resolves the intent at this point, invoke returns silently after the file
      // was written and access granted, and no history or tracking is recorded.
      if (activity.packageManager.resolveActivity(
          intent,
          0
        ) == null
      ) {
        return
      }
      // アプリを起動
      activity.startActivityForResult(intent, 0)
      // Share history, tracking and the relay event run only once startActivityForResult has
      // returned without throwing.
      SharableContentExecutor.registerShareHistory(activity, content, provider.packageName)
      SharableContentExecutor.trackNoteShare(activity, content, provider.packageName, shareFrom)
      GlobalRelay.contentShared.accept(content)
    } catch (ex: Throwable) {
      Timber.d(ex)
      SnackBarExecutor.show(activity, activity.getString(R.string.share_facebook_stories_failure))
    }
  }
}
