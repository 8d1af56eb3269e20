/*
 * Solves Ohm's law on three input fields: given exactly two of volts, amps and watts, it fills in
 * the third and writes the resistance to a read-only view. The button runs calculate, which counts
 * the non-blank fields and only computes when the count is two; other counts show a toast instead.
 * After each run, initControls looks the views up again and sets the button listener anew.
 */
package com.valrotia.renewableenergycalculators;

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

public class wattsvoltsamps extends AppCompatActivity {


    EditText volts;
    EditText amps;
    EditText watts;
    TextView ohms;
    Button calculate;

    double voltValue = 0;
    double ampValue = 0;
    double wattValue = 0;
    double ohmValue = 0;

    /**
     * Number of non-blank inputs, from 0 to 3, recounted on every calculate call.
     */
    double validate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wattsvoltsamps);

        initControls();

    }


    private void initControls() {


        volts = (EditText) findViewById(R.id.voltsinput);
        amps = (EditText) findViewById(R.id.ampsinput);
        watts = (EditText) findViewById(R.id.wattsinput);
        ohms = (TextView) findViewById(R.id.ohmsinput);
        calculate = (Button) findViewById(R.id.calculatebutton);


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

        // A field counts as filled if it has any non-space text; whether it is a number is only
        // checked when parsing below.
        if (volts.getText().toString().trim().length() != 0) {
            validate = validate + 1;
        }

        if (amps.getText().toString().trim().length() != 0) {
            validate = validate + 1;
        }

        if (watts.getText().toString().trim().length() != 0) {
            validate = validate + 1;
        }


        // If none set
        if (validate == 0) {
            Toast.makeText(getApplicationContext(), "Not enough values! Error1", Toast.LENGTH_SHORT).show();
        }

        // if one set
        if (validate == 1) {
            Toast.makeText(getApplicationContext(), "One more value missing! Error2", Toast.LENGTH_SHORT).show();
        }


        // If two set
        if (validate == 2) {

            // Text that is not a number, such as a lone ".", shows a message instead.
            try {
                // Only one branch runs, because each branch writes into its blank field and the
                // later blank checks then see text. With amps 2 and watts 100 this gives 50 V and
                // 100 / 2² = 25 Ω.
                if (volts.getText().toString().trim().length() == 0) {
                    ampValue = Double.parseDouble(amps.getText().toString());
                    wattValue = Double.parseDouble(watts.getText().toString());
                    // An amps value of 0 does not throw; double division gives Infinity or NaN,
                    // which is written to the fields as text.
                    voltValue = wattValue / ampValue;
                    volts.setText(Double.toString(voltValue));
                    ohmValue = wattValue / Math.pow(ampValue, 2);
                    ohms.setText(Double.toString(ohmValue));
                }


                if (amps.getText().toString().trim().length() == 0) {
                    voltValue = Double.parseDouble(volts.getText().toString());
                    wattValue = Double.parseDouble(watts.getText().toString());
                    ampValue = wattValue / voltValue;
                    amps.setText(Double.toString(ampValue));
                    // Resistance here is V²/W, so 12 V and 24 W give 2 A and 144 / 24 = 6 Ω.
                    ohmValue = Math.pow(voltValue, 2);
                    ohmValue = ohmValue / wattValue;
                    ohms.setText(Double.toString(ohmValue));
                }


                if (watts.getText().toString().trim().length() == 0) {
                    voltValue = Double.parseDouble(volts.getText().toString());
                    ampValue = Double.parseDouble(amps.getText().toString());
                    // Power is V × A and resistance is V / A, so 12 V and 2 A give 24 W and 6 Ω.
                    wattValue = voltValue * ampValue;
                    watts.setText(Double.toString(wattValue));
                    ohmValue = voltValue / ampValue;
                    ohms.setText(Double.toString(ohmValue));
                }
            } catch (NumberFormatException e) {
                // In each branch both values are parsed before anything is written, so a bad value
                // leaves every field as it was.
                Toast.makeText(getApplicationContext(), "Values must be numbers!", Toast.LENGTH_SHORT).show();
            }

        }


        if (validate == 3) {
            Toast.makeText(getApplicationContext(), "Too many values, empty one! Error3", Toast.LENGTH_SHORT).show();
        }



    }





    // Create options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        return true;
    }




    // Listener for menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Opens the app's store page through ACTION_VIEW, and the item is still passed to the
        // superclass afterwards.
        if (id == R.id.action_rate) {
            String url = "https://play.google.com/store/apps/details?id=com.valrotia.renewableenergycalculators";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);

    }
}
