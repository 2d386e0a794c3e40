/*
 * Immutable unit entry read from resources, holding a code, a label, a numeric value and a type
 * compared against TypeUnite. Only this package can create one.
 */
package com.norritra.metier;

public class WheelData {

	private final String code;
	private final String label;
	private final double value;
	private final Integer type;

	WheelData(final String code, final String label, final float value, final Integer type) {
		this.code = code;
		this.label = label;
		this.value = value;
		this.type = type;
	}

	public String getCode() {
		return this.code;
	}

	public String getLabel() {
		return this.label;
	}

	public double getValue() {
		return this.value;
	}
	
	public Integer getType() {
		return this.type;
	}
}
