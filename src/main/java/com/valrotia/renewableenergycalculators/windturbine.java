/*
 * Derives basic ratings for a wind turbine generator from its rated voltage, wattage and rotor
 * speed: current as W/V, resistance as V²/W and revolutions per second as rpm/60. All three inputs
 * must be non-blank before calculate parses them, and results go to three read-only views with a
 * unit appended. The button handler recomputes and then rebinds the views and listener. The menu
 * offers a help note and a link to the store page.
 */
package com.valrotia.renewableenergycalculators;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class windturbine extends AppCompatActivity {



    EditText volts;
    EditText watts;
    EditText rpm;
    TextView amps;
    TextView ohms;
    TextView rps;
    Button calculate;

    /**
     * Prints two or three decimals, so 16.6667 shows as "16.667" and 10 as "10.00".
     */
    NumberFormat format = new DecimalFormat("0.00#");

    double voltValue = 0;
    double wattValue = 0;
    double ampValue = 0;
    double ohmValue = 0;
    double rpmValue = 0;

    /**
     * Count of non-blank inputs, 0 to 3, reset on each calculate call.
     */
    double validate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_windturbine);

        initControls();

    }




    private void initControls() {


        volts = (EditText) findViewById(R.id.ratedvoltageinput);
        watts = (EditText) findViewById(R.id.ratedwattsinput);
        rpm = (EditText) findViewById(R.id.ratedrpminput);
        amps = (TextView) findViewById(R.id.ratedoutputamps);
        ohms = (TextView) findViewById(R.id.ratedohmsoutput);
        rps = (TextView) findViewById(R.id.rpsratedoutput);
        calculate = (Button) findViewById(R.id.calculatebutton3);


        // Set calculate button
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
                initControls();
            }
        });


    }





    private void calculate() {

        validate = 0;

        if (volts.getText().toString().trim().length() != 0) {
            validate = validate + 1;
        }

        if (watts.getText().toString().trim().length() != 0) {
            validate = validate + 1;
        }

        if (rpm.getText().toString().trim().length() != 0) {
            validate = validate + 1;
        }


        // All must set!
        if (validate == 3) {

            try {
                // All three are parsed before any output is written, so a bad value returns early
                // and leaves the previous results showing.
                voltValue = Double.parseDouble(volts.getText().toString());
                wattValue = Double.parseDouble(watts.getText().toString());
                rpmValue = Double.parseDouble(rpm.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Values must be numbers!", Toast.LENGTH_SHORT).show();
                return;
            }
            
            // With 24 V, 400 W and 600 rpm this gives 400 / 24 = 16.667 A, 576 / 400 = 1.44 Ω and
            // 600 / 60 = 10 rounds per second. A zero voltage or wattage does not throw; the
            // division yields Infinity or NaN, which the format prints as text.
            ampValue = wattValue / voltValue;
            amps.setText(format.format(ampValue) + " A");

            ohmValue = Math.pow(voltValue, 2);
            ohmValue = ohmValue / wattValue;
            ohms.setText(format.format(ohmValue) + " \u03A9");

            // rpmValue is overwritten with the per-second figure, so after this it no longer holds
            // the entered rpm.
            rpmValue = (rpmValue / (60));
            rps.setText(format.format(rpmValue) + " - rounds per second");

        } else {
            // Any count below three lands here, including when two fields are filled.
            Toast.makeText(getApplicationContext(), "Not enough values!", Toast.LENGTH_SHORT).show();
        }

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_question, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The Close button's handler is empty, but pressing an AlertDialog button dismisses the
        // dialog anyway. Returning true marks the item as handled without reaching the superclass.
        if (id == R.id.action_help) {
            AlertDialog alertDialog1 = new AlertDialog.Builder(this).create();
            alertDialog1.setTitle("Note");
            alertDialog1.setMessage("There's not much to calculate in this criteria. Output power depends on rotor diameter, generator size, rate values and efficiency. Biggest affect is how much wind your area usually has and how and where your wind generator is placed. Also what kind of equipment and setup youre using. Set needed values below lines so I can calculate some very basic values for you!");

            alertDialog1.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            alertDialog1.setIcon(R.mipmap.logo);
            alertDialog1.show();
            return true;
        }


        // The rate item opens the store page and, unlike help, still falls through to the
        // superclass.
        if (id == R.id.action_rate) {
            String url = "https://play.google.com/store/apps/details?id=com.valrotia.renewableenergycalculators";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }



        return super.onOptionsItemSelected(item);

    }
}
