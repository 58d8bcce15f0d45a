/*
 * Stores and reads VideoEntity rows in the video_playlist SQLite table through Room. Writes
 * (insert, insertAll and the four deletes) are wrapped as Callables and handed to
 * CoroutinesRoom.execute. Each one opens its own transaction and hands its result back through the
 * caller's Continuation. findDuplicate instead runs a blocking query on the calling thread, and
 * the two Flow getters re-run their query whenever Room reports a change to video_playlist. Every
 * read maps rows the same way: look up the fifteen column indices by name, build a VideoEntity
 * from fourteen values, then set its id. All statements share the one RoomDatabase passed to the
 * constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.VideoEntity;
import kotlinx.coroutines.flow.Flow;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class VideoPlaylistDaoImpl implements VideoPlaylistDao {
  /**
   * Every statement, cursor and transaction in this class goes through this database. The flows
   * also watch it for changes to video_playlist.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE for one VideoEntity and binds its fields. insert and insertAll both
   * use it, each inside its own transaction.
   */
  private final EntityInsertionAdapter<VideoEntity> __insertAdapterOfVideoEntity;

  /**
   * Reusable compiled delete-by-id statement. Each acquire() must be paired with release();
   * otherwise the next acquire cannot reuse it and compiles a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable delete-by-fileId statement, with the same acquire/release pairing as above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFileId;

  /**
   * Reusable delete-by-playlist statement, with the same acquire/release pairing as above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylist;

  /**
   * Only stores the database and builds the statement wrappers. No SQL is compiled here; each
   * wrapper supplies its text through createQuery() when it is first acquired.
   */
  public VideoPlaylistDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      // an id of 0 is bound as NULL so that SQLite assigns a new row id
      @Override
      @NonNull
      public String createQuery() {
        // The fifteen ? slots follow the column list in order, so bind() must fill slots 1 to 15
        // in that same order. OR IGNORE makes SQLite skip a row that breaks a uniqueness or key
        // constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `video_playlist` (`fileId`,`name`,`path`,`size`,`create`,`lastUpdate`,`ext`,`duration`,`playingTime`,`playlist`,`resolution`,`width`,`height`,`orientation`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Nullable strings go through bindNull, because bindString cannot take a Java null. Numeric
      // fields are bound as longs, with int fields widened. Slot 15 feeds nullif(?, 0): an entity
      // with id 42 is inserted as row 42, or skipped by OR IGNORE if row 42 already exists.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final VideoEntity entity) {
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPath());
        }
        statement.bindLong(4, entity.getSize());
        statement.bindLong(5, entity.getCreate());
        statement.bindLong(6, entity.getLastUpdate());
        if (entity.getExt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExt());
        }
        statement.bindLong(8, entity.getDuration());
        statement.bindLong(9, entity.getPlayingTime());
        statement.bindLong(10, entity.getPlaylist());
        if (entity.getResolution() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getResolution());
        }
        statement.bindLong(12, entity.getWidth());
        statement.bindLong(13, entity.getHeight());
        statement.bindLong(14, entity.getOrientation());
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from video_playlist WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFileId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from video_playlist WHERE fileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from video_playlist WHERE playlist = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a String, long or int, so no type
   * converter is involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends until every row with this fileId is removed. Nothing is returned to say how many rows
   * went.
   */
  @Override
  public Object deleteByFileId(final String fileId, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable in its transaction context off the caller's
    // thread. The suspend call resumes when call() returns, or throws what call() threw.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFileId.acquire();
        // A null fileId is bound as NULL. Since fileId = NULL is never true in SQL, that call
        // deletes no rows.
        if (fileId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, fileId);
        }
        // setTransactionSuccessful() is reached only when the delete returns normally; the finally
        // block ends the transaction and returns the statement on every path, including when the
        // delete throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Hands the shared statement back for the next caller. It runs after endTransaction on
          // both the normal and the throwing path.
          __preparedStmtOfDeleteByFileId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        // Follows the same order as deleteByFileId: bind, begin, execute, mark successful, then
        // end and release in finally.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes all listed ids in one statement and one transaction, so either all matching rows go or
   * none do.
   */
  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the placeholder count depends on the list size.
        // For example, ids [3, 7, 9] give "IN (?,?,?)", with 3, 7 and 9 bound to slots 1, 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from video_playlist WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly rather than through a shared statement, since the text changes with
        // the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null element is bound as NULL, which matches no id, so it only fills a placeholder.
          // _argIndex still advances, so later ids keep their slots.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPlaylist(final long playlist, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylist.acquire();
        _stmt.bindLong(1, playlist);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPlaylist.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup for a row with this fileId in this playlist. It returns the first match, or
   * null when there is none; any further matches are not read.
   */
  @Override
  public VideoEntity findDuplicate(final String fileId, final long playlist) {
    final String _sql = "SELECT * FROM video_playlist  WHERE fileId = ?  AND playlist =?";
    // Borrows a pooled query object with two argument slots. release() in the finally block
    // returns it to the pool on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlist);
    // Room's guard, which fails if this blocking query is issued from a thread holding a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is used as returned, not copied into memory first. The
    // null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so their order in the table does not matter. A
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
      final int _cursorIndexOfPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final VideoEntity _result;
      // moveToFirst is false on an empty result, which gives null. A null fileId always ends in
      // that branch because fileId = NULL matches nothing.
      if (_cursor.moveToFirst()) {
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final long _tmpSize;
        // Numeric columns are read without an isNull check, unlike the text columns above.
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpCreate;
        _tmpCreate = _cursor.getLong(_cursorIndexOfCreate);
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpPlayingTime;
        _tmpPlayingTime = _cursor.getLong(_cursorIndexOfPlayingTime);
        final long _tmpPlaylist;
        _tmpPlaylist = _cursor.getLong(_cursorIndexOfPlaylist);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        // The constructor takes the fourteen non-id columns in table order; the id is set
        // afterwards with setId. Any change to this mapping must keep both steps.
        _result = new VideoEntity(_tmpFileId,_tmpName,_tmpPath,_tmpSize,_tmpCreate,_tmpLastUpdate,_tmpExt,_tmpDuration,_tmpPlayingTime,_tmpPlaylist,_tmpResolution,_tmpWidth,_tmpHeight,_tmpOrientation);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run even if mapping throws, so the cursor is always closed and the pooled query
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<VideoEntity>> getAll() {
    final String _sql = "SELECT * FROM video_playlist";
    // Acquired once per getAll call and shared by every re-run of the query; with zero arguments
    // there is nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not wrapped in a transaction. The table-name array is what
    // Room's invalidation tracker watches to trigger re-runs.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_playlist"}, new Callable<List<VideoEntity>>() {
      @Override
      @NonNull
      public List<VideoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
          final int _cursorIndexOfPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count up front. An empty table yields an empty list, not null.
          final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. There is
          // no ORDER BY, so rows come in whatever order SQLite returns them.
          while (_cursor.moveToNext()) {
            final VideoEntity _item;
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCreate;
            _tmpCreate = _cursor.getLong(_cursorIndexOfCreate);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpPlayingTime;
            _tmpPlayingTime = _cursor.getLong(_cursorIndexOfPlayingTime);
            final long _tmpPlaylist;
            _tmpPlaylist = _cursor.getLong(_cursorIndexOfPlaylist);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            // Same mapping as findDuplicate: the fourteen columns go to the constructor, then the
            // id goes through setId.
            _item = new VideoEntity(_tmpFileId,_tmpName,_tmpPath,_tmpSize,_tmpCreate,_tmpLastUpdate,_tmpExt,_tmpDuration,_tmpPlayingTime,_tmpPlaylist,_tmpResolution,_tmpWidth,_tmpHeight,_tmpOrientation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is released only when this callable is garbage-collected, because
      // the flow may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<VideoEntity>> getAllByPlaylist(final long playlist) {
    final String _sql = "SELECT * FROM video_playlist WHERE playlist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, before the flow is built, so every re-run filters on this same playlist value.
    _statement.bindLong(_argIndex, playlist);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_playlist"}, new Callable<List<VideoEntity>>() {
      @Override
      @NonNull
      public List<VideoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
          final int _cursorIndexOfPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An unknown playlist value gives an empty list on each emission rather than null.
          final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoEntity _item;
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpCreate;
            _tmpCreate = _cursor.getLong(_cursorIndexOfCreate);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpPlayingTime;
            _tmpPlayingTime = _cursor.getLong(_cursorIndexOfPlayingTime);
            final long _tmpPlaylist;
            _tmpPlaylist = _cursor.getLong(_cursorIndexOfPlaylist);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            _item = new VideoEntity(_tmpFileId,_tmpName,_tmpPath,_tmpSize,_tmpCreate,_tmpLastUpdate,_tmpExt,_tmpDuration,_tmpPlayingTime,_tmpPlaylist,_tmpResolution,_tmpWidth,_tmpHeight,_tmpOrientation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Every item in the list carries the requested playlist value, since the WHERE clause
          // filters on it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final VideoEntity entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId acquires and releases the adapter's shared statement itself, so only
          // the transaction is handled here.
          final Long _result = __insertAdapterOfVideoEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<VideoEntity> records, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows pass through one try block, and setTransactionSuccessful() runs only after the
          // last row. If any row throws, it is skipped for the whole list, while endTransaction()
          // still runs.
          __insertAdapterOfVideoEntity.insert(records);
          // Reached only when every row in the list has gone through the adapter without throwing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
