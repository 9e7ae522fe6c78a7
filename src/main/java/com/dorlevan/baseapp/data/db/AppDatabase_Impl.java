/*
 * Builds the database's open helper and invalidation tracker, and hands out a single DAO of each
 * kind. createOpenHelper wraps a RoomOpenHelper delegate that creates both tables and records the
 * identity hash when the file is first created. Each time the database opens, the delegate stores
 * the handle and starts invalidation tracking. appDao and imageDao create their DAO lazily with
 * double-checked locking on the two volatile fields. clearAllTables empties both tables in one
 * transaction.
 */
package com.dorlevan.baseapp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorlevan.baseapp.data.db.dao.AppDao;
import com.dorlevan.baseapp.data.db.dao.AppDao_Impl;
import com.dorlevan.baseapp.data.db.dao.ImageDao;
import com.dorlevan.baseapp.data.db.dao.ImageDao_Impl;

import java.util.HashMap;

/**
 * Room-style database implementation, written by hand in the generated form: it creates the
 * tables that AppDao_Impl and ImageDao_Impl read and write, and hands out those DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written to room_master_table when the tables are created, and passed to RoomOpenHelper as both
  // the identity hash and the legacy hash, which it compares with the stored value on open.
  private static final String IDENTITY_HASH = "5d0c3a8b7f2e4a1c9b6d8e0f1a2b3c4d";

  private volatile AppDao _appDao;

  private volatile ImageDao _imageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must match the version in AppDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror App, with its embedded AdNetworks and each AdNetwork under its prefix.
        // tabs is stored as TEXT through Converters, and Booleans are stored as INTEGER. appKey is
        // the only NOT NULL column and is the key, so a second row with the same appKey conflicts
        // on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`adContentRating` TEXT, `appKey` TEXT NOT NULL, `appName` TEXT, `demoModeEnabled` INTEGER, `imageUrlTemplate` TEXT, `imageEditEnabled` INTEGER, `imageSecurityEnabled` INTEGER, `privacyPolicyUrl` TEXT, `shuffleEnabled` INTEGER, `tabs` TEXT, `updateAvailable` INTEGER, `updateToTargetApp` TEXT, `interstitial_first` INTEGER, `interstitial_frequency` INTEGER, `native_first` INTEGER, `native_frequency` INTEGER, `admob_appId` TEXT, `admob_bannerId` TEXT, `admob_interstitialId` TEXT, `admob_nativeId` TEXT, `admob_rewardedId` TEXT, `admob_status` INTEGER, `facebook_appId` TEXT, `facebook_bannerId` TEXT, `facebook_interstitialId` TEXT, `facebook_nativeId` TEXT, `facebook_rewardedId` TEXT, `facebook_status` INTEGER, `mopub_appId` TEXT, `mopub_bannerId` TEXT, `mopub_interstitialId` TEXT, `mopub_nativeId` TEXT, `mopub_rewardedId` TEXT, `mopub_status` INTEGER, PRIMARY KEY(`appKey`))");
        // path is the key; name and category may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`path` TEXT NOT NULL, `name` TEXT, `category` TEXT, PRIMARY KEY(`path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row no matter how often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `App`");
        _db.execSQL("DROP TABLE IF EXISTS `Image`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // This runs on every open, not only on creation, so each opened database gets invalidation
        // tracking.
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual SQLite open helper, using the database
    // name and the callback above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps register no shadow tables and no views; only App and Image are tracked for
    // change notifications.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "App", "Image");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries were allowed, because the deletes
    // below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. endTransaction in finally rolls back unless
      // setTransactionSuccessful was reached, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `App`");
      _db.execSQL("DELETE FROM `Image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AppDao appDao() {
    // The first check skips locking once the DAO exists. The second check, inside the lock, stops
    // two threads from each creating one. volatile makes the assigned instance visible to other
    // threads.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public ImageDao imageDao() {
    // Same double-checked creation as appDao, on _imageDao.
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }
}
