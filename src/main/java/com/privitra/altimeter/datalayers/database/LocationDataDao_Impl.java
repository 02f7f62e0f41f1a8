/*
 * Carries out each LocationDataDao operation on the location_data table through the RoomDatabase
 * passed to the constructor. The constructor builds one insertion adapter, one entity deletion
 * adapter and two reusable DELETE-by-id statements. Each write method borrows one of these inside
 * a database transaction that is marked successful only after the statement runs, so an exception
 * rolls the change back. The three read methods run a SELECT and resolve every column index once.
 * They copy each row into a LocationData and close the cursor and release the query in a finally
 * block.
 */
package com.privitra.altimeter.datalayers.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.privitra.altimeter.datalayers.database.table.LocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDataDao_Impl implements LocationDataDao {
    /**
     * Shared by every adapter and statement below; all transactions and queries go through it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<LocationData> __deletionAdapterOfLocationData;
    private final EntityInsertionAdapter<LocationData> __insertionAdapterOfLocationData;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfLocationDeleteById;

    public LocationDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Adapter that binds one LocationData to the INSERT below and executes it; its compiled
        // statement is reused across calls.
        this.__insertionAdapterOfLocationData = new EntityInsertionAdapter<LocationData>(__db) {
                @Override
                public String createQuery() {
                    // The id is bound through nullif(?, 0), so an entity whose id is 0 gets a
                    // fresh AUTOINCREMENT id from SQLite, while a nonzero id is stored as given.
                    // INSERT OR ABORT makes a row whose id already exists fail the statement
                    // instead of replacing the old row.
                    return "INSERT OR ABORT INTO `location_data` (`id`,`latitude`,`longitude`,`altitude`,`coordinateAccuracy`,`address`,`date`,`time`,`elevation`,`imageuri`,`name`,`district`,`path`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, LocationData entity) {
                    // Binding order must match the column list in createQuery: parameter 1 is id
                    // and parameter 14 is isSelected.
                    statement.bindLong(1, entity.getId());
                    statement.bindDouble(2, entity.getLatitude());
                    statement.bindDouble(3, entity.getLongitude());
                    statement.bindDouble(4, entity.getAltitude());
                    statement.bindDouble(5, entity.getCoordinateAccuracy());
                    // Nullable strings are bound as SQL NULL instead of being passed to
                    // bindString.
                    if (entity.getAddress() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getAddress());
                    }
                    statement.bindLong(7, entity.getDate());
                    statement.bindLong(8, entity.getTime());
                    statement.bindDouble(9, entity.getElevation());
                    if (entity.getImageuri() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getImageuri());
                    }
                    if (entity.getName() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, entity.getName());
                    }
                    if (entity.getDistrict() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, entity.getDistrict());
                    }
                    if (entity.getPath() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, entity.getPath());
                    }
                    // Booleans are stored as 1 or 0; the readers turn any nonzero value back into
                    // true.
                    statement.bindLong(14, entity.isSelected() ? 1 : 0);
                }
            };
        // Deletes by primary key only, so the other fields of each passed entity play no part.
        this.__deletionAdapterOfLocationData = new EntityDeletionOrUpdateAdapter<LocationData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `location_data` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocationData entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // SQLite table names are case-insensitive, so LOCATION_DATA here names the same table as
        // location_data.
        this.__preparedStmtOfLocationDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LOCATION_DATA WHERE id=?";
            }
        };
        // Runs the same DELETE as the statement above, kept as a separate shared statement for
        // delete(int).
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE  FROM LOCATION_DATA WHERE id=?";
            }
        };
    }

    /**
     * No type converters are needed, because every column maps to a primitive, boolean or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertLocationData(LocationData locationData) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction on this thread.
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.__db.beginTransaction();
        try {
            // For example, inserting an entity with id 0 stores it under the next id SQLite
            // assigns; that id is not returned, because the method is void.
            this.__insertionAdapterOfLocationData.insert(locationData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void locationDelete(List<LocationData> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the DELETE once per entity in the list, so an empty list deletes nothing. All
            // deletions commit or roll back together because they share one transaction.
            this.__deletionAdapterOfLocationData.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int locationDeleteById(int id) {
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it must be released in the finally block so the
        // next call can reuse it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfLocationDeleteById.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed: 0 when no row has this id, otherwise 1, since id
            // is the primary key.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // Released even when execution throws, so the shared statement stays available.
            this.__preparedStmtOfLocationDeleteById.release(_stmt);
        }
    }

    @Override
    public List<LocationData> locationDetails() {
        // Reads the whole table with no WHERE or ORDER BY, so rows arrive in whatever order SQLite
        // returns them.
        String _sql = "SELECT * FROM location_data";
        // Takes zero bind arguments. The query object comes from Room's pool and goes back to it
        // through release() in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Passes false so the cursor is not copied, and null for no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indices are resolved once before the loop; getColumnIndexOrThrow throws if a
            // column is absent from the result.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            int _cursorIndexOfCoordinateAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateAccuracy");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
            int _cursorIndexOfImageuri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageuri");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Presized to the row count; an empty table yields an empty list, never null.
            List<LocationData> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                double _tmpCoordinateAccuracy = _cursor.getDouble(_cursorIndexOfCoordinateAccuracy);
                // isNull keeps a SQL NULL as Java null for the nullable text columns.
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                double _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
                String _tmpImageuri = _cursor.isNull(_cursorIndexOfImageuri) ? null : _cursor.getString(_cursorIndexOfImageuri);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpDistrict = _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict);
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                LocationData _item = new LocationData(_tmpId, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpCoordinateAccuracy, _tmpAddress, _tmpDate, _tmpTime, _tmpElevation, _tmpImageuri, _tmpName, _tmpDistrict, _tmpPath);
                // isSelected is not a constructor argument, so it is set on the new object right
                // after construction.
                _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are freed even if mapping a row throws.
            _cursor.close();
            // After release the query object belongs to the pool again and must not be used.
            _statement.release();
        }
    }

    @Override
    public List<LocationData> locationGetDetails() {
        // Runs the same query and row mapping as locationDetails, so both return the same rows for
        // the same table contents.
        String _sql = "SELECT * FROM location_data";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            int _cursorIndexOfCoordinateAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateAccuracy");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
            int _cursorIndexOfImageuri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageuri");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            List<LocationData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                double _tmpCoordinateAccuracy = _cursor.getDouble(_cursorIndexOfCoordinateAccuracy);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                double _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
                String _tmpImageuri = _cursor.isNull(_cursorIndexOfImageuri) ? null : _cursor.getString(_cursorIndexOfImageuri);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpDistrict = _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict);
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                LocationData _item = new LocationData(_tmpId, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpCoordinateAccuracy, _tmpAddress, _tmpDate, _tmpTime, _tmpElevation, _tmpImageuri, _tmpName, _tmpDistrict, _tmpPath);
                _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell whether a row with this
            // id existed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public LocationData getDataById(int id) {
        // Takes one bind argument, the id, and selects the full row.
        String _sql = "SELECT  * FROM LOCATION_DATA WHERE id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        LocationData _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            int _cursorIndexOfCoordinateAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateAccuracy");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
            int _cursorIndexOfImageuri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageuri");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Only the first row is read; since id is the primary key there is at most one match,
            // and no match leaves _result null.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                double _tmpCoordinateAccuracy = _cursor.getDouble(_cursorIndexOfCoordinateAccuracy);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                double _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
                String _tmpImageuri = _cursor.isNull(_cursorIndexOfImageuri) ? null : _cursor.getString(_cursorIndexOfImageuri);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpDistrict = _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict);
                String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                _result = new LocationData(_tmpId, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpCoordinateAccuracy, _tmpAddress, _tmpDate, _tmpTime, _tmpElevation, _tmpImageuri, _tmpName, _tmpDistrict, _tmpPath);
                _result.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
            }
            // Null when no row has the given id, so callers must check before using it.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
