package com.mobile.oneui.data.local

import androidx.room.RoomDatabase
import app.data.dao.VideoHistoryDao
import app.data.dao.VideoOnlineDao
import app.data.dao.PlaylistDao
import app.data.dao.VideoPlaylistDao

/**
 * The app's Room database; Room.databaseBuilder finds the hand-written AppDatabase_Impl by name.
 * getBookmarkDao is the local history, getHistoryDao the online history.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPageDao(): PlaylistDao

    abstract fun getBookmarkDao(): VideoHistoryDao

    abstract fun getHistoryDao(): VideoOnlineDao

    abstract fun getDownloadDao(): VideoPlaylistDao
}
