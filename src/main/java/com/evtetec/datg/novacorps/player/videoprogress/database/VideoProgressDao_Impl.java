/*
 * Implements VideoProgressDao over a Room database and its video_progress table. Writes run
 * synchronously inside a transaction. Inserts bind each entity through an INSERT OR REPLACE
 * adapter, so a row whose videoId already exists is overwritten, and deleteAll runs a shared
 * DELETE statement. Reads bind their query up front and return a Single whose callable runs the
 * query on subscription, maps each cursor row to a VideoProgress and closes the cursor. Dates pass
 * through DatabaseTypeConverters as Long timestamps in both directions.
 */
package com.evtetec.datg.novacorps.player.videoprogress.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

public final class VideoProgressDao_Impl implements VideoProgressDao {
  /**
   * Database that every statement runs on; its transaction calls wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Converts a Date to the Long stored in lastWatchTimestamp and back again; the bind path and
   * both read paths use it.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Built once in the constructor and reused by both insert and insertAll.
   */
  private final EntityInsertionAdapter<VideoProgress> __insertionAdapterOfVideoProgress;

  /**
   * Lets deleteAll reuse one compiled statement, which it acquires and releases on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the bind indexes 1 to 5 used in bind below.
    this.__insertionAdapterOfVideoProgress = new EntityInsertionAdapter<VideoProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_progress` (`videoId`,`progress`,`isComplete`,`lastWatchTimestamp`,`parentId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoProgress value) {
        // A null id binds as SQL NULL here; the schema declares videoId NOT NULL, so such a row
        // meets that constraint at insert.
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        stmt.bindLong(2, value.getProgress());
        final int _tmp;
        // Booleans are stored as INTEGER 1 or 0; the read paths turn any non-zero value back into
        // true.
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        // If the converter returns null, index 4 is bound as NULL instead of a number.
        _tmp_1 = __databaseTypeConverters.dateToTimestamp(value.getLastWatchTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // parentId is the only nullable column in the schema, so a null here is stored as an
        // ordinary NULL.
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
      }
    };
    // No WHERE clause, so this statement removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_progress";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoProgress videoProgress) {
    // Rejects calls made from inside a suspending transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoProgress.insert(videoProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<VideoProgress> videoProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so either every row commits or, if one
      // insert throws, none do; an empty list commits nothing.
      __insertionAdapterOfVideoProgress.insert(videoProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<VideoProgress>> getAll() {
    final String _sql = "SELECT * FROM video_progress";
    // Acquired from RoomSQLiteQuery's pool with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, and each new subscription runs the query
    // again on the subscribing thread.
    return Single.fromCallable(new Callable<List<VideoProgress>>() {
      @Override
      public List<VideoProgress> call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so the live cursor is read
        // directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // and fails the Single.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastWatchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchTimestamp");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // Sized to the row count; an empty table yields an empty list, not an error.
          final List<VideoProgress> _result = new ArrayList<VideoProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoProgress _item;
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            // Any non-zero stored value becomes true: 1 gives true and 0 gives false.
            _tmpIsComplete = _tmp != 0;
            final Date _tmpLastWatchTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastWatchTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastWatchTimestamp);
            }
            // If the converter yields null, the check below throws IllegalStateException, and
            // fromCallable delivers it as the Single's error.
            _tmpLastWatchTimestamp = __databaseTypeConverters.fromTimestamp(_tmp_1);
            if (_tmpLastWatchTimestamp == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item = new VideoProgress(_tmpVideoId,_tmpProgress,_tmpIsComplete,_tmpLastWatchTimestamp,_tmpParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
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
  public Single<VideoProgress> getProgressByVideoId(final String videoId) {
    final String _sql = "SELECT * FROM video_progress WHERE videoId = ? LIMIT 1";
    // One bind argument, the video id at index 1, bound when this method is called rather than at
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL "videoId = NULL" matches no row, so such a lookup always
    // ends in EmptyResultSetException.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    return Single.fromCallable(new Callable<VideoProgress>() {
      @Override
      public VideoProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastWatchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchTimestamp");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final VideoProgress _result;
          // moveToFirst returns false when nothing matched; LIMIT 1 already caps the result at one
          // row.
          if(_cursor.moveToFirst()) {
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final Date _tmpLastWatchTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastWatchTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastWatchTimestamp);
            }
            _tmpLastWatchTimestamp = __databaseTypeConverters.fromTimestamp(_tmp_1);
            if (_tmpLastWatchTimestamp == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result = new VideoProgress(_tmpVideoId,_tmpProgress,_tmpIsComplete,_tmpLastWatchTimestamp,_tmpParentId);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException error on the Single rather than a
          // null value, which a Single cannot emit.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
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

  /**
   * Reports that this DAO needs no type converter classes supplied; the database's
   * getRequiredTypeConverters maps the DAO to this empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
