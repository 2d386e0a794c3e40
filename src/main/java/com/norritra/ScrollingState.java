/*
 * Tracks whether the input or the output wheel is mid-scroll, and isScrolling reports true while
 * either flag is on.
 */
package com.norritra;

public class ScrollingState {
    
    private boolean outputWheelScrolling;
    private boolean inputWheelScrolling;
    
    public void setInputWheelScrolling(final boolean inputStatus) {
        this.inputWheelScrolling = inputStatus;
    }

    public void setOutputWheelScrolling(final boolean outputStatus) {
        this.outputWheelScrolling = outputStatus;
    }
    
    public boolean isScrolling() {
        return this.inputWheelScrolling || this.outputWheelScrolling;
    }
}
