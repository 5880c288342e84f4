/*
 * Base for RecyclerView lists built from one row layout. A subclass supplies bind to fill a row
 * and searchText for the filter; this class inflates the rows, wires row taps to the listener and
 * runs the filter. Rows use a bare ViewHolder, so bind finds views by id on every call. The filter
 * always searches the snapshot taken at construction, then rewrites the live list with the
 * matches.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the works and visits lists share: rows of one layout, a tap on the row
 * handed to the listener, and a text filter over the caller's list as Adapter_SiteVisitedWork
 * does it. A null list (an error reply) shows no rows.
 */
public abstract class Adapter_List<P> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClick<P> {
        void onItemClick(View view, P obj, int position);
    }

    /**
     * This is the caller's own list when one is given, so the filter's rewrite changes the
     * caller's list too.
     */
    protected List<P> items;
    protected Context ctx;
    protected ItemClick<P> mOnItemClickListener;
    /**
     * Copied once at construction, so items added to the live list later are never found by a
     * search.
     */
    private final ArrayList<P> exampleListFull;
    private final int layout;

    protected Adapter_List(Context ctx, List<P> items, int layout) {
        this.ctx = ctx;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<P>();
        this.exampleListFull = new ArrayList<>(this.items);
        this.layout = layout;
    }

    /** Fills one row. */
    protected abstract void bind(View row, P item, int position);

    /** The text a search matches, in lower case. */
    protected abstract String searchText(P item);

    protected void setListener(ItemClick<P> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * A null value shows as empty text; anything else goes through String.valueOf, so an int 7
     * shows as "7" rather than being read as a resource id.
     */
    protected static void setText(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final P item = items.get(position);
        bind(holder.itemView, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<P> filteredList = new ArrayList<>();
                // A null query becomes "", which every search text contains, so all rows match.
                // Any other query is lowercased and trimmed, e.g. " Road " becomes "road", which
                // is why searchText must return lower case.
                String filterPattern = constraint == null ? "" : constraint.toString().toLowerCase().trim();
                for (P item : exampleListFull) {
                    if (searchText(item).contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing and refilling keeps the same list object that getItemCount, binds and
                // the caller all hold.
                items.clear();
                items.addAll((List<P>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
