/*
 * Scans external storage for .srt files and finds which one was saved for a file ID, posting both
 * to subtitleResult. setSubtitlePath writes the path that getSubtitle reads back later.
 */
package com.mobile.oneui.presentation.feature.menu

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import storage.DataStoreManager
import common.base.BaseViewModel

class PlayerSettingViewModel(
    private val io: CoroutineDispatcher,
    val dataStoreManager: DataStoreManager
) : BaseViewModel(io) {

    /**
     * Holds the found files and the index of the saved one. The index is -1 when nothing valid is
     * saved.
     */
    val subtitleResult = MutableLiveData<Pair<List<File>, Int>>()

    fun getSubtitle(fileID: String) {
        runIO {
            val files = mutableListOf<File>()
            collectSrtFiles(Environment.getExternalStorageDirectory(), files)

            // A stored path counts only if it is non-empty and the file still exists. Otherwise it
            // becomes empty.
            val saved = dataStoreManager.preference(fileID).get().let { if (it.isNotEmpty() && File(it).exists()) it else "" }
            // indexOfFirst also gives -1 when the saved file lies outside the scanned folders.
            val selectedIndex = if (saved.isEmpty()) -1 else files.indexOfFirst { it.path == saved }

            subtitleResult.postValue(files to selectedIndex)
        }
    }

    private fun collectSrtFiles(dir: File, result: MutableList<File>) {
        // The scan skips any directory whose name contains a dot, such as a hidden folder. The
        // extension match is case-sensitive, so .SRT is skipped. A directory whose listFiles gives
        // null adds nothing.
        if (dir.isDirectory && !dir.name.contains(".")) {
            dir.listFiles()?.forEach { collectSrtFiles(it, result) }
        } else if (dir.isFile && dir.extension == "srt") {
            result.add(dir)
        }
    }

    suspend fun setSubtitlePath(fileID: String, path: String){
        dataStoreManager.preference(fileID).set(path)
    }
}
