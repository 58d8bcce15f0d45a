package listener

import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.main.OneUIActivity
import app.media.VideoItem
import app.video.showVideoInfoDialog

class VideoActionListenerImpl(private val activity: FragmentActivity) : VideoActionListener {
    private val oneUIActivity get() = activity as OneUIActivity

    override fun delete(fileId: String, filePath: String) = oneUIActivity.deleteMedia(fileId, filePath)

    // Shares the media store's uri of the file, which other apps may read.
    override fun share(filePath: String) {
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val uri = activity.contentResolver.query(
            videos, arrayOf(MediaStore.Video.Media._ID), "${MediaStore.Video.Media.DATA} = ?", arrayOf(filePath), null
        )?.use { if (it.moveToFirst()) ContentUris.withAppendedId(videos, it.getLong(0)) else null } ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    override fun extract(targetId: String, path: String) = oneUIActivity.extractMedia(targetId, path)

    override fun properties(item: VideoItem) = activity.showVideoInfoDialog(item)

    // The index is the position in R.array.themes: light, dark, then the system's choice.
    override fun onThemeChanged(index: Int) = AppCompatDelegate.setDefaultNightMode(
        when (index) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )

    override fun onPlaylistAdded() {
        oneUIActivity.navController.navigateUp()
    }

    override fun onVideosRemoved() {
        oneUIActivity.navController.navigateUp()
    }

    override fun closePlayer() {
        oneUIActivity.navController.navigateUp()
    }

    override fun setFullScreen(on: Boolean) = oneUIActivity.viewModel.setFullscreen(on)
}
