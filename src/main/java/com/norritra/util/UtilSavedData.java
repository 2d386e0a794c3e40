package com.norritra.util;

import com.norritra.metier.SavedData;

public class UtilSavedData {

	private UtilSavedData() {
	    //do nothing
    }

    /**
     * Display a SavedData string from a SavedData.
     * 
     * @param sd SavedData
     * @param symbolEqual separator placed between input and output
     * */
	public static StringBuilder getTextForTemp(SavedData sd, String symbolEqual){
	    // The temp format starts with the ingredient code and adds a space after symbolEqual.
	    return new StringBuilder().append(sd.getIngredientCode())
            .append(" : ")
            .append(sd.getInput())
            .append(" ")
            .append(sd.getInputUnit())
            .append(symbolEqual)
            .append(" ")
            .append(sd.getOutput())
            .append(" ")
            .append(sd.getOutputUnit());
    }
	   
	
	 /**
     * Display a SavedData string from a SavedData.
     * 
     * @param sd SavedData
     * @param symbolEqual separator placed between input and output
     * */
    public static StringBuilder getTextForRecipe(SavedData sd, String symbolEqual){
        // Unlike the temp format, there is no ingredient code and no space after symbolEqual, so
        // symbolEqual must carry its own trailing spacing.
        return new StringBuilder().append(sd.getInput())
            .append(" ")
            .append(sd.getInputUnit())
            .append(symbolEqual)
            .append(sd.getOutput())
            .append(" ")
            .append(sd.getOutputUnit());
            
    }
}
