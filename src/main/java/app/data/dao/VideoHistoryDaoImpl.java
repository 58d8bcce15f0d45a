/*
 * Keeps a history of local video records in the table video_history. It supports an insert that
 * replaces a conflicting row, deletion by fileId, and a live list ordered by updateTime with the
 * highest first. The constructor prepares one insertion adapter binding sixteen columns, plus
 * reusable delete statements, on the shared RoomDatabase. Writes are suspend calls run inside a
 * transaction. getAll returns a Flow that re-queries whenever video_history changes and rebuilds
 * each LocalVideoRecord from all sixteen columns, in the same order the insert binds them.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.data.entity.LocalVideoRecord;

public final class VideoHistoryDaoImpl implements VideoHistoryDao {
  /**
   * Database used by every statement here; its invalidation tracking reruns getAll.
   */
  private final RoomDatabase __db;

  /**
   * Its insert replaces any row that conflicts on a unique key, so saving the same record again
   * updates it instead of failing.
   */
  private final EntityInsertionAdapter<LocalVideoRecord> __insertionAdapterOfLocalVideoRecord;

  /**
   * Reusable compiled delete; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFileId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalVideoRecord = new EntityInsertionAdapter<LocalVideoRecord>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions 1 to 16 used below, so reordering it means
        // reordering bind as well. create is backquoted because CREATE is an SQL keyword, and the
        // quotes must stay if the list is edited.
        return "INSERT OR REPLACE INTO `video_history` (`fileId`,`path`,`name`,`size`,`create`,`lastUpdate`,`ext`,`duration`,`playingTime`,`resolution`,`width`,`height`,`orientation`,`playlist`,`folder`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocalVideoRecord entity) {
        // String fields that are null bind as SQL NULL; long and int fields always bind as
        // integers, so they never arrive as NULL from here.
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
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
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        // width, height and orientation are ints widened to long for binding; getAll reads them
        // back with getInt.
        statement.bindLong(11, entity.getWidth());
        statement.bindLong(12, entity.getHeight());
        statement.bindLong(13, entity.getOrientation());
        statement.bindLong(14, entity.getPlaylist());
        if (entity.getFolder() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getFolder());
        }
        // updateTime is the sort key of getAll, so the value written here decides where the record
        // appears in that list.
        statement.bindLong(16, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteByFileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from video_history WHERE fileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from video_history";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LocalVideoRecord record, final Continuation<? super Long> continuation) {
    // true marks the work as a transaction for Room; the continuation resumes with the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // With OR REPLACE the old row is deleted and a new one inserted, and the returned id
              // is that of the new row.
              long _result = __insertionAdapterOfLocalVideoRecord.insertAndReturnId(record);
              // Without this mark, endTransaction in finally rolls the replace back.
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteByFileId(final String fileId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // Bound before the transaction opens; released in finally even if the delete throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFileId.acquire();
            int _argIndex = 1;
            // A null fileId binds NULL, and fileId = NULL matches no row, so nothing is deleted.
            if (fileId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, fileId);
            }
            __db.beginTransaction();
            try {
              // Removes every row with that fileId; zero matches is not an error.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfDeleteByFileId.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Flow<List<LocalVideoRecord>> getAll() {
    // updateTime desc puts the most recently updated record first; e.g. times 300, 100, 200 come
    // back as 300, 200, 100.
    final String _sql = "SELECT * FROM video_history  order by updateTime desc";
    // Held for the Flow's whole life and released only in finalize, since each table change reruns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches video_history and reruns call on every write to it; false means no transaction
    // around the read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"video_history"}, new Callable<List<LocalVideoRecord>>() {
      @Override
      public List<LocalVideoRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name once per run, so the mapping does not depend on column
          // order; a missing column throws.
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "create");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Presized to the row count; an empty table gives an empty list.
          final List<LocalVideoRecord> _result = new ArrayList<LocalVideoRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalVideoRecord _item;
            final String _tmpFileId;
            // Null text columns become null fields; numeric columns are read directly, and a NULL
            // there reads as 0 through Android's cursor.
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final long _tmpPlaylist;
            _tmpPlaylist = _cursor.getLong(_cursorIndexOfPlaylist);
            final String _tmpFolder;
            if (_cursor.isNull(_cursorIndexOfFolder)) {
              _tmpFolder = null;
            } else {
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // The argument order must match the entity constructor exactly; it mirrors the insert
            // bind order, so both sides change together.
            _item = new LocalVideoRecord(_tmpFileId,_tmpPath,_tmpName,_tmpSize,_tmpCreate,_tmpLastUpdate,_tmpExt,_tmpDuration,_tmpPlayingTime,_tmpResolution,_tmpWidth,_tmpHeight,_tmpOrientation,_tmpPlaylist,_tmpFolder,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object outlives it for later
          // emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the Flow's callable is garbage collected.
        _statement.release();
      }
    });
  }
}
