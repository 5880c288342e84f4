/*
 * Backs a list view of management types: each row inflates list_item_common and shows the item's
 * type name in black, and a text filter narrows which rows appear. The filter always searches
 * exampleListFull, which is built once in the constructor. Its results replace the contents of
 * Pojo_Managements, and getCount, getItem, getItemId and getView all read that list. getFilter
 * returns the single exampleFilter field, so every caller shares one filter instance.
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

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Management;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Management extends BaseAdapter {

    private List<Pojo_Management> Pojo_Managements;
    private Context context;


    /**
     * The adapter filters its own copy of the caller's list, so the caller's list keeps all its
     * items. The search source is a copy taken here, so items added to the list later are never
     * matched.
     */
    public Adapter_Management(List<Pojo_Management> Pojo_Managements, Context context) {
        this.Pojo_Managements = new ArrayList<>(Pojo_Managements);
        this.context = context;
        exampleListFull = new ArrayList<>(Pojo_Managements);
    }

    @Override
    public int getCount() {
        return Pojo_Managements.size();
    }

    @Override
    public Pojo_Management getItem(int position) {
        return Pojo_Managements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the management type id parsed as a decimal long, so "12" gives 12. A null or
        // non-numeric id makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(Pojo_Managements.get(position).getManagement_TypeId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call, because convertView is never reused here.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_common, parent, false);

        Pojo_Management Pojo_Management = Pojo_Managements.get(position);

        TextView list_txtviewname = view.findViewById(R.id.list_txtviewname);
        list_txtviewname.setText(Pojo_Management.getManagement_Type());
        list_txtviewname.setTextColor(Color.BLACK);
        return view;
    }
    /**
     * Search source for the filter. It is filled in the constructor and never changed afterwards,
     * so filtering can always get back to the full set.
     */
    private ArrayList<Pojo_Management> exampleListFull;

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_Management> filteredList = new ArrayList<>();

            // A null or empty query restores every item from the full copy.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // The query is lowercased and then trimmed, and it matches as a substring of the
                // lowercased type name, so "  Road " matches "Main ROAD". A null type name throws
                // here.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pojo_Management item : exampleListFull) {
                    if (item.getManagement_Type().toLowerCase().contains(filterPattern)) {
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
            try {
                // The adapter's own list is refilled in place because getCount and getView read
                // this same reference. Any exception is shown as a toast instead of being thrown.
                Pojo_Managements.clear();
                Pojo_Managements.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

}
