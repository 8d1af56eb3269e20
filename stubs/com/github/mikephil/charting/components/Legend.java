// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves: only the
// members that progressmonitor calls. Styling is accepted and does nothing.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
