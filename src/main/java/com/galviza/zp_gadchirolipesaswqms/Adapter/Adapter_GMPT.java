/*
 * Backs an AdapterView of gram records, showing each gram name as one black text row and using the
 * gram id as the item id. A filter matches the query case-insensitively as a substring of the gram
 * name. It searches a snapshot copied in the constructor, then clears and refills the displayed
 * list and notifies observers. The displayed list is the caller's own list, so filtering also
 * changes the caller's contents.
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

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GMPT;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GMPT extends BaseAdapter {
    private List<Pojo_GMPT> Pojo_GMPTs;
    private Context context;

    /**
     * Unchanging copy of the items at construction. A null or empty query restores all of them.
     */
    private ArrayList<Pojo_GMPT> exampleListFull;
    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_GMPT> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // For example, " Nag" becomes "nag", which matches a gram named "Nagar" after its
                // name is lowercased.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_GMPT item : exampleListFull) {
                    // A null gram name throws here.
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
            // A failure while replacing the items is reported as a toast with the exception
            // message.
            try {
                Pojo_GMPTs.clear();
                Pojo_GMPTs.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception ex) {
                Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };


    public Adapter_GMPT(List<Pojo_GMPT> Pojo_GMPTs, Context context) {
        // Not copied, so publishResults clears and refills this same list.
        this.Pojo_GMPTs = Pojo_GMPTs;
        this.context = context;
        exampleListFull = new ArrayList<>(Pojo_GMPTs);
    }


    public int getCount() {

        return Pojo_GMPTs.size();
    }

    public Pojo_GMPT getItem(int i) {
        return Pojo_GMPTs.get(i);
    }

    public long getItemId(int i) {


        // The item id is the gram id rather than the position, so it stays with the record after
        // filtering reorders the rows.
        return Pojo_GMPTs.get(i).getGram_Id();
    }

    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // list_itemcommon is the layout whose text view id is list_txtview_name. This differs from
        // the layout used by the other gram adapter.
        View view1 = inflater.inflate(R.layout.list_itemcommon, parent, false);

        Pojo_GMPT Pojo_GMPT = Pojo_GMPTs.get(position);
        TextView list_txtview_name = view1.findViewById(R.id.list_txtview_name);
        list_txtview_name.setText(Pojo_GMPT.getGramName());
        list_txtview_name.setTextColor(Color.BLACK);
        return view1;
    }

    public Filter getFilter() {
        return exampleFilter;
    }

}
