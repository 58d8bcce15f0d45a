/*
 * Stores playlists in the SQLite table playlist through Room. It supports inserts that keep
 * existing rows, a rename that falls back to inserting, deletion by id, a live list of all rows
 * and a single lookup by name. The constructor compiles one insertion adapter and several reusable
 * statements against the shared RoomDatabase, and the write methods borrow them. Writes are
 * suspend calls run inside a transaction, while getAll returns a Flow that re-queries whenever the
 * playlist table changes. Rows are mapped back by building a Playlist from name and time and then
 * setting its id.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import app.data.entity.Playlist;

public final class PlaylistDaoImpl implements PlaylistDao {
  /**
   * Database used by every statement here; its transactions wrap each write, and its invalidation
   * tracking drives getAll.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a Playlist with OR IGNORE, so a conflicting row becomes a no-op instead of an error
   * and an existing row is never overwritten.
   */
  private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  /**
   * Compiled once and reused: acquire hands out the statement, and release must follow in finally
   * so the next caller can rebind it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRename;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlaylistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL rather than 0; any other id, e.g. 7, is stored as given.
        return "INSERT OR IGNORE INTO `playlist` (`name`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Playlist entity) {
        // Parameter positions are 1-based and follow the column list above (name, time, id); a
        // null name is bound as SQL NULL.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getId());
      }
    };
    this.__preparedStmtOfRename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are 1 name, 2 time, 3 id, so a rename also refreshes time.
        final String _query = "UPDATE playlist SET name=?,time=?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from playlist WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from playlist";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final Playlist playlist, final Continuation<? super Long> continuation) {
    // true marks the work as a transaction, so Room runs it on its transaction executor; the
    // continuation resumes with the returned row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // Yields the new row id; when OR IGNORE skips a conflicting row, Android reports -1
              // instead.
              long _result = __insertionAdapterOfPlaylist.insertAndReturnId(playlist);
              // Without this mark, endTransaction in finally rolls the insert back, which is also
              // what happens when insertAndReturnId throws.
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object rename(final long id, final String name, final long time,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // Arguments are bound before the transaction opens; the statement is released in
            // finally even if the update fails.
            final SupportSQLiteStatement _stmt = __preparedStmtOfRename.acquire();
            int _argIndex = 1;
            if (name == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, name);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, time);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, id);
            __db.beginTransaction();
            try {
              // With no row of that id to update, the named playlist is inserted under the id.
              if (_stmt.executeUpdateDelete() == 0) {
                // The fallback row is built the same way rows are read back, and an id of 0
                // reaches the adapter's nullif; e.g. rename(0, name, t) updates nothing, so a row
                // goes in with its id bound as NULL.
                final Playlist _row = new Playlist(name, time);
                _row.setId(id);
                // OR IGNORE applies here too, so if a conflicting row already exists this insert
                // silently does nothing, and its row id is discarded.
                __insertionAdapterOfPlaylist.insert(_row);
              }
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfRename.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            __db.beginTransaction();
            try {
              // Deleting an id that has no row affects zero rows and is not an error.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
              __preparedStmtOfDeleteById.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Flow<List<Playlist>> getAll() {
    final String _sql = "SELECT * FROM playlist";
    // Acquired once for the Flow's whole life because every change reruns it, so it is released
    // only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the tables in this array, and any write to playlist reruns call and emits a
    // fresh list; false leaves the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"playlist"}, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per run; a missing column throws rather than being
          // misread.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // With no ORDER BY, list order is whatever SQLite returns; an empty table yields an
          // empty list, not null.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playlist _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new Playlist(_tmpName,_tmpTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays live for later
          // emissions.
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
  public Object getByName(final String name, final Continuation<? super Playlist> continuation) {
    // With a null name, the bound NULL makes name = NULL never true, so the lookup returns null.
    final String _sql = "SELECT * FROM playlist WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Lets cancelling the coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Playlist>() {
          @Override
          public Playlist call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final Playlist _result;
              // Only the first matching row is used, and if several playlists share the name the
              // query does not fix which one comes first; no match gives null.
              if (_cursor.moveToFirst()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result = new Playlist(_tmpName,_tmpTime);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              _cursor.close();
              // This is a one-shot query, so the statement is released as soon as its cursor is
              // closed.
              _statement.release();
            }
          }
        }, continuation);
  }
}
