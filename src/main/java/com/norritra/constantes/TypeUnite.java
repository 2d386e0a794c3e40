/*
 * Integer codes for unit kinds, compared against type values read from resources.
 */
package com.norritra.constantes;

public class TypeUnite {
	
	private TypeUnite() {
		// Do not instance this class
	}
	
	public static final Integer VOLUME = Integer.valueOf(0);
	public static final Integer MASSE = Integer.valueOf(1);
	public static final Integer RATIO = Integer.valueOf(2);
}
