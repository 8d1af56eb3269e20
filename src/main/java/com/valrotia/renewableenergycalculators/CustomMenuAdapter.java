/*
 * Binds three parallel arrays (titles, descriptions and image resource ids) to list rows built
 * from the menuadapter layout. The superclass counts rows from the titles array. getView reads the
 * other two arrays at the same position, so each must be at least as long as the titles.
 */
package com.valrotia.renewableenergycalculators;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomMenuAdapter extends ArrayAdapter<String>
{
    private final Activity context;
    private final String[] menuTitleValues;
    private final String[] menuDescriptionValues;
    private final Integer[] menuImages;

    public CustomMenuAdapter(Activity context, String[] menuTitleValues, String[] menuDescriptionValues, Integer[] menuImages)
    {
        super(context, R.layout.menuadapter, menuTitleValues);
        this.context = context;
        this.menuTitleValues = menuTitleValues;
        this.menuDescriptionValues = menuDescriptionValues;
        this.menuImages = menuImages;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {

        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call, and the recycled view argument is ignored. With a
        // null root the row is not attached to the parent here.
        View rowView = inflater.inflate(R.layout.menuadapter, null, true);

        TextView menuTitle = (TextView) rowView.findViewById(R.id.menuTitle);
        TextView menuDescription = (TextView) rowView.findViewById(R.id.menuDescription);
        ImageView menuImage = (ImageView) rowView.findViewById(R.id.menuImage);

        menuTitle.setText(menuTitleValues[position]);
        menuDescription.setText(menuDescriptionValues[position]);
        // The Integer is unboxed to the int resource id that setImageResource expects.
        menuImage.setImageResource(menuImages[position]);

        return rowView;
    }
}
