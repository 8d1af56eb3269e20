/*
 * Robolectric tests for progressmonitor covering settings, adding and deleting records, the
 * summary figures and the chart. Settings are written to the default SharedPreferences before the
 * activity is set up, because a monitor created without them shows a toast and starts
 * PreferencesActivity instead. Records go in only through the add-record dialog opened from the
 * options menu. Results are read from summary TextViews, the activity's dbHelper and the first
 * data set of its mChart.
 */
package com.valrotia.renewableenergycalculators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgressMonitorTest {

    private static progressmonitor openWithSettings() {
        // Values are stored as strings, and commit writes them synchronously, so they are in place
        // when setupActivity creates the monitor.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("system_total_cost", "5000")
                .putString("electricity_kwh_price", "0.10")
                .putString("electricity_transfer_price", "0.05")
                .commit();
        return Robolectric.setupActivity(progressmonitor.class);
    }

    private static progressmonitor openWithTwoRecords() {
        progressmonitor activity = openWithSettings();
        // The first record sets the starting readings. The second raises the main reading by 200
        // and the produced reading by 500, which the summary and chart tests rely on.
        addRecord(activity, "2024-01", "1000", "1000");
        addRecord(activity, "2024-02", "1200", "1500");
        return activity;
    }

    /**
     * Each call opens a new dialog from the menu, fills date, main reading and produced
     * electricity, and presses save; an empty argument leaves that field blank.
     */
    private static void addRecord(progressmonitor activity, String date, String main, String produced) {
        shadowOf(activity).clickMenuItem(R.id.action_add_record);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dateInput)).setText(date);
        ((EditText) dialog.findViewById(R.id.mainReadingInput)).setText(main);
        ((EditText) dialog.findViewById(R.id.producedElectricityInput)).setText(produced);
        dialog.findViewById(R.id.saveRecordBtn).performClick();
    }

    private static String text(progressmonitor activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rowCount(progressmonitor activity) {
        // The cursor is closed here so that repeated counts leave no cursor open.
        Cursor cursor = activity.dbHelper.getAllData();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static ILineDataSet chartSet(progressmonitor activity) {
        return activity.mChart.getData().getDataSets().get(0);
    }

    @Test
    public void missingSettingsOpenTheSettingsScreen() {
        progressmonitor activity = Robolectric.setupActivity(progressmonitor.class);
        assertTrue(ShadowToast.showedToast("Fill settings before continuing!"));
        assertEquals(PreferencesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A lone dot as the total cost also sends the user to settings, so an unparseable value is
        // handled like a missing one.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("system_total_cost", ".").commit();
        progressmonitor reopened = Robolectric.setupActivity(progressmonitor.class);
        assertEquals(PreferencesActivity.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void valuesTypedInSettingsAreReadByTheMonitor() {
        progressmonitor monitor = openWithSettings();
        shadowOf(monitor).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();

        String[][] typed = {{"system_total_cost", "8000"}, {"electricity_kwh_price", "0.2"}, {"electricity_transfer_price", "0.06"}};
        ListView list = settings.getListView();
        for (int position = 0; position < typed.length; position++) {
            EditTextPreference preference = (EditTextPreference) settings.findPreference(typed[position][0]);
            // Clicking a list position opens that preference's edit dialog, which assumes the
            // three preferences come first in the XML in this order. OK saves the text, and idling
            // the main looper lets the write finish before the next one.
            list.performItemClick(null, position, position);
            preference.getEditText().setText(typed[position][1]);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }

        progressmonitor reopened = Robolectric.setupActivity(progressmonitor.class);
        // No started activity means the monitor accepted the settings, and its fields hold the
        // typed values parsed as doubles.
        assertNull(shadowOf(reopened).getNextStartedActivity());
        assertEquals(8000, reopened.totalSystemCost, 0);
        assertEquals(0.2, reopened.electricityPrice, 0);
        assertEquals(0.06, reopened.electricityTransferPrice, 0);
    }

    @Test
    public void addingARecordStoresItAndAnEmptyFieldStoresNothing() {
        progressmonitor activity = openWithSettings();
        // An empty produced field is refused with a toast and stores no row.
        addRecord(activity, "2024", "1000", "");
        assertEquals("Something is empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rowCount(activity));

        addRecord(activity, "2024", "1000", "800");
        assertEquals("New record added!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rowCount(activity));
        // After a valid save the add dialog is dismissed, and the generated total shows the one
        // produced reading, 800.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("T:800.0", text(activity, R.id.generatedkwhTotalOut));
    }

    @Test
    public void summaryShowsLatestStepTotalsAndPayback() {
        progressmonitor activity = openWithTwoRecords();

        // The latest steps are generated 1500 − 1000 = 500 and from grid 1200 − 1000 = 200; the
        // totals show the latest readings.
        assertEquals("500.0", text(activity, R.id.generatedkwhOut));
        assertEquals("200.0", text(activity, R.id.fromgridkwhOut));
        assertEquals("T:1500.0", text(activity, R.id.generatedkwhTotalOut));
        assertEquals("T:1200.0", text(activity, R.id.fromgridkwhTotalOut));
        assertEquals("5000.0", text(activity, R.id.systemtotalcostOut));
        assertEquals("0.1 / 0.05", text(activity, R.id.electicitypricesOut));
        // The expected figures fit 1500 kWh × (0.10 + 0.05) = 225 saved, 5000 − 225 = 4775 still
        // to pay, and 4775 / 0.15 = 31833.33 kWh until paid.
        assertEquals("4775.0", text(activity, R.id.remainingcostOut));
        assertEquals("31833.33", text(activity, R.id.tillpaidkWhOut));
    }

    @Test
    public void toggleSwitchesTheChartBetweenGeneratedAndMeterSteps() {
        progressmonitor activity = openWithTwoRecords();
        // There is one chart entry per record; entry 1 holds the latest generated step, 500.
        assertEquals(2, chartSet(activity).getEntryCount());
        assertEquals(500f, chartSet(activity).getEntryForIndex(1).getVal(), 0);

        activity.findViewById(R.id.toggleChartBtn).performClick();
        assertEquals("METER MODE", text(activity, R.id.toggleModeOut));
        // Meter mode swaps in the main reading step, 200, with its own fill colour; a second click
        // restores generated mode.
        assertEquals(200f, chartSet(activity).getEntryForIndex(1).getVal(), 0);
        assertEquals(Color.rgb(165, 68, 68), chartSet(activity).getFillColor());

        activity.findViewById(R.id.toggleChartBtn).performClick();
        assertEquals("GENERATED MODE", text(activity, R.id.toggleModeOut));
        assertEquals(500f, chartSet(activity).getEntryForIndex(1).getVal(), 0);
    }

    @Test
    public void manageListsRecordsAndDeletesTheConfirmedOne() {
        progressmonitor activity = openWithSettings();
        addRecord(activity, "2024-01", "1000", "900");
        addRecord(activity, "2024-02", "1200", "1500");

        shadowOf(activity).clickMenuItem(R.id.action_manage);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.recordManager);
        // Row 0 shows the first record added, with readings printed as doubles, so 900 becomes
        // 900.0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-01", ((TextView) row.findViewById(R.id.dateOut)).getText().toString());
        assertEquals("900.0", ((TextView) row.findViewById(R.id.genOut)).getText().toString());
        assertEquals("1000.0", ((TextView) row.findViewById(R.id.mainOut)).getText().toString());

        list.performItemClick(row, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rowCount(activity));
        assertEquals("T:1500.0", text(activity, R.id.generatedkwhTotalOut));
    }
}
