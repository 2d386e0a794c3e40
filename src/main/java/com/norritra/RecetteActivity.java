/*
 * Shows a list of saved conversions passed in through the launching intent, lets the user delete
 * one by long-pressing its row or all of them from the menu, and shares them as plain text. The
 * list read in onCreate is the one the adapter displays and the one handed back to the caller from
 * onBackPressed. shareText is rebuilt after every deletion, so the share menu item sends the
 * current contents.
 */
package com.norritra;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.core.app.ShareCompat;

import com.norritra.adapter.SavedDataAdapter;
import com.norritra.constantes.Extra;
import com.norritra.metier.SavedData;
import com.norritra.util.UtilSavedData;

import java.util.ArrayList;

public class RecetteActivity extends Activity {
	
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
	/**
	 * Starts empty so the screen and the returned result still work when the intent carries no
	 * extras.
	 */
	private ArrayList<SavedData> savedDataList = new ArrayList<SavedData>();
	/**
	 * Cached text for the share intent, rebuilt by buildShareText after each change to the list.
	 */
	private String shareText;
	
	private SavedDataAdapter adapter;

	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.recette_main_layout);
        
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
        	// Replaces the default empty list with the one the caller stored under
        	// Extra.SAVED_DATA.
        	this.savedDataList = (ArrayList<SavedData>) extras.getSerializable(Extra.SAVED_DATA);
        }
        
        this.adapter = new SavedDataAdapter(this, R.layout.recette_row_layout, this.savedDataList);
        
        final ListView listViewRecipes = findViewById(R.id.recette_listview);
        final View header = this.getLayoutInflater().inflate(R.layout.recette_header_layout, listViewRecipes, false);
        
        // The header takes list position 0, which shifts every data row by one in the long-click
        // handler below.
        listViewRecipes.addHeaderView(header);
        listViewRecipes.setAdapter(this.adapter);
        
        listViewRecipes.setClickable(true);
        listViewRecipes.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // header clicked
            } else {
                // Because of the header, position 3 maps to list index 2. ArrayAdapter edits the
                // list it was built on, so this also removes the item from savedDataList, which
                // the share text and the back result both read.
                adapter.remove(savedDataList.get(position - 1));
                shareText = buildShareText();
            }
            // Returning true consumes the long click, including one on the header.
            return true;
        });
        
        addBackButton();
        shareText = buildShareText();
	}

    @SuppressLint("NewApi")
    private void addBackButton() {
        final ActionBar actionBar = this.getActionBar();
        // getActionBar returns null when the window has no action bar, and then no up arrow is
        // shown.
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Sends the possibly shortened list back to the launching activity under the same key it
        // arrived with, before the default back handling finishes this activity.
        final Bundle b = new Bundle();
        b.putSerializable(Extra.SAVED_DATA, this.savedDataList);
        final Intent intent = new Intent();
        intent.putExtras(b);

        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.recipe_menu_list, menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == R.id.recipe_share_item) {
			this.startActivity(createShareIntent());

		} else if (itemId == R.id.recipe_delete_all_item) {
			// Clearing through the adapter empties savedDataList too, so the rebuilt text lists no
			// items.
			adapter.clear();
			adapter.notifyDataSetChanged();
			shareText = buildShareText();

		} else if (itemId == android.R.id.home) {
			// The up arrow goes through onBackPressed, so it returns the same result as the back
			// key.
			this.onBackPressed();
		}
		
		return false;
	}
	
	private String buildShareText() {
		// Text layout is a heading line, then one line per saved item (its ingredient label, a
		// space, and its recipe text joined with the arrow string), then a blank line, a line
		// naming the app, and a closing line.
		final StringBuilder sb = new StringBuilder(getString(R.string.share_sauvegarde));
		sb.append(LINE_SEPARATOR);

		for (int i = 0; i < savedDataList.size(); i++) {
			sb.append(savedDataList.get(i).getIngredientLabel())
				.append(" ")
				.append(UtilSavedData.getTextForRecipe(savedDataList.get(i), getString(R.string.arrow)))
				.append(LINE_SEPARATOR);
		}
		sb.append(LINE_SEPARATOR);
		sb.append(getString(R.string.share_via)).append(" ").append(getString(R.string.app_name)).append(LINE_SEPARATOR);
		sb.append("https://play.google.com/store/apps/details?id=com.norritra");
		return sb.toString();
	}
	
	private Intent createShareIntent() {
		// Uses the text cached in shareText rather than rebuilding it.
		return new ShareCompat.IntentBuilder(this)
			.setType("text/plain")
			.setText(shareText)
			.getIntent();
	}
}
