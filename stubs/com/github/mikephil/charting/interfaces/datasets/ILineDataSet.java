// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves: what
// LineChart reads to draw a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Declares only three members; the library interface has many more.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getFillColor();
}
