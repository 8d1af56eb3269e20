/*
 * Tracks how far a home energy system is from paying for itself, using records that each hold two
 * running readings: one from the grid meter and one from the generation meter. readData reloads
 * every record from DatabaseHelper into parallel lists indexed by cursor row. calculations turns
 * the readings into per-period differences and fills the summary views, and setChartData draws
 * whichever series the toggle selects. The lists, toggleMode and the chart colour fields are
 * shared between these methods, so calculations must only run right after readData has cleared the
 * lists. The add and delete dialogs both reload everything once they change the database.
 */
package com.valrotia.renewableenergycalculators;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class progressmonitor extends AppCompatActivity {


    // --- UI VARIABLES -----------------------------

    TextView generatedkwhOut;
    TextView fromgridkwhOut;
    TextView systemtotalcostOut;
    TextView electicitypricesOut;
    TextView remainingcostOut;
    TextView tillpaidkWhOut;
    Button toggleChartBtn;
    TextView toggleModeOut;
    TextView generatedkwhTotalOut;
    TextView fromgridkwhTotalOut;

    LineChart mChart;

    Dialog recordDialog;
    EditText dateInput;
    EditText mainReadingInput;
    EditText producedElectricityInput;
    Button saveRecordBtn;

    Dialog manageDialog;
    ListView recordManager;

    Vibrator vibrator;
    /**
     * Tap feedback length in milliseconds; a failed save uses a longer 150 ms buzz instead.
     */
    int vibTime = 60;

    /**
     * Prints one or two decimals, so 4775 shows as "4775.0" and 31833.333 as "31833.33".
     */
    NumberFormat format = new DecimalFormat("0.0#");


    // --- DATABASE -----------------------------------


    DatabaseHelper dbHelper = new DatabaseHelper(this);


    // --- MAIN VARIABLES -------------------------

    int toggleMode = 0;

    /**
     * Read from the shared preferences in onCreate; any of them left at zero sends the user to the
     * settings screen there.
     */
    double totalSystemCost = 0;
    double electricityPrice = 0;
    double electricityTransferPrice = 0;

    /**
     * Filled in the same cursor loop, so index i in idValues, chartDates, meterValues and
     * generatedValues always refers to the same record; the delete handler relies on this to turn
     * a list position into a database id.
     */
    ArrayList<String> idValues = new ArrayList<String>();
    ArrayList<Double> meterValues = new ArrayList<Double>();
    /**
     * Per-period differences appended by calculations, where the first record keeps its own
     * reading as its difference.
     */
    ArrayList<Double> meterCalculationValues = new ArrayList<Double>();
    ArrayList<Double> meterDifferenceValues = new ArrayList<Double>();
    ArrayList<Double> generatedValues = new ArrayList<Double>();
    ArrayList<Double> generatedCalculationValues = new ArrayList<Double>();
    ArrayList<Double> generatedDifferenceValues = new ArrayList<Double>();
    ArrayList<String> chartDates = new ArrayList<String>();


    // --- CHART VARIABLES -----------------

    ArrayList<Double> chartValues = new ArrayList<Double>();

    /**
     * Chart fill colour as RGB parts. The starting green matches generated mode (toggleMode 0),
     * and toggleButton switches to 165/68/68 for meter mode (toggleMode 1).
     */
    int chartRed = 44;
    int chartGreen = 112;
    int chartBlue = 71;
    /**
     * Milliseconds of animation per plotted point; setChartData multiplies it by the point count,
     * so 12 records animate over 1200 ms.
     */
    int chartAnimationDuration = 100;


    @Override
    protected void onResume() {

        super.onResume();
        // On a first start this runs right after the readData call in onCreate, so data loads
        // twice; readData clears every list first, which keeps rows from doubling.
        readData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progressmonitor);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        generatedkwhOut = (TextView) findViewById(R.id.generatedkwhOut);
        fromgridkwhOut = (TextView) findViewById(R.id.fromgridkwhOut);
        systemtotalcostOut = (TextView) findViewById(R.id.systemtotalcostOut);
        electicitypricesOut = (TextView) findViewById(R.id.electicitypricesOut);
        remainingcostOut = (TextView) findViewById(R.id.remainingcostOut);
        tillpaidkWhOut = (TextView) findViewById(R.id.tillpaidkWhOut);
        toggleChartBtn = (Button) findViewById(R.id.toggleChartBtn);
        toggleModeOut = (TextView) findViewById(R.id.toggleModeOut);
        mChart = (LineChart) findViewById(R.id.chartView);
        generatedkwhTotalOut = (TextView) findViewById(R.id.generatedkwhTotalOut);
        fromgridkwhTotalOut = (TextView) findViewById(R.id.fromgridkwhTotalOut);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A setting that is not a number, such as a lone ".", leaves its value at zero.
        try {
            totalSystemCost = Double.parseDouble(sharedPreferences.getString("system_total_cost", "0"));
            electricityPrice = Double.parseDouble(sharedPreferences.getString("electricity_kwh_price", "0"));
            electricityTransferPrice = Double.parseDouble(sharedPreferences.getString("electricity_transfer_price", "0"));
        } catch (NumberFormatException e) {
        }

        // Zero is what a missing setting parses to, so any unset cost or price opens the settings
        // screen, while the rest of setup still runs below.
        if (totalSystemCost == 0 || electricityPrice == 0 || electricityTransferPrice == 0) {
            Toast.makeText(this, "Fill settings before continuing!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), PreferencesActivity.class));
        }


        toggleChartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(vibTime);
                toggleButton();
            }
        });

        readData();

    }


    // --- Add new record -----------------------------

    public void newRecordDialog() {

        // A fresh dialog is built on every call and the input fields are rebound to it; touches
        // outside it do not close it.
        recordDialog = new Dialog(this);
        recordDialog.setTitle("New record");
        recordDialog.setContentView(R.layout.new_record_dialog);
        recordDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the dialog window's current attributes so that only the width changes, making the
        // dialog span the screen.
        lp.copyFrom(recordDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        recordDialog.show();
        recordDialog.getWindow().setAttributes(lp);

        dateInput = (EditText) recordDialog.findViewById(R.id.dateInput);
        mainReadingInput = (EditText) recordDialog.findViewById(R.id.mainReadingInput);
        producedElectricityInput = (EditText) recordDialog.findViewById(R.id.producedElectricityInput);
        saveRecordBtn = (Button) recordDialog.findViewById(R.id.saveRecordBtn);

        // Save record
        saveRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Counts filled fields by text length only: the date needs at least 4 characters
                // and each reading at least one, and the readings go to the database as text
                // without being parsed here.
                int inputCheck = 0;

                if (dateInput.getText().toString().length() >= 4) {
                    inputCheck++;
                }

                if (mainReadingInput.getText().toString().length() >= 1) {
                    inputCheck++;
                }

                if (producedElectricityInput.getText().toString().length() >= 1) {
                    inputCheck++;
                }

                if (inputCheck == 3) {
                    // Stores the date, grid reading and generated reading, with an empty string in
                    // the fourth value.
                    dbHelper.insertData(
                            dateInput.getText().toString(),
                            mainReadingInput.getText().toString(),
                            producedElectricityInput.getText().toString(),
                            ""
                    );
                    Toast.makeText(progressmonitor.this, "New record added!", Toast.LENGTH_SHORT).show();
                    dbHelper.close();

                    vibrator.vibrate(vibTime);
                    // Reloading rebuilds the lists, summary and chart so the new record shows
                    // before the dialog closes.
                    readData();
                    recordDialog.dismiss();
                } else {
                    vibrator.vibrate(150);
                    Toast.makeText(progressmonitor.this, "Something is empty!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    // --- LOAD ALL DATA ---------------------------

    public void readData() {

        // With no rows, the summary is blanked instead of running calculations, which reads the
        // last element of each list and would throw on empty ones.
        Boolean haveData = true;

        // calculations and setChartData append to these lists, so without clearing them every
        // reload would stack a second copy of the records.
        idValues.clear();
        chartDates.clear();
        chartValues.clear();
        meterValues.clear();
        meterCalculationValues.clear();
        meterDifferenceValues.clear();
        generatedValues.clear();
        generatedCalculationValues.clear();
        generatedDifferenceValues.clear();

        Cursor res = dbHelper.getAllData();
        if (res.getCount() == 0) {
            haveData = false;
        }

        // Put data to array lists
        while (res.moveToNext()) {
            // Columns are read by position: 0 is the record id, 1 the date label, 2 the grid-meter
            // reading and 3 the generated reading.
            idValues.add(res.getString(0));
            chartDates.add(res.getString(1));
            meterValues.add(res.getDouble(2));
            generatedValues.add(res.getDouble(3));
        }
        // The cursor is closed once its rows are copied, since only the lists feed the steps after
        // this.
        res.close();

        if (haveData) {

            // Cost and prices are printed raw with String.valueOf, so 5000 shows as "5000.0" and
            // the prices as, for example, "0.1 / 0.05".
            systemtotalcostOut.setText(String.valueOf(totalSystemCost));
            String pricesOutString = String.valueOf(electricityPrice) + " / " + String.valueOf(electricityTransferPrice);
            electicitypricesOut.setText(pricesOutString);

            // Calculate difference
            calculations();

        } else {
            // Clear what the deleted records showed.
            remainingcostOut.setText("");
            generatedkwhOut.setText("");
            fromgridkwhOut.setText("");
            generatedkwhTotalOut.setText("");
            fromgridkwhTotalOut.setText("");
            tillpaidkWhOut.setText("");
            mChart.clear();
            Toast.makeText(this, "No data yet!", Toast.LENGTH_SHORT).show();
        }

    }


    // --- DO CALCULATIONS -------------------

    public void calculations() {

        // Calculate difference to separate values
        for (int i = 0; i < meterValues.size(); i++) {

            // Each period's value is the change from the previous record; the first record has no
            // predecessor, so its raw reading is used. Readings 100, 250, 400 give 100, 150, 150.
            double meterAddValue;
            double generateAddValue;

            if (i >= 1) {

                double meterEarlier = meterValues.get(i - 1);
                double meterCurrent = meterValues.get(i);
                meterAddValue = meterCurrent - meterEarlier;

                double generatedEarlier = generatedValues.get(i - 1);
                double generatedCurrent = generatedValues.get(i);
                generateAddValue = generatedCurrent - generatedEarlier;

            } else {
                meterAddValue = meterValues.get(i);
                generateAddValue = generatedValues.get(i);
            }

            meterCalculationValues.add(meterAddValue);
            generatedCalculationValues.add(generateAddValue);

        }

        // Special for chart values, in the mode the toggle shows
        ArrayList<Double> modeValues = toggleMode == 1 ? meterCalculationValues : generatedCalculationValues;
        // Copies the series that matches the current toggle, so a reload keeps showing the mode
        // the user chose: toggleMode 1 is the grid meter and 0 is generation.
        for (int i = 0; i < modeValues.size(); i++) {
            chartValues.add(modeValues.get(i));
        }


        // Each generated kWh is valued at the energy price plus the transfer price, so prices of
        // 0.10 and 0.05 count as 0.15 per kWh.
        double totalElectricityPrice = electricityPrice + electricityTransferPrice;

        // This multiplies the latest cumulative generation by the combined per-kWh price. For
        // example, with cost 5000, prices 0.10 and 0.05, and 1500 kWh generated, 5000 - 1500*0.15
        // = 4775.
        double remainingCost = totalSystemCost - (generatedValues.get(generatedValues.size() - 1) * totalElectricityPrice);

        // This drops below zero once the generation value exceeds the system cost.
        remainingcostOut.setText(String.valueOf(format.format(remainingCost)));

        // The plain outputs show only the last period's difference, while the "T:" views below
        // show the last raw readings.
        generatedkwhOut.setText(String.valueOf(format.format(generatedCalculationValues.get(generatedCalculationValues.size() - 1))));
        fromgridkwhOut.setText(String.valueOf(format.format(meterCalculationValues.get(meterCalculationValues.size() - 1))));

        generatedkwhTotalOut.setText("T:" + format.format(generatedValues.get(generatedValues.size() - 1)));
        fromgridkwhTotalOut.setText("T:" + format.format(meterValues.get(meterValues.size() - 1)));

        // This divides cost by price. With the example above, 5000/0.15 - 1500 = 31833.33.
        double tillPaidKwh = (totalSystemCost / totalElectricityPrice) - generatedValues.get(generatedValues.size() - 1);
        // This also turns negative once generation passes cost divided by price.
        tillpaidkWhOut.setText(String.valueOf(format.format(tillPaidKwh)));

        // CHARTS
        setChartData();

    }


    // --- TOGGLE BUTTON -----------------------------------------

    public void toggleButton() {
        // From generated mode (0) it loads the meter differences and switches to red; from meter
        // mode (1) it loads generation and switches back to green. It copies whatever the last
        // calculations run produced, so before any data is loaded it charts nothing.
        switch (toggleMode) {
            case 0:
                chartValues.clear();
                // Fill with meter
                for (int i = 0; i < meterCalculationValues.size(); i++) {
                    chartValues.add(meterCalculationValues.get(i));
                }
                chartRed = 165;
                chartGreen = 68;
                chartBlue = 68;
                toggleModeOut.setText("METER MODE");
                toggleMode = 1;
                break;
            case 1:
                chartValues.clear();
                // Fill with generation
                for (int i = 0; i < generatedCalculationValues.size(); i++) {
                    chartValues.add(generatedCalculationValues.get(i));
                }
                chartRed = 44;
                chartGreen = 112;
                chartBlue = 71;
                toggleModeOut.setText("GENERATED MODE");
                toggleMode = 0;
                break;
        }
        setChartData();
    }


    // --- SET ALL CHART DATA --------------------------------------------

    public void setChartData() {

        // Some config stuff
        mChart.setDrawGridBackground(false);
        mChart.setDescription("O_o");
        mChart.setNoDataTextDescription("No data!");
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setDescriptionColor(Color.GRAY);

        // Limit line
        LimitLine llXAxis = new LimitLine(10f, "");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        // X-Axis
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.GRAY);

        // Y-Axis
        YAxis leftAxis = mChart.getAxisLeft();
        // Removes any limit lines left on the left axis by earlier calls before restyling it.
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.GRAY);

        // Disable right axis
        mChart.getAxisRight().setEnabled(false);

        // Animate
        mChart.animateX(chartAnimationDuration * chartValues.size(), Easing.EasingOption.EaseInOutQuart);

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

        ArrayList<String> xVals = new ArrayList<String>();

        // X labels are the stored date strings, one per record in cursor order.
        for (int i = 0; i < chartDates.size(); i++) {
            xVals.add(chartDates.get(i));
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        // Each entry's x index is its list position, which lines it up with the date label at the
        // same index.
        for (int i = 0; i < chartValues.size(); i++) {
            float val = chartValues.get(i).floatValue();
            yVals.add(new Entry(val, i));
        }

        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setFillColor(Color.RED);
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(Color.GRAY);
        set1.setValueTextColor(Color.WHITE);
        set1.setCircleColor(Color.RED);
        set1.setLineWidth(1f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);

        // This replaces the red fill set above with the colour of the current mode, taken from the
        // RGB fields that toggleButton sets.
        set1.setFillColor(Color.rgb(chartRed, chartGreen, chartBlue));

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);

        LineData data = new LineData(xVals, dataSets);
        data.setValueTextColor(Color.GRAY);

        mChart.setData(data);

    }


    // --- MANAGE RECORDS DIALOG --------------------

    public void manageDialog() {

        manageDialog = new Dialog(this);
        manageDialog.setTitle("Manage records");
        manageDialog.setContentView(R.layout.manage_records_dialog);
        manageDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(manageDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        manageDialog.show();
        manageDialog.getWindow().setAttributes(lp);

        recordManager = (ListView) manageDialog.findViewById(R.id.recordManager);

        // The adapter gets the current date, generated and meter lists, so row positions match the
        // indexes in idValues.
        CustomRecordsAdapter customRecordsAdapter = new CustomRecordsAdapter(this, chartDates, generatedValues, meterValues);

        recordManager.setAdapter(customRecordsAdapter);
        recordManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Vibrate
                vibrator.vibrate(vibTime);

                final AlertDialog alertDialog1 = new AlertDialog.Builder(progressmonitor.this).create();
                alertDialog1.setTitle("Confirm");
                alertDialog1.setMessage("Are you sure that you want to delete current record?");

                alertDialog1.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // The clicked position indexes idValues, which lines up with the
                                // adapter's lists because readData filled them together, and the
                                // id string is parsed back to an int for the delete. Both dialogs
                                // close before the reload, so the record list is rebuilt from
                                // fresh data the next time it opens.
                                dbHelper.deleteData(Integer.parseInt(idValues.get(position)));
                                alertDialog1.dismiss();
                                manageDialog.dismiss();
                                readData();
                            }

                        });

                alertDialog1.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog1.dismiss();
                            }

                        });

                alertDialog1.setIcon(R.mipmap.logo);
                alertDialog1.show();

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_progressmonitor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The three checks are independent, and every item, handled or not, is also passed to the
        // superclass.
        if (id == R.id.action_add_record) {
            newRecordDialog();
        }

        if (id == R.id.action_manage) {
            manageDialog();
        }

        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), PreferencesActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
