/*
 * Defines the database class that opens the SQLite file, creates or checks the six tables against
 * the expected schema, and hands out DAO objects built on this database object. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks Room's open helper invokes when a file is
 * created, opened or migrated. On open, the live connection is stored in mDatabase and the
 * invalidation tracker is started before any user callback runs. clearAllTables works on the same
 * open helper. The remaining overrides report no auto-migrations and list the type converter
 * classes each DAO implementation asks for.
 */
package com.mobile.oneui.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.VideoHistoryDao;
import app.data.dao.ConverterlessDao;
import app.data.dao.ConverterlessDaoImpl;
import app.data.dao.ConverterlessEntityDao;
import app.data.dao.ConverterlessEntityDaoImpl;
import app.data.dao.VideoOnlineDao;
import app.data.dao.PlaylistDao;
import app.data.dao.PlaylistDaoImpl;
import app.data.dao.VideoPlaylistDao;
import app.data.dao.VideoHistoryDaoImpl;
import app.data.dao.VideoOnlineDaoImpl;
import app.data.dao.VideoPlaylistDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for six tables at schema version 3. The table names must agree in
 * four places: the tracker list in createInvalidationTracker(), the CREATE statements in
 * createAllTables(), the DROP statements in dropAllTables(), and the TableInfo checks in
 * onValidateSchema(). Each DAO is built lazily, at most once per database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read in the getter sees either null or a fully built DAO, never a
     * partly constructed one published by another thread.
     */
    private volatile PlaylistDao playlistDao;

    /**
     * Written only inside getVideoHistoryDao while holding the lock on this. It is read without
     * the lock on the fast path.
     */
    private volatile VideoHistoryDao videoHistoryDao;

    /**
     * Same locking rule as the other DAO fields. It is assigned only under the lock in
     * getVideoOnlineDao.
     */
    private volatile VideoOnlineDao videoOnlineDao;

    /**
     * Same locking rule as the other DAO fields. It is assigned only under the lock in
     * getVideoPlaylistDao.
     */
    private volatile VideoPlaylistDao videoPlaylistDao;

    /**
     * Uses double-checked locking. The fast path returns the cached DAO without locking. Otherwise
     * it locks on this and checks again, because two threads can both see null. The second thread
     * then returns the instance the first one built. All four getters lock on the same object, so
     * a first call to one briefly blocks first calls to the others.
     */
    @Override
    public PlaylistDao getPlaylistDao() {
        if (playlistDao != null) {
            return playlistDao;
        } else {
            synchronized (this) {
                // Second check under the lock. Without it, a thread that waited on the lock would
                // build and publish a second PlaylistDaoImpl, replacing the one already handed
                // out.
                if(playlistDao == null) {
                    playlistDao = new PlaylistDaoImpl(this);
                }
                return playlistDao;
            }
        }
    }

    @Override
    public VideoHistoryDao getVideoHistoryDao() {
        if (videoHistoryDao != null) {
            return videoHistoryDao;
        } else {
            synchronized (this) {
                if(videoHistoryDao == null) {
                    // VideoHistoryDao is backed by VideoHistoryDaoImpl here, and getRequiredTypeConverters() registers that same
                    // class's converters under VideoHistoryDao, so a change to one must be made to both.
                    videoHistoryDao = new VideoHistoryDaoImpl(this);
                }
                return videoHistoryDao;
            }
        }
    }

    @Override
    public VideoOnlineDao getVideoOnlineDao() {
        if (videoOnlineDao != null) {
            return videoOnlineDao;
        } else {
            synchronized (this) {
                if(videoOnlineDao == null) {
                    // VideoOnlineDao is backed by VideoOnlineDaoImpl, the same pairing getRequiredTypeConverters() uses for its
                    // converters.
                    videoOnlineDao = new VideoOnlineDaoImpl(this);
                }
                return videoOnlineDao;
            }
        }
    }

    @Override
    public VideoPlaylistDao getVideoPlaylistDao() {
        if (videoPlaylistDao != null) {
            return videoPlaylistDao;
        } else {
            synchronized (this) {
                if(videoPlaylistDao == null) {
                    // VideoPlaylistDao is backed by VideoPlaylistDaoImpl, the same pairing getRequiredTypeConverters() uses for
                    // its converters.
                    videoPlaylistDao = new VideoPlaylistDaoImpl(this);
                }
                return videoPlaylistDao;
            }
        }
    }

    /**
     * Both maps are empty: no FTS shadow tables and no views are mapped onto base tables, so
     * observers are notified only by the table names listed below.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These six names must match the tables created in createAllTables(). A table left out here is never
        // reported as changed to invalidation observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","app_usage","playlist","video_playlist","video_history","video_online");
    }

    /**
     * Builds the platform open helper whose callback is a RoomOpenHelper. That callback creates,
     * validates and migrates the schema in the order RoomOpenHelper drives.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version RoomOpenHelper stores in a new file and compares on upgrade.
        // The two strings after the delegate are the identity hash and the legacy hash it checks
        // against the row in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // In products, only json and purchaseTime lack NOT NULL. They are therefore the
                // only columns given notNull=false in onValidateSchema. The key is the text id, so
                // inserting an existing id conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT NOT NULL, `type` TEXT NOT NULL, `json` TEXT, `purchaseTime` INTEGER, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite record the largest id in sqlite_sequence and never
                // reuse it, even after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_usage` (`pkName` TEXT NOT NULL, `ram` INTEGER NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`name` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Here fileId is not the key, so the same fileId value can be stored in several
                // rows. Only the autoincrement id is unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_playlist` (`fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `playlist` INTEGER NOT NULL, `resolution` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // video_history is keyed on fileId, so it holds at most one row per fileId, unlike
                // video_playlist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_history` (`fileId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `create` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `resolution` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `playlist` INTEGER NOT NULL, `folder` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`fileId`))");
                // Keyed on url, so each url has at most one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_online` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                // room_master_table keeps the identity hash that RoomOpenHelper compares on every
                // open. A mismatch with the hash passed to the delegate below stops the open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running createAllTables
                // again replaces the row rather than adding one. This string must equal the
                // identity hash argument at the end of the delegate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13c5d91b9c7c195d17285a08e8125993')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets a partly created schema be dropped without an error on the tables
                // that are absent.
                _db.execSQL("DROP TABLE IF EXISTS `products`");
                _db.execSQL("DROP TABLE IF EXISTS `app_usage`");
                _db.execSQL("DROP TABLE IF EXISTS `playlist`");
                _db.execSQL("DROP TABLE IF EXISTS `video_playlist`");
                _db.execSQL("DROP TABLE IF EXISTS `video_history`");
                _db.execSQL("DROP TABLE IF EXISTS `video_online`");
                // mCallbacks may be null. When it is set, each entry's onDestructiveMigration runs after all the tables are
                // gone.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // RoomOpenHelper calls this only for a brand-new file, after createAllTables has built
            // every table, so callbacks can already insert seed rows.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Each entry of mCallbacks gets onCreate, in list order. Nothing happens when it is null.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the tracker and the callbacks run, so anything that
                // reads it during those calls already gets this connection.
                AppDatabase_Impl.this.mDatabase = _db;
                // Prepares the tracker on this connection so that later writes to the six listed
                // tables can be reported to observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing is done after migrations. Schema checking is handled separately by
            // onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step and removes FTS sync triggers if the file has
                // any. No FTS tables are declared in this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // For each table, builds the expected TableInfo, reads the live definition from the
            // file and compares the two. It returns at the first mismatch, so a bad products table
            // hides any problems in the tables checked after it. RoomOpenHelper fails the open
            // with the returned message when the result is false.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(7);
                // Column arguments in order: name, type affinity, notNull, 1-based position in the
                // primary key (0 when not part of it), and expected default (null means none).
                // Here id gets position 1 because of PRIMARY KEY(`id`), while description gets 0.
                _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                _columnsProducts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // false matches the missing NOT NULL on json in createAllTables. Changing one
                // without the other makes validation fail on every open.
                _columnsProducts.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
                _columnsProducts.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", false, 0, null, 1));
                _columnsProducts.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
                // Empty foreign-key and index sets mean the live table must have neither for
                // equals to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                // Reads the table's current columns, keys and indices from the open database so
                // they can be compared with the expected definition.
                final TableInfo _existingProducts = TableInfo.read(_db, "products");
                if (!_infoProducts.equals(_existingProducts)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found definitions one after the other for comparison.
                    return new RoomOpenHelper.ValidationResult(false, "products(com.mobile.oneui.domain.entity.ProductEntity).\n"
                            + " Expected:\n" + _infoProducts + "\n"
                            + " Found:\n" + _existingProducts);
                }
                final HashMap<String, TableInfo.Column> _columnsAppUsage = new HashMap<String, TableInfo.Column>(4);
                _columnsAppUsage.put("pkName", new TableInfo.Column("pkName", "TEXT", true, 0, null, 1));
                _columnsAppUsage.put("ram", new TableInfo.Column("ram", "INTEGER", true, 0, null, 1));
                _columnsAppUsage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                // id is checked as INTEGER with key position 1. AUTOINCREMENT is not among the
                // compared properties, so only the type, nullability and key position must match.
                _columnsAppUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppUsage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppUsage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppUsage = new TableInfo("app_usage", _columnsAppUsage, _foreignKeysAppUsage, _indicesAppUsage);
                final TableInfo _existingAppUsage = TableInfo.read(_db, "app_usage");
                if (!_infoAppUsage.equals(_existingAppUsage)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_usage(com.mobile.oneui.domain.entity.AppUsageEntity).\n"
                            + " Expected:\n" + _infoAppUsage + "\n"
                            + " Found:\n" + _existingAppUsage);
                }
                final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(3);
                _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlist(com.mobile.oneui.domain.entity.PlaylistEntity).\n"
                            + " Expected:\n" + _infoPlaylist + "\n"
                            + " Found:\n" + _existingPlaylist);
                }
                // The capacity of 15 equals the column count. Columns are keyed by name and
                // HashMap equality ignores order, so put order need not follow the CREATE order.
                final HashMap<String, TableInfo.Column> _columnsVideoPlaylist = new HashMap<String, TableInfo.Column>(15);
                // Key position 0 here but 1 for the same column name in video_history, matching
                // their different PRIMARY KEY clauses.
                _columnsVideoPlaylist.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 0, null, 1));
                _columnsVideoPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsVideoPlaylist.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsVideoPlaylist.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("create", new TableInfo.Column("create", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                _columnsVideoPlaylist.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("playingTime", new TableInfo.Column("playingTime", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("playlist", new TableInfo.Column("playlist", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                _columnsVideoPlaylist.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
                _columnsVideoPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoPlaylist = new TableInfo("video_playlist", _columnsVideoPlaylist, _foreignKeysVideoPlaylist, _indicesVideoPlaylist);
                final TableInfo _existingVideoPlaylist = TableInfo.read(_db, "video_playlist");
                if (!_infoVideoPlaylist.equals(_existingVideoPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_playlist(com.mobile.oneui.domain.entity.VideoPlaylistEntity).\n"
                            + " Expected:\n" + _infoVideoPlaylist + "\n"
                            + " Found:\n" + _existingVideoPlaylist);
                }
                final HashMap<String, TableInfo.Column> _columnsVideoHistory = new HashMap<String, TableInfo.Column>(16);
                // Position 1 because video_history declares PRIMARY KEY(`fileId`).
                _columnsVideoHistory.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, 1));
                _columnsVideoHistory.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsVideoHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsVideoHistory.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("create", new TableInfo.Column("create", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                _columnsVideoHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("playingTime", new TableInfo.Column("playingTime", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                _columnsVideoHistory.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("playlist", new TableInfo.Column("playlist", "INTEGER", true, 0, null, 1));
                _columnsVideoHistory.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, 1));
                _columnsVideoHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoHistory = new TableInfo("video_history", _columnsVideoHistory, _foreignKeysVideoHistory, _indicesVideoHistory);
                final TableInfo _existingVideoHistory = TableInfo.read(_db, "video_history");
                if (!_infoVideoHistory.equals(_existingVideoHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_history(com.mobile.oneui.domain.entity.VideoHistoryEntity).\n"
                            + " Expected:\n" + _infoVideoHistory + "\n"
                            + " Found:\n" + _existingVideoHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsVideoOnline = new HashMap<String, TableInfo.Column>(7);
                // url has key position 1, matching PRIMARY KEY(`url`). Every other video_online
                // column is NOT NULL.
                _columnsVideoOnline.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsVideoOnline.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsVideoOnline.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideoOnline.put("playingTime", new TableInfo.Column("playingTime", "INTEGER", true, 0, null, 1));
                _columnsVideoOnline.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsVideoOnline.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsVideoOnline.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoOnline = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoOnline = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoOnline = new TableInfo("video_online", _columnsVideoOnline, _foreignKeysVideoOnline, _indicesVideoOnline);
                final TableInfo _existingVideoOnline = TableInfo.read(_db, "video_online");
                if (!_infoVideoOnline.equals(_existingVideoOnline)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_online(com.mobile.oneui.domain.entity.VideoOnlineEntity).\n"
                            + " Expected:\n" + _infoVideoOnline + "\n"
                            + " Found:\n" + _existingVideoOnline);
                }
                // Reached only when all six tables equal their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "13c5d91b9c7c195d17285a08e8125993", "5c910083e05fda70d5a39c9018f1a594");
        // The name comes from the configuration; with SupportSQLiteOpenHelper a null name gives an
        // in-memory database. The RoomOpenHelper is installed as the callback that receives
        // create, upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configuration's factory decides which SQLite implementation backs the helper. Room
        // uses this helper, and _openCallback only receives its lifecycle calls.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties every table but keeps the schema and the room_master_table row, so the next open
     * still validates.
     */
    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Table order is free because no foreign keys are declared. DELETE leaves
            // sqlite_sequence as it is, so new autoincrement ids continue after the old maximum:
            // if playlist reached id 5, the next insert gets 6, not 1.
            for (String _table : new String[]{"products", "app_usage", "playlist", "video_playlist", "video_history", "video_online"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Without this mark, endTransaction rolls back all six deletes.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended, so the deletions are checkpointed from the
            // write-ahead log into the main file. The cursor is closed at once, unread.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller still holds an outer
            // transaction, inTransaction stays true and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns an empty list, so no generated migrations are added to any Migration objects
     * supplied through the builder.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>,
                    AutoMigrationSpec> _autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    /**
     * Empty, so the builder needs no AutoMigrationSpec instances.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Builds a fresh map on each call. Each key is a DAO interface and its value is the converter
     * class list from the implementation class's static getRequiredConverters.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        // HashMap.put replaces an earlier value for the same key. Each of the six keys here is a
        // different class, so no entry is lost.
        _typeConvertersMap.put(
                ConverterlessEntityDao.class,
                ConverterlessEntityDaoImpl.getRequiredConverters()
        );
        _typeConvertersMap.put(
                ConverterlessDao.class,
                ConverterlessDaoImpl.getRequiredConverters()
        );
        _typeConvertersMap.put(
                PlaylistDao.class,
                PlaylistDaoImpl.getRequiredConverters()
        );
        _typeConvertersMap.put(
                VideoPlaylistDao.class,
                VideoPlaylistDaoImpl.getRequiredConverters()
        );
        _typeConvertersMap.put(
                VideoHistoryDao.class,
                VideoHistoryDaoImpl.getRequiredConverters()
        );
        _typeConvertersMap.put(
                VideoOnlineDao.class,
                VideoOnlineDaoImpl.getRequiredConverters()
        );
        return _typeConvertersMap;
    }
}
