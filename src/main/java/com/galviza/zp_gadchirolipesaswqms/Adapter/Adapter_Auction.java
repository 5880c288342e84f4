/*
 * Rows and ids come from the displayed list, which starts as a copy of the constructor's argument.
 * Filtering searches a second copy that never changes, then clears and refills the displayed list
 * and calls notifyDataSetChanged so the attached view redraws. getView builds each row from
 * scratch and shows the type name in black.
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

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Auction;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for auction types, with a filter on the type name. It filters its own copy of the
 * list passed to the constructor, which keeps all its items.
 */
public class Adapter_Auction extends BaseAdapter {
    private List<Pojo_Auction> Pojo_Auctions;
    private Context context;
    private ArrayList<Pojo_Auction> exampleListFull;
    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_Auction> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // For example, " Open" becomes "open", which matches a type "Open Auction" because
                // the type name is lowercased before the contains check.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_Auction item : exampleListFull) {
                    // A null type name throws here, since toLowerCase is called on it.
                    if (item.getAuction_Type().toLowerCase().contains(filterPattern)) {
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
            // Any exception while swapping the items is shown as a short toast with its message
            // rather than being thrown to the caller.
            try {
                Pojo_Auctions.clear();
                Pojo_Auctions.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception ex) {
                Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public Adapter_Auction(List<Pojo_Auction> Pojo_Auctions, Context context) {
        // Copied. publishResults clears and refills this copy, not the caller's list.
        this.Pojo_Auctions = new ArrayList<>(Pojo_Auctions);
        this.context = context;
        // This snapshot is a separate copy from the displayed list, so clearing the displayed list
        // during filtering leaves the snapshot whole.
        exampleListFull = new ArrayList<>(Pojo_Auctions);
    }

    public int getCount() {

        return Pojo_Auctions.size();
    }

    public Pojo_Auction getItem(int i) {
        return Pojo_Auctions.get(i);
    }

    public long getItemId(int i) {


        // The type id is held as a string and parsed for each call. "12" gives 12, while a value
        // that is not a decimal integer throws NumberFormatException.
        return Long.parseLong(Pojo_Auctions.get(i).getAuction_TypeId());
    }

    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a fresh row from list_item_common and fills its list_txtviewname text
        // view.
        View view1 = inflater.inflate(R.layout.list_item_common, parent, false);

        Pojo_Auction Pojo_Auction = Pojo_Auctions.get(position);
        TextView list_txtviewname = view1.findViewById(R.id.list_txtviewname);
        list_txtviewname.setText(Pojo_Auction.getAuction_Type());
        list_txtviewname.setTextColor(Color.BLACK);
        return view1;
    }

    public Filter getFilter() {
        return exampleFilter;
    }
}
