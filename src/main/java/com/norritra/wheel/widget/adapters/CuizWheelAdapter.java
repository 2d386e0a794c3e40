/*
 * Serves the labels of a WheelData list to a WheelView, which uses the count for its item range
 * and the longest label length for its measured width; the context argument is not kept.
 */
package com.norritra.wheel.widget.adapters;

import android.content.Context;

import com.norritra.metier.WheelData;
import com.norritra.wheel.widget.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a unit list: an item's text is the unit's label.
 */
public class CuizWheelAdapter implements WheelAdapter {

    private final List<WheelData> units;

    public CuizWheelAdapter(final Context context, final List<WheelData> units) {
        // The list is held as given, so later changes to it show up in the wheel.
        this.units = units;
    }

    @Override
    public int getItemsCount() {
        return this.units.size();
    }

    @Override
    public String getItem(final int index) {
        return this.units.get(index).getLabel();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (final WheelData unit : this.units) {
            max = Math.max(max, unit.getLabel().length());
        }
        return max;
    }
}
