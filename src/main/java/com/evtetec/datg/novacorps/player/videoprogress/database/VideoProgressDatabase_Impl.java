package com.evtetec.datg.novacorps.player.videoprogress.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.o_2;
import androidx.room.r0_2;
import androidx.room.v_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.g_2;
import o0.h_2;

@Instrumented
public final class VideoProgressDatabase_Impl extends VideoProgressDatabase {
  /**
   * Volatile, so the unsynchronized read in videoProgressDao sees a fully built DAO.
   */
  private volatile VideoProgressDao _videoProgressDao;

  @Override
  protected h_2 createOpenHelper(o_2 configuration) {
    final r0_2 _openCallback = new r0_2(configuration, new r0_2.a_2(3) {
      @Override
      public void createAllTables(g_2 _db) {
        // Plain SQLite databases go through the New Relic instrumentation
        if (!(_db instanceof SQLiteDatabase)) {
          // videoId is the primary key, and only parentId may be NULL; onValidateSchema must
          // describe the same columns.
          _db.H("CREATE TABLE IF NOT EXISTS `video_progress` (`videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `lastWatchTimestamp` INTEGER NOT NULL, `parentId` TEXT, PRIMARY KEY(`videoId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) _db, "CREATE TABLE IF NOT EXISTS `video_progress` (`videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `lastWatchTimestamp` INTEGER NOT NULL, `parentId` TEXT, PRIMARY KEY(`videoId`))");
        }
        if(!(_db instanceof SQLiteDatabase)) {
          _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if(!(_db instanceof SQLiteDatabase)) {
          // Keep this hash equal to the first hash string passed to the open callback below.
          _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9195c677d84374a56171b65e70156520')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9195c677d84374a56171b65e70156520')");
        }
      }

      @Override
      public void dropAllTables(g_2 _db) {
        if (!(_db instanceof SQLiteDatabase)) {
          _db.H("DROP TABLE IF EXISTS `video_progress`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) _db, "DROP TABLE IF EXISTS `video_progress`");
        }
        // Registered callbacks are told after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(g_2 _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so callbacks
        // already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 _db) {
        n0.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(g_2 _db) {
      }

      @Override
      protected r0_2.b_2 onValidateSchema(
          g_2 _db) {
        final HashMap<String, n0.g_2.a_2> _columnsVideoProgress = new HashMap<String, n0.g_2.a_2>(5);
        // Each entry mirrors the CREATE TABLE above: videoId is primary-key position 1 and
        // parentId is the only nullable column.
        _columnsVideoProgress.put("videoId", new n0.g_2.a_2("videoId", "TEXT", true, 1, null, 1));
        _columnsVideoProgress.put("progress", new n0.g_2.a_2("progress", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("isComplete", new n0.g_2.a_2("isComplete", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("lastWatchTimestamp", new n0.g_2.a_2("lastWatchTimestamp", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("parentId", new n0.g_2.a_2("parentId", "TEXT", false, 0, null, 1));
        final HashSet<n0.g_2.b_2> _foreignKeysVideoProgress = new HashSet<n0.g_2.b_2>(0);
        final HashSet<n0.g_2.d_2> _indicesVideoProgress = new HashSet<n0.g_2.d_2>(0);
        final n0.g_2 _infoVideoProgress = new n0.g_2("video_progress", _columnsVideoProgress, _foreignKeysVideoProgress, _indicesVideoProgress);
        final n0.g_2 _existingVideoProgress = n0.g_2.a(_db, "video_progress");
        // Any difference from the live table fails validation and reports both the expected and
        // the found schema.
        if (! _infoVideoProgress.equals(_existingVideoProgress)) {
          return new r0_2.b_2(false, "video_progress(com.evtetec.datg.novacorps.player.videoprogress.VideoProgress).\n"
                  + " Expected:\n" + _infoVideoProgress + "\n"
                  + " Found:\n" + _existingVideoProgress);
        }
        return new r0_2.b_2(true, null);
      }
    }, "9195c677d84374a56171b65e70156520", "1ffc288af1d17c19a48b0e3d23edbe96");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected v_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Invalidation is tracked for video_progress only, with no shadow tables or views.
    return new v_2(this, _shadowTablesMap, _viewTables, "video_progress");
  }

  @Override
  public void clearAllTables() {
    // Blocking work like this is refused on the main thread.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().x0();
    try {
      super.beginTransaction();
      if (!(_db instanceof SQLiteDatabase)) {
        _db.H("DELETE FROM `video_progress`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) _db, "DELETE FROM `video_progress`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM are in finally, so they run even if the delete throws; VACUUM runs
      // only when F0() returns false.
      _db.z0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.F0()) {
        if (!(_db instanceof SQLiteDatabase)) {
          _db.H("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoProgressDao.class, VideoProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<m0.b_2> getAutoMigrations(
      Map<Class<? extends m0.a_2>, m0.a_2> autoMigrationSpecs) {
    // No automatic migrations are defined.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends m0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends m0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends m0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public VideoProgressDao videoProgressDao() {
    if (_videoProgressDao != null) {
      return _videoProgressDao;
    } else {
      // Double-checked locking creates only one DAO per database, even with concurrent first
      // calls.
      synchronized(this) {
        if(_videoProgressDao == null) {
          _videoProgressDao = new VideoProgressDao_Impl(this);
        }
        return _videoProgressDao;
      }
    }
  }
}
