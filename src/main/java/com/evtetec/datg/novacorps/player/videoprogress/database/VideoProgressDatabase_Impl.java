/*
 * Builds a Room database that holds only the video_progress table, at schema version 3.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then builds the SQLite open helper from the configuration's factory. Each execSQL call
 * is routed by the runtime type of the database handle, either straight to execSQL or through
 * SQLiteInstrumentation. The DAO is built lazily and cached in a volatile field, and
 * clearAllTables empties the table, then checkpoints and compacts the file.
 */
package com.evtetec.datg.novacorps.player.videoprogress.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@Instrumented
public final class VideoProgressDatabase_Impl extends VideoProgressDatabase {
  /**
   * volatile, so a DAO published by one thread inside videoProgressDao's double-checked lock is
   * seen fully built by other threads.
   */
  private volatile VideoProgressDao _videoProgressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) sets the schema version; the two hash strings passed after the delegate are the
    // identity and legacy hashes RoomOpenHelper checks against room_master_table when the file is
    // opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Plain SQLite databases go through the New Relic instrumentation
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // This CREATE statement has to match what onValidateSchema expects: videoId is the TEXT
          // primary key and parentId is the only nullable column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `video_progress` (`videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `lastWatchTimestamp` INTEGER NOT NULL, `parentId` TEXT, PRIMARY KEY(`videoId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `video_progress` (`videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `lastWatchTimestamp` INTEGER NOT NULL, `parentId` TEXT, PRIMARY KEY(`videoId`))");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // room_master_table keeps the identity hash so that later opens can confirm the file
          // matches this schema.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if(!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE under a fixed id keeps a single row, so recreating the tables
          // overwrites the stored hash instead of adding a second one.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9195c677d84374a56171b65e70156520')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9195c677d84374a56171b65e70156520')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback gets onDestructiveMigration in list order.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `video_progress`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `video_progress`");
        }
        // The null guard skips notification when no callback list is set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle first, so the invalidation tracker set up next and the callbacks after
        // it both work on the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any leftover FTS sync triggers before migrating; this schema declares no FTS
        // tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Has nothing to restore after a migration, because the schema has no FTS triggers to
      // recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The expected shape has five columns: primary-key position 1 for videoId only, NOT NULL
        // on every column except parentId, and no default values.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsVideoProgress = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsVideoProgress.put("videoId", new androidx.room.util.TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsVideoProgress.put("progress", new androidx.room.util.TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("isComplete", new androidx.room.util.TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("lastWatchTimestamp", new androidx.room.util.TableInfo.Column("lastWatchTimestamp", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("parentId", new androidx.room.util.TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVideoProgress = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesVideoProgress = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoVideoProgress = new androidx.room.util.TableInfo("video_progress", _columnsVideoProgress, _foreignKeysVideoProgress, _indicesVideoProgress);
        // Reads the table's actual shape from the open database so it can be compared with the
        // expected shape.
        final androidx.room.util.TableInfo _existingVideoProgress = androidx.room.util.TableInfo.read(_db, "video_progress");
        // On a mismatch the result's message shows both shapes; for example, a missing parentId
        // column would show in the Found block but not in the Expected block.
        if (! _infoVideoProgress.equals(_existingVideoProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "video_progress(com.evtetec.datg.novacorps.player.videoprogress.VideoProgress).\n"
                  + " Expected:\n" + _infoVideoProgress + "\n"
                  + " Found:\n" + _existingVideoProgress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9195c677d84374a56171b65e70156520", "1ffc288af1d17c19a48b0e3d23edbe96");
    // The helper uses configuration.name as its file name and the RoomOpenHelper above as its
    // callback, so schema creation and validation run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only video_progress.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_progress");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws if this is called on the main thread.
    super.assertNotMainThread();
    // Gets a writable handle before the transaction begins; the checkpoint and VACUUM in finally
    // use the same handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `video_progress`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `video_progress`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM are in finally, so they run even if the delete throws; VACUUM runs
      // only when inTransaction() returns false.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its empty converter list, so no converter instances have to be
    // supplied.
    _typeConvertersMap.put(VideoProgressDao.class, VideoProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the returned list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are required, so an empty mutable set is returned.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public VideoProgressDao videoProgressDao() {
    // The unsynchronised read returns the cached DAO quickly; the second check inside the lock
    // stops two threads from each building their own DAO.
    if (_videoProgressDao != null) {
      return _videoProgressDao;
    } else {
      synchronized(this) {
        if(_videoProgressDao == null) {
          _videoProgressDao = new VideoProgressDao_Impl(this);
        }
        return _videoProgressDao;
      }
    }
  }
}
