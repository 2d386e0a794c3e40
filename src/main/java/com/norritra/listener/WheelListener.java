/*
 * Reacts to any wheel change, ignoring the old and new values, by calling majAbreviation and then
 * calculer, both supplied by subclasses.
 */
package com.norritra.listener;

import com.norritra.wheel.widget.OnWheelChangedListener;
import com.norritra.wheel.widget.WheelView;

public abstract class WheelListener implements OnWheelChangedListener {

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        majAbreviation();
        calculer();
    }

    public abstract void calculer();

    public abstract void majAbreviation();

}
