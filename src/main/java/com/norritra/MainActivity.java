/*
 * Converts a typed quantity of a chosen ingredient from an input unit to an output unit, and keeps
 * a list of saved conversions. Keypad clicks build the input text, and each text change,
 * ingredient selection or explicit call runs calculateImpl, which reads the ingredient factor and
 * both wheel positions and writes the result. The last selections are stored in private
 * preferences and restored in onCreate. The saved list is loaded from a file, grows on each save,
 * is swapped for the recipe screen's result, and is written back to the file after each change. A
 * billing client checks for the no-ads purchase on creation and on every resume, then either loads
 * an ad or hides it and drops the menu entry.
 */
package com.norritra;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norritra.constantes.Extra;
import com.norritra.constantes.TypeUnite;
import com.norritra.metier.SavedData;
import com.norritra.metier.SpinnerData;
import com.norritra.metier.WheelData;
import com.norritra.metier.WheelList;
import com.norritra.util.CalculationUtil;
import com.norritra.util.UtilFile;
import com.norritra.util.UtilSavedData;
import com.norritra.util.UtilSpinner;
import com.norritra.wheel.widget.WheelView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements TextWatcher,
		AdapterView.OnItemSelectedListener,
		PurchasesUpdatedListener {

	/**
	 * Product id used both to find an owned purchase and to start the purchase flow.
	 */
	private static final String SKU_NO_ADS = "no_ads";

	private TextView inputValueView;
	private TextView inputUnitView;
	private TextView outputValueView;
	private TextView outputUnitView;
	private TextView savedValue;
	private Spinner ingredients;

	/**
	 * While true, calculateImpl returns at once, so listener calls made during restore in onCreate
	 * neither compute nor overwrite the saved indexes.
	 */
	private boolean isValueSetting;

	/**
	 * Set to true once a PURCHASED no-ads purchase is seen; nothing here sets it back to false.
	 */
	private boolean noAds;

	/**
	 * Filled by findKeys in a fixed order; setListeners expects all 16 slots to hold a Button.
	 */
	private final View[] keys = new View[16];

	/**
	 * Loaded from the file in onCreate, appended by save, replaced by the recipe screen's result
	 * in onActivityResult.
	 */
	private ArrayList<SavedData> savedDataList = new ArrayList<>();

	// an ingredient has been selected or the input has changed.
	// convert and display
	@Override
	public void onItemSelected(final AdapterView<?> adapter, final View view,
			final int position, final long id) {
		calculateImpl();
	}

	@Override
	public void onNothingSelected(final AdapterView<?> adapter) {
	}

	// the ingredients list will be done with a spinner
	private Spinner createSpinner(final List<SpinnerData> list) {
		// The same spinner is stored in ingredients, and its selection listener is this activity,
		// so each selection leads to calculateImpl.
		final Spinner spinner = findViewById(R.id.ingredients);
		final ArrayAdapter<SpinnerData> dataAdapter = new ArrayAdapter<>(this,
				R.layout.spinner_layout, list);
		spinner.setAdapter(dataAdapter);
		spinner.setOnItemSelectedListener(this);
		return spinner;
	}

	// get from preferences and initialize
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// Raised before any view or listener is wired and lowered only at the end of onCreate.
		isValueSetting = true;
		final List<SpinnerData> ingredientList = UtilSpinner
				.createIngredients(this);
		ingredients = createSpinner(ingredientList);
		inputValueView = findViewById(R.id.valeurEntree);
		inputValueView.addTextChangedListener(this);
		inputUnitView = findViewById(R.id.uniteEntree);
		outputValueView = findViewById(R.id.valeurSortie);
		outputUnitView = findViewById(R.id.uniteSortie);
		savedValue = findViewById(R.id.valeurSauvee);
		savedValue.setText(getString(R.string.sauvegarde_vide));
		wheelHandler = new WheelHandler(this);
		final SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		// Each stored index falls back to an integer resource when the preference is missing, as
		// on a first launch.
		ingredients.setSelection(preferences.getInt(
				getString(R.string.ingredient_index), getResources()
						.getInteger(R.integer.default_ingredient_index)));
		wheelHandler.getInputWheel().setCurrentItem(
				preferences.getInt(getString(R.string.unit_input_index),
						getResources()
								.getInteger(R.integer.default_input_unit_index)));
		wheelHandler.getOutputWheel().setCurrentItem(
				preferences.getInt(getString(R.string.unit_output_index),
						getResources()
								.getInteger(R.integer.default_output_unit_index)));
		// A wheel restored on its first item reports no change, so the codes are shown here.
		updateAbbreviationImpl();
		// Must run before setListeners, which iterates over the filled array.
		findKeys();
		MobileAds.initialize(this);
		adView = findViewById(R.id.adView);
		// Fills the existing list in place, so the field keeps the same list object.
		UtilFile.retrieveFromFile(this, savedDataList);

		billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		// Needs adView and billingClient, both assigned just above.
		reloadPurchase();
		setListeners();
		// From here on, text or selection changes run the conversion.
		isValueSetting = false;
	}

	private void callInvalidateMenu() {
		invalidateOptionsMenu();
	}

	private void reloadPurchase() {
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				// A failed setup shows ads; a later disconnect does nothing until the next
				// reloadPurchase.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					queryNoAdsPurchase();
				} else
					addAds();
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	private BillingClient billingClient;

	private void queryNoAdsPurchase() {
		final QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
		billingClient.queryPurchasesAsync(params, (billingResult, purchaseList) -> {
			if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
				addAds();
			else {
				// Only a purchase that lists the no-ads product and is in PURCHASED state sets the
				// flag; a pending one leaves ads shown.
				for (Purchase purchase : purchaseList) {
					if (purchase.getProducts().contains(SKU_NO_ADS)) {
						if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
							noAds = true;
						}
					}
				}
				// removeAds also refreshes the menu, so onPrepareOptionsMenu hides the purchase
				// entry.
				if (noAds) removeAds();
				else addAds();
			}
		});
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
		// A cancelled or failed flow changes nothing; ads stay as they were.
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			return;
		}

		for (Purchase purchase : purchaseList) {
			if (purchase.getProducts().contains(SKU_NO_ADS)) {
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					// The ad view is destroyed, then hidden, and the layout redrawn at once,
					// without waiting for the next resume query.
					adView.destroy();
					noAds = true;
					removeAds();
					findViewById(R.id.mainLayout).invalidate();
					// the purchase is valid. check if it's acknowledged
					if (!purchase.isAcknowledged()) {
						// first time the play store is notified, show thank you
						final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
								.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
						// The thank-you toast is shown in the callback whatever result code the
						// acknowledgement returns.
						billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult1 -> Toast.makeText(this, R.string.thank_purchase, Toast.LENGTH_LONG).show());
					}
				}
			}
		}
	}

	private void removeAds() {
		adView.setVisibility(View.GONE);
		callInvalidateMenu();
	}

	private void addAds() {
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Looks up product details first, because the billing flow is launched from a ProductDetails,
	 * not from the id alone.
	 */
	private void purchaseNoAds() {
		final QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
				.setProductId(SKU_NO_ADS)
				.setProductType(BillingClient.ProductType.INAPP)
				.build();
		final List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		productList.add(product);
		final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

		billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
			if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
				return;
			}
			ProductDetails productDetail = null;
			// If several entries matched, the last one would be used.
			for (ProductDetails pd : productDetailsList) {
				if (SKU_NO_ADS.equals(pd.getProductId())) {
					productDetail = pd;
				}
			}

			// With no matching product the flow is not launched and the user gets no message.
			if (productDetail != null) {
				final List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
				productDetailsParamsList.add(
						BillingFlowParams.ProductDetailsParams.newBuilder()
								.setProductDetails(productDetail)
								.build()
				);

				final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
						.setProductDetailsParamsList(productDetailsParamsList)
						.build();

				// Launch the billing flow
				billingClient.launchBillingFlow(this, billingFlowParams);
			}
		});
	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == R.id.no_ads) {
			purchaseNoAds();
		}
		// Returning false lets the event continue to other handlers even after the purchase flow
		// starts.
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		if (noAds)
			menu.removeItem(R.id.no_ads);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.main_menu_list, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// entry point for the conversion
	// test all the conditions
	void calculateImpl() {

		// Guards against the restore calls in onCreate triggering a save of half-set indexes.
		if (isValueSetting) return;
        // Setting "0." fires onTextChanged, which runs calculateImpl again on "0."; this call then
        // goes on with the same text, so the result is computed twice.
        if (".".equals(inputValueView.getText().toString())) {
            inputValueView.setText("0.");
        }
		final Double conversionFactor = UtilSpinner.getSpinnerValue(ingredients);
		final int inputUnitIndex = wheelHandler.getInputWheel().getCurrentItem();
		final int outputUnitIndex = wheelHandler.getOutputWheel().getCurrentItem();
		// Every conversion stores the current indexes, which is how onCreate restores them next
		// time.
		saveUserUnitIndex(inputUnitIndex, outputUnitIndex, ingredients.getSelectedItemPosition());
		// The input view is passed as is, so CalculationUtil reads and parses its text.
		final String value = CalculationUtil.calculate(this, inputValueView, conversionFactor, inputUnitIndex, outputUnitIndex);
		outputValueView.setText(value);
	}

	private void saveUserUnitIndex(final int inputUnitIndex,
			final int outputUnitIndex,
			final int position) {
		final SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(getString(R.string.unit_input_index), inputUnitIndex);
		editor.putInt(getString(R.string.unit_output_index), outputUnitIndex);
		editor.putInt(getString(R.string.ingredient_index), position);
		editor.apply();
	}

	// use the codes to show in the labels
	void updateAbbreviationImpl() {
		final List<WheelData> inputUnits = WheelList.getInputUnits(this);
		final List<WheelData> outputUnits = WheelList.getOutputUnits(this);

		final WheelData inputWheelData = inputUnits.get(wheelHandler.getInputWheel().getCurrentItem());
		final WheelData outputWheelData = outputUnits.get(wheelHandler.getOutputWheel().getCurrentItem());

		// The non-breaking space stays in the label text, so save copies it into the stored units.
		inputUnitView.setText(String.format("%s\u00a0", inputWheelData.getCode()));
		outputUnitView.setText(String.format("%s\u00a0", outputWheelData.getCode()));
	}

	// allow to find the correct button press input
	private void findKeys() {
		// Order matters only for setListeners' loop; click handling matches on view id, not array
		// position.
		keys[0] = findViewById(R.id.keypad_1);
		keys[1] = findViewById(R.id.keypad_2);
		keys[2] = findViewById(R.id.keypad_3);
		keys[3] = findViewById(R.id.keypad_4);
		keys[4] = findViewById(R.id.keypad_5);
		keys[5] = findViewById(R.id.keypad_6);
		keys[6] = findViewById(R.id.keypad_7);
		keys[7] = findViewById(R.id.keypad_8);
		keys[8] = findViewById(R.id.keypad_9);
		keys[9] = findViewById(R.id.keypad_0);
		keys[10] = findViewById(R.id.keypad_point);
		keys[11] = findViewById(R.id.keypad_back);
		keys[12] = findViewById(R.id.keypad_clear);
		keys[13] = findViewById(R.id.keypad_recipe);
		keys[14] = findViewById(R.id.keypad_switch);
		keys[15] = findViewById(R.id.keypad_save);
	}

	// set to each button the matching listener
	private void setListeners() {
		for (final View key : keys) {
			key.setOnClickListener(view -> {
				// Presses made while a wheel is still moving are dropped, so the input does not
				// change under a half-selected unit.
				if ( wheelHandler.isScrolling()) {
					return;
				}
				// The button's label text is what gets appended for digit and point keys.
				final Button button = (Button) view;
				processButton(button.getId(), button.getText().toString());
			});
		}

	}

	// Do the action for the key pressed
	private void processButton(final int id, final String text) {
		if (id == R.id.keypad_clear) {
			cancel();
		} else if (id == R.id.keypad_back) {
			// Backspace on empty input is ignored; otherwise the last character is removed, e.g.
			// "12.5" becomes "12.".
			if (inputValueView.getText().length() == 0) {
				return;
			}
			final CharSequence str = inputValueView.getText();
			inputValueView.setText(str.subSequence(0, str.length() - 1));
		} else if (id == R.id.keypad_point) {
			// A second decimal point is refused before checkInput is asked.
			if (inputValueView.getText().toString().contains(".")) {
				return;
			}
			// The point button's label is appended, e.g. "12" becomes "12." when checkInput
			// accepts it.
			final String txt = inputValueView.getText().toString() + text;
			if (!CalculationUtil.checkInput(txt)) return;
			inputValueView.setText(txt);
		} else if (id == R.id.keypad_save) {
			save();
		} else if (id == R.id.keypad_switch) {
			invert();
		} else if (id == R.id.keypad_recipe) {
			recipe();
		} else {
			processInputNumber(text);
		}
	}

	// inverse output and input units
	private void invert() {
		// Copying the result into the input fires onTextChanged, so a conversion runs before the
		// wheels are swapped.
		inputValueView.setText(outputValueView.getText());
		final WheelView inputWheel = wheelHandler.getInputWheel();
        final WheelView outputWheel = wheelHandler.getOutputWheel();
		inputWheel.setCurrentItem(outputWheel.getCurrentItem(), true);
		outputWheel.setCurrentItem(inputWheel.getCurrentItem(), true);
	}

	// add a value to the text input
	private void processInputNumber(final String txt) {
		// Digits are appended and kept only if checkInput accepts the whole string, e.g. "12" plus
		// "3" gives "123".
		final String value = inputValueView.getText().toString() + txt;
		if (!CalculationUtil.checkInput(value)) return;
		inputValueView.setText(value);
	}

	// put the complete saved data in the recipe list
	// then set the savedValue text view to display this value
	private void save() {
		final String inputValue = inputValueView.getText().toString();
		// Nothing is saved for empty input; "0" or "0." is still saved.
		if ("".equals(inputValue)) {
			return;
		}
		final SavedData data = new SavedData();
		data.setInput(inputValue);
		// if the unit output is a ratio, inverse the displayed unit
		final List<WheelData> outputUnits = WheelList.getOutputUnits(this);
		final WheelData outputWheelData = outputUnits.get(wheelHandler.getOutputWheel().getCurrentItem());
		final String inputUnit = inputUnitView.getText().toString();
		final String outputUnit = outputUnitView.getText().toString();
		// For a ratio output the stored input unit is output then input, e.g. labels "X" and "Y"
		// give input unit "Y X" and output unit "X".
		if ( TypeUnite.RATIO.equals(outputWheelData.getType())) {
			data.setInputUnit(outputUnit + " " + inputUnit);
			data.setOutputUnit(inputUnit);
		} else {
			data.setInputUnit(inputUnit);
			data.setOutputUnit(outputUnit);
		}
		data.setOutput(outputValueView.getText().toString());
		data.setIngredientCode(UtilSpinner.getSpinnerCode(ingredients));
		data.setIngredientLabel( UtilSpinner.getSpinnerLabel(ingredients));
		// The entry is added before the display text is built, so the list and the banner show the
		// same data.
		savedDataList.add(data);
		final StringBuilder b = UtilSavedData.getTextForTemp(data, getString(R.string.arrow));
		savedValue.setText(b);
		// Clearing the input fires onTextChanged and recomputes the output from empty input.
		cancel();
		// The whole list is rewritten each time, not just the new entry.
		UtilFile.saveToFile(this, savedDataList);
	}

	// start the recipe activity, passing all saved recipe
	private void recipe() {
		final Intent intent = new Intent(this, RecetteActivity.class);
		final Bundle bundle = new Bundle();
		// The same key is read back in onActivityResult.
		bundle.putSerializable(Extra.SAVED_DATA, savedDataList);
		intent.putExtras(bundle);
		// Request code 1 is passed, but onActivityResult does not check it.
		startActivityForResult(intent, 1);
	}

	// back from the recipe activity.
	// replace the savedDataList
	// then save to the file
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list is replaced only when the returned intent carries extras; otherwise the current
		// list is kept.
		if (data != null) {
			final Bundle bund = data.getExtras();
			if (bund != null) {
				// The recipe screen's list, possibly with entries deleted, becomes the current
				// list.
				savedDataList = (ArrayList<SavedData>) bund.get(Extra.SAVED_DATA);
			}
		}
		// Runs on every return, even when the list was not replaced.
		UtilFile.saveToFile(this, savedDataList );
	}

	// empty the input
	private void cancel() {
		inputValueView.setText("");
	}

	@Override
	public void afterTextChanged(final Editable editable) {
	}

	@Override
	public void beforeTextChanged(final CharSequence text, final int start,
			final int count, final int after) {
	}

	// a character has been changed in the input, update the output
	@Override
	public void onTextChanged(final CharSequence text, final int start, final int before,
			final int count) {
		// Fires on programmatic setText as well, e.g. clear, backspace and invert, not only on
		// typing.
		calculateImpl();
	}

	// ads management
	private AdView adView;

	@Override
	public void onPause() {
		super.onPause();
		// Null checks cover lifecycle calls that could come before adView is assigned.
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Re-checks ownership on each resume, so a purchase made elsewhere hides ads on return; on
		// first start this runs just after the check started in onCreate.
		if (billingClient != null) {
			reloadPurchase();
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}

	// wheels rotation management
	private WheelHandler wheelHandler;

}
