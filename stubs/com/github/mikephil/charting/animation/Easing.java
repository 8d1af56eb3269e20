// Stand-in for the MPAndroidChart 2.x chart library, which no registry here serves: only the
// members that progressmonitor calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }
}
