/*
 * Wires the two unit wheels of MainActivity. Each wheel gets an adapter over its unit list from
 * WheelList, one shared change listener, and a scroll listener that records its state in a shared
 * ScrollingState. Any value change on either wheel calls back into mainActivity to refresh the
 * abbreviation and then recompute. isScrolling lets callers tell whether either wheel is still
 * moving. The constructor looks the wheels up with findViewById, so the activity's content view
 * must already be set when it runs.
 */
package com.norritra;

import com.norritra.listener.OnWheelChangedListenerImpl;
import com.norritra.metier.WheelData;
import com.norritra.metier.WheelList;
import com.norritra.wheel.widget.OnWheelChangedListener;
import com.norritra.wheel.widget.OnWheelScrollListener;
import com.norritra.wheel.widget.WheelView;
import com.norritra.wheel.widget.adapters.CuizWheelAdapter;

import java.util.List;

public class WheelHandler {
    
    private final WheelView inputWheel;
    private final WheelView outputWheel;
    
    /**
     * Shared by the scroll listeners of both wheels, and each wheel writes only its own flag.
     */
    private final ScrollingState scrollingState = new ScrollingState();
    
    public WheelHandler(final MainActivity mainActivity) {
        super();
        
        // One listener instance serves both wheels, and OnWheelChangedListenerImpl calls
        // updateAbbreviation before calculate on each change.
        final OnWheelChangedListener wheelChangedListener = new OnWheelChangedListenerImpl() {
            @Override
            public void calculate() {
                mainActivity.calculateImpl();
            }

            @Override
            public void updateAbbreviation() {
                mainActivity.updateAbbreviationImpl();
            }
        };
        this.inputWheel = createInputWheel(mainActivity, wheelChangedListener, this.scrollingState);
        this.outputWheel = createOutputWheel(mainActivity, wheelChangedListener, this.scrollingState);
    }

    private static WheelView createInputWheel(final MainActivity mainActivity, final OnWheelChangedListener wheelChangedListener, final ScrollingState scrollingState) {
        final WheelView inputWheelView = mainActivity.findViewById(R.id.uniteesEntrees);
        // Input units come without RATIO types, so the two wheels can list different units at the
        // same index.
        final List<WheelData> inputUnits = WheelList.getInputUnits(mainActivity);
        final CuizWheelAdapter inputWheelAdapter = new CuizWheelAdapter(mainActivity, inputUnits);
        inputWheelView.setViewAdapter(inputWheelAdapter);
        inputWheelView.addChangingListener(wheelChangedListener);
        inputWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(final WheelView wheel) {
                scrollingState.setInputWheelScrolling(true);
            }
            @Override
            public void onScrollingFinished(final WheelView wheel) {
                // Cleared when the input wheel stops, so isScrolling turns false only once the
                // output wheel is also at rest.
                scrollingState.setInputWheelScrolling(false);
            }
        });
        return inputWheelView;
    }

    private static WheelView createOutputWheel(final MainActivity mainActivity, final OnWheelChangedListener wheelChangedListener, final ScrollingState scrollingState) {
        final WheelView outputWheelView = mainActivity.findViewById(R.id.uniteesSorties);
        // The output list keeps every unit, including RATIO types.
        final List<WheelData> outputUnits = WheelList.getOutputUnits(mainActivity);
        final CuizWheelAdapter outputWheelAdapter = new CuizWheelAdapter(mainActivity, outputUnits);
        outputWheelView.setViewAdapter(outputWheelAdapter);
        outputWheelView.addChangingListener(wheelChangedListener);
        outputWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(final WheelView wheel) {
                scrollingState.setOutputWheelScrolling(true);
            }
            @Override
            public void onScrollingFinished(final WheelView wheel) {
                scrollingState.setOutputWheelScrolling(false);
            }
        });
        return outputWheelView;
    }
    
    public WheelView getInputWheel() {
        return this.inputWheel;
    }
    
    public WheelView getOutputWheel() {
        return this.outputWheel;
    }
    
    /**
     * True while either wheel is between its scroll-start and scroll-finish callbacks.
     */
    public boolean isScrolling() {
        return this.scrollingState.isScrolling();
    }
}
