/*
 * Supplies the concrete Room database for the location_data table. It builds the SQLite open
 * helper whose delegate creates, validates and drops the version 1 schema, sets up change tracking
 * and hands out one LocationDataDao_Impl. On open it stores the database, initializes the
 * invalidation tracker and then notifies registered callbacks. On a schema mismatch,
 * onValidateSchema reports the expected and found table layouts. clearAllTables empties the table
 * and then compacts the database file.
 */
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

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class LocationDatabase_Impl extends LocationDatabase {
    /**
     * volatile, so the double-checked locking in locationDataDao publishes a fully built DAO to
     * other threads.
     */
    private volatile LocationDataDao _locationDataDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap hashMap2 = new HashMap(0);
        // Only location_data is tracked for change notifications; the two empty maps mean there
        // are no shadow tables or views.
        return new InvalidationTracker(this, hashMap, hashMap2, "location_data");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two hash strings passed after the delegate let Room detect when
        // the stored schema no longer matches this one.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only the name column is nullable; every other column, including the other text
                // columns, is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `location_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `coordinateAccuracy` REAL NOT NULL, `address` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `elevation` REAL NOT NULL, `imageuri` TEXT NOT NULL, `name` TEXT, `district` TEXT NOT NULL, `path` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema's identity hash, which Room compares with the expected hash
                // each time the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b852a23e2faa3eaa70516092a7f87dd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the database destructively; each registered callback is
                // notified after the table is dropped.
                db.execSQL("DROP TABLE IF EXISTS `location_data`");
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocationDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocationDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored first so that the invalidation tracker and the callbacks below operate on
                // the opened database.
                LocationDatabase_Impl.this.mDatabase = db;
                LocationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) LocationDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration runs; this schema
                // defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsLocationData = new HashMap<>(14);
                // The arguments are name, type, notNull, primary key position, default value and
                // an origin flag; id alone has primary key position 1, and the other columns have
                // 0.
                _columnsLocationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLocationData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsLocationData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsLocationData.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
                _columnsLocationData.put("coordinateAccuracy", new TableInfo.Column("coordinateAccuracy", "REAL", true, 0, null, 1));
                _columnsLocationData.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsLocationData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsLocationData.put("elevation", new TableInfo.Column("elevation", "REAL", true, 0, null, 1));
                _columnsLocationData.put("imageuri", new TableInfo.Column("imageuri", "TEXT", true, 0, null, 1));
                // name is expected to be nullable, matching the CREATE TABLE statement; an
                // existing file with a NOT NULL name column would fail validation.
                _columnsLocationData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsLocationData.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsLocationData.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLocationData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLocationData = new HashSet<>(0);
                TableInfo _infoLocationData = new TableInfo("location_data", _columnsLocationData, _foreignKeysLocationData, _indicesLocationData);
                // Reads the actual layout from the open database; any difference in columns,
                // foreign keys or indices makes the two TableInfo objects unequal.
                TableInfo _existingLocationData = TableInfo.read(db, "location_data");
                if (!_infoLocationData.equals(_existingLocationData)) {
                    return new RoomOpenHelper.ValidationResult(false, "location_data(com.privitra.altimeter.datalayers.database.table.LocationData).\n Expected:\n" + _infoLocationData + "\n Found:\n" + _existingLocationData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8b852a23e2faa3eaa70516092a7f87dd", "e9419ef0ae841f91271e2e5d20a31c80");
        // The helper is given the configured name, so the name passed to Room's builder selects
        // the database file.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No automatic migrations are declared, and no migration specs are required.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO to the converters it needs, which is an empty list here.
        _typeConvertersMap.put(LocationDataDao.class, LocationDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deleting inside a transaction makes the clear all-or-nothing.
            _db.execSQL("DELETE FROM `location_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint writes pending pages into the main
            // file, and VACUUM then shrinks it. VACUUM is skipped while a transaction is still
            // open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LocationDataDao locationDataDao() {
        LocationDataDao locationDataDao;
        // Fast path without locking once the DAO exists.
        if (this._locationDataDao != null) {
            return this._locationDataDao;
        }
        // The second null check under the lock ensures only one LocationDataDao_Impl is created,
        // even if threads race past the first check.
        synchronized (this) {
            if (this._locationDataDao == null) {
                this._locationDataDao = new LocationDataDao_Impl(this);
            }
            locationDataDao = this._locationDataDao;
        }
        return locationDataDao;
    }
}
