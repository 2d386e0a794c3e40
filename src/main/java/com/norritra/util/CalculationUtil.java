package com.norritra.util;

import android.content.Context;
import android.widget.TextView;

import com.norritra.constantes.TypeUnite;
import com.norritra.metier.WheelData;
import com.norritra.metier.WheelList;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CalculationUtil {

	private static final int MAX_INPUT_SIZE = 5;

	private CalculationUtil(){
	    //do nothing
	}
	
	/**
	 * Check the validity of the input number.
	 * 
	 * @param input String entered by the user
	 * */
	public static boolean checkInput(String input){
	    // Dots are stripped before counting, so only the other characters count toward the limit:
	    // "12.345" counts 5 and passes, "123456" counts 6 and fails.
	    return input.replace(".", "").length() <= MAX_INPUT_SIZE;
	}
	
	
	 private static double calculateWeightToVolume(Double input,Double convertValue, Double inputValue, Double outputValue){
        // Example: input 200, inputValue 1, convertValue 0.5, outputValue 1 gives 200 * 1 / (0.5 *
        // 1) = 400.
        return input * inputValue / (convertValue * outputValue);
    }
	 
	 private static double calculateVolumeToWeight(Double input,Double convertValue, Double inputValue, Double outputValue){
	     return input * inputValue * convertValue / outputValue;
	 
	 }
	 
	 private static double calculateSameUnitType(Double input, Double inputValue, Double outputValue){
	     return input * inputValue / outputValue;
	 }
	   
    /**
     * Calculate the unit conversion.
     * 
	 * @param context  application Context
     * @param input  <code>TextView</code> holding the number entered, different from null
     * @param convertValue the conversion value of the ingredient
     * @param inputIndex index of the input unit
     * @param outputIndex index of the output unit
     * @return String
     * */
	public static String calculate(Context context, TextView input, Double convertValue, int inputIndex, int outputIndex){
	    // An empty field returns an empty result instead of reaching Double.parseDouble, which
	    // throws on "".
	    if("".equals(input.getText().toString())){//NOPMD
	        return "";
	    }
            
        WheelData inputData = WheelList.getInputUnits(context).get(inputIndex);
        WheelData outputData = WheelList.getOutputUnits(context).get(outputIndex);
        Double numberInput = Double.parseDouble(input.getText().toString());
        Double inputValue = inputData.getValue();
        Double outputValue = outputData.getValue();

        Double result; 
        // The same-type check comes first, so a ratio-to-ratio conversion uses the unit values
        // rather than the ratio branch.
        if(inputData.getType().equals(outputData.getType())){
            result = calculateSameUnitType(numberInput, inputValue, outputValue);
        }
        else if(TypeUnite.RATIO.equals(outputData.getType())){
            // Ratio output ignores both the input unit value and the ingredient convertValue.
            result = numberInput * outputValue; //if to ratio
        }
        else if(TypeUnite.MASSE.equals(inputData.getType())){
            result = calculateWeightToVolume(numberInput, convertValue, inputValue, outputValue);
        }
        else{
            result = calculateVolumeToWeight(numberInput, convertValue, inputValue, outputValue);
        }
    
		return format(result);
	}
	
    private static String format(Double result) {
        // Negative results show as empty text. Zero returns "0" without rounding.
        if(result < 0){
            return "";
        }
        else if(result == 0){
            return "0";
        }
        
        return round(result);
    }
	
    /**
     * We must be sure about the decimal separator symbol ...
     */
    private static String round(Double total) {
        // Rounds to three decimals, and the pattern then keeps at most two: 1.2344 becomes 1.234,
        // then "1.23"; 3.0 becomes "3".
        Double result =  (double)Math.round(total*1000) / 1000; // keep three decimals before formatting
        // Locale.US makes the output always use '.' whatever the device locale.
        DecimalFormat df = new DecimalFormat("0.##",DecimalFormatSymbols.getInstance(Locale.US));

        return df.format(result);
    }
}
