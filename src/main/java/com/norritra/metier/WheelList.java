/*
 * Builds the unit lists for the two wheels from four parallel resource arrays of codes, labels,
 * values and types, with one WheelData per index. Each list is built on first request and then
 * cached in a static field, so later calls ignore their context and return the same list object.
 * The input list is the full list with RATIO units removed, and the output list keeps all units.
 */
package com.norritra.metier;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.norritra.R;
import com.norritra.constantes.TypeUnite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WheelList {
	
	private static final String EOL = "\r\n";
	
    /**
     * Static, so once filled these lists are shared by every caller.
     */
    private static List<WheelData> unitesEntrees = null;
    private static List<WheelData> unitesSorties = null;
    
    public static List<WheelData> getInputUnits(final Context context) {
        if (unitesEntrees == null) {
            unitesEntrees = createInputUnits(context);
        }
        return unitesEntrees;
    }
    
    public static List<WheelData> getOutputUnits(final Context context) {
        if (unitesSorties == null) {
            unitesSorties = createOutputUnits(context);
        }
        return unitesSorties;
    }
    
    static List<WheelData> createInputUnits(final Context context) {
        // Each call to createUnits builds a fresh list, so removing from this one leaves the
        // output list untouched.
        final List<WheelData> units = createUnits(context);
        final Iterator<WheelData> ite = units.iterator();
        while (ite.hasNext()) {
        	final WheelData unit = ite.next();
        	// A unit whose type entry is 2 (TypeUnite.RATIO) is dropped through the iterator,
        	// which avoids a ConcurrentModificationException during the loop.
        	if (TypeUnite.RATIO.equals(unit.getType())) {
        		ite.remove();
        	}
        }
		return units;
    }
    
    static List<WheelData> createOutputUnits(final Context context) {
        return createUnits(context);
    }
    
    private static List<WheelData> createUnits(final Context context) {
        final Resources res = context.getResources();
        final TypedArray codesArray = res.obtainTypedArray(R.array.unites_code);
        final TypedArray labelsArray = res.obtainTypedArray(R.array.unites_libelle);
        final TypedArray valuesArray = res.obtainTypedArray(R.array.unites_valeur);
        final TypedArray typesArray = res.obtainTypedArray(R.array.unites_type);
        
        // The finally block recycles all four arrays whether parsing succeeds or throws.
        try {
            return createUnits(codesArray, labelsArray, valuesArray, typesArray);
        } finally {
        	codesArray.recycle();
        	labelsArray.recycle();
        	valuesArray.recycle();
        	typesArray.recycle();
        }
    }

	private static List<WheelData> createUnits(final TypedArray codesArray, final TypedArray labelsArray,
			final TypedArray valuesArray, final TypedArray typesArray) {
		
		// An empty code array aborts initialisation instead of yielding wheels with no units.
		if (codesArray.length() == 0) {
		    throw new RuntimeException("Error on initialization of units");
		}
		// Entries are paired by index, so all four arrays must have the same length; for example,
		// 12 codes with 11 labels throws.
		if (    codesArray.length() != labelsArray.length()
		     || codesArray.length() != valuesArray.length()
		     || codesArray.length() != typesArray.length()) {

		    throw new RuntimeException("Number of codes: " + codesArray.length() + " different from: " + EOL
					    					+ "number of labels: " + labelsArray.length() + EOL
					    					+ "or number of values: " + valuesArray.length() + EOL
					    					+ "or number of types: " + typesArray.length() + EOL);
		}
		
		final List<WheelData> units = new ArrayList<WheelData>();
		for (int i = 0; i < codesArray.length(); i++) {
		    final String code = codesArray.getString(i);
		    final String label = labelsArray.getString(i);
		    // Missing entries default to -1, and a type of -1 matches no TypeUnite constant, so
		    // such a unit stays in the input list.
		    final float value = valuesArray.getFloat(i, -1);
		    final Integer type = Integer.valueOf(typesArray.getInteger(i, -1));
		    units.add(new WheelData(code, label, value, type));
		}
		return units;
	}
}
