/*
 * Stores App records in the single `App` table and reads them back, through suspend-style calls
 * that each run on the shared RoomDatabase via CoroutinesRoom.execute. Writes go through one of
 * two EntityInsertionAdapter instances, whose bind methods flatten an App, its nested AdNetworks
 * and that object's three AdNetwork blocks into SQL parameters 1 to 34 in the order of their
 * column lists. getByKey goes the other way, reading one row by column name and rebuilding the
 * same nested objects. Each write runs inside beginTransaction, setTransactionSuccessful and
 * endTransaction, while the read uses no transaction. Booleans are stored as 0 or 1 integers, and
 * the tab list is stored as one string through the shared Converters instance.
 */
package com.dorlevan.baseapp.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorlevan.baseapp.data.db.Converters;
import com.dorlevan.baseapp.data.model.App;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Everything this class holds is created once in the constructor and reused by every call: the
 * database, one converter, two insert adapters and one delete statement.
 */
@SuppressWarnings("unchecked")
public final class AppDao_Impl extends AppDao {
  /**
   * The database that all adapters, shared statements and queries here are bound to, and on which
   * each write begins and ends its transaction.
   */
  public final RoomDatabase database;

  /**
   * Used in both directions for the tabs column, fromStringList when binding and toStringList when
   * reading, so a list has to survive that round trip unchanged.
   */
  public final Converters converters = new Converters();

  /**
   * Used only by insertAllIgnore; under OR IGNORE, an incoming App that breaks a uniqueness
   * constraint is dropped and the stored row stays as it was.
   */
  public final EntityInsertionAdapter<App> insertIgnoreAdapter;

  /**
   * Shared by insertAllOrReplace and insertOrReplace; under OR REPLACE, SQLite deletes any row
   * that conflicts on a unique constraint and then inserts the new one.
   */
  public final EntityInsertionAdapter<App> insertOrReplaceAdapter;

  /**
   * Parameterless DELETE that deleteAll borrows with acquire and hands back with release on every
   * call.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Sets up the three statement helpers against the given database, each with its own SQL from
   * createQuery.
   */
  public AppDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<App>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind: adContentRating is 1,
        // tabs is 10, the four interstitial/native counters are 13 to 16, and each ad network
        // takes six slots in a row (17 to 22, 23 to 28, 29 to 34). Adding or moving a column means
        // renumbering the bind calls to match, in both adapters.
        return "INSERT OR IGNORE INTO `App` (`adContentRating`,`appKey`,`appName`,`demoModeEnabled`,`imageUrlTemplate`,`imageEditEnabled`,`imageSecurityEnabled`,`privacyPolicyUrl`,`shuffleEnabled`,`tabs`,`updateAvailable`,`updateToTargetApp`,`interstitial_first`,`interstitial_frequency`,`native_first`,`native_frequency`,`admob_appId`,`admob_bannerId`,`admob_interstitialId`,`admob_nativeId`,`admob_rewardedId`,`admob_status`,`facebook_appId`,`facebook_bannerId`,`facebook_interstitialId`,`facebook_nativeId`,`facebook_rewardedId`,`facebook_status`,`mopub_appId`,`mopub_bannerId`,`mopub_interstitialId`,`mopub_nativeId`,`mopub_rewardedId`,`mopub_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 34 parameters for one App. bindString and bindLong need non-null values, so
      // every nullable field is checked first and a null goes to bindNull at the same index. Every
      // branch, including the all-null blocks further down, assigns each index.
      @Override
      public void bind(SupportSQLiteStatement statement, App value) {
        if (value.getAdContentRating() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAdContentRating());
        }
        if (value.getAppKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAppKey());
        }
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        // Boolean fields have three states: null stays SQL NULL, true binds 1 and false binds 0.
        // getByKey reads any non-zero value back as true.
        final Integer _tmp;
        if (value.getDemoModeEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDemoModeEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (value.getImageUrlTemplate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrlTemplate());
        }
        final Integer _tmp_1;
        if (value.getImageEditEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageEditEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getImageSecurityEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getImageSecurityEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (value.getPrivacyPolicyUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPrivacyPolicyUrl());
        }
        final Integer _tmp_3;
        if (value.getShuffleEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShuffleEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        // The whole tab list becomes one string through the shared converter; a null result is
        // stored as NULL in column 10.
        final String _tmp_4 = converters.fromStringList(value.getTabs());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getUpdateAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpdateAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        if (value.getUpdateToTargetApp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdateToTargetApp());
        }
        // When ads is null, all 22 columns from 13 to 34 are bound NULL (see the else branch at
        // the end). getByKey finds every one of them NULL and so rebuilds ads as null again.
        final App.AdNetworks _tmpAds = value.getAds();
        if (_tmpAds != null) {
          // The Integer counters are unboxed and widened to long for bindLong; a stored 3 is bound
          // as 3L.
          if (_tmpAds.getInterstitialFirst() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpAds.getInterstitialFirst());
          }
          if (_tmpAds.getInterstitialFrequency() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpAds.getInterstitialFrequency());
          }
          if (_tmpAds.getNativeFirst() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpAds.getNativeFirst());
          }
          if (_tmpAds.getNativeFrequency() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpAds.getNativeFrequency());
          }
          // Each network block is six columns in the order appId, bannerId, interstitialId,
          // nativeId, rewardedId, status. A null network nulls only its own six slots, and the
          // other two blocks are bound on their own.
          final App.AdNetwork _tmpAdmob = _tmpAds.getAdmob();
          if (_tmpAdmob != null) {
            if (_tmpAdmob.getAppId() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmpAdmob.getAppId());
            }
            if (_tmpAdmob.getBannerId() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpAdmob.getBannerId());
            }
            if (_tmpAdmob.getInterstitialId() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpAdmob.getInterstitialId());
            }
            if (_tmpAdmob.getNativeId() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpAdmob.getNativeId());
            }
            if (_tmpAdmob.getRewardedId() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, _tmpAdmob.getRewardedId());
            }
            // status is the only numeric column in a block, so it goes through bindLong while the
            // five ids use bindString.
            if (_tmpAdmob.getStatus() == null) {
              statement.bindNull(22);
            } else {
              statement.bindLong(22, _tmpAdmob.getStatus());
            }
          } else {
            // First network missing: slots 17 to 22 are all NULL.
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
          }
          // Second network block, bound the same way into slots 23 to 28.
          final App.AdNetwork _tmpFacebook = _tmpAds.getFacebook();
          if (_tmpFacebook != null) {
            if (_tmpFacebook.getAppId() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _tmpFacebook.getAppId());
            }
            if (_tmpFacebook.getBannerId() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpFacebook.getBannerId());
            }
            if (_tmpFacebook.getInterstitialId() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmpFacebook.getInterstitialId());
            }
            if (_tmpFacebook.getNativeId() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmpFacebook.getNativeId());
            }
            if (_tmpFacebook.getRewardedId() == null) {
              statement.bindNull(27);
            } else {
              statement.bindString(27, _tmpFacebook.getRewardedId());
            }
            if (_tmpFacebook.getStatus() == null) {
              statement.bindNull(28);
            } else {
              statement.bindLong(28, _tmpFacebook.getStatus());
            }
          } else {
            // Second network missing: slots 23 to 28 are all NULL.
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
          }
          // Third network block, bound into slots 29 to 34, the last parameters in the SQL.
          final App.AdNetwork _tmpMopub = _tmpAds.getMopub();
          if (_tmpMopub != null) {
            if (_tmpMopub.getAppId() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _tmpMopub.getAppId());
            }
            if (_tmpMopub.getBannerId() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmpMopub.getBannerId());
            }
            if (_tmpMopub.getInterstitialId() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmpMopub.getInterstitialId());
            }
            if (_tmpMopub.getNativeId() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, _tmpMopub.getNativeId());
            }
            if (_tmpMopub.getRewardedId() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, _tmpMopub.getRewardedId());
            }
            if (_tmpMopub.getStatus() == null) {
              statement.bindNull(34);
            } else {
              statement.bindLong(34, _tmpMopub.getStatus());
            }
          } else {
            // Third network missing: slots 29 to 34 are all NULL.
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
          }
        } else {
          // No AdNetworks at all, so the four counters and all three network blocks (indexes 13 to
          // 34) are NULL.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
      }
    };
    // Same mapping as insertIgnoreAdapter, index for index; only the conflict clause of the SQL
    // differs. A change to one bind must be made to the other as well, or the two write paths
    // would store the same App differently.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<App>(database) {
      @Override
      public String createQuery() {
        // Same 34 columns in the same order as the ignore variant, so the parameter indexes in the
        // bind below are unchanged.
        return "INSERT OR REPLACE INTO `App` (`adContentRating`,`appKey`,`appName`,`demoModeEnabled`,`imageUrlTemplate`,`imageEditEnabled`,`imageSecurityEnabled`,`privacyPolicyUrl`,`shuffleEnabled`,`tabs`,`updateAvailable`,`updateToTargetApp`,`interstitial_first`,`interstitial_frequency`,`native_first`,`native_frequency`,`admob_appId`,`admob_bannerId`,`admob_interstitialId`,`admob_nativeId`,`admob_rewardedId`,`admob_status`,`facebook_appId`,`facebook_bannerId`,`facebook_interstitialId`,`facebook_nativeId`,`facebook_rewardedId`,`facebook_status`,`mopub_appId`,`mopub_bannerId`,`mopub_interstitialId`,`mopub_nativeId`,`mopub_rewardedId`,`mopub_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 34 exactly as the ignore adapter's bind does, with null checks
      // before every bindString or bindLong.
      @Override
      public void bind(SupportSQLiteStatement statement, App value) {
        if (value.getAdContentRating() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAdContentRating());
        }
        if (value.getAppKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAppKey());
        }
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        final Integer _tmp;
        if (value.getDemoModeEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDemoModeEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (value.getImageUrlTemplate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrlTemplate());
        }
        final Integer _tmp_1;
        if (value.getImageEditEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageEditEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getImageSecurityEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getImageSecurityEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (value.getPrivacyPolicyUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPrivacyPolicyUrl());
        }
        final Integer _tmp_3;
        if (value.getShuffleEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShuffleEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        // The tab list is stored as one string through the shared converter, as in the ignore
        // adapter.
        final String _tmp_4 = converters.fromStringList(value.getTabs());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getUpdateAvailable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getUpdateAvailable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        if (value.getUpdateToTargetApp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdateToTargetApp());
        }
        // The same null cascade as before: a null ads object nulls 13 to 34, and a null network
        // nulls only its own six slots.
        final App.AdNetworks _tmpAds = value.getAds();
        if (_tmpAds != null) {
          if (_tmpAds.getInterstitialFirst() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpAds.getInterstitialFirst());
          }
          if (_tmpAds.getInterstitialFrequency() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpAds.getInterstitialFrequency());
          }
          if (_tmpAds.getNativeFirst() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpAds.getNativeFirst());
          }
          if (_tmpAds.getNativeFrequency() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpAds.getNativeFrequency());
          }
          final App.AdNetwork _tmpAdmob = _tmpAds.getAdmob();
          if (_tmpAdmob != null) {
            if (_tmpAdmob.getAppId() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmpAdmob.getAppId());
            }
            if (_tmpAdmob.getBannerId() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpAdmob.getBannerId());
            }
            if (_tmpAdmob.getInterstitialId() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpAdmob.getInterstitialId());
            }
            if (_tmpAdmob.getNativeId() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpAdmob.getNativeId());
            }
            if (_tmpAdmob.getRewardedId() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, _tmpAdmob.getRewardedId());
            }
            if (_tmpAdmob.getStatus() == null) {
              statement.bindNull(22);
            } else {
              statement.bindLong(22, _tmpAdmob.getStatus());
            }
          } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
          }
          final App.AdNetwork _tmpFacebook = _tmpAds.getFacebook();
          if (_tmpFacebook != null) {
            if (_tmpFacebook.getAppId() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _tmpFacebook.getAppId());
            }
            if (_tmpFacebook.getBannerId() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpFacebook.getBannerId());
            }
            if (_tmpFacebook.getInterstitialId() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmpFacebook.getInterstitialId());
            }
            if (_tmpFacebook.getNativeId() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmpFacebook.getNativeId());
            }
            if (_tmpFacebook.getRewardedId() == null) {
              statement.bindNull(27);
            } else {
              statement.bindString(27, _tmpFacebook.getRewardedId());
            }
            if (_tmpFacebook.getStatus() == null) {
              statement.bindNull(28);
            } else {
              statement.bindLong(28, _tmpFacebook.getStatus());
            }
          } else {
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
          }
          final App.AdNetwork _tmpMopub = _tmpAds.getMopub();
          if (_tmpMopub != null) {
            if (_tmpMopub.getAppId() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _tmpMopub.getAppId());
            }
            if (_tmpMopub.getBannerId() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmpMopub.getBannerId());
            }
            if (_tmpMopub.getInterstitialId() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmpMopub.getInterstitialId());
            }
            if (_tmpMopub.getNativeId() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, _tmpMopub.getNativeId());
            }
            if (_tmpMopub.getRewardedId() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, _tmpMopub.getRewardedId());
            }
            if (_tmpMopub.getStatus() == null) {
              statement.bindNull(34);
            } else {
              statement.bindLong(34, _tmpMopub.getStatus());
            }
          } else {
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
          }
        } else {
          // No AdNetworks: indexes 13 to 34 are all NULL, which getByKey reads back as a null ads
          // object.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
      }
    };
    // The DELETE takes no parameters, so the shared statement can be handed out again without
    // rebinding.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. SQLite matches the name APP to the
        // `App` table without regard to case.
        return "DELETE FROM APP";
      }
    };
  }

  /**
   * Runs the whole list through insertIgnoreAdapter inside a single try block. An exception for
   * any element skips database.setTransactionSuccessful() and goes straight to the finally.
   */
  @Override
  public Object insertAllIgnore(final List<? extends App> apps,
      Continuation<? super List<Long>> continuation) {
    // Passing true for inTransaction makes CoroutinesRoom.execute run the Callable on the
    // database's transaction dispatcher rather than its query dispatcher.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // database.beginTransaction() is called before the try. If it throws, neither
        // setTransactionSuccessful() nor endTransaction() is reached.
        database.beginTransaction();
        try {
          // One row id per element, in the list's order; an empty list binds nothing and gives an
          // empty result, and the transaction is still marked successful.
          List<Long> result = insertIgnoreAdapter.insertAndReturnIdsList(apps);
          // Reached only if every element was written without throwing. Marking success here lets
          // endTransaction commit; without it, endTransaction rolls back the whole list.
          database.setTransactionSuccessful();
          return result;
        } finally {
          // Runs on success and on failure alike, so each beginTransaction() made above is matched
          // by exactly one endTransaction().
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction sequence as insertAllIgnore, but existing rows are replaced. One failing
   * element lets the exception escape after endTransaction() without reaching
   * setTransactionSuccessful().
   */
  @Override
  public Object insertAllOrReplace(final List<? extends App> apps,
      Continuation<? super List<Long>> continuation) {
    // true for inTransaction, the same as for insertAllIgnore.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Under OR REPLACE, if two elements of the same list conflict on a unique constraint,
          // the later one replaces the earlier, so the last of them is the row left stored.
          List<Long> result = insertOrReplaceAdapter.insertAndReturnIdsList(apps);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Marked as a transaction like the inserts, so the delete uses the transaction dispatcher.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement, and it has to come back through release; the
        // finally below does that.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          // The number of deleted rows that executeUpdateDelete reports is discarded; callers only
          // get Unit, even when the table was already empty.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction() comes before release, so the statement is handed back only after the
          // transaction has closed.
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks up one App by appKey. The key is bound when getByKey is called, before execute runs the
   * Callable, so the Callable only reads and maps the row.
   */
  @Override
  public Object getByKey(final String key, Continuation<? super App> continuation) {
    // == is SQL equality here. A null key is bound as NULL, and NULL == NULL is never true in SQL,
    // so a null key matches no row and the result is null.
    final String _sql = "SELECT * FROM APP WHERE APPKEY == ?";
    // A pooled query with one argument slot; release in the finally of the Callable gives it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // false for inTransaction: a single SELECT opens no transaction and runs on the query
    // dispatcher.
    return CoroutinesRoom.execute(database, false, new Callable<App>() {
      @Override
      public App call() throws Exception {
        // The cursor is closed in the finally even when building App throws. _statement.release() runs
        // there as well.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column position is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a name is missing, so a renamed column fails here
          // instead of giving a wrong value.
          final int _cursorIndexOfAdContentRating = CursorUtil.getColumnIndexOrThrow(_cursor, "adContentRating");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfDemoModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "demoModeEnabled");
          final int _cursorIndexOfImageUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlTemplate");
          final int _cursorIndexOfImageEditEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "imageEditEnabled");
          final int _cursorIndexOfImageSecurityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSecurityEnabled");
          final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyUrl");
          final int _cursorIndexOfShuffleEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffleEnabled");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfUpdateAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAvailable");
          final int _cursorIndexOfUpdateToTargetApp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateToTargetApp");
          final int _cursorIndexOfInterstitialFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitial_first");
          final int _cursorIndexOfInterstitialFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitial_frequency");
          final int _cursorIndexOfNativeFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "native_first");
          final int _cursorIndexOfNativeFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "native_frequency");
          // The three network blocks reuse the same local names, told apart by no suffix, _1 and
          // _2 in the order of their columns.
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_appId");
          final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_bannerId");
          final int _cursorIndexOfInterstitialId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_interstitialId");
          final int _cursorIndexOfNativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_nativeId");
          final int _cursorIndexOfRewardedId = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_rewardedId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "admob_status");
          final int _cursorIndexOfAppId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_appId");
          final int _cursorIndexOfBannerId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_bannerId");
          final int _cursorIndexOfInterstitialId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_interstitialId");
          final int _cursorIndexOfNativeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_nativeId");
          final int _cursorIndexOfRewardedId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_rewardedId");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_status");
          final int _cursorIndexOfAppId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_appId");
          final int _cursorIndexOfBannerId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_bannerId");
          final int _cursorIndexOfInterstitialId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_interstitialId");
          final int _cursorIndexOfNativeId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_nativeId");
          final int _cursorIndexOfRewardedId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_rewardedId");
          final int _cursorIndexOfStatus_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mopub_status");
          final App _result;
          // Only the first row is read. If several rows match, the others are skipped, and with no
          // match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpAdContentRating;
            // String columns are read directly, because getString returns null for a NULL value.
            _tmpAdContentRating = _cursor.getString(_cursorIndexOfAdContentRating);
            final String _tmpAppKey;
            _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final Boolean _tmpDemoModeEnabled;
            final Integer _tmp;
            // Numeric columns are checked with isNull first, since getInt on NULL gives 0 and a
            // missing flag would turn into false.
            if (_cursor.isNull(_cursorIndexOfDemoModeEnabled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDemoModeEnabled);
            }
            // Any non-zero value counts as true: a stored 2 reads back as true, 0 as false, and
            // NULL stays null.
            _tmpDemoModeEnabled = _tmp == null ? null : _tmp != 0;
            final String _tmpImageUrlTemplate;
            _tmpImageUrlTemplate = _cursor.getString(_cursorIndexOfImageUrlTemplate);
            final Boolean _tmpImageEditEnabled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageEditEnabled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfImageEditEnabled);
            }
            _tmpImageEditEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpImageSecurityEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageSecurityEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfImageSecurityEnabled);
            }
            _tmpImageSecurityEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpPrivacyPolicyUrl;
            _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
            final Boolean _tmpShuffleEnabled;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShuffleEnabled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfShuffleEnabled);
            }
            _tmpShuffleEnabled = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpTabs;
            _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
            final List<String> _tmpTabs_1;
            // The stored string is turned back into a list with the same converter that wrote it.
            _tmpTabs_1 = converters.toStringList(_tmpTabs);
            final Boolean _tmpUpdateAvailable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdateAvailable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUpdateAvailable);
            }
            _tmpUpdateAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpUpdateToTargetApp;
            _tmpUpdateToTargetApp = _cursor.getString(_cursorIndexOfUpdateToTargetApp);
            final App.AdNetworks _tmpAds;
            // All 22 null flags for the ad columns are taken up front so that the checks below can
            // test a whole block at once.
            final boolean _cursorIndexOfInterstitialFirst_ISNULL = _cursor.isNull(_cursorIndexOfInterstitialFirst);
            final boolean _cursorIndexOfInterstitialFrequency_ISNULL = _cursor.isNull(_cursorIndexOfInterstitialFrequency);
            final boolean _cursorIndexOfNativeFirst_ISNULL = _cursor.isNull(_cursorIndexOfNativeFirst);
            final boolean _cursorIndexOfNativeFrequency_ISNULL = _cursor.isNull(_cursorIndexOfNativeFrequency);
            final boolean _cursorIndexOfAppId_ISNULL = _cursor.isNull(_cursorIndexOfAppId);
            final boolean _cursorIndexOfBannerId_ISNULL = _cursor.isNull(_cursorIndexOfBannerId);
            final boolean _cursorIndexOfInterstitialId_ISNULL = _cursor.isNull(_cursorIndexOfInterstitialId);
            final boolean _cursorIndexOfNativeId_ISNULL = _cursor.isNull(_cursorIndexOfNativeId);
            final boolean _cursorIndexOfRewardedId_ISNULL = _cursor.isNull(_cursorIndexOfRewardedId);
            final boolean _cursorIndexOfStatus_ISNULL = _cursor.isNull(_cursorIndexOfStatus);
            final boolean _cursorIndexOfAppId_1_ISNULL = _cursor.isNull(_cursorIndexOfAppId_1);
            final boolean _cursorIndexOfBannerId_1_ISNULL = _cursor.isNull(_cursorIndexOfBannerId_1);
            final boolean _cursorIndexOfInterstitialId_1_ISNULL = _cursor.isNull(_cursorIndexOfInterstitialId_1);
            final boolean _cursorIndexOfNativeId_1_ISNULL = _cursor.isNull(_cursorIndexOfNativeId_1);
            final boolean _cursorIndexOfRewardedId_1_ISNULL = _cursor.isNull(_cursorIndexOfRewardedId_1);
            final boolean _cursorIndexOfStatus_1_ISNULL = _cursor.isNull(_cursorIndexOfStatus_1);
            final boolean _cursorIndexOfAppId_2_ISNULL = _cursor.isNull(_cursorIndexOfAppId_2);
            final boolean _cursorIndexOfBannerId_2_ISNULL = _cursor.isNull(_cursorIndexOfBannerId_2);
            final boolean _cursorIndexOfInterstitialId_2_ISNULL = _cursor.isNull(_cursorIndexOfInterstitialId_2);
            final boolean _cursorIndexOfNativeId_2_ISNULL = _cursor.isNull(_cursorIndexOfNativeId_2);
            final boolean _cursorIndexOfRewardedId_2_ISNULL = _cursor.isNull(_cursorIndexOfRewardedId_2);
            final boolean _cursorIndexOfStatus_2_ISNULL = _cursor.isNull(_cursorIndexOfStatus_2);
            // ads is null only when all 22 of its columns are NULL. If even one is set, for
            // example interstitial_frequency = 5 with the rest NULL, an AdNetworks is built with
            // frequency 5, every other counter null and all three networks null.
            if (_cursorIndexOfInterstitialFirst_ISNULL && _cursorIndexOfInterstitialFrequency_ISNULL && _cursorIndexOfNativeFirst_ISNULL && _cursorIndexOfNativeFrequency_ISNULL && _cursorIndexOfAppId_ISNULL && _cursorIndexOfBannerId_ISNULL && _cursorIndexOfInterstitialId_ISNULL && _cursorIndexOfNativeId_ISNULL && _cursorIndexOfRewardedId_ISNULL && _cursorIndexOfStatus_ISNULL && _cursorIndexOfAppId_1_ISNULL && _cursorIndexOfBannerId_1_ISNULL && _cursorIndexOfInterstitialId_1_ISNULL && _cursorIndexOfNativeId_1_ISNULL && _cursorIndexOfRewardedId_1_ISNULL && _cursorIndexOfStatus_1_ISNULL && _cursorIndexOfAppId_2_ISNULL && _cursorIndexOfBannerId_2_ISNULL && _cursorIndexOfInterstitialId_2_ISNULL && _cursorIndexOfNativeId_2_ISNULL && _cursorIndexOfRewardedId_2_ISNULL && _cursorIndexOfStatus_2_ISNULL) {
              _tmpAds = null;
            } else {
              final Integer _tmpInterstitialFirst;
              // The four counters are checked with isNull again; the answer is the same as the
              // stored flags.
              if (_cursor.isNull(_cursorIndexOfInterstitialFirst)) {
                _tmpInterstitialFirst = null;
              } else {
                _tmpInterstitialFirst = _cursor.getInt(_cursorIndexOfInterstitialFirst);
              }
              final Integer _tmpInterstitialFrequency;
              if (_cursor.isNull(_cursorIndexOfInterstitialFrequency)) {
                _tmpInterstitialFrequency = null;
              } else {
                _tmpInterstitialFrequency = _cursor.getInt(_cursorIndexOfInterstitialFrequency);
              }
              final Integer _tmpNativeFirst;
              if (_cursor.isNull(_cursorIndexOfNativeFirst)) {
                _tmpNativeFirst = null;
              } else {
                _tmpNativeFirst = _cursor.getInt(_cursorIndexOfNativeFirst);
              }
              final Integer _tmpNativeFrequency;
              if (_cursor.isNull(_cursorIndexOfNativeFrequency)) {
                _tmpNativeFrequency = null;
              } else {
                _tmpNativeFrequency = _cursor.getInt(_cursorIndexOfNativeFrequency);
              }
              final App.AdNetwork _tmpAdmob;
              // A network is null only when all six of its columns are NULL. So a network written
              // with all six fields null reads back as a null network, not as an empty AdNetwork.
              if (_cursorIndexOfAppId_ISNULL && _cursorIndexOfBannerId_ISNULL && _cursorIndexOfInterstitialId_ISNULL && _cursorIndexOfNativeId_ISNULL && _cursorIndexOfRewardedId_ISNULL && _cursorIndexOfStatus_ISNULL) {
                _tmpAdmob = null;
              } else {
                final String _tmpAppId;
                _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                final String _tmpBannerId;
                _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
                final String _tmpInterstitialId;
                _tmpInterstitialId = _cursor.getString(_cursorIndexOfInterstitialId);
                final String _tmpNativeId;
                _tmpNativeId = _cursor.getString(_cursorIndexOfNativeId);
                final String _tmpRewardedId;
                _tmpRewardedId = _cursor.getString(_cursorIndexOfRewardedId);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                // The arguments are positional in column order (appId, bannerId, interstitialId,
                // nativeId, rewardedId, status); swapping two String ids would not be a compile
                // error.
                _tmpAdmob = new App.AdNetwork(_tmpAppId,_tmpBannerId,_tmpInterstitialId,_tmpNativeId,_tmpRewardedId,_tmpStatus);
              }
              final App.AdNetwork _tmpFacebook;
              // Second block: null only when all six of its columns are NULL, like the first.
              if (_cursorIndexOfAppId_1_ISNULL && _cursorIndexOfBannerId_1_ISNULL && _cursorIndexOfInterstitialId_1_ISNULL && _cursorIndexOfNativeId_1_ISNULL && _cursorIndexOfRewardedId_1_ISNULL && _cursorIndexOfStatus_1_ISNULL) {
                _tmpFacebook = null;
              } else {
                final String _tmpAppId_1;
                _tmpAppId_1 = _cursor.getString(_cursorIndexOfAppId_1);
                final String _tmpBannerId_1;
                _tmpBannerId_1 = _cursor.getString(_cursorIndexOfBannerId_1);
                final String _tmpInterstitialId_1;
                _tmpInterstitialId_1 = _cursor.getString(_cursorIndexOfInterstitialId_1);
                final String _tmpNativeId_1;
                _tmpNativeId_1 = _cursor.getString(_cursorIndexOfNativeId_1);
                final String _tmpRewardedId_1;
                _tmpRewardedId_1 = _cursor.getString(_cursorIndexOfRewardedId_1);
                final Integer _tmpStatus_1;
                if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                  _tmpStatus_1 = null;
                } else {
                  _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
                }
                // Same constructor order as the first block, fed from the _1 columns.
                _tmpFacebook = new App.AdNetwork(_tmpAppId_1,_tmpBannerId_1,_tmpInterstitialId_1,_tmpNativeId_1,_tmpRewardedId_1,_tmpStatus_1);
              }
              final App.AdNetwork _tmpMopub;
              // Third block: null only when all six of its columns are NULL.
              if (_cursorIndexOfAppId_2_ISNULL && _cursorIndexOfBannerId_2_ISNULL && _cursorIndexOfInterstitialId_2_ISNULL && _cursorIndexOfNativeId_2_ISNULL && _cursorIndexOfRewardedId_2_ISNULL && _cursorIndexOfStatus_2_ISNULL) {
                _tmpMopub = null;
              } else {
                final String _tmpAppId_2;
                _tmpAppId_2 = _cursor.getString(_cursorIndexOfAppId_2);
                final String _tmpBannerId_2;
                _tmpBannerId_2 = _cursor.getString(_cursorIndexOfBannerId_2);
                final String _tmpInterstitialId_2;
                _tmpInterstitialId_2 = _cursor.getString(_cursorIndexOfInterstitialId_2);
                final String _tmpNativeId_2;
                _tmpNativeId_2 = _cursor.getString(_cursorIndexOfNativeId_2);
                final String _tmpRewardedId_2;
                _tmpRewardedId_2 = _cursor.getString(_cursorIndexOfRewardedId_2);
                final Integer _tmpStatus_2;
                if (_cursor.isNull(_cursorIndexOfStatus_2)) {
                  _tmpStatus_2 = null;
                } else {
                  _tmpStatus_2 = _cursor.getInt(_cursorIndexOfStatus_2);
                }
                // Same constructor order again, fed from the _2 columns.
                _tmpMopub = new App.AdNetwork(_tmpAppId_2,_tmpBannerId_2,_tmpInterstitialId_2,_tmpNativeId_2,_tmpRewardedId_2,_tmpStatus_2);
              }
              // The AdNetworks constructor takes the three networks first and the four counters
              // after, which is the reverse of their column order; the arguments must follow the
              // constructor, not the table.
              _tmpAds = new App.AdNetworks(_tmpAdmob,_tmpFacebook,_tmpMopub,_tmpInterstitialFirst,_tmpInterstitialFrequency,_tmpNativeFirst,_tmpNativeFrequency);
            }
            // App's constructor takes ads second, right after adContentRating, although the ad
            // columns come last in the table. The arguments are positional, and several share a
            // type, so this order has to track App's constructor exactly.
            _result = new App(_tmpAdContentRating,_tmpAds,_tmpAppKey,_tmpAppName,_tmpDemoModeEnabled,_tmpImageUrlTemplate,_tmpImageEditEnabled,_tmpImageSecurityEnabled,_tmpPrivacyPolicyUrl,_tmpShuffleEnabled,_tmpTabs_1,_tmpUpdateAvailable,_tmpUpdateToTargetApp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, and only then is the query handed back to the pool, so the
          // query is released after the cursor is finished with it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Writes one App through the replace adapter, with the same transaction sequence as the list
   * version. Any stored row it conflicts with is overwritten.
   */
  @Override
  public Object insertOrReplace(final App app, Continuation<? super Long> continuation) {
    // Marked as a transaction, so this runs on the transaction dispatcher like the list inserts.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the new row id, boxed into the Long the Callable returns.
          long result = insertOrReplaceAdapter.insertAndReturnId(app);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
