/*
 * Backs an AdapterView of gram panchayat records, showing each gram name as a black text row and
 * returning the gram id as the item id. Typing a query filters by a case-insensitive substring of
 * the gram name, always starting from the snapshot taken at construction. The results clear and
 * refill the caller's own list, which is also the displayed list, and then the view is told to
 * redraw.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GP;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GMPTList extends BaseAdapter {
    private List<Pojo_GP> Pojo_GPs;
    private Context context;
    /**
     * Snapshot of the constructor's items. Only filtering reads it, and nothing modifies it
     * afterwards.
     */
    private ArrayList<Pojo_GP> exampleListFull;
    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_GP> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // For example, "  KHED " becomes "khed", so any gram name containing "khed" in any
                // letter case matches.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_GP item : exampleListFull) {
                    // A null gram name throws on toLowerCase.
                    if (item.getGramName().toLowerCase().contains(filterPattern)) {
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
            // Exceptions while swapping the items are caught and shown as a short toast with their
            // message.
            try {
                Pojo_GPs.clear();
                Pojo_GPs.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception ex) {
                Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };
    public Adapter_GMPTList(List<Pojo_GP> Pojo_GPs, Context context) {
        // The caller's list is kept as-is, so filtering changes what the caller holds.
        this.Pojo_GPs = Pojo_GPs;
        this.context = context;
        exampleListFull = new ArrayList<>(Pojo_GPs);
    }

    public int getCount() {

        return Pojo_GPs.size();
    }

    public Pojo_GP getItem(int i) {
        return Pojo_GPs.get(i);
    }

    public long getItemId(int i) {


        // The item id comes from the record's gram id, so it does not depend on the filtered
        // position.
        return Pojo_GPs.get(i).getGram_Id();
    }

    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses list_item_common, whose text view id is list_txtviewname.
        View view1 = inflater.inflate(R.layout.list_item_common, parent, false);

        Pojo_GP Pojo_GP = Pojo_GPs.get(position);
        TextView list_txtviewname = view1.findViewById(R.id.list_txtviewname);
        list_txtviewname.setText(Pojo_GP.getGramName());
        list_txtviewname.setTextColor(Color.BLACK);
        return view1;
    }

    public Filter getFilter() {
        return exampleFilter;
    }

}
