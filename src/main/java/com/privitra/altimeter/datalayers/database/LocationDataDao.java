/*
 * Declares the read, insert and delete operations on the location_data table, which
 * LocationDataDao_Impl carries out through Room.
 */
package com.privitra.altimeter.datalayers.database;

import com.privitra.altimeter.datalayers.database.table.LocationData;

import java.util.List;

public interface LocationDataDao {
    void delete(int id);

    LocationData getDataById(int id);

    void insertLocationData(LocationData locationData);

    void locationDelete(List<LocationData> list);

    int locationDeleteById(int id);

    List<LocationData> locationDetails();

    List<LocationData> locationGetDetails();
}
