/*
 * Stores and reads `Locations` rows in a Room database, keyed by LOC_NO. The constructor builds
 * the insert, delete and update adapters and the shared delete-all statement once, and the DAO
 * methods reuse them. Each write method runs its adapter call between beginTransaction and
 * endTransaction, so the work is committed only if it finished without throwing. getLocations
 * reads every row through a cursor into new Locations objects. Text fields are bound as strings,
 * or as SQL NULL when null, and the isSelected boolean is stored as 1 or 0.
 */
package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationsDao_Impl implements LocationsDao {
  /**
   * Database that every adapter and statement below is compiled against; it also supplies the
   * transactions each method opens.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a Locations whose LOC_NO already exists replaces the
   * stored row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<Locations> __insertionAdapterOfLocations;

  private final EntityDeletionOrUpdateAdapter<Locations> __deletionAdapterOfLocations;

  /**
   * Uses UPDATE OR REPLACE and matches rows by LOC_NO, so a Locations with no stored row under its
   * LOC_NO changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Locations> __updateAdapterOfLocations;

  /**
   * Compiled once and reused: deleteAll acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocations = new EntityInsertionAdapter<Locations>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are filled by position in bind below, so a column added here
        // needs its bind call at the same index.
        return "INSERT OR REPLACE INTO `Locations` (`LOC_NO`,`ALLW_DSTNC_GPS`,`CONN_TYP`,`GPS_LATITD_Y`,`GPS_LNGITD_X`,`LOC_NETWRK_IP`,`LOC_NM`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Locations value) {
        // Each nullable field is checked first so that null is written as SQL NULL rather than
        // passed to bindString.
        if (value.getLOC_NO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLOC_NO());
        }
        if (value.getALLW_DSTNC_GPS() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getALLW_DSTNC_GPS());
        }
        if (value.getCONN_TYP() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCONN_TYP());
        }
        if (value.getGPS_LATITD_Y() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGPS_LATITD_Y());
        }
        if (value.getGPS_LNGITD_X() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGPS_LNGITD_X());
        }
        if (value.getLOC_NETWRK_IP() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLOC_NETWRK_IP());
        }
        if (value.getLOC_NM() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLOC_NM());
        }
        final int _tmp;
        // The boolean becomes an integer column: true is bound as 1 and false as 0, and
        // getLocations turns any non-zero value back into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfLocations = new EntityDeletionOrUpdateAdapter<Locations>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used; the other fields of the passed object are ignored, and a LOC_NO
        // with no stored row deletes nothing.
        return "DELETE FROM `Locations` WHERE `LOC_NO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Locations value) {
        if (value.getLOC_NO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLOC_NO());
        }
      }
    };
    this.__updateAdapterOfLocations = new EntityDeletionOrUpdateAdapter<Locations>(__db) {
      @Override
      public String createQuery() {
        // LOC_NO appears both in SET and in WHERE, and both are bound from the same getter, so an
        // update rewrites the fields of the matching row but never moves it to a new key.
        return "UPDATE OR REPLACE `Locations` SET `LOC_NO` = ?,`ALLW_DSTNC_GPS` = ?,`CONN_TYP` = ?,`GPS_LATITD_Y` = ?,`GPS_LNGITD_X` = ?,`LOC_NETWRK_IP` = ?,`LOC_NM` = ?,`isSelected` = ? WHERE `LOC_NO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Locations value) {
        if (value.getLOC_NO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLOC_NO());
        }
        if (value.getALLW_DSTNC_GPS() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getALLW_DSTNC_GPS());
        }
        if (value.getCONN_TYP() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCONN_TYP());
        }
        if (value.getGPS_LATITD_Y() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGPS_LATITD_Y());
        }
        if (value.getGPS_LNGITD_X() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGPS_LNGITD_X());
        }
        if (value.getLOC_NETWRK_IP() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLOC_NETWRK_IP());
        }
        if (value.getLOC_NM() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLOC_NM());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Parameter 9 is the WHERE clause's LOC_NO; parameters 1 to 8 follow the SET list in
        // order.
        if (value.getLOC_NO() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLOC_NO());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM Locations";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Locations obj) {
    // Fails fast if this blocking call is made while a suspending transaction holds this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocations.insert(obj);
      // Reached only if the insert did not throw; endTransaction in the finally block then
      // commits, otherwise it rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Locations> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails none of the list is
      // kept.
      __insertionAdapterOfLocations.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Locations obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocations.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Locations> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by its LOC_NO within the single transaction opened above.
      __deletionAdapterOfLocations.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Locations obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocations.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Locations> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched by its own LOC_NO; all updates commit together or none do.
      __updateAdapterOfLocations.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the shared statement goes back even when the delete throws.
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
  public List<Locations> getLocations() {
    final String _sql = "SELECT * FROM Locations";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is used as returned, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of yielding bad data per row.
      final int _cursorIndexOfLOCNO = CursorUtil.getColumnIndexOrThrow(_cursor, "LOC_NO");
      final int _cursorIndexOfALLWDSTNCGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLW_DSTNC_GPS");
      final int _cursorIndexOfCONNTYP = CursorUtil.getColumnIndexOrThrow(_cursor, "CONN_TYP");
      final int _cursorIndexOfGPSLATITDY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_LATITD_Y");
      final int _cursorIndexOfGPSLNGITDX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_LNGITD_X");
      final int _cursorIndexOfLOCNETWRKIP = CursorUtil.getColumnIndexOrThrow(_cursor, "LOC_NETWRK_IP");
      final int _cursorIndexOfLOCNM = CursorUtil.getColumnIndexOrThrow(_cursor, "LOC_NM");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<Locations> _result = new ArrayList<Locations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Locations _item;
        _item = new Locations();
        final String _tmpLOC_NO;
        // A NULL column leaves the matching field null on the returned object.
        if (_cursor.isNull(_cursorIndexOfLOCNO)) {
          _tmpLOC_NO = null;
        } else {
          _tmpLOC_NO = _cursor.getString(_cursorIndexOfLOCNO);
        }
        _item.setLOC_NO(_tmpLOC_NO);
        final String _tmpALLW_DSTNC_GPS;
        if (_cursor.isNull(_cursorIndexOfALLWDSTNCGPS)) {
          _tmpALLW_DSTNC_GPS = null;
        } else {
          _tmpALLW_DSTNC_GPS = _cursor.getString(_cursorIndexOfALLWDSTNCGPS);
        }
        _item.setALLW_DSTNC_GPS(_tmpALLW_DSTNC_GPS);
        final String _tmpCONN_TYP;
        if (_cursor.isNull(_cursorIndexOfCONNTYP)) {
          _tmpCONN_TYP = null;
        } else {
          _tmpCONN_TYP = _cursor.getString(_cursorIndexOfCONNTYP);
        }
        _item.setCONN_TYP(_tmpCONN_TYP);
        final String _tmpGPS_LATITD_Y;
        if (_cursor.isNull(_cursorIndexOfGPSLATITDY)) {
          _tmpGPS_LATITD_Y = null;
        } else {
          _tmpGPS_LATITD_Y = _cursor.getString(_cursorIndexOfGPSLATITDY);
        }
        _item.setGPS_LATITD_Y(_tmpGPS_LATITD_Y);
        final String _tmpGPS_LNGITD_X;
        if (_cursor.isNull(_cursorIndexOfGPSLNGITDX)) {
          _tmpGPS_LNGITD_X = null;
        } else {
          _tmpGPS_LNGITD_X = _cursor.getString(_cursorIndexOfGPSLNGITDX);
        }
        _item.setGPS_LNGITD_X(_tmpGPS_LNGITD_X);
        final String _tmpLOC_NETWRK_IP;
        if (_cursor.isNull(_cursorIndexOfLOCNETWRKIP)) {
          _tmpLOC_NETWRK_IP = null;
        } else {
          _tmpLOC_NETWRK_IP = _cursor.getString(_cursorIndexOfLOCNETWRKIP);
        }
        _item.setLOC_NETWRK_IP(_tmpLOC_NETWRK_IP);
        final String _tmpLOC_NM;
        if (_cursor.isNull(_cursorIndexOfLOCNM)) {
          _tmpLOC_NM = null;
        } else {
          _tmpLOC_NM = _cursor.getString(_cursorIndexOfLOCNM);
        }
        _item.setLOC_NM(_tmpLOC_NM);
        final boolean _tmpIsSelected;
        final int _tmp;
        // Any non-zero integer reads as selected: a stored 1 gives true, a stored 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed and the query object released for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
