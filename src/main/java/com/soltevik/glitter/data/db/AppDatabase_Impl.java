/*
 * Implements the database declared in AppDatabase: it builds the SQLite open helper from the Room
 * configuration, tracks the photo and favorite tables for change notification, and creates one
 * instance of each DAO on first request. onDatabaseEvent connects opening to the invalidation
 * tracker and to the builder's callbacks, and clearAllTables empties both tables through the
 * writable database from that helper.
 */
package com.soltevik.glitter.data.db;

import android.content.Context;

import dao.FavoriteDao;
import dao.PhotoDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import schema.SchemaDelegate;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked first read in favoriteDao sees a fully set reference; it is only
   * written while holding the lock on this database.
   */
  public volatile FavoriteDao _favoriteDao;

  public volatile PhotoDao _photoDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(this, 5, 1), "1ed118266a479bf07964e1c271121b41", "1aad094c12c5e1981cd153803276b9d7");
    final Context context = config.context;
    // A configuration without a context fails here with IllegalArgumentException before any helper
    // is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    _sqliteConfig.noBackupDirectory(false);
    // The helper comes from the factory in the configuration, so whichever factory the builder
    // supplied decides the helper's implementation.
    final SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _db;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the photo and favorite
    // tables are observed.
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowsMap, _viewTables, "photo","favorite");
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(PhotoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final void clearAllTables() {
    // Both deletes must run off the main thread and inside one transaction, so a failure rolls
    // back and leaves both tables unchanged.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `photo`");
      _db.execSQL("DELETE FROM `favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction has ended, because SQLite cannot
      // VACUUM inside a transaction; if an outer transaction is still open, VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Called by the schema delegate when the database is created (opened false) or opened: starts the
   * table tracking on open and tells the builder's callbacks.
   */
  public final void onDatabaseEvent(SupportSQLiteDatabase db, boolean opened) {
    if (opened) {
      // mDatabase is set and tracking started before any onOpen callback runs, so callbacks see an
      // initialized database.
      mDatabase = db;
      internalInitInvalidationTracker(db);
    }
    if (mCallbacks != null) {
      for (Callback callback : mCallbacks) {
        if (opened) {
          callback.onOpen(db);
        } else {
          callback.onCreate(db);
        }
      }
    }
  }

  @Override
  public final PhotoDao photoDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second null check under the lock stops two threads from each creating a PhotoDao.
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public final FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao(this);
        }
        return _favoriteDao;
      }
    }
  }
}
