/*
 * Checks that the start screen lists five tools in a fixed order and that tapping each row starts
 * the activity paired with its title.
 */
package com.valrotia.renewableenergycalculators;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startScreenListsTheToolsAndATapOpensOne() {
        String[][] rows = {
                {"Watts / volts / amps", wattsvoltsamps.class.getName()},
                {"Charge time", chargetime.class.getName()},
                {"Wind turbine", windturbine.class.getName()},
                {"AWG cable chart", awgcablechart.class.getName()},
                {"Progress monitor", progressmonitor.class.getName()}};
        menu activity = Robolectric.setupActivity(menu.class);
        ListView list = activity.findViewById(R.id.menuList);
        // The adapter count must equal the expected rows, so adding a tool means adding a row here
        // too.
        assertEquals(rows.length, list.getAdapter().getCount());

        for (int position = 0; position < rows.length; position++) {
            // With a null convertView there is no view to reuse, so the adapter builds a new row
            // for each position.
            View row = list.getAdapter().getView(position, null, list);
            assertEquals(rows[position][0], ((TextView) row.findViewById(R.id.menuTitle)).getText().toString());
            list.performItemClick(row, position, position);
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // the activity started by its own tap.
            assertEquals(rows[position][1],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
