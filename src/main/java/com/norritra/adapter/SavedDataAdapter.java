/*
 * Renders each SavedData as a row showing its ingredient label and its recipe text, which
 * UtilSavedData builds with the localized arrow string. Rows are recycled through a view holder
 * stored in each view's tag.
 */
package com.norritra.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norritra.R;
import com.norritra.metier.SavedData;
import com.norritra.util.UtilSavedData;

import java.util.List;

public class SavedDataAdapter extends ArrayAdapter<SavedData> {

    private final Context context;
    private final List<SavedData> conversions;
    private final int resource;

    public SavedDataAdapter(final Context context, final int resource, final List<SavedData> conversions) {
        super(context, resource, conversions);
        this.context = context;
        this.conversions = conversions;
        this.resource = resource;
    }

    @Override
    public View getView(int position, final View convertView, final ViewGroup parent) {
        View v = null;
        SavedDataHolder holder = null;
        
        if (convertView == null) {
            // The cast requires the adapter's context to be an Activity, which supplies the
            // inflater. Passing false for attachToRoot lets the ListView add the row itself.
            v = ((Activity) this.context).getLayoutInflater().inflate(this.resource, parent, false);
            holder = new SavedDataHolder();
            
            holder.ingredient = v.findViewById(R.id.ingredient);
            holder.conversion = v.findViewById(R.id.conversion);

            v.setTag(holder);
        } else {
            v = convertView;
            // A recycled view already carries its holder, so its child views are not looked up
            // again.
            holder = (SavedDataHolder) v.getTag();
        }

        // Reads from the same list handed to the superclass, so removals made through ArrayAdapter
        // show up here.
        final SavedData savedData = this.conversions.get(position);
        holder.ingredient.setText(savedData.getIngredientLabel());
        final String arrow = context.getString(R.string.arrow);
        holder.conversion.setText(UtilSavedData.getTextForRecipe(savedData, arrow));
        
        return v;
    }

    static class SavedDataHolder {
        TextView ingredient;
        TextView conversion;
    }
}
