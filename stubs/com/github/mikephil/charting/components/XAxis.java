// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
