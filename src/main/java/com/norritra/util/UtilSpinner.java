package com.norritra.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.Spinner;

import com.norritra.R;
import com.norritra.metier.SpinnerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UtilSpinner {

	private UtilSpinner() {
	    //do nothing
    }

    /**
     * Create ingredients SpinnerData list.
     * 
     * @param context <code>Context</code> application context
     * @return List<<code>SpinnerData</code>>
     * */
    public static List<SpinnerData> createIngredients(Context context) {
        
        TypedArray codes = context.getResources().obtainTypedArray(R.array.ingredients_code);
        TypedArray labels = context.getResources().obtainTypedArray(R.array.ingredients_libelle);
        TypedArray values = context.getResources().obtainTypedArray(R.array.ingredients_valeur);
        
        
        // An empty code array fails at once rather than yielding a list holding only the default
        // entry.
        if(codes.length() == 0){
        	throw new RuntimeException("Initialization error on ingredients");
        }
        else if(codes.length() != labels.length() && labels.length() != values.length()){
            throw new RuntimeException("Number of codes: "+codes.getIndexCount()+" different from number of labels "+ labels.getIndexCount());
        }

        List<SpinnerData> result = new ArrayList<>();
        for(int i = 0; i < codes.length(); i++){
        	String code = codes.getString(i);
            String label = labels.getString(i);
            // A value that is missing from the array falls back to 1.
            Float value = values.getFloat(i, 1);
            result.add(new SpinnerData(code, label, value));
        }
        
        // The arrays are read completely before recycling, because a TypedArray must not be used
        // after recycle.
        codes.recycle();
        labels.recycle();
        values.recycle();
        
        // Sorting happens before the default entry is inserted, so the default stays at index 0
        // and is not moved by SpinnerData's ordering.
        Collections.sort(result);
        
        result.add(0,new SpinnerData(context.getString(R.string.default_ingredient_code),
                context.getString(R.string.default_ingredient_label),
                context.getResources().getInteger(R.integer.default_ingredient_value)));
        
        return result;
    }
    
    /**
     * Retrieve the Selected item.
     * 
     * @param spinner Spinner
     * @return <code>SpinnerData</code>
     * */
    private static SpinnerData getSpinnerData(Spinner spinner) {
        // The spinner's adapter must hold SpinnerData items, otherwise this cast throws
        // ClassCastException.
        return (SpinnerData)spinner.getSelectedItem();
    }
   
    /**
     * Retrieve the code of selected item.
     * 
     * @param spinner Spinner
     * @return <code>String</code>
     * */
    public static String getSpinnerCode(Spinner spinner) {
    	return getSpinnerData(spinner).getCode();
    }

    /**
     * Retrieve the label of selected item.
     * 
     * @param spinner Spinner
     * @return <code>String</code>
     * */
    public static String getSpinnerLabel(Spinner spinner) {
    	return getSpinnerData(spinner).getLabel();
    }
  

	/**
     * Retrieve the value of selected item.
     * 
     * @param spinner Spinner
     * @return <code>Double</code>
     * */
    public static Double getSpinnerValue(Spinner spinner) {
    	return getSpinnerData(spinner).getValue();
    }
}
