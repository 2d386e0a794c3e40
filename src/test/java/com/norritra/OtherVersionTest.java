/*
 * Checks that UtilTraitement.calculer gives the same text as CalculationUtil.calculate for every
 * input and output unit pair, over three inputs. It also checks that a wheel built by
 * UtilWheel.createWheel calls majAbreviation and then calculer when its item changes.
 */
package com.norritra;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.norritra.listener.WheelListener;
import com.norritra.metier.WheelList;
import com.norritra.util.CalculationUtil;
import com.norritra.util.UtilTraitement;
import com.norritra.util.UtilWheel;
import com.norritra.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** UtilTraitement, UtilWheel and WheelListener come from another version that nothing calls. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void calculerMatchesCalculationUtil() {
        final TextView value = new TextView(context);
        // An empty input, zero and a decimal cover the no-result, zero and fractional cases, with
        // the same 0.55 factor passed each time.
        for (final String input : new String[] {"", "0", "12.5"}) {
            value.setText(input);
            for (int in = 0; in < WheelList.getInputUnits(context).size(); in++) {
                for (int out = 0; out < WheelList.getOutputUnits(context).size(); out++) {
                    assertEquals(CalculationUtil.calculate(context, value, 0.55, in, out),
                            UtilTraitement.calculer(context, value, 0.55, in, out));
                }
            }
        }
        // A partial number such as a lone "." gives no result yet instead of throwing.
        value.setText(".");
        assertEquals("", UtilTraitement.calculer(context, value, 0.55, 0, 7));
    }

    @Test
    public void createWheelCallsItsListener() {
        final StringBuilder calls = new StringBuilder();
        final WheelView wheel = UtilWheel.createWheel(context, new WheelListener() {
            @Override
            public void calculer() {
                calls.append("calculer;");
            }

            @Override
            public void majAbreviation() {
                calls.append("majAbreviation;");
            }
        }, new WheelView(context, null), WheelList.getInputUnits(context));
        // A non-animated setCurrentItem from item 0 changes the item at once, so the listener has
        // run before this call returns, without idling the looper.
        wheel.setCurrentItem(2);
        assertEquals("majAbreviation;calculer;", calls.toString());
    }
}
