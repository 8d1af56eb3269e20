/*
 * Runs DatabaseHelper through one lifecycle on Robolectric's application context. Two rows are
 * inserted, one is found by its DATE value, then updated through its id, read back and deleted,
 * leaving only the other row.
 */
package com.valrotia.renewableenergycalculators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void rowIsStoredFoundUpdatedAndDeleted() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.insertData("2024-01", "1000", "800", ""));
        assertTrue(helper.insertData("2024-02", "1200", "1500", ""));

        Cursor found = helper.getIdByAnything(DatabaseHelper.DATE, "2024-02");
        assertTrue(found.moveToFirst());
        // Column 0 holds the row id. It is read as text for updateData and getDataByID, and parsed
        // to an int for deleteData.
        String id = found.getString(0);
        found.close();

        helper.updateData(id, "2024-03", "1300", "1600", "fixed");
        Cursor row = helper.getDataByID(id);
        assertTrue(row.moveToFirst());
        // Column n holds argument n + 1 of updateData, so columns 1, 3 and 4 take the date, the
        // fourth argument and the fifth.
        assertEquals("2024-03", row.getString(1));
        assertEquals("1600", row.getString(3));
        assertEquals("fixed", row.getString(4));
        row.close();

        helper.deleteData(Integer.parseInt(id));
        Cursor all = helper.getAllData();
        assertEquals(1, all.getCount());
        assertTrue(all.moveToFirst());
        assertEquals("2024-01", all.getString(1));
        all.close();
    }
}
