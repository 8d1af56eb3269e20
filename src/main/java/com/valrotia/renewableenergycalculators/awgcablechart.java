/*
 * Shows a tappable list of wire gauges and pops up the diameter of the tapped gauge in millimetres
 * and inches. onCreate fills the list from a fixed array and attaches a click listener. The
 * listener picks a diameter string by position, stores the row label and that text in two shared
 * fields, then calls awgalert, which builds a dialog from those fields. The options menu offers a
 * rate item that opens the app's store page.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class awgcablechart extends AppCompatActivity {

    /**
     * Holds the gauge list; the click handler reads labels back from it by position.
     */
    ListView awgchart;
    /**
     * title and message are shared between the click handler and awgalert. The handler must set
     * both before each awgalert call, because the dialog shows whatever values they hold at that
     * moment.
     */
    String title;
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awgcablechart);

        // Find list
        awgchart = (ListView)findViewById(R.id.awgchart);

        // Array of wire options
        String[] awgs = new String[] {
                "AWG 0000 (4/0)", "AWG 000 (3/0)",
                "AWG 00 (2/0)", "AWG 0 (1/0)", "AWG 1",
                "AWG 2", "AWG 3", "AWG 4", "AWG 5",
                "AWG 6", "AWG 7", "AWG 8", "AWG 9",
                "AWG 10", "AWG 11", "AWG 12",
                "AWG 13", "AWG 14", "AWG 15",
                "AWG 16", "AWG 17", "AWG 18", "AWG 19",
                "AWG 20", "AWG 21", "AWG 22", "AWG 23",
                "AWG 24", "AWG 25", "AWG 26", "AWG 27",
                "AWG 28", "AWG 29", "AWG 30", "AWG 31",
                "AWG 32", "AWG 33", "AWG 34", "AWG 35",
                "AWG 36", "AWG 37", "AWG 38", "AWG 39",
                "AWG 40"};

        // ArrayAdapter class is used to bind data to a ListView.
        // It is the concrete BaseAdapter that is backed by an array of arbitrary objects.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, awgs);

        // Assign adapter to ListView
        awgchart.setAdapter(adapter);

        // ListView Item Click Listener
        awgchart.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The array holds 44 labels, positions 0 to 43, and each position has its own branch
            // below. Diameters shrink steadily from position 0 to position 43.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView Clicked item index
                int itemPosition     = position;

                // ListView Clicked item value
                String  itemValue    = (String) awgchart.getItemAtPosition(position);

                // These are separate ifs, not else-ifs, but positions are distinct, so at most one
                // branch runs. A position outside 0 to 43 would set nothing and show no dialog.
                if(itemPosition==0){
                    title = itemValue;
                    // The inch figure is the millimetre figure divided by 25.4, e.g. 11.6840 /
                    // 25.4 = 0.4600.
                    message = "Diameter: 11.6840 mm / 0.4600 inch";
                    awgalert();
                }
                if(itemPosition==1){
                    title = itemValue;
                    // Each diameter is about 1.1229 times the next thinner one, e.g. 11.6840 /
                    // 10.4049 ≈ 1.1229. A new value entered out of step will stand out against
                    // this ratio.
                    message = "Diameter: 10.4049 mm / 0.4096 inch";
                    awgalert();
                }
                if(itemPosition==2){
                    title = itemValue;
                    message = "Diameter: 9.2658 mm / 0.3648 inch";
                    awgalert();
                }

                // Position 3 is AWG 0 (1/0), the last of the sizes written with zeros.
                if(itemPosition==3){
                    title = itemValue;
                    message = "Diameter: 8.2515 mm / 0.3249 inch";
                    awgalert();
                }

                // From position 4 onward, the label is AWG (position − 3). So position 4 is AWG 1,
                // position 13 is AWG 10 and position 43 is AWG 40.
                if(itemPosition==4){
                    title = itemValue;
                    message = "Diameter: 7.3481 mm / 0.2893 inch";
                    awgalert();
                }

                if(itemPosition==5){
                    title = itemValue;
                    message = "Diameter: 6.5437 mm / 0.2576 inch";
                    awgalert();
                }

                if(itemPosition==6){
                    title = itemValue;
                    message = "Diameter: 5.8273 mm / 0.2294 inch";
                    awgalert();
                }

                if(itemPosition==7){
                    title = itemValue;
                    message = "Diameter: 5.1894 mm / 0.2043 inch";
                    awgalert();
                }

                if(itemPosition==8){
                    title = itemValue;
                    message = "Diameter: 4.6213 mm / 0.1819 inch";
                    awgalert();
                }

                if(itemPosition==9){
                    title = itemValue;
                    message = "Diameter: 4.1154 mm / 0.1620 inch";
                    awgalert();
                }

                if(itemPosition==10){
                    title = itemValue;
                    message = "Diameter: 3.6649 mm / 0.1443 inch";
                    awgalert();
                }

                if(itemPosition==11){
                    title = itemValue;
                    message = "Diameter: 3.2636 mm / 0.1285 inch";
                    awgalert();
                }

                if(itemPosition==12){
                    title = itemValue;
                    message = "Diameter: 2.9064 mm / 0.1144 inch";
                    awgalert();
                }

                // Position 13, AWG 10, is a worked check: 2.5882 mm / 25.4 ≈ 0.1019 inch.
                if(itemPosition==13){
                    title = itemValue;
                    message = "Diameter: 2.5882 mm / 0.1019 inch";
                    awgalert();
                }
                if(itemPosition==14){
                    title = itemValue;
                    message = "Diameter: 2.3048 mm / 0.0907 inch";
                    awgalert();
                }
                if(itemPosition==15){
                    title = itemValue;
                    message = "Diameter: 2.0525 mm / 0.0808 inch";
                    awgalert();
                }
                if(itemPosition==16){
                    title = itemValue;
                    message = "Diameter: 1.8278 mm / 0.0720 inch";
                    awgalert();
                }
                if(itemPosition==17){
                    title = itemValue;
                    message = "Diameter: 1.6277 mm / 0.0641 inch";
                    awgalert();
                }
                if(itemPosition==18){
                    title = itemValue;
                    message = "Diameter: 1.4495 mm / 0.0571 inch";
                    awgalert();
                }
                if(itemPosition==19){
                    title = itemValue;
                    message = "Diameter: 1.2908 mm / 0.0508 inch";
                    awgalert();
                }
                if(itemPosition==20){
                    title = itemValue;
                    message = "Diameter: 1.1495 mm / 0.0453 inch";
                    awgalert();
                }
                if(itemPosition==21){
                    title = itemValue;
                    message = "Diameter: 1.0237 mm / 0.0403 inch";
                    awgalert();
                }
                if(itemPosition==22){
                    title = itemValue;
                    message = "Diameter: 0.9116 mm / 0.0359 inch";
                    awgalert();
                }
                if(itemPosition==23){
                    title = itemValue;
                    message = "Diameter: 0.8118 mm / 0.0320 inch";
                    awgalert();
                }
                if(itemPosition==24){
                    title = itemValue;
                    message = "Diameter: 0.7229 mm / 0.0285 inch";
                    awgalert();
                }
                if(itemPosition==25){
                    title = itemValue;
                    message = "Diameter: 0.6438 mm / 0.0253 inch";
                    awgalert();
                }
                if(itemPosition==26){
                    title = itemValue;
                    message = "Diameter: 0.5733 mm / 0.0226 inch";
                    awgalert();
                }
                if(itemPosition==27){
                    title = itemValue;
                    message = "Diameter: 0.5106 mm / 0.0201 inch";
                    awgalert();
                }
                if(itemPosition==28){
                    // Position 28 maps to AWG 25, following the position − 3 rule.
                    title = itemValue;
                    message = "Diameter: 0.4547 mm / 0.0179 inch";
                    awgalert();
                }
                if(itemPosition==29){
                    title = itemValue;
                    message = "Diameter: 0.4049 mm / 0.0159 inch";
                    awgalert();
                }
                if(itemPosition==30){
                    title = itemValue;
                    message = "Diameter: 0.3606 mm / 0.0142 inch";
                    awgalert();
                }
                if(itemPosition==31){
                    title = itemValue;
                    message = "Diameter: 0.3211 mm / 0.0126 inch";
                    awgalert();
                }
                if(itemPosition==32){
                    title = itemValue;
                    message = "Diameter: 0.2859 mm / 0.0113 inch";
                    awgalert();
                }
                if(itemPosition==33){
                    title = itemValue;
                    message = "Diameter: 0.2546 mm / 0.0100 inch";
                    awgalert();
                }
                if(itemPosition==34){
                    title = itemValue;
                    message = "Diameter: 0.2268 mm / 0.0089 inch";
                    awgalert();
                }
                if(itemPosition==35){
                    title = itemValue;
                    message = "Diameter: 0.2019 mm / 0.0080 inch";
                    awgalert();
                }
                if(itemPosition==36){
                    title = itemValue;
                    message = "Diameter: 0.1798 mm / 0.0071 inch";
                    awgalert();
                }
                if(itemPosition==37){
                    title = itemValue;
                    message = "Diameter: 0.1601 mm / 0.0063 inch";
                    awgalert();
                }
                if(itemPosition==38){
                    title = itemValue;
                    message = "Diameter: 0.1426 mm / 0.0056 inch";
                    awgalert();
                }
                if(itemPosition==39){
                    title = itemValue;
                    message = "Diameter: 0.1270 mm / 0.0050 inch";
                    awgalert();
                }
                if(itemPosition==40){
                    title = itemValue;
                    message = "Diameter: 0.1131 mm / 0.0045 inch";
                    awgalert();
                }
                if(itemPosition==41){
                    title = itemValue;
                    message = "Diameter: 0.1007 mm / 0.0040 inch";
                    awgalert();
                }
                if(itemPosition==42){
                    title = itemValue;
                    message = "Diameter: 0.0897 mm / 0.0035 inch";
                    awgalert();
                }
                // Position 43, the last row, is AWG 40, the thinnest diameter in the table.
                if(itemPosition==43){
                    title = itemValue;
                    message = "Diameter: 0.0799 mm / 0.0031 inch";
                    awgalert();
                }

            }

        });
    }
  //END ONCREATE


    public void awgalert(){
        // A new dialog is built on each tap, so earlier dialogs do not hold stale text.
        AlertDialog alertDialog1 = new AlertDialog.Builder(
                this).create();

        alertDialog1.setTitle(title);

        alertDialog1.setMessage(message);

        // The listener does nothing, because tapping an AlertDialog button dismisses the dialog by
        // default.
        alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "CLOSE",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });


        alertDialog1.setIcon(R.mipmap.logo);
        alertDialog1.show();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The rate item opens the app's store listing with ACTION_VIEW, letting the system pick an
        // app that handles the link.
        if (id == R.id.action_rate) {
            String url = "https://play.google.com/store/apps/details?id=com.valrotia.renewableenergycalculators";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }


        // The rate branch does not return, so that item also reaches the superclass handler, as
        // every other item does.
        return super.onOptionsItemSelected(item);
    }



}
