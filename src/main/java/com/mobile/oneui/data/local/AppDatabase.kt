package com.mobile.oneui.data.local

import androidx.room.RoomDatabase
import app.data.dao.ArtistDao
import app.data.dao.GenreDao
import app.data.dao.PlaylistDao
import app.data.dao.TrackDao

/**
 * The app's Room database; Room.databaseBuilder finds the hand-written AppDatabase_Impl by name.
 * getBookmarkDao is the local history, getHistoryDao the online history.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPageDao(): PlaylistDao

    abstract fun getBookmarkDao(): ArtistDao

    abstract fun getHistoryDao(): GenreDao

    abstract fun getDownloadDao(): TrackDao
}
