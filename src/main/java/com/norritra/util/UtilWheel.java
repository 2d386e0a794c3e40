package com.norritra.util;

import android.content.Context;

import com.norritra.metier.WheelData;
import com.norritra.wheel.widget.OnWheelChangedListener;
import com.norritra.wheel.widget.WheelView;
import com.norritra.wheel.widget.adapters.CuizWheelAdapter;

import java.util.List;

/**
 * Utility class used to provide a convenient way to build a wheel (combobox)
 * 
 */
public class UtilWheel {

    private UtilWheel() { }

    /**
     * Build a wheel view from the given wheel view itself and the given
     * wheel data which are typically all the values which should be
     * displayed in the wheel view
     * 
     * @param context Needed to create the adapter
     * @param listener The given listener
     * @param wheelView The wheel view to build (modified within the method)
     * @param data The data items to inject inside the wheel view
     * @return The built wheel view
     */
    public static <T extends OnWheelChangedListener> WheelView createWheel(Context context, T listener, WheelView wheelView, List<WheelData> data) {
        // The same view passed in is returned with its adapter and listener set, so the caller's
        // reference and the result are one object.
        wheelView.setViewAdapter(new CuizWheelAdapter(context, data));
        wheelView.addChangingListener(listener);
        return wheelView;
    }
    
}
