// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves: only the
// members that progressmonitor calls. Styling is accepted and does nothing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void removeAllLimitLines() {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
