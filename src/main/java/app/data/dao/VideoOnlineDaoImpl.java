/*
 * Keeps records of online videos in the table video_online. It supports an insert that replaces a
 * conflicting row, deletion by url, and a live list ordered by updateTime with the highest first.
 * The constructor prepares a seven-column insertion adapter and reusable delete statements on the
 * shared RoomDatabase. Writes run as suspend calls inside a transaction. getAll returns a Flow
 * that re-queries on every change to video_online and rebuilds each OnlineVideoRecord in the same
 * field order the insert binds.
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
import app.data.entity.OnlineVideoRecord;

public final class VideoOnlineDaoImpl implements VideoOnlineDao {
  private final RoomDatabase __db;

  /**
   * Its insert replaces any row that conflicts on a unique key, so re-saving an entry overwrites
   * it.
   */
  private final EntityInsertionAdapter<OnlineVideoRecord> __insertionAdapterOfOnlineVideoRecord;

  /**
   * Reused compiled delete; each acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoOnlineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineVideoRecord = new EntityInsertionAdapter<OnlineVideoRecord>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 7 follow this column order, so reordering it means reordering bind
        // as well.
        return "INSERT OR REPLACE INTO `video_online` (`url`,`name`,`duration`,`playingTime`,`width`,`height`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OnlineVideoRecord entity) {
        // A null url or name binds SQL NULL; numeric fields always bind as integers.
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getDuration());
        statement.bindLong(4, entity.getPlayingTime());
        // width and height are ints widened to long; getAll reads them back with getInt.
        statement.bindLong(5, entity.getWidth());
        statement.bindLong(6, entity.getHeight());
        statement.bindLong(7, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from video_online WHERE url = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from video_online";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final OnlineVideoRecord record,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // OR REPLACE deletes the conflicting row first, so the id returned belongs to the
              // newly inserted row.
              long _result = __insertionAdapterOfOnlineVideoRecord.insertAndReturnId(record);
              // Without this mark, endTransaction in finally rolls the write back.
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteByUrl(final String url, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
            int _argIndex = 1;
            // A null url binds NULL, and url = NULL matches nothing, so no row is deleted.
            if (url == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, url);
            }
            __db.beginTransaction();
            try {
              // Deletes every row with that url; no match is not an error.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfDeleteByUrl.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Flow<List<OnlineVideoRecord>> getAll() {
    // Newest first by updateTime; e.g. 50, 90, 70 are returned as 90, 70, 50.
    final String _sql = "SELECT * FROM video_online  order by updateTime desc";
    // Lives as long as the Flow because each change reruns it, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every write to video_online reruns call and emits a new list; false leaves the read outside
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"video_online"}, new Callable<List<OnlineVideoRecord>>() {
      @Override
      public List<OnlineVideoRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved by name once per run; a missing column throws instead of shifting values.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // An empty table gives an empty list, never null.
          final List<OnlineVideoRecord> _result = new ArrayList<OnlineVideoRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OnlineVideoRecord _item;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpPlayingTime;
            _tmpPlayingTime = _cursor.getLong(_cursorIndexOfPlayingTime);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // Arguments follow the entity constructor's order, which is the same order the insert
            // binds.
            _item = new OnlineVideoRecord(_tmpUrl,_tmpName,_tmpDuration,_tmpPlayingTime,_tmpWidth,_tmpHeight,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor on each run frees it, while the query itself stays for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
