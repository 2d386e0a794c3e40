package com.norritra.util;

import android.content.Context;
import android.util.Log;

import com.norritra.metier.SavedData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the saved conversions in a private file of the application.
 */
public class UtilFile {

	private static final String FILE_NAME = "sauvegardes";
	private static final String TAG = "UtilFile";

	private UtilFile() {
	    //do nothing
	}

	/**
	 * Write the whole list to the file, replacing what it held.
	 */
	public static void saveToFile(final Context context, final List<SavedData> list) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))) {
			out.writeObject(new ArrayList<>(list));
		} catch (final IOException e) {
			Log.e(TAG, "Cannot write " + FILE_NAME, e);
		}
	}

	/**
	 * Add the entries of the file to the list. Without a file (first start) the list is left as it
	 * is.
	 */
	@SuppressWarnings("unchecked")
	public static void retrieveFromFile(final Context context, final List<SavedData> list) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME))) {
			list.addAll((List<SavedData>) in.readObject());
		} catch (final FileNotFoundException e) {
			// first start: nothing saved yet
		} catch (final IOException | ClassNotFoundException e) {
			Log.e(TAG, "Cannot read " + FILE_NAME, e);
		}
	}
}
