/*
 * Shows site-visited works in a RecyclerView, one card per item from list_item_sitevisitedwork.
 * Each card shows a serial number, transaction year, category, yojna name in the poppins font,
 * tahsil, gram, vasti, date and a status row that appears only when a level name exists. The
 * adapter keeps the list the caller passes in, so filter results are written back into that same
 * list, while exampleListFull, copied at construction, is what every search scans. Taps on a row's
 * lyt_parent reach the listener set through setOnItemClickListener, and are ignored when no
 * listener is set.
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

public class Adapter_SiteVisitedWork extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The constructor overwrites this placeholder with the caller's list.
     */
    private List<Pojo_SiteVisitWork> Pojo_SiteVisitWorks = new ArrayList<>();

    private Context ctx;
    /**
     * Stays null until setOnItemClickListener runs, and while it is null taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    Typeface typeface;
    /**
     * A copy of the list made at construction, read only by the filter.
     */
    private ArrayList<Pojo_SiteVisitWork> exampleListFull;


    /**
     * Called with the tapped view, the item currently at that position, and the position itself.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_SiteVisitWork obj, int position);
    }
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * The list is stored as given, not copied, so the adapter and caller share it. The copy made
     * next is what the filter searches, and the font is loaded once for all rows.
     */
    public Adapter_SiteVisitedWork(Context ctx, List<Pojo_SiteVisitWork> Pojo_SiteVisitWorks) {
        this.Pojo_SiteVisitWorks = Pojo_SiteVisitWorks;
        this.ctx = ctx;
        exampleListFull = new ArrayList<>(Pojo_SiteVisitWorks);
        typeface = ResourcesCompat.getFont(ctx, R.font.poppins);
    }

    /**
     * Holds the looked-up row views so each rebind of a recycled row can set them directly.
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sitevisitedwork, parent, false);

        return new OriginalViewHolder(v);

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns OriginalViewHolder, so this check succeeds for this
        // adapter's holders.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;

            Pojo_SiteVisitWork Pojo_SiteVisitWork = Pojo_SiteVisitWorks.get(position);

            // Numbering is one-based over the current order, so the third visible row shows "# 3"
            // even after filtering.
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

           // Only null hides the status row, and an empty level name leaves it visible but blank.
           // Both branches set visibility, so a recycled row never keeps a stale state.
           if(LName != null)
           {
               view.lyt_workstatus.setVisibility(View.VISIBLE);
               view.list_txtviewworkstatus.setText(LName);
           }
           else {
               view.lyt_workstatus.setVisibility(View.GONE);
           }



            // Each bind replaces the listener. The tap handler uses the position captured here and
            // reads that index from the list at tap time.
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
        // The count follows the shared list, so it changes whenever a filter result is published.
        return Pojo_SiteVisitWorks.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_SiteVisitWork> filteredList = new ArrayList<>();

            // A null or empty query refills the list with the whole snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // The query is lowercased, then trimmed, so " Gad" becomes "gad" and matches any
                // field containing "Gad" or "GAD".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pojo_SiteVisitWork item : exampleListFull) {
                    // The five names are checked in order, and the first match adds the item. A
                    // null in any name reached before a match throws.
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

            // Runs on the UI thread after performFiltering. Because the held list is the caller's
            // list, the caller sees the filtered items too. notifyDataSetChanged redraws all rows
            // with fresh serial numbers.
            Pojo_SiteVisitWorks.clear();
            Pojo_SiteVisitWorks.addAll((List) results.values);
            notifyDataSetChanged();

        }
    };
}
