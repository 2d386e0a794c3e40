/*
 * Turns each wheel value change into two callbacks, refreshing the abbreviation before
 * recalculating.
 */
package com.norritra.listener;

import com.norritra.wheel.widget.OnWheelChangedListener;
import com.norritra.wheel.widget.WheelView;

public abstract class OnWheelChangedListenerImpl implements OnWheelChangedListener {

	@Override
	public void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
		updateAbbreviation();
		calculate();
	}

	public abstract void calculate();
	public abstract void updateAbbreviation();
}
