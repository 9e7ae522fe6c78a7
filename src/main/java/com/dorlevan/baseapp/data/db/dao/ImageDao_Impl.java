/*
 * Runs ImageDao's suggested-images query. It binds the category and path filters, then reads each
 * result row into an Image inside CoroutinesRoom.execute, which runs the query off the caller's
 * thread and resumes the continuation with the list.
 */
package com.dorlevan.baseapp.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorlevan.baseapp.data.model.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room-style data access for the Image table, written by hand in the generated form.
 */
@SuppressWarnings("unchecked")
public final class ImageDao_Impl extends ImageDao {
  private final RoomDatabase database;

  public ImageDao_Impl(RoomDatabase database) {
    this.database = database;
  }

  @Override
  public Object getSuggestedImages(final String currentPath, final String category,
      Continuation<? super List<Image>> continuation) {
    // Each filter appears twice, once for the IS NULL test and once for the comparison, so the
    // same value is bound to two placeholders: category to 1 and 2, currentPath to 3 and 4. For
    // example, a null category with path "a" returns every image except "a".
    final String _sql = "SELECT * FROM Image WHERE (? IS NULL OR category = ?) AND (? IS NULL OR path != ?)";
    // acquire takes a pooled statement sized for four arguments; release in the finally block
    // below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    if (currentPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentPath);
    }
    _argIndex = 4;
    if (currentPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentPath);
    }
    // false means the query does not run inside a transaction.
    return CoroutinesRoom.execute(database, false, new Callable<List<Image>>() {
      @Override
      public List<Image> call() throws Exception {
        // The cursor is not copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once by name; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Capacity comes from the row count; an empty result gives an empty list, never null.
          final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Image _item;
            final String _tmpPath;
            // getString gives null for a NULL column. path is NOT NULL in the table, while name
            // and category may be null.
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item = new Image(_tmpPath,_tmpName,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Because these run in finally, the cursor is closed and the pooled statement is
          // released even when reading fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
