/*
 * Declares one callback that receives a WheelView and the index of a clicked item.
 */
package com.norritra.wheel.widget;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
