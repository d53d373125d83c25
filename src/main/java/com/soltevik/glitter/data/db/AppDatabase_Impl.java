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

import migration.Migration;

import schema.SchemaDelegate;

import sqlite.HelperConfig;
import sqlite.SqliteHelper;

import storage.DatabaseConfig;
import storage.OpenHelperCallback;
import storage.TableTracker;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile FavoriteDao _favoriteDao;

  public volatile PhotoDao _photoDao;

  @Override
  public final SqliteHelper createSqliteHelper(DatabaseConfig config) {
    // The two hash strings go to the open callback together with the schema delegate; only the
    // callback's code uses them.
    final OpenHelperCallback _openCallback = new OpenHelperCallback(config, new SchemaDelegate(this, 5, 1), "1ed118266a479bf07964e1c271121b41", "1aad094c12c5e1981cd153803276b9d7");
    final Context context = config.context;
    // A configuration without a context cannot open a database, so it is rejected before the
    // helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final HelperConfig _sqliteConfig = new HelperConfig();
    _sqliteConfig.context = context;
    _sqliteConfig.name = config.name;
    _sqliteConfig.callback = _openCallback;
    _sqliteConfig.noBackupDirectory = false;
    final SqliteHelper _db = config.factory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public final TableTracker createTableTracker() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the photo and favorite tables are tracked; there are no shadow tables or views.
    return new TableTracker(this, _shadowsMap, _viewTables, "photo","favorite");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs are registered with no type converters.
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(PhotoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getMigrations() {
    // No manual migrations are supplied, and getMigrationSpecs returns an empty set.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final PhotoDao photoDao() {
    // Double-checked locking on a volatile field: at most one PhotoDao is created per database
    // instance, and later calls skip the lock.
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
    // Same lazy single-instance pattern as photoDao.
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
