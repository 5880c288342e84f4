/*
 * Shows approved site-visit work records in a RecyclerView, one card per record with serial
 * number, year, category, work name, tahsil, gram and vasti names, visit and approval dates, and
 * an optional status row. A text filter narrows the list. It always searches a snapshot taken in
 * the constructor, writes the matches back into the displayed list, then refreshes. Row taps go to
 * a listener registered with setOnItemClickListener. That listener may be set at any time, because
 * it is checked for null only when a row is tapped.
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

public class Adapter_ApprovedSiteVisitedWork extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Displayed rows, read by getItemCount and onBindViewHolder and refilled by publishResults.
     * The constructor replaces this initial empty list.
     */
    private List<Pojo_SiteVisitWork> Pojo_SiteVisitWorks = new ArrayList<>();
    Typeface typeface;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Snapshot of all records taken at construction. Filtering reads only from here, so an empty
     * query brings every row back.
     */
    private ArrayList<Pojo_SiteVisitWork> exampleListFull;
    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * only publishResults touches the displayed list.
     */
    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_SiteVisitWork> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // The pattern is lowercased and then trimmed. For example, "  Road " becomes
                // "road", which matches a work name "Main ROAD Work" once that name is lowercased
                // too.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pojo_SiteVisitWork item : exampleListFull) {
                    // An item matches when any of the five fields contains the pattern. The ||
                    // stops at the first match, but every field it reaches must be non-null, or
                    // toLowerCase throws.
                    if (item.getYojnaName().toLowerCase().contains(filterPattern) || item.getTahsilName().toLowerCase().contains(filterPattern) || item.getGramName().toLowerCase().contains(filterPattern) || item.getVastiName().toLowerCase().contains(filterPattern) || item.getCategoryName().toLowerCase().contains(filterPattern)) {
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
            // This clears and refills the same list object the caller passed to the constructor,
            // so the caller's list also ends up holding only the matches.
            Pojo_SiteVisitWorks.clear();
            Pojo_SiteVisitWorks.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * The caller's list becomes the displayed list, and a copy becomes the snapshot. Items added
     * to the caller's list later appear in the view but are never found by the filter.
     */
    public Adapter_ApprovedSiteVisitedWork(Context context, List<Pojo_SiteVisitWork> Pojo_SiteVisitWorks) {
        this.Pojo_SiteVisitWorks = Pojo_SiteVisitWorks;
        ctx = context;
        exampleListFull = new ArrayList<>(Pojo_SiteVisitWorks);
        // The font is loaded once here and applied to the work-name view on every bind.
        typeface = ResourcesCompat.getFont(context, R.font.poppins);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_approvedwork, parent, false);

        // This is the only holder type created, so the instanceof check in onBindViewHolder always
        // passes.
        return new OriginalViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            Pojo_SiteVisitWork Pojo_SiteVisitWork = Pojo_SiteVisitWorks.get(position);

            // Position 0 shows "# 1". The number follows the current, possibly filtered, order
            // rather than anything stored in the record.
            view.txtview_srno.setText("# " + String.valueOf(position + 1));
            view.list_txtview_tryear.setText(Pojo_SiteVisitWork.getTransactionYear());
            // The category name goes into the yojana-name view, and the yojna name goes into the
            // work-name view.
            view.list_txtview_yojananame.setText(Pojo_SiteVisitWork.getCategoryName());
            view.list_txtview_workname.setText(Pojo_SiteVisitWork.getYojnaName());
            view.list_txtviewtaluka.setText(Pojo_SiteVisitWork.getTahsilName());
            view.list_txtviewgp.setText(Pojo_SiteVisitWork.getGramName());
            view.list_txtviewvasti.setText(Pojo_SiteVisitWork.getVastiName());
            view.list_txtview_workname.setTypeface(typeface);
            view.list_sitevistdate.setText(Pojo_SiteVisitWork.getDate());
            view.list_approveddate.setText(Pojo_SiteVisitWork.getApprovedDate());

            // The status row is shown only when a level name exists. Otherwise it is set to GONE,
            // which also hides a status left on a recycled row.
            String LName = Pojo_SiteVisitWork.getLevelName();
            if (LName != null) {
                view.lyt_workstatus.setVisibility(View.VISIBLE);
                view.list_txtviewworkstatus.setText(LName);
            } else {
                view.lyt_workstatus.setVisibility(View.GONE);
            }

            // position is captured when the row is bound. On a tap, the listener receives the
            // displayed list's item at that index along with the index itself.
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
        return Pojo_SiteVisitWorks.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_SiteVisitWork obj, int position);
    }

    /**
     * Holds the row's child views, looked up once per inflated row so that binding does not search
     * the view tree again.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtview_srno, list_txtview_yojananame, list_txtview_tryear, list_txtview_workname, list_txtviewtaluka,
                list_txtviewgp, list_txtviewvillage, list_txtviewvasti, txtview_pslable, txtview_gplable, txtview_vastilable,
                list_txtviewworkstatus, list_txtview_lastvisiteddate, list_sitevistdate, list_approveddate;
        public LinearLayout lyt_workstatus;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            txtview_srno = v.findViewById(R.id.txtview_srno);
            list_txtview_yojananame = v.findViewById(R.id.list_txtview_yojananame);
            list_txtview_workname = v.findViewById(R.id.list_txtview_workname);
            list_txtviewtaluka = v.findViewById(R.id.list_txtviewtaluka);
            list_txtviewgp = v.findViewById(R.id.list_txtviewgp);
            list_txtviewvillage = v.findViewById(R.id.list_txtviewvillage);
            list_txtviewvasti = v.findViewById(R.id.list_txtviewvasti);
            list_txtviewworkstatus = v.findViewById(R.id.list_txtviewworkstatus);
            txtview_pslable = v.findViewById(R.id.txtview_pslable);
            txtview_gplable = v.findViewById(R.id.txtview_gplable);
            txtview_vastilable = v.findViewById(R.id.txtview_vastilable);
            lyt_workstatus = v.findViewById(R.id.lyt_workstatus);
            list_txtview_tryear = v.findViewById(R.id.list_txtview_tryear);
            list_sitevistdate = v.findViewById(R.id.list_sitevistdate);
            list_approveddate = v.findViewById(R.id.list_approveddate);
            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }
}
