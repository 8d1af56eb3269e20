/*
 * Robolectric tests that drive the calculator screens the way a user would. Text is typed into
 * EditTexts, the calculate button is clicked, and the outputs are read back from TextViews, the
 * latest toast or the latest alert dialog. Each test sets up its own activity instance, and the
 * helpers only wrap view lookups by id, so each id must belong to the activity's layout.
 */
package com.valrotia.renewableenergycalculators;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Replaces the field's whole text; an empty string leaves the field counted as empty by the
     * calculators.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recently shown AlertDialog, so call it right after the action that opens
     * one.
     */
    private static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void wattsVoltsAmpsGivesTheMissingValueAndOhms() {
        wattsvoltsamps activity = Robolectric.setupActivity(wattsvoltsamps.class);
        type(activity, R.id.ampsinput, "5");
        type(activity, R.id.wattsinput, "100");
        // Two of three are filled: amps 5 and watts 100 give volts 100 / 5 = 20.0 and ohms 20 / 5
        // = 4.0, written into the volts and ohms fields.
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("20.0", text(activity, R.id.voltsinput));
        assertEquals("4.0", text(activity, R.id.ohmsinput));

        type(activity, R.id.voltsinput, "12");
        // Amps still holds 5 from the first step, and three filled fields would trip the
        // too-many-values check; volts 12 and watts 60 then give amps 5.0 and ohms 12 / 5 = 2.4.
        type(activity, R.id.ampsinput, "");
        type(activity, R.id.wattsinput, "60");
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("5.0", text(activity, R.id.ampsinput));
        assertEquals("2.4", text(activity, R.id.ohmsinput));
    }

    @Test
    public void wattsVoltsAmpsWantsExactlyTwoValues() {
        wattsvoltsamps activity = Robolectric.setupActivity(wattsvoltsamps.class);
        // The checks count how many of volts, amps and watts hold text: none gives Error1, one
        // gives Error2, and all three give Error3 with no ohms written.
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("Not enough values! Error1", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.voltsinput, "12");
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("One more value missing! Error2", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.ampsinput, "2");
        type(activity, R.id.wattsinput, "24");
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("Too many values, empty one! Error3", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.ohmsinput));

        // A lone dot fills the field, so the count check passes with amps and watts, but the value
        // can't be parsed; the numbers toast follows and volts stays empty.
        type(activity, R.id.ampsinput, ".");
        type(activity, R.id.voltsinput, "");
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("Values must be numbers!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.voltsinput));
    }

    @Test
    public void chargeTimeGivesHoursPerLoss() {
        chargetime activity = Robolectric.setupActivity(chargetime.class);
        type(activity, R.id.batterycapacityInput, "100");
        type(activity, R.id.chargecurrentInput, "10");
        // Capacity 100 over current 10 gives 10 hours, and the expected lines raise that by the
        // loss, 10 × 1.1 = 11 and 10 × 1.4 = 14, each printed with five decimals.
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("10.00000 - Hours at no loss", text(activity, R.id.mtfcnoloss));
        assertEquals("11.00000 - Hours at 10% loss", text(activity, R.id.mtfc10));
        assertEquals("14.00000 - Hours at 40% loss", text(activity, R.id.mtfc40));
    }

    @Test
    public void chargeTimeNamesTheEmptyFieldAndShowsTheTip() {
        chargetime activity = Robolectric.setupActivity(chargetime.class);
        type(activity, R.id.batterycapacityInput, "100");
        // Only capacity is filled, so the toast names the charge current field and the no-loss
        // output stays blank.
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("Charge current input is empty!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.mtfcnoloss));

        type(activity, R.id.chargecurrentInput, ".");
        activity.findViewById(R.id.calculatebutton).performClick();
        assertEquals("Inputs must be numbers!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.mtfcnoloss));

        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals("Tip", shadowOf(latestAlert()).getTitle().toString());
    }

    @Test
    public void windTurbineGivesAmpsOhmsAndRoundsPerSecond() {
        windturbine activity = Robolectric.setupActivity(windturbine.class);
        type(activity, R.id.ratedvoltageinput, "24");
        type(activity, R.id.ratedwattsinput, "400");
        type(activity, R.id.ratedrpminput, "300");
        // 24 V and 400 W give 400 / 24 = 16.667 A at three decimals and 24 / 16.667 ≈ 1.44 ohms;
        // 300 rpm / 60 gives 5.00 rounds per second.
        activity.findViewById(R.id.calculatebutton3).performClick();
        assertEquals("16.667 A", text(activity, R.id.ratedoutputamps));
        assertEquals("1.44 \u03A9", text(activity, R.id.ratedohmsoutput));
        assertEquals("5.00 - rounds per second", text(activity, R.id.rpsratedoutput));
    }

    @Test
    public void windTurbineWantsAllValuesAndShowsTheNote() {
        windturbine activity = Robolectric.setupActivity(windturbine.class);
        type(activity, R.id.ratedvoltageinput, "24");
        type(activity, R.id.ratedwattsinput, "400");
        // The rpm field is left empty, so all three inputs are needed.
        activity.findViewById(R.id.calculatebutton3).performClick();
        assertEquals("Not enough values!", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.ratedrpminput, ".");
        activity.findViewById(R.id.calculatebutton3).performClick();
        assertEquals("Values must be numbers!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.ratedoutputamps));

        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals("Note", shadowOf(latestAlert()).getTitle().toString());
    }

    @Test
    public void awgChartShowsTheTappedGaugesDiameter() {
        awgcablechart activity = Robolectric.setupActivity(awgcablechart.class);
        ListView list = activity.findViewById(R.id.awgchart);
        assertEquals(44, list.getCount());
        // The last of the 44 rows, position 43, is AWG 40, and its dialog gives the diameter in
        // millimetres and inches.
        list.performItemClick(null, 43, 43);
        assertEquals("AWG 40", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("Diameter: 0.0799 mm / 0.0031 inch", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        wattsvoltsamps activity = Robolectric.setupActivity(wattsvoltsamps.class);
        // Robolectric records the started intent instead of opening a viewer, so its action and
        // data can be read back.
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valrotia.renewableenergycalculators",
                intent.getDataString());
    }
}
