/*
 * Immutable unit entry holding a code, a label and a numeric value. The public constructors
 * convert Float or Integer values to Double, and instances sort and print by label.
 */
package com.norritra.metier;

public class SpinnerData implements Comparable<SpinnerData> {
    
    private final String code;
    private final String label;
    private final Double value;

    private final int MAX_CODE_SIZE = 10;

    private SpinnerData(final String code, final String label, final Double value) {
        this.code = code;
        this.label = label;
        this.value = value;
        
        // Rejects codes longer than MAX_CODE_SIZE, so an 11-character code throws. A null code
        // throws NullPointerException here.
        if (code.length() > MAX_CODE_SIZE) {
            throw new RuntimeException("Abréviation " + code + " supérieur à " + MAX_CODE_SIZE + ".");
        }
    }
    
    public SpinnerData(final String code, final String label, final Float value) {
        this(code, label, Double.valueOf(value.floatValue()));
    }
    
    public SpinnerData(final String code, final String label, final Integer value) {
        this(code, label, Double.valueOf(value.intValue()));
    }

	public String getLabel() {
		return label;
	}

	public Double getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return this.label;
	}
	
	@Override
	public int compareTo(final SpinnerData another) {
		return this.label.compareTo(another.getLabel());
	}

	public String getCode() {
		return code;
	}
}
