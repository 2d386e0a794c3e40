/*
 * Checks the recipe screen against conversions saved on MainActivity: its list rows, removing
 * entries by long click and handing the edited list back, clearing it from the menu, and the
 * shared text. openRecipe starts the recipe screen with the very intent MainActivity started for a
 * result, and main and request keep that pair so a test can feed the result back.
 */
package com.norritra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.norritra.constantes.Extra;
import com.norritra.metier.SavedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecetteActivityTest {

    private MainActivity main;
    private ShadowActivity.IntentForResult request;

    /** Saves "1" and "2" (water, l to g) on a new MainActivity, then opens the recipe screen. */
    private RecetteActivity openRecipe(final boolean save) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the startup work posted to the main looper before any key is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        if (save) {
            for (final int key : new int[] {R.id.keypad_1, R.id.keypad_save, R.id.keypad_2, R.id.keypad_save}) {
                main.findViewById(key).performClick();
            }
        }
        main.findViewById(R.id.keypad_recipe).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        // Building from the captured intent gives the recipe screen the extras that MainActivity
        // put in it.
        return Robolectric.buildActivity(RecetteActivity.class, request.intent).setup().get();
    }

    private static String row(final ListView list, final int position, final int id) {
        // Rows come straight from the adapter, so position 0 is the header row and saved entries
        // start at 1.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void recipeScreenListsSavedConversions() {
        final ListView list = openRecipe(true).findViewById(R.id.recette_listview);
        assertEquals(1, list.getHeaderViewsCount());
        // One header row and two saved rows.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Eau", row(list, 1, R.id.ingredient));
        assertEquals("1 l\u00a0→ 1000 g\u00a0", row(list, 1, R.id.conversion));
        assertEquals("2 l\u00a0→ 2000 g\u00a0", row(list, 2, R.id.conversion));
    }

    @Test
    public void editedListGoesBackToMainAndIsWritten() {
        final RecetteActivity recipe = openRecipe(true);
        final ListView list = recipe.findViewById(R.id.recette_listview);
        // After these long clicks at positions 0 and 1, the test expects only the second saved
        // entry to remain.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        recipe.onBackPressed();
        final Intent result = shadowOf(recipe).getResultIntent();
        // Feeding the result back to main has to keep the edited list, because the next openRecipe
        // builds a new MainActivity that shows it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);

        final ListView reopened = openRecipe(false).findViewById(R.id.recette_listview);
        assertEquals(2, reopened.getAdapter().getCount());
        assertEquals("2 l\u00a0→ 2000 g\u00a0", row(reopened, 1, R.id.conversion));

        final RecetteActivity cleared = openRecipe(false);
        shadowOf(cleared).clickMenuItem(R.id.recipe_delete_all_item);
        // Leaving through the home item also sets a result, here carrying an empty list.
        shadowOf(cleared).clickMenuItem(android.R.id.home);
        assertEquals(0, ((List<?>) shadowOf(cleared).getResultIntent().getSerializableExtra(Extra.SAVED_DATA)).size());
    }

    @Test
    public void shareSendsTheRecipeText() {
        final RecetteActivity recipe = openRecipe(true);
        shadowOf(recipe).clickMenuItem(R.id.recipe_share_item);
        final Intent share = shadowOf(recipe).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Lines are joined with the platform separator, with an empty line before the closing two
        // lines.
        final String nl = System.lineSeparator();
        assertEquals("Mes conversions :" + nl + "Eau 1 l\u00a0→ 1000 g\u00a0" + nl + "Eau 2 l\u00a0→ 2000 g\u00a0" + nl + nl
                + "Converti avec Convertisseur cuisine" + nl
                + "https://play.google.com/store/apps/details?id=com.norritra",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
