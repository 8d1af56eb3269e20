/*
 * Estimates how long a battery takes to charge from a capacity and a charge current that the user
 * enters. A button click runs Calculate, which checks that neither field is empty and parses both
 * into fields. It then divides capacity by current for the no-loss figure and scales that by 1.1,
 * 1.2, 1.3 and 1.4 for 10% to 40% loss, writing five results to text views. The options menu adds
 * a tip dialog about Ah and mAh and a link to the app's store page.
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

public class chargetime extends AppCompatActivity {

    EditText batterycapacityInput, chargecurrentInput;
    Button calculatebutton;
    TextView mtfc10, mtfc20, mtfc30, mtfc40, mtfcnoloss;

    /**
     * Counts how many inputs passed the empty check in the current Calculate call; 2 means both
     * are filled.
     */
    int validateValue = 0;

    double batterycapacity, chargecurrent;

    /**
     * The pattern prints at least five and at most six decimals; for example, 10 becomes
     * "10.00000" and 1/3 becomes "0.333333".
     */
    NumberFormat format = new DecimalFormat("0.00000#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargetime);

        //INITIALIZE OBJECTS
        batterycapacityInput = (EditText) findViewById(R.id.batterycapacityInput);
        chargecurrentInput = (EditText) findViewById(R.id.chargecurrentInput);

        calculatebutton = (Button) findViewById(R.id.calculatebutton);

        mtfc10 = (TextView) findViewById(R.id.mtfc10);
        mtfc20 = (TextView) findViewById(R.id.mtfc20);
        mtfc30 = (TextView) findViewById(R.id.mtfc30);
        mtfc40 = (TextView) findViewById(R.id.mtfc40);
        mtfcnoloss = (TextView) findViewById(R.id.mtfcnoloss);

        calculatebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calculate();
            }
        });

    }

        //ON CREATE END




        public void Calculate(){

                // The count is reset on each click. Without the reset it would grow past 2, and
                // the check below would never match again.
                validateValue = 0;

                //VALIDATE INPUTLENGTH
                if (batterycapacityInput.length() == 0) {
                    // Both checks always run, so two empty fields show two toasts.
                    Toast.makeText(this, "Battery capacity input is empty!", Toast.LENGTH_SHORT).show();
                } else {
                    validateValue++;
                }

                if (chargecurrentInput.length() == 0) {
                    Toast.makeText(this, "Charge current input is empty!", Toast.LENGTH_SHORT).show();
                } else {
                    validateValue++;
                }

                if (validateValue == 2) {
                    // Text that is not a number, such as a lone ".", shows a message instead.
                    try {
                        // If this parse succeeds and the next one fails, batterycapacity is
                        // already updated, but the outputs keep their old text.
                        batterycapacity = Double.parseDouble(batterycapacityInput.getText().toString());
                        chargecurrent = Double.parseDouble(chargecurrentInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "Inputs must be numbers!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // For example, capacity 100 and current 10 give 10 hours with no loss, 10 * 11
                    // / 10 = 11 at 10% loss, and 14 at 40% loss. A current of 0 does not throw,
                    // because double division gives infinity, or NaN when capacity is also 0.
                    mtfc10.setText(format.format(batterycapacity / chargecurrent * 11 / 10) + " - Hours at 10% loss");
                    mtfc20.setText(format.format(batterycapacity / chargecurrent * 12 / 10) + " - Hours at 20% loss");
                    mtfc30.setText(format.format(batterycapacity / chargecurrent * 13 / 10) + " - Hours at 30% loss");
                    mtfc40.setText(format.format(batterycapacity / chargecurrent * 14 / 10) + " - Hours at 40% loss");
                    // Multiplying by 10 / 10 leaves the plain ratio, which is the no-loss figure.
                    mtfcnoloss.setText(format.format(batterycapacity / chargecurrent * 10 / 10) + " - Hours at no loss");
                }

        }

        //END METHODE CALCULATE







    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_question, menu);

        // Returning true makes the help and rate items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Help shows a one-button tip dialog and returns true, so this click does not reach the
        // superclass.
        if (id == R.id.action_help) {
            AlertDialog alertDialog1 = new AlertDialog.Builder(
                    this).create();

            alertDialog1.setTitle("Tip");

            alertDialog1.setMessage("Ah to mAh is Ah * 1000\nExample 100Ah car battery is 100 000 mAh");

            alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "Close",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                        }

                    });
            alertDialog1.setIcon(R.mipmap.logo);

            alertDialog1.show();

            return true;
        }

        // The rate item opens the store listing, then falls through to the superclass like any
        // unhandled item.
        if (id == R.id.action_rate) {
            String url = "https://play.google.com/store/apps/details?id=com.valrotia.renewableenergycalculators";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }


        return super.onOptionsItemSelected(item);
    }
}
