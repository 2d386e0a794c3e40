package com.norritra.metier;

import java.io.Serializable;

/**
 * One saved conversion: the ingredient, the input with its unit and the output with its unit. It
 * travels between the activities in a Bundle and is written to a file by UtilFile.
 */
public class SavedData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String input;
	private String inputUnit;
	private String output;
	private String outputUnit;
	private String ingredientCode;
	private String ingredientLabel;

	public String getInput() {
		return input;
	}

	public void setInput(final String input) {
		this.input = input;
	}

	public String getInputUnit() {
		return inputUnit;
	}

	public void setInputUnit(final String inputUnit) {
		this.inputUnit = inputUnit;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(final String output) {
		this.output = output;
	}

	public String getOutputUnit() {
		return outputUnit;
	}

	public void setOutputUnit(final String outputUnit) {
		this.outputUnit = outputUnit;
	}

	public String getIngredientCode() {
		return ingredientCode;
	}

	public void setIngredientCode(final String ingredientCode) {
		this.ingredientCode = ingredientCode;
	}

	public String getIngredientLabel() {
		return ingredientLabel;
	}

	public void setIngredientLabel(final String ingredientLabel) {
		this.ingredientLabel = ingredientLabel;
	}
}
