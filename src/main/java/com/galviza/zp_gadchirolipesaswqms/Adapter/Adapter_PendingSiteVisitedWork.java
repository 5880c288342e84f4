/*
 * Feeds a RecyclerView with pending site-visit works, one card per item from
 * list_item_pendingwork. Each card shows a serial number, transaction year, category, yojna name
 * in the poppins font, tahsil, gram, vasti, date and an optional level-name status row. The
 * adapter holds the caller's list by reference, so filtering rewrites that list in place, while
 * exampleListFull, copied in the constructor, stays the search source. A tap on a row's lyt_parent
 * goes to the listener registered through setOnItemClickListener, if one is set.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitWork;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PendingSiteVisitedWork extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The constructor replaces this empty initial list with the caller's list.
     */
    private List<Pojo_SiteVisitWork> Pojo_SiteVisitWorks = new ArrayList<>();

    private Context ctx;
    /**
     * This is null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private Adapter_PendingSiteVisitedWork.OnItemClickListener mOnItemClickListener;
    Typeface typeface;
    /**
     * A snapshot of the list taken at construction, used only as the filter's search source.
     */
    private ArrayList<Pojo_SiteVisitWork> exampleListFull;


    /**
     * Receives the tapped view, the item at that position in the current list, and the position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_SiteVisitWork obj, int position);
    }
    public void setOnItemClickListener(final Adapter_PendingSiteVisitedWork.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * The list is kept by reference, so changes the caller makes later show up once the adapter is
     * notified, but the filter's snapshot taken next does not see them. The font is loaded once
     * here and shared by all rows.
     */
    public Adapter_PendingSiteVisitedWork(Context ctx, List<Pojo_SiteVisitWork> Pojo_SiteVisitWorks) {
        this.Pojo_SiteVisitWorks = Pojo_SiteVisitWorks;
        this.ctx = ctx;
        exampleListFull = new ArrayList<>(Pojo_SiteVisitWorks);
        typeface = ResourcesCompat.getFont(ctx, R.font.poppins);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {

        public TextView txtview_srno;
        public TextView list_txtview_yojananame;
        public TextView list_txtview_workname;
        public TextView list_txtviewtaluka;
        public TextView list_txtviewgp;
        public TextView list_txtviewvillage,list_txtviewworkstatus;
        public TextView list_txtviewvasti;
        public TextView txtview_pslable,txtview_gplable,txtview_vastilable;
        public TextView list_txtview_lastvisiteddate;
        public LinearLayout lyt_workstatus;
        public TextView list_txtview_tryear, list_sitevistdate;

        public View lyt_parent;

        public OriginalViewHolder(View view) {
            super(view);

            txtview_srno = view.findViewById(R.id.txtview_srno);
            list_txtview_yojananame = view.findViewById(R.id.list_txtview_yojananame);
            list_txtview_workname = view.findViewById(R.id.list_txtview_workname);
            list_txtviewtaluka = view.findViewById(R.id.list_txtviewtaluka);
            list_txtviewgp = view.findViewById(R.id.list_txtviewgp);
            list_txtviewvillage = view.findViewById(R.id.list_txtviewvillage);
            list_txtviewvasti = view.findViewById(R.id.list_txtviewvasti);
            list_txtviewworkstatus = view.findViewById(R.id.list_txtviewworkstatus);
            txtview_pslable = view.findViewById(R.id.txtview_pslable);
            txtview_gplable = view.findViewById(R.id.txtview_gplable);
            txtview_vastilable = view.findViewById(R.id.txtview_vastilable);
            lyt_workstatus = view.findViewById(R.id.lyt_workstatus);
            list_txtview_tryear = view.findViewById(R.id.list_txtview_tryear);
            list_sitevistdate = view.findViewById(R.id.list_sitevistdate);


            lyt_parent = view.findViewById(R.id.lyt_parent);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pendingwork, parent, false);

        return new Adapter_PendingSiteVisitedWork.OriginalViewHolder(v);

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates OriginalViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof Adapter_PendingSiteVisitedWork.OriginalViewHolder) {
            Adapter_PendingSiteVisitedWork.OriginalViewHolder view = (Adapter_PendingSiteVisitedWork.OriginalViewHolder) holder;

            Pojo_SiteVisitWork Pojo_SiteVisitWork = Pojo_SiteVisitWorks.get(position);

            // Serial numbers are one-based and follow the current, possibly filtered, order:
            // position 0 shows "# 1".
            view.txtview_srno.setText("# "+ String.valueOf(position+1));
            view.list_txtview_tryear.setText(Pojo_SiteVisitWork.getTransactionYear());
            view.list_txtview_yojananame.setText(Pojo_SiteVisitWork.getCategoryName());
            view.list_txtview_workname.setText(Pojo_SiteVisitWork.getYojnaName());
            view.list_txtviewtaluka.setText(Pojo_SiteVisitWork.getTahsilName());
            view.list_txtviewgp.setText(Pojo_SiteVisitWork.getGramName());
            view.list_txtviewvasti.setText(Pojo_SiteVisitWork.getVastiName());
            view.list_txtview_workname.setTypeface(typeface);
            view.list_sitevistdate.setText(Pojo_SiteVisitWork.getDate());

            String LName = Pojo_SiteVisitWork.getLevelName();

           // A null level name hides the whole status row, while an empty string still shows it,
           // blank. Visibility is set in both branches because a recycled row may carry the other
           // state.
           if(LName != null)
           {
               view.lyt_workstatus.setVisibility(View.VISIBLE);
               view.list_txtviewworkstatus.setText(LName);
           }
           else {
               view.lyt_workstatus.setVisibility(View.GONE);
           }



            // A new listener is attached on each bind. It captures the bind-time position and
            // reads the item from the list when tapped.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, Pojo_SiteVisitWorks.get(position), position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the current list, which shrinks after filtering and grows again when
        // the filter is cleared.
        return Pojo_SiteVisitWorks.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_SiteVisitWork> filteredList = new ArrayList<>();

            // A null or empty query brings back every item from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Lowercasing happens before trimming, so "  Mul " becomes "mul" and matches any
                // field that contains "MUL" in any case.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pojo_SiteVisitWork item : exampleListFull) {
                    // An item matches when any of the five names contains the query. Each of these
                    // getters must return non-null, or this loop throws.
                    if (item.getYojnaName().toLowerCase().contains(filterPattern) ||
                            item.getTahsilName().toLowerCase().contains(filterPattern) ||
                            item.getGramName().toLowerCase().contains(filterPattern) ||
                            item.getVastiName().toLowerCase().contains(filterPattern) ||
                            item.getCategoryName().toLowerCase().contains(filterPattern)) {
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

            // Runs on the UI thread. Clearing and refilling the held list also filters the
            // caller's own list, because the two are the same object. notifyDataSetChanged then
            // rebinds every row, so serial numbers restart from one.
            Pojo_SiteVisitWorks.clear();
            Pojo_SiteVisitWorks.addAll((List) results.values);
            notifyDataSetChanged();

        }
    };
}
