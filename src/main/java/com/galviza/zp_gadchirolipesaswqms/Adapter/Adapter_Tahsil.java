/*
 * Supplies tahsil names to an AdapterView through ArrayAdapter, with its own overrides for count,
 * item, id, row view and filter. All of these overrides read one list, the same object passed to
 * the constructor and to ArrayAdapter. The filter searches a snapshot copied at construction for
 * names containing the query, ignoring letter case. It then clears and refills that shared list
 * and notifies observers, so the caller's list changes too.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Tahsil;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Tahsil extends ArrayAdapter<Pojo_Tahsil> {
    private List<Pojo_Tahsil> Pojo_Tahsils;
    private Context context;
    /**
     * Copy of the items at construction. It is the only source the filter reads, and an empty
     * query restores all of them.
     */
    private ArrayList<Pojo_Tahsil> exampleListFull;
    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_Tahsil> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // For example, " Aheri" becomes "aheri", which matches a tahsil named "AHERI"
                // after both are lowercased.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_Tahsil item : exampleListFull) {
                    // A null tahsil name throws here.
                    if (item.getTahsilName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Unlike the other list adapters, this swap has no try/catch, so an exception here
            // propagates.
            Pojo_Tahsils.clear();
            Pojo_Tahsils.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public Adapter_Tahsil(List<Pojo_Tahsil> Pojo_Tahsils, Context context) {
        super(context, R.layout.list_itemcommon, Pojo_Tahsils);
        // The same list object is handed to ArrayAdapter and kept here, and the overrides below
        // read it directly.
        this.Pojo_Tahsils = Pojo_Tahsils;
        this.context = context;
        exampleListFull = new ArrayList<>(Pojo_Tahsils);
    }

    public int getCount() {

        return Pojo_Tahsils.size();
    }

    public Pojo_Tahsil getItem(int i) {
        return Pojo_Tahsils.get(i);
    }

    public long getItemId(int i) {


        // Returns the tahsil id as the item id, so ids stay with their records after filtering.
        return Pojo_Tahsils.get(i).getTahsil_Id();
    }

    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a new row from list_itemcommon and sets the name in black.
        View view1 = inflater.inflate(R.layout.list_itemcommon, parent, false);

        Pojo_Tahsil Pojo_Tahsil = Pojo_Tahsils.get(position);
        TextView list_txtview_name = view1.findViewById(R.id.list_txtview_name);
        list_txtview_name.setText(Pojo_Tahsil.getTahsilName());
        list_txtview_name.setTextColor(Color.BLACK);

        return view1;
    }

    public Filter getFilter() {
        return exampleFilter;
    }


}
