// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves: keeps its
// entries and fill colour; the other styling calls that progressmonitor makes do nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private int fillColor;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setColor(int color) {
    }

    public void setValueTextColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    /**
     * Ignored; LineChart here fills every set, while the library fills only when this is enabled.
     */
    public void setDrawFilled(boolean filled) {
    }
}
