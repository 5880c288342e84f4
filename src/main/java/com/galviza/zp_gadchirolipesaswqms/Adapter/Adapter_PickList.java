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

import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared body of the picker list adapters: one name per row and a filter on that name, as in
 * Adapter_GMPTList. Filtering works on the adapter's own copy of the rows, so the static Data_*
 * lists some pickers are fed from keep all their items. A subclass only says which name a row
 * shows.
 */
public abstract class Adapter_PickList<T> extends BaseAdapter {
    private List<T> items;
    private Context context;
    private ArrayList<T> exampleListFull;

    public Adapter_PickList(List<T> items, Context context) {
        this.items = new ArrayList<>(items);
        this.context = context;
        exampleListFull = new ArrayList<>(items);
    }

    /** The name a row shows and the filter matches. */
    protected abstract String getName(T item);

    public int getCount() {
        return items.size();
    }

    public T getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View view, ViewGroup parent) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.list_item_common, parent, false);
        TextView list_txtviewname = view1.findViewById(R.id.list_txtviewname);
        list_txtviewname.setText(getName(items.get(position)));
        list_txtviewname.setTextColor(Color.BLACK);
        return view1;
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<T> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (T item : exampleListFull) {
                    if (getName(item).toLowerCase().contains(filterPattern)) {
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
                items.clear();
                items.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception ex) {
                Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
