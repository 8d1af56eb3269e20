/*
 * Start screen that lists the calculator tools and opens the one tapped. Four parallel arrays
 * describe the rows. Titles, descriptions and icons go to CustomMenuAdapter, while the activity
 * classes are looked up by the tapped position, so all four arrays must keep the same length and
 * order. The options menu adds a rate action that hands a store link to whatever app handles
 * ACTION_VIEW.
 */
package com.valrotia.renewableenergycalculators;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Start screen. It lists the tools through CustomMenuAdapter, and a tap opens the tool.
 */
public class menu extends AppCompatActivity {

    ListView menuList;

    /**
     * Row titles; the index of each entry is the list position that the click listener uses to
     * pick from menuActivities.
     */
    String[] menuTitleValues = new String[] {
            "Watts / volts / amps",
            "Charge time",
            "Wind turbine",
            "AWG cable chart",
            "Progress monitor"};

    String[] menuDescriptionValues = new String[] {
            "Two of volts, amps and watts give the third and the ohms",
            "Battery capacity and charge current give the charge time",
            "Rated volts, watts and rpm give amps, ohms and rounds per second",
            "Diameter of each wire gauge",
            "Meter readings give the savings and the kWh until paid"};

    Integer[] menuImages = new Integer[] {
            R.drawable.menu_wattsvoltsamps,
            R.drawable.menu_chargetime,
            R.drawable.menu_windturbine,
            R.drawable.menu_awgcablechart,
            R.drawable.menu_progressmonitor};

    // Same order as the rows above.
    Class<?>[] menuActivities = new Class<?>[] {
            wattsvoltsamps.class,
            chargetime.class,
            windturbine.class,
            awgcablechart.class,
            progressmonitor.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        menuList = (ListView) findViewById(R.id.menuList);
        menuList.setAdapter(new CustomMenuAdapter(this, menuTitleValues, menuDescriptionValues, menuImages));

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes menuActivities directly, so row 0 opens
                // wattsvoltsamps and row 4 opens progressmonitor; a row without a matching class
                // would throw ArrayIndexOutOfBoundsException here.
                startActivity(new Intent(getApplicationContext(), menuActivities[position]));
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        // Returning true lets the inflated items show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            String url = "https://play.google.com/store/apps/details?id=com.valrotia.renewableenergycalculators";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        // The rate branch does not return true itself: after starting the view intent it falls
        // through, so the result is whatever the superclass gives.
        return super.onOptionsItemSelected(item);
    }
}
