/*
 * Exercises the location database through its DAO under Robolectric: it inserts four rows, reads
 * them back as a list and by id, and deletes them by id, by entity and as a list. It then checks
 * that a new row gets a fresh id rather than a freed one.
 */
package com.privitra.altimeter.datalayers.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privitra.altimeter.datalayers.database.table.LocationData;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDatabaseTest {
    /**
     * Builds a row with id 0 so the database assigns the id; only latitude and the name-derived
     * strings vary, which keeps the rows apart.
     */
    private static LocationData place(String name, double lat) {
        return new LocationData(0, lat, 8.5, 410.5, 3.2, "Main Street 1", 1700000000000L, 1700000001000L,
                408.25, "/images/" + name + ".png", name, "District " + name, "/path/" + name);
    }

    @Before
    public void newProcess() throws Exception {
        // Runs before each test; the counts below (four rows, then none) assume the table starts
        // empty.
        com.privitra.altimeter.TestSupport.newProcess();
    }

    @Test
    public void storesReadsAndDeletesPlaces() {
        LocationDataDao dao = LocationDatabase.Companion.getMyDatabase(RuntimeEnvironment.getApplication()).locationDataDao();
        dao.insertLocationData(place("a", 47.1));
        dao.insertLocationData(place("b", 47.2));
        dao.insertLocationData(place("c", 47.3));
        // A row with a null name and empty strings, to show that a missing name is stored and read
        // back as null.
        dao.insertLocationData(new LocationData(0, 1, 2, 3, 4, "", 5, 6, 7, "", null, "", ""));

        // The checks rely on insertion order: index 0 is a, 1 is b, 2 is c and 3 is the unnamed
        // row.
        List<LocationData> rows = dao.locationDetails();
        assertEquals(4, rows.size());
        LocationData a = rows.get(0);
        // every column comes back; the id is the one SQLite assigned
        assertEquals(place("a", 47.1).copy(a.getId(), 47.1, 8.5, 410.5, 3.2, "Main Street 1", 1700000000000L,
                1700000001000L, 408.25, "/images/a.png", "a", "District a", "/path/a"), a);
        assertNull(rows.get(3).getName());
        // The second query must return the same rows as the first.
        assertEquals(rows, dao.locationGetDetails());

        LocationData b = dao.getDataById(rows.get(1).getId());
        assertEquals("b", b.getName());
        assertEquals(47.2, b.getLatitude(), 0);

        // Delete by id returns the number of rows removed: 1 the first time, 0 once the id is
        // gone.
        assertEquals(1, dao.locationDeleteById(a.getId()));
        assertEquals(0, dao.locationDeleteById(a.getId()));
        // A missing id gives null.
        assertNull(dao.getDataById(a.getId()));
        // The last two rows go as entities, so by here every row has been removed by one of the
        // three delete paths.
        dao.delete(rows.get(3).getId());
        dao.locationDelete(Arrays.asList(b, rows.get(2)));
        assertEquals(0, dao.locationDetails().size());

        // AUTOINCREMENT: a new row never takes a deleted row's id
        dao.insertLocationData(place("d", 47.4));
        // If the four rows got ids 1 to 4, d gets 5 even though the table is empty.
        assertEquals(rows.get(3).getId() + 1, dao.locationDetails().get(0).getId());
    }
}
