/*
 * Drives MainActivity under Robolectric through its keypad, ingredient spinner and two unit
 * wheels. The tests check the shown values, units and conversions, what is kept across a restart,
 * the saved list handed to the recipe screen, and the ad and no-ads purchase flow. Each start()
 * builds a fresh activity and runs pending main-looper work, so wheel scrolls and posted tasks
 * finish before the assertions. Restart checks depend on the preferences and saved entries that
 * carry from one start() to the next within a test.
 */
package com.norritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.norritra.constantes.Extra;
import com.norritra.metier.SavedData;
import com.norritra.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private static void settle() {
        // Advancing the paused main looper by two seconds runs the wheel's 16 ms frames to the end
        // of any 400 ms scroll, including a justify scroll that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String text(final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private WheelView wheel(final int id) {
        return activity.findViewById(id);
    }

    /**
     * Each key goes through performClick, so its click listener runs as it would for a tap.
     */
    private void press(final int... ids) {
        for (final int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private void select(final int ingredient, final int inputUnit, final int outputUnit) {
        ((Spinner) activity.findViewById(R.id.ingredients)).setSelection(ingredient);
        // These calls are not animated, so each wheel changes item and tells its listeners at
        // once.
        wheel(R.id.uniteesEntrees).setCurrentItem(inputUnit);
        wheel(R.id.uniteesSorties).setCurrentItem(outputUnit);
        settle();
    }

    private static void touch(final WheelView wheel, final int action, final long time, final float y) {
        // Down time 0 and x 10 stay fixed; only the time and y change, and the time gaps feed the
        // wheel's velocity tracker.
        final MotionEvent event = MotionEvent.obtain(0, time, action, 10, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<String> logs(final String tag) {
        final List<String> messages = new ArrayList<>();
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    @Test
    public void startShowsIngredientsWheelsAndUnitCodes() {
        start();
        final Spinner spinner = activity.findViewById(R.id.ingredients);
        // Water comes first, and the other ingredients follow in alphabetical order.
        assertEquals("Eau", spinner.getItemAtPosition(0).toString());
        final StringBuilder labels = new StringBuilder();
        for (int i = 1; i < spinner.getCount(); i++) {
            labels.append(spinner.getItemAtPosition(i)).append(',');
        }
        assertEquals("Beurre,Farine,Huile,Lait,Riz,Sucre,", labels.toString());
        // By default the input wheel shows item 3 (litres) and the output wheel item 7 (grams);
        // unit labels end in a non-breaking space.
        assertEquals(3, wheel(R.id.uniteesEntrees).getCurrentItem());
        assertEquals(7, wheel(R.id.uniteesSorties).getCurrentItem());
        assertEquals("l\u00a0", text(R.id.uniteEntree));
        assertEquals("g\u00a0", text(R.id.uniteSortie));

        // a wheel restored on its first item
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("unit_input_index", 0).putInt("unit_output_index", 0).commit();
        start();
        assertEquals("ml\u00a0", text(R.id.uniteEntree));
        assertEquals("ml\u00a0", text(R.id.uniteSortie));
    }

    @Test
    public void keypadEditsTheInput() {
        start();
        press(R.id.keypad_point);
        // A point on an empty input gets a leading zero.
        assertEquals("0.", text(R.id.valeurEntree));
        // The second point is ignored, which gives 12.5.
        press(R.id.keypad_clear, R.id.keypad_1, R.id.keypad_2, R.id.keypad_point, R.id.keypad_point, R.id.keypad_5);
        assertEquals("12.5", text(R.id.valeurEntree));
        press(R.id.keypad_back);
        assertEquals("12.", text(R.id.valeurEntree));
        // Only three decimals are accepted, so the 7 is dropped.
        press(R.id.keypad_3, R.id.keypad_4, R.id.keypad_6, R.id.keypad_7);
        assertEquals("12.346", text(R.id.valeurEntree));
        press(R.id.keypad_clear);
        assertEquals("", text(R.id.valeurEntree));
        assertEquals("", text(R.id.valeurSortie));
    }

    @Test
    public void conversionsFollowUnitsAndDensity() {
        start();
        press(R.id.keypad_1);
        // The flour values fit 550 g per litre: 1 l gives 550 g, 110 g gives 110 / 0.55 = 200 ml,
        // and doubling 110 g gives 220.
        select(0, 3, 0); // water, l to ml
        assertEquals("1000", text(R.id.valeurSortie));
        select(2, 3, 7); // flour, l to g
        assertEquals("550", text(R.id.valeurSortie));
        press(R.id.keypad_clear, R.id.keypad_1, R.id.keypad_1, R.id.keypad_0);
        select(2, 7, 0); // flour, g to ml
        assertEquals("200", text(R.id.valeurSortie));
        select(2, 7, 12); // g to double
        assertEquals("220", text(R.id.valeurSortie));
        press(R.id.keypad_clear, R.id.keypad_1);
        select(0, 4, 5); // teaspoon to tablespoon
        // One teaspoon is a third of a tablespoon, shown rounded to two decimals.
        assertEquals("0.33", text(R.id.valeurSortie));
        press(R.id.keypad_clear, R.id.keypad_0);
        assertEquals("0", text(R.id.valeurSortie));
    }

    @Test
    public void anotherIngredientRecomputes() {
        start();
        press(R.id.keypad_1);
        assertEquals("1000", text(R.id.valeurSortie));
        ((Spinner) activity.findViewById(R.id.ingredients)).setSelection(2);
        settle();
        assertEquals("550", text(R.id.valeurSortie));
    }

    @Test
    public void wheelsChangeUnitsAndAreKeptAcrossRestart() {
        start();
        press(R.id.keypad_1);
        final WheelView input = wheel(R.id.uniteesEntrees);
        // The finger moves up 40 px in total. At Robolectric's default density an item is 36 px,
        // so the wheel settles one item on, on teaspoons. The up event comes a full second after
        // the last move.
        touch(input, MotionEvent.ACTION_DOWN, 0, 100);
        touch(input, MotionEvent.ACTION_MOVE, 100, 80);
        touch(input, MotionEvent.ACTION_MOVE, 200, 60);
        touch(input, MotionEvent.ACTION_UP, 1200, 60);
        settle();
        assertEquals(4, input.getCurrentItem());
        assertEquals("càc\u00a0", text(R.id.uniteEntree));
        // One teaspoon of water is expected to give 5 g.
        assertEquals("5", text(R.id.valeurSortie));

        wheel(R.id.uniteesSorties).setCurrentItem(8, true);
        // The key is pressed while the output wheel is still scrolling, and the test expects the
        // input to stay at 1.
        press(R.id.keypad_2);
        assertEquals("1", text(R.id.valeurEntree));
        settle();
        assertEquals("kg\u00a0", text(R.id.uniteSortie));
        // 5 g is 0.005 kg, shown as 0.01 after rounding to two decimals.
        assertEquals("0.01", text(R.id.valeurSortie));

        ((Spinner) activity.findViewById(R.id.ingredients)).setSelection(3);
        settle();
        // The fresh activity is expected to restore the ingredient and both wheel positions.
        start();
        assertEquals(3, ((Spinner) activity.findViewById(R.id.ingredients)).getSelectedItemPosition());
        assertEquals(4, wheel(R.id.uniteesEntrees).getCurrentItem());
        assertEquals(8, wheel(R.id.uniteesSorties).getCurrentItem());
    }

    @Test
    public void switchSwapsValueAndUnits() {
        start();
        press(R.id.keypad_1);
        select(0, 3, 0);
        // Switch moves the output value into the input at once, but the wheels change units by
        // scrolling, so the unit checks come after settle.
        press(R.id.keypad_switch);
        assertEquals("1000", text(R.id.valeurEntree));
        settle();
        assertEquals("ml\u00a0", text(R.id.uniteEntree));
        assertEquals("l\u00a0", text(R.id.uniteSortie));
        assertEquals("1", text(R.id.valeurSortie));
        select(0, 0, 12); // ratio output: no such input unit, the input wheel stays
        press(R.id.keypad_switch);
        settle();
        // With x2 as the output unit, the test expects both wheels on millilitres after the
        // switch.
        assertEquals(0, wheel(R.id.uniteesEntrees).getCurrentItem());
        assertEquals(0, wheel(R.id.uniteesSorties).getCurrentItem());
    }

    @Test
    public void saveKeepsConversionsAcrossRestart() {
        start();
        press(R.id.keypad_save);
        // Saving an empty input only shows the empty-save message; the two entries found after the
        // restart prove it adds nothing.
        assertEquals(activity.getString(R.string.sauvegarde_vide), text(R.id.valeurSauvee));
        press(R.id.keypad_1, R.id.keypad_save);
        // A save shows the ingredient's first three letters in capitals with the conversion, then
        // empties the input.
        assertEquals("EAU : 1 l\u00a0→  1000 g\u00a0", text(R.id.valeurSauvee));
        assertEquals("", text(R.id.valeurEntree));
        select(2, 7, 12);
        press(R.id.keypad_2, R.id.keypad_save);
        assertEquals("FAR : 2 x2\u00a0 g\u00a0→  4 g\u00a0", text(R.id.valeurSauvee));

        start();
        press(R.id.keypad_recipe);
        // The recipe key passes the entries saved before the restart as an intent extra.
        final List<SavedData> saved = (List<SavedData>) shadowOf(activity).getNextStartedActivityForResult()
                .intent.getSerializableExtra(Extra.SAVED_DATA);
        assertEquals(2, saved.size());
        assertEquals("Eau", saved.get(0).getIngredientLabel());
        assertEquals("1000", saved.get(0).getOutput());
        assertEquals("Farine", saved.get(1).getIngredientLabel());
    }

    @Test
    public void noAdsPurchaseEndsUnpaidUnlessPurchased() {
        start();
        final View ad = activity.findViewById(R.id.adView);
        shadowOf(activity).clickMenuItem(R.id.no_ads);
        // The billing stub logs each flow it launches and answers that the buyer cancelled, so the
        // ad and the menu item stay.
        assertEquals(List.of("launchBillingFlow no_ads: not bought"), logs("BillingClient"));
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.no_ads));

        // A pending purchase changes nothing and shows no toast; only a purchased one removes the
        // ad and the no-ads item and shows the thank-you toast.
        activity.onPurchasesUpdated(ok(), List.of(new Purchase("no_ads", Purchase.PurchaseState.PENDING, "t", false)));
        settle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        activity.onPurchasesUpdated(ok(), List.of(new Purchase("no_ads", Purchase.PurchaseState.PURCHASED, "t", false)));
        settle();
        assertEquals(View.GONE, ad.getVisibility());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.no_ads));
        assertEquals(activity.getString(R.string.thank_purchase), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsAreRequestedAndFollowTheActivity() {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lifecycle calls reach the ad view in step with the activity, as recorded under the
        // AdView tag.
        assertEquals(List.of("loadAd", "resume", "loadAd"), logs("AdView"));
        controller.pause().resume().destroy();
        assertEquals(List.of("loadAd", "resume", "loadAd", "pause", "resume", "loadAd", "destroy"), logs("AdView"));
    }
}
