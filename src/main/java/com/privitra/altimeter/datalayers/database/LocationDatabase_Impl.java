package com.privitra.altimeter.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q0.e_2;

import s0.i_2;
import s0.j_2;

public final class LocationDatabase_Impl extends LocationDatabase {
    /**
     * volatile so the unlocked first check in locationDataDao sees a fully built DAO.
     */
    private volatile LocationDataDao _locationDataDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap hashMap2 = new HashMap(0);
        // Only location_data is tracked for invalidation.
        return new InvalidationTracker(this, hashMap, hashMap2, "location_data");
    }

    @Override
    protected j_2 createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(i_2 db) {
                // Only name may be NULL. AUTOINCREMENT keeps SQLite from reusing the ids of
                // deleted rows.
                db.i("CREATE TABLE IF NOT EXISTS `location_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `coordinateAccuracy` REAL NOT NULL, `address` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `elevation` REAL NOT NULL, `imageuri` TEXT NOT NULL, `name` TEXT, `district` TEXT NOT NULL, `path` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the first hash passed to RoomOpenHelper below, or
                // the stored schema will not match.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b852a23e2faa3eaa70516092a7f87dd')");
            }

            @Override
            public void dropAllTables(i_2 db) {
                db.i("DROP TABLE IF EXISTS `location_data`");
                // Callbacks run after the table has been dropped.
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocationDatabase_Impl.this.mCallbacks.get(_i)).b(db);
                    }
                }
            }

            @Override
            public void onCreate(i_2 db) {
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocationDatabase_Impl.this.mCallbacks.get(_i)).a(db);
                    }
                }
            }

            @Override
            public void onOpen(i_2 db) {
                // mDatabase is set before the tracker and the callbacks run, so they see the open
                // connection.
                LocationDatabase_Impl.this.mDatabase = db;
                LocationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocationDatabase_Impl.this.mCallbacks.get(_i)).c(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(i_2 db) {
                q0.b_2.a(db);
            }

            @Override
            public void onPostMigrate(i_2 db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(i_2 db) {
                // Expected layout. It must mirror the CREATE TABLE above, including that only name
                // is nullable and id is primary-key column 1. Any difference returns an invalid
                // result listing both layouts.
                HashMap<String, e_2.a_2> _columnsLocationData = new HashMap<>(14);
                _columnsLocationData.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsLocationData.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsLocationData.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
                _columnsLocationData.put("altitude", new e_2.a_2("altitude", "REAL", true, 0, null, 1));
                _columnsLocationData.put("coordinateAccuracy", new e_2.a_2("coordinateAccuracy", "REAL", true, 0, null, 1));
                _columnsLocationData.put("address", new e_2.a_2("address", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("date", new e_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsLocationData.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsLocationData.put("elevation", new e_2.a_2("elevation", "REAL", true, 0, null, 1));
                _columnsLocationData.put("imageuri", new e_2.a_2("imageuri", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsLocationData.put("district", new e_2.a_2("district", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("isSelected", new e_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
                HashSet<e_2.c_2> _foreignKeysLocationData = new HashSet<>(0);
                HashSet<e_2.e_3> _indicesLocationData = new HashSet<>(0);
                e_2 _infoLocationData = new e_2("location_data", _columnsLocationData, _foreignKeysLocationData, _indicesLocationData);
                e_2 _existingLocationData = e_2.a(db, "location_data");
                if (!_infoLocationData.equals(_existingLocationData)) {
                    return new RoomOpenHelper.ValidationResult(false, "location_data(com.privitra.altimeter.datalayers.database.table.LocationData).\n Expected:\n" + _infoLocationData + "\n Found:\n" + _existingLocationData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8b852a23e2faa3eaa70516092a7f87dd", "e9419ef0ae841f91271e2e5d20a31c80");
        j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.a).c(configuration.b).b(openHelper).a();
        return configuration.c.a(_sqliteConfig);
    }

    @Override
    public List<p0.a_2> getAutoMigrations(Map<Class<Object>, Object> specs) {
        // No automatic migrations are defined.
        return Arrays.asList(new p0.a_2[0]);
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(LocationDataDao.class, LocationDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Must be called off the main thread.
        super.assertNotMainThread();
        i_2 _db = super.getOpenHelper().G();
        try {
            super.beginTransaction();
            // DELETE does not reset the AUTOINCREMENT counter, so ids keep rising after a clear.
            _db.i("DELETE FROM `location_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, so they follow even a failed delete.
            _db.J("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.a0()) {
                _db.i("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: at most one DAO is created per database, and later calls skip the
     * lock.
     */
    @Override
    public LocationDataDao locationDataDao() {
        LocationDataDao locationDataDao;
        if (this._locationDataDao != null) {
            return this._locationDataDao;
        }
        synchronized (this) {
            if (this._locationDataDao == null) {
                this._locationDataDao = new LocationDataDao_Impl(this);
            }
            locationDataDao = this._locationDataDao;
        }
        return locationDataDao;
    }
}
