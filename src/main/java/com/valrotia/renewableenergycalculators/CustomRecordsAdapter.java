/*
 * Fills list rows from the recordsadapter layout with a date, a generated value and a main value,
 * each read from its own list at the same index. The superclass counts rows from the date list, so
 * both Double lists must hold at least as many entries.
 */
package com.valrotia.renewableenergycalculators;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// Adapter for list view
public class CustomRecordsAdapter extends ArrayAdapter<String>
{
    private final Activity context;
    private final ArrayList<String> dateValues;
    private final ArrayList<Double> genValues;
    private final ArrayList<Double> mainValues;

    // Constructor for list view, giving values
    public CustomRecordsAdapter(Activity context, ArrayList<String> dateValues, ArrayList<Double> genValues, ArrayList<Double> mainValues)
    {
        super(context, R.layout.recordsadapter, dateValues);
        this.context = context;
        this.dateValues = dateValues;
        this.genValues = genValues;
        this.mainValues = mainValues;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is built each time rather than reusing the supplied view.
        View rowView= inflater.inflate(R.layout.recordsadapter, null, true);

        TextView dateOut = (TextView) rowView.findViewById(R.id.dateOut);
        TextView genOut = (TextView) rowView.findViewById(R.id.genOut);
        TextView mainOut = (TextView) rowView.findViewById(R.id.mainOut);

        dateOut.setText(dateValues.get(position));
        // String.valueOf gives the Double's default text; for example, 12.5 becomes "12.5" and 3.0
        // becomes "3.0".
        genOut.setText(String.valueOf(genValues.get(position)));
        mainOut.setText(String.valueOf(mainValues.get(position)));

        return rowView;
    }
}
