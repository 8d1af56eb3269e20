// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves: the axis
// members that progressmonitor calls. Styling is accepted and does nothing.
package com.github.mikephil.charting.components;

public class AxisBase {

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
