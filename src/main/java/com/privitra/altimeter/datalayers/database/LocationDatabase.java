/*
 * Provides the app's single, lazily built Room database named "Altitude Database" and exposes its
 * LocationDataDao.
 */
package com.privitra.altimeter.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationDatabase extends RoomDatabase {
    private static LocationDatabase appDataBase;
    public static final Companion Companion = new Companion(null);

    /**
     * Each call on the same database instance returns the same DAO object.
     */
    public abstract LocationDataDao locationDataDao();

    public static LocationDatabase getMyDatabase(Context context) {
        return Companion.getMyDatabase(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LocationDatabase getMyDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The database is built only on the first call; later calls return the stored instance
            // and their context argument has no effect.
            if (LocationDatabase.appDataBase == null) {
                // allowMainThreadQueries lets the blocking DAO methods run on the main thread
                // without Room throwing.
                LocationDatabase.appDataBase = Room.databaseBuilder(context, LocationDatabase.class, "Altitude Database").allowMainThreadQueries().build();
            }
            LocationDatabase locationDatabase = LocationDatabase.appDataBase;
            Intrinsics.checkNotNull(locationDatabase);
            return locationDatabase;
        }
    }
}
