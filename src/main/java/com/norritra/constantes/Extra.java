package com.norritra.constantes;

public class Extra {
	
	private Extra() {
		// Do not instance this class
	}
	
	/**
	 * Bundle key for the saved conversion list, used both to pass the list in and to send it back.
	 */
	public static final String SAVED_DATA = "sauvergardes";
}
