package com.mobile.oneui.data.local

import androidx.room.RoomDatabase
import app.data.dao.ArtistDao
import app.data.dao.GenreDao
import app.data.dao.PlaylistDao
import app.data.dao.TrackDao

/**
 * The app's Room database; Room.databaseBuilder finds the hand-written AppDatabase_Impl by name.
 * getVideoHistoryDao is the local history, getVideoOnlineDao the online history.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPlaylistDao(): PlaylistDao

    abstract fun getVideoHistoryDao(): ArtistDao

    abstract fun getVideoOnlineDao(): GenreDao

    abstract fun getVideoPlaylistDao(): TrackDao
}
