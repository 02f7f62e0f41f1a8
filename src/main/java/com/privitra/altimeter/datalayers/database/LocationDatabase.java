package com.privitra.altimeter.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import k4.g_2;
import k4.k_2;

public abstract class LocationDatabase extends RoomDatabase {
    private static LocationDatabase appDataBase;
    public static final Companion Companion = new Companion(null);

    public abstract LocationDataDao locationDataDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the database on the first call and returns that same instance afterwards.
         * "Altitude Database" is the database file name, so changing it opens a new, empty
         * database.
         */
        public final LocationDatabase getMyDatabase(Context context) {
            k_2.f(context, "context");
            if (LocationDatabase.appDataBase == null) {
                RoomDatabase builtDatabase = Room.databaseBuilder(context, LocationDatabase.class, "Altitude Database").c().d();
                LocationDatabase.appDataBase = (LocationDatabase) builtDatabase;
            }
            LocationDatabase locationDatabase = LocationDatabase.appDataBase;
            k_2.c(locationDatabase);
            return locationDatabase;
        }
    }
}
