package com.mobile.oneui.data.local

import androidx.room.RoomDatabase
import app.data.dao.VideoHistoryDao
import app.data.dao.VideoOnlineDao
import app.data.dao.PlaylistDao
import app.data.dao.VideoPlaylistDao

/**
 * The app's Room database; Room.databaseBuilder finds the hand-written AppDatabase_Impl by name.
 * getVideoHistoryDao is the local history, getVideoOnlineDao the online history.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPlaylistDao(): PlaylistDao

    abstract fun getVideoHistoryDao(): VideoHistoryDao

    abstract fun getVideoOnlineDao(): VideoOnlineDao

    abstract fun getVideoPlaylistDao(): VideoPlaylistDao
}
